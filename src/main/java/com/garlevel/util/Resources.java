package com.garlevel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Images of the game, read from the app's assets by their bare file name ("menu_b0.png" is
 * assets/menu_b0.png). Decoded images are kept by name until ImageLoadInfo.clear drops them.
 * init(Context) must run first (GameActivity.onCreate calls it).
 */
public class Resources {

	private static Resources instance;
	private static Context context;
	private static String resDirectory;

	/**
	 * The synchronized methods make the check and the put one step, so each name is decoded only
	 * once even when several threads ask.
	 */
	private final Hashtable<String, Bitmap> images = new Hashtable<String, Bitmap>();

	/**
	 * Takes the context whose assets hold the images, and picks the resolution set from the
	 * display width: "lres" up to 240 pixels, "mres" up to 480, "hres" above.
	 */
	public static void init(Context ctx) {
		// The application context is kept rather than the given one, so the static field does not
		// hold an activity alive.
		context = ctx.getApplicationContext();
		// The shorter side is used, so portrait and landscape pick the same set.
		int width = Math.min(context.getResources().getDisplayMetrics().widthPixels,
				context.getResources().getDisplayMetrics().heightPixels);
		resDirectory = width <= 240 ? "lres" : width <= 480 ? "mres" : "hres";
	}

	public static synchronized Resources getInstance() {
		if (instance == null) {
			instance = new Resources();
		}
		return instance;
	}

	/**
	 * Name of the resolution set in use: "lres", "mres" or "hres".
	 */
	public static String getResDirectory() {
		return resDirectory;
	}

	/**
	 * The image of that file name, decoded on first use and kept.
	 */
	public synchronized Bitmap getImageFromKey(String fileName) throws IOException {
		Bitmap image = images.get(fileName);
		if (image == null) {
			image = createImage(fileName);
			// A failed decode throws before this put, so no null is ever kept under a name.
			images.put(fileName, image);
		}
		return image;
	}

	/**
	 * Forgets the kept image of that name; the bitmap itself stays valid for whoever holds it.
	 */
	synchronized void removeImage(String fileName) {
		images.remove(fileName);
	}

	/**
	 * Decodes a new image from the assets; a leading "/" (the J2ME form) is ignored.
	 */
	public static Bitmap createImage(String path) throws IOException {
		// Asset paths are relative to assets/ and would not be found with a leading slash.
		InputStream in = context.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
		try {
			Bitmap image = BitmapFactory.decodeStream(in);
			// decodeStream gives null for data it cannot decode; turning that into IOException
			// gives callers one failure path.
			if (image == null) {
				throw new IOException("not an image: " + path);
			}
			return image;
		} finally {
			// Closes the stream whether decoding returns or throws.
			in.close();
		}
	}
}
