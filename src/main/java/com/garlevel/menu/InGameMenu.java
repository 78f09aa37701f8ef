/*
 * Forwards painting and key and pointer events unchanged to the in-game container, which it
 * fetches from the FishCanvas singleton on every call, so it holds no state of its own.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.mermaidtreasure.FishCanvas;
import com.garlevel.util.GameActivity;

public class InGameMenu {
	
	public void paintIngameMenu(Canvas g, Paint paintObject){
		FishCanvas.getInstance(GameActivity.getInstance_2()).getInGameContainer().paintUI(g, paintObject);
	}
	
	public void callKeyPressed(int keyCode, int gameKey) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).getInGameContainer().keyPressed(keyCode, gameKey);
	}
	
	public void callKeyReleased(int keyCode, int gameKey) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).getInGameContainer().keyReleased(keyCode, gameKey);
	}
	
	public void callPointerPressed(int x, int y) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).getInGameContainer().pointerPressed(x, y);
	}
	
	public void callPointerReleased(int x, int y) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).getInGameContainer().pointerReleased(x, y);
	}

	public void callPointerDragged(int x, int y) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).getInGameContainer().pointerDragged(x, y);
	}

}
