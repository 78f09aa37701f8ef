package com.garlevel.gtantra;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Game text drawn with a TrueType font given as bytes, white (or yellow when highlighted) with a
 * dark outline so it reads over any background.
 * <p>
 * Anchors are bits: 16 centres the text on x and 256 centres it on y; without them the point is
 * the top-left (so 272 is the centre, and 0 and 5 are the top-left). A page is wrapped at its
 * width and at '\n'; with 16 each line is centred in the width, with 256 the block is centred in
 * the height.
 */
public class GFont {

	/**
	 * Anchor bits; other bits are ignored, so 5 acts as top-left.
	 */
	private static final int HCENTER = 16;
	private static final int VCENTER = 256;

	/** text size in pixels on the 240x320 layout */
	private static final float SIZE = 14;
	private static final float OUTLINE = 3;
	/**
	 * Indexed by setColor; only 0 and 1 exist.
	 */
	private static final int[] COLOURS = { 0xFFFFFFFF, 0xFFFFDD33 };
	private static final int OUTLINE_COLOUR = 0xFF101830;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect bounds = new Rect();
	private int colour = COLOURS[0];

	/**
	 * Loads the typeface from the font file's bytes; without bytes the default typeface is used.
	 * The character order and flag of the original glyph sheets are not needed for a TrueType
	 * font.
	 */
	public GFont(byte[] gt, String charOrder, boolean flag) {
		Typeface face = Typeface.DEFAULT;
		if (gt != null) {
			try {
				// Typeface is built here from a file path, so the bytes go through a temp file; on
				// an IOException the default typeface stays.
				File file = File.createTempFile("gfont", ".ttf");
				FileOutputStream out = new FileOutputStream(file);
				out.write(gt);
				out.close();
				face = Typeface.createFromFile(file);
				file.delete();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		paint.setTypeface(face);
		paint.setTextSize(SIZE);
		// The stroke width only matters for the STROKE pass in drawLine; widths and heights add
		// OUTLINE to make room for it.
		paint.setStrokeWidth(OUTLINE);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	/** 0 is the normal colour, 1 the highlighted one. */
	public void setColor(int paletteIndex) {
		// Any index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
		colour = COLOURS[paletteIndex];
	}

	/** Draws one line; the Paint is not used. */
	public void drawString(Canvas g, String s, int x, int y, int anchor, Paint p) {
		if ((anchor & HCENTER) != 0)
			x -= getStringWidth(s) >> 1;
		if ((anchor & VCENTER) != 0)
			y -= getFontHeight() >> 1;
		drawLine(g, s, x, y);
	}

	/** Wraps text to width w and draws it in the box (x, y, w, h). */
	public void drawPage(Canvas g, String text, int x, int y, int w, int h, int anchor, Paint p) {
		drawPage(g, getBoxString(text, w, -1), x, y, w, h, anchor, p);
	}

	/** Draws lines already wrapped in the box (x, y, w, h). */
	public void drawPage(Canvas g, String[] lines, int x, int y, int w, int h, int anchor, Paint p) {
		drawLines(g, lines, x, y, w, h, anchor, Integer.MAX_VALUE);
	}

	/**
	 * Draws the first chars characters of the lines, each line where the whole page would put it.
	 */
	void drawLines(Canvas g, String[] lines, int x, int y, int w, int h, int anchor, int chars) {
		if ((anchor & VCENTER) != 0)
			y += (h - lines.length * getFontHeight()) >> 1;
		for (int i = 0; i < lines.length && chars > 0; i++) {
			int lineX = x;
			if ((anchor & HCENTER) != 0)
				lineX += (w - getStringWidth(lines[i])) >> 1;
			drawLine(g, lines[i].substring(0, Math.min(chars, lines[i].length())), lineX, y);
			// Line breaks are not counted, matching the total in GFactory.drawPage; once chars is
			// spent the remaining lines are not drawn.
			chars -= lines[i].length();
			y += getFontHeight();
		}
	}

	/** Outline first, then the fill, with the top-left of the text at (x, y). */
	private void drawLine(Canvas g, String s, int x, int y) {
		// ascent is negative, so this puts the top of the text half an outline below y, keeping
		// the stroke inside the height getFontHeight gives.
		float baseX = x + OUTLINE / 2, baseY = y + OUTLINE / 2 - paint.ascent();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(OUTLINE_COLOUR);
		// The fill goes over the stroke and covers its inner half, leaving the outline outside the
		// glyphs.
		g.drawText(s, baseX, baseY, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(colour);
		g.drawText(s, baseX, baseY, paint);
	}

	/**
	 * Word-wraps text into lines no wider than width, breaking at '\n' too. A limit of 0 or more
	 * is the most height in pixels the lines may take (at least one line is kept); -1 is no limit.
	 */
	public String[] getBoxString(String text, int width, int limit) {
		ArrayList<String> lines = new ArrayList<String>();
		// split drops trailing empty strings, so trailing line breaks vanish, while blank lines
		// inside the text give empty lines.
		for (String para : text.split("\n")) {
			String line = "";
			for (String word : para.trim().split(" +")) {
				String next = line.length() == 0 ? word : line + " " + word;
				// A word wider than width is kept whole on its own line, never broken.
				if (line.length() > 0 && getStringWidth(next) > width) {
					lines.add(line);
					line = word;
				} else
					line = next;
			}
			lines.add(line);
		}
		int count = lines.size();
		if (limit >= 0)
			count = Math.max(1, Math.min(count, limit / getFontHeight()));
		return lines.subList(0, count).toArray(new String[count]);
	}

	/** Height of a line of text, outline included. */
	public int getFontHeight() {
		return (int) Math.ceil(paint.descent() - paint.ascent() + OUTLINE);
	}

	public int getStringWidth(String s) {
		return (int) Math.ceil(paint.measureText(s) + OUTLINE);
	}

	/** Height of a one-line string: a line of text. */
	public int getStringHeight(String s) {
		return getFontHeight();
	}

	/** Tallest glyph among the characters of s. */
	public int getMaxCharHeight(String s) {
		int max = 0;
		for (int i = 0; i < s.length(); i++)
			max = Math.max(max, getCharHeight(s.charAt(i)));
		return max;
	}

	public int getCharHeight(char c) {
		paint.getTextBounds(String.valueOf(c), 0, 1, bounds);
		return bounds.height() + (int) OUTLINE;
	}
}
