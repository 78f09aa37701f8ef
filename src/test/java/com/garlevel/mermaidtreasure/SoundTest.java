package com.garlevel.mermaidtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.host.HostRunner;
import com.garlevel.util.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The sound toggles of the main menu and the pause menu, and the music of each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h320dp-port-mdpi")
public class SoundTest {

	/**
	 * The singleton is shared across tests, so tests that turn sound off turn it back on.
	 */
	private final SoundManager sound = SoundManager.getInstance();

	/** The menu music, a moment on, so that a stop still running behind a call shows too. */
	private boolean musicPlaying() throws InterruptedException {
		Thread.sleep(300);
		return sound.isPlaying(0);
	}

	@Test
	public void theMainMenuAndThePauseMenuSwitchSoundOffAndOn() throws Exception {
		FishCanvas game = HostRunner.toMainMenu();
		assertTrue(musicPlaying());
		// Control 6 on the main menu toggles sound.
		HostRunner.tapControl(game.getMenuContainer(), 6);
		assertTrue(sound.isSoundOff());
		assertFalse(musicPlaying());
		HostRunner.tapControl(game.getMenuContainer(), 6);
		assertFalse(sound.isSoundOff());
		assertTrue(musicPlaying());
		HostRunner.tapControl(game.getMenuContainer(), 4);
		HostRunner.frames(4);
		game.setGamestate(7);
		HostRunner.tapControl(game.getInGameContainer(), 14);
		assertTrue(sound.isSoundOff());
		// Resuming with sound off must not restart the music.
		HostRunner.tapControl(game.getInGameContainer(), 8);
		assertEquals(5, game.getGamestate());
		assertFalse(musicPlaying());
		// Restore sound for the tests that follow, since the singleton is shared.
		sound.setSoundOff(false);
	}

	@Test
	public void eachScreenHasItsMusic() throws Exception {
		FishCanvas game = HostRunner.toMainMenu();
		HostRunner.tapControl(game.getMenuContainer(), 4);
		// the loading stops the menu music, and the play starts it again
		assertFalse(musicPlaying());
		HostRunner.frames(3);
		assertTrue(musicPlaying());
		// Pause (7) stops the track-0 music, lose (6) plays track 2 rather than 1, and state 11
		// plays track 1.
		game.setGamestate(7);
		assertFalse(musicPlaying());
		game.setGamestate(6);
		assertTrue(sound.isPlaying(2));
		assertFalse(sound.isPlaying(1));
		game.setGamestate(11);
		assertTrue(sound.isPlaying(1));
	}

	@Test
	public void musicStartedRightAfterAStopPlays() throws Exception {
		HostRunner.toMainMenu();
		// A play right after a stop must not be cut off by the stop still running.
		sound.stopSound();
		sound.playSound(0, true);
		assertTrue(musicPlaying());
	}
}
