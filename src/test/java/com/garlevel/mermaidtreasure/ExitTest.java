/*
 * Drives the game through HostRunner to check several flows. Exit shows a confirmation, and the
 * Rate us dialog comes after it. Back moves between the screens, and leaving and returning keeps
 * the screen. Coins, unlocked challenges, the selected level, a shop upgrade and the high score
 * come back after a relaunch. Each test starts from toMainMenu, which builds a new activity, while
 * static fields of Constants and GallaryScreen outlive it.
 */
package com.garlevel.mermaidtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.garlevel.host.HostRunner;
import com.garlevel.inventrylayer.GradualUpdateItem;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.util.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Exit and Back, leaving and returning, and what a restart finds again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h320dp-port-mdpi")
public class ExitTest {

	/** Checks the title of the dialog shown and presses one of its buttons. */
	private static void answer(String title, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle());
		dialog.getButton(button).performClick();
		// Three frames let the game act on the button.
		HostRunner.frames(3);
	}

	@Test
	public void exitAsksFirstThenOffersRatingUntilNever() {
		FishCanvas game = HostRunner.toMainMenu();
		// Control 5 asks before exiting, and the negative answer keeps the menu in state 3.
		HostRunner.tapControl(game.getMenuContainer(), 5);
		answer("Exit", AlertDialog.BUTTON_NEGATIVE);
		assertEquals(3, game.getGamestate());
		// Back on the menu then shows Rate us, and its negative button finishes the activity.
		HostRunner.step("back");
		answer("Rate us", AlertDialog.BUTTON_NEGATIVE);
		assertTrue(HostRunner.activity().isFinishing());

		HostRunner.toMainMenu();
		HostRunner.step("back");
		// The positive Exit answer finishes the activity and leaves counter 4 and rate true in
		// GlobalStorage.
		answer("Exit", AlertDialog.BUTTON_POSITIVE);
		assertTrue(HostRunner.activity().isFinishing());
		assertEquals(4, GlobalStorage.getInstance().getValue("counter"));
		assertEquals(true, GlobalStorage.getInstance().getValue("rate"));
	}

	@Test
	public void backStepsThroughTheStatesAndLeavingKeepsTheScreen() {
		FishCanvas game = HostRunner.toMainMenu();
		HostRunner.tapControl(game.getMenuContainer(), 3);
		HostRunner.frames(2);
		HostRunner.step("leave");
		HostRunner.step("return");
		// The bottom-right corner tap returns from the challenges screen to the menu, even after
		// leaving and returning.
		HostRunner.tap(238, 318);
		HostRunner.frames(3);
		assertEquals(3, game.getGamestate());
		HostRunner.tapControl(game.getMenuContainer(), 3);
		HostRunner.frames(2);
		HostRunner.step("back");
		// Back from the screen of control 3 goes to state 13, and stays there after control 7 and
		// another Back.
		assertEquals(13, game.getGamestate());
		HostRunner.frames(2);
		HostRunner.tapControl(game.getMenuContainer(), 7);
		HostRunner.step("back");
		assertEquals(13, game.getGamestate());
		HostRunner.frames(2);
		HostRunner.tapControl(game.getMenuContainer(), 4);
		HostRunner.frames(4);
		// While the engine shows HELP, Back stays in play state 5; in PLAY it goes to 7, and Back
		// again returns to 5.
		game.engine.setState(FishEngine.HELP);
		HostRunner.step("back");
		assertEquals(5, game.getGamestate());
		game.engine.setState(FishEngine.PLAY);
		HostRunner.step("back");
		assertEquals(7, game.getGamestate());
		HostRunner.step("back");
		assertEquals(5, game.getGamestate());
	}

	@Test
	public void progressIsThereAgainAfterARestart() {
		FishCanvas game = HostRunner.toMainMenu();
		// Taken before the changes, so the count after the relaunch can be compared with fish + 1.
		int fish = Constants.STORED_COIN_FISG_1_COUNT;
		// Each call changes one piece of progress that must survive the relaunch.
		MermaidsTreasureMidlet.instance.currencyReceived(700);
		game.challengesMenu.updateChallange(1);
		game.getShop().getItem(0).actionOccured(122);
		game.engine.addQuickPlayScore(1250);
		game.engine.SetParametersOfLoseContainer();
		game.challengesMenu.setSelectedIndex(1);
		// Exit saves the selected level before it asks
		HostRunner.tapControl(game.getMenuContainer(), 5);
		// a new process starts with the defaults
		Constants.TOTAL_REWARD = Constants.STORED_COIN_FISG_1_COUNT = 0;
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = 1;

		// After the relaunch the values are read back: 200 reward, two unlocked challenges, level
		// 1 selected, one more fish, upgrade step 2 and a high score of 1250.
		game = HostRunner.toMainMenu();
		assertEquals(200, Constants.TOTAL_REWARD);
		assertEquals(2, GallaryScreen.MAX_UNLOCAKED_CHALLANGES);
		assertEquals(1, game.challengesMenu.getSelectedIndex());
		assertEquals(fish + 1, Constants.STORED_COIN_FISG_1_COUNT);
		assertEquals(2, ((GradualUpdateItem) game.getShop().getItem(0)).getStoredCurrentUpdate());
		assertEquals(1250, game.getHighScore());
	}
}
