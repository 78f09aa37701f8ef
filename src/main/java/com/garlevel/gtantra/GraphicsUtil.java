package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Shape and bitmap drawing in the Paint's colour. Shapes set the Paint style themselves, since one
 * Paint is shared between fills and outlines.
 * <p>
 * Bitmap anchors are bits: 8 BOTTOM, 16 HCENTER, 64 VCENTER; without them the point is the
 * top-left (so 0 and 5 are top-left, 9 is left-bottom and 80 is the centre).
 */
public class GraphicsUtil {

	private static final int BOTTOM = 8;
	private static final int HCENTER = 16;
	private static final int VCENTER = 64;

	/** corner radius of the round rects */
	private static final float ROUND = 8;

	public static void fillRect(float x, float y, float w, float h, Canvas g, Paint p) {
		// Set on every call because the Paint is shared; otherwise the last shape's style would
		// carry over.
		p.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x + w, y + h, p);
	}

	public static void drawRect(float x, float y, float w, float h, Canvas g, Paint p) {
		p.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x + w, y + h, p);
	}

	public static void fillRoundRect(float x, float y, float w, float h, Canvas g, Paint p) {
		p.setStyle(Paint.Style.FILL);
		// The same radius is used on both axes.
		g.drawRoundRect(x, y, x + w, y + h, ROUND, ROUND, p);
	}

	public static void drawRoundRect(float x, float y, float w, float h, Canvas g, Paint p) {
		p.setStyle(Paint.Style.STROKE);
		g.drawRoundRect(x, y, x + w, y + h, ROUND, ROUND, p);
	}

	/** Draws the bitmap opaque at the anchored point; a null bitmap is skipped. */
	public static void drawBitmap(Canvas g, Bitmap b, float x, float y, int anchor) {
		drawBitmap(g, b, x, y, anchor, null);
	}

	/** Same, with the Paint's alpha. */
	public static void drawBitmap(Canvas g, Bitmap b, float x, float y, int anchor, Paint p) {
		if (b == null)
			return;
		if ((anchor & HCENTER) != 0)
			x -= b.getWidth() / 2f;
		// VCENTER wins when both it and BOTTOM are set.
		if ((anchor & VCENTER) != 0)
			y -= b.getHeight() / 2f;
		else if ((anchor & BOTTOM) != 0)
			y -= b.getHeight();
		// A null Paint draws at full alpha.
		g.drawBitmap(b, x, y, p);
	}

	public static void fillTriangle(Canvas g, Paint p, int x1, int y1, int x2, int y2, int x3, int y3) {
		// The path closes back to the first point, and the triangle fills the same in either
		// winding order.
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		p.setStyle(Paint.Style.FILL);
		g.drawPath(path, p);
	}
}
