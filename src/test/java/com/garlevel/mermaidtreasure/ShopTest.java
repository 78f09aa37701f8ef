/*
 * Exercises the shop through the host by tapping control ids and checking the statics and stored
 * records that change. openShop boots to the main menu, sets the coin total, taps menu control 7
 * and expects gamestate 15. The tests then read Constants, GallaryScreen, GameActivity,
 * InventryLayer and the stored data. Because all of these are statics, one test can leak into the
 * next, so the billing test puts premiumVesion back. The back test and the leaderboard test also
 * enter quick play, so that the pause and lose containers can be reached.
 */
package com.garlevel.mermaidtreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.host.HostRunner;
import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.miniframework.Container;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.swarmconnect.SwarmLeaderboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The shop from the main menu, the pause and the lose screens; the leaderboard and the gift box. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h320dp-port-mdpi")
public class ShopTest {

	/**
	 * Set by openShop or by a direct boot, so that containers other than the shop can be reached.
	 */
	private FishCanvas game;

	/** Boots to the main menu and opens the shop with these coins. */
	private Container openShop(int coins) {
		game = HostRunner.toMainMenu();
		// The coins are set after the boot, so the shop opens with exactly this total.
		Constants.TOTAL_REWARD = coins;
		HostRunner.tapControl(game.getMenuContainer(), 7);
		assertEquals(15, game.getGamestate());
		return game.shopContainer;
	}

	@Test
	public void upgradesGoUpALevelForTheirPriceUntilFull() {
		// The purchases together cost 3000, leaving 3601 - 3000 = 601.
		Container shop = openShop(3601);
		int fish = Constants.STORED_COIN_FISG_1_COUNT, stone = Constants.STORED_STONE_TIME;
		int net = Constants.STORED_VERTICES_TIME;
		// Five taps on 122 raise the stored fish count by 4 and leave the stored level at "5".
		for (int i = 0; i < 5; i++) {
			HostRunner.tapControl(shop, 122);
		}
		HostRunner.tapControl(shop, 132);
		HostRunner.tapControl(shop, 142);
		assertEquals(601, Constants.TOTAL_REWARD);
		assertEquals(fish + 4, Constants.STORED_COIN_FISG_1_COUNT);
		assertEquals(stone + 50, Constants.STORED_STONE_TIME);
		assertEquals(net + 15, Constants.STORED_VERTICES_TIME);
		// The upgrade level is kept in GlobalStorage, while the coin total goes to the
		// "totalReward" record as decimal text.
		assertEquals("5", GlobalStorage.getInstance().getValue("GradualUpdateItem:0"));
		assertEquals("601", new String(com.garlevel.util.Util.getRmsData("totalReward")));
	}

	@Test
	public void theOneTimeItemIsBoughtOnceEvenAfterARestartAndTooFewCoinsOpenThePopup() {
		// Item 151 takes 999 of the 1000 coins and unlocks 26 more challenges.
		Container shop = openShop(1000);
		int unlocked = GallaryScreen.MAX_UNLOCAKED_CHALLANGES;
		HostRunner.tapControl(shop, 151);
		assertEquals(1, Constants.TOTAL_REWARD);
		assertEquals(unlocked + 26, GallaryScreen.MAX_UNLOCAKED_CHALLANGES);
		// the game again, as after a restart
		shop = openShop(1);
		HostRunner.tapControl(shop, 151);
		assertEquals(InventryLayer.STATE_ON_SHOP, InventryLayer.getState());
		assertEquals(unlocked + 26, GallaryScreen.MAX_UNLOCAKED_CHALLANGES);
		// With 1 coin, 122 opens the not-enough-money state without spending, and that popup's
		// control 3 leads back to the shop.
		HostRunner.tapControl(shop, 122);
		assertEquals(InventryLayer.STATE_ON_NOT_ENOUGH_MONEY, InventryLayer.getState());
		assertEquals(1, Constants.TOTAL_REWARD);
		HostRunner.tapControl(game.notEnoughRewardContainer, 3);
		assertEquals(InventryLayer.STATE_ON_SHOP, InventryLayer.getState());
	}

	@Test
	public void adFreeAndCoinsGoThroughBillingThatOnlyTheStoreMakesPaid() {
		Container shop = openShop(100);
		// These taps only start billing. Nothing changes until purchaseSucceeded gets a catalog
		// entry: entry 1 adds 1000 coins and entry 0 sets premium.
		HostRunner.tapControl(shop, 89);
		HostRunner.tapControl(shop, 97);
		assertFalse(GameActivity.premiumVesion);
		assertEquals(100, Constants.TOTAL_REWARD);
		GameActivity activity = GameActivity.getInstance_2();
		activity.purchaseSucceeded(activity.initCatalog()[1]);
		assertEquals(1100, Constants.TOTAL_REWARD);
		activity.purchaseSucceeded(activity.initCatalog()[0]);
		assertTrue(GameActivity.premiumVesion);
		// Reset, since the flag is static.
		GameActivity.premiumVesion = false;
	}

	@Test
	public void theOfferWallOpensAndTheLikeIsKept() {
		Container shop = openShop(0);
		HostRunner.tapControl(shop, 102);
		HostRunner.tapControl(shop, 107);
		assertEquals(1, GameActivity.apponAds.offerWallOpened);
		assertTrue(GameActivity.getInstance_2().isFBLiked());
		assertEquals(InventryLayer.STATE_ON_SHOP, InventryLayer.getState());
	}

	@Test
	public void backReturnsToTheMenuThePauseOrTheLoseScreen() {
		Container shop = openShop(0);
		HostRunner.tapControl(shop, 208);
		HostRunner.frames(3);
		assertEquals(3, game.getGamestate());
		// Quick play is started so that setGamestate can force the pause (7) and lose (6) screens.
		HostRunner.tapControl(game.getMenuContainer(), 4);
		HostRunner.frames(4);
		game.setGamestate(7);
		HostRunner.tapControl(game.getInGameContainer(), 11);
		assertEquals(15, game.getGamestate());
		// Back from a shop opened on the pause menu returns to state 7, and 208 from the lose
		// screen returns to 6.
		HostRunner.step("back");
		assertEquals(7, game.getGamestate());
		game.setGamestate(6);
		HostRunner.tapControl(game.getQuickPlayLoseContainer(), 9);
		assertEquals(15, game.getGamestate());
		HostRunner.tapControl(shop, 208);
		assertEquals(6, game.getGamestate());
	}

	@Test
	public void theLeaderboardGetsTheBestScoreAndTheGiftBoxOpensThroughTheAds() {
		game = HostRunner.toMainMenu();
		game.setHighScore(1234);
		HostRunner.tapControl(game.getMenuContainer(), 9);
		// Control 9 submits the high score of 1234, and control 8 opens the gift box through the
		// ads.
		HostRunner.tapControl(game.getMenuContainer(), 8);
		assertEquals(1, GameActivity.apponAds.giftBoxOpened);
		HostRunner.tapControl(game.getMenuContainer(), 4);
		HostRunner.frames(4);
		game.setHighScore(2000);
		game.setGamestate(6);
		HostRunner.tapControl(game.getQuickPlayLoseContainer(), 7);
		// The scores are recorded in order: the menu's 1234, then 2000 from the lose screen's
		// control 7.
		assertEquals(Arrays.asList(1234f, 2000f), SwarmLeaderboard.getScores(5907));
		assertEquals(5907, SwarmLeaderboard.shownLeaderboard);
	}
}
