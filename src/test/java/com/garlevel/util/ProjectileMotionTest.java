package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProjectileMotionTest {

	/** 14-bit values within 1 of the true ones, for angles past 360 and below 0 too. */
	@Test
	public void anglesOfAnySizeGiveFourteenBitValues() {
		// The value 16384 stands for 1.0 at 14 bits.
		assertEquals(16384, ProjectileMotion.sin(90));
		assertEquals(-16384, ProjectileMotion.cos(180));
		assertEquals(16384, ProjectileMotion.cos(360));
		// The range -720..2200 covers several turns both ways.
		for (int a = -720; a <= 2200; a++) {
			double r = Math.toRadians(a);
			assertTrue("sin " + a, Math.abs(ProjectileMotion.sin(a) - Math.round(Math.sin(r) * 16384)) <= 1);
			assertTrue("cos " + a, Math.abs(ProjectileMotion.cos(a) - Math.round(Math.cos(r) * 16384)) <= 1);
		}
	}

	@Test
	public void atanIsInTwelveBitRadians() {
		// atan(1.0), with 1.0 as 4096, is pi/4: 0.7854 × 4096 gives 3217.
		assertEquals(3217, MathFP.atan(4096));
		assertEquals(-3217, MathFP.atan(-4096));
		assertEquals(0, MathFP.atan(0));
	}

	/** A target straight above: the plus root is the shot straight up. */
	@Test
	public void aTargetStraightAboveIsShotStraightUp() {
		// Same x and a smaller y put the target straight above.
		assertEquals(90, ProjectileMotionUtil.getStrikeAngle(50, 100, 50, 40, 40));
	}
}
