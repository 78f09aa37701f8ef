package com.garlevel.util;

/**
 * A cubic Bezier path through four points in screen pixels. Each update moves along it by about
 * speed pixels, times the factor of the mode: 1/2 for -1 (slowed), 1 for 0 (slow, the default),
 * 2 for 1 (fast) and 3 for 2 (very fast). The start and end points stay as built.
 */
public class BezierCurveFixed {

	/** Number of chords that measure the length of the path. */
	private static final int CHORDS = 24;

	/** Speed mode of this curve, read on every update. */
	public int GameMode;

	protected int x0, y0, x1, y1, x2, y2, x3, y3;
	private int speed;
	/** Curve parameter, 0 at the start point and 1 at the end point. */
	private float t;
	/**
	 * Approximate path length in pixels. update turns pixels into a step of t with it.
	 */
	private float length;

	public BezierCurveFixed(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3, int speed) {
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
		this.speed = speed;
		measure();
	}

	public void setGameMode(int mode) {
		GameMode = mode;
	}

	/**
	 * Mode used by update; BezierCurveVariable answers its shared mode instead.
	 */
	protected int getMode() {
		return GameMode;
	}

	/**
	 * Sums the chords between CHORDS + 1 points of the path.
	 */
	protected void measure() {
		length = 0;
		float px = x0, py = y0;
		for (int i = 1; i <= CHORDS; i++) {
			// Points are at s = 1/24, 2/24 ... 1. A straight path (0,0), (40,0), (80,0), (120,0)
			// measures 120.
			float s = i / (float) CHORDS;
			float x = point(s, x0, x1, x2, x3);
			float y = point(s, y0, y1, y2, y3);
			length += (float) Math.hypot(x - px, y - py);
			px = x;
			py = y;
		}
	}

	private static float point(float s, int a, int b, int c, int d) {
		float u = 1 - s;
		// Cubic Bezier in Bernstein form: s = 0 gives a and s = 1 gives d.
		return u * u * u * a + 3 * u * u * s * b + 3 * u * s * s * c + s * s * s * d;
	}

	public int getCurrentX() {
		return Math.round(point(t, x0, x1, x2, x3));
	}

	public int getCurrentY() {
		return Math.round(point(t, y0, y1, y2, y3));
	}

	/**
	 * Direction from the start point to the end point in degrees 0..359, y pointing down: 0 heads
	 * right, 180 left, so 90..270 means the path faces left. It is the same at every step.
	 */
	public int getSlope() {
		// atan2 gives -180..180, and adding 360 then taking % 360 maps that to 0..359. For
		// example, (0,0) to (0,10) gives 90, pointing down, and a rounded 180 stays 180.
		int angle = (int) Math.round(Math.toDegrees(Math.atan2(y3 - y0, x3 - x0)));
		return (angle + 360) % 360;
	}

	public boolean isOver() {
		return t >= 1;
	}

	/**
	 * One step of speed pixels times the mode factor; the last step stops on the end point.
	 */
	public void update() {
		// Once at the end, the curve stays there.
		if (t >= 1)
			return;
		int mode = getMode();
		// With speed 4, modes -1, 0, 1 and 2 give steps of 2, 4, 8 and 12. Any negative mode
		// halves the step, and mode 3 would give 16.
		float step = mode < 0 ? speed / 2f : speed * (mode + 1);
		// A step at least as long as the path ends it at once, which also covers a length of 0.
		// With length 120 and a step of 4, t grows by 1/30 per update.
		t = step >= length ? 1 : Math.min(1, t + step / length);
	}
}
