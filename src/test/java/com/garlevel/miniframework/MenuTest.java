/*
 * Checks the menus the game loads at boot. Before each test, boot launches the host, runs frames
 * and takes the FishCanvas instance. The tests look up controls by id, tap them with raw pointer
 * events, repaint containers into an offscreen bitmap to sample a pixel, or change content and
 * call Util.reallignContainer to check the new layout. They cover a toggle reaching its handler,
 * text-driven layout and custom control types.
 */
package com.garlevel.miniframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.host.HostRunner;
import com.garlevel.mermaidtreasure.Constants;
import com.garlevel.mermaidtreasure.FishCanvas;
import com.garlevel.mermaidtreasure.MyControl;
import com.garlevel.mermaidtreasure.StarAnimControl;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/** The menus the game loads at boot from the shipped .menuex files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h320dp-port-mdpi")
public class MenuTest {

	private FishCanvas game;
	/**
	 * 240 by 320 matches the screen given by the qualifier at mdpi.
	 */
	private final Bitmap screen = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);

	@Before
	public void boot() {
		HostRunner.launch();
		// The frames let the boot build FishCanvas and its containers before game is read.
		HostRunner.frames(16);
		game = FishCanvas.fishCanvas;
	}

	/**
	 * A tap is a press followed by a release at the control's centre, and the handler runs only
	 * once both have been sent.
	 */
	private static void tap(Container menu, Control c) {
		menu.pointerPressed(c.x + c.width / 2, c.y + c.height / 2);
		menu.pointerReleased(c.x + c.width / 2, c.y + c.height / 2);
	}

	/**
	 * Repaints the whole container, then samples a point 14 px up and left of the control's
	 * centre, a point that differs between the two states of the sound icon.
	 */
	private int pixel(Container menu, Control c) {
		menu.paintUI(new Canvas(screen), new Paint());
		return screen.getPixel(c.x + c.width / 2 - 14, c.y + c.height / 2 - 14);
	}

	@Test
	public void toggleFlipsAndReachesItsHandler() {
		Container menu = game.getInGameContainer();
		// Control 14 of the pause menu is the sound toggle.
		Control sound = Util.findControl(menu, 14);
		boolean off = SoundManager.getInstance().isSoundOff();
		int icon = pixel(menu, sound);
		tap(menu, sound);
		assertEquals(!off, SoundManager.getInstance().isSoundOff());
		assertNotEquals(icon, pixel(menu, sound));
	}

	@Test
	public void textChangeLaysOutAgain() {
		Container menu = game.getQuickPlayLoseContainer();
		TextControl score = (TextControl) Util.findControl(menu, 21);
		Control label = Util.findControl(menu, 6);
		int width = score.width, labelX = label.x;
		// Layout is not recomputed until reallignContainer runs. After it, the wider text widens
		// the score control and pushes label 6 to the left.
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
		// After this over id and a realign, the control takes the height of the HELP_DAKARU image.
		over.setOverId(MyControl.AZOG_OVER);
		Util.reallignContainer(menu);
		assertEquals(Constants.HELP_DAKARU.getHeight(), over.height);
		// Control 6 of the win menu is also built as its custom type, StarAnimControl.
		assertTrue(Util.findControl(game.getWinContainer(), 6) instanceof StarAnimControl);
	}
}
