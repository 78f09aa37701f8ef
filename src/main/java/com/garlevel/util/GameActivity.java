package com.garlevel.util;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.garlevel.ads.AppOnAds;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.mermaidtreasure.FishCanvas;

/**
 * The MIDlet on an Activity. onCreate readies storage, images, sound, ads and billing and shows
 * the game's canvas; the MIDlet's startApp/pauseApp/destroyApp and the canvas's showNotify/hideNotify
 * and frame loop follow onResume, onPause and onDestroy. notifyDestroyed ends the activity, never
 * the process: the canvas (a singleton) and its state stay for a later launch.
 */
public abstract class GameActivity extends AppOnBillingActivity {

	/** Coins granted by a paid purchase of the unmanaged catalog entry, "Get 1000 Coins". */
	private static final int PURCHASED_COINS = 1000;
	/** GlobalStorage key of the Facebook like flag. */
	private static final String FB_LIKED = "fbLiked";

	public static AppOnAds apponAds;
	/** True once the ad-free item is bought: no ads are shown. */
	public static boolean premiumVesion;

	private static GameActivity instance;
	private static Handler handler;

	protected GameCanvas canvas;
	private boolean destroyed;

	/** The newest game activity, set first thing in onCreate. */
	public static GameActivity getInstance_2() {
		return instance;
	}

	/** A Handler of the main thread, for what needs the UI thread (dialogs, ads). */
	public static Handler getHandler() {
		return handler;
	}

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so code that runs from there already finds this activity.
		instance = this;
		super.onCreate(savedInstanceState);
		// enableAdvertise and disableAdvertise post to this handler, so they need onCreate to have
		// run first.
		handler = new Handler(Looper.getMainLooper());
		apponAds = new AppOnAds();
		// Storage, images and sounds are ready before FishCanvas.getInstance, so the canvas can
		// use them when it is built.
		GlobalStorage.init(this);
		Resources.init(this);
		SoundManager.getInstance().initSounds(this);
		// Read once, when the activity is created.
		Util.isPortraitMode = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		canvas = FishCanvas.getInstance(this);
		// A relaunch (VideoActivity) gets the same canvas, still in the old activity's window.
		if (canvas.getParent() != null) {
			((ViewGroup) canvas.getParent()).removeView(canvas);
		}
		setContentView(canvas);
		restoreTransactions();
	}

	/** startApp is the MIDlet's "started or resumed": onResume also follows onCreate. */
	@Override
	protected void onResume() {
		super.onResume();
		startApp();
		// start only posts the first frame, so the game already knows it is shown when that frame
		// runs.
		canvas.showNotify();
		canvas.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseApp();
		// Frames run on this same main thread, so no frame runs between hideNotify and stop.
		canvas.hideNotify();
		canvas.stop();
	}

	@Override
	protected void onDestroy() {
		destroyApp(true);
		super.onDestroy();
	}

	/**
	 * The MIDlet is done: stops the frames, releases the sounds and finishes the activity. Runs
	 * once; later calls do nothing.
	 */
	public void notifyDestroyed() {
		// The flag belongs to each activity, so a new launch starts with it cleared.
		if (destroyed) {
			return;
		}
		destroyed = true;
		// Called from a frame, stop also removes the next frame that frameTask has already posted.
		canvas.stop();
		SoundManager.getInstance().destroySound();
		finish();
	}

	/** Shows the banner ad, unless the ad-free item is bought. */
	public static void enableAdvertise() {
		if (!premiumVesion) {
			// Posted even from the main thread, so the ad shows after the current frame has
			// finished.
			handler.post(new Runnable() {
				public void run() {
					apponAds.show();
				}
			});
		}
	}

	/** Hides the banner ad; with the ad-free item bought there is none. */
	public static void disableAdvertise() {
		if (!premiumVesion) {
			handler.post(new Runnable() {
				public void run() {
					apponAds.hide();
				}
			});
		}
	}

	/** Buys the catalog entry of that index (0 ad free, 1 coins). */
	public void doPurchase(int catalogIndex) {
		// The index follows the order of initCatalog. An index outside it throws
		// ArrayIndexOutOfBoundsException.
		requestPurchase(initCatalog()[catalogIndex]);
	}

	/**
	 * A paid purchase: the managed entry (ad free) ends the ads, an unmanaged one (coins) credits
	 * its coins; then the game hears of it.
	 */
	@Override
	public void purchaseSucceeded(CatalogEntry entry) {
		if (entry.managed == Managed.MANAGED) {
			// Set first, so later enableAdvertise calls show nothing.
			premiumVesion = true;
			apponAds.hide();
		} else {
			// Every unmanaged entry credits the same 1000 coins.
			currencyReceived(PURCHASED_COINS);
		}
		super.purchaseSucceeded(entry);
	}

	/** Opens the offer wall; what it earns would come back through currencyReceived. */
	public static void showOfferWall() {
		apponAds.showOfferWall();
	}

	/**
	 * Likes the game's Facebook page. Facebook cannot be reached here, so the like is only
	 * recorded, and kept.
	 */
	public void doFaceBookLike() {
		// Stored in GlobalStorage, so the like survives a restart.
		GlobalStorage.getInstance().addValue(FB_LIKED, Boolean.TRUE);
	}

	public boolean isFBLiked() {
		// An absent key or a non-Boolean value reads as not liked.
		return Boolean.TRUE.equals(GlobalStorage.getInstance().getValue(FB_LIKED));
	}
}
