/*
 * Level-complete banner that plays a grow-in stage and then a settled stage, using the victory
 * artwork instead of the level artwork when challenge 25 is selected. paint both draws and
 * advances the state, moving from EFFECT to EFFECT_OVER once the grow-in effect animation
 * finishes. reset rewinds all six animations and returns to EFFECT, so the banner can play again.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Resources;

public class WinControl extends CustomControl {
	GAnim effectSmallToBig = new GAnim(FishCanvas.winGTantra, 0);

	GAnim effectRing = new GAnim(FishCanvas.winGTantra, 1);

	GAnim levelSmallToBig = new GAnim(FishCanvas.winGTantra, 3);
	GAnim level = new GAnim(FishCanvas.winGTantra, 4);
	GAnim victorysmalltoBig = new GAnim(FishCanvas.winGTantra, 5);
	GAnim victory = new GAnim(FishCanvas.winGTantra, 6);

	public static final int EFFECT = 0;
	public static final int EFFECT_OVER = 1;

	int state;

	
  public WinControl(int id) {
		super(id);
		reset();
	}
	

	@Override
	public int getClassCode() {
		return -1;
	}

	@Override
	public void reset() {
		state = EFFECT;
		effectRing.reset();
		effectSmallToBig.reset();
		level.reset();
		levelSmallToBig.reset();
		victory.reset();
		victorysmalltoBig.reset();
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {

		// The lres and mres resource sets push the banner 20 pixels lower; all other sets use 0.
		int bannerOffsetY = 0;
		if (Resources.getResDirectory().equals("lres")) {
			bannerOffsetY = 20;
		}
		if (Resources.getResDirectory().equals("mres")) {
			bannerOffsetY = 20;
		}

		switch (state) {
		// Every layer is drawn at x = width/2 and y = 2*width/3 plus the offset; with a 300-wide
		// frame that gives 150, 200.
		case EFFECT: {
			effectSmallToBig.render(g, this.getPreferredWidth() >> 1,
					(getPreferredWidth() << 1) / 3 + bannerOffsetY, 0, false,
					paintObject);

			// the last challenge shows the victory banner instead of the level one
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() == 25) {
				victorysmalltoBig.render(g, this.getPreferredWidth() >> 1,
						(getPreferredWidth() << 1) / 3 + bannerOffsetY, 0, false,
						paintObject);
			} else {
				levelSmallToBig.render(g, this.getPreferredWidth() >> 1,
						(getPreferredWidth() << 1) / 3 + bannerOffsetY, 0, false,
						paintObject);
			}

			// Only effectSmallToBig decides when this stage ends; the level or victory grow-in is
			// not checked.
			if (effectSmallToBig.isAnimationOver()) {
				state = EFFECT_OVER;
			}
		}
			break;

		case EFFECT_OVER: {
			effectRing.render(g, this.getPreferredWidth() >> 1,
					(getPreferredWidth() << 1) / 3 + bannerOffsetY, 0, true,
					paintObject);
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() == 25) {
				victory.render(g, this.getPreferredWidth() >> 1,
						(getPreferredWidth() << 1) / 3 + bannerOffsetY, 0, false,
						paintObject);
			} else {
				level.render(g, this.getPreferredWidth() >> 1,
						(getPreferredWidth() << 1) / 3 + bannerOffsetY, 0, true,
						paintObject);
			}

		}
			break;
		}

	}

	@Override
	public int getPreferredHeight() {
		// Both sizes come from frame 6's width, so the control is square.
		return FishCanvas.winGTantra.getFrameWidth(6);
	}

	@Override
	public int getPreferredWidth() {
		return FishCanvas.winGTantra.getFrameWidth(6);
	}

}
