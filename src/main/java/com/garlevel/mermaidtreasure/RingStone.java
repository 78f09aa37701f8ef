/*
 * Runs the ring stone pickup. The stone falls down the screen until the character touches it or it
 * reaches the bottom, and once collected it stays active for RING_TIME updates before removing
 * itself. While it is collected, Pirahna.updateFish captures fish inside the ring radius instead
 * of using the polygon test. Nothing here runs while the character's polygon is closed, so both
 * the fall and the ring timer pause then.
 */
package com.garlevel.mermaidtreasure;

import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class RingStone extends Stone {

    /**
     * Set once the character is in MOVED state during the ring effect, and cleared when the effect
     * ends.
     */
    boolean called;

    public RingStone(int current_x, int current_y, int stone_id) {
        super(current_x, current_y, stone_id);
    }

    @Override
    public void updateStone() {
        if (!Character.isPolygoneclosed) {
            // Both rects are centered on their positions. The character's rect uses its width and
            // height; the stone's is a square whose side is the width of fish sprite frame 64.
            if (Util.isRectCollision(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x() - (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getWidth() >> 1),
                    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y() - (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getHeght() >> 1),
                    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getWidth(),
                    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getHeght(),
                    current_x - (FishCanvas.fishGTantra.getFrameWidth(64) >> 1),
                    current_y - (FishCanvas.fishGTantra.getFrameWidth(64) >> 1),
                    FishCanvas.fishGTantra.getFrameWidth(64),
                    FishCanvas.fishGTantra.getFrameWidth(64)) && !collected) {
                collected = true;

                // Entering ring mode flags the character's line as removed and clears the polygon
                // vertices it has recorded so far.
                FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.setLineRemoved(true);

                if (!SoundManager.getInstance().isSoundOff()) {
                    SoundManager.getInstance().playSound(SoundManager.SOUND_STONE_COLLECTD);
                }


                if (FishCanvas.ISPLAYING_CHALLENGE) {
                }

                FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.vertices.removeAllElements();

                // count restarts here, and the block below increments it in the same update, so
                // the pickup update counts as 1.
                count = 0;
                FishEngine.CAPTURE_TYPE = 0;
            }
            if (collected) {
                if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() == Character.MOVED) {
                    if (!called) {
                        called = true;
                    }
                }
            }
            // Example: with RING_TIME of 3, the effect ends on the fourth update counting the
            // pickup, when count reaches 4.
            if (collected) {
                count++;
                // the ring effect ends after RING_TIME updates
                if (count > Constants.RING_TIME) {
                    called = false;
                    collected = false;
                    count = 0;
                    FishEngine.CAPTURE_TYPE = 0;
                    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.setLineRemoved(false);
                    // Nulling the stone ends ring mode, so Pirahna goes back to polygon capture.
                    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setStoneNull();
                }
            } else {
                // An uncollected stone falls by STONE_UPDATE_SPEED each update and is dropped once
                // its y reaches SCREEN_HEIGHT.
                if (current_y < Constants.SCREEN_HEIGHT) {
                    current_y += Constants.STONE_UPDATE_SPEED;
                } else {
                    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setStoneNull();
                }
            }
        }
    }
}
