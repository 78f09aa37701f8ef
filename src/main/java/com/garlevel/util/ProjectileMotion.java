package com.garlevel.util;

/**
 * Sine and cosine of whole degrees in 14-bit fixed point (1.0 = 16384), as the callers shift the
 * products right by 14. Any angle is taken, 360 and above or negative, reduced to 0..359 first.
 */
public final class ProjectileMotion {

	/**
	 * sin(degrees) * 16384, from Utility.sin's 65536 table scaled down by 4; sin(90) = 16384.
	 */
	public static int sin(int degrees) {
		// The right shift rounds toward minus infinity, so a negative table value can come out one
		// lower than a division by 4 would give.
		return Utility.sin(reduce(degrees)) >> 2;
	}

	/**
	 * cos(degrees) * 16384; cos(180) = -16384.
	 */
	public static int cos(int degrees) {
		return Utility.cos(reduce(degrees)) >> 2;
	}

	/**
	 * The same angle in 0..359; -90 and 630 both give 270.
	 */
	private static int reduce(int degrees) {
		// Java's % keeps the sign of the dividend, so -90 % 360 is -90 and needs the +360 below.
		degrees %= 360;
		return degrees < 0 ? degrees + 360 : degrees;
	}
}
