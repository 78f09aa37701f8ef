package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * Base of the game's own controls, which the .menuex names by class. They paint themselves from
 * their top-left at (0, 0) and give their size; the over id picks what some of them show.
 */
public abstract class CustomControl extends Control {

	/**
	 * The over id is 0 until set. This class only stores it.
	 */
	private int overId;

	public CustomControl() {
	}

	/**
	 * Util.loadContainer looks this constructor up by reflection, so a subclass needs a public
	 * (int) constructor or a public empty one.
	 */
	public CustomControl(int id) {
		super(id);
	}

	/** Changes what the control shows; realign the container afterwards. */
	public void setOverId(int overId) {
		this.overId = overId;
	}

	public int getOverId() {
		return overId;
	}

	public abstract void reset();

	/** Paints with the canvas moved to the control's top-left. */
	public abstract void paint(Canvas g, Paint p);

	@Override
	public abstract int getPreferredWidth();

	@Override
	public abstract int getPreferredHeight();

	public abstract int getClassCode();

	@Override
	public void paintUI(Canvas g, Paint p) {
		// restore undoes the translation and anything paint changed on the canvas before the next
		// control paints.
		g.save();
		g.translate(x, y);
		paint(g, p);
		g.restore();
	}
}
