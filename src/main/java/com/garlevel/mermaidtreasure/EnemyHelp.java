/*
 * Draws a help panel for one enemy: a translucent band across the screen centred on y, the title
 * "Enemy Help" just above it, and for crab, octopus, shark or piranha ids an icon followed by the
 * wrapped help text. setId and setEnHelpText supply what paintEnemyHelp draws, so both are set
 * before painting. An id matching none of these cases draws only the band and the title.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.util.GameActivity;

public class EnemyHelp {

	int x, y;
	String enHelpText;
	int id;
	/**
	 * Ten units scaled by Y_SCALE, added once to the text height so the band has some room around
	 * the lines.
	 */
	public int padding = Util.getScaleValue(10, Constants.Y_SCALE);

	public EnemyHelp(int x, int y) {

		this.x = x;
		this.y = y;

	}

	public void setId(int id) {

		this.id = id;

	}

	public void setEnHelpText(String enHelpText) {
		this.enHelpText = enHelpText;

	}

	public void paintEnemyHelp(Canvas g, Paint paintObject) {

		// Text is wrapped to the screen width minus four CRAB_ICON heights, and the band
		// height is that line count times the font height plus padding.
		String[] lines = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
				.getBoxString(enHelpText, Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.CRAB_ICON) * 4, 0xFFFFFFFF);

		int totalheight = lines.length * FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getFontHeight() + padding;

		paintObject.setColor(0x99052328);
		// Example: 3 lines at font height 20 with padding 10 give 70, so the band spans from y -
		// 35 to y + 35.
		GraphicsUtil.fillRect(x, y - (totalheight >> 1), Constants.SCREEN_WIDTH, totalheight, g, paintObject);
		paintObject.setColor(0x99FADD01);
		GraphicsUtil
				.drawRect(x - 5, y - (totalheight >> 1), Constants.SCREEN_WIDTH + 5, totalheight, g, paintObject);

		// The title sits one font height above the band's top edge.
		FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "Enemy Help", x, y - (totalheight >> 1)
				- FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getFontHeight(), 0, paintObject);
		switch (id) {
			case Constants.CRAB: {
				// The icon is drawn one icon width right of x and the text starts two icon widths
				// right of x; the crab case narrows the text box by three icon heights, the other
				// cases by two.
				FishCanvas.fishGTantra.DrawFrame(g, Constants.CRAB_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.CRAB_ICON), y, 0);
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawPage(g, enHelpText, x + FishCanvas.fishGTantra.getFrameWidth(Constants.CRAB_ICON) * 2, y
						- (totalheight >> 1), Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.CRAB_ICON) * 3, totalheight, 272, paintObject);

			}
				break;

			case Constants.OCTOPUS: {
				FishCanvas.fishGTantra.DrawFrame(g, Constants.OCTOPUS_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.OCTOPUS_ICON), y, 0);
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawPage(g, enHelpText, x + FishCanvas.fishGTantra.getFrameWidth(Constants.OCTOPUS_ICON) * 2, y
						- (totalheight >> 1), Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.OCTOPUS_ICON) * 2, totalheight, 272, paintObject);

			}
				break;
				
				
			case Constants.SHARK_FISH:
			{

				FishCanvas.fishGTantra.DrawFrame(g, 102, x +FishCanvas.fishGTantra.getFrameWidth(102), y, 0);
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawPage(g, enHelpText, x + FishCanvas.fishGTantra.getFrameWidth(102) * 2, y
						- (totalheight >> 1), Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(102) * 2, totalheight, 272, paintObject);
				break;
			}
				

				
			case Constants.PIRANHA_FISH:
			{

				FishCanvas.fishGTantra.DrawFrame(g, 106, x +FishCanvas.fishGTantra.getFrameWidth(106), y, 0);
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawPage(g, enHelpText, x + FishCanvas.fishGTantra.getFrameWidth(106) * 2, y
						- (totalheight >> 1), Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(106) * 2, totalheight, 272, paintObject);
				break;
			}

			default:
				break;

		}

	}
}
