/*
 * Game-over screen that draws nothing itself: painting and each pointer event are forwarded to a
 * container on the FishCanvas singleton. The game-over container is used when
 * FishCanvas.ISPLAYING_CHALLENGE is set, and the quick-play lose container otherwise. The flag is
 * read on every call, so the screen follows a mode change immediately, and the container for
 * whichever mode is active must exist.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

public class GameOver{
    String text;
    public int padding = Util.getScaleValue(10, Constants.Y_SCALE);
    
    /**
     * The font and soft-key labels are not stored; text stays null until setText is called.
     */
    public GameOver(GFont gfont, String lsk, String rsk) {
		
	
    }
    public void setText(String text){
	this.text = text;
    }
    
    
    protected void paint(Canvas g,Paint paintObject){
	if(FishCanvas.ISPLAYING_CHALLENGE) {
	    FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer().paintUI(g, paintObject);
	}else {
	    
	    FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer().paintUI(g, paintObject);
	}
    
    }
    
    
    public void pointerPressed(int x, int y) {
	if(FishCanvas.ISPLAYING_CHALLENGE) {
	    FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer().pointerPressed(x, y);
	}else {
	    FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer().pointerPressed(x, y);
	}
    }
    
    public void pointerReleased(int x, int y) {
	if(FishCanvas.ISPLAYING_CHALLENGE) {
	    FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer().pointerReleased(x, y);
	}else {
	    FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer().pointerReleased(x, y);
	}
    }
    
    public void pointerDragged(int x, int y) {
	if(FishCanvas.ISPLAYING_CHALLENGE) {
	    FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer().pointerDragged(x, y);
	}else {
	    FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer().pointerDragged(x, y);
	}
    }
    
}
