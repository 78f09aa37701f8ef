package com.garlevel.miniframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.mermaidtreasure.Constants;
import com.garlevel.mermaidtreasure.FishCanvas;
import com.garlevel.mermaidtreasure.FishEngine;
import com.garlevel.mermaidtreasure.MermaidsTreasureMidlet;
import com.garlevel.mermaidtreasure.MyControl;
import com.garlevel.mermaidtreasure.StarAnimControl;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The menus the game loads at boot from the shipped .menuex files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MenuTest {

	private FishCanvas game;
	private final Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);

	@Before
	public void boot() {
		Robolectric.buildActivity(MermaidsTreasureMidlet.class).setup();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		game = FishCanvas.fishCanvas;
	}

	private static void tap(Container menu, Control c) {
		menu.pointerPressed(c.x + c.width / 2, c.y + c.height / 2);
		menu.pointerReleased(c.x + c.width / 2, c.y + c.height / 2);
	}

	private int pixel(Container menu, Control c) {
		menu.paintUI(new Canvas(screen), new Paint());
		return screen.getPixel(c.x + c.width / 2 - 14, c.y + c.height / 2 - 14);
	}

	@Test
	public void toggleFlipsAndReachesItsHandler() {
		Container menu = game.getInGameContainer();
		Control sound = Util.findControl(menu, 14);
		boolean off = SoundManager.getInstance().isSoundOff();
		int icon = pixel(menu, sound);
		tap(menu, sound);
		assertEquals(!off, SoundManager.getInstance().isSoundOff());
		assertNotEquals(icon, pixel(menu, sound));
	}

	@Test
	public void shopBuyButtonReachesItsItem() {
		Constants.TOTAL_REWARD = 10000;
		int fish = Constants.STORED_COIN_FISG_1_COUNT;
		tap(game.getShop().getShopContainer(), Util.findControl(game.getShop().getShopContainer(), 122));
		assertEquals(fish + 1, Constants.STORED_COIN_FISG_1_COUNT);
	}

	@Test
	public void textChangeLaysOutAgain() {
		Container menu = game.getQuickPlayLoseContainer();
		TextControl score = (TextControl) Util.findControl(menu, 21);
		Control label = Util.findControl(menu, 6);
		int width = score.width, labelX = label.x;
		score.setText("1234567");
		Util.reallignContainer(menu);
		assertTrue(score.width > width);
		assertTrue(label.x < labelX);
	}

	@Test
	public void customControlsComeFromTheFile() {
		Container menu = game.getGameOverContainer();
		CustomControl over = (CustomControl) Util.findControl(menu, 3);
		assertTrue(over instanceof MyControl);
		over.setOverId(MyControl.AZOG_OVER);
		Util.reallignContainer(menu);
		assertEquals(Constants.HELP_DAKARU.getHeight(), over.height);
		assertTrue(Util.findControl(game.getWinContainer(), 6) instanceof StarAnimControl);
	}

	@Test
	public void pauseButtonPausesPlay() {
		SoundManager.getInstance().setSoundOff(true);
		game.engine.setState(FishEngine.PLAY);
		game.setGamestate(5);
		game.engine.paintUi(new Canvas(screen), new Paint());
		game.pointerPressed(Constants.MENU_RSK_X + 5, Math.min(Constants.MENU_RSK_Y, 320 - 36) + 5);
		assertEquals(7, game.getGamestate());
	}
}
