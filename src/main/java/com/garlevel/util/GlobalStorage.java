package com.garlevel.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Key/value store of the game's saved data. Each value comes back with the type it was added
 * with (byte[], Integer, Boolean or String). The whole map is written to the file FILE_NAME in
 * the app's files folder on every change, and read back by init, so it is there again after the
 * program restarts. init(Context) must run before getInstance (GameActivity.onCreate calls it).
 */
public final class GlobalStorage {

	private static final String FILE_NAME = "globalstorage.dat";

	private static GlobalStorage instance;

	private final File file;
	/**
	 * Written with Java serialization, so only Serializable values can be saved. byte[], Integer,
	 * Boolean and String all are.
	 */
	private HashMap<String, Object> values = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	private GlobalStorage(Context context) {
		file = new File(context.getFilesDir(), FILE_NAME);
		// Without a file, the store starts empty.
		if (file.exists()) {
			try {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
				try {
					values = (HashMap<String, Object>) in.readObject();
				} finally {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens the store of this app and reads what was saved before.
	 */
	public static synchronized void init(Context context) {
		// Each call replaces the instance and reads the file again.
		instance = new GlobalStorage(context);
	}

	public static synchronized GlobalStorage getInstance() {
		return instance;
	}

	/**
	 * The value under key, or null if there is none.
	 */
	public synchronized Object getValue(String key) {
		return values.get(key);
	}

	/**
	 * Adds the value, or replaces the one under the same key, and saves.
	 */
	public synchronized void addValue(String key, Object value) {
		values.put(key, value);
		// The whole map is written again on every change.
		save();
	}

	public synchronized void remove(String key) {
		values.remove(key);
		save();
	}

	private void save() {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			try {
				out.writeObject(values);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
