/*
 * Win screen built on CustomCanvas: it registers itself as its own listener, draws a centred "You
 * Won" string and reacts only to soft keys 0 and 1. Key 0 resets the engine and moves to the
 * in-game unload state. Key 1 resets it and returns to gameplay. Both keys advance challenge
 * progress when the selected challenge is the highest unlocked one.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.gtantra.GFont;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.util.GameActivity;

public class GameWin extends CustomCanvas implements CustomEventListener {

    public GameWin(GFont gfont, String lsk, String rsk) {
        super(gfont, lsk, rsk);
        // Routes the base canvas's listener callbacks back to this object's listenSoftKeys,
        // listenMenu and itemClicked.
        setListener(this);
    }

    @Override
    protected void paint(Canvas g,Paint paintObject) {
	// Shifting right by one halves each screen dimension, so the text is anchored at the screen
	// centre.
	gfont.drawString(g, "You Won", Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 272, paintObject);
    }

    @Override
    protected void keyPressed(int keyCode) {
	
    }

    @Override
    public void listenMenu(int menuIndex) {
    }

    @Override
    public void listenSoftKeys(int key) {
	switch (key) {
	case 0:
	    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.resetEngine();
	    FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_UNLOAD_IN_GAME);
	    // updateChallange is called only when the selected index equals
	    // GallaryScreen.MAX_UNLOCAKED_CHALLANGES; replaying an earlier challenge makes no progress
	    // call.
	    if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == GallaryScreen.MAX_UNLOCAKED_CHALLANGES) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.updateChallange(GallaryScreen.MAX_UNLOCAKED_CHALLANGES);
	    }
	    break;
	    
	case 1:
	    // This is the same progress check as key 0, but here it runs before the engine reset
	    // instead of after it.
	    if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == GallaryScreen.MAX_UNLOCAKED_CHALLANGES) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.updateChallange(GallaryScreen.MAX_UNLOCAKED_CHALLANGES);
	    }
	    FishCanvas.getInstance(GameActivity.getInstance_2()).engine.resetEngine();
	    FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEPLAY);
	    break;
	}
    }
    @Override
    public void itemClicked(int index) {
	
    }

}
