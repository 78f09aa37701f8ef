/*
 * Runs the game screen as a per-frame state machine. Each paint call first runs handleUpdate,
 * which advances a staged loader or the engine for the current gamestate, and then runs
 * handlepaint for whatever state results. Touch input is routed by the same gamestate value.
 * Loading and unloading are split into one step per frame, counted by loadStep, which setGamestate
 * resets to 0 on every change. Menu screens come from .menuex data built by Util.loadContainer
 * after their fonts and images are placed in numbered ResourceManager slots, and their event
 * managers reset the engine and move between states. Saved progress is read once at boot, and the
 * exit path asks for a rating using counters kept in GlobalStorage.
 */
package com.garlevel.mermaidtreasure;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.garlevel.ads.Analytics;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.inventrylayer.GetCoinsItem;
import com.garlevel.inventrylayer.GradualUpdateItem;
import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.inventrylayer.OneTimePurchaseItem;
import com.garlevel.menu.ChallengesMenu;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.menu.InGameMenu;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Settings;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.SlowFillPageClass;
import com.garlevel.util.SoundManager;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.SwarmLeaderboard;

/**
 * A single shared instance is reached through getInstance, because the constructor is
 * package-private. Most fields stay null until the boot steps in loadTillMenu create them, so the
 * input and paint handlers only touch a field in a state that can be reached after it exists.
 */
public class FishCanvas extends GameCanvas {

	// 0 = loading till menu
	// 1 = tap to continue
	// 2 = loading in-game
	// 3 = menu
	// 4 = unloading in-game
	// 5 = playing
	public static GTantra fishGTantra, helpTantra, characterTantra, MirmaidTantra, enemyGTantra, barGTantra,
			wizardTantra, winGTantra;

	/**
	 * Goes up by one each splash frame. The prompt is drawn when blinkCount % 4 is 1, 2 or 3 and
	 * hidden when it is 0, so counts 4, 8, 12 are blank frames and the text blinks off one frame
	 * in four.
	 */
	public static int blinkCount = 0;
	/**
	 * Set to null again after every logo frame, so the logo image is created anew on each frame of
	 * that state.
	 */
	Bitmap Logo;
	/**
	 * Each container is null until its loader runs. MenuContainer is rebuilt each time loadMenu
	 * reaches step 1, while the others are built once during boot.
	 */
	Container MenuContainer, inGameContainer, gameOverContainer, winContainer, quickPlayLoseContainer,
			notEnoughRewardContainer, shopContainer, purchaseSuccessContainer;
	/**
	 * The current Constants.STATE_* value. It is private and written only in setGamestate, which
	 * also keeps previousState and loadStep in step with it.
	 */
	private int gamestate;
	/**
	 * Set by a tap in the splash state and read and cleared by handleUpdate on the next frame.
	 * This is how the tap moves the game to STATE_LOAD_MENU.
	 */
	public boolean firePressed;
	public final String APP_ID = "YOUR_APP_ID";
	/**
	 * The state that was active before the last setGamestate call. The win and lose sounds are
	 * skipped when it equals STATE_SHOP.
	 */
	int previousState;
	public SlowFillPageClass slowFill;
	/**
	 * Makes sure Constants.port() runs at most once, even if step 2 of loadTillMenu is reached
	 * again.
	 */
	boolean portCalled;
	public GameOver gameOver;
	public GameWin gameWin;
	public ChallengesMenu challengesMenu;
	public FishEngine engine;
	public InGameMenu inGameMenu;
	public boolean rateNever = false;
	/**
	 * Set to true only by the menu's Continue button. Quick play, the home buttons and a Next or
	 * List press past the last challenge all set it back to false.
	 */
	public static boolean ISPLAYING_CHALLENGE;
	public ChallengeWin challengeWin;
	InventryLayer shop;
	GFont gfont;
	GFont smallfont;
	Bitmap portral_Img;
	/**
	 * Keys for saved records. loadRms reads each of them with getRmsData and parses the bytes as
	 * decimal text, and the exit button writes LevelSelected back.
	 */
	public static final String HighSCore = "HighSCore";
	/**
	 * Filled from the HighSCore record at boot. The no-argument submitHighSCore sends this value
	 * to the leaderboard.
	 */
	int highScore = 0;
	boolean isGuest = false;
	public final static String totalReward = "totalReward";
	public static final String manaFishCnt = "manaFishCnt";
	public final static String verticeTime = "verticeTime";
	public static final String stoneTime = "stoneTime";
	public final static String challengesUnlocked = "unlocked";
	public final static String LevelSelected = "levelSelected";

	/**
	 * Stays false until the first pointerPressed call. The lose, win and menu containers receive
	 * it when they are built, so a container built before any touch gets false.
	 */
	public static boolean touchPhone = false;
	/**
	 * Counts exit attempts across sessions. rateUsAndExit overwrites it from GlobalStorage before
	 * it is used.
	 */
	public static int rateCounter = 0;

	public int getPreviousState() {
		return previousState;
	}

	public void setPreviousState(int previousState) {
		this.previousState = previousState;
	}

	public Container getQuickPlayLoseContainer() {
		return quickPlayLoseContainer;
	}

	/**
	 * The step counter for the staged loaders. setGamestate resets it to 0, and each loader
	 * increments it before its switch, so the first step a loader runs is 1.
	 */
	int loadStep = 0;

	public int getHighScore() {
		return highScore;
	}

	public void setHighScore(int highScore) {
		this.highScore = highScore;

	}

	public SlowFillPageClass getSlowFill() {
		return slowFill;
	}

	/**
	 * Package-private, so other code gets the instance through getInstance.
	 */
	FishCanvas(Context context) {
		super(context);

	}

	/**
	 * Returns null if the resource lookup throws, after printing the stack trace. Callers store
	 * that null in a ResourceManager slot without checking it.
	 */
	public Bitmap loadImage(String path) {
		Bitmap image = null;
		try {
			image = Resources.getInstance().getImageFromKey(path);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return image;
	}

	public Container getMenuContainer() {
		return MenuContainer;
	}

	public Container getInGameContainer() {
		return inGameContainer;
	}

	/**
	 * The image slots 0 to 12 and PNG box 0 have to be filled before Util.loadContainer runs,
	 * because the menu data refers to its images by slot index. The layout is given at 240x320 and
	 * scaled to the current view size, with the touch flag fixed to false.
	 */
	public void loadInGameMenuContainer() {

		ResourceManager.getInstance().setFontResource(0, gfont);
		Constants.MENU_0.loadImage();
		Constants.MENU_1.loadImage();

		Constants.SOUND_ON.loadImage();
		Constants.SOUND_OFF.loadImage();

		ResourceManager.getInstance().setImageResource(0, loadImage("menu_b0.png"));
		ResourceManager.getInstance().setImageResource(1, loadImage("menu_b1.png"));
		ResourceManager.getInstance().setImageResource(2, loadImage("sound_b0.png"));
		ResourceManager.getInstance().setImageResource(3, loadImage("sound_b1.png"));
		ResourceManager.getInstance().setImageResource(4, loadImage("i_replay.png"));
		ResourceManager.getInstance().setImageResource(5, loadImage("i_home.png"));
		ResourceManager.getInstance().setImageResource(6, loadImage("i_shop.png"));
		ResourceManager.getInstance().setImageResource(7, loadImage("i_sound.png"));
		ResourceManager.getInstance().setImageResource(8, loadImage("i_sound_mute.png"));
		ResourceManager.getInstance().setImageResource(9, loadImage("p1.png"));
		ResourceManager.getInstance().setImageResource(10, loadImage("p2.png"));
		ResourceManager.getInstance().setImageResource(11, loadImage("p8.png"));
		ResourceManager.getInstance().setImageResource(12, loadImage("p9.png"));

		// The pause panel box is built from slots 9 to 12, which hold p1, p2, p8 and p9, with -1
		// passed as the fourth argument.
		CornersPNGBox png_box_1 = new CornersPNGBox(ResourceManager.getInstance().getImageResource(9),
				ResourceManager.getInstance().getImageResource(10), ResourceManager.getInstance().getImageResource(11),
				-1, ResourceManager.getInstance().getImageResource(12));
		ResourceManager.getInstance().setPNGBoxResource(0, png_box_1);

		try {

			inGameContainer = Util.loadContainer(
					GTantra.getFileByteData("/ingame.menuex", GameActivity.getInstance_2()), 240, 320, getWidth(),
					getHeight(), false);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Event id 0 comes from the buttons and is split by control id, while event id 4 from
		// control 14 toggles sound. Every button path except 12 turns ads off and ends in
		// STATE_GAMEPLAY or STATE_SHOP.
		inGameContainer.setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				if (event.getEventId() == 0) {
					switch (event.getSource().getId()) {
					// Goes back into play with the engine state left as it was.
					case 8:
						GameActivity.disableAdvertise();
						setGamestate(Constants.STATE_GAMEPLAY);
						break;
					// Puts the engine into FishEngine.OBJECTIVE before play resumes, so the next
					// gameplay frame begins in that engine state.
					case 9:
						GameActivity.disableAdvertise();
						engine.setState(FishEngine.OBJECTIVE);
						setGamestate(Constants.STATE_GAMEPLAY);
						break;
					// Restarts the current run: the engine is reset and play starts again straight
					// away, without going through the loading states.
					case 13:
						GameActivity.disableAdvertise();
						engine.resetEngine();
						setGamestate(Constants.STATE_GAMEPLAY);
						break;
					// Leaves the game. The challenge flag is cleared, ads are turned back on, and
					// UnloadInGame frees the in-game images before the menu loads.
					case 12:
						GameActivity.enableAdvertise();
						engine.resetEngine();
						ISPLAYING_CHALLENGE = false;
						setGamestate(Constants.STATE_UNLOAD_IN_GAME);
						break;

					// prepareUI rebuilds the shop screen before the state switch, so the shop
					// paints up to date on the next frame.
					case 11:
						GameActivity.disableAdvertise();
						shop.prepareUI();
						setGamestate(Constants.STATE_SHOP);
						break;

					}
				}
				if (event.getEventId() == 4) {
					switch (event.getSource().getId()) {
					case 14:
						SoundManager.getInstance().soundSwitchToggle();
						break;
					}
				}

			}
		});

	}

	/**
	 * Uses a different slot layout from the in-game menu: fonts 0 and 1, panel pieces in slots 5
	 * to 8, and the leaderboard icon in slot 9. Since slots are shared, each loader refills every
	 * slot its container uses.
	 */
	public void loadQuickPlayLoseContainer() {

		ResourceManager.getInstance().setFontResource(0, gfont);
		ResourceManager.getInstance().setFontResource(1, smallfont);

		try {
			Constants.HELP_DAKARU.loadImage();
			ResourceManager.getInstance().setImageResource(0, loadImage("sound_b0.png"));
			ResourceManager.getInstance().setImageResource(1, loadImage("sound_b1.png"));
			ResourceManager.getInstance().setImageResource(2, loadImage("i_home.png"));
			ResourceManager.getInstance().setImageResource(3, loadImage("i_replay.png"));
			ResourceManager.getInstance().setImageResource(4, loadImage("i_shop.png"));
			ResourceManager.getInstance().setImageResource(5, loadImage("p1.png"));
			ResourceManager.getInstance().setImageResource(6, loadImage("p2.png"));
			ResourceManager.getInstance().setImageResource(7, loadImage("p8.png"));
			ResourceManager.getInstance().setImageResource(8, loadImage("p9.png"));
			ResourceManager.getInstance().setImageResource(9, loadImage("i_lb.png"));

			quickPlayLoseContainer = Util.loadContainer(
					GTantra.getFileByteData("/quickPlayLose.menuex", GameActivity.getInstance_2()), 240, 320,
					getWidth(), getHeight(), touchPhone);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Every button that leaves this screen calls resetEngine and then addQuickPlayScore(0)
		// before changing state. Control 7 sends the stored high score to the leaderboard and
		// leaves the state unchanged.
		quickPlayLoseContainer.setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				if (event.getEventId() == 0) {
					switch (event.getSource().getId()) {
					case 8:
						engine.resetEngine();
						engine.addQuickPlayScore(0);
						setGamestate(Constants.STATE_GAMEPLAY);
						break;
					case 9:
						engine.resetEngine();
						shop.prepareUI();
						engine.addQuickPlayScore(0);
						setGamestate(Constants.STATE_SHOP);
						break;
					case 22:
						ISPLAYING_CHALLENGE = false;
						engine.resetEngine();
						engine.addQuickPlayScore(0);
						setGamestate(Constants.STATE_UNLOAD_IN_GAME);
						break;

					// This is the last case in the switch, so it ends without a break.
					case 7:
						submitHighSCore();
					}

				}

			}
		});

	}

	/**
	 * Loads the same images into the same slots as the quick-play lose screen but reads
	 * /lose.menuex, which has no leaderboard button. Here home is control 7.
	 */
	public void loadGameOverContainer() {

		ResourceManager.getInstance().setFontResource(0, gfont);
		ResourceManager.getInstance().setFontResource(1, smallfont);

		try {
			Constants.HELP_DAKARU.loadImage();
			ResourceManager.getInstance().setImageResource(0, loadImage("sound_b0.png"));
			ResourceManager.getInstance().setImageResource(1, loadImage("sound_b1.png"));
			ResourceManager.getInstance().setImageResource(2, loadImage("i_home.png"));
			ResourceManager.getInstance().setImageResource(3, loadImage("i_replay.png"));
			ResourceManager.getInstance().setImageResource(4, loadImage("i_shop.png"));
			ResourceManager.getInstance().setImageResource(5, loadImage("p1.png"));
			ResourceManager.getInstance().setImageResource(6, loadImage("p2.png"));
			ResourceManager.getInstance().setImageResource(7, loadImage("p8.png"));
			ResourceManager.getInstance().setImageResource(8, loadImage("p9.png"));

			gameOverContainer = Util.loadContainer(
					GTantra.getFileByteData("/lose.menuex", GameActivity.getInstance_2()), 240, 320, getWidth(),
					getHeight(), touchPhone);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		gameOverContainer.setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				if (event.getEventId() == 0) {
					switch (event.getSource().getId()) {
					// Replay id
					case 8:
						// Reports a retry together with the challenge index currently selected,
						// read through the singleton instead of this object's own field.
						Analytics.retry(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
								.getSelectedIndex());

						engine.resetEngine();
						engine.addQuickPlayScore(0);
						setGamestate(Constants.STATE_GAMEPLAY);
						break;
					// shop id
					case 9:
						engine.resetEngine();
						shop.prepareUI();
						engine.addQuickPlayScore(0);
						setGamestate(Constants.STATE_SHOP);
						break;
					// home id
					case 7:
						ISPLAYING_CHALLENGE = false;
						engine.resetEngine();
						engine.addQuickPlayScore(0);
						setGamestate(Constants.STATE_UNLOAD_IN_GAME);
						break;

					}

				}
			}
		});

	}

	/**
	 * Panel slots 0 to 3 hold the mp1, mp2, mp8 and mp9 pieces used to build PNG box 0, and slot 9
	 * holds the small coin icon.
	 */
	public void loadWinContainer() {

		ResourceManager.getInstance().setFontResource(0, gfont);
		ResourceManager.getInstance().setFontResource(1, smallfont);

		ResourceManager.getInstance().setImageResource(0, loadImage("mp1.png"));
		ResourceManager.getInstance().setImageResource(1, loadImage("mp2.png"));
		ResourceManager.getInstance().setImageResource(2, loadImage("mp8.png"));
		ResourceManager.getInstance().setImageResource(3, loadImage("mp9.png"));
		ResourceManager.getInstance().setImageResource(4, loadImage("i_list.png"));
		ResourceManager.getInstance().setImageResource(5, loadImage("i_replay.png"));
		ResourceManager.getInstance().setImageResource(6, loadImage("i_next1.png"));
		ResourceManager.getInstance().setImageResource(7, loadImage("sound_b0.png"));
		ResourceManager.getInstance().setImageResource(8, loadImage("sound_b1.png"));
		ResourceManager.getInstance().setImageResource(9, loadImage("small_coin.png"));

		CornersPNGBox png_box_1 = new CornersPNGBox(ResourceManager.getInstance().getImageResource(0),
				ResourceManager.getInstance().getImageResource(1), ResourceManager.getInstance().getImageResource(2),
				-1, ResourceManager.getInstance().getImageResource(3));
		ResourceManager.getInstance().setPNGBoxResource(0, png_box_1);

		try {

			winContainer = Util.loadContainer(GTantra.getFileByteData("/win.menuex", GameActivity.getInstance_2()),
					240, 320, getWidth(), getHeight(), touchPhone);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Both List (7) and Next (9) advance the selected challenge index first. If the new index
		// is below GallaryScreen.MAX_CHALLANGES, the next challenge is prepared with
		// updateChallange. Otherwise the index is stepped back and the challenge flag is cleared.
		// For example, with a maximum of 20 and index 19, the index becomes 20, fails the check
		// and returns to 19.
		winContainer.setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				if (event.getEventId() == 0) {
					switch (event.getSource().getId()) {
					// list
					case 7:

						// After the index check, List opens the challenge list through its
						// two-step loader instead of going straight to play.
						FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
								.setSelectedIndex(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
										.getSelectedIndex() + 1);
						if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() < GallaryScreen.MAX_CHALLANGES) {
							FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
									.updateChallange(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
											.getSelectedIndex());
						} else {
							FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
									.setSelectedIndex(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
											.getSelectedIndex() - 1);
							ISPLAYING_CHALLENGE = false;

						}
						setGamestate(Constants.STATE_LOAD_CHALLENGES);

						break;
					// Replay id
					case 8:
						engine.resetEngine();
						setGamestate(Constants.STATE_GAMEPLAY);
						break;
					// next id
					case 9:
						// After the same index check, Next resets the engine and goes straight to
						// play with the newly selected challenge.
						FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
								.setSelectedIndex(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
										.getSelectedIndex() + 1);
						if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() < GallaryScreen.MAX_CHALLANGES) {
							FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
									.updateChallange(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
											.getSelectedIndex());
						} else {
							FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
									.setSelectedIndex(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
											.getSelectedIndex() - 1);
							ISPLAYING_CHALLENGE = false;
						}
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.resetEngine();
						FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEPLAY);
						break;

					}

				}
			}
		});

	}

	public int getGamestate() {
		return gamestate;
	}

	public GFont getGfont() {
		return gfont;
	}

	/**
	 * Every state change resets loadStep to 0. The staged loaders count up from 1, so a loader
	 * entered through any other path would skip its early steps.
	 */
	public void setGamestate(int gamestate) {
		// The reset has to come before the state is stored. The staged loader for the new state
		// then begins at step 1 on the next handleUpdate.
		loadStep = 0;
		previousState = this.gamestate;
		this.gamestate = gamestate;
		// Splash asks the ad object to load ad 0, and the win and lose screens ask for ad 1.
		if (this.gamestate == Constants.STATE_SPLASH) {
			GameActivity.apponAds.loadAd(0);

		} else if (this.gamestate == Constants.STATE_GAME_WIN | this.gamestate == Constants.STATE_CHALLENGE_WIN | this.gamestate == Constants.STATE_GAMEOVER) {
			GameActivity.apponAds.loadAd(1);
		}

		// Ads stay hidden while the game is loading, in the shop, or in play.
		if (this.gamestate == Constants.STATE_LOAD_IN_GAME || this.gamestate == Constants.STATE_SHOP || this.gamestate == Constants.STATE_GAMEPLAY)

		{
			GameActivity.disableAdvertise();

		}
		// Background music starts looping on STATE_LOAD_MENU and on STATE_GAMEPLAY unless sound is
		// off. Of these two, only LOAD_MENU turns ads back on.
		if ((this.gamestate == Constants.STATE_LOAD_MENU) || (this.gamestate == Constants.STATE_GAMEPLAY)) {
			if (this.gamestate == Constants.STATE_LOAD_MENU) {
				GameActivity.enableAdvertise();
			} else {
				GameActivity.disableAdvertise();
			}
			if (!SoundManager.getInstance().isSoundOff()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_BGMUSIC, true);
			}
		}
		// Opening the pause menu stops the music and shows ads.
		if (gamestate == Constants.STATE_INGAME_MENU) {
			if (!SoundManager.getInstance().isSoundOff()) {
				SoundManager.getInstance().stopSound();
			}
			GameActivity.enableAdvertise();

		}

		// A result jingle plays only when arriving from a state other than the shop. Going from
		// the shop back to a result screen therefore does not play it again.
		if (this.gamestate == Constants.STATE_GAME_WIN || this.gamestate == Constants.STATE_CHALLENGE_WIN) {
			if (!SoundManager.getInstance().isSoundOff() && previousState != Constants.STATE_SHOP) {
				SoundManager.getInstance().stopSound();
				SoundManager.getInstance().playSound(SoundManager.SOUND_LEVEL_WIN);
			}

		}
		// The lose jingle follows the same shop rule as the win jingle above.
		if (this.gamestate == Constants.STATE_GAMEOVER) {
			if (!SoundManager.getInstance().isSoundOff() && previousState != Constants.STATE_SHOP) {
				SoundManager.getInstance().stopSound();
				SoundManager.getInstance().playSound(SoundManager.SOUND_LEVEL_LOOSED);
			}

		}

	}

	public Container getGameOverContainer() {
		return gameOverContainer;
	}

	/**
	 * Spread over three frames. Frame 1 stops music and loads the background, character and help
	 * images. Frame 2 loads the HUD icons. Frame 3 resets the engine and enters play. The state-2
	 * loading bar uses loadStep*_barWidth/2, so it is full at loadStep 2.
	 */
	public void LoadInGame() {
		loadStep++;
		switch (loadStep) {
		case 1:
			if (!SoundManager.getInstance().isSoundOff()) {
				SoundManager.getInstance().stopSound();
			}
			Constants.INGAME_BG.loadImage();
			Constants.INGAME_BG1.loadImage();
			Constants.BOY.loadImage();
			Constants.HELP1.loadImage();
			Constants.HELP2.loadImage();
			Constants.HELP3.loadImage();

			break;
		case 2:
			Constants.PAUSE_ICON.loadImage();
			Constants.DOWN_ARROW.loadImage();
			break;
		case 3:

			// The engine is reset before play begins. The setGamestate call right after it sets
			// loadStep back to 0, so the next LoadInGame starts again at step 1.
			engine.resetEngine();
			Constants.HELP_DAKARU.loadImage();
			setGamestate(Constants.STATE_GAMEPLAY);

			break;
		}

	}

	/**
	 * Frees the images loaded by LoadInGame. Steps 2 to 4 match no case and do nothing, so
	 * unloading takes six frames: images in step 1, the HUD icons in step 5, and the help image
	 * plus the move to menu loading in step 6.
	 */
	public void UnloadInGame() {
		loadStep++;
		switch (loadStep) {
		case 1:
			Constants.INGAME_BG.clear();
			Constants.INGAME_BG1.clear();
			Constants.BOY.clear();
			Constants.HELP1.clear();
			Constants.HELP2.clear();
			Constants.HELP3.clear();
			break;

		case 5:
			Constants.DOWN_ARROW.clear();
			Constants.PAUSE_ICON.clear();
			break;
		case 6:
			Constants.HELP_DAKARU.clear();
			// loadStep goes back to 0 here, so loadMenu starts from its own step 1.
			setGamestate(Constants.STATE_LOAD_MENU);
			break;

		}

	}

	/**
	 * Boot sequence, one step per frame from loadStep 1 to 8. Later steps rely on earlier ones: the
	 * containers in step 5 use the fonts from step 3, and loadRms in step 6 needs challengesMenu
	 * created on the line before it.
	 */
	private void loadTillMenu() {
		loadStep++;
		switch (loadStep) {

		case 1:

			// The screen size is saved first because the loading bar, the shop containers and the
			// splash text all read Constants.SCREEN_WIDTH and SCREEN_HEIGHT.
			Constants.SCREEN_WIDTH = getWidth();
			Constants.SCREEN_HEIGHT = getHeight();
			loadAllIconImages();
			break;
		case 2:
			if (!portCalled) {
				Constants.port();
				portCalled = true;
			}
			break;
		case 3:
			// Both fonts are built from the same character list string, one from each .GT file.
			gfont = new GFont(GTantra.getFileByteData("/font.GT", GameActivity.getInstance_2()),
					"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+:-/?,.~", true);

			smallfont = new GFont(GTantra.getFileByteData("/smallfont.GT", GameActivity.getInstance_2()),
					"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+:-/?,.~", true);
			// The GTantra objects here and in step 4 are only created. Their data is loaded in
			// step 5.
			fishGTantra = new GTantra();
			helpTantra = new GTantra();
			characterTantra = new GTantra();
			slowFill = new SlowFillPageClass();

			break;
		case 4:
			MirmaidTantra = new GTantra();
			enemyGTantra = new GTantra();
			barGTantra = new GTantra();
			wizardTantra = new GTantra();
			winGTantra = new GTantra();
			break;
		case 5:

			try {

				// All loads share one try block. An exception stops the rest of this step, the
				// error is only printed, and the next frame still moves on to step 6.
				fishGTantra.Load(GTantra.getFileByteData("/fish.GT", GameActivity.getInstance_2()), true);
				characterTantra.Load(GTantra.getFileByteData("/boy.GT", GameActivity.getInstance_2()), true);
				MirmaidTantra.Load(GTantra.getFileByteData("/mermaid.GT", GameActivity.getInstance_2()), true);
				enemyGTantra.Load(GTantra.getFileByteData("/enemy.GT", GameActivity.getInstance_2()), true);
				barGTantra.Load(GTantra.getFileByteData("/mana_bar.GT", GameActivity.getInstance_2()), true);
				wizardTantra.Load(GTantra.getFileByteData("/dakaru.GT", GameActivity.getInstance_2()), true);
				winGTantra.Load(GTantra.getFileByteData("/win.GT", GameActivity.getInstance_2()), true);
				// The container loaders run after the fonts from step 3 exist, because each of
				// them puts gfont or smallfont into the font slots first.
				loadWinContainer();
				loadGameOverContainer();
				loadQuickPlayLoseContainer();

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case 6:

			// challengesMenu has to exist before loadRms restores its selected index. The engine
			// and the in-game menu have to exist before their containers' events can fire, and
			// loadAndAddShopItems creates the shop that those events use.
			challengesMenu = new ChallengesMenu("", "", "");
			engine = new FishEngine(gfont, "", "Pause");
			inGameMenu = new InGameMenu();
			loadInGameMenuContainer();
			loadRms();
			loadAndAddShopItems();

			break;

		case 7:

			// Step 7 loads MENU_BG_IMAGE, which the splash screen draws and loadMenuContainer puts
			// into slot 0.
			gameOver = new GameOver(gfont, "", "");
			gameWin = new GameWin(gfont, "", "");
			challengeWin = new ChallengeWin(gfont, "", "");
			Constants.MENU_BG_IMAGE.loadImage();
			break;

		// setGamestate(Constants.STATE_SPLASH) resets loadStep, so this step runs only once.
		case 8:
			setGamestate(Constants.STATE_SPLASH);
			break;
		}
	}

	/**
	 * Loads the shared icons and panel pieces once at boot. None of them are cleared by the unload
	 * methods in this class.
	 */
	private void loadAllIconImages() {

		Constants.BOX_1.loadImage();
		Constants.BOX_2.loadImage();
		Constants.BACK.loadImage();
		Constants.NEXT_IMG.loadImage();
		Constants.REPLAY.loadImage();
		Constants.LIST.loadImage();
		Constants.X_BUTTON.loadImage();
		Constants.HOME.loadImage();
		Constants.SHOP_P1.loadImage();
		Constants.SHOP_P2.loadImage();
		Constants.SHOP_P8.loadImage();
		Constants.SHOP_P9.loadImage();
		Constants.SHOP_mp1.loadImage();
		Constants.SHOP_mp2.loadImage();
		Constants.SHOP_mp8.loadImage();
		Constants.SHOP_mp9.loadImage();
		Constants.SHOP_small_coin.loadImage();
		Constants.SHOP_ICON.loadImage();
		Constants.HIGHSCORE.loadImage();

	}

	/**
	 * The inventory containers are built first because the Shop constructor takes them. Items are
	 * added with ids 0 to 7, and some are marked by flags: ad-free, setTapJoyItem, and
	 * setFaceBookLikeItem. prepareUI runs last so the shop screen shows all eight.
	 */
	private void loadAndAddShopItems() {
		loadInventaryConatiners();
		shop = new Shop(shopContainer, purchaseSuccessContainer, notEnoughRewardContainer);
		shop.addInventryItem(new GradualUpdateItem(0, 122, 117, 500, 5, 1));
		shop.addInventryItem(new GradualUpdateItem(1, 132, 127, 500, 5, 1));
		shop.addInventryItem(new GradualUpdateItem(2, 142, 137, 500, 5, 1));
		shop.addInventryItem(new OneTimePurchaseItem(3, 151, 999));
		OneTimePurchaseItem addfreeItem = new OneTimePurchaseItem(4, 89, -1);
		addfreeItem.setAdFreeItem(true);
		shop.addInventryItem(addfreeItem);

		shop.addInventryItem(new GetCoinsItem(5, 97, 1));
		GetCoinsItem ig = new GetCoinsItem(6, 102, -1);
		ig.setTapJoyItem(true);
		shop.addInventryItem(ig);
		OneTimePurchaseItem oItem = new OneTimePurchaseItem(7, 107, 500);
		oItem.setFaceBookLikeItem(true);
		shop.addInventryItem(oItem);
		shop.prepareUI();
	}

	/**
	 * Each record is read on its own. A missing record leaves the current value, and a present one
	 * is parsed as decimal text, so the bytes "12" restore 12. A record that is not numeric makes
	 * Integer.parseInt throw NumberFormatException, which is not caught here.
	 */
	private void loadRms() {
		byte[] manaFishcntData = com.garlevel.util.Util.getRmsData(manaFishCnt);
		if (manaFishcntData != null) {
			Constants.STORED_COIN_FISG_1_COUNT = Integer.parseInt(new String(manaFishcntData));
		}
		byte[] stoneTimeDAta = com.garlevel.util.Util.getRmsData(stoneTime);
		if (stoneTimeDAta != null) {
			Constants.STORED_STONE_TIME = Integer.parseInt(new String(stoneTimeDAta));
		}
		byte[] verticeTimeData = com.garlevel.util.Util.getRmsData(verticeTime);
		if (verticeTimeData != null) {
			Constants.STORED_VERTICES_TIME = Integer.parseInt(new String(verticeTimeData));
		}
		byte[] challengesB = com.garlevel.util.Util.getRmsData(challengesUnlocked);
		if (challengesB != null) {
			GallaryScreen.MAX_UNLOCAKED_CHALLANGES = Integer.parseInt(new String(challengesB));
		}
		byte[] totalCoinsB = com.garlevel.util.Util.getRmsData(totalReward);
		if (totalCoinsB != null) {
			Constants.TOTAL_REWARD = Integer.parseInt(new String(totalCoinsB));
		}
		byte[] seleected = com.garlevel.util.Util.getRmsData(LevelSelected);
		if (seleected != null) {
			// This uses challengesMenu, which loadTillMenu creates one line before calling
			// loadRms.
			challengesMenu.setSelectedIndex(Integer.parseInt(new String(seleected)));
		}
		byte[] high = com.garlevel.util.Util.getRmsData(HighSCore);
		if (high != null) {
			setHighScore(Integer.parseInt(new String(high)));
		}

	}

	/**
	 * Created on the first getInstance call. Later calls return the same object and ignore the
	 * context they pass.
	 */
	public static FishCanvas fishCanvas = null;

	public static FishCanvas getInstance(Context context) {
		if (fishCanvas == null) {
			fishCanvas = new FishCanvas(context);
		}
		return fishCanvas;
	}

	/**
	 * Updates before drawing. A state change made in handleUpdate is therefore painted in the same
	 * frame, and loadStep is already advanced when the loading bar reads it.
	 */
	public void paint(Canvas g) {
		// A new Paint is made each frame, and handlepaint and its helpers change its color as they
		// draw.
		handleUpdate();
		Paint paint = new Paint();
		handlepaint(g, paint);
	}

	/**
	 * Drag events reach only the states listed below. Any other state, including menu, splash and
	 * the regular win screen, ignores drags.
	 */
	@Override
	public void pointerDragged(int x, int y) {
		switch (gamestate) {

		case Constants.STATE_GAMEPLAY:
			engine.pointerDragged(x, y);
			break;
		case Constants.STATE_GAMEOVER:
			gameOver.pointerDragged(x, y);
			break;

		case Constants.STATE_INGAME_MENU:
			inGameMenu.callPointerDragged(x, y);
			break;

		case Constants.STATE_CHALLENGES:
			challengesMenu.pointerDragged(x, y);
			break;
		case Constants.STATE_CHALLENGE_WIN:
			challengeWin.pointerDragged(x, y);
			break;

		case Constants.STATE_SHOP:
			shop.pointerDragged(x, y);
			break;

		}

	}

	/**
	 * STATE_GAME_WIN is not routed here, so the win screen only sees presses, through
	 * handlePointerPressed.
	 */
	public void pointerReleased(int x, int y) {
		switch (gamestate) {
		case Constants.STATE_MENU: {

			MenuContainer.pointerReleased(x, y);
		}
			break;
		case Constants.STATE_GAMEPLAY:
			engine.pointerReleased(x, y);
			break;
		case Constants.STATE_GAMEOVER:
			gameOver.pointerReleased(x, y);
			break;

		case Constants.STATE_INGAME_MENU:
			inGameMenu.callPointerReleased(x, y);
			break;
		case Constants.STATE_CHALLENGES:
			challengesMenu.pointerReleased(x, y);
			break;

		case Constants.STATE_CHALLENGE_WIN:
			challengeWin.pointerReleased(x, y);
			break;
		case Constants.STATE_SHOP:
			shop.pointerReleased(x, y);
			break;

		}

	}

	/**
	 * The touch flag is set on every press, before routing, and Settings.TOUCH_DEVICE gets the
	 * same value.
	 */
	public void pointerPressed(int x, int y) {
		touchPhone = true;
		Settings.TOUCH_DEVICE = touchPhone;
		switch (gamestate) {

		// In splash the press only sets a flag. handleUpdate acts on it on the next frame.
		case Constants.STATE_SPLASH:
			firePressed = true;
			break;
		case Constants.STATE_MENU: {
			MenuContainer.pointerPressed(x, y);
		}

			break;
		case Constants.STATE_GAMEPLAY:
			engine.handlePointerPressed(x, y);
			break;
		case Constants.STATE_GAMEOVER:
			gameOver.pointerPressed(x, y);
			break;

		case Constants.STATE_INGAME_MENU:
			inGameMenu.callPointerPressed(x, y);
			break;
		case Constants.STATE_CHALLENGES:
			challengesMenu.pointerPressed(x, y);
			break;
		case Constants.STATE_GAME_WIN:
			gameWin.handlePointerPressed(x, y);
			break;
		case Constants.STATE_CHALLENGE_WIN:
			challengeWin.pointePressed(x, y);
			break;
		case Constants.STATE_SHOP:
			shop.pointerPressed(x, y);
			break;

		}
	}

	private void handlepaint(Canvas g, Paint paintObject) {
		switch (gamestate) {
		// Fills the screen white and draws the logo centered when not in portrait mode. In
		// portrait only the white fill shows.
		case Constants.STATE_LOGO:

			try {
				if (Logo == null) {
					Logo = Resources.createImage("/appon_logo.png");
				}
				paintObject.setColor(Color.WHITE);
				GraphicsUtil.fillRect(0, 0, getWidth(), getHeight(), g, paintObject);
				if (com.garlevel.util.Util.isPortraitMode == false) {
					// Shifting right by 1 halves the leftover space, so a 480-wide view and a
					// 200-wide logo give x = 140.
					GraphicsUtil.drawBitmap(g, Logo, (getWidth() - Logo.getWidth()) >> 1,
							(getHeight() - Logo.getHeight()) >> 1, 0);
				}
				Logo = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case Constants.STATE_SPLASH:

			GraphicsUtil.drawBitmap(g, Constants.MENU_BG_IMAGE.getImage(), 0, 0, 0);
			// The prompt shows on three of every four frames, depending on blinkCount.
			if ((blinkCount % 4 == 1) || (blinkCount % 4 == 2) || (blinkCount % 4 == 3)) {
				gfont.setColor(1);
				// Both lines are centered at half the screen width. The first sits two font
				// heights above the bottom and the second one font height above it, with 272
				// passed as the anchor value.
				gfont.drawString(g, "Tap on screen to", (Constants.SCREEN_WIDTH / 2),
						(Constants.SCREEN_HEIGHT - (gfont.getFontHeight() * 2)), 272,
						paintObject);
				gfont.drawString(g, "Continue", (Constants.SCREEN_WIDTH / 2), (Constants.SCREEN_HEIGHT
						- (gfont.getFontHeight())), 272, paintObject);
			}

			break;
		case Constants.STATE_LOAD_IN_GAME:
		case Constants.STATE_LOAD_CHALLENGES:
		case Constants.STATE_LOAD_MENU:
			paintObject.setColor(Color.BLUE);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, paintObject);

			// The outer frame is _barWidth + _height wide and centered. With a bar width of 200
			// and height 20, it is 220 wide, starts at SCREEN_WIDTH/2 - 110, and its top is at
			// SCREEN_HEIGHT - SCREEN_HEIGHT/8 - 10.
			int _barWidth = Constants.LOADING_BAR_WIDTH;
			int _height = Constants.LOADING_BAR_HEIGHT;
			int _width = _barWidth + _height;
			int _loadingX = (Constants.SCREEN_WIDTH >> 1) - (_barWidth >> 1) - (_height >> 1);
			int _loadingY = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 3) - (_height >> 1);
			int barProgress;
			if (getGamestate() == Constants.STATE_LOAD_IN_GAME) {

				// States 13 and 8 finish after two steps, so they use loadStep*_barWidth. At loadStep
				// 1 the bar is already at full width.
				barProgress = (loadStep * _barWidth) / 2;

				// With a bar width of 200, loadStep 1 gives 100 and loadStep 2 gives 200. On step
				// 3 handleUpdate has already switched to gameplay, so this branch is not painted.
				paintingLoadingBarScreen(g, _barWidth, _width, _height, _loadingX, _loadingY, barProgress, paintObject);

			} else if (getGamestate() == Constants.STATE_LOAD_MENU) {

				// Menu loading switches to STATE_MENU in step 2, before painting. So only loadStep
				// 1 is painted here, and it shows the bar at full width.
				barProgress = (loadStep * _barWidth) / 1;

				paintingLoadingBarScreen(g, _barWidth, _width, _height, _loadingX, _loadingY, barProgress, paintObject);

			} else if (getGamestate() == Constants.STATE_LOAD_CHALLENGES) {
				// The challenge loader also finishes in step 2, so it too only paints at loadStep
				// 1, with a full bar.
				barProgress = (loadStep * _barWidth) / 1;
				paintingLoadingBarScreen(g, _barWidth, _width, _height, _loadingX, _loadingY, barProgress, paintObject);

			}

			break;

		case Constants.STATE_MENU:

			MenuContainer.paintUI(g, paintObject);

			break;
		case Constants.STATE_GAMEPLAY:
			engine.paintUi(g, paintObject);
			break;

		case Constants.STATE_GAMEOVER:

			engine.paint(g, paintObject);
			gameOver.paint(g, paintObject);

			break;

		case Constants.STATE_INGAME_MENU:
			engine.paint(g, paintObject);
			inGameMenu.paintIngameMenu(g, paintObject);
			break;
		case Constants.STATE_CHALLENGES:

			challengesMenu.paint(g, paintObject);
			break;
		case Constants.STATE_GAME_WIN:

			engine.paint(g, paintObject);
			gameWin.paintUi(g, paintObject);
			break;
		case Constants.STATE_CHALLENGE_WIN:

			engine.paint(g, paintObject);
			challengeWin.paint(g, paintObject);
			break;
		case Constants.STATE_SHOP:
			shop.paint(g, paintObject);
			break;

		}

	}

	/**
	 * Fills the whole screen again in 0xFF0099FF, covering the blue fill from handlepaint. It then
	 * draws the frame outline in black and the progress fill in blue, inset 2 pixels. The fill is
	 * barProgress - 2 wide and _height - 3 tall, so a progress of 100 with height 20 draws a 98 by
	 * 17 block.
	 */
	private void paintingLoadingBarScreen(Canvas g, int _barWidth, int _width, int _height, int _loadingX,
			int _loadingY, int barProgress, Paint paintObject) {
		paintObject.setColor(0xFF0099FF);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, paintObject);
		paintObject.setColor(0xFF0099FF);
		GraphicsUtil.fillRect(_loadingX, // x
				_loadingY, // y
				_width,// width
				_height, // height
				g, // graphics object
				paintObject // paint object
		);
		paintObject.setColor(Color.BLACK);
		GraphicsUtil.drawRect(_loadingX, _loadingY, _width, _height, g, paintObject);
		paintObject.setColor(Color.BLUE);
		GraphicsUtil.fillRect((_loadingX + 2), // x
				(_loadingY + 2), // y
				barProgress - 2,// width
				_height - 3, // height
				g, // graphics object
				paintObject // paint object
		);
	}

	public  Container getWinContainer() {
		return winContainer;
	}

	/**
	 * Takes two frames: step 1 builds the menu container and step 2 shows it. The loading bar is
	 * painted only between them.
	 */
	public void loadMenu() {

		loadStep++;
		switch (loadStep) {
		case 1:
			loadMenuContainer();
			break;

		case 2:
			setGamestate(Constants.STATE_MENU);

			break;
		}
	}

	/**
	 * Frees the menu images and empties every ResourceManager slot. Any container loaded after
	 * this has to refill the slots it uses.
	 */
	public void unloadMenu() {
		MenuContainer.cleanup();
		Constants.MENU_0.clear();
		Constants.MENU_1.clear();
		Constants.GIFTBOX1.clear();
		Constants.GIFTBOX2.clear();
		Constants.SOUND_ON.clear();
		Constants.SOUND_OFF.clear();
		ResourceManager.getInstance().clear();

	}

	/**
	 * Takes two frames: step 1 loads the challenge screen and step 2 switches to it.
	 */
	private void loadChallengesScreen() {
		loadStep++;
		switch (loadStep) {

		case 1:
			challengesMenu.loadchallagesScreen();
			break;
		case 2:
			setGamestate(Constants.STATE_CHALLENGES);

			break;

		}
	}

	/**
	 * Only the states listed below have a per-frame step here. All other states change only
	 * through input events.
	 */
	private void handleUpdate() {
		switch (gamestate) {

		case Constants.STATE_LOGO:
			loadTillMenu();
			break;
		case Constants.STATE_SPLASH:
			blinkCount++;

			if (firePressed) {
				setGamestate(Constants.STATE_LOAD_MENU);
				firePressed = false;
			}
			break;
		case Constants.STATE_LOAD_IN_GAME:
			LoadInGame();
			break;
		case Constants.STATE_UNLOAD_IN_GAME:
			UnloadInGame();
			break;
		case Constants.STATE_GAMEPLAY:
			engine.updateEngine();
			break;
		case Constants.STATE_LOAD_CHALLENGES:
			loadChallengesScreen();
			break;
		case Constants.STATE_UN_LOAD_CHALLENGES:
			// Tearing down the challenge screen takes one frame, then menu loading starts.
			challengesMenu.clearLevelsScreen();
			setGamestate(Constants.STATE_LOAD_MENU);
			break;

		case Constants.STATE_LOAD_MENU:
			loadMenu();
			break;

		}

	}

	/**
	 * There are three paths. If Swarm has not been initialised, it is started with a login
	 * listener that submits the score once the user logs in. If it is initialised but no user is
	 * logged in, only the login screen opens and this call submits nothing. If a user is logged
	 * in, the score is sent at once. A successful submission shows the same leaderboard number
	 * that was used for the submit.
	 */
	public void submitHighSCore(final int score) {

		if (!Swarm.isInitialized()) {

			// Of the listener's callbacks, only userLoggedIn acts. The score it sends is the one
			// captured from this call, even if the login completes much later.
			com.swarmconnect.delegates.SwarmLoginListener loginListener = new com.swarmconnect.delegates.SwarmLoginListener() {
				public void loginStarted() {

				}

				public void userLoggedIn(SwarmActiveUser user) {
					com.swarmconnect.SwarmLeaderboard.SubmitScoreCB callback = new com.swarmconnect.SwarmLeaderboard.SubmitScoreCB() {
						public void scoreSubmitted(int rank) {
							SwarmLeaderboard.showLeaderboard(5907);
						}
					};
					// Submit our score to this Leaderboard
					SwarmLeaderboard.submitScore(5907, score, null, callback);
				}

				public void loginCanceled() {
				}

				public void userLoggedOut() {
				}
			};
			// Swarm app id and app key
			Swarm.init(AppOnBillingActivity.getInstance(), 0, "YOUR_SWARM_APP_KEY", loginListener);

		} else {
			if (!Swarm.isLoggedIn()) {
				Swarm.showLogin();
			} else {
				com.swarmconnect.SwarmLeaderboard.SubmitScoreCB callback = new com.swarmconnect.SwarmLeaderboard.SubmitScoreCB() {
					public void scoreSubmitted(int rank) {
						SwarmLeaderboard.showLeaderboard(5907);
					}
				};
				// Submit our score to this Leaderboard
				SwarmLeaderboard.submitScore(5907, score, null, callback);

			}

		}

	}

	/**
	 * Sends the stored highScore, as used by the lose screen and the menu leaderboard button.
	 */
	private void submitHighSCore() {
		submitHighSCore(highScore);
	}

	public ChallengesMenu getChallengesMenu() {
		return challengesMenu;
	}

	/**
	 * Slot 0 takes MENU_BG_IMAGE, which has to have been loaded in boot step 7. This layout is
	 * given at 320x240, while the other screens here use 240x320. Slot 10 is left unfilled.
	 */
	private void loadMenuContainer() {
		ResourceManager.getInstance().setFontResource(0, gfont);

		Constants.MENU_0.loadImage();
		Constants.MENU_1.loadImage();

		Constants.SOUND_ON.loadImage();
		Constants.SOUND_OFF.loadImage();

		Constants.GIFTBOX1.loadImage();
		Constants.GIFTBOX2.loadImage();

		ResourceManager.getInstance().setImageResource(0, Constants.MENU_BG_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource(1, loadImage("menu_b0.png"));
		ResourceManager.getInstance().setImageResource(2, loadImage("menu_b1.png"));
		ResourceManager.getInstance().setImageResource(3, loadImage("sound_b0.png"));
		ResourceManager.getInstance().setImageResource(4, loadImage("sound_b1.png"));
		ResourceManager.getInstance().setImageResource(5, loadImage("i_sound.png"));
		ResourceManager.getInstance().setImageResource(6, loadImage("i_sound_mute.png"));
		ResourceManager.getInstance().setImageResource(7, loadImage("i_shop.png"));
		ResourceManager.getInstance().setImageResource(8, loadImage("giftbox1.png"));
		ResourceManager.getInstance().setImageResource(9, loadImage("giftbox2.png"));
		ResourceManager.getInstance().setImageResource(11, loadImage("i_lb.png"));

		try {

			MenuContainer = Util.loadContainer(
					GTantra.getFileByteData("/mainmenu.menuex", GameActivity.getInstance_2()), 320, 240, getWidth(),
					getHeight(), touchPhone);

			// Once more than one challenge is unlocked, the label of control 2 is changed to
			// "Continue".
			if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 1) {
				((TextControl) Util.findControl(MenuContainer, 2)).setText("Continue");

			}
			// The sound toggle starts selected when sound is off, so it matches the saved sound
			// setting.
			ToggleIconControl soundToggle = (ToggleIconControl) Util.findControl(MenuContainer, 6);
			soundToggle.setToggleSelected(SoundManager.getInstance().isSoundOff());
			MenuContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if (event.getEventId() == 0) {
						switch (event.getSource().getId()) {

						// continue
						case 2:
							// Only when the selected index is 0 does levelSelected run before the
							// menu is unloaded and in-game loading starts. The challenge flag is
							// set after the state change, which reads nothing from it.
							if (challengesMenu.getSelectedIndex() == 0) {
								challengesMenu.levelSelected();
							}
							if (engine != null) {
								engine.resetEngine();
							}
							unloadMenu();
							setGamestate(Constants.STATE_LOAD_IN_GAME);
							ISPLAYING_CHALLENGE = true;
							break;
						// level
						case 3:
							// The state changes before the menu is cleaned up. Nothing more is
							// painted from MenuContainer because the next frame is already in
							// STATE_LOAD_CHALLENGES.
							setGamestate(Constants.STATE_LOAD_CHALLENGES);
							unloadMenu();

							break;

						// quick play
						case 4:
							// Quick play clears the challenge flag and resets the engine if it
							// already exists, then starts the three-step in-game loader.
							ISPLAYING_CHALLENGE = false;
							if (engine != null) {
								engine.resetEngine();
							}
							setGamestate(Constants.STATE_LOAD_IN_GAME);

							break;
						case 7:
							unloadMenu();
							shop.prepareUI();
							setGamestate(Constants.STATE_SHOP);
							break;
						// exit
						case 5:
							// The selected challenge index is saved as decimal text before the
							// exit dialogs run, and loadRms restores it on the next boot.
							com.garlevel.util.Util.updateRecord(LevelSelected,
									Integer.toString(challengesMenu.getSelectedIndex()).getBytes());

							rateUsAndExit();

							break;
						// gift box
						case 8:

							GameActivity.apponAds.openGiftBoxLink();

							break;

						}

					}
					// Event id 2 from control 6 flips the sound setting and restarts the looping
					// background music if sound is now on.
					if (event.getEventId() == 2) {
						switch (event.getSource().getId()) {
						case 6:
							SoundManager.getInstance().soundSwitchToggle();
							if (!SoundManager.getInstance().isSoundOff()) {
								SoundManager.getInstance().playSound(SoundManager.SOUND_BGMUSIC, true);
							}
							break;

						}

					}
					// Event id 4 from control 9 sends the stored high score to the leaderboard.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 9:
							submitHighSCore();
							break;

						}

					}

				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Music stops whenever the app is hidden with sound enabled. If a run is actively playing, the
	 * pause container is prepared and the game moves to the in-game menu, so it comes back paused.
	 */
	public void hideNotify() {
		// if app goes in background then sound should be pause

		if (!SoundManager.getInstance().isSoundOff()) {
			SoundManager.getInstance().stopSound();
		}
		if (getGamestate() == Constants.STATE_GAMEPLAY && engine.getState() == FishEngine.PLAY) {
			Util.prepareDisplay(inGameContainer);
			setGamestate(Constants.STATE_INGAME_MENU);
		}

	}

	public InventryLayer getShop() {
		return shop;
	}

	/**
	 * Ads are hidden again when returning to the shop or gameplay. Music restarts only for the
	 * menu, gameplay and challenge list states.
	 */
	public void showNotify() {
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).getGamestate() == Constants.STATE_SHOP
				|| FishCanvas.getInstance(GameActivity.getInstance_2()).getGamestate() == Constants.STATE_GAMEPLAY) {
			GameActivity.disableAdvertise();

		}
		if ((getGamestate() == Constants.STATE_MENU || getGamestate() == Constants.STATE_GAMEPLAY || getGamestate() == Constants.STATE_CHALLENGES)) {
			if (!SoundManager.getInstance().isSoundOff()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_BGMUSIC, true);
			}
		}

	}

	public void update() {

	}

	/**
	 * Always returns 0.
	 */
	public int getSplashScreenId() {
		return 0;
	}

	/**
	 * The shop is built first. loadShopContainer empties the resource slots when it finishes, so
	 * the dialog loader then starts from clean slots.
	 */
	public void loadInventaryConatiners() {
		loadShopContainer();
		loadSuccessNotEnoughContainer();
	}

	/**
	 * Uses a 640x360 layout and sizes it from Constants.SCREEN_*, so it has to run after boot step
	 * 1 has set them. PNG box 0 comes from slots 0 to 3 and box 1 from slots 6 to 9.
	 */
	public void loadShopContainer() {
		ResourceManager.getInstance().setFontResource(0, smallfont);
		Constants.CHALLENGE_BG.loadImage();
		Constants.SHOP_$.loadImage();
		Constants.SHOP_buy_button.loadImage();
		Constants.SHOP_buy_button_grey.loadImage();
		Constants.SHOP_buy_button_selection.loadImage();
		Constants.SHOP_buy_buttonbig.loadImage();
		Constants.SHOP_buy_buttonbig_grey.loadImage();
		Constants.SHOP_buy_buttonbig_selection.loadImage();
		Constants.SHOP_coin_countbar_1.loadImage();
		Constants.SHOP_coin_countbar_2.loadImage();
		Constants.SHOP_facebook_like.loadImage();
		Constants.SHOP_mp1.loadImage();
		Constants.SHOP_mp2.loadImage();
		Constants.SHOP_mp8.loadImage();
		Constants.SHOP_mp9.loadImage();
		Constants.SHOP_s_magicpowerpng.loadImage();
		Constants.SHOP_s_manafish.loadImage();
		Constants.SHOP_s_string.loadImage();
		Constants.SHOP_s_unlock.loadImage();
		Constants.SHOP_small_coin.loadImage();
		Constants.SHOP_tapjoy.loadImage();
		Constants.SHOP_unit1_black.loadImage();
		Constants.SHOP_unit1_select.loadImage();
		Constants.SHOP_unit_2_black.loadImage();
		Constants.SHOP_unit_2_select.loadImage();
		Constants.FBLIKE_D.loadImage();

		ResourceManager.getInstance().setImageResource(0, loadImage("p1.png"));
		ResourceManager.getInstance().setImageResource(1, loadImage("p2.png"));
		ResourceManager.getInstance().setImageResource(2, loadImage("p8.png"));
		ResourceManager.getInstance().setImageResource(3, loadImage("p9.png"));
		ResourceManager.getInstance().setImageResource(4, loadImage("coin_countbar_1.png"));
		ResourceManager.getInstance().setImageResource(5, loadImage("coin_countbar_2.png"));
		ResourceManager.getInstance().setImageResource(6, loadImage("mp1.png"));
		ResourceManager.getInstance().setImageResource(7, loadImage("mp2.png"));
		ResourceManager.getInstance().setImageResource(8, loadImage("mp8.png"));
		ResourceManager.getInstance().setImageResource(9, loadImage("mp9.png"));
		ResourceManager.getInstance().setImageResource(10, loadImage("s_manafish.png"));
		ResourceManager.getInstance().setImageResource(11, loadImage("small_coin.png"));
		ResourceManager.getInstance().setImageResource(12, loadImage("buy-button.png"));
		ResourceManager.getInstance().setImageResource(13, loadImage("unit1_black.png"));
		ResourceManager.getInstance().setImageResource(14, loadImage("unit1_select.png"));
		ResourceManager.getInstance().setImageResource(15, loadImage("unit_2_black.png"));
		ResourceManager.getInstance().setImageResource(16, loadImage("unit_2_select.png"));
		ResourceManager.getInstance().setImageResource(17, loadImage("buy-button_grey.png"));
		ResourceManager.getInstance().setImageResource(18, loadImage("buy_buttonbig.png"));
		ResourceManager.getInstance().setImageResource(19, loadImage("$.png"));
		ResourceManager.getInstance().setImageResource(20, loadImage("facebook_like.png"));
		ResourceManager.getInstance().setImageResource(21, loadImage("buy_buttonbig_grey.png"));
		ResourceManager.getInstance().setImageResource(22, loadImage("tapjoy.png"));
		ResourceManager.getInstance().setImageResource(23, loadImage("buy-button_selection.png"));
		ResourceManager.getInstance().setImageResource(24, loadImage("buy_buttonbig_selection.png"));
		ResourceManager.getInstance().setImageResource(25, loadImage("s_string.png"));
		ResourceManager.getInstance().setImageResource(26, loadImage("s_magicpowerpng.png"));
		ResourceManager.getInstance().setImageResource(27, loadImage("s_unlock.png"));
		ResourceManager.getInstance().setImageResource(28, loadImage("i_back.png"));
		ResourceManager.getInstance().setImageResource(29, loadImage("sound_b0.png"));
		ResourceManager.getInstance().setImageResource(30, loadImage("sound_b1.png"));
		ResourceManager.getInstance().setImageResource(31, loadImage("facebook_like_d.png"));

		CornersPNGBox png_box_1 = new CornersPNGBox(ResourceManager.getInstance().getImageResource(0),
				ResourceManager.getInstance().getImageResource(1), ResourceManager.getInstance().getImageResource(2),
				-1, ResourceManager.getInstance().getImageResource(3));
		ResourceManager.getInstance().setPNGBoxResource(0, png_box_1);

		CornersPNGBox png_box_2 = new CornersPNGBox(ResourceManager.getInstance().getImageResource(6),
				ResourceManager.getInstance().getImageResource(7), ResourceManager.getInstance().getImageResource(8),
				-1, ResourceManager.getInstance().getImageResource(9));
		ResourceManager.getInstance().setPNGBoxResource(1, png_box_2);

		try {

			shopContainer = Util.loadContainer(GTantra.getFileByteData("/shop.menuex", GameActivity.getInstance_2()),
					640, 360, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, false);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empties the slots once the container is built. The shop container has to keep whatever
		// it took from them during loading.
		ResourceManager.getInstance().clear();
	}

	/**
	 * Fills slots 0 to 4 and builds PNG box 0 from slots 1 to 4, passing 0 where the other boxes
	 * pass -1. Both dialogs are loaded from these same slots.
	 */
	public void loadSuccessNotEnoughContainer() {
		ResourceManager.getInstance().setFontResource(0, gfont);

		Constants.PB1.loadImage();
		Constants.PB2.loadImage();
		Constants.PB8.loadImage();
		Constants.PB9.loadImage();
		ResourceManager.getInstance().setImageResource(0, loadImage("x_button.png"));
		ResourceManager.getInstance().setImageResource(1, loadImage("pb1.png"));
		ResourceManager.getInstance().setImageResource(2, loadImage("pb2.png"));
		ResourceManager.getInstance().setImageResource(3, loadImage("pb8.png"));
		ResourceManager.getInstance().setImageResource(4, loadImage("pb9.png"));

		CornersPNGBox png_box_2 = new CornersPNGBox(ResourceManager.getInstance().getImageResource(1),
				ResourceManager.getInstance().getImageResource(2), ResourceManager.getInstance().getImageResource(3), 0,
				ResourceManager.getInstance().getImageResource(4));
		ResourceManager.getInstance().setPNGBoxResource(0, png_box_2);

		try {

			purchaseSuccessContainer = Util.loadContainer(
					GTantra.getFileByteData("/purchaseSuccess.menuex", GameActivity.getInstance_2()), 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, false);

			// Control 3 sets InventryLayer back to state 0 and rebuilds the shop view. The
			// not-enough dialog below does the same two calls in the opposite order.
			purchaseSuccessContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					if (event.getEventId() == 0) {
						switch (event.getSource().getId()) {
						case 3:
							InventryLayer.setState(0);
							shop.prepareUI();

							break;

						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			notEnoughRewardContainer = Util.loadContainer(
					GTantra.getFileByteData("/enoughReward.menuex", GameActivity.getInstance_2()), 320, 240,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, false);

			notEnoughRewardContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					if (event.getEventId() == 0) {
						switch (event.getSource().getId()) {
						case 3:
							shop.prepareUI();
							InventryLayer.setState(0);

							break;

						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The work is posted to the activity's handler, so the dialogs are built there instead of in
	 * the menu event callback. On the first exit the counter goes from 0 to 1 and the plain exit
	 * dialog shows. On a later exit, say with a stored 1 or 2, the counter becomes 2 or 3 and the
	 * rate dialog shows, unless "rate" was stored as true. The stored values are cast to Integer
	 * and Boolean.
	 */
	public void rateUsAndExit() {
		GameActivity.getInstance_2();
		GameActivity.getHandler().post(new Runnable() {

			public void run() {
				if (GlobalStorage.getInstance().getValue("counter") != null) {
					Integer counter = (Integer) GlobalStorage.getInstance().getValue("counter");
					rateCounter = counter;
				}
				if (GlobalStorage.getInstance().getValue("rate") != null) {
					Boolean rateus = (Boolean) GlobalStorage.getInstance().getValue("rate");
					rateNever = rateus;
				}
				rateCounter++;
				if (rateCounter != 1 && rateNever != true) {

					makeAndShowDialogBox().show();

				} else {
					GlobalStorage.getInstance().addValue("rate", rateNever);
					GlobalStorage.getInstance().addValue("counter", rateCounter);

					exitShowDialogBox().show();
				}
			}
		});
	}

	/**
	 * All three buttons save the rate flag and counter and then call notifyDestroyed. "Now" also
	 * opens the store page, and both "Now" and "Never" set rateNever, so later exits show only the
	 * plain exit dialog.
	 */
	public AlertDialog makeAndShowDialogBox() {
		return new AlertDialog.Builder(GameActivity.getInstance_2()).setTitle("Rate us")
				.setMessage("Would you like to Rate us ?")
				.setPositiveButton("Now", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						GameActivity.getInstance_2().startActivity(
								new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garlevel.mermaidtreasure")));
						rateNever = true;
						GlobalStorage.getInstance().addValue("rate", rateNever);
						GlobalStorage.getInstance().addValue("counter", rateCounter);

						GameActivity.getInstance_2().notifyDestroyed();
					}
				}).setNeutralButton("Maybe", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						GlobalStorage.getInstance().addValue("rate", rateNever);
						GlobalStorage.getInstance().addValue("counter", rateCounter);

						GameActivity.getInstance_2().notifyDestroyed();
					}
				}).setNegativeButton("Never", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						rateNever = true;
						GlobalStorage.getInstance().addValue("rate", rateNever);
						GlobalStorage.getInstance().addValue("counter", rateCounter);

						GameActivity.getInstance_2().notifyDestroyed();

					}
				}).create();

	}

	/**
	 * "Yes" increments the counter once more before saving, so a first exit leaves 2 stored. "No"
	 * prepares the menu container for display again, and if the game is on the menu it reloads the
	 * menu through STATE_LOAD_MENU.
	 */
	public AlertDialog exitShowDialogBox() {
		return new AlertDialog.Builder(GameActivity.getInstance_2()).setTitle("Exit")
				.setMessage("Do you want to exit ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						rateCounter++;
						GlobalStorage.getInstance().addValue("rate", rateNever);
						GlobalStorage.getInstance().addValue("counter", rateCounter);

						GameActivity.getInstance_2().notifyDestroyed();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Util.prepareDisplay(MenuContainer);
						if (getGamestate() == Constants.STATE_MENU) {
							setGamestate(Constants.STATE_LOAD_MENU);
						}
					}
				}).create();

	}

}
