/*
 * Runs one catchable fish that follows a Bezier curve in slow mode, releasing bubbles now and
 * then, until either the ring stone or a closed rope polygon captures it. Each frame, updateFish
 * picks a direction animation, refreshes the collision rectangle and tests both captures; if
 * neither applies, it may emit a bubble and then advances the fish or removes it at the curve's
 * end. After capture the catch effect plays. An icon then flies along a LineWalker to the HUD
 * before scoring, or scoring is immediate, depending on FishEngine.TYPE. paintFish draws the
 * current stage.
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

public class GemStretchFish extends Fish {

	 /**
	  * Paid once per capture, through addScore in challenge play or addQuickPlayScore otherwise.
	  */
	 public static int Points = 100;
	 boolean reached;
	 /**
	  * Collision box of the current frame as x offset, y offset, width and height from the curve
	  * position; it is zero until the first update.
	  */
	 int frameRect[] = new int[4];
	 LineWalker line;
	 GAnim ManaAnim ;

	GAnim  catcheffect ;
		
	 /**
	  * Updates since the last bubble attempt; it grows every update and resets only when an
	  * attempt is made.
	  */
	 private int bubbleCount;
	public GemStretchFish(int initial_x, int initial_y, int mid1_x, int mid1_y, int mid2_x, int mid2_y, int final_x, int final_y,int id) {
		super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y);
		this.id = id;
		line = new LineWalker();
		curve.GameMode = Constants.MODE_SLOW;
		ManaAnim = new GAnim(FishCanvas.fishGTantra, 34);
		catcheffect= new GAnim(FishCanvas.fishGTantra, 37);
	}
	
	@Override
	public void paintFish(Canvas g, Paint paintObject) {if (anim != null) {
			
			// When captured, the catch effect plays at the capture point, then the icon follows
			// the line's position until the line is over.
			if (captured) 	{ 

				if(anim.isAnimationOver())       {  
					if(!line.isOver()) 
					{
						FishCanvas.fishGTantra.DrawFrame(g, Constants.STRETCH_ICON, line.getX(), line.getY(), 0);
					}

				}			
				else {

					anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0, false, paintObject);    
				}
			}
			else
			{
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
		// A captured fish that is flagged to explode and whose anim was cleared restarts the catch
		// effect and sends its line to the coins bar rather than the HUD icon; exlpode is cleared
		// so this happens once.
		if(exlpode && captured && anim == null)
		{
			exlpode = false;
			anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.COINS_BAR_X, Constants.BAR_Y);
			
		}
		bubbleCount++;
		if(captured)
		{

			// The finished flight pays out: score, captured count and blue fish count rise, the
			// fish leaves fishVector, and the return stops the update.
			if (line.isOver())
			{
				if(FishCanvas.ISPLAYING_CHALLENGE)
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(Points);
				else
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(Points);

				FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCapturedcount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getCapturedcount()+1);

				FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setBluefishcnt(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getBluefishcnt()+1);

				FishEngine.fishVector.removeElement(this);
				return;
			}

			else
			{
				if(anim != null )
				{
					if( FishEngine.TYPE == Constants.WIN_STRETCH){
						if( anim.isAnimationOver())
						{	
							line.update(Constants.COIN_UPDATE);
						}
					}else{
						// Other engine types skip the flight and pay points and the blue fish
						// count once the catch effect ends, flagging the counter display; the
						// captured count stays unchanged.
						if( anim.isAnimationOver())
						{
							if(FishCanvas.ISPLAYING_CHALLENGE)
								FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(Points);
							else
								FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(Points);

							FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setBluefishcnt(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getBluefishcnt()+1);
							FishCanvas.getInstance(GameActivity.getInstance_2()).engine.showFishCount.setStretchIncremented(true);
							FishEngine.fishVector.removeElement(this);
						}
					}
				}
			}

		}
		int slope = curve.getSlope();
		// A slope from 90 to 270 inclusive picks animation 24, any other slope picks 25; for
		// example 270 gives 24 and 271 gives 25. This is set only while anim is null, so turning
		// does not change it.
		if (slope >= 90 && slope <= 270) {
			if (anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 24);
			}

		}
		else
		{ if (anim == null) {
			anim = new GAnim(FishCanvas.fishGTantra, 25);
		}
		}
		if(anim != null)
 		{
 			getCollsionRect();
 		}
// if the ring stone is collected and the fish lies within the ring radius around the character, capture it
		if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone!=null && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id()==Constants.STONE_RING  && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected && !captured
				&& Util.isInCircle(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(),FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y(),Constants.RingRadius,
					getFramex(),getFramey(),getWidth(),getHeight())  && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState()==Character.MOVED){
			if(!SoundManager.getInstance().isSoundOff()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
			}
			// The curve is no longer advanced after this, which keeps the line's start point
			// fixed.
			captured = true;
			anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.HUD_ICON_X, Constants.BAR_Y);

		}
		else if(isInPolygon(getFramex(),getFramey(),getWidth(),getHeight()) && Character.isPolygoneclosed && !captured){// if fish collid with rope
			if(!SoundManager.getInstance().isSoundOff()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
			}
			captured = true;
			anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.HUD_ICON_X, Constants.BAR_Y);
			
		}

		else{
			if(!captured)
			{
				
				// More than 80 updates means an attempt every 81 swimming updates, and each
				// attempt adds a bubble only on a random draw of 2.
				if(bubbleCount > 80){  //Creation Of Bubbles.
					bubbleCount = 0;
					slope = curve.getSlope();

					// The bubble's x is the frame's left edge for a slope from 90 to 270,
					// otherwise the curve x plus half the frame width, for example 100 + 40/2 =
					// 120.
					if (slope >= 90 && slope <= 270) {
						if (Util.getRandomNumber(0, 3) == 2) {
							FishEngine.BubblesVector.addElement(new Buubles(getFramex(), curve.getCurrentY(), id));
				    	}

					} else {
						if (Util.getRandomNumber(0, 3) == 2) {
							FishEngine.BubblesVector.addElement(new Buubles((curve.getCurrentX() + (anim.getCurrentFrameWidth() >> 1)), curve.getCurrentY(), id));
						}
					}
				}

				
					// An uncaptured fish at the end of its curve leaves without score; otherwise
					// it moves one step.
					if (curve.isOver())	
					{
						FishEngine.fishVector.removeElement(this);
					} else {
						curve.update();
					}
			}
		}


	}
	@Override
	public BezierCurveFixed getCurve() {
		return super.getCurve();
	}
	
	private void getCollsionRect()
	{
		// Skipped after capture, so the rectangle keeps the last swimming frame's values used for
		// the line start.
		if(!captured)
		FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), frameRect, 0);
		
	}

}
