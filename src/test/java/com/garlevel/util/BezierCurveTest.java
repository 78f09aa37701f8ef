/*
 * Tests both Bezier curve classes without Android. Each curve is built from four control points
 * and a speed, then stepped with update until isOver. The tests check the start and end points,
 * the starting slope in degrees, and how the step count depends on the game mode and speed.
 * BezierCurveVariable.GameMode is static, so it is set before each variable curve is built.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BezierCurveTest {

	private static BezierCurveFixed rightToLeft() {
		// Runs right to left, from (240, 100) to (0, 150), at speed 2.
		return new BezierCurveFixed(240, 100, 160, 20, 80, 200, 0, 150, 2);
	}

	/** Updates until the curve is over. */
	private static int walk(BezierCurveFixed curve) {
		int steps = 0;
		while (!curve.isOver()) {
			curve.update();
			steps++;
		}
		return steps;
	}

	@Test
	public void startsAtFirstPointAndEndsAtLast() {
		BezierCurveFixed curve = rightToLeft();
		assertEquals(240, curve.getCurrentX());
		assertEquals(100, curve.getCurrentY());
		assertFalse(curve.isOver());
		// 90..270 is facing left, as the fish read it
		assertTrue(curve.getSlope() >= 90 && curve.getSlope() <= 270);
		// A curve running left to right starts with a slope of 11 degrees, give or take 1.
		assertEquals(11, new BezierCurveFixed(0, 100, 80, 0, 160, 0, 240, 150, 2).getSlope(), 1);
		walk(curve);
		assertEquals(0, curve.getCurrentX());
		assertEquals(150, curve.getCurrentY());
	}

	/** Mode -1 (slower stone) is slowest, then 0, 1 and 2; a bigger speed also ends sooner. */
	@Test
	public void fasterModesTakeFewerSteps() {
		int last = Integer.MAX_VALUE;
		// Each mode must take strictly fewer steps than the one before it, and last starts at
		// MAX_VALUE so that mode -1 only has to finish.
		for (int mode = -1; mode <= 2; mode++) {
			BezierCurveFixed curve = rightToLeft();
			curve.setGameMode(mode);
			int steps = walk(curve);
			assertTrue("mode " + mode, steps < last);
			last = steps;
		}
		// The same curve at speed 4 ends in fewer steps than at speed 2.
		assertTrue(walk(new BezierCurveFixed(240, 100, 160, 20, 80, 200, 0, 150, 4)) < walk(rightToLeft()));
	}

	@Test
	public void variableCurveEndsAtTheMovedPointWithTheSharedMode() {
		BezierCurveVariable.GameMode = 1;
		BezierCurveVariable curve = new BezierCurveVariable(0, 0, 50, 0, 100, 50, 100, 100, 2);
		for (int i = 0; i < 10; i++) {
			curve.update();
		}
		// The end point is moved partway through, after ten updates, and the walk still finishes
		// exactly at the new point.
		curve.addPoint(200, 300);
		walk(curve);
		assertEquals(200, curve.getCurrentX());
		assertEquals(300, curve.getCurrentY());

		BezierCurveVariable.GameMode = 2;
		int fast = walk(new BezierCurveVariable(0, 0, 50, 0, 100, 50, 100, 100, 2));
		// The static is left at 0 once the slow curve has been built.
		BezierCurveVariable.GameMode = 0;
		assertTrue(walk(new BezierCurveVariable(0, 0, 50, 0, 100, 50, 100, 100, 2)) > fast);
	}
}
