package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.GameActivity;

import java.util.Vector;

public class FishEngine extends CustomCanvas implements CustomEventListener {

	public static Vector crabVector;

	int fishCaptureCnt;
	int numberOfShiningGems;

	int[] barParameters;

	int blinkManaBar;
	int crabCount;
	int limit;

	int totalCoins;

	Stone stone;

	Wizard wiaWizard;

	public Stone getStone() {
		return stone;
	}

	public static int MANA_TYPE = 0;
	public static int TYPE = -1;
	public static int COUNT = 10;

	private void fillScoreBoard(Canvas g, Paint paintObject) {
		int width;
		if (FishCanvas.ISPLAYING_CHALLENGE)
			width = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
					.getStringWidth("" + getScore());
		else
			width = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
					.getStringWidth("" + getQuickPlayScore());
		// Number of middle tiles needed to span the score text; a score narrower than one tile
		// gets none and only the two end caps.
		int count = width / FishCanvas.barGTantra.getFrameWidth(5);
		int ImageWidth = 0;
		// The score box is built right to left from the screen's right edge: right cap (frame 6),
		// middle tiles (frame 5), then left cap (frame 4), so ImageWidth ends as the total box
		// width.
		int nextx = Constants.SCREEN_WIDTH;
		if (count >= 1) {

			nextx -= FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);
			FishCanvas.barGTantra.DrawFrame(g, 6, nextx, 0, 0);

			for (int i = 0; i < count; i++) {
				nextx -= FishCanvas.barGTantra.getFrameWidth(5);
				ImageWidth += FishCanvas.barGTantra.getFrameWidth(5);
				FishCanvas.barGTantra.DrawFrame(g, 5, nextx, 0, 0);
			}
			nextx -= FishCanvas.barGTantra.getFrameWidth(4);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);
			FishCanvas.barGTantra.DrawFrame(g, 4, nextx, 0, 0);
			// Text is centred on the box: its centre sits half the box width left of the screen
			// edge.
			if (FishCanvas.ISPLAYING_CHALLENGE)
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "" + getScore(),
						Constants.SCREEN_WIDTH - (ImageWidth >> 1),
						FishCanvas.barGTantra.getFrameWidth(6) >> 1, 272, paintObject);
			else
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "" + getQuickPlayScore(),
						Constants.SCREEN_WIDTH - (ImageWidth >> 1),
						FishCanvas.barGTantra.getFrameWidth(6) >> 1, 272, paintObject);
		} else {

			nextx -= FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);
			FishCanvas.barGTantra.DrawFrame(g, 6, nextx, 0, 0);

			nextx -= FishCanvas.barGTantra.getFrameWidth(4);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);
			FishCanvas.barGTantra.DrawFrame(g, 4, nextx, 0, 0);
			if (FishCanvas.ISPLAYING_CHALLENGE)
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "" + getScore(),
						Constants.SCREEN_WIDTH - (ImageWidth >> 1),
						FishCanvas.barGTantra.getFrameWidth(6) >> 1, 272, paintObject);
			else
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "" + getQuickPlayScore(),
						Constants.SCREEN_WIDTH - (ImageWidth >> 1),
						FishCanvas.barGTantra.getFrameWidth(6) >> 1, 272, paintObject);
		}

		// draw the gem value
		int gem_x = Constants.SCREEN_WIDTH
				- (FishCanvas.barGTantra.getFrameWidth(0) + ImageWidth);
		// The gem box is anchored halfway across the space left of the score box, shifted right by
		// the width of frame 1.
		int temp = FishCanvas.barGTantra.getFrameWidth(1) + (gem_x >> 1);

		// With zero gems the counter blinks on alternate frames; otherwise it is drawn every
		// frame. TYPE 2 and TYPE 5 differ only in the icon frame.
		if (FishEngine.TYPE == 2) {
			if (numberOfShiningGems == 0) {
				blinkManaBar++;
				if (blinkManaBar % 2 == 0)
					fillShiningGem(g, 75,
							"+" + numberOfShiningGems, temp, 0, paintObject);
			} else
				fillShiningGem(g, 75,
						"+" + numberOfShiningGems, temp, 0, paintObject);

		}

		if (FishEngine.TYPE == 5) {
			if (numberOfShiningGems == 0) {
				blinkManaBar++;
				if (blinkManaBar % 2 == 0)
					fillShiningGem(g, 114,
							"+" + numberOfShiningGems, temp, 0, paintObject);
			} else
				fillShiningGem(g, 114,
						"+" + numberOfShiningGems, temp, 0, paintObject);

		}

		if (FishEngine.TYPE == 14) {
			// draw wizard health

			int limit = Constants.WIZARD_HEALTH;
			int healthwidth = 50;
			// Health bar width scales health onto 50 px: health 60 of 120 gives 60*50/120 = 25 px
			// of red over the green backing. Constants.WIZARD_HEALTH must be non-zero.
			int value = (wiaWizard.getHealth() * healthwidth) / limit;

			paintObject.setColor(-16711936);
			GraphicsUtil.fillRect(Constants.SCREEN_WIDTH - healthwidth,
					FishCanvas.barGTantra.getFrameWidth(5) << 1, healthwidth,
					10.0F, g, paintObject);
			paintObject.setColor(-65536);
			GraphicsUtil.fillRect(Constants.SCREEN_WIDTH - healthwidth,
					FishCanvas.barGTantra.getFrameWidth(5) << 1, value, 10.0F, g,
					paintObject);
		}
	}

	/**
	 * Draws a centred box holding a fish icon (frame fishFrame, or none when -1) and text. Box
	 * width grows by one middle tile per full tile width of content.
	 */
	private void fillShiningGem(Canvas g, int fishFrame, String text, int x,
			int y, Paint paintObject) {

		int width;
		if (fishFrame == -1)
			width = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
					.getStringWidth(text);
		else
			width = FishCanvas.fishGTantra.getFrameWidth(fishFrame)
					+ FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
							.getStringWidth(text);
		int count = width / FishCanvas.barGTantra.getFrameWidth(5);

		// tempWidth estimates the box width as two right-cap widths plus the middle tiles, and x
		// is moved right by half of it so the box is centred on the given x.
		int tempWidth = FishCanvas.barGTantra.getFrameWidth(6) << 1;

		for (int i = 0; i < count; i++) {
			tempWidth += FishCanvas.barGTantra.getFrameWidth(5);
		}
		x += (tempWidth / 2);
		int ImageWidth = 0;
		if (count >= 1) {

			int nextx = x - FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);
			FishCanvas.barGTantra.DrawFrame(g, 6, nextx, y, 0);

			for (int i = 0; i < count; i++) {
				nextx -= FishCanvas.barGTantra.getFrameWidth(5);
				ImageWidth += FishCanvas.barGTantra.getFrameWidth(5);
				FishCanvas.barGTantra.DrawFrame(g, 5, nextx, y, 0);
			}
			// The left cap is drawn just left of the last tile without updating nextx, since
			// nothing is placed after it.
			FishCanvas.barGTantra.DrawFrame(g, 4, nextx
					- FishCanvas.barGTantra.getFrameWidth(4), y, 0);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);

			if (fishFrame != -1)
				FishCanvas.fishGTantra.DrawFrame(g, fishFrame, x
						- (ImageWidth >> 1)
						- (FishCanvas.fishGTantra.getFrameWidth(fishFrame) >> 1),
						y + (FishCanvas.barGTantra.getFrameHeight(6) / 3), 0);
			FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
					g,
					text,
					x
							- (ImageWidth >> 1)
							+ (FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text) >> 1),
					y + (FishCanvas.barGTantra.getFrameHeight(6) / 3),
					272, paintObject);

		} else {

			int nextx = x - FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);
			FishCanvas.barGTantra.DrawFrame(g, 6, nextx, y, 0);

			nextx -= FishCanvas.barGTantra.getFrameWidth(4);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);
			FishCanvas.barGTantra.DrawFrame(g, 4, nextx, y, 0);

			// With no middle tiles a tile width is still added to ImageWidth, so the centring
			// offsets match a one-tile box although no tile is drawn.
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(5);

			if (fishFrame != -1)
				FishCanvas.fishGTantra.DrawFrame(g, fishFrame, x
						- (ImageWidth >> 1)
						- (FishCanvas.fishGTantra.getFrameWidth(fishFrame) >> 1),
						y + (FishCanvas.barGTantra.getFrameHeight(6) / 3), 0);
			FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
					g,
					text,
					x
							- (ImageWidth >> 1)
							+ (FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text) >> 1),
					y + (FishCanvas.barGTantra.getFrameHeight(6) / 3),
					272, paintObject);

		}
	}

	private void fillObjective(Canvas g, int fishFrame, String text, int x,
			int y, Paint paintObject) {

		int width;
		if (fishFrame == -1)
			width = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
					.getStringWidth(text);
		else
			width = FishCanvas.fishGTantra.getFrameWidth(fishFrame)
					+ FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
							.getStringWidth(text);
		// fillObjective measures the box exactly as the score box does but draws no bar frames; it
		// only positions the icon and text and records the layout.
		int count = width / FishCanvas.barGTantra.getFrameWidth(5);

		int ImageWidth = 0;
		if (count >= 1) {

			int nextx = x - FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);

			for (int i = 0; i < count; i++) {
				nextx -= FishCanvas.barGTantra.getFrameWidth(5);
				ImageWidth += FishCanvas.barGTantra.getFrameWidth(5);
			}
			nextx -= FishCanvas.barGTantra.getFrameWidth(4);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);
			if (fishFrame != -1) {
				FishCanvas.fishGTantra.DrawFrame(g, fishFrame, x
						- (ImageWidth >> 1)
						- FishCanvas.fishGTantra.getFrameWidth(fishFrame), y
						+ (FishCanvas.barGTantra.getFrameHeight(6) >> 1), 0);
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
						g,
						text,
						x
								- (ImageWidth >> 1)
								+ (FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text) >> 1),
						y + (FishCanvas.barGTantra.getFrameHeight(6) >> 1),
						272, paintObject);
			} else
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
						g,
						text,
						x
								- FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text),
						y + (FishCanvas.barGTantra.getFrameHeight(6) >> 1),
						272, paintObject);

			// The box's left edge and vertical centre are stored globally in Constants.HUD_ICON_X
			// and Constants.BAR_Y. These values are computed from SCREEN_WIDTH, not from x, so
			// they match only when x is the screen width, as in every call below.
			Constants.HUD_ICON_X = Constants.SCREEN_WIDTH - ImageWidth;
			Constants.BAR_Y = (FishCanvas.barGTantra.getFrameHeight(6) >> 1)
					+ y;

		} else {

			int nextx = x - FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);

			nextx -= FishCanvas.barGTantra.getFrameWidth(4);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);

			// As in fillShiningGem, one tile width is counted even when no tile is drawn, to keep
			// the centring consistent.
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(5);

			if (fishFrame != -1) {
				FishCanvas.fishGTantra.DrawFrame(g, fishFrame, x
						- (ImageWidth >> 1)
						- FishCanvas.fishGTantra.getFrameWidth(fishFrame), y
						+ (FishCanvas.barGTantra.getFrameHeight(6) >> 1), 0);
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
						g,
						text,
						x
								- (ImageWidth >> 1)
								+ (FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text) >> 1),
						y + (FishCanvas.barGTantra.getFrameHeight(6) >> 1),
						272, paintObject);
			} else
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
						g,
						text,
						x
								- FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text),
						y + (FishCanvas.barGTantra.getFrameHeight(6) >> 1),
						272, paintObject);

			Constants.HUD_ICON_X = Constants.SCREEN_WIDTH - ImageWidth;
			Constants.BAR_Y = (FishCanvas.barGTantra.getFrameHeight(6) >> 1)
					+ y;
		}
	}

	public void setFishCaptureCnt(int fishCaptureCnt) {
		this.fishCaptureCnt = fishCaptureCnt;
	}

	/**
	 * Draws the mana bar, the score box and, during challenges, the objective counter for the
	 * current TYPE, in that order.
	 */
	private void fillHud(Canvas g, Paint paintObject) {

		// the mana bar blinks while the coins are low
		if (totalCoins < 30) {
			// The counter advances once per frame, so the bar is drawn only on even frames, giving
			// a blink at half the frame rate.
			blinkManaBar++;
			if (blinkManaBar % 2 == 0) {

				// MANA_TYPE picks the bar frame: 0 uses frame 2, 1 uses frame 0, any other value
				// uses frame 1. The frame's collision rect fills barParameters with x, y, width,
				// height for the fill maths.
				if (MANA_TYPE == 0) {
					FishCanvas.barGTantra.DrawFrame(g, 2, 0, 0, 0);
					FishCanvas.barGTantra.getCollisionRect(2, barParameters, 0);
				} else if (MANA_TYPE == 1) {
					FishCanvas.barGTantra.DrawFrame(g, 0, 0, 0, 0);
					FishCanvas.barGTantra.getCollisionRect(0, barParameters, 0);

				} else {
					FishCanvas.barGTantra.DrawFrame(g, 1, 0, 0, 0);
					FishCanvas.barGTantra.getCollisionRect(1, barParameters, 0);
				}
				// Bar fill is linear in coins: with limit 100 and a bar 80 px wide, 30 coins gives
				// 30*80/100 = 24 px filled. limit must be non-zero or this divides by zero.
				int result = (totalCoins * barParameters[2]) / limit;
				// When coins exceed limit the fill would overrun the bar, so coins are clamped to
				// limit here, which also skips the black cover below.
				if (result > barParameters[2])
					totalCoins = limit;

				paintObject.setColor(-16777216);
				// The unfilled part of the bar, from result to the bar's right edge, is painted
				// black to hide the empty portion; a full bar gets no cover.
				if (totalCoins != limit)
					GraphicsUtil.fillRect(barParameters[0] + result,
							barParameters[1], barParameters[2] - result,
							barParameters[3], g, paintObject);
			}
		} else {

			if (MANA_TYPE == 0) {
				FishCanvas.barGTantra.DrawFrame(g, 2, 0, 0, 0);
				FishCanvas.barGTantra.getCollisionRect(2, barParameters, 0);
			} else if (MANA_TYPE == 1) {

				FishCanvas.barGTantra.DrawFrame(g, 0, 0, 0, 0);
				FishCanvas.barGTantra.getCollisionRect(0, barParameters, 0);

			} else {
				FishCanvas.barGTantra.DrawFrame(g, 1, 0, 0, 0);
				FishCanvas.barGTantra.getCollisionRect(1, barParameters, 0);
			}

			// Same fill rule as the blinking branch: result = totalCoins * barWidth / limit,
			// clamped by resetting coins to limit.
			int result = (totalCoins * barParameters[2]) / limit;
			if (result > barParameters[2])
				totalCoins = limit;

			paintObject.setColor(-16777216);
			if (totalCoins != limit)
				GraphicsUtil.fillRect(barParameters[0] + result,
						barParameters[1], barParameters[2] - result,
						barParameters[3], g, paintObject);
		}

		fillScoreBoard(g, paintObject);

		// the first two challenges show no objective
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
				.getSelectedIndex() == 0
				|| FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
						.getSelectedIndex() == 1)
			return;
		if (FishCanvas.ISPLAYING_CHALLENGE) {
		switch (TYPE) {
		case 11:
			// Each counter is clamped to COUNT before drawing so the display never shows more
			// than, for example, 10/10. The setter also changes the stored count.
			if (getWhitefishcnt() > COUNT)
				setWhitefishcnt(COUNT);
			fillObjective(g, 107, "" + getWhitefishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case 10:
			if (getGreenFishcnt() > COUNT)
				setGreenFishcnt(COUNT);
			fillObjective(g, 112, "" + getGreenFishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;

		case 9:

			if (getRedFishcnt() > COUNT)
				setRedFishcnt(COUNT);
			fillObjective(g, 108, "" + getRedFishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case 8:
			if (getBluefishcnt() > COUNT)
				setBluefishcnt(COUNT);
			fillObjective(g, 111, "" + getBluefishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;

		case 12:

			if (getShaddowFishnt() > COUNT)
				setShaddowFishnt(COUNT);
			fillObjective(g, 109, "" + getShaddowFishnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case 4:
			if (getIronfishcnt() > COUNT)
				setIronfishcnt(COUNT);
			fillObjective(g, 101, getIronfishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case -2:
			if (getFishCapturedCount() > COUNT)
				setFishCaptureCnt(COUNT);
			fillObjective(g, -1, "" + getFishCapturedCount() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case 5:
			if (getGoldFishcnt() > COUNT)
				setGoldFishcnt(COUNT);
			fillObjective(g, 100, getGoldFishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;

		case -1:
			if (getCoinFishcnt() > COUNT)
				setCoinFishcnt(COUNT);
			fillObjective(g, 104, "" + getCoinFishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);

			break;
		// The wizard-enemy counter is not clamped and may read past COUNT.
		case 6:
			fillObjective(g, -1, "  " + "" + getWizardEnenmyCount() + "/"
					+ COUNT, Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);

			break;
		// Crabs caught are counted as those removed from crabVector: 8 crabs with 3 left shows
		// 5/8.
		case 1:
			fillObjective(g, 98, "" + (crabCount - crabVector.size()) + "/"
					+ crabCount, Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case 0:
			if (getGlowingfishcnt() > COUNT)
				setGlowingfishcnt(COUNT);
			fillObjective(g, 105, "" + getGlowingfishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case 2:
			if (getBugFishCapturedCnt() > COUNT)
				setBugFishCapturedCnt(COUNT);
			fillObjective(g, 103, "" + getBugFishCapturedCnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		// This is the last case and has no break, which changes nothing as no case follows.
		case 13:
			if(getEnemycapturedcount() > COUNT)
				setEnemycapturedcount(COUNT);
			fillObjective(g, 99, "  " + "" + getEnemycapturedcount() + "/"
					+ COUNT, Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);


		}
		}

	}
}
