package com.garlevel.adapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.gtantra.GFont;
import com.garlevel.mermaidtreasure.Constants;

/**
 * Base of the game's full-screen views: paints the view and then its soft keys, and sends a tap on
 * a shown soft key to the listener and any other tap to pointerPressed. The left key is its label,
 * shown when not empty, at Constants.MENU_LSK_X/Y; the right key is the pause button, drawn as
 * Constants.PAUSE_ICON (its label while that is not loaded) at MENU_RSK_X/Y, shown while
 * setVisibleRsk says so (from the start when its label is not empty).
 */
public abstract class CustomCanvas {

	protected GFont gfont;
	protected CustomEventListener listener;
	private final String lsk, rsk;
	private boolean rskVisible;
	/** where the keys were last drawn */
	private final Rect lskArea = new Rect(), rskArea = new Rect();

	public CustomCanvas(GFont font, String lsk, String rsk) {
		gfont = font;
		this.lsk = lsk;
		this.rsk = rsk;
		// rsk must not be null; an empty label starts the pause key hidden until
		// setVisibleRsk(true).
		rskVisible = rsk.length() > 0;
	}

	public void setListener(CustomEventListener listener) {
		this.listener = listener;
	}

	public void setVisibleRsk(boolean visible) {
		rskVisible = visible;
	}

	protected abstract void paint(Canvas g, Paint paintObject);

	protected abstract void keyPressed(int gameKey);

	public void pointerPressed(int x, int y) {
	}

	/** Paints the view, then the soft keys over it. */
	public void paintUi(Canvas g, Paint paintObject) {
		paint(g, paintObject);
		if (lsk.length() > 0) {
			drawKey(g, paintObject, lsk, null, Constants.MENU_LSK_X, Constants.MENU_LSK_Y, lskArea);
		}
		if (rskVisible) {
			// While the pause icon is not loaded getImage gives null, so drawKey falls back to the
			// rsk label.
			drawKey(g, paintObject, rsk, Constants.PAUSE_ICON.getImage(), Constants.MENU_RSK_X, Constants.MENU_RSK_Y,
					rskArea);
		}
	}

	/** Draws the icon, or else the label, at (x, y) moved back inside the screen. */
	private void drawKey(Canvas g, Paint paintObject, String label, Bitmap icon, int x, int y, Rect area) {
		int w = icon != null ? icon.getWidth() : gfont.getStringWidth(label);
		int h = icon != null ? icon.getHeight() : gfont.getFontHeight();
		// Only the right and bottom edges are clamped; e.g. a 40-wide key asked at x 220 on a
		// 240-wide screen lands at 200.
		x = Math.min(x, Constants.SCREEN_WIDTH - w);
		y = Math.min(y, Constants.SCREEN_HEIGHT - h);
		// The hit area is set only while painting, so before the first paint it is empty and taps
		// go to pointerPressed.
		area.set(x, y, x + w, y + h);
		if (icon != null) {
			g.drawBitmap(icon, x, y, null);
		} else {
			gfont.drawString(g, label, x, y, 0, paintObject);
		}
	}

	/** Soft key taps go to the listener, the right key first; any other tap to pointerPressed. */
	public void handlePointerPressed(int x, int y) {
		// The right key is tested first, so where the two areas overlap the pause key wins;
		// without a listener every tap goes to pointerPressed.
		if (listener != null && rskVisible && rskArea.contains(x, y)) {
			listener.listenSoftKeys(Constants.MENU_RSK_VALUE);
		} else if (listener != null && lsk.length() > 0 && lskArea.contains(x, y)) {
			listener.listenSoftKeys(Constants.MENU_LSK_VALUE);
		} else {
			pointerPressed(x, y);
		}
	}
}
