package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
 * A control holding others in a column, or in a row: the visible children follow each other with a
 * gap between them, each centred across, and the whole run is centred in the container. A PNG box
 * over the whole container and a background image are drawn behind them. The root container of a
 * menu takes the touches and keys, and its event manager gets the events of all its controls.
 */
public class Container extends Control {

	final Vector<Control> children = new Vector<Control>();
	boolean horizontal;
	/**
	 * gap is between visible children along the run; padding is added on both sides of the
	 * content.
	 */
	int gap, paddingX, paddingY;
	CornersPNGBox box;
	EventManager eventManager;
	/** root only: the control pressed by pointer or key, the key focus, and the touch flag of the load */
	Control pressed, focus;
	boolean touch;

	Container(int id) {
		super(id);
	}

	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	void add(Control child) {
		child.parent = this;
		children.add(child);
	}

	/** Removes one direct child; realign the container afterwards. */
	public void removeChildren(Control child) {
		children.remove(child);
	}

	/** The size of the visible children along the x axis or the y axis, padding included. */
	private int contentSize(boolean xAxis) {
		int size = 0, count = 0;
		for (Control c : children) {
			if (c.visible) {
				int s = xAxis ? c.width : c.height;
				// Along the run sizes add up and across it the largest counts; e.g. a column of
				// heights 30 and 40 with gap 5 and paddingY 4 is 30 + 40 + 5 + 8 = 83.
				size = xAxis == horizontal ? size + s : Math.max(size, s);
				count++;
			}
		}
		// Zero or one visible child gets no gap.
		if (xAxis == horizontal && count > 1) {
			size += gap * (count - 1);
		}
		return size + 2 * (xAxis ? paddingX : paddingY);
	}

	@Override
	public int getPreferredWidth() {
		return Math.max(super.getPreferredWidth(), contentSize(true));
	}

	@Override
	public int getPreferredHeight() {
		return Math.max(super.getPreferredHeight(), contentSize(false));
	}

	@Override
	void measure() {
		for (Control c : children) {
			if (c.visible) {
				c.measure();
			}
		}
		// Children are measured first, because super.measure reads the preferred size, which sums
		// theirs.
		super.measure();
	}

	/** Places the measured children inside this container's box, and theirs in them. */
	void place() {
		// Padding is left out so the run is centred in the whole box; e.g. height 100 with a run
		// of 60 starts at y + 20.
		int run = horizontal ? contentSize(true) - 2 * paddingX : contentSize(false) - 2 * paddingY;
		int pos = horizontal ? x + ((width - run) >> 1) : y + ((height - run) >> 1);
		for (Control c : children) {
			if (!c.visible) {
				continue;
			}
			if (horizontal) {
				c.x = pos;
				c.y = y + ((height - c.height) >> 1);
				pos += c.width + gap;
			} else {
				c.x = x + ((width - c.width) >> 1);
				c.y = pos;
				pos += c.height + gap;
			}
			if (c instanceof Container) {
				((Container) c).place();
			}
		}
	}

	/** Paints the box, the background and the visible children. */
	@Override
	public void paintUI(Canvas g, Paint p) {
		if (box != null) {
			box.paint(g, x, y, width, height);
		}
		super.paintUI(g, p);
		for (int i = 0; i < children.size(); i++) {
			Control c = children.get(i);
			if (c.visible) {
				c.paintUI(g, p);
			}
		}
	}

	/** The topmost visible control at the point that takes taps, or null. */
	Control controlAt(int px, int py) {
		// Back to front, so where controls overlap the one painted last wins.
		for (int i = children.size() - 1; i >= 0; i--) {
			Control c = children.get(i);
			if (c.visible) {
				Control hit = c instanceof Container ? ((Container) c).controlAt(px, py)
						: c.events.length > 0 && c.contains(px, py) ? c : null;
				if (hit != null) {
					return hit;
				}
			}
		}
		return null;
	}

	/** Adds the visible controls that take taps, in the order of the file. */
	void collectTappable(Vector<Control> list) {
		for (Control c : children) {
			if (c.visible && c instanceof Container) {
				((Container) c).collectTappable(list);
			} else if (c.visible && c.events.length > 0) {
				list.add(c);
			}
		}
	}

	public void pointerPressed(int px, int py) {
		// A press on nothing clears pressed, so the next release fires nothing.
		pressed = controlAt(px, py);
	}

	/** Leaving the pressed control cancels the press. */
	public void pointerDragged(int px, int py) {
		if (pressed != null && !pressed.contains(px, py)) {
			pressed = null;
		}
	}

	/** A release on the control that was pressed fires it; any other release is ignored. */
	public void pointerReleased(int px, int py) {
		Control c = pressed;
		// Cleared before activate, since a handler may rebuild the menu.
		pressed = null;
		if (c != null && c.contains(px, py)) {
			c.activate();
		}
	}

	/** Up and left move the focus back, down and right forward; fire presses the focused control. */
	public void keyPressed(int keyCode, int gameKey) {
		// Game key 4 only arms the focused control; keyReleased fires it.
		if (gameKey == 4) {
			pressed = focus;
			return;
		}
		Vector<Control> tappable = new Vector<Control>();
		collectTappable(tappable);
		// Game keys 0 and 3 step back and 1 and 2 step forward; any other key leaves the focus as
		// it is.
		int step = gameKey == 0 || gameKey == 3 ? -1 : gameKey == 1 || gameKey == 2 ? 1 : 0;
		if (step != 0 && !tappable.isEmpty()) {
			int n = tappable.size();
			// A missing or stale focus counts as index 0; e.g. with 3 controls, back from none
			// lands on the last and forward on the second.
			focus = tappable.get((Math.max(tappable.indexOf(focus), 0) + step + n) % n);
		}
	}

	/** Releasing fire fires the control it pressed. */
	public void keyReleased(int keyCode, int gameKey) {
		Control c = pressed;
		pressed = null;
		// Releasing any other key drops the armed press without firing it.
		if (gameKey == 4 && c != null) {
			c.activate();
		}
	}

	/** Drops every child and resource before the menu is rebuilt; bitmaps are not recycled. */
	@Override
	public void cleanup() {
		for (Control c : children) {
			c.cleanup();
		}
		// Children clean up before the list is cleared, so their bitmaps are dropped too.
		children.clear();
		super.cleanup();
		box = null;
		eventManager = null;
		pressed = focus = null;
	}
}
