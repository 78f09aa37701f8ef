/*
 * A rising bubble that removes itself after a fixed number of updates. Owners keep bubbles in a
 * vector and call paintBubble and updateBubble each frame. An even id rises by one speed constant
 * and an odd id by the other.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.GameActivity;

public class Buubles {
	int x, y;
	int id;

	public Buubles(int x, int y, int id) {

		this.x = x;
		this.y = y;
		this.id = id;
		count++;
		anim = new GAnim(FishCanvas.fishGTantra, 28);

	}

	public void paintBubble(Canvas g, Paint paintObject) {
		anim.render(g, x, y, 0, false, paintObject);

	}

	GAnim anim;
	int count;

	int counter = 0;

	public void updateBubble() {
		// STATE_GAMEPLAY means the in-game bubble list; any other state means the win screen list.
		if (counter > 15) {
			counter = 0;
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.getGamestate() == Constants.STATE_GAMEPLAY) {
				FishEngine.BubblesVector.removeElement(this);

			} else {
				FishCanvas.getInstance(GameActivity.getInstance_2()).challengeWin.bubblVector
						.removeElement(this);
			}
		} else if (id % 2 == 0) {
			counter++;
			y -= Constants.BUBBLE_UPDATE_1;
		} else {
			counter++;
			y -= Constants.BUBBLE_UPDATE_2;
		}
	}

}
