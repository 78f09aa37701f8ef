/*
 * One edge of the character's line, running from an initial to a final point. It ages by one tick
 * per update, switches to a blinking style shortly before it expires, then removes itself from the
 * shared Character.vertices list unless the polygon is closed.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

public class Vertices {

	int initial_X, initial_Y;
	int final_X, final_Y;
	int verticecount;
	boolean blink;
	int color = 0xFFFFFFFF;
	int blinkcount;

	public Vertices(int initial_X, int initial_Y, int final_X, int final_Y) {

		this.initial_X = initial_X;
		this.initial_Y = initial_Y;
		this.final_X = final_X;
		this.final_Y = final_Y;

	}

	public int getFinal_X() {
		return final_X;
	}

	public void setInitial_X(int initial_X) {
		this.initial_X = initial_X;
	}

	public void setInitial_Y(int initial_Y) {
		this.initial_Y = initial_Y;
	}

	public int getFinal_Y() {
		return final_Y;
	}

	public void setFinal_X(int final_X) {
		this.final_X = final_X;
	}

	public void setFinal_Y(int final_Y) {
		this.final_Y = final_Y;
	}

	public void paintVertices(Canvas g, Paint paintObject) {


		
		if (!blink) {
			Util.drawLine(g, initial_X, initial_Y, final_X, final_Y,
					paintObject);
		} else {
			paintObject.setColor(color);
			Util.drawDesolvingLine(g, initial_X, initial_Y, final_X, final_Y,
					color, paintObject, blinkcount);
		}

	}

	/**
	 * Removes the elements from index down to 0, working backwards so the lower indices stay
	 * valid; for example, index 2 removes elements 2, 1 and 0.
	 */
	public static void RemoveVertices(int index) {
		for (int i = index; i >= 0; i--) {
			if (!Character.vertices.isEmpty()) {
				Character.vertices.removeElementAt(i);
			}
		}
	}

	/**
	 * Edges do not age while the challenges menu has index 1 selected.
	 */
	public void updateVertices() {
		if (FishCanvas.getInstance(GameActivity.getInstance_2())
				.challengesMenu.getSelectedIndex() != 1) {
			verticecount++;
		}
		// shortly before expiry the line starts blinking through a fixed colour cycle
		if (verticecount > Constants.VERTICES_TIME - 10) {
			blink = true;
			blinkcount++;
			if (blinkcount % 10 == 2) {
				color = -4795652;
			}
			if (blinkcount % 10 == 4) {
				color = -1719881732;
			}
			if (blinkcount % 10 == 6) {
				color = 4033277;
			}
			if (blinkcount % 10 == 8) {
				color = 4033277;
			}

		}
		// When the polygon is closed the edge stays and its counter restarts; blink is never
		// cleared, so a kept edge keeps the dissolving style.
		if (verticecount > Constants.VERTICES_TIME) {
			verticecount = 0;

			if (!Character.isPolygoneclosed) {
				Character.vertices.removeElement(this);
			}
		}

	}

	public void setVerticecount(int verticecount) {
		this.verticecount = verticecount;
	}

}
