package com.garlevel.gtantra;

import android.graphics.Canvas;

/**
 * Page drawing that can reveal the text a few characters at a time.
 */
public class GFactory {

	/**
	 * Draws the page lines in the box (x, y, w, h). When goSlow only the first counter characters
	 * show; returns true once the whole page is shown, so always when not goSlow.
	 */
	public static boolean drawPage(GFont f, Canvas g, String[] lines, int x, int y, int w, int h, int anchor,
			boolean goSlow, int counter) {
		f.drawLines(g, lines, x, y, w, h, anchor, goSlow ? counter : Integer.MAX_VALUE);
		int total = 0;
		for (String line : lines)
			total += line.length();
		// Lines are counted without breaks, as drawLines counts them; an empty page is complete
		// even at counter 0.
		return !goSlow || counter >= total;
	}
}
