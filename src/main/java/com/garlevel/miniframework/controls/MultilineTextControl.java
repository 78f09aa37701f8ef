package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;

/**
 * Text word-wrapped to the control's width (given in the .menuex) and broken at '\n', each line
 * centred; its height follows the text, so realign after setText.
 */
public class MultilineTextControl extends TextControl {

	public MultilineTextControl(int id, GFont font, String text) {
		super(id, font, text);
	}

	private String[] lines() {
		// Wraps at the laid-out width, so the line count, and with it the height, follows that
		// width.
		return font.getBoxString(text, width, -1);
	}

	/** Without a fixed width, the widest of the lines broken at '\n' only. */
	@Override
	public int getPreferredWidth() {
		int w = 0;
		// Integer.MAX_VALUE as the width means only '\n' breaks lines.
		for (String line : font == null ? new String[0] : font.getBoxString(text, Integer.MAX_VALUE, -1)) {
			w = Math.max(w, font.getStringWidth(line));
		}
		return w;
	}

	@Override
	public int getPreferredHeight() {
		return font == null ? 0 : lines().length * font.getFontHeight();
	}

	@Override
	public void paintUI(Canvas g, Paint p) {
		// super.paintUI is not called, so TextControl's single-line drawing is skipped. The
		// background is drawn here instead, without the highlight colour.
		drawCentred(g, getBackground());
		if (font != null) {
			font.drawPage(g, lines(), x, y, width, height, 272, p);
		}
	}
}
