package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

/**
 * One line of text centred on its background; a text button when it fires events. Its size follows
 * the text, so realign after setText.
 */
public class TextControl extends Control {

	protected GFont font;
	protected String text;

	public TextControl(int id, GFont font, String text) {
		super(id);
		this.font = font;
		this.text = text;
	}

	public void setText(String text) {
		// Sizes are not recomputed here. Call Util.reallignContainer afterwards.
		this.text = text;
	}

	@Override
	public int getPreferredWidth() {
		// Takes the larger of the background and the text width.
		return Math.max(super.getPreferredWidth(), font == null ? 0 : font.getStringWidth(text));
	}

	@Override
	public int getPreferredHeight() {
		return Math.max(super.getPreferredHeight(), font == null ? 0 : font.getFontHeight());
	}

	/** The text is drawn in the font's highlight colour while the control is highlighted. */
	@Override
	public void paintUI(Canvas g, Paint p) {
		super.paintUI(g, p);
		if (font != null) {
			// Colour 1 while highlighted. It is set back to 0 afterwards because the GFont may be
			// drawing other controls too.
			font.setColor(isHighlighted() ? 1 : 0);
			font.drawString(g, text, x + (width >> 1), y + (height >> 1), 272, p);
			font.setColor(0);
		}
	}

	@Override
	protected void cleanup() {
		super.cleanup();
		font = null;
	}
}
