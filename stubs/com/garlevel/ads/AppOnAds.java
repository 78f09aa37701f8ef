package com.garlevel.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the advertising service behind GameActivity.apponAds (banner, interstitial slots,
 * gift box link, offer wall). It shows no ad and opens nothing: it keeps what it is asked.
 */
public class AppOnAds {

	/** The slots asked for by loadAd, in order. */
	public final List<Integer> loadedSlots = Collections.synchronizedList(new ArrayList<Integer>());

	/** Whether the banner is meant to be on screen (show/hide). */
	public volatile boolean bannerShown;

	/** How often the gift box link and the offer wall were asked to open. */
	public volatile int giftBoxOpened, offerWallOpened;

	/** Preloads the ad of a slot (0 on "tap to continue", 1 on the result screens). */
	public void loadAd(int slot) {
		loadedSlots.add(slot);
	}

	/** Opens the promotion link of the main menu's gift box. */
	public void openGiftBoxLink() {
		giftBoxOpened++;
	}

	/** Opens the offer wall, whose earnings would come back through currencyReceived. */
	public void showOfferWall() {
		offerWallOpened++;
	}

	/** Shows the banner. */
	public void show() {
		bannerShown = true;
	}

	/** Hides the banner. */
	public void hide() {
		bannerShown = false;
	}
}
