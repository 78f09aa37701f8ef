/*
 * Models an enemy fish that follows a Bezier path. It can be captured by the character's closed
 * polygon or by the ring stone's radius, and it ends the game if it touches the character while
 * the polygon is open. updateFish runs once per frame. It picks an animation for the current
 * direction and state, refreshes frameRect from the sprite data, then runs one of two sets of
 * checks: ring capture, or, when the ring is not active, polygon capture followed by character
 * contact and movement. A capture swaps in the catch effect and sends an icon along a LineWalker
 * toward the HUD; the score is awarded and the fish removed from FishEngine.fishVector only when
 * that line finishes.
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

public class Pirahna extends Fish {

    /**
     * Counts updateFish calls and gates bubble spawning; it is reset only in the movement branch,
     * after it passes 80.
     */
    private int bubbleCount;
    /**
     * Sprite collision rect 0 of the current frame as x offset, y offset, width and height;
     * getFramex, getFramey, getWidth and getHeight read it, so it holds data only after the first
     * updateFish.
     */
    int[] frameRect = new int[4];
    /**
     * Collision rect 1 of the current frame, used only for the polygon capture test and offset
     * from the curve position without mirroring.
     */
    int[] captureRect = new int[4];
    /**
     * The character's rect 0 for its current frame, filled just before the contact test.
     */
    int[] boyCollisionRect = new int[4];
    /**
     * Set on contact with the character; it selects the contact animations and the blood overlay
     * and is never cleared in this class.
     */
    boolean collided;
    boolean mirmaidCollected;
    boolean reached;
    /**
     * Set at contact from the character's rect origin and the fish frame x; whether the frame x is
     * added or subtracted depends on which side of the fish the character is.
     */
    int coll_x, coll_y;

    GAnim catcheffect;
    /**
     * Moves the captured fish's icon from the capture point to a HUD target; its end triggers
     * scoring and removal.
     */
    LineWalker line;
    GAnim bloadAnim;
    
    /**
     * Added once per captured fish, when its icon line finishes, to either the challenge score or
     * the quick-play score.
     */
    public static int Points=500;
    public Pirahna(int initial_x, int initial_y, int mid1_x, int mid1_y,
            int mid2_x, int mid2_y, int final_x, int final_y, int id) {
        super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y);
        this.id = id;
        curve.GameMode = Constants.MODE_FAST;
        catcheffect = new GAnim(FishCanvas.fishGTantra, 37);
        line = new LineWalker();
        // Starting at the curve's first point gives paintFish a position before any update has
        // run.
        curr_x = curve.getCurrentX();
        curr_y = curve.getCurrentY();
        // the catch effect and the blood animation share one instance
        bloadAnim = catcheffect = new GAnim(FishCanvas.enemyGTantra, 12);
    }
int collisionCnt;
  
    /**
     * Draws one of three stages. While captured, it draws the catch effect and then icon frame 106
     * following the line. Otherwise it draws the current animation, plus the blood animation once
     * collided.
     */
    @Override
    public void paintFish(Canvas g, Paint paintObject) {
        paintObject.setColor(0xFFFFFFFF);
        if (anim != null) {
            if (captured) {
                if (anim.isAnimationOver()) {
                    if (!line.isOver()) {
                        // After the line ends nothing is drawn, because the next updateFish
                        // removes the fish.
                        FishCanvas.fishGTantra.DrawFrame(g, 106, line.getX(), line.getY(), 0);
                    }
                } else {
                    anim.render(g, curr_x, curr_y, 0, false, paintObject);
                }
            } else if (!collided) {
                anim.render(g, curr_x, curr_y, 0, true, paintObject);
            } else {
                anim.render(g, curr_x, curr_y, 0, true, paintObject);
                // The blood overlay sits at the frame rect origin from getFramex and getFramey,
                // not at curr_x and curr_y.
                bloadAnim.render(g, getFramex(), getFramey(), 0, true, paintObject);
            }
        }
    }

    /**
     * A slope between 90 and 270 uses the rect offset as is; any other slope mirrors the rect
     * about the curve x. Example with curve x 100, offset 10 and width 30: the first case gives
     * 110 (spanning 110..140), the other gives 100 - 40 = 60 (spanning 60..90).
     */
    @Override
    public int getFramex() {
        return curve.getSlope() >= 90 && curve.getSlope() <= 270
                ? curve.getCurrentX() + frameRect[0] : curve.getCurrentX() - (frameRect[0] + frameRect[2]);
    }

    @Override
    public int getFramey() {
        // Only the horizontal axis is mirrored, so the y offset is always added.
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

    /**
     * With anim cleared, the next updateFish picks a fresh animation. If exlpode is set on a
     * captured fish, it instead takes the catch effect and starts a new icon line.
     */
    public void setAnimNull() {
        anim = null;
    }

    @Override
    public void updateFish() {
        // This runs on every call, including frames where the fish does not move, so the count can
        // pass 80 while the fish is held in place.
        bubbleCount++;
        // This line heads for COINS_BAR_X, whereas ring and polygon captures send the icon to
        // HUD_ICON_X; all three use BAR_Y.
        if (exlpode && captured && anim == null) {
            exlpode = false;
            anim = catcheffect;
            line.init(getFramex(), getFramey(),
                    Constants.COINS_BAR_X,
                    Constants.BAR_Y);
        }
        if (captured) {
            // Once the icon reaches its target, the fish awards Points, counts toward challenge
            // totals when CAPTURE_TYPE asks for it, and leaves the update list. The return stops
            // the rest of the update from acting on the removed fish.
            if (line.isOver()) {
		    				if(FishCanvas.ISPLAYING_CHALLENGE){
		    					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addScore(Points);
		    				}else{
		    					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.addQuickPlayScore(Points);
		    				}
                if (FishEngine.CAPTURE_TYPE == FishEngine.CHALLENGE_CAPTURE_TYPE ) {
                	FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCapturedcount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getCapturedcount() + 1);
                	FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setWizardEnenmyCount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getWizardEnenmyCount()+1);              	
                }
                FishEngine.fishVector.removeElement(this);
                return;
            }else{
            	if(anim!=null){
            		// The icon moves only after the catch effect has finished, matching paintFish,
            		// which draws the icon only from that point.
            		if(anim.isAnimationOver()){
            			line.update(Constants.COIN_UPDATE);
            		}
            	}
            }
            
        }

        // A fish in the mermaid's hand only picks an animation by mirmaidsDirecion; it skips
        // capture, contact and movement.
        if (InMirmaodsHand) {
            if (mirmaidsDirecion) {
                if (anim == null) {
                    anim = new GAnim(FishCanvas.enemyGTantra, 2);
                }
            } else {
                if (anim == null) {
                    anim = new GAnim(FishCanvas.enemyGTantra, 6);
                }
            }
        } else {
            // New animations are built only when anim is null, so a change of direction shows up
            // only after setAnimNull. Sprites 10 and 11 replace 2 and 6 after contact unless
            // mirmaidCollected is set.
            if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {
                if (anim == null) {
                    if ( collided && !mirmaidCollected) {
                        anim = new GAnim(FishCanvas.enemyGTantra, 10);
                    } else {
                        anim = new GAnim(FishCanvas.enemyGTantra, 2);
                    }
                }
            } else {
                if (anim == null) {
                    if (collided && !mirmaidCollected) {
                        anim = new GAnim(FishCanvas.enemyGTantra, 11);
                    } else {
                        anim = new GAnim(FishCanvas.enemyGTantra, 6);
                    }
                }
            }
            if (anim != null) {
                // Keeps frameRect in step with the current frame before any frame position is read
                // below.
                getCollsionRect();
            }
            // with the ring stone collected, fish inside the ring radius are captured
            if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_RING
                    && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected) {
                // Util.isInCircle tests the fish frame rect against a circle of RingRadius around
                // the character, and the capture also needs the character in MOVED state; polygon
                // state plays no part in this mode.
                if (Util.isInCircle(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(),
                        FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y(),
                        Constants.RingRadius, getFramex(), getFramey(), getWidth(), getHeight())
                        && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() == Character.MOVED && !captured) {
                   
                    if (SoundManager.getInstance().isSoundOff() == false) {
                       SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
                    }
                    captured = true;
                    anim = catcheffect;
                    line.init(getFramex(), getFramey(),
                            Constants.HUD_ICON_X,
                            Constants.BAR_Y);
                }
            } else {
                // Once captured, captureRect keeps the last rect so the capture test can't fire again.
                if (!captured) {
                    FishCanvas.enemyGTantra.getCollisionRect(anim.getCurrentFrame(), captureRect, 1);
                }
                // The polygon test uses captureRect at the unmirrored curve position and fires
                // only once the character has closed its polygon.
                if (isInPolygon(curve.getCurrentX() + captureRect[0], curve.getCurrentY() + captureRect[1],
                        captureRect[2], captureRect[3]) && Character.isPolygoneclosed && !captured) {
				   if (SoundManager.getInstance().isSoundOff() == false) {
                        SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
                    }
                    captured = true;
                    anim = catcheffect;
                    line.init(getFramex(), getFramey(),
                            Constants.HUD_ICON_X,
                            Constants.BAR_Y);
                } else if(!Character.isPolygoneclosed){
                	// Contact is checked only while the character is not MOVING, using the
                	// character's rect 0 for its current frame offset from the character's
                	// position.
                	if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState()!=Character.MOVING &&	!Character.isPolygoneclosed){
                		FishCanvas.characterTantra.getCollisionRect(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.currentAnim.getCurrentFrame(), boyCollisionRect, 0);
                        if (Util.isRectCollision(getFramex(), getFramey(),
                                getWidth(), getHeight(), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x() + boyCollisionRect[0],
                                FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y() + boyCollisionRect[1],
                                boyCollisionRect[2], boyCollisionRect[3]) && !collided
                                && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState()!=Character.MOVING) {
                            // The !collided guard above means this game-over sequence runs only
                            // once per fish.
                            collided = true;
                            FishEngine.GameLost=true;
                            
                            // Challenge and quick play each fill their own lose container with the
                            // message and an over id (3 or 1), then realign it and switch to
                            // STATE_GAMEOVER.
                            if(FishCanvas.ISPLAYING_CHALLENGE){
			                    	Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
			                    	((MultilineTextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You were Killed by an Enemy fish");
			                        ((CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(3);
			                        FishCanvas.getInstance(GameActivity.getInstance_2()).engine.SetParametersOfLoseContainer();
			                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
			                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
	                    	}else{
			                    	Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
			                    	((TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 4)).setText(" You were Killed by an Enemy fish");
			                        ((CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 3)).setOverId(1);
			                        FishCanvas.getInstance(GameActivity.getInstance_2()).engine.SetParametersOfLoseContainer();
			                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer());
			                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
                    	}
                    	 
                            // Animation 10 is used when the character is left of the curve x and
                            // 11 otherwise; it replaces anim directly instead of waiting for anim
                            // to be null.
                            if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x() < curve.getCurrentX()) {
                                anim = new GAnim(FishCanvas.enemyGTantra, 10);
                                coll_x = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x() + boyCollisionRect[0] - getFramex();
                                coll_y = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y() + boyCollisionRect[1];
                            } else {
                                anim = new GAnim(FishCanvas.enemyGTantra, 11);
                                coll_x = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x() + boyCollisionRect[0] + getFramex();
                                coll_y = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y() + boyCollisionRect[1];
                            }
                            // The return skips bubbles and the curve step, so the fish stays where
                            // it hit the character.
                            return;
                        }
                	}
					
                    // After the count passes 80 it resets, and a random draw decides whether a
                    // bubble spawns at the frame x and the curve y.
                    if (bubbleCount > 80) {
                        bubbleCount = 0;
                        int slope = curve.getSlope();
                        if (slope >= 90
                                && slope <= 270) {
                            if (Util.getRandomNumber(0, 3) == 2) {
                                FishEngine.BubblesVector.addElement(new Buubles(getFramex(), curve.getCurrentY(), id));
                            }
                        } else {
                            if (Util.getRandomNumber(0, 3) == 2) {
                                FishEngine.BubblesVector.addElement(new Buubles(getFramex(), curve.getCurrentY(), id));
                            }
                        }
                    }
                    // A fish that reaches the end of its path leaves the list without adding any
                    // score.
                    if (curve.isOver()) {
                        FishEngine.fishVector.removeElement(this);
                    } else {
                        // curr_x and curr_y take the point before the step. Drawing therefore lags
                        // the curve by one update, while the frame rect and collision tests use
                        // the stepped position.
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
     * Skipped after capture so frameRect keeps the rect where the fish was caught.
     */
    private void getCollsionRect() {
        if (!captured) {
            FishCanvas.enemyGTantra.getCollisionRect(anim.getCurrentFrame(),
                    frameRect, 0);
        }
    }
}
