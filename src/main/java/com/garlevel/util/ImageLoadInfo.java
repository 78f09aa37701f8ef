package com.garlevel.util;

import android.graphics.Bitmap;

import com.garlevel.mermaidtreasure.Constants;

/**
 * An image of the game by file name, loaded from the assets through Resources when asked and
 * dropped again by clear. The constructor only records the name: it runs in Constants' static
 * initialiser and reads nothing. Flag bit 1 stretches the image to the screen width and bit 2 to
 * the screen height (3 for the full-screen backgrounds), once Constants.SCREEN_WIDTH/HEIGHT are
 * known.
 */
public class ImageLoadInfo {

	private final String fileName;
	private final byte stretchFlags;
	private Bitmap image;

	public ImageLoadInfo(String fileName, byte stretchFlags) {
		this.fileName = fileName;
		this.stretchFlags = stretchFlags;
	}

	/**
	 * Loads the image unless it is loaded already; a file that cannot be read leaves it null.
	 */
	public void loadImage() {
		// Loads only once. clear must run before the image can be loaded again.
		if (image != null)
			return;
		try {
			Bitmap loaded = Resources.getInstance().getImageFromKey(fileName);
			// The screen size is used only once it is known (above 0), and the file's size until
			// then. With flags 3 on a 480x800 screen, the result is 480x800 whatever the file's
			// size.
			int width = (stretchFlags & 1) != 0 && Constants.SCREEN_WIDTH > 0 ? Constants.SCREEN_WIDTH : loaded.getWidth();
			int height = (stretchFlags & 2) != 0 && Constants.SCREEN_HEIGHT > 0 ? Constants.SCREEN_HEIGHT : loaded.getHeight();
			// With filtering on, the scaled image is smoothed.
			image = Bitmap.createScaledBitmap(loaded, width, height, true);
		} catch (Exception e) {
			// An exception here leaves the image null, so getImage and isNull report it as not
			// loaded.
			e.printStackTrace();
		}
	}

	/**
	 * Drops the reference (here and in Resources) without recycling: containers built from this
	 * image may still draw it.
	 */
	public void clear() {
		image = null;
		// Resources drops its reference too, so the next loadImage asks Resources for the file
		// again.
		Resources.getInstance().removeImage(fileName);
	}

	/**
	 * The image, or null while it is not loaded.
	 */
	public Bitmap getImage() {
		return image;
	}

	public boolean isNull() {
		return image == null;
	}

	/**
	 * Width of the image, 0 while it is not loaded.
	 */
	public int getWidth() {
		return image == null ? 0 : image.getWidth();
	}

	public int getHeight() {
		return image == null ? 0 : image.getHeight();
	}
}
