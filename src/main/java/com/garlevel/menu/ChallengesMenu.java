/*
 * Runs the challenge selection screen: it draws a background and a back button in the lower right,
 * then hands painting and most touches to a GallaryScreen it creates. A touch on the back box or
 * the left soft key leaves the screen through FishCanvas state changes. A chosen entry either
 * plays a video or starts a game. Unlock progress lives in the static
 * GallaryScreen.MAX_UNLOCAKED_CHALLANGES and is stored under "unlocked" as a decimal string.
 */
package com.garlevel.menu;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.mermaidtreasure.Constants;
import com.garlevel.mermaidtreasure.FishCanvas;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;
import com.garlevel.util.VideoActivity;

import java.io.ByteArrayOutputStream;

public class ChallengesMenu {

	
	/**
	 * Static, so each new menu overwrites it for every reader.
	 */
	public static int MAIN_MENU_START_Y;
	int total_Screen_Id;
	int screen_Id = 0;
	boolean isReverse = false;
	private int _y;
	private GFont gfont = FishCanvas.getInstance(GameActivity.getInstance_2())
			.getGfont();
	private String title;
	Paint paintObject = new Paint();
	int boxHeight;

	public ChallengesMenu(String lsk, String rsk, String title) {
		this.title = title;

		// Box height is four and a half challenge-box images: with a 40-pixel image, 160 + 20 =
		// 180, and on a 480-pixel screen the start is 240 - 90 = 150, centring the block.
		boxHeight = (Constants.IMG_CHALLENGE_BOX.getHeight() << 2)
		+ (Constants.IMG_CHALLENGE_BOX.getHeight() >> 1);
		MAIN_MENU_START_Y = (Constants.SCREEN_HEIGHT >> 1) - (boxHeight >> 1);
		gallaryScreen = new GallaryScreen(GameActivity.getInstance_2(),
				Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
	}
	int opacity;

	public void reset() {

		gallaryScreen.reset();
	}

	public void updateChallange(int level) {
		// Only finishing the highest unlocked level unlocks the next: with the limit at 3, level 3
		// raises it to 4 and level 2 changes nothing.
		if (level == GallaryScreen.MAX_UNLOCAKED_CHALLANGES) {
			GallaryScreen.MAX_UNLOCAKED_CHALLANGES = level + 1;

			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			try {

				Util.updateRecord("unlocked", Integer
						.toString(GallaryScreen.MAX_UNLOCAKED_CHALLANGES)
						.getBytes());
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Re-reads the stored value so the limit matches storage; a failed write above is only
			// logged.
			byte[] challengesB = Util.getRmsData("unlocked");
			if (challengesB != null) {
				GallaryScreen.MAX_UNLOCAKED_CHALLANGES = Integer
						.parseInt(new String(challengesB));

			}

		}

	}

	public void setGMenufont(GFont font) {
		this.gfont = font;
	}

	public void loadchallagesScreen() {
		gallaryScreen.loadRequiredImages();
	}

	public void clearLevelsScreen() {
		gallaryScreen.unload();
	}

	public void paint(Canvas g, Paint paintObject) {
		
		GraphicsUtil.drawBitmap(g, Constants.CHALLENGE_BG.getImage(), 0, 0, 0);
		// Loads the back image on first paint; the box and icon are drawn only once it exists.
		if (Constants.BACK.isNull()) {
			Constants.BACK.loadImage();
		}
		
			if (!Constants.BACK.isNull()) {
				
				GraphicsUtil.drawBitmap(g, Constants.BOX_1.getImage(), Constants.SCREEN_WIDTH
						- Constants.BOX_1.getWidth(), Constants.SCREEN_HEIGHT
						- Constants.BOX_1.getHeight(), 0);
				
			GraphicsUtil.drawBitmap(g, Constants.BACK.getImage(),Constants.SCREEN_WIDTH
					- (Constants.BOX_1.getWidth() >> 1), Constants.SCREEN_HEIGHT
					- (Constants.BOX_1.getHeight() >> 1), 80);

		}

		
		gallaryScreen.paint(g, paintObject);

	}

	public GallaryScreen gallaryScreen;

	
	protected void keyPressed(int keyCode, int gameAction) {

	}

	

	public void pointerPressed(int x, int y) {
		

			// Uses the same rectangle as BOX_1 in paint, and checks it even when that box was not
			// drawn.
			if (Util.isInRect(Constants.SCREEN_WIDTH - Constants.BOX_1.getWidth(),
					Constants.SCREEN_HEIGHT - Constants.BOX_1.getHeight(), Constants.BOX_1.getWidth(),
					Constants.BOX_1.getHeight(), x, y)) {
				FishCanvas.ISPLAYING_CHALLENGE=false;
				
				FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_UN_LOAD_CHALLENGES);
			}
			else
			gallaryScreen.pointerPressed(x, y);
		
	}

	
	public void pointerDragged(int x, int y) {
		
		
			gallaryScreen.pointerDragged(x, y);
	}

	
	public void pointerReleased(int x, int y) {
		
			gallaryScreen.pointerReleased(x, y);
	}

	public void listenMenu(int index) {

	}

	public void listenSoftKeys(int key) {
		
		if (key == Constants.MENU_LSK_VALUE) {
	
				FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_LOAD_MENU);

				return;
				
			
		} else if (key == Constants.MENU_RSK_VALUE) {
			// The right soft key acts like choosing the highlighted entry.
			levelSelected();
		}
	}

	

	public int getSelectedIndex() {
		return gallaryScreen.selectedIndex;
	}

	public void setSelectedIndex(int selectidIndex) {
		gallaryScreen.selectedIndex = selectidIndex;
	}

	public void levelSelected() {
		
		// Entry 0 plays a video, and other entries start a game only below the unlock limit, yet
		// the challenge flag is set for any index, locked ones included.
		if (gallaryScreen.selectedIndex == 0) {
			GameActivity.disableAdvertise();
			Intent videoActivity = new Intent(GameActivity.getInstance_2(),
					VideoActivity.class);
			GameActivity.getInstance_2().startActivity(videoActivity);
		} else if (gallaryScreen.selectedIndex < GallaryScreen.MAX_UNLOCAKED_CHALLANGES ) {		
			
		
			FishCanvas.getInstance(GameActivity.getInstance_2()).engine.resetEngine();
		FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_LOAD_IN_GAME);
		}
		FishCanvas.ISPLAYING_CHALLENGE=true;
		
	}

}
