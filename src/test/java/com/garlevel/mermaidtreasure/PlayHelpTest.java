/*
 * Drives the interactive help of challenge index 1 through the host and checks the net it teaches.
 * The test starts the challenge with PlayTest.start and moves the boy with two drags. It then taps
 * the hint point four times to close a net, drops a CoinFish inside it and lets frames run.
 * Progress is read from the engine's step counter, which each gesture must raise by exactly one.
 * Character.isPolygoneclosed, Character.vertices and FishEngine.fishVector are statics shared with
 * the engine.
 */
package com.garlevel.mermaidtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The interactive help and the net, on the landscape screen its hint points are laid out for. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = HostRunner.SCREEN)
public class PlayHelpTest {

	/** Challenge index 1: drag, drag, four taps that close a net, whose catch gives back mana. */
	@Test
	public void interactiveHelpLeadsToANetThatCatchesAFish() {
		// Boots to the main menu, selects index 1 and runs three frames, so the help is already
		// showing.
		FishEngine engine = PlayTest.start(1);
		assertEquals(FishEngine.INTERACTIVE_HELP, engine.getState());
		Character boy = engine.character;
		// The first drag must go from the boy's own position to the hint point, and it is this
		// drag that switches the engine to PLAY.
		drag(boy.getCurrent_x(), boy.getCurrent_y(), engine.interActiveHelp_X, engine.interACtiveHelp_Y);
		assertEquals(FishEngine.PLAY, engine.getState());
		// The target of the second drag is arbitrary; what matters is that the counter reaches 2.
		drag(boy.getCurrent_x(), boy.getCurrent_y(), 100, 100);
		assertEquals(2, engine.interACtiveHelpCnt);
		// Mana is read before the net taps so the cost of the four vertices can be checked later.
		int mana = engine.getTotalMoney();
		// The loop value is also the expected counter, and ten frames after each tap let the
		// engine take it in.
		for (int step = 3; step <= 6; step++) {
			HostRunner.tap(engine.interActiveHelp_X, engine.interACtiveHelp_Y);
			HostRunner.frames(10);
			assertEquals(step, engine.interACtiveHelpCnt);
		}
		assertTrue(Character.isPolygoneclosed);
		// Closing the net takes SUB_COINS once for each of the four taps.
		assertEquals(mana - 4 * Constants.SUB_COINS, engine.getTotalMoney());
		// The fish's points run from cx-20 to cx+10 on the row cy, putting it inside the net just
		// closed around the boy.
		FishEngine.fishVector.addElement(new CoinFish(boy.cx - 20, boy.cy, boy.cx - 10, boy.cy, boy.cx,
				boy.cy, boy.cx + 10, boy.cy, 0));
		HostRunner.frames(40);
		assertEquals(7, engine.interACtiveHelpCnt);
		assertTrue(engine.getTotalMoney() > mana - 4 * Constants.SUB_COINS);
		// The tap at (240, 160) ends the help and clears the net's vertices.
		HostRunner.tap(240, 160);
		assertEquals(FishEngine.PLAY, engine.getState());
		assertTrue(Character.vertices.isEmpty());
	}

	/**
	 * A drag is sent as press, drag and release, followed by one frame so the engine handles it
	 * before the caller asserts.
	 */
	private static void drag(int x, int y, int toX, int toY) {
		HostRunner.step("press " + x + " " + y);
		HostRunner.step("drag " + toX + " " + toY);
		HostRunner.step("release " + toX + " " + toY);
		HostRunner.frames(1);
	}
}
