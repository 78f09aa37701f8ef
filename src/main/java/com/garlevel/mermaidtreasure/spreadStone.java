package com.garlevel.mermaidtreasure;

import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

/**
 * Stone id 4. Once collected, the character's next net is spread as a ring around it and then as a
 * wider ring (Character.spreadNet); the character and the crab clear the stone when the spreads
 * are over, so it keeps no timer of its own.
 */
public class spreadStone extends Stone {

	public spreadStone(int current_x, int current_y, int stone_id) {
		super(current_x, current_y, stone_id);
	}

	@Override
	public void updateStone() {
		// Frozen while a polygon is closed, like the other stones.
		if (!Character.isPolygoneclosed) {
			// The character box and the stone's square (frame 64's width) are both centred.
			if (Util.isRectCollision(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x() - (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getWidth() >> 1),
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y() - (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getHeght() >> 1),
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getWidth(),
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getHeght(),
					current_x - (FishCanvas.fishGTantra.getFrameWidth(64) >> 1),
					current_y - (FishCanvas.fishGTantra.getFrameWidth(64) >> 1),
					FishCanvas.fishGTantra.getFrameWidth(64),
					FishCanvas.fishGTantra.getFrameWidth(64)) && !collected) {
				// Checked with the rect test, so the sound and capture type change only on the
				// update that collects.
				collected = true;
				if (!SoundManager.getInstance().isSoundOff()) {
					SoundManager.getInstance().playSound(SoundManager.SOUND_STONE_COLLECTD);
				}
				// Collecting this stone sets the engine-wide capture type to 0.
				FishEngine.CAPTURE_TYPE = 0;
			}
			// A collected stone stays where it was caught; only an uncollected one moves.
			if (!collected) {
				// An uncollected stone falls and is cleared once it passes the screen height.
				if (current_y < Constants.SCREEN_HEIGHT) {
					// The stone can pass SCREEN_HEIGHT by up to one step before it is cleared.
					current_y += Constants.STONE_UPDATE_SPEED;
				} else {
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setStoneNull();
				}
			}
		}
	}
}
