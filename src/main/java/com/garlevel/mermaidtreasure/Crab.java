/*
 * Moves a crab along its Bezier curve, where it can cut the player's net and can itself be caught.
 * Touching a net segment starts a cut that, after CRAB_CUTTING_TIME updates, either clears a
 * closed net with the character's net state and some collected stones, or removes the segments up
 * to the one hit from an open net. Collected spread, stretch or tornado stones catch it inside a
 * closed net; a collected ring stone catches it near the moving character. A caught crab plays its
 * catch effect, then sends an icon to the HUD under WIN_CRAB or is removed. A crab whose curve
 * ends waits CRAB_STOP_TIME updates, then is replaced through generateCrab.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class Crab extends Fish {

	/**
	 * frameRect holds collision rect 0 and crabRect collision rect 1 of the current frame, each as
	 * x offset, y offset, width and height.
	 */
	int[] frameRect;
	int[] crabRect;
	/**
	 * Index of the first net segment the crab touched, set by checkLineCollision and used as the
	 * upper end of an open-net cut.
	 */
	int cuttIindex;
	boolean cutting;
	boolean crabOutOfScren;
	/**
	 * cuttingCount times the cut in updates; stopCrabCount times the wait after the curve ends.
	 */
	int cuttingCount;
	int stopCrabCount;

	GAnim ManaAnim;
	GAnim catcheffect;

	LineWalker line;

	GAnim colliAnim;

	int initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y;

	public Crab(int initial_x, int initial_y, int mid1_x, int mid1_y, int mid2_x, int mid2_y, int final_x, int final_y) {
		super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y);
		this.initial_x = initial_x;
		this.initial_y = initial_y;
		this.mid1_x = mid1_x;
		this.mid1_y = mid1_y;
		this.mid2_x = mid2_x;
		this.mid2_y = mid2_y;
		this.final_x = final_x;
		this.final_y = final_y;

		frameRect = new int[4];
		crabRect = new int[4];

		line = new LineWalker();
		// Crabs use fast mode, and their travelling icon and catch effect are fixed rather than
		// chosen by mana type.
		curve.setGameMode(Constants.MODE_FAST);

		colliAnim = new GAnim(FishCanvas.fishGTantra, 13);

		ManaAnim = new GAnim(FishCanvas.fishGTantra, 34);
		catcheffect = new GAnim(FishCanvas.fishGTantra, 37);

	}

	@Override
	public int getFramex() {
		// The x offset is mirrored by slope: with curve x 100, offset 10 and width 20, a slope
		// from 90 to 270 gives 70 and any other slope gives 130.
		if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {
			return curve.getCurrentX() - frameRect[0] - frameRect[2];
		}
		return curve.getCurrentX() + frameRect[0] + frameRect[2];
	}

	@Override
	public int getFramey() {

		return curve.getCurrentY() + frameRect[1];
	}

	@Override
	public int getWidth() {
		return frameRect[2];
	}

	@Override
	public int getHeight() {
		return frameRect[3];
	}

	@Override
	public void paintFish(Canvas g, Paint paintObject) {

		
		paintObject.setColor(0xFFFF00FF);
		if (anim != null) {
			// Once the curve has ended the crab is not drawn while it waits to be replaced.
			if (!crabOutOfScren) {
				if (captured) {
					if (anim.isAnimationOver()) {
						if (!line.isOver()) {
							FishCanvas.fishGTantra.DrawFrame(g, Constants.CRAB_ICON, line.getX(), line.getY(), 0);
						}

					} else {
						anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0, false, paintObject);

					}
				} else {
					anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0, true, paintObject);
				}
				// The cutting effect is drawn at the frame position for as long as a cut is in
				// progress.
				if (cutting) {
					colliAnim.render(g, getFramex(), getFramey(), 0, true, paintObject);
				}
			}

		}
		
	}

	@Override
	public void updateFish() {

		if (exlpode && captured && anim == null) {
			exlpode = false;
			anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.COINS_BAR_X, Constants.BAR_Y);
		}

		// With engine type WIN_CRAB the icon travels to the HUD after the effect ends and the crab
		// is removed when the line finishes; with any other type it is removed as soon as the
		// effect ends.
		if (captured) {
			if (line.isOver()) {
				FishEngine.crabVector.removeElement(this);
				return;
			} else if (anim != null) {

				if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.TYPE == Constants.WIN_CRAB) {
					if (anim.isAnimationOver()) {

						line.update(Constants.COIN_UPDATE);
					}
				} else {
					if (anim.isAnimationOver()) {
						FishEngine.crabVector.removeElement(this);
					}
				}

			}

		}
		// Slope picks the walking animation only when anim is null, so the direction chosen on the
		// first update stays until anim is replaced.
		if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {
			if (anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 11);
			}
			if (cutting && anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 9);
			}

		} else {
			if (anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 10);
			}
			if (cutting && anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 9);
			}
		}
		if (anim != null) {
			setWidthAndHeight();
		}
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null) {
			// Area stones test crabRect offset from the unmirrored curve position, not the
			// mirrored frame used for the net test; the return skips cutting and movement for this
			// update.
			if ((FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_SPREAD || FishCanvas.getInstance(GameActivity
					.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_STRETCH || FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_TORNADO)
					&& FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected
					&& isInPolygon(curve.getCurrentX() + crabRect[0], curve.getCurrentY() + crabRect[1], crabRect[2], crabRect[3])
					&& Character.isPolygoneclosed && !captured) {
				if (!SoundManager.getInstance().isSoundOff()) {
					SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
				}
				captured = true;
				anim = catcheffect;
				line.init(getFramex(), getFramey(), Constants.HUD_ICON_X, Constants.BAR_Y);
				return;
			}
			// Ring capture needs a collected ring stone, an uncaught crab, crabRect within
			// RingRadius of the character and the character in its MOVED state.
			if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_RING &&

			FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected && !captured &&

			Util.isInCircle(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(),

					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y(),

					Constants.RingRadius,

					curve.getCurrentX() + crabRect[0], curve.getCurrentY() + crabRect[1], crabRect[2], crabRect[3])

					&& FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() == Character.MOVED) {

				if (!SoundManager.getInstance().isSoundOff()) {
					SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);

				}

				captured = true;
				anim = catcheffect;
				line.init(getFramex(), getFramey(), Constants.HUD_ICON_X, Constants.BAR_Y);
				return;
			}
		}

		// A cut in progress holds the crab still, since curve.update runs only in the else branch.
		if (cutting) {
			cuttingCount++;
			// On a closed net the cut wipes every vertex and resets the closed flag, the dissolve
			// state and polygontcnt, so the character starts a fresh net.
			if (Character.isPolygoneclosed) {
				if (cuttingCount > Constants.CRAB_CUTTING_TIME) {

					Character.vertices.removeAllElements();
					cutting = false;
					cuttingCount = 0;
					Character.isPolygoneclosed = false;
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.setNetDeslove(false);
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.setNetDesolveCount(0);
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.polygontcnt = 0;

					if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null) {
						// A collected spread stone also resets spredcount and is cleared through
						// setStoneNull, and the return skips the CAPTURE_TYPE reset below; a
						// collected stretch stone is just dropped from the engine.
						if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected
								&& FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_SPREAD) {
							FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.spredcount = 0;

							FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setStoneNull();
							return;
						}

						if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected &&

						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_STRETCH) {
							FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone = null;

						}
					}

					FishEngine.CAPTURE_TYPE = 0;
				}

			} else {
				// With this second increment an open-net cut advances by two per update.
				cuttingCount++;
				Character character = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character;
				// If the net was emptied meanwhile, the cut ends with nothing removed.
				if (character.vertices.isEmpty()) {
					cutting = false;
					cuttingCount = 0;
				} else if (cuttingCount > Constants.CRAB_CUTTING_TIME) {
					// Removing from cuttIindex down to 0 keeps lower indices valid during the
					// loop, and the size check skips indices past the end if the net shrank;
					// example: a hit on segment 2 of 5 removes segments 2, 1 and 0, leaving the
					// last two.
					for (int i = cuttIindex; i >= 0; i--) {

						if (i < character.vertices.size()) {
							character.vertices.removeElementAt(i);

						}

					}

					cutting = false;
					cuttingCount = 0;
				}
			}

		} else {
			if (checkLineCollision() && !cutting) {
				// While a collected stone is active the crab ignores the net, and this return also
				// skips its movement for the update.
				if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null &&
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected) {
					return;
				}
				cutting = true;
			}
			if (!curve.isOver()) {
				curve.update();
			} else {
				crabOutOfScren = true;
			}
			// The crab is removed on the first update after stopCrabCount exceeds CRAB_STOP_TIME,
			// and the engine spawns a replacement in the same step.
			if (crabOutOfScren) {
				stopCrabCount++;
				if (stopCrabCount > Constants.CRAB_STOP_TIME) {
					FishEngine.crabVector.removeElement(this);
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.generateCrab();
				}
			}

		}
	}

	public boolean checkLineCollision() {
		// Returns true for the first segment, in vertex order, whose line meets the mirrored frame
		// rect, recording its index; an empty net gives false.
		for (int i = 0; i < Character.vertices.size(); i++) {
			if (Util.lineToRectangle(((Vertices) Character.vertices.elementAt(i)).initial_X, ((Vertices) Character.vertices.elementAt(i)).initial_Y,
					((Vertices) Character.vertices.elementAt(i)).final_X, ((Vertices) Character.vertices.elementAt(i)).final_Y,

					getFramex(), getFramey(), getWidth(), getHeight())) {

				cuttIindex = i;
				return true;
			}
		}

		return false;
	}

	/**
	 * frameRect gives the drawn bounds and crabRect, collision rect 1, the capture bounds; both freeze
	 * once captured.
	 */
	private void setWidthAndHeight() {
		if (!captured) {

			FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), frameRect, 0);
			FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), crabRect, 1);
		}
	}
}
