/*
 * Runs one falling bug sprite: it drops a fixed step per update, pauses once at mid-screen while
 * five gold fish are spawned, and asks the engine to clear it once it is below the screen. The
 * engine calls updateFallingBug to move it and paintFallingBug to draw it. While
 * Character.isPolygoneclosed is set, nothing moves.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.GameActivity;

public class BugFall {
	/**
	 * Counts updates spent paused. Once it passes 40 the fall resumes.
	 */
	int waitcount;
	boolean waiting;

	public BugFall(int x, int y) {
		this.x = x;
		this.y = y;
		bugAnim = new GAnim(FishCanvas.fishGTantra, 43);
	}

	public void paintFallingBug(Canvas g, Paint paintObject) {
		bugAnim.render(g, x, y, 0, true, paintObject);
	}

	int x, y;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	GAnim bugAnim;

	public void updateFallingBug() {
		if (!Character.isPolygoneclosed) {
			if (waiting) {
				waitcount++;
				if (waitcount > 40) {
					waiting = false;
				}
			} else {
				// Exact equality: the y-sequence must land on half the screen height, or the pause
				// and the five gold fish never come.
				if (y == Constants.SCREEN_HEIGHT >> 1) {
					waiting = true;
					for (int i = 0; i < 5; i++) {
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine
								.generateFish(Constants.GOLD_FISH);
					}
				}
				// The step is also taken on the frame that reaches mid-screen, so y is past the
				// midpoint when the pause ends and the pause never repeats.
				y += Constants.SHINING_GEM_SPEED;
				// The check uses strictly greater than, so a bug exactly at SCREEN_HEIGHT is still
				// kept for one more step.
				if (y > Constants.SCREEN_HEIGHT) {
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine
							.setBugFallNull();
				}
			}
		}
	}
}
