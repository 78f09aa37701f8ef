package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;

import java.util.HashMap;

/**
 * Numbered slots of images, fonts and PNG boxes that a .menuex refers to. They are read while
 * Util.loadContainer runs; the containers keep their own references, so the slots may be reused or
 * cleared right after.
 */
public class ResourceManager {

	/**
	 * One set of slots for every menu, created on the first getInstance call.
	 */
	private static ResourceManager instance;

	private final HashMap<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
	private final HashMap<Integer, GFont> fonts = new HashMap<Integer, GFont>();
	private final HashMap<Integer, CornersPNGBox> boxes = new HashMap<Integer, CornersPNGBox>();

	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public void setImageResource(int slot, Bitmap image) {
		// A later put to the same slot replaces the earlier image. A null image makes the slot
		// read as empty.
		images.put(slot, image);
	}

	/** Null for an empty slot. */
	public Bitmap getImageResource(int slot) {
		return images.get(slot);
	}

	public void setFontResource(int slot, GFont font) {
		fonts.put(slot, font);
	}

	/**
	 * Package-private, so only code in this package reads fonts and boxes. Returns null for an
	 * empty slot.
	 */
	GFont getFontResource(int slot) {
		return fonts.get(slot);
	}

	public void setPNGBoxResource(int slot, CornersPNGBox box) {
		boxes.put(slot, box);
	}

	CornersPNGBox getPNGBoxResource(int slot) {
		return boxes.get(slot);
	}

	/** Empties every slot. The bitmaps are shared with the game, so they are not recycled. */
	public void clear() {
		images.clear();
		fonts.clear();
		boxes.clear();
	}
}
