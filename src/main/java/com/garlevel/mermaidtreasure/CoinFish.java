/*
 * Runs one coin-type fish through three states driven by updateFish: swimming along its Bezier
 * curve while shedding random bubbles, playing a catch effect once caught, then sending a mana
 * icon along a LineWalker toward a HUD bar. paintFish reads the same captured, anim and line state
 * to draw the fish, the effect or the travelling icon. A catch comes either from the ring stone
 * near the moving character or from a closed net polygon. When the line finishes, the fish pays
 * out score and coins and removes itself from FishEngine.fishVector; an uncaught fish is removed
 * when its curve ends.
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

public class CoinFish extends Fish {

	/**
	 * These are public and static, so a change applies to every CoinFish; COIN_FISH_1 pays
	 * CoinFish1_Points and any other id pays CoinFish2_Points.
	 */
	public static int CoinFish1_Points = 50;
	public static int CoinFish2_Points = 25;
	/**
	 * Bounds of the current animation frame as x offset, y offset, width and height relative to
	 * the curve position; all zero until the first frame is read.
	 */
	int[] frameRect = new int[4];
	GAnim ManaAnim;
	GAnim catcheffect;
	LineWalker line = new LineWalker();

	/**
	 * Bubbles are rolled for only when bubbleCount exceeds this, so with 5 a roll happens on every
	 * sixth update.
	 */
	int MaxBubbleCount = 5;
	int bubbleCount;
	boolean reached;

	public CoinFish(int initial_x, int initial_y, int mid1_x, int mid1_y, int mid2_x, int mid2_y, int final_x, int final_y, int id) {
		super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y);
		this.id = id;
		// COIN_FISH_1 moves in fast mode; every other id, including COIN_FISH_2, moves slow.
		if (id == Constants.COIN_FISH_1) {
			curve.GameMode = Constants.MODE_FAST;
		} else {
			curve.GameMode = Constants.MODE_SLOW;
		}
		// The mana type picks a matching pair of travelling icon and catch effect; any type other
		// than gold or normal falls to the last pair.
		if (FishEngine.MANA_TYPE == Constants.MANA_GOLD) {
			ManaAnim = new GAnim(FishCanvas.fishGTantra, 34);
			catcheffect = new GAnim(FishCanvas.fishGTantra, 38);
		} else if (FishEngine.MANA_TYPE == Constants.MANA_NORMAL) {
			ManaAnim = new GAnim(FishCanvas.fishGTantra, 31);
			catcheffect = new GAnim(FishCanvas.fishGTantra, 39);
		} else {
			ManaAnim = new GAnim(FishCanvas.fishGTantra, 35);
			catcheffect = new GAnim(FishCanvas.fishGTantra, 40);
		}

	}

	@Override
	public void paintFish(Canvas g, Paint paintObject) {
		paintObject.setColor(0xFFFFFFFF);
		if (anim != null) {
			// Once caught, the catch effect is drawn with a false flag while it plays; after it
			// ends the icon is drawn until the line finishes, and nothing is drawn after that.
			if (captured) {
				if (anim.isAnimationOver()) {
					if (!line.isOver()) {
						// The icon is shifted right by half the width of the string "X 1" in the
						// game font.
						ManaAnim.render(g, line.getX() + (FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("X 1") >> 1), line.getY(), 0, true,
								paintObject);

					}

				} else {
					anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0, false, paintObject);
					
				}
			} else {
				anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0, true, paintObject);
			}

		}

	}

	@Override
	public int getFramex() {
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

	public void setAnimNull() {
		anim = null;
	}

	@Override
	public void updateFish() {
		bubbleCount++;
		// A fish flagged exlpode after setAnimNull cleared its animation is switched to the catch
		// effect here, and its line heads to the coins bar instead of the target used by the other
		// catch paths.
		if (exlpode && captured && anim == null) {

			exlpode = false;
			anim = catcheffect;
			anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.COINS_BAR_X, Constants.BAR_Y);
		}
		if (captured) {
			// Paying out and removal come before any movement code, and the return keeps a removed
			// fish from running the rest of this update.
			if (line.isOver()) {
				if (!SoundManager.getInstance().isSoundOff()) {
					SoundManager.getInstance().playSound(SoundManager.SOUND_MANA_COLLECTD);
				}
				// Example: a COIN_FISH_1 catch in challenge play adds 50 through addScore; in
				// quick play the same 50 goes through addQuickPlayScore.
				if (id == Constants.COIN_FISH_1) {
					if (FishCanvas.ISPLAYING_CHALLENGE) {
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(CoinFish1_Points);
					} else {
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(CoinFish1_Points);
					}
				} else {
					if (FishCanvas.ISPLAYING_CHALLENGE) {
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(CoinFish2_Points);
					} else {
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(CoinFish2_Points);
					}

				}
				// Capture counts grow only under the challenge capture type.
				if (FishEngine.CAPTURE_TYPE == FishEngine.CHALLENGE_CAPTURE_TYPE) {
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCapturedcount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine
							.getCapturedcount() + 1);
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCoinFishcnt(FishCanvas.getInstance(GameActivity.getInstance_2()).engine
							.getCoinFishcnt() + 1);
				}
				
				// Coins follow getId(): 10 for COIN_FISH_1 and 5 otherwise, whatever the game
				// mode.
				if(getId() == Constants.COIN_FISH_1){
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addCoins(10);
				}else{
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addCoins(5);
				}
				
				
				FishEngine.fishVector.removeElement(this);
				return;
			} else if (anim != null) {
				// The icon starts travelling only after the catch effect has finished.
				if (anim.isAnimationOver()) {
					line.update(Constants.COIN_UPDATE);
				}

			}

		}

		// A slope from 90 to 270 inclusive picks one animation, any other slope the other; since
		// an animation is made only when anim is null, the choice holds until setAnimNull clears
		// it.
		if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {
			if (anim == null) {
				if (id == Constants.COIN_FISH_1) {
					anim = new GAnim(FishCanvas.fishGTantra, 2);
				}
				if (id == Constants.COIN_FISH_2) {
					anim = new GAnim(FishCanvas.fishGTantra, 26);
				}

			}
		} else {
			if (anim == null) {
				if (id == Constants.COIN_FISH_1) {
					anim = new GAnim(FishCanvas.fishGTantra, 3);
				}
				if (id == Constants.COIN_FISH_2) {
					anim = new GAnim(FishCanvas.fishGTantra, 27);
				}
			}
		}
		if (anim != null) {
			// Refreshing the bounds each update keeps getFramex, getFramey, getWidth and getHeight
			// in step with the frame being shown.
			getCollsionRect();
		}

		// Ring capture needs a collected ring stone, an uncaught fish, the fish's frame within
		// RingRadius of the character and the character in its MOVED state; the net test below
		// runs only when any of these fails.
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null &&

		FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_RING &&

		FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected && !captured &&

		Util.isInCircle(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(),

				FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y(),

				Constants.RingRadius,

				getFramex(), getFramey(), getWidth(), getHeight())

				&& FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() == Character.MOVED) {

			if (!SoundManager.getInstance().isSoundOff()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);

			}

			captured = true;
			anim = catcheffect;
			// Both catch paths start the line at the current frame position and aim it at x 0 and
			// half the height of bar frame 2.
			line.init(getFramex(), getFramey(), 0, FishCanvas.barGTantra.getFrameHeight(2) >> 1);
		} else if (isInPolygon(getFramex(), getFramey(), getWidth(), getHeight()) && Character.isPolygoneclosed) {
			if (!captured) {
				if (!SoundManager.getInstance().isSoundOff()) {
					SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
				}
				captured = true;
				anim = catcheffect;
				line.init(getFramex(), getFramey(), 0, FishCanvas.barGTantra.getFrameHeight(2) >> 1);
			}
		} else if (!captured) {

			// A spawn needs both the count threshold and a random draw equal to 2; the loop bound
			// is drawn again on every pass.
			if (bubbleCount > MaxBubbleCount) {
				bubbleCount = 0;
				int slope = curve.getSlope();

				// Bubbles start at the frame's x for slopes 90 to 270, and at the curve x plus
				// half the frame width otherwise.
				if (slope >= 90 && slope <= 270) {
					if (Util.getRandomNumber(0, 3) == 2) {
						for (int i = 0; i < Util.getRandomNumber(0, 3); i++) {
							FishEngine.BubblesVector.addElement(new Buubles(getFramex(), curve.getCurrentY(), id));
						}
					}
				} else {
					if (Util.getRandomNumber(0, 3) == 2) {
						for (int i = 0; i < Util.getRandomNumber(0, 3); i++) {
							FishEngine.BubblesVector.addElement(new Buubles(curve.getCurrentX() + (anim.getCurrentFrameWidth() >> 1), curve.getCurrentY(), id));
						}
					}
				}

			}

			// A caught fish never reaches here, so its curve position stays fixed while the effect
			// and icon play.
			if (curve.isOver()) {
				FishEngine.fishVector.removeElement(this);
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
	 * Leaves frameRect unchanged once captured, so the bounds stay frozen where the catch happened while
	 * the catch effect plays.
	 */
	private void getCollsionRect() {
		if (!captured) {
			FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), frameRect, 0);

		}
	}

}
