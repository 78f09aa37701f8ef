package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Plays one animation of a sheet. Each render draws the current frame and then advances it; a
 * playback without looping holds its last frame and reports isAnimationOver.
 */
public class GAnim {

	private final GTantra tantra;
	private final int animId;

	/** position in the animation's frame list */
	private int index;
	/** renders the current position has been shown */
	private int shown;
	private boolean over;

	public GAnim(GTantra tantra, int animId) {
		this.tantra = tantra;
		this.animId = animId;
	}

	/**
	 * Draws the current frame at (x, y) and moves on once it has been shown for its duration.
	 * The Paint is not used: frames carry their own colours.
	 */
	public void render(Canvas g, int x, int y, int flip, boolean loop, Paint p) {
		// The frame is drawn before advancing, so the first render after reset shows the first
		// frame.
		tantra.DrawFrame(g, getCurrentFrame(), x, y, flip);
		// shown is counted before the test; e.g. durations {3, 2} show the first frame three
		// renders and the second two. A duration of 1 or less advances every render.
		if (++shown < tantra.animDurations[animId][index])
			return;
		shown = 0;
		if (index + 1 < tantra.animFrames[animId].length)
			index++;
		else if (loop)
			index = 0;
		else
			over = true;
	}

	public boolean isAnimationOver() {
		return over;
	}

	/**
	 * The sheet's frame id shown now, not the position within the animation.
	 */
	public int getCurrentFrame() {
		return tantra.animFrames[animId][index];
	}

	public int getCurrentFrameWidth() {
		return tantra.getFrameWidth(getCurrentFrame());
	}

	public int getCurrentFrameHeight() {
		return tantra.getFrameHeight(getCurrentFrame());
	}

	/** Rewinds to the first frame and clears the over flag. */
	public void reset() {
		index = 0;
		shown = 0;
		over = false;
	}
}
