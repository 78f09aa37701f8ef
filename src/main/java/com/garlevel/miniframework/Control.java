package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base of every control: the id given in the .menuex, the box on screen that the layout of its
 * container gives it, a background image (another one while pressed or focused), and the event
 * ids that a tap on it fires. A control without event ids takes no taps.
 */
public class Control {

	int id;
	Container parent;
	/** position on screen and size, set by the layout */
	protected int x, y, width, height;
	/** size fixed by the .menuex, in screen pixels; 0 takes the preferred size */
	int fixedWidth, fixedHeight;
	boolean visible = true;
	/**
	 * Empty by default, so a plain control takes no taps.
	 */
	int[] events = new int[0];
	protected Bitmap image, selectedImage;

	public Control() {
	}

	public Control(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** Hidden controls are not laid out, painted or tapped; realign the container afterwards. */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** The size of the background image. */
	public int getPreferredWidth() {
		return image == null ? 0 : image.getWidth();
	}

	public int getPreferredHeight() {
		return image == null ? 0 : image.getHeight();
	}

	/** Takes the fixed size, else the preferred one; the width first, as a height may need it. */
	void measure() {
		width = fixedWidth > 0 ? fixedWidth : getPreferredWidth();
		height = fixedHeight > 0 ? fixedHeight : getPreferredHeight();
	}

	boolean contains(int px, int py) {
		// Right and bottom edges are exclusive, so a 0-sized control contains no point.
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	/** True while pressed, or while it has the key focus on a menu that is used with keys. */
	protected boolean isHighlighted() {
		Container root = Util.getRootControl(this);
		// Focus shows only on a menu used with keys: not when the load was by touch or on a touch
		// device.
		return root.pressed == this || (root.focus == this && !root.touch && !Settings.TOUCH_DEVICE);
	}

	protected Bitmap getBackground() {
		return selectedImage != null && isHighlighted() ? selectedImage : image;
	}

	/** Paints the control at its place on screen. */
	public void paintUI(Canvas g, Paint p) {
		drawCentred(g, getBackground());
	}

	protected void drawCentred(Canvas g, Bitmap b) {
		if (b != null) {
			g.drawBitmap(b, x + ((width - b.getWidth()) >> 1), y + ((height - b.getHeight()) >> 1), null);
		}
	}

	/**
	 * A tap ends here. The events go to the nearest container with an event manager; a handler may
	 * rebuild or clean this very menu, so nothing is touched after them.
	 */
	protected void activate() {
		EventManager manager = null;
		// The search starts at this control; a container without a manager passes it on to its
		// parent.
		for (Control c = this; c != null && manager == null; c = c.parent) {
			if (c instanceof Container) {
				manager = ((Container) c).eventManager;
			}
		}
		// With no manager up the chain the events are dropped.
		for (int i = 0; manager != null && i < events.length; i++) {
			manager.event(new Event(this, events[i]));
		}
	}

	/** Drops the resources; the bitmaps are shared, so they are not recycled. */
	protected void cleanup() {
		image = selectedImage = null;
	}
}
