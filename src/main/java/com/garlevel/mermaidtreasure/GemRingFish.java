/*
 * A ring-carrying fish that swims along a fast Bezier curve and releases bubbles. It is captured
 * either by a collected ring stone near the moving character or by a closed character polygon
 * covering a corner of its box. After capture it plays a catch effect. In FishEngine.TYPE
 * Constants.WIN_RING mode, a LineWalker then flies a ring icon toward the HUD and scoring waits
 * for that flight; in other modes, scoring happens when the effect ends. updateFish drives every
 * state change, and paintFish only reads them.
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

public class GemRingFish extends Fish{
    GAnim catcheffect;
    LineWalker line; 
    private int bubbleCount;
    boolean reached;
    /**
     * Static, so every GemRingFish shares this award and changing it changes it for all of them.
     */
    public static int Points=100;
    /**
     * Holds the x offset, y offset, width and height relative to the curve point, copied from the
     * current animation frame by getCollsionRect.
     */
    int[] frameRect = new int[4];
	
    
    public GemRingFish(int initial_x, int initial_y, int mid1_x, int mid1_y,int mid2_x, int mid2_y, int final_x, int final_y, int id) {
	super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y);
	this.id = id;
	curve.GameMode=Constants.MODE_FAST;
	 line= new LineWalker();
	catcheffect=new GAnim(FishCanvas.fishGTantra, 37);
	
    }
    public void paintFish(Canvas g,Paint paintObject) {
	if(anim !=null) {
		 // A captured fish shows the catch effect until it ends, then the ring icon at the
		 // walker's position until the walk is over; after that it draws nothing while it waits to
		 // be removed.
		 if(captured) {
		     if(anim.isAnimationOver()) {
			if(!line.isOver()) {
			 	FishCanvas.fishGTantra.DrawFrame(g, Constants.RING_ICON, line.getX(), line.getY(), 0);
			}
			
		    }else {
				anim.render(g, curve.getCurrentX(),curve.getCurrentY(), 0, false, paintObject);
				
			}
		   
		}else {
			anim.render(g, curve.getCurrentX(),curve.getCurrentY(), 0, true, paintObject);
			

		}
		
	}
    }
    
    
    
    
    /**
     * Box position is the curve point plus the frame offset; frameRect stops refreshing after capture,
     * so the box freezes.
     */
    public int getFramex() {
	return curve.getCurrentX()+frameRect[0];
    }

    public int getFramey() {
	return curve.getCurrentY()+frameRect[1];
    }

    public int getWidth() {
	return frameRect[2];
    }

    public int getHeight() {
	return frameRect[3] ;
    }

    public int getId() {
	return super.getId();
    }
    public void setAnimNull() {
	anim=null;
    }

    public void updateFish() {
	bubbleCount++;
	// When exlpode is set on a captured fish whose anim was cleared, for example through
	// setAnimNull, the catch effect restarts and the walker heads for the coins bar instead of the
	// HUD icon.
	if(exlpode&&captured) {
	    if(anim==null) {
		    exlpode=false;
		    anim = catcheffect;
		    anim=catcheffect;
		    line.init(getFramex(), getFramey(),Constants.COINS_BAR_X,Constants.BAR_Y);

	    }
	}
	
	if (captured) {
	    // In WIN_RING mode the fish is scored here, on the update after the walker finishes; the
	    // return skips the movement and capture code for a fish that has left the vector.
	    if(line.isOver()) {
		if(FishCanvas.ISPLAYING_CHALLENGE) {
		    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(Points);
		}else {
		    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(Points);
		}
		    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCapturedcount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getCapturedcount()+1);
		    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setWhitefishcnt(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getWhitefishcnt()+1);
		    FishEngine.fishVector.removeElement(GemRingFish.this);
		    return;
	   
	    }else if (anim != null&& anim!=null){
		
			   {
				if (FishEngine.TYPE==Constants.WIN_RING) {
				    if (anim.isAnimationOver())
				    {
					
					line.update(Constants.COIN_UPDATE);
				    }	
				}else {
				    // Outside WIN_RING mode the walker is never advanced, so scoring happens as
				    // soon as the effect ends, and the ring counter is flagged instead of the
				    // captured count being raised.
				    if (anim.isAnimationOver())
				    {
					if(FishCanvas.ISPLAYING_CHALLENGE) {
					    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(Points);
					}else {
					    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(Points);
					}
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setWhitefishcnt(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getWhitefishcnt()+1);
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.showFishCount.setRingIncremented(true);
					FishEngine.fishVector.removeElement(GemRingFish.this);
					
				    }
				}
			    
		   }
	    }	  
	    
	    
	}
	// The animation is picked only while anim is null, so the direction chosen from the slope at
	// the first update lasts until the catch effect replaces it.
	if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {
			if (anim == null)
			{
			    anim = (new GAnim(FishCanvas.fishGTantra, 18));
			}
					
	} else {
			if (anim == null)
			{
			    anim = (new GAnim(FishCanvas.fishGTantra, 19));
			}
			 
	}
	if (anim!=null) {
	    // Must run before the capture tests below, which read the box through getFramex,
	    // getFramey, getWidth and getHeight.
	    getCollsionRect();
	}

	
	// a collected ring stone captures fish inside the ring radius
	if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone!=null
		&&FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id()==Constants.STONE_RING&&FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected&&!captured
		&&Util.isInCircle(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y(), Constants.RingRadius, getFramex(), getFramey(),getWidth(),getHeight())&&FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState()==Character.MOVED) {
		if(!SoundManager.getInstance().isSoundOff()) {
		    SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
		}
		// Capture swaps in the catch effect and starts the walker at the box corner, heading to
		// the HUD icon; the polygon branch below does the same.
		captured=true;
		anim = catcheffect;
		line.init(getFramex(), getFramey(),Constants.HUD_ICON_X,Constants.BAR_Y);
		
	}else if(isInPolygon(getFramex(), getFramey(), getWidth(), getHeight()) &&Character.isPolygoneclosed&&!captured) {
		if(!SoundManager.getInstance().isSoundOff()) {
		    SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
		}
		
			    captured=true;
			    anim = catcheffect;
				line.init(getFramex(), getFramey(),Constants.HUD_ICON_X,Constants.BAR_Y);
				
		    
	}else {
		    // A captured fish reaches this point because both capture tests require !captured, so
		    // its curve stops advancing and it stays in place while the effect and the walker
		    // play.
		    if (!captured) {
			// bubbleCount counts up to 81 and then resets, so a bubble is attempted once every 81
			// updates and is spawned only when the random draw matches.
			if (bubbleCount >80) {
			    bubbleCount = 0;
			    if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {
				if (Util.getRandomNumber(0, 3) == 2) {
				    FishEngine.BubblesVector.addElement(new Buubles(getFramex(), curve.getCurrentY(), id));
				}
		
			    } else {
				if (Util.getRandomNumber(0, 3) == 1) {
				    FishEngine.BubblesVector.addElement(new Buubles(curve.getCurrentX()+ (anim.getCurrentFrameWidth() >> 1), curve.getCurrentY(), id));
				}
			    }
			}
			// A fish that reaches the end of its curve without being caught is removed without
			// scoring.
			if (curve.isOver()) {
			    FishEngine.fishVector.removeElement(GemRingFish.this);
			} else {
			    curve.update();
			}
		    }
		    
	}
  
   
	
    }
    
    public BezierCurveFixed getCurve(){
	return super.getCurve();
    }
    private void getCollsionRect() {
	if (!captured) {
	    FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), frameRect, 0);
	}
		
	

    }
    
}
