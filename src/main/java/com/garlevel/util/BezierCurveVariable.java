package com.garlevel.util;

/**
 * A cubic Bezier path whose end point can move while it is walked (the octopus chasing the
 * character). Every such curve steps at the one shared GameMode.
 */
public class BezierCurveVariable extends BezierCurveFixed {

	/** Speed mode shared by every BezierCurveVariable (see BezierCurveFixed for the factors). */
	public static int GameMode;

	public BezierCurveVariable(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3, int speed) {
		super(x0, y0, x1, y1, x2, y2, x3, y3, speed);
	}

	@Override
	protected int getMode() {
		// This static field hides the inherited instance field, so setGameMode has no effect on
		// these curves.
		return GameMode;
	}

	/**
	 * Moves the end point to (x, y); the walk goes on from where it is.
	 */
	public void addPoint(int x, int y) {
		x3 = x;
		y3 = y;
		// t is kept, so the position jumps to the same t on the new curve. A finished curve stays
		// finished and reports the new end point.
		measure();
	}
}
