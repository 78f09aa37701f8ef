package com.garlevel.mermaidtreasure;

import android.graphics.Paint;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;

import java.util.Vector;

public class FishEngine extends CustomCanvas implements CustomEventListener {

	/**
	 * These lists are static and shared by every engine instance. Creating a new engine replaces
	 * them, and resetEngine() empties them.
	 */
	public static Vector fishVector;
	public static Vector BubblesVector;
	public static Vector OctopusVector;
	public static Vector crabVector;
	public static final int QuickplayGEnerateEnemyDelay = 600;
	public static boolean GameLost = false;

	public static int MANA_TYPE = 0;
	public static int PLAY = 0;
	public static int HELP = 1;
	public static int OBJECTIVE = 2;
	public static int CHAR_HELP = 3;
	public static int INGAME_HELP = 4;
	public static int END_HELP = 5;
	public static int UNLOCKEDSTONE = 6;
	public static int INTERACTIVE_HELP = 8;
	public static int CAPTURE_TYPE = 0;

	int WhoseTurn;
	int crabCount;

	int helptime;
	int interACtiveHelpCnt = 0;
	int pading = Util.getScaleValue(10, Constants.Y_SCALE);
	int opacity = 0;
	public static int FISHCOUNT = 10;

	public static int ENEMYCOUTN = 1;

	public static int BUBBLECOUNT = 7;
	public static int TYPE = -1;
	public int score;

	public static int COUNT = 10;
	boolean generate_Octopus;
	public Octopus enemy;
	int OctopusGenerateCount;
	int crabGenerateCount;

	int MermaidGenerateCount;
	int opacity_Add;
	boolean side;
	ShiningGem shiningGem;
	int[] fishtypes;
	int numberOfShiningGems;

	int stringIndex;
	int enemyCapturedCount;

	int stoneGenerationCount;
	boolean generate_Stone;
	Stone stone;
	Wizard wiaWizard;
	public Help help;
	int interActiveHelp_X;
	int interACtiveHelp_Y;
	int[] helparr;
	int[] barParameters;
	int blinkManaBar;
	LineWalker InterActiveLine;
	int endhelpCnt;
	boolean isReverse = false;
	int ingameStringIndex;
	GAnim handAnim;
	GAnim pointAnim;
	GAnim ArrowAnim;

	public FishEngine(GFont font, String lsk, String rsk) {
		super(font, lsk, rsk);
		fishVector = new Vector<>();
		BubblesVector = new Vector<>();
		OctopusVector = new Vector<>();
		crabVector = new Vector<>();
		help = new Help(0, Constants.HELP_Y);
		shiningGem = null;
		// The character has to exist before resetEngine() runs, because the non-challenge branch
		// sets its position and line.
		character = new Character(Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, new Vector<>());
		wiaWizard = null;
		helparr = new int[4];
		barParameters = new int[4];
		InterActiveLine = new LineWalker();
		// objective has to exist before resetEngine(), because the non-challenge branch calls
		// objective.setWinCondition(15).
		objective = new Objective(0, Constants.SCREEN_HEIGHT >> 1);
		enemyHelp = new EnemyHelp(0, Constants.SCREEN_HEIGHT >> 1);
		showFishCount = new ShowFishCount(0, 100);
		bugfall = null;
		ingameStringIndex = 0;
		handAnim = new GAnim(FishCanvas.characterTantra, 6);
		pointAnim = new GAnim(FishCanvas.characterTantra, 7);
		ArrowAnim = new GAnim(FishCanvas.characterTantra, 8);
		// resetEngine() runs before paintObject and the listener are set, so nothing it calls may
		// rely on either.
		resetEngine();
		paintObject = new Paint();
		setListener(this);
	}

	public int getIronfishcnt() {
		return ironFishCnt;
	}

	public int getWizardEnenmyCount() {

		return WizardEnenmyCount;
	}

	public void setWizardEnenmyCount(int pirhnaCnt) {

		this.WizardEnenmyCount = pirhnaCnt;
	}

	public void setGoldFishcnt(int goldFishcnt) {
		this.goldFishcnt = goldFishcnt;
	}

	public int getQuickPlayScore() {
		return quickPlayScore;
	}

	public void setQuickPlayScore(int quickPlayScore) {
		// This adds to the current score rather than replacing it, so passing 5 when the score is
		// 10 leaves 15. Only resetEngine() sets it back to 0.
		this.quickPlayScore += quickPlayScore;
	}

	public int getGoldFishcnt() {
		return goldFishcnt;
	}

	public void setIronfishcnt(int ironfishcnt) {
		this.ironFishCnt = ironfishcnt;
	}

	public int getBugFishCapturedCnt() {

		return bugFishCapturedCnt;
	}

	public void setBugFishCapturedCnt(int bugFishCapturedCnt) {
		this.bugFishCapturedCnt = bugFishCapturedCnt;
	}

	public int getGlowingfishcnt() {
		return glowingFishCnt;
	}

	public void setGlowingfishcnt(int glowingfishcnt) {
		this.glowingFishCnt = glowingfishcnt;
	}

	public int getBluefishcnt() {
		return blueFishCnt;
	}

	public int getWhitefishcnt() {
		return whiteFishCnt;
	}

	public int getRedFishcnt() {
		return redFishCnt;
	}

	public int getShaddowFishnt() {
		return shaddowFishnt;
	}

	public int getGreenFishcnt() {
		return greenFishCnt;
	}

	public int getCoinFishcnt() {
		return coinFishCnt;
	}

	public void setCoinFishcnt(int coinFishcnt) {
		this.coinFishCnt = coinFishcnt;
	}

	public void setWhitefishcnt(int whitefishcnt) {
		this.whiteFishCnt = whitefishcnt;
	}

	public void setRedFishcnt(int redFishcnt) {
		this.redFishCnt = redFishcnt;
	}

	public void setGreenFishcnt(int greenFishcnt) {
		this.greenFishCnt = greenFishcnt;
	}

	public void setBluefishcnt(int bluefishcnt) {
		this.blueFishCnt = bluefishcnt;
	}

	public void setShaddowFishnt(int shaddowFishnt) {
		this.shaddowFishnt = shaddowFishnt;
	}

	int coinFishCnt;
	int whiteFishCnt;
	int glowingFishCnt;
	public int quickPlayScore;
	int shaddowFishnt;
	int redFishCnt;
	int ironFishCnt;
	int goldFishcnt;
	int bugFishCapturedCnt;

	int greenFishCnt;
	int blueFishCnt;
	Paint paintObject;
	int totalFish;
	int fishCaptureCnt;
	Objective objective;
	EnemyHelp enemyHelp;
	ShowFishCount showFishCount;
	public Challenge challenge;
	BugFall bugfall;
	int limit;
	int WizardEnenmyCount;

	String[] text;

	public String[] getText() {
		return text;
	}

	public int getEnemycapturedcount() {
		return enemyCapturedCount;
	}

	public int getTotalMoney() {
		return totalCoins;
	}

	public int getState() {
		return state;
	}

	/**
	 * Sets Engines state to State specified
	 * 
	 * @param state
	 */
	public void setState(int state) {

		if (Constants.PAUSE_ICON.isNull()) {

			Constants.PAUSE_ICON.loadImage();
		}

		if (state == PLAY) {
			setVisibleRsk(true);
		} else {
			setVisibleRsk(false);
		}
		this.state = state;
	}

	public Character character;
	int totalCoins;

	public void setTotalCoins(int totalCoins) {
		this.totalCoins = totalCoins;
	}

	/**
	 * Reads the count through getCapturedcount(), not from the fishCaptureCnt field.
	 */
	public int getFishCapturedCount() {

		return getCapturedcount();

	}

	public void addCoins(int sum) {
		totalCoins += sum;

	}

	/**
	 * This subtracts a fixed Constants.SUB_COINS with no lower bound, so the coin total can drop
	 * below zero.
	 */
	public void substarctCoins() {
		totalCoins -= Constants.SUB_COINS;

	}

	public void setEnemycapturedcount(int enemycapturedcount) {
		this.enemyCapturedCount = enemycapturedcount;
	}

	/**
	 * Puts the engine back to a fresh round: clears the fish, bubble, octopus and crab lists and
	 * the character's vertices, then sets limit to 200, coins to 100 and both scores to 0. In
	 * challenge mode it only calls loadChallenge(), and only when the challenges menu exists;
	 * otherwise it resets all capture counters and spawns fresh fish.
	 */
	public void resetEngine() {
		GameLost = false;
		
		limit = 200;

		totalCoins = 100;
		score = 0;
		quickPlayScore= 0;
		if (!fishVector.isEmpty()) {

			fishVector.removeAllElements();
		}
		if (!BubblesVector.isEmpty()) {

			BubblesVector.removeAllElements();
		}
		if (!OctopusVector.isEmpty()) {
			OctopusVector.removeAllElements();
		}
		// The character is still null on the constructor's first call, so the shared vertex list
		// is cleared only on later resets.
		if (character != null) {
			if (!Character.vertices.isEmpty()) {
				Character.vertices.removeAllElements();
			}
		}
		if (!crabVector.isEmpty()) {
			crabVector.removeAllElements();
		}
		stone = null;

		if (FishCanvas.ISPLAYING_CHALLENGE) {
			if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu != null) {
				loadChallenge();

			}

		} else {

			generate_Stone = true;
			stone = null;
			character.line = null;
			// A new LineWalker is made here so no path from the previous round is carried over.
			character.line = new LineWalker();
			wiaWizard = null;
			shiningGem = null;
			bugfall = null;
			setBugFishCapturedCnt(0);
			setBluefishcnt(0);
			setCoinFishcnt(0);
			setEnemycapturedcount(0);
			setGlowingfishcnt(0);
			setGoldFishcnt(0);
			setGreenFishcnt(0);
			setIronfishcnt(0);
			setWizardEnenmyCount(0);
			setRedFishcnt(0);
			setShaddowFishnt(0);
			setWhitefishcnt(0);
			totalFish = 10;

			character.setCurrent_x(Constants.SCREEN_WIDTH >> 1);
			character.setCurrent_y(Constants.SCREEN_HEIGHT >> 1);
			character.line = null;
			character.line = new LineWalker();
			character.setCharState(0);

			// This static flag is shared with the Character class and has to be cleared, or a new
			// round starts as if a polygon were already closed.
			Character.isPolygoneclosed = false;

			TYPE = 15;
			MANA_TYPE = 0;
			character.setCurrent_x(Constants.SCREEN_WIDTH >> 1);
			character.setCurrent_y(Constants.SCREEN_HEIGHT >> 1);
			// The unlocked-stone screen is shown before play only when the flag is on and fewer
			// than 20 challenges are unlocked; otherwise play starts at once.
			if (Constants.SHOW_UNLOCKED_STONE
					&& GallaryScreen.MAX_UNLOCAKED_CHALLANGES < 20) {
				setState(UNLOCKEDSTONE);
			} else {
				setState(PLAY);
			}
			objective.setWinCondition(15);
			// This must follow the totalFish = 10 assignment above, since generateAll() spawns
			// totalFish fish.
			generateAll();

		}

	}

	/**
	 * Calls generateFish() once for each of totalFish; if totalFish is 0, no fish are spawned.
	 */
	private void generateAll() {
		for (int i = 0; i < totalFish; i++) {
			generateFish();
		}

	}

	int MirmaidHelpCount;
	int state = PLAY;
	boolean isbugfishPresent = false;
	public static int CHALLENGE_CAPTURE_TYPE;

	public void setText(String[] text) {
		this.text = text;
	}

	/**
	 * Drops the current stone. generate_Stone is left as it is.
	 */
	public void setStoneNull() {
		stone = null;

	}

}
