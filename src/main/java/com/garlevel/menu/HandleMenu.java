/*
 * Draws a vertical text menu on a filled and outlined band that starts a third of the way down the
 * screen. Each row has one fixed label, two options that toggle, or three that cycle. The option
 * shown for each row is kept in toggleIndexes or cycleIndexes; the fire key and taps advance it
 * before notifying the listener held by the parent class. paint and pointerPressed walk the rows
 * with the same start and step through the shared rowY field, so each resets it from the top
 * before use.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.mermaidtreasure.Constants;
import com.garlevel.util.Util;

public class HandleMenu extends CustomCanvas {
	protected int selectedRow = 0;
	public String	elements[][];
	/**
	 * toggleIndexes holds the choice for two-option rows and cycleIndexes for three-option rows,
	 * one slot per row.
	 */
	public int toggleIndexes[], cycleIndexes[];
	/**
	 * lastToggledRow and lastCycledRow record the row most recently changed by fire or tap, and
	 * rowY is the running row position reused by paint and pointerPressed.
	 */
	public int lastToggledRow, lastCycledRow, FrameX, FrameY, rowY;
	private GFont gfont;
	public HandleMenu(GFont font, String [][] elements, String lsk, String rsk) {
		super(font, lsk, rsk);
		this.elements = elements;
		toggleIndexes = new int[elements.length];
		cycleIndexes = new int[elements.length];
		gfont = font;
	}

	/**
	 * Assumes row Constants.MENU_SETTINGS has two options: option 0 is shown when sound is on and
	 * option 1 when it is off.
	 */
	public void setSoundIndex(boolean soundOn) {
		if(soundOn) {
			toggleIndexes[Constants.MENU_SETTINGS] = 0;
		} else {
			toggleIndexes[Constants.MENU_SETTINGS] = 1;
		}
	}
	
	
	/**
	 * Flips between 0 and 1, and does so only on two-option rows.
	 */
	public void toggleIndex() {
		if(elements[selectedRow].length == 2)
			toggleIndexes[selectedRow] = 1 - toggleIndexes[selectedRow];
	}
	/**
	 * Cycles 0, 1, 2, 0 on three-option rows and leaves other rows alone.
	 */
	public void moveIndexes() {
		if(elements[selectedRow].length == 3) {
			cycleIndexes[selectedRow]++;
			if(cycleIndexes[selectedRow] >= 3) {
				cycleIndexes[selectedRow] = 0;
				
			}
		}
	}
	@Override
	protected void paint(Canvas g, Paint paintObject) {
		// Band height is one line per row plus padding between rows; the band starts one line
		// above the first row and is one line taller.
		int height = elements.length * gfont.getMaxCharHeight("abcdefghijklmnopqrstuvwxyz") + (elements.length - 1) * Constants.MENU_PADDING;
		rowY = Constants.SCREEN_HEIGHT /3;
		GraphicsUtil.fillRect(0, rowY -gfont.getMaxCharHeight("abcdefghijklmnopqrstuvwxyz"), Constants.SCREEN_WIDTH - 1, gfont.getMaxCharHeight("abcdefghijklmnopqrstuvwxyz") + height, g, paintObject);
		GraphicsUtil.drawRect(0, rowY -gfont.getMaxCharHeight("abcdefghijklmnopqrstuvwxyz"), Constants.SCREEN_WIDTH - 1, gfont.getMaxCharHeight("abcdefghijklmnopqrstuvwxyz") + height, g, paintObject);
		
		for(int i = 0; i < elements.length; i++) {	
			if(i == selectedRow){
				gfont.setColor(1);
			}else{
				gfont.setColor(0); 
			}
			if(elements[i].length == 1) {
				gfont.drawString(g, elements[i][0], Constants.SCREEN_WIDTH >> 1, rowY, 272, paintObject);
			}
			if(elements[i].length == 2) {
				gfont.drawString(g, elements[i][toggleIndexes[i]], Constants.SCREEN_WIDTH >> 1, rowY, 272, paintObject);
			} else if(elements[i].length == 3) {
				gfont.drawString(g, elements[i][cycleIndexes[i]], Constants.SCREEN_WIDTH >> 1, rowY, 272, paintObject);
			}
			
			rowY += gfont.getMaxCharHeight(elements[i][0]) + Constants.MENU_PADDING;
		}
	}

	@Override
	protected void keyPressed(int gamekey) {
		if(Util.isUpPressed(gamekey)) {
			// Up and down wrap around at the ends of the list.
			selectedRow = (selectedRow > 0) ? selectedRow - 1 : elements.length - 1; 

		}
		if(Util.isDownPressed(gamekey)) {
			selectedRow = (selectedRow < (elements.length - 1)) ? selectedRow + 1 : 0; 

		}
		if(Util.isFirePressed(gamekey)) {
			// Option changes and the listener call happen only when a listener is set.
			if(listener != null) {
				if(elements[selectedRow].length == 2) {
					lastToggledRow = selectedRow;
					toggleIndex();
				}
				if(elements[selectedRow].length == 3) {
					lastCycledRow = selectedRow;
					moveIndexes();
				}
				listener.listenMenu(selectedRow);
			}
		}
	}

	@Override
	public void pointerPressed(int x, int y) {
		FrameX = 0;
		rowY = Constants.SCREEN_HEIGHT/3;
		for (int i = 0; i < elements.length; i++) {
			// Rows advance by the same heights as in paint, so hit rows stay on drawn rows.
			if (Util.isInRect(FrameX,
					rowY - (gfont.getMaxCharHeight("abcdefghijklmnopqrstuvwxyz") >> 1), Constants.SCREEN_WIDTH, gfont.getStringHeight(elements[i][0]), x, y)) {
				// The hit band starts half a line above rowY and is as tall as the row's first
				// option, and the first matching row wins.
				selectedRow = i;
				if (listener != null) {
					if(elements[selectedRow].length == 2) {
						lastToggledRow = selectedRow;
						toggleIndex();
					}
					if(elements[selectedRow].length == 3) {
						lastCycledRow = selectedRow;
						moveIndexes();
					}
					// Taps report through itemClicked, while the fire key reports through
					// listenMenu.
					listener.itemClicked(selectedRow);
				}
				break;

			}
			rowY += gfont.getMaxCharHeight(elements[i][0]) + Constants.MENU_PADDING;
		}
		gfont.setColor(0);
	}
}
