package com.garlevel.mermaidtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.gtantra.GAnim;
import com.garlevel.host.HostRunner;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A challenge from the main menu: help, objective, win and lose (the net: PlayHelpTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h320dp-port-mdpi")
public class PlayTest {

	/** Continue (id 2) starts challenge index 2: loading, its help pages, the objective, play. */
	@Test
	public void continueLeadsThroughHelpAndObjectiveToPlay() {
		// Index 2 must be unlocked to be selectable from the challenges menu.
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = 3;
		FishCanvas game = HostRunner.toMainMenu();
		game.challengesMenu.setSelectedIndex(2);
		HostRunner.tapControl(game.getMenuContainer(), 2);
		// Game state 2 holds only until the next frames, and three frames are enough to reach
		// state 5.
		assertEquals(2, game.getGamestate());
		HostRunner.frames(3);
		FishEngine engine = game.engine;
		assertEquals(5, game.getGamestate());
		assertEquals(FishEngine.HELP, engine.getState());
		// The number of help pages is not fixed here, so tap until HELP ends, at most eight times;
		// stopping at once keeps an extra tap from skipping the objective.
		for (int i = 0; i < 8 && engine.getState() == FishEngine.HELP; i++) {
			HostRunner.tap(120, 160);
		}
		assertEquals(FishEngine.OBJECTIVE, engine.getState());
		HostRunner.tap(120, 160);
		assertEquals(FishEngine.PLAY, engine.getState());
	}

	/** A win shows the win screen and adds the reward; next unlocks and starts the next challenge, list opens the levels. */
	@Test
	public void winAddsTheRewardAndNextOrListMoveOn() {
		// With two unlocked, winning index 1 must raise the count to 3.
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = 2;
		FishEngine engine = start(1);
		FishCanvas game = FishCanvas.fishCanvas;
		int coins = Constants.TOTAL_REWARD;
		// A capture count of 1 already meets challenge 1's goal, so the next frame judges a win.
		engine.setState(FishEngine.PLAY);
		engine.setFishCaptureCnt(1);
		HostRunner.frames(1);
		assertEquals(12, game.getGamestate());
		// The win for this challenge adds 50 to the stored reward.
		assertEquals(coins + 50, Constants.TOTAL_REWARD);
		// Control 9 on the win screen selects index 2, unlocks a third challenge and opens that
		// challenge's help.
		HostRunner.tapControl(game.getWinContainer(), 9);
		assertEquals(5, game.getGamestate());
		assertEquals(2, game.challengesMenu.getSelectedIndex());
		assertEquals(3, GallaryScreen.MAX_UNLOCAKED_CHALLANGES);
		assertEquals(FishEngine.HELP, engine.getState());
		engine.setState(FishEngine.PLAY);
		// COUNT meets the goal of whichever challenge is running.
		engine.setFishCaptureCnt(engine.COUNT);
		HostRunner.frames(1);
		// Control 7 opens the levels list in game state 10, and the win still unlocks the next
		// challenge.
		HostRunner.tapControl(game.getWinContainer(), 7);
		HostRunner.frames(3);
		assertEquals(10, game.getGamestate());
		assertEquals(4, GallaryScreen.MAX_UNLOCAKED_CHALLANGES);
	}

	/** Out of mana: the lose screen shows that reason (over id 0); replay plays again, home goes back to the menu. */
	@Test
	public void losingShowsTheReasonThenReplayOrHome() {
		FishEngine engine = start(2);
		FishCanvas game = FishCanvas.fishCanvas;
		engine.setState(FishEngine.PLAY);
		// With zero mana, the next frame ends play with game state 6.
		engine.setTotalCoins(0);
		HostRunner.frames(1);
		assertEquals(6, game.getGamestate());
		// Over id 0 on control 3 is the out-of-mana reason.
		assertEquals(0, ((CustomControl) Util.findControl(game.getGameOverContainer(), 3)).getOverId());
		HostRunner.tapControl(game.getGameOverContainer(), 8);
		assertEquals(5, game.getGamestate());
		// Replay refills mana to this challenge's 110.
		assertEquals(110, engine.getTotalMoney());
		engine.setState(FishEngine.PLAY);
		engine.setTotalCoins(0);
		HostRunner.frames(1);
		HostRunner.tapControl(game.getGameOverContainer(), 7);
		HostRunner.frames(10);
		assertEquals(3, game.getGamestate());
	}

	/** A help page of the other speaker slides in afresh: back to the first speaker, from the right edge. */
	@Test
	public void aChangeOfSpeakerSlidesTheHelpInAfresh() {
		FishEngine engine = start(5);
		Help help = engine.help;
		// Tap through speaker 0's pages, then speaker 1's; each loop stops as soon as whoesTurn
		// changes, so the asserts see the moment it returns to 0.
		for (int turn = 0; turn < 2; turn++) {
			for (int i = 0; i < 8 && help.whoesTurn == turn; i++) {
				HostRunner.tap(120, 160);
			}
		}
		assertEquals(FishEngine.HELP, engine.getState());
		assertEquals(0, help.whoesTurn);
		// The new page starts again from SCREEN_WIDTH, one HELP_SPEED step in.
		assertEquals(Constants.SCREEN_WIDTH - Constants.HELP_SPEED, help.current_X);
	}

	/** With low mana and no gem left the mana bar and the gem counter blink, each shown every other frame. */
	@Test
	public void lowManaAndNoGemsBlinkEveryOtherFrame() {
		FishEngine engine = start(4);
		// The blinking applies in TYPE 2, which challenge index 4 has.
		assertEquals(2, FishEngine.TYPE);
		engine.numberOfShiningGems = 0;
		engine.setTotalCoins(20);
		int blink = engine.blinkManaBar;
		HostRunner.frames(2);
		// blinkManaBar goes up by one each frame while blinking; its parity picks which frames
		// show the bar.
		assertEquals(blink + 2, engine.blinkManaBar);
	}

	/** A wizard that comes up with the boy to its left plays the left appear animation, as the right one does. */
	@Test
	public void theWizardAppearsFacingLeft() {
		// The boot loads FishCanvas.wizardTantra, which the wizard animates from.
		HostRunner.toMainMenu();
		Wizard wizard = new Wizard(0, 0);
		wizard.direction = Wizard.LEFT;
		wizard.setWizardState(Wizard.GENERATED);
		wizard.updateWizard();
		// Animation 8 of the wizard tantra is the left appear animation.
		assertEquals(new GAnim(FishCanvas.wizardTantra, 8).getCurrentFrame(), wizard.curreAnim.getCurrentFrame());
	}

	/** Starts challenge index i as a level chosen on the levels screen does. */
	static FishEngine start(int i) {
		FishCanvas game = HostRunner.toMainMenu();
		game.challengesMenu.setSelectedIndex(i);
		// Only raise the unlocked count, so a count set higher by the caller survives, and index i
		// is selectable.
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = Math.max(GallaryScreen.MAX_UNLOCAKED_CHALLANGES, i + 1);
		// This skips the taps on the levels screen and calls its selection handler directly.
		game.challengesMenu.levelSelected();
		HostRunner.frames(3);
		return game.engine;
	}
}
