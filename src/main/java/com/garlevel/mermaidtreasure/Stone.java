/*
 * Base for collectible power-up stones: holds a stone's screen position, its kind id, whether it
 * has been collected and a tick counter, and leaves per-tick behaviour to subclasses through
 * updateStone. paintStone draws the icon matching the id only while the stone is still
 * uncollected.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Stone {

	public abstract void updateStone();

	protected int current_x, current_y;
	protected int stone_id;
	boolean collected;
	int count;
	Bitmap image;

	public Stone(int current_x, int current_y, int stone_id) {

		this.current_x = current_x;
		this.current_y = current_y;
		this.stone_id = stone_id;

	}

	public int getStone_id() {
		return stone_id;
	}

	public boolean getCollected() {
		return collected;
	}

	/**
	 * Draws at most one icon, the one whose constant matches stone_id; a collected stone, or an id
	 * matching none of the five kinds, draws nothing.
	 */
	public void paintStone(Canvas g, Paint paintObject) {
		if (stone_id == Constants.STONE_SLOWER && !collected) {

			FishCanvas.fishGTantra.DrawFrame(g, Constants.STONE_SLOWER_ICON, current_x, current_y, 0);
		}

		if (stone_id == Constants.STONE_TORNADO && !collected) {
			FishCanvas.fishGTantra.DrawFrame(g, Constants.STONE_TORNADO_ICON, current_x, current_y, 0);
		}

		if (stone_id == Constants.STONE_RING && !collected) {
			FishCanvas.fishGTantra.DrawFrame(g, Constants.STONE_RING_ICON, current_x, current_y, 0);
		}

		if (stone_id == Constants.STONE_STRETCH && !collected) {
			FishCanvas.fishGTantra.DrawFrame(g, Constants.STONE_STRETCH_ICON, current_x, current_y, 0);
		}

		if (stone_id == Constants.STONE_SPREAD && !collected) {
			FishCanvas.fishGTantra.DrawFrame(g, Constants.STONE_SPREAD_ICON, current_x, current_y, 0);
		}

	}

	/**
	 * Fixed 10 by 10 size; the collision tests in the subclasses here size the stone from frame 64
	 * instead.
	 */
	public int getWidth() {
		return 10;
	}

	public int getHeight() {
		return 10;
	}
}
