package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.garlevel.mermaidtreasure.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadInfoTest {

	/**
	 * Every image Constants names loads from the assets (createImage also takes the J2ME "/" form),
	 * flag 3 fills the screen, and clear drops the image without recycling it.
	 */
	@Test
	public void loadsEveryImageOfConstants() throws Exception {
		Resources.init(RuntimeEnvironment.getApplication());
		// The screen size is set before loading because flag-3 images scale to it, for example 320
		// by 470.
		Constants.SCREEN_WIDTH = 320;
		Constants.SCREEN_HEIGHT = 470;
		for (Field f : Constants.class.getFields()) {
			if (f.getType() == ImageLoadInfo.class) {
				ImageLoadInfo info = (ImageLoadInfo) f.get(null);
				info.loadImage();
				assertFalse(f.getName(), info.isNull());
				assertTrue(f.getName(), info.getWidth() > 0 && info.getHeight() > 0);
			}
		}
		assertEquals(320, Constants.MENU_BG_IMAGE.getWidth());
		assertEquals(470, Constants.INGAME_BG.getHeight());
		// END_IMAGE is not a flag-3 image, so it keeps its own width of 200.
		assertEquals(200, Constants.END_IMAGE.getWidth());
		// A leading "/" in the path is accepted.
		assertEquals(120, Resources.createImage("/appon_logo.png").getWidth());

		// A reference is kept to check that clear drops the image without recycling the bitmap.
		Bitmap held = Constants.MENU_0.getImage();
		Constants.MENU_0.clear();
		assertTrue(Constants.MENU_0.isNull());
		assertEquals(0, Constants.MENU_0.getHeight());
		assertFalse(held.isRecycled());
		// leave the shared statics as the game finds them at boot
		for (Field f : Constants.class.getFields()) {
			if (f.getType() == ImageLoadInfo.class) {
				((ImageLoadInfo) f.get(null)).clear();
			}
		}
		// Reset the size to 0, as at boot.
		Constants.SCREEN_WIDTH = Constants.SCREEN_HEIGHT = 0;
	}
}
