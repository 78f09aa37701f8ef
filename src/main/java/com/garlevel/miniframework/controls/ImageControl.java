/*
 * Draws one bitmap centred over the control's background; ToggleIconControl swaps both through
 * getIcon and getBackground.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * An image, or an icon centred on a background; an image button when it fires events.
 */
public class ImageControl extends Control {

	protected Bitmap icon;

	public ImageControl(int id, Bitmap icon) {
		super(id);
		this.icon = icon;
	}

	/**
	 * paintUI reads the icon through here on every paint, so an override changes what is drawn.
	 */
	protected Bitmap getIcon() {
		return icon;
	}

	@Override
	public int getPreferredWidth() {
		// The larger of the base width and the icon: a 48 px icon over a base of 64 gives 64.
		return Math.max(super.getPreferredWidth(), icon == null ? 0 : icon.getWidth());
	}

	@Override
	public int getPreferredHeight() {
		return Math.max(super.getPreferredHeight(), icon == null ? 0 : icon.getHeight());
	}

	@Override
	public void paintUI(Canvas g, Paint p) {
		super.paintUI(g, p);
		drawCentred(g, getIcon());
	}

	@Override
	protected void cleanup() {
		super.cleanup();
		icon = null;
	}
}
