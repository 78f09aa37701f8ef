/*
 * Launches the game through HostRunner on a 240x320 portrait screen and follows it from boot to
 * the main menu.
 */
package com.garlevel.mermaidtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garlevel.host.HostRunner;
import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: the activity boots through the logo and the loading bar to the main menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h320dp-port-mdpi")
public class BootTest {

	@Test
	public void bootsToTheMainMenuAfterATap() {
		HostRunner.launch();
		FishCanvas canvas = FishCanvas.fishCanvas;
		// The canvas is already attached to a parent view once setup returns.
		assertNotNull(canvas.getParent());
		HostRunner.frames(60);
		// After 60 frames the game waits in state 1. A tap plus 8 frames reaches state 3, whose
		// menu container holds control 2.
		assertEquals(1, canvas.getGamestate());
		HostRunner.tap(10, 10);
		HostRunner.frames(8);
		assertEquals(3, canvas.getGamestate());
		assertNotNull(Util.findControl(canvas.getMenuContainer(), 2));
	}
}
