/*
 * Checks the challenges screen opened by main-menu control 3, and the intro video. A locked box
 * does nothing, an unlocked one starts VideoActivity or play, and the corner tap goes back. Ending
 * the video on a first Story run returns to the game and unlocks challenge two once, both in
 * memory and in the stored "unlocked" record.
 */
package com.garlevel.mermaidtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.VideoView;

import com.garlevel.host.HostRunner;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.util.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The challenges screen (main menu id 3) and the intro video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h320dp-port-mdpi")
public class LevelsTest {

	/** Taps box 0 or 1 of the first row: the grid of 3x3 boxes, 20 px apart, sits centred. */
	private static void tapBox(int i) {
		int w = Constants.IMG_CHALLENGE_BOX.getWidth(), h = Constants.IMG_CHALLENGE_BOX.getHeight();
		// The grid is 3w+40 wide, so boxes 40 wide would give a left margin of (240-160)/2 = 40,
		// and box 1's centre would sit at 40+60+20 = 120.
		HostRunner.tap((240 - 3 * w - 40) / 2 + i * (w + 20) + w / 2, (320 - 3 * h - 40) / 2 + h / 2);
	}

	@Test
	public void startsOnlyAnUnlockedChallengeAndGoesBack() {
		FishCanvas game = HostRunner.toMainMenu();
		HostRunner.tapControl(game.getMenuContainer(), 3);
		HostRunner.frames(2);
		assertEquals(10, game.getGamestate());
		// Box 1 is still locked, so the screen stays in state 10; box 0 starts the video activity,
		// which HostRunner then shows.
		tapBox(1);
		assertEquals(10, game.getGamestate());
		tapBox(0);
		assertTrue(HostRunner.activity() instanceof VideoActivity);

		// A fresh launch, so this part starts again from the main menu.
		game = HostRunner.toMainMenu();
		HostRunner.tapControl(game.getMenuContainer(), 3);
		HostRunner.frames(2);
		HostRunner.tap(238, 318);
		HostRunner.frames(3);
		assertEquals(3, game.getGamestate());
		// With two unlocked, box 1 starts play in state 2 with index 1 selected.
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = 2;
		HostRunner.tapControl(game.getMenuContainer(), 3);
		HostRunner.frames(2);
		tapBox(1);
		assertEquals(2, game.getGamestate());
		assertEquals(1, game.challengesMenu.getSelectedIndex());
	}

	@Test
	public void storyOnAFirstRunPlaysTheVideoWhoseEndUnlocksChallengeTwoOnce() {
		// Set first, so the launch sees a first run with only challenge one unlocked.
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = 1;
		FishCanvas game = HostRunner.toMainMenu();
		HostRunner.tapControl(game.getMenuContainer(), 2);
		VideoActivity video = (VideoActivity) HostRunner.activity();
		// The content view's first child is a frame whose first child is the VideoView.
		ViewGroup frame = (ViewGroup) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
		// Completion arrives from both the listener and videoCompleted, yet nothing more starts
		// and the unlock count rises only to 2.
		shadowOf((VideoView) frame.getChildAt(0)).getOnCompletionListener().onCompletion(null);
		video.videoCompleted();
		HostRunner.frames(4);
		assertTrue(HostRunner.activity() instanceof MermaidsTreasureMidlet);
		assertFalse(HostRunner.activity().isFinishing());
		assertNull(shadowOf(video).getNextStartedActivity());
		assertEquals(2, GallaryScreen.MAX_UNLOCAKED_CHALLANGES);
		// The unlock is stored as the text "2" under "unlocked".
		assertEquals("2", new String(com.garlevel.util.Util.getRmsData("unlocked")));
		// The game is then playing in state 5 with challenge index 1 selected.
		assertEquals(5, game.getGamestate());
		assertEquals(1, game.challengesMenu.getSelectedIndex());
	}
}
