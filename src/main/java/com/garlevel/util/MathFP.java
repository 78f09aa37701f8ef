package com.garlevel.util;

/**
 * Fixed-point maths in 12 bits (4096 = 1.0), as ProjectileMotionUtil uses it.
 */
public final class MathFP {

	/**
	 * Arc tangent: the tangent in 12-bit fixed point in, the angle in radians in 12-bit fixed
	 * point out, between -pi/2 and pi/2; atan(4096) = 3217 (pi/4).
	 */
	public static int atan(int tanFP) {
		// Rounding rather than truncating matters here: pi/4 * 4096 is 3216.99, which rounds to
		// 3217 but truncates to 3216.
		return (int) Math.round(Math.atan(tanFP / 4096.0) * 4096);
	}
}
