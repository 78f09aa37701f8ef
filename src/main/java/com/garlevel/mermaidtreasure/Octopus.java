/*
 * Drives one octopus enemy that swims along Bezier curves toward the character and is either
 * captured, with a fly-off to the HUD, or ends the game when it touches the character. updateEnemy
 * runs each frame: it refreshes the capture rect, then either advances the captured sequence or
 * tests for capture, then touch, then moves. paintEnemy draws from the same captured, anim and
 * line state, so the two must see consistent values. Capture feeds the engine's counters and
 * removes this object from the shared FishEngine.OctopusVector; capture also reads the static
 * Character.isPolygoneclosed flag.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.ads.Analytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.BezierCurveVariable;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import com.garlevel.util.Utility;

public class Octopus {
    /**
     * Active path; updateEnemy replaces it with a new random curve whenever it finishes.
     */
    BezierCurveVariable curve;
    /**
     * Current animation: it starts as animation 8, becomes catcheffect on capture, and is null
     * after setAnimNull, in which case paintEnemy draws nothing.
     */
    GAnim anim;
    /**
     * Capture box from collision rect 0 of the current frame, as [x offset, y offset, width,
     * height] relative to current_X/current_Y.
     */
    int[] frameRect;
    int width, height;
    /**
     * touchRect is collision rect 1 of this frame; boyCollisionRect is the character's current
     * collision rect, in the same layout.
     */
    int[] touchRect, boyCollisionRect;
    /**
     * Moves the captured icon from the capture point toward a HUD position.
     */
    LineWalker line;
    /**
     * Set from outside; it only acts when the octopus is captured and anim is null, and it then
     * restarts the fly-off toward the coins bar.
     */
    public boolean explode;
    GAnim catcheffect;
    /**
     * When IsInMirmaidSHand is true, updateEnemy skips the capture, touch and movement steps;
     * captured switches on the fly-off sequence and stops all movement.
     */
    boolean IsInMirmaidSHand, captured;
    /**
     * Screen position, copied from the curve after each curve step.
     */
    int current_X, current_Y;
    public int getCurrent_X() {
        return current_X;
    }

    public int getCurrent_Y() {
        return current_Y;
    }

    /**
     * Leaves paintEnemy drawing nothing; while captured, this is also what lets the explode branch
     * in updateEnemy reinstall catcheffect.
     */
    public void setAnimNull(){
    	anim = null;
    }
    
 
    public void setCurrent_X(int current_X) {
        this.current_X = current_X;
    }

    public void setCurrent_Y(int current_Y) {
        this.current_Y = current_Y;
    }

    public static int Points = 500;

    /**
     * The four points are the start, the two control points and the end of the first curve.
     */
    public Octopus(int initial_x, int initial_y,
            int mid1_x, int mid1_y, int mid2_x, int mid2_y, int final_x,
            int final_y) {
        this.curve = new BezierCurveVariable(initial_x, initial_y, mid1_x,
                mid1_y, mid2_x, mid2_y, final_x, final_y,
                Constants.FISH_UPDATE_SPEED);
         // GameMode is static, so this switches every BezierCurveVariable to fast mode, not only
         // this one.
         BezierCurveVariable.GameMode = Constants.MODE_FAST;
        
        anim = new GAnim(FishCanvas.fishGTantra,
                          8);
        frameRect = new int[4];
        touchRect = new int[4];
        boyCollisionRect = new int[4];
        line = new LineWalker();
         catcheffect = new GAnim(FishCanvas.fishGTantra, 37);
        // Seeds the position from the curve's start so the first paint and collision tests have
        // real coordinates.
        current_X = curve.getCurrentX();
        current_Y = curve.getCurrentY();

    }

    /**
     * Copies collision rect 0 of the current frame into frameRect; once captured it is left alone,
     * so getFrameX/Y still report the capture point.
     */
    private void getCollsionRect() {
        if (!captured){
            FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), frameRect,
                0 ) ;
        }
    }
    boolean collided;
    int collisionCnt;
    int blibkcount;

    /**
     * Not captured: the animation renders with a true fifth argument. Captured: the catch
     * animation renders with false until it ends, then the octopus icon is drawn at the line's
     * point until the line finishes.
     */
    public void paintEnemy(Canvas g, Paint paintObject) {
        paintObject.setColor(Color.RED);
        if (anim != null) {
            if (captured) {

                if (anim.isAnimationOver()){
                if (!line.isOver()) {
                    FishCanvas.fishGTantra.DrawFrame(g, Constants.OCTOPUS_ICON, line.getX(), line.getY(), 0);
                }

            } else {
                anim.render(g, current_X, current_Y, 0, false, paintObject);
            }
            }else {
            anim.render(g, current_X, current_Y, 0, true, paintObject);
        }
    }
    }

   
    /**
     * Width and height stay 0 until getCollsionRect has filled frameRect.
     */
    public int getWidth() {
        return frameRect[2];
    }

    public int getHeight() {
        return frameRect[3];
    }

    /**
     * Screen X of the capture box, which is the position plus the rect's x offset.
     */
    public int getFrameX() {
        return current_X + frameRect[0];
    }

    public int getFrameY() {
        return current_Y + frameRect[1];
    }
     /**
      * Inclusive distance test: for centre (0,0) and point (3,4) the squared sum is 25, and a root
      * of 5 counts as inside for radius 5.
      */
     public boolean isInCircle(int acen_x, int acen_y, int radius, int ex, int ey)
    {
        int dist= Utility.sqrt((acen_x-ex)*(acen_x-ex)+(acen_y-ey)*(acen_y-ey));
        if(dist<=radius){
            return true;
        }
        return false;
    }


    /**
     * Per-frame logic: the captured branch always returns early, so a captured octopus never
     * reaches the capture, touch or movement code below.
     */
    public void updateEnemy() {
      // Refreshes frameRect from the current frame before it is read by getFrameX, getWidth and the
      // polygon test below; skipped once captured so the rect stays where the capture happened.
      getCollsionRect();
              // Only an exploded, captured octopus with no animation is handled here: it gets
              // catcheffect back and a new line from the capture box to COINS_BAR_X.
              if(explode){
                  if(captured){
              if(anim==null)
              {
                  explode = false;
                  anim = catcheffect;
                  anim = catcheffect;
                  line.init(getFrameX(),  getFrameY(), Constants.COINS_BAR_X, Constants.BAR_Y);
              }
                  }
        }
        // While the line is unfinished and anim is set, the engine TYPE picks the path; a null
        // anim makes this frame do nothing.
        if (captured) {
            if (!line.isOver()){
                if(anim!=null){

                    // Outside WIN_OCTOPUS mode, the octopus is counted and removed as soon as the
                    // catch animation ends, with no fly-off.
                    if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.TYPE != Constants.WIN_OCTOPUS){
           
                    
                     if(anim.isAnimationOver()){
                        FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCapturedcount(
                                FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getCapturedcount()+1);
                        
                         // In challenge capture mode the same capture also counts toward the
                         // enemy-capture total.
                         if (FishEngine.CAPTURE_TYPE == FishEngine.CHALLENGE_CAPTURE_TYPE){
           FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setEnemycapturedcount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getEnemycapturedcount()+1);
                                  }
                FishEngine.OctopusVector.removeElement(this);
            }
                    }else{
                        // In WIN_OCTOPUS mode the icon flies only after the catch animation has
                        // ended; the count happens in the else branch below, once the line is
                        // over.
                        if(anim.isAnimationOver()){
                        line.update(Constants.COIN_UPDATE);
                        }
                    }

                }
            }
            else{
                // The fly-off has finished, so the capture is counted here and the octopus is
                // dropped from the shared list.
                FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setCapturedcount(
                                FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getCapturedcount()+1);
                 if (FishEngine.CAPTURE_TYPE == FishEngine.CHALLENGE_CAPTURE_TYPE){
                       FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setEnemycapturedcount(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getEnemycapturedcount()+1);
                        }
                 FishEngine.OctopusVector.removeElement(this);
            }
            return;
        }


        // The three tests below run in priority order: polygon capture, then ring capture, then
        // touching the character.
        if (!IsInMirmaidSHand) {

            
            // Capture by the closed polygon: the frame rect from frameRect is tested against the
            // character's vertices.
            if (isInPolygon(current_X + frameRect[0], current_Y + frameRect[1], getWidth(), getHeight()) && Character.isPolygoneclosed && !captured) {

                FishCanvas.getInstance(GameActivity.getInstance_2()).engine.OctopusGenerateCount = 0;
                if (!SoundManager.getInstance().isSoundOff()) {
                    SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
                }


                // Setting captured here stops all further capture tests; the line starts at the
                // capture box and heads to HUD_ICON_X.
                captured = true;
                anim= catcheffect;
                line.init(getFrameX(), getFrameY(), Constants.HUD_ICON_X, Constants.BAR_Y);


            } else if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.getStone_id() == Constants.STONE_RING && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected && !captured && isInCircle(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(),FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y(),Constants.RingRadius,curve.getCurrentX(),curve.getCurrentY()) && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() == Character.MOVED) {



                // Ring capture: the ring stone is collected, the character is in state MOVED, and
                // the curve point lies within RingRadius of the character's position.
                if (!SoundManager.getInstance().isSoundOff()) {
                    SoundManager.getInstance().playSound(SoundManager.SOUND_FISH_DIED);
                }
                captured = true;
                anim= catcheffect;
                FishCanvas.getInstance(GameActivity.getInstance_2()).engine.OctopusGenerateCount = 0;
                line.init(getFrameX(), getFrameY(), Constants.HUD_ICON_X, Constants.BAR_Y);



            } else if (!Character.isPolygoneclosed || FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() != Character.MOVED) {
                // Touch only counts while the character is not MOVING and no polygon is closed;
                // otherwise the octopus just keeps moving.
                if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() != Character.MOVING && !Character.isPolygoneclosed) {
                // The character's rect comes from its current animation frame and is offset by its
                // position below.
                FishCanvas.characterTantra.getCollisionRect(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.currentAnim.getCurrentFrame(), boyCollisionRect, 0);
                // Collision rect index 1 of the frame is used for touching the character, while
                // index 0 in frameRect is used for capture.
                FishCanvas.fishGTantra.getCollisionRect(anim.getCurrentFrame(), touchRect, 1);
                // Both boxes are turned into screen coordinates before the overlap test; any
                // overlap loses the game.
                if(Util.isRectCollision(current_X + touchRect[0], current_Y + touchRect[1], touchRect[2], touchRect[3], FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x() + boyCollisionRect[0],
                        FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y() + boyCollisionRect[1], boyCollisionRect[2], boyCollisionRect[3])) {

                    // In challenge play, control 10 of the game-over container gets the message
                    // and control 3 gets over id 1, and the method returns at once.
                    if(FishCanvas.ISPLAYING_CHALLENGE){
                     Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
                     ((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(),10)).setText(" You were caught by an Octopus");
                    ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(1);
                    com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
                FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
                  
                    return;
                }else {
                        // In quick play the lose container is filled instead; with no return here,
                        // the movement code below still runs this frame.
                        Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
                        ((TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 4)).setText(" You were caught by an Octopus");
                        ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 3)).setOverId(1);
                        FishCanvas.getInstance(GameActivity.getInstance_2()).engine.SetParametersOfLoseContainer();
                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer());
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
                    }
                }
                }

            // Chase the character; when the current curve ends, start a new random one towards it
            if (!curve.isOver()) {
                
                // Steers toward the middle of the character's frame, for example 30 pixels above
                // its y for a frame 60 high, since >> 1 halves the height.
                curve.addPoint(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y() -
                        (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.currentAnim.getCurrentFrameHeight() >> 1));
               
                // The position is read only after update, so it reflects this frame's step.
                curve.update();
                current_X = curve.getCurrentX();
                current_Y = curve.getCurrentY();
            } else {
              
             // When the path ends, a new one starts at the current position, uses two random
             // on-screen control points and ends at the character; the position itself does not
             // change until the next frame.
             curve=   new BezierCurveVariable(current_X, current_Y,
                Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
                     Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
                     FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y(),
                Constants.FISH_UPDATE_SPEED);
            }
            }
        }
    }
     
   // Ray-casting test of each rectangle corner against the character's polygon
   public boolean isInPolygon(int rect_x1, int rect_y1, int rect_w, int rect_h) {
        // Each flag flips on every edge crossing, so an odd count of crossings leaves that corner
        // marked as inside.
        boolean topLeftInside = false;
        boolean topRightInside = false;
        boolean bottomLeftInside = false;
        boolean bottomRightInside = false;

        // Corner 1 is top-left, corner 2 top-right, corner 3 bottom-left and corner 4
        // bottom-right.
        int rect_x2 = rect_x1 + rect_w;
        int rect_y2 = rect_y1;
        int rect_x3 = rect_x1;
        int rect_y3 = rect_y1 + rect_h;
        int rect_x4 = rect_x1 + rect_w;
        int rect_y4 = rect_y1 + rect_h;
        // Starting j at the last vertex makes the first edge run from the last vertex to the
        // first, which closes the polygon.
        int j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size() - 1;
        for (int i = 0; i < FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size(); j = i++) {

            int vx_i = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_X;
            int vx_j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_X;
            int vy_i = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_Y;
            int vy_j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_Y;
            // An edge counts when it straddles the corner's row and its crossing x lies right of
            // the corner. For edge (10,0)-(10,20) and corner (5,10), the crossing x is 10 and 5 <
            // 10, so the flag flips. A straddling edge has vy_i != vy_j, so the short-circuit &&
            // keeps the division from dividing by zero.
            if ((vy_i > rect_y1) != (vy_j > rect_y1) && rect_x1 < (vx_j - vx_i) * (rect_y1 - vy_i) / (vy_j - vy_i) + vx_i) {
                if (topLeftInside) {
                    topLeftInside = false;
                } else {
                    topLeftInside = true;
                }
            }
        }
        // The same test for the top-right corner.
        j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size() - 1; //To check rectangle corners;
        for (int i = 0; i < FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size(); j = i++) {

            int vx_i = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_X;
            int vx_j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_X;
            int vy_i = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_Y;
            int vy_j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_Y;
            if ((vy_i > rect_y2) != (vy_j > rect_y2) && rect_x2 < (vx_j - vx_i) * (rect_y2 - vy_i) / (vy_j - vy_i) + vx_i) {
                if (topRightInside) {
                    topRightInside = false;
                } else {
                    topRightInside = true;
                }
            }
        }
        // The same test for the bottom-left corner.
        j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size() - 1; //To check rectangle corners;
        for (int i = 0; i < FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size(); j = i++) {

            int vx_i = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_X;
            int vx_j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_X;
            int vy_i = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_Y;
            int vy_j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_Y;
            if ((vy_i > rect_y3) != (vy_j > rect_y3) && rect_x3 < (vx_j - vx_i) * (rect_y3 - vy_i) / (vy_j - vy_i) + vx_i) {
                if (bottomLeftInside) {
                    bottomLeftInside = false;
                } else {
                    bottomLeftInside = true;
                }
            }
        }
        // The same test for the bottom-right corner.
        j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size() - 1; //To check rectangle corners;
        for (int i = 0; i < FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size(); j = i++) {

            int vx_i = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_X;
            int vx_j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_X;
            int vy_i = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_Y;
            int vy_j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_Y;
            if ((vy_i > rect_y4) != (vy_j > rect_y4) && rect_x4 < (vx_j - vx_i) * (rect_y4 - vy_i) / (vy_j - vy_i) + vx_i) {
                if (bottomRightInside) {
                    bottomRightInside = false;
                } else {
                    bottomRightInside = true;
                }
            }
        }
        // Any corner inside is enough; with no vertices no loop runs and the result is false.
        return topLeftInside || topRightInside || bottomLeftInside || bottomRightInside;
    }

}
