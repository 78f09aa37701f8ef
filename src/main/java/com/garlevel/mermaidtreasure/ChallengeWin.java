/*
 * Runs the challenge win screen. Touch events and painting are forwarded to the canvas's win
 * container, and the screen keeps its own vector of decorative bubbles. addbubbles fills that
 * vector and ramoveAll empties it. paint draws the container first, then draws and updates each
 * bubble. Outside the gameplay state, each Buubles instance removes itself from bubblVector when
 * its life ends.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

import java.util.Vector;

public class ChallengeWin {

	/**
	 * Raw Vector of Buubles. Buubles.updateBubble removes entries from it while paint loops over
	 * it.
	 */
	Vector bubblVector;

	public ChallengeWin(GFont gfont, String lsk, String rsk) {
		bubblVector = new Vector();
	}

	public void pointePressed(int x, int y) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer()
				.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer()
				.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer()
				.pointerDragged(x, y);
	}

	public void addbubbles() {
		// Adds 50 bubbles at random screen positions. The random id mixes the two rise speeds.
		for (int i = 0; i < 50; i++) {
			bubblVector.addElement(new Buubles(Util.getRandomNumber(0,
					Constants.SCREEN_WIDTH), Util.getRandomNumber(0,
					Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, 2)));
		}
	}

	public void listenMenu(int menuIndex) {

	}

	public void ramoveAll() {
		bubblVector.removeAllElements();
	}

	public void paint(Canvas g, Paint paintObject) {
		FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer()
				.paintUI(g, paintObject);
		// size() is read again on each pass because updateBubble can shrink the vector during the
		// loop.
		for (int i = 0; i < bubblVector.size(); i++) {
			((Buubles) bubblVector.elementAt(i)).paintBubble(g, paintObject);
			((Buubles) bubblVector.elementAt(i)).updateBubble();
		}

	}

}
