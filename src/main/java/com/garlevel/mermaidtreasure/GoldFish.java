/*
 * Runs one gold fish worth 1000 points that swims its Bezier path at MODE_VERY_FAST, then swims
 * back along the reversed path, and leaves after that second trip if it is not caught. The
 * constructor keeps the four control points so the reversed curve can be built from the final
 * point back to the initial one. Capture by ring stone or closed polygon switches to the catch
 * effect; once the effect ends, the LineWalker always carries the gold icon to the HUD. When the
 * icon arrives, the score is added and, in challenge capture type, the captured and gold-fish
 * counters grow before the fish removes itself.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.BezierCurveFixed;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class GoldFish extends Fish {
	/**
	 * Added per capture, to the challenge score or the quick-play score depending on
	 * FishCanvas.ISPLAYING_CHALLENGE.
	 */
	public static int Points = 1000;
	private int bubbleCount;
	/**
	 * Number of times the path has ended: 0 during the first trip, so the first end reverses the
	 * path and the second removes the fish.
	 */
	int count;
	boolean reached;
	int[] frameRect = new int[4];

	GAnim catcheffect;
	LineWalker line = new LineWalker();
	/**
	 * Copies of the constructor's control points, used when building the reversed curve.
	 */
	int init_x;
	int init_y;
	int mid_1x;
	int mid_1y;
	int mid_2x;
	int mid_2y;
	int fina_x;
	int fina_y;

	public GoldFish(int initial_x, int initial_y, int mid1_x, int mid1_y, int mid2_x,
			int mid2_y, int final_x, int final_y, int id) {
		super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y);
		this.id = id;
		curve.GameMode = Constants.MODE_VERY_FAST;
		init_x = initial_x;
		init_y = initial_y;
		mid_1x = mid1_x;
		mid_1y = mid1_y;
		mid_2x = mid2_x;
		mid_2y = mid2_y;
		fina_x = final_x;
		fina_y = final_y;

		catcheffect = new GAnim(FishCanvas.fishGTantra, 38);

	}

	/**
	 * A free fish renders its swim animation, a captured one renders the catch effect, and once
	 * the effect ends the gold icon is drawn along the walker until it finishes.
	 */
	public void paintFish(Canvas g, Paint paintObject) {

		if (anim != null) {
			if (captured) {
				if (anim.isAnimationOver()) {

					// after the catch effect, the coin flies to the HUD
					if (!line.isOver())
						FishCanvas.fishGTantra.DrawFrame(g, Constants.GOLD_ICON,line.getX(),line.getY(), 0);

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
	 * Left edge of the hit box; e.g. curve x 240 with frameRect[0] = -32 gives 208.
	 */
	public int getFramex() {
		return curve.getCurrentX() + frameRect[0];
	}

	public int getFramey() {
		return curve.getCurrentY() + frameRect[1];
	}

	/**
	 * Width of the last hit box read; 0 until getCollsionRect first runs.
	 */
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

	public void updateFish() {

		bubbleCount++;
		// A captured fish whose anim was nulled while exlpode is set replays the effect toward
		// COINS_BAR_X; clearing exlpode makes this happen only once.
		if (exlpode && captured) {
			if (anim == null) {
				exlpode = false;
				anim = catcheffect;
				line.init(getFramex(), getFramey(), Constants.COINS_BAR_X,
						Constants.BAR_Y);
			}
		}

		if (captured) {

			// Icon arrived: credit the score, update the counters if required, remove the fish,
			// and skip the rest of the update.
			if (line.isOver()) {
				if (FishCanvas.ISPLAYING_CHALLENGE) {
					FishCanvas.getInstance(GameActivity.getInstance_2())
							.engine.addScore(Points);
				} else
					FishCanvas.getInstance(GameActivity.getInstance_2())
							.engine.addQuickPlayScore(Points);

				// The captured and gold-fish counters change only in challenge capture type.
				if (FishEngine.CAPTURE_TYPE == FishEngine.CHALLENGE_CAPTURE_TYPE) {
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
							.setGoldFishcnt(
									FishCanvas
											.getInstance(
													GameActivity.getInstance_2())
											.engine.getGoldFishcnt() + 1);
				}
				FishEngine.fishVector.removeElement(this);
				return;

			}
			// There is no mode check here: after the effect ends, the walker advances every
			// update, so a captured gold fish is removed only when its icon arrives.
			if (anim != null

			)
				if (anim.isAnimationOver()) {
					line.update(Constants.COIN_UPDATE);

				}

		}
		// Slope 90 to 270 inclusive picks animation 4, any other slope picks 5; after a reversal
		// anim is null, so this picks again from the new curve's slope.
		if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {
			if (anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 4);
			}
		} else {
			if (anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 5);
			}
		}
		// Capture tests here use frameRect from the previous update, because the refresh runs only
		// after movement.
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null) {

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

						// the first time the fish swims back along the reversed path; the second time it leaves
						if (count != 0) {
							FishEngine.fishVector.removeElement(this);

						}
						count++;
						Util.getRandomNumber(0, 1);

						// Reversed curve: e.g. a path from (0,100) to (480,200) now runs from
						// (480,200) back to (0,100), with the two middle points taken in swapped
						// order.
						curve = new BezierCurveFixed(fina_x, fina_y, mid_2x,
								mid_2y, mid_1x, mid_1y, init_x, init_y,
								Constants.FISH_UPDATE_SPEED);
						curve.GameMode = Constants.MODE_VERY_FAST;
						// Nulling anim makes the next update choose an animation for the new path;
						// the refresh below is skipped, so frameRect keeps its last values.
						setAnimNull();

					} else {
						curve.update();
					}
					// Refreshing after movement gives the next update's capture test the box of
					// the frame just advanced to.
					if (anim != null)
						getCollsionRect();
				}

			}
		} else if (isInPolygon(getFramex(), getFramey(), getWidth(),
				getHeight()) && Character.isPolygoneclosed && !captured) {
			// With no stone present, only polygon capture applies, followed by the same bubble,
			// reversal and hit-box steps.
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
						FishEngine.BubblesVector.addElement(new Buubles(
								getFramex(), curve.getCurrentY(), id));
				} else {
					if (Util.getRandomNumber(0, 3) == 2)
						FishEngine.BubblesVector.addElement(new Buubles(curve
								.getCurrentX()
								+ (anim.getCurrentFrameWidth() >> 1), curve
								.getCurrentY(), id));

				}
			}
			if (curve.isOver()) {

				// the first time the fish swims back along the reversed path; the second time it leaves
				if (count != 0) {
					FishEngine.fishVector.removeElement(this);

				}
				count++;
				Util.getRandomNumber(0, 1);

				curve = new BezierCurveFixed(fina_x, fina_y, mid_2x, mid_2y,
						mid_1x, mid_1y, init_x, init_y,
						Constants.FISH_UPDATE_SPEED);
				setAnimNull();

			} else {
				curve.update();
			}
			if (anim != null)
				getCollsionRect();
		}
	}

	public BezierCurveFixed getCurve() {
		return super.getCurve();
	}

	/**
	 * Reads the hit box of the current frame into frameRect while not captured.
	 */
	private void getCollsionRect() {
		if (!captured)
			FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), frameRect,
					0);

	}

}
