/*
 * Stretch power-up stone: once the character touches it, the character's line is replaced with a
 * three-edge loop anchored near the stone, and one corner of that loop is dragged along with the
 * character until a tick limit runs out. updateStone is called once per tick and runs three phases
 * in order: pick-up on collision, expiry once count passes STRETCH_TIME, and then either corner
 * tracking while collected or falling down the screen while the polygon is not closed. The edges
 * are written into the character's vertices vector, which the expiry phase empties.
 */
package com.garlevel.mermaidtreasure;

import com.garlevel.util.GameActivity;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class StretchStone extends Stone {

	/**
	 * Moving corner of the loop, shared by the end of the second edge and the start of the third.
	 */
	int cornerX, cornerY;

	public int getCornerX() {
		return cornerX;
	}

	public void setCornerX(int cornerX) {
		this.cornerX = cornerX;
	}

	public void setCornerY(int cornerY) {
		this.cornerY = cornerY;
	}

	public StretchStone(int current_x, int current_y, int stone_id) {
		super(current_x, current_y, stone_id);
	}

	@Override
	public void updateStone() {
		// Both boxes are centred on their positions: the character box starts half its width left
		// and half its height above its position, and the stone uses frame 64's width for both
		// sides. For example, a character at x 100 with width 40 spans 80 to 120. The !collected
		// check stops a second pick-up while the effect runs.
		if (Util.isRectCollision(
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.getCurrent_x()
						- (FishCanvas.getInstance(GameActivity.getInstance_2())
								.engine.character.getWidth() >> 1),
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.getCurrent_y()
						- (FishCanvas.getInstance(GameActivity.getInstance_2())
								.engine.character.getHeght() >> 1),
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.getWidth(),
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.getHeght(), current_x
						- (FishCanvas.fishGTantra.getFrameWidth(64) >> 1),
				current_y
						- (FishCanvas.fishGTantra.getFrameWidth(64) >> 1),
				FishCanvas.fishGTantra.getFrameWidth(64),
				FishCanvas.fishGTantra.getFrameWidth(64))
				&& !collected) {
			if (!SoundManager.getInstance().isSoundOff()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_STONE_COLLECTD);
				}
			collected = true;
			FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character
					.setLineRemoved(true);
			if (FishCanvas.ISPLAYING_CHALLENGE) {
				
			}
			// Clearing the old edges before adding the three new ones leaves the loop as the only
			// content of vertices.
			FishEngine.CAPTURE_TYPE = 0;
			FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.vertices.removeAllElements();
			// The trig value times 2 radii is shifted right by 14, so if the table returns 16384
			// at angle 0, x lands 2 radii right of the stone. x,y use angle 0 and the corner uses
			// angle 90.
			int x = (current_x + ((2 * Constants.ROTATING_REDIUS
					* ProjectileMotion.cos(Math.abs(0)) >> 14)));
			int y = (current_y + ((2 * Constants.ROTATING_REDIUS
					* ProjectileMotion.sin(Math.abs(0)) >> 14)));
			cornerX = (current_x + ((2 * Constants.ROTATING_REDIUS
					* ProjectileMotion.cos(Math.abs(90)) >> 14)));
			cornerY = (current_y + ((2 * Constants.ROTATING_REDIUS
					* ProjectileMotion.sin(Math.abs(90)) >> 14)));
			// Only x and y are clamped into the screen; cornerX and cornerY are not clamped and are
			// overwritten from the character position on each later tick.
			if (x > Constants.SCREEN_WIDTH) {
				x = Constants.SCREEN_WIDTH - Constants.SCREEN_PADDING;
			}
			if (x < 0) {
				x = Constants.SCREEN_PADDING;
			}
			if (y < 0) {
				y = (0 + Constants.SCREEN_PADDING);
			}
			if (y > Constants.SCREEN_HEIGHT) {
				y = Constants.SCREEN_HEIGHT - Constants.SCREEN_PADDING;
			}
			// The three edges form a closed loop, each starting where the previous one ends: x,y
			// to a point 2 radii left, then to cornerX,cornerY, then back to x,y.
			FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.vertices.addElement(new Vertices(
					x, y, current_x - Constants.ROTATING_REDIUS * 2,
					current_y));
			FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.vertices.addElement(new Vertices(
					current_x - Constants.ROTATING_REDIUS * 2,
					current_y, cornerX, cornerY));
			FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.vertices.addElement(new Vertices(cornerX,
					cornerY, x, y));

		}
		// Expiry resets the shared polygon state and empties vertices; because collected is now
		// false, the falling branch below also runs on this same tick.
		if (collected
				&& count > Constants.STRETCH_TIME) {
			collected = false;
			FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.setLineRemoved(false);
			FishCanvas.getInstance(GameActivity.getInstance_2()).engine
					.setStoneNull();
			FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.polygontcnt = 0;
			Character.isPolygoneclosed = false;
			FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.vertices.removeAllElements();

		}
		if (collected) {
			count++;
			setCornerX(FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.getCurrent_x());
			setCornerY(FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.getCurrent_y());
			// Moving the corner means editing two edges: the last one starts at it and the one
			// before it ends at it, so vertices needs at least two edges here.
			if (!FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.vertices.isEmpty()) {
				Vertices lastEdge = (Vertices) FishCanvas
						.getInstance(GameActivity.getInstance_2())
						.engine.character.vertices.lastElement();
				lastEdge.setInitial_X(cornerX);
				lastEdge.setInitial_Y(cornerY);
				Vertices previousEdge = (Vertices) FishCanvas
						.getInstance(GameActivity.getInstance_2())
						.engine.character.vertices.elementAt(FishCanvas
						.getInstance(GameActivity.getInstance_2())
						.engine.character.vertices.size() - 2);
				previousEdge.setFinal_X(cornerX);
				previousEdge.setFinal_Y(cornerY);
			}

		} else if (!Character.isPolygoneclosed) {

			// Falls by STONE_UPDATE_SPEED per tick until it reaches SCREEN_HEIGHT, then the engine
			// drops the stone.
			if (current_y < Constants.SCREEN_HEIGHT) {
				current_y += Constants.STONE_UPDATE_SPEED;
			} else
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.setStoneNull();

		}

	}

}
