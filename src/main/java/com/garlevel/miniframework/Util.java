package com.garlevel.miniframework;

import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Vector;

/**
 * Loads menus from .menuex files and looks after the containers built from them.
 */
public class Util {

	/**
	 * Builds a menu from a .menuex file, laid out on the screen and ready to paint. Sizes in the
	 * file are in units of the master size and are scaled to the screen; images and fonts keep
	 * their own size. Images, fonts and PNG boxes are taken from the ResourceManager slots at once.
	 * <p>
	 * A .menuex is UTF-8 text, one control a line; blank lines and lines starting with '#' are
	 * skipped:
	 * <pre>
	 * &lt;type&gt; &lt;id&gt; &lt;parent id&gt; [&lt;key&gt;=&lt;value&gt;]... [| &lt;text&gt;]
	 * </pre>
	 * The first line is the root container (parent -1), which covers the screen; every other parent
	 * is a container on an earlier line, and children are laid out in file order. The text runs from
	 * '|' to the end of the line, with "\n" for a line break. Types and their keys:
	 * <ul>
	 * <li>container: layout=v (column, the default) or h (row); gap and pad, the space between the
	 * children and around them; box=PNG box slot; frame=4 image slots (corner,top,bottom,corner) of
	 * a CornersPNGBox made here.</li>
	 * <li>text (TextControl) and multiline (MultilineTextControl, wrapped at its width w):
	 * font=font slot (default 0).</li>
	 * <li>image (ImageControl): icon=image slot drawn over the background.</li>
	 * <li>toggle (ToggleIconControl): icon and icon2 (shown while selected), dis=background while
	 * disabled.</li>
	 * <li>gradual (GradualUpdate): max=cells, cell and cellOn = image slots of an empty and of a
	 * filled cell; the cells are gap apart.</li>
	 * <li>custom: class=name of a CustomControl subclass, made with its (int id) constructor or
	 * its empty one.</li>
	 * </ul>
	 * Keys of every type: w and h, a fixed size (else the preferred one); img and sel, image slots of
	 * the background and of the background while pressed or focused; ev=event ids fired by a tap,
	 * comma separated (0 = action; a toggle flips first; no ev = no taps).
	 *
	 * @param touch false shows the key focus until the device is touched
	 */
	public static Container loadContainer(byte[] data, int masterWidth, int masterHeight, int screenWidth,
			int screenHeight, boolean touch) throws Exception {
		if (data == null) {
			throw new IOException("no .menuex data");
		}
		// Float scale from master to screen units. For example, master 480x800 on a 720x1600
		// screen gives sx 1.5 and sy 2, so w=100 becomes 150.
		float sx = (float) screenWidth / masterWidth, sy = (float) screenHeight / masterHeight;
		HashMap<Integer, Container> containers = new HashMap<Integer, Container>();
		Container root = null;
		// Lines are split at '\n' only. The trim below also drops the '\r' of CRLF files.
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			String text = "";
			// The first '|' starts the text, so a text may hold '|' but a key value may not.
			int bar = line.indexOf('|');
			if (bar >= 0) {
				// The two characters backslash and 'n' become a real line break.
				text = line.substring(bar + 1).trim().replace("\\n", "\n");
				line = line.substring(0, bar).trim();
			}
			// Fields are type, id and parent id, then key=value pairs. A pair without '=' throws
			// StringIndexOutOfBoundsException, and a repeated key keeps its last value.
			String[] f = line.split("\\s+");
			HashMap<String, String> keys = new HashMap<String, String>();
			for (int i = 3; i < f.length; i++) {
				keys.put(f[i].substring(0, f[i].indexOf('=')), f[i].substring(f[i].indexOf('=') + 1));
			}
			Control c = create(f[0], Integer.parseInt(f[1]), keys, text, sx, sy);
			// A value of 0 means no fixed size. With sx 1.5, w=100 becomes 150.
			c.fixedWidth = Math.round(number(keys, "w", 0) * sx);
			c.fixedHeight = Math.round(number(keys, "h", 0) * sy);
			c.image = image(keys, "img");
			c.selectedImage = image(keys, "sel");
			if (keys.containsKey("ev")) {
				c.events = numbers(keys.get("ev"));
			}
			// Containers are registered so later lines can name them as parent. A later container
			// with the same id replaces the earlier one.
			if (c instanceof Container) {
				containers.put(c.id, (Container) c);
			}
			// The first control line is the root. If it is not a container, the cast throws
			// ClassCastException. Its parent field is never read, and its size is always the
			// screen.
			if (root == null) {
				root = (Container) c;
				root.fixedWidth = screenWidth;
				root.fixedHeight = screenHeight;
				root.touch = touch;
			} else {
				// The parent must be a container on an earlier line, or get returns null and add
				// throws NullPointerException.
				containers.get(Integer.parseInt(f[2])).add(c);
			}
		}
		// With no control lines, root is still null here.
		prepareDisplay(root);
		return root;
	}

	private static Control create(String type, int id, HashMap<String, String> keys, String text, float sx,
			float sy) throws Exception {
		ResourceManager rm = ResourceManager.getInstance();
		if (type.equals("container")) {
			Container c = new Container(id);
			c.horizontal = "h".equals(keys.get("layout"));
			// The gap is scaled along the layout axis: by sx for a row and by sy for a column.
			c.gap = Math.round(number(keys, "gap", 0) * (c.horizontal ? sx : sy));
			// Padding is scaled per axis. With pad=10, sx 1.5 and sy 2, the result is 15 across
			// and 20 down.
			c.paddingX = Math.round(number(keys, "pad", 0) * sx);
			c.paddingY = Math.round(number(keys, "pad", 0) * sy);
			// When both box and frame are given, box wins.
			if (keys.containsKey("box")) {
				c.box = rm.getPNGBoxResource(number(keys, "box", 0));
			} else if (keys.containsKey("frame")) {
				// frame needs at least four numbers, or the array access throws.
				int[] s = numbers(keys.get("frame"));
				c.box = new CornersPNGBox(rm.getImageResource(s[0]), rm.getImageResource(s[1]),
						rm.getImageResource(s[2]), -1, rm.getImageResource(s[3]));
			}
			return c;
		} else if (type.equals("text")) {
			return new TextControl(id, rm.getFontResource(number(keys, "font", 0)), text);
		} else if (type.equals("multiline")) {
			return new MultilineTextControl(id, rm.getFontResource(number(keys, "font", 0)), text);
		} else if (type.equals("image")) {
			return new ImageControl(id, image(keys, "icon"));
		} else if (type.equals("toggle")) {
			return new ToggleIconControl(id, image(keys, "icon"), image(keys, "icon2"), image(keys, "dis"));
		} else if (type.equals("gradual")) {
			// The cells run in a row, so their gap is scaled by sx.
			return new GradualUpdate(id, number(keys, "max", 0), Math.round(number(keys, "gap", 0) * sx),
					image(keys, "cell"), image(keys, "cellOn"));
		} else if (type.equals("custom")) {
			// A missing class key or an unknown name throws here.
			Class<?> custom = Class.forName(keys.get("class"));
			try {
				// The (int id) constructor is tried first. The empty one is used only when it is
				// absent, and the id is then set afterwards.
				return (Control) custom.getConstructor(int.class).newInstance(id);
			} catch (NoSuchMethodException e) {
				Control c = (Control) custom.getConstructor().newInstance();
				c.id = id;
				return c;
			}
		}
		throw new IOException("unknown control type " + type);
	}

	private static int number(HashMap<String, String> keys, String key, int missing) {
		// A missing key gives the default. A value that is not a number throws
		// NumberFormatException.
		return keys.containsKey(key) ? Integer.parseInt(keys.get(key)) : missing;
	}

	private static int[] numbers(String list) {
		// For example, "0,3" gives {0, 3}. Spaces are impossible because the line was already
		// split at whitespace.
		String[] s = list.split(",");
		int[] n = new int[s.length];
		for (int i = 0; i < s.length; i++) {
			n[i] = Integer.parseInt(s[i]);
		}
		return n;
	}

	private static android.graphics.Bitmap image(HashMap<String, String> keys, String key) {
		// The result is null both when the key is absent and when the slot is empty.
		return keys.containsKey(key) ? ResourceManager.getInstance().getImageResource(number(keys, key, 0)) : null;
	}

	/** Searches the whole tree below the container, hidden controls included; null if absent. */
	public static Control findControl(Container container, int id) {
		// Depth-first in child order. With duplicate ids, the first one met wins.
		for (Control c : container.children) {
			if (c.id == id) {
				return c;
			}
			if (c instanceof Container) {
				Control found = findControl((Container) c, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Readies a menu to be shown: no press left, the key focus on its first control, laid out. */
	public static void prepareDisplay(Container container) {
		Vector<Control> tappable = new Vector<Control>();
		container.collectTappable(tappable);
		container.pressed = null;
		container.focus = tappable.isEmpty() ? null : tappable.get(0);
		reallignContainer(container);
	}

	/** Lays the container out again after texts, visibility, sizes or children changed. */
	public static void reallignContainer(Container container) {
		// Sizes are measured before the children are placed.
		container.measure();
		container.place();
	}

	/** The top container of the menu that holds the control. */
	public static Container getRootControl(Control control) {
		// Walks up to the top. The cast throws if the top is not a Container.
		while (control.parent != null) {
			control = control.parent;
		}
		return (Container) control;
	}

	/**
	 * Changes value by percent, as com.garlevel.util.Util does: 200 by 10 gives 220.
	 */
	public static int getScaleValue(int value, int percent) {
		return com.garlevel.util.Util.getScaleValue(value, percent);
	}
}
