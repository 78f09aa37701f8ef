package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A panel frame made of PNG pieces named after the cells 1..9 of a 3x3 grid: 1 is the top-left
 * corner, 2 the top edge, 8 the bottom edge and 9 the bottom-right corner. The other two corners
 * are 1 and 9 mirrored, the edges are stretched between the corners, and the inside is filled with
 * a colour (ARGB; 0 leaves it clear). Any piece may be null.
 */
public class CornersPNGBox {

	private final Bitmap topLeft, top, bottom, bottomRight;
	private final Paint fill = new Paint();

	public CornersPNGBox(Bitmap topLeft, Bitmap top, Bitmap bottom, int fillColour, Bitmap bottomRight) {
		this.topLeft = topLeft;
		this.top = top;
		this.bottom = bottom;
		this.bottomRight = bottomRight;
		fill.setColor(fillColour);
	}

	/** Draws the box over the rectangle (x, y, w, h). */
	public void paint(Canvas g, int x, int y, int w, int h) {
		// Each row is as tall as the taller of its corner and edge, and the fill lies between the
		// two rows.
		int topH = height(topLeft, top), bottomH = height(bottomRight, bottom);
		// Colour 0 is fully transparent, so drawing it is skipped.
		if (fill.getColor() != 0) {
			g.drawRect(x, y + topH, x + w, y + h - bottomH, fill);
		}
		row(g, topLeft, top, true, x, y, w);
		// Placed by its height so the bottom row ends at y + h.
		row(g, bottomRight, bottom, false, x, y + h - bottomH, w);
	}

	private static int height(Bitmap corner, Bitmap edge) {
		return Math.max(corner == null ? 0 : corner.getHeight(), edge == null ? 0 : edge.getHeight());
	}

	/** One row: the edge stretched between the corner (on its own side) and its mirror. */
	private static void row(Canvas g, Bitmap corner, Bitmap edge, boolean cornerLeft, int x, int y, int w) {
		int cw = corner == null ? 0 : corner.getWidth();
		if (edge != null) {
			// Stretched in width only, between the corners; e.g. w 100 with 12-wide corners spans
			// 76 pixels.
			g.drawBitmap(edge, null, new Rect(x + cw, y, x + w - cw, y + edge.getHeight()), null);
		}
		if (corner != null) {
			drawCorner(g, corner, cornerLeft ? x : x + w - cw, y, false);
			// The mirrored copy goes on the other side: top-right from top-left, bottom-left from
			// bottom-right.
			drawCorner(g, corner, cornerLeft ? x + w - cw : x, y, true);
		}
	}

	private static void drawCorner(Canvas g, Bitmap b, int x, int y, boolean mirror) {
		// save and restore keep the translate and scale from reaching later drawing.
		g.save();
		g.translate(x, y);
		if (mirror) {
			// Flipped about the bitmap's vertical middle, so it still covers x to x + width.
			g.scale(-1, 1, b.getWidth() / 2f, 0);
		}
		g.drawBitmap(b, 0, 0, null);
		g.restore();
	}
}
