/*
 * Moves one iron fish along its Bezier path on each update, adding occasional bubbles and removing
 * itself when the path ends uncaught. When the ring stone or a closed polygon catches it, it
 * switches to a catch-effect animation and starts a LineWalker toward the HUD. paintFish reads the
 * state that updateFish sets: the catch effect is drawn at the curve, then an iron icon follows
 * the line. Points go to the challenge or quick-play score, and the fish leaves fishVector when
 * the line ends, or, outside WIN_IRON, as soon as the catch effect finishes.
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

public class IronFish extends Fish {
	public static int Points = 200;
	/**
	 * Holds the x and y offsets from the curve position, then width and height. It is refreshed
	 * from the current frame only while uncaptured, so it freezes at capture.
	 */
	int frameRect[] = new int[4];

	private int bubbleCount;
	LineWalker line = new LineWalker();
	GAnim catcheffect;
	
	boolean reached;
	
	public IronFish(int initialX, int initialY, int midX1, int midY1, int midX2, int midY2,
			int finalX, int finalY, int id) {
		super(initialX, initialY, midX1, midY1, midX2, midY2, finalX, finalY);
		this.id = id;
		curve.GameMode = Constants.MODE_FAST;	
		
		// One catch effect is built up front and reused by both capture paths and the explode
		// path.
		catcheffect = new GAnim(FishCanvas.fishGTantra, 37);
		
	}
	
	@Override
	public void paintFish(Canvas g, Paint paint) {
		if (anim != null) {
			if (captured == true) {
				
				// After the catch effect ends, the icon follows the line until the line is over,
				// and after that nothing is drawn.
				if (anim.isAnimationOver()){
					if (!line.isOver()) {
						FishCanvas.fishGTantra.DrawFrame(g,  Constants.IRON_ICON , line.getX(), line.getY(), 0);
					}
				}
				else
					anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0, false, paint);
			} else {
				anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0, true, paint);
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
		
		// Once setAnimNull has cleared anim on a captured fish, the catch effect restarts and the
		// line heads to the coins bar instead of the HUD icon.
		if (exlpode && captured && anim == null) {
				exlpode = false;
					anim = catcheffect;
					line.init(getFramex(), getFramey(), Constants.COINS_BAR_X, Constants.BAR_Y);
		}
		
		if (captured) {
			// The return skips the rest of the update once the fish has left the vector.
			if (line.isOver()) {
				if (FishCanvas.ISPLAYING_CHALLENGE) 	{
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(Points);

				} else {
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(Points);

				}
				FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCapturedcount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getCapturedcount()+1);
				FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setIronfishcnt(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getIronfishcnt()+1);
				FishEngine.fishVector.removeElement(this);
				return;
			} 
			
			// The icon travels only in WIN_IRON mode, where the line advances by COIN_UPDATE per
			// call after the catch effect.
			if (FishEngine.TYPE == Constants.WIN_IRON) {
				if (anim.isAnimationOver()) {
					line.update(Constants.COIN_UPDATE);
					
				}
			} else if (anim.isAnimationOver()) {
				// Here the award comes without any flight, and with no return the rest of this
				// update still runs.
				if (FishCanvas.ISPLAYING_CHALLENGE) 	{
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(Points);

				} else {
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(Points);

				}
				FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCapturedcount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getCapturedcount()+1);
				FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setIronfishcnt(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getIronfishcnt()+1);
				FishEngine.fishVector.removeElement(this);
		}
		}
		
		// anim is created only when null, so the direction picked at the first update stays: a
		// slope from 90 to 270 selects animation 0, otherwise 1.
		if ((curve.getSlope() >= 90) && (curve.getSlope() <= 270)) {
			if (anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 0);
			}
		} else {
			if (anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 1);
			}
		}

		
		// The ring capture applies only while stone 2 is collected and the character is in state
		// 2.
		if ( FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_RING && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected && !captured && 
				Util.isInCircle(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y(),Constants.RingRadius,
						getFramex(), getFramey(), getWidth(), getHeight() ) && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() == Character.MOVED) {

		
				if(!SoundManager.getInstance().isSoundOff()) {
					SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
				}
				captured = true;
				anim = catcheffect;
				// The start point comes from the frame box, which stops updating once captured is
				// set.
				line.init(getFramex(), getFramey(), Constants.HUD_ICON_X, Constants.BAR_Y);
			

			
		} else if (isInPolygon(getFramex(), getFramey(), getWidth(), getHeight() ) && 
				Character.isPolygoneclosed && !captured) {
				
				if(!SoundManager.getInstance().isSoundOff()){
					SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
				}
					captured = true;
					anim = catcheffect;
					line.init(getFramex(), getFramey(), Constants.HUD_ICON_X, Constants.BAR_Y);

		}
		else if (!captured) {
			// The counter grows before this test, so a check happens every 81 updates, and a
			// bubble is added only when getRandomNumber(0, 3) returns 2.
			if (bubbleCount > 80) {

				bubbleCount = 0;
				int slop = curve.getSlope();
				// For slopes from 90 to 270 the bubble starts at the frame's x; otherwise it
				// starts at the curve x plus half the current frame width.
				if ((slop >= 90) && (slop <= 270)) {
					if (Util.getRandomNumber(0, 3) == 2) {
						FishEngine.BubblesVector.addElement(new Buubles(getFramex(), curve.getCurrentY(),
							id));
					}
				} else {
					if (Util.getRandomNumber(0, 3) == 2) {
						FishEngine.BubblesVector.addElement(new Buubles(
								curve.getCurrentX() + (anim.getCurrentFrameWidth() >> 1), curve
										.getCurrentY(), id));
					}

				}
			}

			// A fish that reaches the path end uncaught is removed with no score.
			if (curve.isOver()) {
				FishEngine.fishVector.removeElement(this);
			} else {
				curve.update();
			}
			if (anim != null) {
				getCollsionRect();
			}
		}
	}
	
	@Override
	public BezierCurveFixed getCurve() {
		return super.getCurve();
	}
	
	private void getCollsionRect() {
		if (!captured) {
			FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), frameRect, 0);
		}
	}
}
