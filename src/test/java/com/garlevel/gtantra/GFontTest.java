/*
 * Checks GFont, loaded from the shipped font sheet, under Robolectric with native graphics: how
 * getBoxString wraps by width and line limit, where drawString puts its ink for two anchor values,
 * and how GFactory.drawPage draws a page one character count at a time. Each drawing check renders
 * into a fresh ARGB bitmap and measures the drawn pixels with ink.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GFontTest {

	final GFont font = new GFont(GTantra.getFileByteData("/font.GT", RuntimeEnvironment.getApplication()), "", true);

	/** Bounds of the drawn (non-transparent) pixels. */
	static Rect ink(Bitmap b) {
		// Starts inverted, with left and top at the far edges and right and bottom at -1, so drawn
		// pixels pull the edges in; a blank bitmap leaves it as set.
		Rect r = new Rect(b.getWidth(), b.getHeight(), -1, -1);
		for (int y = 0; y < b.getHeight(); y++)
			for (int x = 0; x < b.getWidth(); x++)
				if (b.getPixel(x, y) != 0)
					r.union(x, y);
		return r;
	}

	@Test
	public void wrapsAtWidthAndNewline() {
		// w is exactly the width of "aaa bbb", so "ccc" cannot join that line; the newline then
		// starts "dd" on its own line, without the space after it, and -1 sets no limit on lines.
		int w = font.getStringWidth("aaa bbb");
		assertArrayEquals(new String[] { "aaa bbb", "ccc", "dd" }, font.getBoxString("aaa bbb ccc\n dd", w, -1));
		// A height of one font line keeps only the first line.
		assertArrayEquals(new String[] { "aaa bbb" }, font.getBoxString("aaa bbb ccc", w, font.getFontHeight()));
	}

	/** 272 centres the text on the point, 0 puts its top-left there. */
	@Test
	public void anchors() {
		Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		font.drawString(new Canvas(b), "Mana", 100, 50, 272, null);
		Rect r = ink(b);
		// A few pixels of slack are allowed around the expected point.
		assertTrue(r.toString(), Math.abs(r.centerX() - 100) <= 2 && Math.abs(r.centerY() - 50) <= 3);
		// Cleared so the second measurement sees only the second drawing.
		b.eraseColor(0);
		font.drawString(new Canvas(b), "Mana", 100, 50, 0, null);
		r = ink(b);
		assertTrue(r.toString(), r.left >= 100 && r.left <= 103 && r.top >= 50 && r.top <= 50 + font.getFontHeight() / 2);
	}

	/** The slow page shows counter characters, on the lines the full page uses, and says when it is done. */
	@Test
	public void slowPage() {
		String[] lines = { "AB", "CD" };
		Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		// With true and a count of 2, only "AB" is drawn, so no ink reaches the second line and
		// false says the page is unfinished; 4 covers all four characters and reaches the second
		// line.
		assertFalse(GFactory.drawPage(font, new Canvas(b), lines, 0, 0, 200, 100, 0, true, 2));
		assertTrue(ink(b).bottom < font.getFontHeight());
		assertTrue(GFactory.drawPage(font, new Canvas(b), lines, 0, 0, 200, 100, 0, true, 4));
		assertTrue(ink(b).bottom >= font.getFontHeight());
		// false draws the whole page at once and reports it done whatever the count.
		assertTrue(GFactory.drawPage(font, new Canvas(b), lines, 0, 0, 200, 100, 0, false, 0));
	}
}
