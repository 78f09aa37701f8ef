/*
 * Runs one catchable fish that follows a Bezier curve in slow mode until either the ring stone or
 * a closed rope polygon captures it. Each frame, updateFish picks a direction animation, refreshes
 * the collision rectangle and tests both captures; if neither applies, it moves the fish along the
 * curve or removes it. After capture the catch effect plays. Scoring then waits for an icon to fly
 * along a LineWalker to the HUD, or happens at once, depending on FishEngine.TYPE. paintFish draws
 * whichever stage is current.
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

public class GemSlowerFish extends Fish {

	/**
	 * Paid once per capture, through addScore in challenge play or addQuickPlayScore otherwise.
	 */
	public static int Points = 100;
	boolean reached;
	/**
	 * Collision box of the current frame as x offset, y offset, width and height from the curve
	 * position; it stays all zero until the first update fills it.
	 */
	int frameRect[] = new int[4];
	LineWalker line ;
	GAnim ManaAnim ;

	GAnim  catcheffect ;
	
	public GemSlowerFish(int initial_x, int initial_y, int mid1_x, int mid1_y, int mid2_x, int mid2_y, int final_x, int final_y, int id) {
		super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y);

		this.id = id;
		line = new LineWalker();
		curve.GameMode = Constants.MODE_SLOW;
		ManaAnim = new GAnim(FishCanvas.fishGTantra, 34);
		catcheffect = new GAnim(FishCanvas.fishGTantra, 37);
	}
	
	@Override
	public void paintFish(Canvas g, Paint paintObject) {
		if (anim != null) {
			// Once captured, the catch effect plays at the fixed capture point, then the icon is
			// drawn at the line's position until the line finishes.
			if (captured) 	{

				if(anim.isAnimationOver())       {

					if(!line.isOver())
					{
						FishCanvas.fishGTantra.DrawFrame(g, Constants.SLOWER_ICON, line.getX(), line.getY(), 0);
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
		// effect and aims its line at the coins bar rather than the HUD icon; exlpode is reset so
		// this happens only once.
		if(exlpode && captured && anim == null)
		{
			exlpode = false;
			anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.COINS_BAR_X, Constants.BAR_Y);
			
		}
		if(captured)
		{

			// The finished flight pays out: score, captured count and red fish count each rise,
			// the fish leaves fishVector, and the return skips the rest of the update.
			if (line.isOver())
			{
				if(FishCanvas.ISPLAYING_CHALLENGE)
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(Points);
				else
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(Points);

				FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCapturedcount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getCapturedcount()+1);

				FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setRedFishcnt(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getRedFishcnt()+1);

				FishEngine.fishVector.removeElement(this);
				return;
			}

			else
			{
				if(anim != null )
				{
					if( FishEngine.TYPE == Constants.WIN_SLOWER){
						if( anim.isAnimationOver())
						{
							line.update(Constants.COIN_UPDATE);
						}
					}else{
						// Other engine types skip the flight: points and the red fish count are
						// given when the catch effect ends and the counter display is flagged, but
						// the captured count is left alone.
						if( anim.isAnimationOver())
						{
							if(FishCanvas.ISPLAYING_CHALLENGE)
								FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(Points);
							else
								FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(Points);

							FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setRedFishcnt(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getRedFishcnt()+1);
							FishCanvas.getInstance(GameActivity.getInstance_2()).engine.showFishCount.setSlowerIncremented(true);
							FishEngine.fishVector.removeElement(this);
						}	
					}
					
				}
			}

		}
		int slope = curve.getSlope();
		// A slope from 90 to 270 inclusive picks animation 16, any other slope picks 17; for
		// example 180 gives 16 and 45 gives 17. This runs only while anim is null, so the choice
		// is not redone as the curve turns.
		if (slope >= 90 && slope <= 270) {
			if (anim == null) {
				anim = new GAnim(FishCanvas.fishGTantra, 16);
			}
			
		}
		else
		{ if (anim == null) {
			anim = new GAnim(FishCanvas.fishGTantra, 17);
		}
		}
		if (anim != null) {
			getCollsionRect();
		}

		// if the ring stone is collected and the fish lies within the ring radius around the character, capture it
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone!=null && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_RING && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected && !captured
				&& Util.isInCircle(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y(), Constants.RingRadius,
					getFramex(), getFramey(), getWidth(), getHeight()) && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() == Character.MOVED) {
			// The ring-stone capture is checked before the rope.
			if (!SoundManager.getInstance().isSoundOff()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
			}

			// From here on the curve is no longer updated, so the line starts from a fixed point.
			captured = true;

			anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.HUD_ICON_X, Constants.BAR_Y);

		} else if (isInPolygon(getFramex(), getFramey(), getWidth(), getHeight())  && Character.isPolygoneclosed && !captured) {
			// if fish collid with rope
			if (!SoundManager.getInstance().isSoundOff()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
			}

			captured = true;
			anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.HUD_ICON_X, Constants.BAR_Y);


		} else {
			// An uncaptured fish at the end of its curve is removed without score; otherwise it
			// advances one step.
			if(!captured){
				if (curve.isOver()) {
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
		// Skipped after capture, so the rectangle, and with it getFramex and getFramey, stays that
		// of the last swimming frame.
		if(!captured)
		FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), frameRect, 0);
		
	}

}
