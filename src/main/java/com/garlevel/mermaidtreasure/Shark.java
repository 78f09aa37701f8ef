/*
 * Drives one enemy shark that follows a Bezier path, ends the round if it touches the player, and
 * can be captured for points. updateFish runs once per frame. It picks an animation from the path
 * slope and refreshes the frame box that getFramex, getFramey, getWidth and getHeight read. It
 * then tests, in order, ring capture, contact with the player, polygon capture and path movement.
 * A capture swaps in the catch animation and starts a LineWalker toward a HUD target. Once the
 * catch animation ends, paintFish draws a coin icon along that line, and the shark removes itself
 * from fishVector when the line finishes and the score is added.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.ads.Analytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.BezierCurveFixed;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class Shark extends Fish {

	/**
	 * Collision box of the current animation frame, as x offset, y offset, width and height;
	 * getCollsionRect fills it from box 0.
	 */
	int[] frameRect = new int[4];
	/**
	 * Box 1 of the current frame, tested against the player's closed polygon; its offsets are
	 * added to the raw curve position without the mirroring that getFramex applies.
	 */
	int[] captureRect = new int[4];
	int coll_x, coll_y;
	/**
	 * Player's collision box for the character's current frame, offset by the character position
	 * before the rectangle test.
	 */
	int[] boyCollisionRect=new int[4];
	GAnim catcheffect;
	LineWalker line;
    /**
     * Score added once for each captured shark, to the challenge or quick-play score depending on
     * the mode.
     */
    public static int Points = 500;
    boolean collided;
    int collisionCnt;
    GAnim bloadAnim;
    /**
     * Counts updates since the last bubble roll; it is reset to zero only when a roll happens
     * after it passes 80.
     */
    private int bubbleCount;
    boolean reached;
 	public Shark(int initial_x, int initial_y, int mid1_x, int mid1_y, int mid2_x, int mid2_y, int final_x, int final_y, int id) {
		super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y);
		this.id = id;
		
		line=new LineWalker();
		curve.GameMode = Constants.MODE_FAST;
		catcheffect = new GAnim(FishCanvas.fishGTantra, 37);
		// The chained assignment leaves bloadAnim and catcheffect sharing one GAnim instance from
		// enemyGTantra.
		bloadAnim=catcheffect=new GAnim(FishCanvas.enemyGTantra, 12);
		// The start position is read before any curve update, so the first frame draws at the
		// start of the path.
		curr_x = curve.getCurrentX();
		curr_y = curve.getCurrentY();
		
	}
	
	public void paintFish(Canvas g, Paint paintObject) {
		
		paintObject.setColor(0xffffffff);
		// Nothing is drawn until updateFish has assigned an animation, so setAnimNull hides the
		// shark until the next update picks one again.
		if (anim != null) {
			if (captured) {
				if (anim.isAnimationOver()) {

					// After the catch animation ends, frame 102 is drawn at the walker's position
					// each frame until the walker reaches its target, where updateFish removes the
					// shark.
					if (!line.isOver()) {
						FishCanvas.fishGTantra.DrawFrame(g, 102, line.getX(), line.getY(), 0);
					}
				}
				else{
					anim.render(g, curr_x, curr_y, 0, false, paintObject);
				}
			} else {
				if (!collided) {
					anim.render(g, curr_x, curr_y, 0, true, paintObject);
				} else {
					anim.render(g, curr_x, curr_y, 0, true, paintObject);
					// After contact the effect is drawn at the centre of the collision box: with
					// getFramex 50, width 40, getFramey 30 and height 20 it lands at (70, 40).
					bloadAnim.render(g, getFramex() + (getWidth() >> 1), getFramey() + (getHeight() >> 1), 0, true, paintObject);
			
				}
					
			}
		
		}
	}

	public int getFramex() {
		// Slopes from 90 to 270 inclusive keep the box offset as it is, and other slopes mirror it
		// about the curve x. With curve x 100, offset 10 and width 40, slope 180 gives 110 and
		// slope 0 gives 100 - 50 = 50.
		if (curve.getSlope() >= 90 && curve.getSlope() <= 270)
			return curve.getCurrentX() + frameRect[0];
		else
			return curve.getCurrentX() - (frameRect[0] + frameRect[2]);
	}

	public int getFramey() {
		// Uses curr_y, which trails the curve by one step, while getFramex reads the curve
		// directly.
		return curr_y + frameRect[1];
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

	public void setAnimNull(){
		anim=null;
	}
 	public void updateFish() {
	    bubbleCount++;
		// A capture flagged for explosion while no animation is set restarts the catch sequence,
		// and sends the coin line to the coins bar instead of the HUD icon.
		if (exlpode && captured && anim == null ) {
			exlpode = false;
			anim = catcheffect;
			line.init(getFramex(), getFramey(), Constants.COINS_BAR_X, Constants.BAR_Y);
		}
	    if(captured){
	    	// Scoring and removal wait until the coin line finishes; until then the line advances
	    	// only after the catch animation has ended, which is also when paintFish starts
	    	// drawing the coin.
	    	if (line.isOver()) {
	    		if(FishCanvas.ISPLAYING_CHALLENGE){
	    			FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(Points);
	    		}
	    		else{
	    			FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(Points);
	    		}
				if (FishEngine.CAPTURE_TYPE == FishEngine.CHALLENGE_CAPTURE_TYPE) {
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCapturedcount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getCapturedcount() + 1);
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setWizardEnenmyCount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getWizardEnenmyCount()+1); 
				}
				// Returning right after removal keeps a removed shark from running the rest of
				// this update.
				FishEngine.fishVector.removeElement(this);
				return;
			}else if (anim!=null &&  anim.isAnimationOver()) {
				line.update(Constants.COIN_UPDATE);
			}
	    }
	  // While the mermaid holds the shark, only an initial animation is set; no collision, capture
	  // or movement is processed.
	  if (InMirmaodsHand) {

			if (mirmaidsDirecion) {
				if(anim==null){
					anim = new GAnim(FishCanvas.enemyGTantra, 0);
				}
			} else {
				if(anim==null){
					anim = new GAnim(FishCanvas.enemyGTantra, 4);
				}
			}
		  } else {
			  
			  
			// Animations 0 or 4 are used before contact and 8 or 9 after it, with the side chosen
			// by the same slope range as getFramex. An existing animation is kept, so a new one is
			// picked only after anim becomes null.
			if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {
				if(anim==null){
					if(!collided){
					   anim = new GAnim(FishCanvas.enemyGTantra, 0);
					}
					else{
						anim = new GAnim(FishCanvas.enemyGTantra, 8);
					}
				}
			} else {
				if(anim==null){
					if(!collided){
						anim = new GAnim(FishCanvas.enemyGTantra, 4);
					}
					else{
			    		anim = new GAnim(FishCanvas.enemyGTantra, 9);
			    	}
				}
			}
			// The frame box must be refreshed before the ring, contact and polygon tests below,
			// which all read it through the getters.
			if(anim!=null){
				getCollsionRect();
			}
			
			// While the ring stone is collected, only the ring capture is tested. The contact
			// check, polygon capture, bubbles and path movement in the else branch are all
			// skipped, so the shark holds still.
			if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_RING && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected){
				if (Util.isInCircle(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y(), Constants.RingRadius, getFramex(), getFramey(), getWidth(), getHeight())){
					// A ring capture needs the player in the MOVED state as well as inside the
					// RingRadius circle around the shark's box.
					if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() == Character.MOVED && !captured) {
						if(!SoundManager.getInstance().isSoundOff()) {
							SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
						}
						captured=true;
						anim = catcheffect;
						line.init(getFramex(), getFramey(), Constants.HUD_ICON_X, Constants.BAR_Y);
					}
				}
			}else{
			// Contact is ignored while the player is moving and after the polygon has closed.
			if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() != Character.MOVING && !Character.isPolygoneclosed){
				FishCanvas.characterTantra.getCollisionRect(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.currentAnim.getCurrentFrame(), boyCollisionRect, 0);
				if(Util.isRectCollision(getFramex(), getFramey(), getWidth(), getHeight(), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x()+boyCollisionRect[0], FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y()+boyCollisionRect[1], boyCollisionRect[2], boyCollisionRect[3])){
				
					if (!collided&& FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() != Character.MOVING) {
						
						collided = true;
						// Contact ends the round: GameLost is raised, the lose screen for the
						// current mode gets its message and overlay, and the state switches to
						// game over.
						FishEngine.GameLost=true;
						if (FishCanvas.ISPLAYING_CHALLENGE) {
							
						
							Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
							((MultilineTextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You were Killed by an Enemy fish");
							((CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(2);
							com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
							FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
						}
						else{
							
							Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
							((TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 4)).setText(" You were Killed by an Enemy fish");
							((CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 3)).setOverId(2);
							FishCanvas.getInstance(GameActivity.getInstance_2()).engine.SetParametersOfLoseContainer();
							com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer());
							FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
						}
						
						// The contact animation is chosen by side: 8 when the player is left of
						// the curve x, 9 otherwise.
						if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x() < curve.getCurrentX()){
							anim = new GAnim(FishCanvas.enemyGTantra, 8);
							coll_x = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x()+boyCollisionRect[0] - getFramex();
							coll_y = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y()+boyCollisionRect[1];
						}else{
							anim = new GAnim(FishCanvas.enemyGTantra, 9);
							coll_x = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x()+boyCollisionRect[0] +  getFramex();
							coll_y = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y()+boyCollisionRect[1];							
						}
						// Returning skips the capture and movement steps, so the shark stops where
						// it hit the player.
						return;
					}	
				}

			}
			
			
			// Like frameRect, captureRect keeps its last value after capture.
			if(!captured){
				FishCanvas.enemyGTantra.getCollisionRect(anim.getCurrentFrame(), captureRect, 1);
			}
			// Polygon capture needs the polygon closed and box 1 inside it; the coin line then
			// heads to the HUD icon rather than the coins bar used by the explosion path.
			if(isInPolygon(curve.getCurrentX()+captureRect[0], curve.getCurrentY()+captureRect[1], captureRect[2], captureRect[3])&& Character.isPolygoneclosed  && !captured){
				if(!SoundManager.getInstance().isSoundOff()) {
					SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
				}
				captured = true;					
				anim = catcheffect;
				line.init(getFramex(), getFramey(), Constants.HUD_ICON_X, Constants.BAR_Y);
			}
			else if(!Character.isPolygoneclosed){
				//Bubbles
				if(bubbleCount>80){
					// A bubble is rolled at most once every 81 updates and spawns only when the
					// random call returns 2; both slope branches spawn it at getFramex and curr_y.
					bubbleCount=0;
					int angle=curve.getSlope();
					if (angle >= 90 && angle <= 270) {
						if(Util.getRandomNumber(0, 3)==2){
				    	    FishEngine.BubblesVector.addElement(new Buubles(getFramex(),curr_y,id));
				    	}
				    }else{
				    	if(Util.getRandomNumber(0, 3)==2){
				    	    FishEngine.BubblesVector.addElement(new Buubles(getFramex(), curr_y, id));
				    	}
			    	}
				}
			
				// Movement runs only while the polygon is open, and a shark that has finished its
				// path is removed.
				if (curve.isOver()) {
					FishEngine.fishVector.removeElement(this);
				}
				else{
					// The position is copied before curve.update, so curr_x and curr_y trail the
					// curve by one step.
					curr_x = curve.getCurrentX();
					curr_y = curve.getCurrentY();
					curve.update();
				}
			}
			}
		}
	}
	@Override
	public BezierCurveFixed getCurve() {
		return super.getCurve();
	}
	/**
	 * Collision data is written into frameRect, which getFramex, getWidth and getHeight read. It is left
	 * frozen once captured.
	 */
	private void getCollsionRect(){
		if(!captured){
			FishCanvas.enemyGTantra.getCollisionRect(anim.getCurrentFrame(), frameRect, 0);
		}
	}
}
