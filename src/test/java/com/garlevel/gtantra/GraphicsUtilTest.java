/*
 * Checks where GraphicsUtil.drawBitmap puts a 4x4 green square for three anchor values on a 40x40
 * bitmap, and that a null bitmap draws nothing and throws nothing.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsUtilTest {

	/** 80 centres the bitmap, 9 puts its bottom-left on the point, 0 its top-left; null draws nothing. */
	@Test
	public void bitmapAnchors() {
		Bitmap dot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		dot.eraseColor(0xFF00FF00);
		Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		GraphicsUtil.drawBitmap(c, dot, 20, 20, 80);
		GraphicsUtil.drawBitmap(c, dot, 0, 40, 9);
		GraphicsUtil.drawBitmap(c, dot, 36, 0, 0);
		GraphicsUtil.drawBitmap(c, null, 0, 0, 0);
		// Centred on 20,20, the square covers 18 to 21, so 18,18 is green and 17,17 is clear.
		assertEquals(0xFF00FF00, b.getPixel(18, 18));
		assertEquals(0, b.getPixel(17, 17));
		// With its bottom-left on 0,40, the square covers rows 36 to 39.
		assertEquals(0xFF00FF00, b.getPixel(0, 36));
		assertEquals(0xFF00FF00, b.getPixel(36, 0));
		// 0,0 stays clear, so the null draw at that point left nothing.
		assertEquals(0, b.getPixel(0, 0));
	}
}
