/*
 * Custom UI control that shows the goal icon for the engine's current TYPE. paint,
 * getPreferredHeight and getPreferredWidth each switch on that same value and pick the same frame,
 * so the control is sized to exactly the icon it draws. The type is read from the engine on every
 * call rather than stored, so a change of TYPE changes both the drawn icon and the reported size
 * at once. A TYPE that matches none of the cases draws nothing and reports a size of zero by zero.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.GameActivity;

/**
 * The control keeps no fields; its drawing and sizing methods all go through the FishCanvas
 * instance and the shared fishGTantra frame set.
 */
public class TaskControl extends CustomControl {

	
	@Override
	public int getClassCode() {
		return 0;
	}

	/**
	 * Draws the chosen frame at half the frame's own width and height, the same frame whose size
	 * the preferred-size methods return.
	 */
	@Override
	public void paint(Canvas g, Paint paintObject) {

		switch (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.TYPE) {
		// The coin-fish goal uses frame 104 directly, while the other cases use named icon
		// constants. The three switches list the same cases in the same order, so a new goal type
		// has to be added to all three, or the reported size would not match what is drawn.
		case Constants.WIN_COIN_FISH:
			
			FishCanvas.fishGTantra.DrawFrame(g, 104, FishCanvas.fishGTantra.getFrameWidth(104)>>1, FishCanvas.fishGTantra.getFrameHeight(104)>>1,
					0);
			break;
			
		case Constants.WIN_GLOWING:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.GLOWING_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.GLOWING_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.GLOWING_ICON)>>1,
					0);
			break;
			
		case Constants.WIN_CRAB:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.CRAB_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.CRAB_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.CRAB_ICON)>>1,
					0);
			break;

		case Constants.WIN_BUG:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.BUG_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.BUG_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.BUG_ICON)>>1,
					0);
			break;
			
		case Constants.WIN_IRON:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.IRON_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.IRON_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.IRON_ICON)>>1,
					0);
			break;
			
			
		case Constants.WIN_GOLD:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.GOLD_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.GOLD_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.GOLD_ICON)>>1,
					0);
			break;
			
		case Constants.WIN_STRETCH:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.STRETCH_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.STRETCH_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.STRETCH_ICON)>>1,
					0);
			break;
			
		case Constants.WIN_SLOWER:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.SLOWER_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.SLOWER_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.SLOWER_ICON)>>1,
					0);
			break;
			
		case Constants.WIN_SPREAD:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.SPREAD_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.SPREAD_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.SPREAD_ICON)>>1,
					0);
			break;
			
		case Constants.WIN_RING:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.RING_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.RING_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.RING_ICON)>>1,
					0);
			break;
			
		case Constants.WIN_TORNADO:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.TORNADO_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.TORNADO_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.TORNADO_ICON)>>1,
					0);
			break;
			
		case Constants.WIN_OCTOPUS:
			
			FishCanvas.fishGTantra.DrawFrame(g, Constants.OCTOPUS_ICON, FishCanvas.fishGTantra.getFrameWidth(Constants.OCTOPUS_ICON)>>1, FishCanvas.fishGTantra.getFrameHeight(Constants.OCTOPUS_ICON)>>1,
					0);
			break;
		}

	}

	/**
	 * Holds no state, so there is nothing to reset.
	 */
	@Override
	public void reset() {

	}

	@Override
	public int getPreferredHeight() {
		// Stays 0 when TYPE matches no case, which gives a zero-height control.
		int height =0;
		switch (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.TYPE) {
		case Constants.WIN_COIN_FISH:
			
			height = FishCanvas.fishGTantra.getFrameHeight(104);
			break;
			
		case Constants.WIN_GLOWING:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.GLOWING_ICON);
			break;
			
		case Constants.WIN_CRAB:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.CRAB_ICON);
			break;

		case Constants.WIN_BUG:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.BUG_ICON);
			break;
			
		case Constants.WIN_IRON:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.IRON_ICON);
			break;
			
			
		case Constants.WIN_GOLD:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.GOLD_ICON);
			break;
			
		case Constants.WIN_STRETCH:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.STRETCH_ICON);
			break;
			
		case Constants.WIN_SLOWER:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.SLOWER_ICON);
			break;
			
		case Constants.WIN_SPREAD:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.SPREAD_ICON);
			break;
			
		case Constants.WIN_RING:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.RING_ICON);
			break;
			
		case Constants.WIN_TORNADO:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.TORNADO_ICON);
			break;
			
		case Constants.WIN_OCTOPUS:
			
			height = FishCanvas.fishGTantra.getFrameHeight(Constants.OCTOPUS_ICON);
			break;
		}
		
		return height;
	}

	@Override
	public int getPreferredWidth() {
		// Same case-by-case mapping as getPreferredHeight but reading frame widths; returns 0 when
		// no case matches.
		int width =0;
		switch (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.TYPE) {
		case Constants.WIN_COIN_FISH:
			
			width = FishCanvas.fishGTantra.getFrameWidth(104);
			break;
			
		case Constants.WIN_GLOWING:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.GLOWING_ICON);
			break;
			
		case Constants.WIN_CRAB:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.CRAB_ICON);
			break;

		case Constants.WIN_BUG:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.BUG_ICON);
			break;
			
		case Constants.WIN_IRON:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.IRON_ICON);
			break;
			
			
		case Constants.WIN_GOLD:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.GOLD_ICON);
			break;
			
		case Constants.WIN_STRETCH:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.STRETCH_ICON);
			break;
			
		case Constants.WIN_SLOWER:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.SLOWER_ICON);
			break;
			
		case Constants.WIN_SPREAD:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.SPREAD_ICON);
			break;
			
		case Constants.WIN_RING:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.RING_ICON);
			break;
			
		case Constants.WIN_TORNADO:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.TORNADO_ICON);
			break;
			
		case Constants.WIN_OCTOPUS:
			
			width = FishCanvas.fishGTantra.getFrameWidth(Constants.OCTOPUS_ICON);
			break;
		}
		
		return width;
	}

}
