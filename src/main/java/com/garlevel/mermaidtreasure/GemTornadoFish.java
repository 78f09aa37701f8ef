/*
 * Runs one tornado-gem fish each frame: updateFish moves it along its Bezier curve, emits
 * occasional bubbles, and tests whether the player has captured it. A capture happens through a
 * closed polygon or, when the ring stone is collected and the character is moving, through the
 * ring radius. On capture the fish switches to the catch-effect animation and starts a LineWalker
 * from the hit box toward the HUD. paintFish then draws the effect and, once it ends, the tornado
 * icon at the walker's position. Score and engine counters are credited and the fish removes
 * itself from FishEngine.fishVector when the walker finishes or, outside WIN_TORNADO mode, as soon
 * as the effect ends.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.BezierCurveFixed;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class GemTornadoFish extends Fish {
	/**
	 * Added once per capture, to the challenge score or the quick-play score depending on
	 * FishCanvas.ISPLAYING_CHALLENGE.
	 */
	public static int Points = 100;
	/**
	 * Counts updates for bubble emission; it is reset to 0 once it exceeds 80, so a bubble attempt
	 * happens every 81 updates.
	 */
	private int bubbleCount;
	boolean reached;
	/**
	 * Hit box of the current frame as x offset, y offset, width and height relative to the curve
	 * position; all zero until the first getCollsionRect call.
	 */
	int[] frameRect = new int[4];
	GAnim ManaAnim;
	/**
	 * Swapped into anim on capture; whether it has finished decides when the icon flight or the
	 * early removal starts.
	 */
	GAnim catcheffect;
	/**
	 * Carries the icon from the catch point to a HUD target; its isOver ends the captured fish's
	 * life.
	 */
	LineWalker line;

	public GemTornadoFish(int initial_x, int initial_y, int mid1_x, int mid1_y, int mid2_x,
			int mid2_y, int final_x, int final_y, int id) {
		super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y);
		this.id = id;
		curve.GameMode = Constants.MODE_FAST;
		ManaAnim = new GAnim(FishCanvas.fishGTantra, 34);
		catcheffect = new GAnim(FishCanvas.fishGTantra, 37);
		line = new LineWalker();

	}

	/**
	 * Uncaptured fish render the swim animation with the last flag true, captured fish render the
	 * catch effect with it false, and once the effect ends only the icon is drawn, until the
	 * walker finishes.
	 */
	public void paintFish(Canvas g, Paint paintObject) {
		paintObject.setColor(Color.WHITE);
		if (anim != null) {
			if (captured) {
				if (anim.isAnimationOver()) {

					// after the catch effect, the gem flies to the HUD
					if (!line.isOver())
						FishCanvas.fishGTantra.DrawFrame(g, Constants.TORNADO_ICON,
								line.getX(),
								line.getY(), 0);

				} else

					anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0,
							false, paintObject);

			}

			else

				anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0, true,
						paintObject);
		}

	}

	/**
	 * Left edge of the hit box: path position plus the frame's x offset from frameRect.
	 */
	public int getFramex() {
		return curve.getCurrentX() + frameRect[0];
	}

	/**
	 * Top edge of the hit box; e.g. curve y 300 with frameRect[1] = -20 gives 280.
	 */
	public int getFramey() {
		return curve.getCurrentY() + frameRect[1];
	}

	public int getWidth() {
		return frameRect[2];
	}

	public int getHeight() {
		return frameRect[3];
	}

	public int getId() {
		return super.getId();
	}

	public void setAnimNull() {
		anim = null;
	}

	/**
	 * Step order matters: capture bookkeeping, then animation choice, then hit-box refresh, then
	 * capture tests and movement, so the tests see the current frame's box.
	 */
	public void updateFish() {

		bubbleCount++;
		// A captured fish whose anim was nulled while exlpode is set replays the catch effect and
		// sends its icon to COINS_BAR_X; clearing exlpode stops this from restarting every frame.
		if (exlpode && captured) {
			if (anim == null) {
				exlpode = false;
				anim = catcheffect;
				line.init(getFramex(), getFramey(), Constants.COINS_BAR_X,
						Constants.BAR_Y);
			}
		}

		if (captured) {

			// The icon reached its target: score, captured count and shadow count are credited
			// once, and the return skips movement and collision for this frame.
			if (line.isOver()) {
				if (FishCanvas.ISPLAYING_CHALLENGE) {
					FishCanvas.getInstance(GameActivity.getInstance_2())
							.engine.addScore(Points);
				} else
					FishCanvas.getInstance(GameActivity.getInstance_2())
							.engine.addQuickPlayScore(Points);
				FishCanvas
						.getInstance(GameActivity.getInstance_2())
						.engine
						.setCapturedcount(
								FishCanvas
										.getInstance(
												GameActivity.getInstance_2())
										.engine.getCapturedcount() + 1);
				FishCanvas
						.getInstance(GameActivity.getInstance_2())
						.engine
						.setShaddowFishnt(
								FishCanvas
										.getInstance(
												GameActivity.getInstance_2())
										.engine.getShaddowFishnt() + 1);

				FishEngine.fishVector.removeElement(this);
				return;

			}
			if (anim != null

			) {
				// In WIN_TORNADO mode the walker advances only after the catch effect finishes, so
				// the icon leaves the catch point only then.
				if (FishEngine.TYPE == Constants.WIN_TORNADO) {
					if (anim.isAnimationOver()) {
						line.update(Constants.COIN_UPDATE);

					}
				} else if (anim.isAnimationOver()) {
					if (FishCanvas.ISPLAYING_CHALLENGE) {
						FishCanvas.getInstance(GameActivity.getInstance_2())
								.engine.addScore(Points);
					} else
						FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine
								.addQuickPlayScore(
										Points);
					FishCanvas
							.getInstance(GameActivity.getInstance_2())
							.engine
							.setShaddowFishnt(
									FishCanvas
											.getInstance(
													GameActivity.getInstance_2())
											.engine
											.getShaddowFishnt() + 1);
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.showFishCount.setTornadoIncremented(true);
					FishEngine.fishVector.removeElement(this);
				}
			}

		}
		// Slope 90 to 270 inclusive picks animation 20, any other slope picks 21; only a null anim
		// is filled, so the choice holds until setAnimNull or the capture swap.
		if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {
			if (anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 20);
			}
		} else {
			if (anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 21);
			}
		}
		// Must come after the selection above because getCollsionRect reads anim's current frame.
		if (anim != null)
			getCollsionRect();
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null) {

			// Ring capture needs all of these: the stone is the ring, it has been collected, the
			// fish is free, the hit box meets the RingRadius circle around the character, and the
			// character is in the MOVED state.
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.stone.getStone_id() == Constants.STONE_RING
					&& FishCanvas
							.getInstance(GameActivity.getInstance_2()).engine.stone.collected
					&& !captured
					&& Util.isInCircle(
							FishCanvas
									.getInstance(GameActivity.getInstance_2())
									.engine.character.getCurrent_x(),
							FishCanvas
									.getInstance(GameActivity.getInstance_2())
									.engine.character.getCurrent_y(),
							Constants.RingRadius, getFramex(), getFramey(),
							getWidth(), getHeight())
					&& FishCanvas.getInstance(GameActivity.getInstance_2())
							.engine.character.getCharState() == Character.MOVED) {

				if (!SoundManager.getInstance().isSoundOff()) {

					SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
				}
				// Once captured is set, the curve stops advancing and frameRect stops refreshing,
				// so getFramex and getFramey stay at this point as the walker's start.
				captured = true;
				anim = catcheffect;
				line.init(getFramex(), getFramey(), Constants.HUD_ICON_X,
						Constants.BAR_Y);
			} else if (isInPolygon(getFramex(), getFramey(), getWidth(),
					getHeight()) && Character.isPolygoneclosed && !captured) {
				if (!SoundManager.getInstance().isSoundOff()) {

					SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
				}
				captured = true;
				anim = catcheffect;
				line.init(getFramex(), getFramey(), Constants.HUD_ICON_X,
						Constants.BAR_Y);

			} else {
				if (!captured) {

					// Bubble x: for slope 180 it is the hit box's left edge; for slope 0, with
					// curve x 100 and frame width 40, it is 100 + (40 >> 1) = 120.
					if (bubbleCount > 80) {
						bubbleCount = 0;
						int slope = curve.getSlope();
						if (slope >= 90 && slope <= 270) {

							if (Util.getRandomNumber(0, 3) == 2)
								FishEngine.BubblesVector
										.addElement(new Buubles(getFramex(),
												curve.getCurrentY(), id));
						} else {
							if (Util.getRandomNumber(0, 3) == 2)
								FishEngine.BubblesVector
										.addElement(new Buubles(curve
												.getCurrentX()
												+ (anim.getCurrentFrameWidth() >> 1),
												curve.getCurrentY(), id));

						}
					}
					// A fish that reaches the end of its path uncaptured leaves without scoring.
					if (curve.isOver()) {

						FishEngine.fishVector.removeElement(this);

					} else {
						curve.update();

					}

				}

			}
		} else if (isInPolygon(getFramex(), getFramey(), getWidth(),
				getHeight()) && Character.isPolygoneclosed && !captured) {
			// With no stone present, only polygon capture is possible; the bubble and movement
			// logic that follows is the same as above.
			if (!SoundManager.getInstance().isSoundOff()) {

				SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
			}
			captured = true;
			anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.HUD_ICON_X,
					Constants.BAR_Y);

		} else if (!captured) {

			if (bubbleCount > 80) {
				bubbleCount = 0;
				int slope = curve.getSlope();
				if (slope >= 90 && slope <= 270) {

					if (Util.getRandomNumber(0, 3) == 2)
						FishEngine.BubblesVector
								.addElement(new Buubles(getFramex(),
										curve.getCurrentY(), id));
				} else {
					if (Util.getRandomNumber(0, 3) == 2)
						FishEngine.BubblesVector
								.addElement(new Buubles(curve
										.getCurrentX()
										+ (anim.getCurrentFrameWidth() >> 1),
										curve.getCurrentY(), id));

				}
			}
			if (curve.isOver()) {

				FishEngine.fishVector.removeElement(this);

			} else {
				curve.update();

			}

		}
	}

	public BezierCurveFixed getCurve() {
		return super.getCurve();
	}

	/**
	 * Reads the hit box of the current frame into frameRect; skipped after capture so the box stays
	 * where the catch happened.
	 */
	private void getCollsionRect() {
		if (!captured)
			FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), frameRect,
					0);

	}

}
