package com.garlevel.mermaidtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garlevel.host.HostRunner;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Quick play from the main menu, its lose screen, and the pause menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h320dp-port-mdpi")
public class QuickPlayTest {

	/** Quick Play (id 4) starts endless play; dismissing the unlocked-stone note lets it run. */
	private static FishCanvas quickPlay() {
		FishCanvas game = HostRunner.toMainMenu();
		HostRunner.tapControl(game.getMenuContainer(), 4);
		HostRunner.frames(3);
		assertEquals(5, game.getGamestate());
		assertFalse(FishCanvas.ISPLAYING_CHALLENGE);
		HostRunner.tap(120, 160);
		assertEquals(FishEngine.PLAY, game.engine.getState());
		return game;
	}

	private static String text(FishCanvas game, int id) {
		try {
			java.lang.reflect.Field f = TextControl.class.getDeclaredField("text");
			f.setAccessible(true);
			return (String) f.get(Util.findControl(game.getQuickPlayLoseContainer(), id));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Out of mana, the quick-play lose screen shows the score and the best one, kept; replay plays afresh. */
	@Test
	public void runningOutOfManaShowsScoreAndHighScore() {
		FishCanvas game = quickPlay();
		game.setHighScore(30);
		game.engine.setQuickPlayScore(40);
		game.engine.setTotalCoins(0);
		HostRunner.frames(1);
		assertEquals(6, game.getGamestate());
		assertEquals("40", text(game, 21));
		assertEquals("40", text(game, 12));
		assertEquals("40", new String(com.garlevel.util.Util.getRmsData(FishCanvas.HighSCore)));
		HostRunner.tapControl(game.getQuickPlayLoseContainer(), 8);
		assertEquals(5, game.getGamestate());
		assertEquals(100, game.engine.getTotalMoney());
		assertEquals(0, game.engine.getQuickPlayScore());
	}

	/** A spawn turn from either edge tops the crabs up below two and restarts the octopus wait. */
	@Test
	public void spawnTurnsFromEitherEdgeBringCrabsAndOctopus() {
		FishEngine engine = quickPlay().engine;
		for (boolean left : new boolean[] { true, false }) {
			FishEngine.fishVector.removeAllElements();
			FishEngine.crabVector.removeAllElements();
			FishEngine.OctopusVector.removeAllElements();
			engine.crabGenerateCount = 601;
			engine.OctopusGenerateCount = 301;
			// the turn flips the side before it spawns
			engine.side = !left;
			HostRunner.frames(1);
			assertEquals(1, FishEngine.crabVector.size());
			assertEquals(0, engine.OctopusGenerateCount);
		}
	}

	/** The pause button and leaving the app open the pause menu; resume, restart and home act from it. */
	@Test
	public void pauseButtonAndLeavingOpenThePauseMenu() {
		FishCanvas game = quickPlay();
		HostRunner.tap(Constants.MENU_RSK_X + 5, Constants.SCREEN_HEIGHT - 5);
		assertEquals(7, game.getGamestate());
		HostRunner.tapControl(game.getInGameContainer(), 8);
		assertEquals(5, game.getGamestate());
		HostRunner.step("leave");
		HostRunner.step("return");
		assertEquals(7, game.getGamestate());
		game.engine.setTotalCoins(20);
		HostRunner.tapControl(game.getInGameContainer(), 13);
		assertEquals(5, game.getGamestate());
		assertEquals(100, game.engine.getTotalMoney());
		HostRunner.step("leave");
		HostRunner.step("return");
		boolean soundOff = SoundManager.getInstance().isSoundOff();
		HostRunner.tapControl(game.getInGameContainer(), 14);
		assertEquals(!soundOff, SoundManager.getInstance().isSoundOff());
		HostRunner.tapControl(game.getInGameContainer(), 12);
		HostRunner.frames(8);
		assertEquals(3, game.getGamestate());
	}
}
