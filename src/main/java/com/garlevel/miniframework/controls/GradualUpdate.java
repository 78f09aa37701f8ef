/*
 * Draws an upgrade bar of equal cells in a row, filling the first ones up to the level set by
 * setCurrentUpgrade; Util.loadContainer builds it for a "gradual" line with the gap already
 * scaled.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * An upgrade bar: a row of cells, the first ones as many as the current upgrade drawn filled.
 */
public class GradualUpdate extends Control {

	private final int cells, gap;
	private Bitmap cell, filledCell;
	private int current;

	public GradualUpdate(int id, int cells, int gap, Bitmap cell, Bitmap filledCell) {
		super(id);
		this.cells = cells;
		this.gap = gap;
		this.cell = cell;
		this.filledCell = filledCell;
	}

	public void setCurrentUpgrade(int level) {
		current = level;
	}

	@Override
	public int getPreferredWidth() {
		// Cells and gaps with no trailing gap: 5 cells 20 px wide with gap 4 give 5 * 24 - 4 =
		// 116.
		return cell == null ? 0 : cells * (cell.getWidth() + gap) - gap;
	}

	@Override
	public int getPreferredHeight() {
		return cell == null ? 0 : cell.getHeight();
	}

	@Override
	public void paintUI(Canvas g, Paint p) {
		super.paintUI(g, p);
		for (int i = 0; cell != null && i < cells; i++) {
			// A level at or past cells fills all of them; without a filled image the empty cell is
			// drawn.
			Bitmap b = i < current && filledCell != null ? filledCell : cell;
			g.drawBitmap(b, x + i * (cell.getWidth() + gap), y + ((height - b.getHeight()) >> 1), null);
		}
	}

	@Override
	protected void cleanup() {
		super.cleanup();
		cell = filledCell = null;
	}
}
