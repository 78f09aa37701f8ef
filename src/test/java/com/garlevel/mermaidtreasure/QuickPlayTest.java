package com.garlevel.mermaidtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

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
		// Control 4 of the main menu is Quick Play.
		HostRunner.tapControl(game.getMenuContainer(), 4);
		HostRunner.frames(3);
		assertEquals(5, game.getGamestate());
		assertFalse(FishCanvas.ISPLAYING_CHALLENGE);
		// This first tap only dismisses the unlocked-stone note.
		HostRunner.tap(120, 160);
		assertEquals(FishEngine.PLAY, game.engine.getState());
		return game;
	}

	/**
	 * TextControl keeps its text in a private field read by reflection; any reflection failure
	 * fails the test instead of returning null.
	 */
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
		// The old best of 30 is below the score of 40, so the score replaces it.
		game.setHighScore(30);
		game.engine.addQuickPlayScore(40);
		game.engine.setTotalCoins(0);
		HostRunner.frames(1);
		assertEquals(6, game.getGamestate());
		// Control 21 shows the score, and control 12 shows the high score.
		assertEquals("40", text(game, 21));
		assertEquals("40", text(game, 12));
		// The best score is kept on disk as decimal text under FishCanvas.HighSCore.
		assertEquals("40", new String(com.garlevel.util.Util.getRmsData(FishCanvas.HighSCore)));
		HostRunner.tapControl(game.getQuickPlayLoseContainer(), 8);
		assertEquals(5, game.getGamestate());
		// Replay refills mana to 100 and resets the score to 0.
		assertEquals(100, game.engine.getTotalMoney());
		assertEquals(0, game.engine.getQuickPlayScore());
	}

	/** A spawn turn from either edge tops the crabs up below two and restarts the octopus wait. */
	@Test
	public void spawnTurnsFromEitherEdgeBringCrabsAndOctopus() {
		FishEngine engine = quickPlay().engine;
		for (boolean left : new boolean[] { true, false }) {
			// Start from no creatures, so a spawn turn must add exactly one crab.
			FishEngine.fishVector.removeAllElements();
			FishEngine.crabVector.removeAllElements();
			FishEngine.OctopusVector.removeAllElements();
			// Both counters are set so the next frame is a spawn turn for crabs and for the
			// octopus.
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
		// The pause button sits at MENU_RSK_X on the bottom edge; tap 5 pixels inside it.
		HostRunner.tap(Constants.MENU_RSK_X + 5, Constants.SCREEN_HEIGHT - 5);
		assertEquals(7, game.getGamestate());
		// Control 8 resumes, and leaving then returning to the app reopens the pause menu.
		HostRunner.tapControl(game.getInGameContainer(), 8);
		assertEquals(5, game.getGamestate());
		HostRunner.step("leave");
		HostRunner.step("return");
		assertEquals(7, game.getGamestate());
		// Mana is lowered first so the test can show that restart (control 13) refills it to 100.
		game.engine.setTotalCoins(20);
		HostRunner.tapControl(game.getInGameContainer(), 13);
		assertEquals(5, game.getGamestate());
		assertEquals(100, game.engine.getTotalMoney());
		HostRunner.step("leave");
		HostRunner.step("return");
		boolean soundOff = SoundManager.getInstance().isSoundOff();
		HostRunner.tapControl(game.getInGameContainer(), 14);
		assertEquals(!soundOff, SoundManager.getInstance().isSoundOff());
		// Control 12 goes home; eight frames take the game back to menu state 3.
		HostRunner.tapControl(game.getInGameContainer(), 12);
		HostRunner.frames(8);
		assertEquals(3, game.getGamestate());
	}

	/** Caught by an octopus, the quick-play lose screen that is shown gives the reason. */
	@Test
	public void anOctopusEndsQuickPlayWithItsReason() {
		FishCanvas game = quickPlay();
		int x = game.engine.character.getCurrent_x(), y = game.engine.character.getCurrent_y();
		// All four points are on the boy, so the octopus reaches him within two frames.
		FishEngine.OctopusVector.addElement(new Octopus(x, y, x, y, x, y, x, y));
		HostRunner.frames(2);
		assertEquals(6, game.getGamestate());
		// The leading space is part of the reason text.
		assertEquals(" You were caught by an Octopus", text(game, 4));
	}

	/**
	 * With the ring stone working, a creature in the ring is caught once: its catch reaches the bar
	 * and it leaves, also in the challenge type where it flies to the bar.
	 */
	@Test
	public void theRingCatchesEachCreatureOnce() {
		FishEngine engine = quickPlay().engine;
		Character boy = engine.character;
		int x = boy.getCurrent_x(), y = boy.getCurrent_y();
		// These points sit 2 to 4 pixels either side of the boy, so each creature starts inside
		// the ring.
		int[] p = { x - 4, y, x - 2, y, x + 2, y, x + 4, y };
		Fish[] creatures = { new CoinFish(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 0),
				new GoldFish(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 2),
				new Shark(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 4),
				new BugFish(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 3),
				new Pirahna(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 5),
				new GemRingFish(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 9),
				new GemSpreadFish(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 11),
				new GemTornadoFish(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 13),
				new IronFish(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 8),
				new GemSlowerFish(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 10),
				new GemStretchFish(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 12),
				new GlowingFish(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], 7),
				new Crab(x - 4, y, x + 40, y, x + 80, y, x + 120, y) };
		// the challenge type in which each flies to the bar; the first five fly in any
		int[] types = { 15, 15, 15, 15, 15, 11, 10, 12, 4, 9, 8, 0, 1 };
		// An off-screen canvas, because each frame both updates and paints the creature as the
		// game loop does.
		Canvas canvas = new Canvas(Bitmap.createBitmap(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < creatures.length; i++) {
			Fish fish = creatures[i];
			// Each creature gets a fresh collected stone, so every catch starts with the ring
			// working.
			engine.stone = new RingStone(x, y, 2);
			engine.stone.collected = true;
			boy.setCharState(Character.MOVED);
			java.util.Vector list = fish instanceof Crab ? FishEngine.crabVector : FishEngine.fishVector;
			list.addElement(fish);
			FishEngine.TYPE = types[i];
			// The cap of 60 frames turns a creature that is never caught into a failed assertion
			// rather than an endless loop.
			for (int frame = 0; frame < 60 && list.contains(fish); frame++) {
				fish.updateFish();
				fish.paintFish(canvas, new Paint());
			}
			String name = fish.getClass().getSimpleName();
			// The class name tells which creature failed.
			assertTrue(name, fish.captured);
			assertFalse(name, list.contains(fish));
		}
		// TYPE is static, so it is reset for the tests that follow.
		FishEngine.TYPE = 15;
	}
}
