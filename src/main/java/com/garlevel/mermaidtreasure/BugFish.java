/*
 * A catchable bug fish that follows a Bezier path. It can be caught in two ways: by a closed
 * polygon around its frame, or by the character's ring radius while a collected ring stone is
 * active and the character is in the MOVED state. On capture its animation becomes a catch effect.
 * When that effect ends, a LineWalker carries a bug icon toward the HUD, and paintFish draws the
 * icon along that line. When the walker finishes, the engine gets Points (and challenge counters
 * in challenge capture mode) and the fish removes itself from fishVector. An uncaught fish blows
 * occasional bubbles, swims its path once in reverse, and is removed when that second run ends.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.BezierCurveFixed;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;

public class BugFish extends Fish {
	/**
	 * Static, so the same score is added for every bug fish caught.
	 */
	public static int Points = 100;
	/**
	 * Updates since the last bubble roll. After more than 40 updates a bubble is rolled for and
	 * the count restarts at 0.
	 */
	private int bubbleCount;
	/**
	 * Number of finished path runs. At 0 the fish reverses instead of leaving, and at 1 it is
	 * removed.
	 */
	int count;
	boolean reached;
	/**
	 * The start, middle and end points are kept so that a reversed curve can be built when the
	 * first run ends.
	 */
	int init_x;
	int init_y;

	public BugFish(int initial_x, int initial_y, int mid1_x, int mid1_y,
			int mid2_x, int mid2_y, int final_x, int final_y, int id) {

		super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x,
				final_y);

		init_x = initial_x;
		init_y = initial_y;
		mid_1x = mid1_x;
		mid_1y = mid1_y;
		mid_2x = mid2_x;
		mid_2y = mid2_y;
		fina_x = final_x;
		fina_y = final_y;
		// Collision box of the current frame as x offset, y offset, width, height. All four are
		// zero until getCollsionRect first fills them.
		frameRect = new int[4];

		line = new LineWalker();
		this.id = id;
		curve.GameMode = Constants.MODE_FAST;
		catcheffect = new GAnim(FishCanvas.fishGTantra, 37);

	}

	@Override
	public void paintFish(Canvas g, Paint paintObject) {
		if (anim != null) {
			// After capture, the catch effect is drawn at the curve point until it ends. After
			// that the bug icon follows the walker, and nothing is drawn once the walker is over.
			if (captured) {
				if (anim.isAnimationOver()) {
					if (!line.isOver())
						FishCanvas.fishGTantra.DrawFrame(g, Constants.BUG_ICON, line.getX(),
								line.getY(), 0);
				} else
					anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0,
							false, paintObject);
			} else
				anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0,
						true, paintObject);
		}
	}

	int mid_1x;
	int mid_1y;
	int mid_2x;
	int mid_2y;
	int fina_x;
	int fina_y;
	int[] frameRect;

	@Override
	public int getFramex() {
		// The frame position is the curve point plus the box offsets. Because the curve stops
		// updating after capture, this position stays fixed from then on.
		return curve.getCurrentX() + frameRect[0];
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
	public int getId() {
		return super.getId();
	}

	LineWalker line;
	GAnim catcheffect;

	public void setAnimNull() {
		anim = null;

	}

	@Override
	public void updateFish() {
		bubbleCount++;
		// If the explode flag is set after capture and the animation has been cleared, the catch
		// effect restarts and the walker is aimed at the coins bar instead of the HUD icon.
		if (exlpode && captured && anim == null) {
			exlpode = false;
			this.anim = catcheffect;
			this.anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.COINS_BAR_X,
					Constants.BAR_Y);
		}
		if (captured) {
			// This is the end of the walker's trip. The return stops the rest of the update from
			// running on a fish that has just been removed.
			if (line.isOver()) {

				if (FishEngine.CAPTURE_TYPE == FishEngine.CHALLENGE_CAPTURE_TYPE) {
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine
							.setCapturedcount(FishCanvas
									.getInstance(GameActivity.getInstance_2()).engine
									.getCapturedcount() + 1);
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine
							.setBugFishCapturedCnt(FishCanvas
									.getInstance(GameActivity.getInstance_2()).engine
									.getBugFishCapturedCnt() + 1);
				}

				if (FishCanvas.ISPLAYING_CHALLENGE) {
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine
							.addScore(Points);
				} else {
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine
							.addQuickPlayScore(Points);
				}
				FishEngine.fishVector.removeElement(this);
				return;
			}
			// The walker only moves after the catch effect has finished, so the icon waits where
			// the fish was caught.
			if (anim != null && anim.isAnimationOver()) {
				line.update(Constants.COIN_UPDATE);
			}
		}

		// Slopes from 90 to 270 pick animation 14, and any other slope picks 15. The choice
		// happens only while anim is null, which is at the start and after a path reversal.
		if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {

			if (anim == null)
				anim = new GAnim(FishCanvas.fishGTantra, 14);
		} else {
			if (anim == null)
				anim = new GAnim(FishCanvas.fishGTantra, 15);
		}

		if (anim != null) {
			getCollsionRect();
		}

		// Ring capture needs all of these: a ring stone exists and is collected, the fish is not
		// yet caught, its box lies within RingRadius of the character, and the character has
		// MOVED.
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null
				&& FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone
						.getStone_id() == Constants.STONE_RING
				&& FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected
				&& !captured
				&& Util.isInCircle(
						FishCanvas.getInstance(
								GameActivity.getInstance_2()).engine.character
								.getCurrent_x(),
						FishCanvas.getInstance(
								GameActivity.getInstance_2()).engine.character
								.getCurrent_y(), Constants.RingRadius,
						getFramex(), getFramey(), getWidth(),
						getHeight())
				&& FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character
						.getCharState() == Character.MOVED) {

			captured = true;
			this.anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.HUD_ICON_X,
					Constants.BAR_Y);

		} else if (isInPolygon(getFramex(), getFramey(), getWidth(),
				getHeight())
				&& Character.isPolygoneclosed
				&& !captured) {

			// Polygon capture sets up the same effect and walker target as ring capture.
			captured = true;
			this.anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.HUD_ICON_X,
					Constants.BAR_Y);

		} else if (!captured) {
			if (bubbleCount > 40) {
				bubbleCount = 0;
				int slope = curve.getSlope();
				// For slopes 90 to 270 the bubble starts at the frame x. Otherwise it starts half
				// a frame width right of the curve x.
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
				// On the first end count is 0, so the fish stays and reverses. On the second end
				// it is removed.
				if (count != 0)
					FishEngine.fishVector.removeElement(this);
				count++;

				Util.getRandomNumber(0, 1);
				// Swim back along the same path in reverse
				curve = new BezierCurveFixed(fina_x, fina_y, mid_2x, mid_2y,
						mid_1x, mid_1y, init_x, init_y,
						Constants.FISH_UPDATE_SPEED);
				// Clearing anim makes the next update pick the facing animation again for the
				// reversed direction.
				setAnimNull();

			} else {
				curve.update();
			}
		}
	}


	@Override
	public BezierCurveFixed getCurve() {
		return super.getCurve();
	}

	/**
	 * Skipped once the fish is captured, so the last box stays in use while the catch effect and
	 * walker run.
	 */
	private void getCollsionRect() {
		if (!captured)
			FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(),
					frameRect, 0);
	}
}
