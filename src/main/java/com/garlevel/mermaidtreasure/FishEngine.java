/*
 * Runs one play session of a net-drawing fish game on an Android canvas. It spawns fish, crabs,
 * octopuses, gems and stones into static shared lists, advances them once per frame in
 * updateEngine, judges win and loss in checkWincondition, and draws the sea, the HUD and the
 * tutorial overlays in paint. Quick play (resetEngine with FishCanvas.ISPLAYING_CHALLENGE false)
 * keeps a pool of random fish topped up. A challenge (loadChallenge) takes a Challenge from
 * Constants.challengesArr that sets per-type caps, the target TYPE and COUNT, the mana and the
 * scripted help text. The int field state picks the overlay paint draws and the branch
 * pointerPressed follows, and many branches also test the selected challenge menu index. Spawn
 * delays are counted in frames by fields that updateEngine increments.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.ads.Analytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Game engine canvas. updateEngine runs once per frame: it spawns and updates fish, crabs,
 * octopuses, bubbles, the stone, the gem and the character, drives the scripted help, and opens
 * the win screen.
 * <p>
 * Spawns fish into the shared static fishVector, using the current Challenge for per-type limits
 * and the static TYPE to pick which gem fish gets a standing quota.
 * <p>
 * Touch handling and the guided tutorial flow for a play session. The field state selects which
 * overlay (help text, objective, enemy help, interactive hint) gets the taps, and
 * interACtiveHelpCnt counts the steps of the interactive tutorial.
 */
public class FishEngine extends CustomCanvas implements CustomEventListener {

	/**
	 * These lists are static and shared by every engine instance. Creating a new engine replaces
	 * them, and resetEngine() empties them.
	 *
	 * These vectors are static, so they are shared by every FishEngine. They must be created
	 * before any generate method adds to them.
	 *
	 * Static, so every FishEngine and every other class reading it sees the same list of fish on
	 * screen.
	 */
	public static Vector<Fish> fishVector;
	/**
	 * Holds Buubles objects in a raw Vector. updateEngine and paint cast every element to Buubles,
	 * so anything else added here would fail at that cast. generateBubbles is the only method here
	 * that adds to it, and resetEngine empties it between sessions.
	 */
	public static Vector BubblesVector;
	/**
	 * Octopuses on screen. Quick play adds one through generateFish only while this list is empty.
	 * A challenge can seed several in loadChallenge, and generate_Octopus adds more on a timer
	 * whatever the size. updateEngine and paint walk it by index every frame.
	 */
	public static Vector<Octopus> OctopusVector;
	/**
	 * Crabs, kept in a raw Vector. Elements are cast to Fish for update and paint and to Crab for
	 * the cutting check, so only Crab instances belong here. WIN_CRAB is won as soon as it is
	 * empty, and the HUD shows crabCount minus its size as the number of crabs removed.
	 */
	public static Vector crabVector;
	public static final int QuickplayGEnerateEnemyDelay = 600;
	public static boolean GameLost = false;

	/**
	 * Picks the mana bar frame in fillHud: MANA_NORMAL draws frame 2, MANA_IRON draws frame 0 and
	 * any other value draws frame 1. The collision rectangle of the same frame then bounds the
	 * fill. resetEngine restores MANA_NORMAL, and loadChallenge copies the challenge's mana type.
	 */
	public static int MANA_TYPE = Constants.MANA_NORMAL;
	/**
	 * The state ids are plain static ints rather than compile-time constants, so they cannot serve
	 * as switch labels, and every test of state is an if chain with ==. No state uses the value 7.
	 */
	public static int PLAY = 0;
	public static int HELP = 1;
	public static int OBJECTIVE = 2;
	public static int CHAR_HELP = 3;
	public static int INGAME_HELP = 4;
	public static int END_HELP = 5;
	public static int UNLOCKEDSTONE = 6;
	public static int INTERACTIVE_HELP = 8;
	public static int CAPTURE_TYPE = 0;

	/**
	 * Speaker index for the current help page, read from challenge.getWhoesTurn(stringIndex) in
	 * loadChallenge. The help object receives the same value directly.
	 */
	int WhoseTurn;
	/**
	 * Number of crabs a challenge uses, from challenge.getCrabcount(). Zero turns off crab
	 * respawning in updateEngine. Otherwise it is both the size of each respawn batch and the
	 * total shown in the WIN_CRAB objective.
	 */
	int crabCount;

	int helptime;
	/**
	 * Step of a scripted tutorial: pointer handlers and generateAnyStone advance it, and
	 * updateEngine and paint branch on it. Challenge 1 walks it from 0 to 7. Challenge 6 uses 0 to
	 * 3 around its first ring stone, challenge 17 uses 0 and 1, and loadChallenge puts it back to
	 * 0.
	 */
	int interACtiveHelpCnt = 0;
	/**
	 * Padding in pixels around the tutorial text boxes: 10 scaled by the vertical screen factor.
	 * The boxes use pading >> 1 and pading << 1 for half and double, so a scaled value of 10 gives
	 * 5 and 20.
	 */
	int pading = Util.getScaleValue(10, Constants.Y_SCALE);
	/**
	 * Alpha of the INGAME_BG1 layer. paint keeps it between 0 and 240 and moves it by 50 per frame
	 * in the direction isReverse selects.
	 */
	int opacity = 0;
	public static int FISHCOUNT = 10;

	public static int ENEMYCOUTN = 1;

	public static int BUBBLECOUNT = 7;
	/**
	 * -1 matches none of the excluded ids 8 to 12 in countGemFishOnScreen.
	 *
	 * Starts at -1, which matches none of the gem cases in generateFish, so until it is set only
	 * the random gem batch in case 17 can spawn gem fish.
	 */
	public static int TYPE = -1;
	/**
	 * Challenge score. fillScoreBoard shows it while FishCanvas.ISPLAYING_CHALLENGE is true and
	 * shows quickPlayScore otherwise. addScore adds to it and resetEngine zeroes it.
	 */
	public int score;

	/**
	 * Target amount for the current TYPE. loadChallenge sets it from the challenge, and the HUD
	 * draws progress as n/COUNT after clamping each counter to it. The win screens also print it.
	 * resetEngine leaves it untouched, so quick play keeps whatever value was there before.
	 */
	public static int COUNT = 10;
	/**
	 * Copied from the challenge. When true, every PLAY frame advances OctopusGenerateCount and
	 * adds an octopus once the count passes Constants.OCTOPUS_GENERATE_TIME, with no cap on how
	 * many octopuses are on screen.
	 */
	boolean generate_Octopus;
	/**
	 * The octopus created last. generateOctopus and generateOCtopusAndMirmaid also add it to
	 * OctopusVector, which is the list updateEngine and paint use.
	 */
	public Octopus enemy;
	/**
	 * Frames since the last octopus spawn. Quick play counts every frame, and generateFish adds an
	 * octopus only when none is present and this count exceeds 300. With generate_Octopus set,
	 * PLAY frames compare it with OCTOPUS_GENERATE_TIME instead.
	 */
	int OctopusGenerateCount;
	/**
	 * Frames toward the next crab spawn. Quick play counts every frame and needs more than 600
	 * frames with fewer than two crabs on screen. A challenge counts only frames with no crab left
	 * and respawns the whole batch after more than 400.
	 */
	int crabGenerateCount;

	/**
	 * Frames since the last mermaid. Quick play needs more than 600 and a challenge needs more
	 * than Constants.MERMAID_GENERATE_TIME. Both reset it to 0 when a mermaid spawns, and
	 * setMermaidGenerateCount lets other code preset it.
	 */
	int MermaidGenerateCount;
	int opacity_Add;
	/**
	 * Entry edge for the next spawn. True starts a fish at x = 0 heading for x = SCREEN_WIDTH, and
	 * false is the mirror image. updateEngine flips it on spawning frames so that successive fish
	 * alternate edges.
	 */
	boolean side;
	/**
	 * At most one shining gem exists at a time. BugFish spawned through generateFish(BUG_FISH) are
	 * aimed at its position. In WIN_BUG, a null gem together with an empty stock and no BugFish
	 * counts toward a loss.
	 */
	ShiningGem shiningGem;
	/**
	 * Fish ids the challenge spawns. updateEngine passes each id with its index to
	 * generateFish(id, index), and the index picks that type's cap from challenge.getNumberAt.
	 * Only loadChallenge sets it, so challenge-mode frames need a challenge to have been loaded.
	 */
	int[] fishtypes;
	/**
	 * Remaining stock shared by shining gems (WIN_BUG) and bug falls (challenges whose
	 * getGenerateGold is true); each spawn takes one. The HUD shows it as +n for WIN_BUG and
	 * WIN_GOLD, and both of those win cases test it.
	 */
	int numberOfShiningGems;

	/**
	 * Index of the help page in text that is being shown. pointerPressed advances it, and in
	 * challenge 25 paint shows help only while it is below text.length. Winning resets it to 0.
	 */
	int stringIndex;
	/**
	 * Octopus captures, the progress value for WIN_OCTOPUS.
	 */
	int enemyCapturedCount;

	int stoneGenerationCount;
	/**
	 * When true, paint shows the fish count panel and calls generateAnyStone every frame, and
	 * WIN_BUG may drop shining gems. Quick play always sets it, and a challenge takes it from
	 * getGenerateStone.
	 */
	boolean generate_Stone;
	/**
	 * The single stone on screen, or null. generateAnyStone makes a new stone only while this is
	 * null. generateFish(id, index) also holds back random gem batches while a stone exists.
	 */
	Stone stone;
	/**
	 * Only loadChallenge creates or resets it, and only for challenge index 24. While it is
	 * non-null it is updated and painted each frame, and WIN_WIZARD and the HUD health bar read
	 * its health.
	 */
	Wizard wizard;
	public Help help;
	/**
	 * Screen point the tutorial marks next, paired with interACtiveHelp_Y. loadChallenge and
	 * pointerReleased set it, and updateEngine moves it for challenge 1 steps 2 to 5. Pointer
	 * handlers test taps and drops against a box around it.
	 */
	int interActiveHelp_X;
	int interACtiveHelp_Y;
	int[] helparr;
	/**
	 * Scratch rectangle, filled by getCollisionRect as x, y, width and height. fillHud refills it
	 * on each paint for the mana bar, and generateOCtopusAndMirmaid reuses it for the mermaid
	 * frame, so its contents are valid only right after a fill.
	 */
	int[] barParameters;
	/**
	 * Frame-parity counter for blinking: a part drawn only when the count is even appears on every
	 * other paint. fillHud advances it when coins are below 30, and fillScoreBoard advances it
	 * when a gem stock is zero and coins are at 30 or more. With zero gems it therefore moves on
	 * exactly once per paint whatever the coins.
	 */
	int blinkManaBar;
	/**
	 * Path from the character to the tutorial target. In challenge 1 step 0, paint moves a marker
	 * along it and restarts it from the character's current position whenever the walk ends.
	 */
	LineWalker InterActiveLine;
	/**
	 * Index into the challenge's end help strings. pointerPressed advances it in END_HELP and
	 * resets it after the last string.
	 */
	int endhelpCnt;
	/**
	 * Direction of the background pulse: true raises opacity and false lowers it. paint flips it
	 * at 0 and at 240.
	 */
	boolean isReverse = false;
	/**
	 * Index into the challenge's in-game help strings shown in INGAME_HELP. It goes back to 0
	 * after the last string.
	 */
	int ingameStringIndex;
	/**
	 * Tutorial animations from characterTantra. handAnim marks tap targets and pointAnim marks the
	 * drag target. ArrowAnim marks the drag target too, and in challenge 2 it points at the mana
	 * bar.
	 */
	GAnim handAnim;
	GAnim pointAnim;
	GAnim ArrowAnim;

	public FishEngine(GFont font, String lsk, String rsk) {
		super(font, lsk, rsk);
		// The list fields are static, so these assignments discard any lists a previous engine
		// held. resetEngine below expects all four to be non-null.
		fishVector = new Vector<>();
		BubblesVector = new Vector<>();
		OctopusVector = new Vector<>();
		crabVector = new Vector<>();
		help = new Help(0, Constants.HELP_Y);
		shiningGem = null;
		// The character has to exist before resetEngine, which moves it to the screen centre and
		// replaces its LineWalker.
		character = new Character(Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, new Vector<>());
		wizard = null;
		helparr = new int[4];
		barParameters = new int[4];
		InterActiveLine = new LineWalker();
		// objective has to exist before resetEngine(), because the non-challenge branch calls
		// objective.setWinCondition(Constants.WIN_QUICKPLAY).
		objective = new Objective(0, Constants.SCREEN_HEIGHT >> 1);
		enemyHelp = new EnemyHelp(0, Constants.SCREEN_HEIGHT >> 1);
		showFishCount = new ShowFishCount(0, 100);
		bugfall = null;
		ingameStringIndex = 0;
		handAnim = new GAnim(FishCanvas.characterTantra, 6);
		pointAnim = new GAnim(FishCanvas.characterTantra, 7);
		ArrowAnim = new GAnim(FishCanvas.characterTantra, 8);
		// resetEngine runs once every field it reads exists. paintObject is created afterwards
		// because only paint uses it.
		resetEngine();
		paintObject = new Paint();
		// Registers this engine as its own CustomEventListener, so soft-key events reach
		// listenSoftKeys below.
		setListener(this);
	}

	public int getIronfishcnt() {
		return ironFishCnt;
	}

	public int getWizardEnenmyCount() {

		return WizardEnenmyCount;
	}

	public void setWizardEnenmyCount(int wizardEnemyCount) {

		this.WizardEnenmyCount = wizardEnemyCount;
	}

	public void setGoldFishcnt(int goldFishcnt) {
		this.goldFishcnt = goldFishcnt;
	}

	public int getQuickPlayScore() {
		return quickPlayScore;
	}

	/**
	 * Adds to the running quick play score. SetParametersOfLoseContainer compares the total with
	 * the high score and then zeroes it.
	 */
	public void addQuickPlayScore(int quickPlayScore) {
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

	/**
	 * Colour counters and the power each one feeds, as checkWincondition, fillHud and
	 * generateAnyStone pair them: blue goes with WIN_STRETCH and STONE_STRETCH, green with
	 * WIN_SPREAD and STONE_SPREAD, red with WIN_SLOWER and STONE_SLOWER, white with WIN_RING and
	 * STONE_RING, and shadow with WIN_TORNADO and STONE_TORNADO.
	 */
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

	/**
	 * Per-type capture counters. Here they are only read, clamped to COUNT for the HUD and reset
	 * to 0. generateAnyStone also zeroes a colour counter when it turns five fish of that colour
	 * into a stone.
	 */
	int coinFishCnt;
	int whiteFishCnt;
	int glowingFishCnt;
	/**
	 * Quick play score, kept apart from score. It is shown on the scoreboard outside challenges
	 * and is written to the high score when a quick play round is lost.
	 */
	public int quickPlayScore;
	int shaddowFishnt;
	int redFishCnt;
	int ironFishCnt;
	int goldFishcnt;
	int bugFishCapturedCnt;

	int greenFishCnt;
	int blueFishCnt;
	Paint paintObject;
	/**
	 * Target size of the quick play pool. updateEngine calls generateFish() only while fishVector,
	 * which holds every fish type, is smaller than this.
	 */
	int totalFish;
	/**
	 * Total captures, the progress value for WIN_TOTAL_FISH. In challenge 1 any nonzero value ends
	 * the level in updateEngine, and pointerPressed zeroes it when that tutorial reaches step 7.
	 */
	int fishCaptureCnt;
	Objective objective;
	EnemyHelp enemyHelp;
	ShowFishCount showFishCount;
	/**
	 * Current challenge, set only by loadChallenge. Challenge-mode paths read it without a null
	 * check, so they rely on loadChallenge having run.
	 */
	public Challenge challenge;
	/**
	 * The falling bug, or null. GoldFish spawned through generateFish(GOLD_FISH) head for its
	 * position. In WIN_GOLD, a null fall together with an empty stock counts toward a loss.
	 */
	BugFall bugfall;
	/**
	 * Mana ceiling, and the divisor in fillHud's bar width. It is 200 in quick play and
	 * challenge.getLimitCoins() in a challenge.
	 */
	int limit;
	int WizardEnenmyCount;

	/**
	 * Help pages of the current challenge, indexed by stringIndex. loadChallenge shows text[0] at
	 * once, so a challenge needs at least one page.
	 */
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

		// Every state change first makes sure PAUSE_ICON holds its image, and loads it only when
		// isNull reports it empty.
		if (Constants.PAUSE_ICON.isNull()) {

			Constants.PAUSE_ICON.loadImage();
		}

		// The right soft key is visible only in PLAY. This matches listenSoftKeys, which opens the
		// in-game menu only from PLAY.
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

	public int getFishCapturedCount() {

		return getCapturedcount();

	}

	/**
	 * Adds mana with no cap here. fillHud snaps totalCoins back to limit once the bar would
	 * overflow.
	 */
	public void addCoins(int sum) {
		totalCoins += sum;

	}

	/**
	 * Takes Constants.SUB_COINS per call with no floor, so totalCoins can drop below zero. The
	 * four colour win checks lose only on a negative value, while the other types lose at zero or
	 * below.
	 */
	public void substarctCoins() {
		totalCoins -= Constants.SUB_COINS;

	}

	public void setEnemycapturedcount(int enemycapturedcount) {
		this.enemyCapturedCount = enemycapturedcount;
	}

	public void resetEngine() {
		GameLost = false;
		
		// Quick play mana ceiling. With the 100 starting coins set next, the bar opens half full,
		// since fillHud draws 100 * width / 200.
		limit = 200;

		totalCoins = 100;
		score = 0;
		quickPlayScore= 0;
		// The shared lists are emptied in both modes, so leftover fish, bubbles, octopuses and
		// crabs never carry into a new session.
		if (!fishVector.isEmpty()) {

			fishVector.removeAllElements();
		}
		if (!BubblesVector.isEmpty()) {

			BubblesVector.removeAllElements();
		}
		if (!OctopusVector.isEmpty()) {
			OctopusVector.removeAllElements();
		}
		// Character.vertices is static, so this clears the points of the shared net, not only this
		// character's.
		if (character != null) {
			if (!Character.vertices.isEmpty()) {
				Character.vertices.removeAllElements();
			}
		}
		if (!crabVector.isEmpty()) {
			crabVector.removeAllElements();
		}
		stone = null;

		// A challenge is rebuilt by loadChallenge, which needs the challenge menu for its selected
		// index. Without the menu, nothing beyond the emptied lists and the top-level values is
		// reset here.
		if (FishCanvas.ISPLAYING_CHALLENGE) {
			if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu != null) {
				loadChallenge();

			}

		} else {

			// Quick play: a stone can appear from collected colours, and every helper object and
			// capture counter starts over.
			generate_Stone = true;
			stone = null;
			character.line = null;
			character.line = new LineWalker();
			wizard = null;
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
			// Quick play keeps ten fish on screen, and updateEngine tops the pool up by one fish
			// per frame.
			totalFish = 10;

			character.setCurrent_x(Constants.SCREEN_WIDTH >> 1);
			character.setCurrent_y(Constants.SCREEN_HEIGHT >> 1);
			character.line = null;
			character.line = new LineWalker();
			character.setCharState(Character.IDLE);

			// checkWincondition does nothing while this flag is true, so a session must start with
			// it false.
			Character.isPolygoneclosed = false;

			// TYPE is static and also steers checkWincondition, countGemFishOnScreen and the HUD,
			// so quick play sets it explicitly. No gem kind matches it, so every gem fish counts
			// toward the cap of two.
			TYPE = Constants.WIN_QUICKPLAY;
			MANA_TYPE = Constants.MANA_NORMAL;
			character.setCurrent_x(Constants.SCREEN_WIDTH >> 1);
			character.setCurrent_y(Constants.SCREEN_HEIGHT >> 1);
			// The unlocked-stone notice is shown only while the flag is set and fewer than 20
			// challenges are unlocked. A tap in that state clears the flag and starts play.
			if (Constants.SHOW_UNLOCKED_STONE
					&& GallaryScreen.MAX_UNLOCAKED_CHALLANGES < 20) {
				setState(UNLOCKEDSTONE);
			} else {
				setState(PLAY);
			}
			objective.setWinCondition(Constants.WIN_QUICKPLAY);
			// Seeds the pool before the first frame.
			generateAll();

		}

	}

	/**
	 * Calls generateFish() totalFish times. side is not flipped in between, so every seeded fish
	 * enters from the same edge. A call adds nothing when its random id has no branch or fails a
	 * gate, which can leave the pool short until updateEngine tops it up.
	 */
	private void generateAll() {
		for (int i = 0; i < totalFish; i++) {
			generateFish();
		}

	}

	int MirmaidHelpCount;
	/**
	 * state is compared against the state constants above with ==, so each of them must keep a distinct
	 * value.
	 */
	int state = PLAY;
	/**
	 * Whether a BugFish is on screen. It is recomputed on each PLAY frame before WIN_BUG decides
	 * whether to drop a new gem or to declare the gems spent.
	 */
	boolean isbugfishPresent = false;
	public static int CHALLENGE_CAPTURE_TYPE;

	public void setText(String[] text) {
		this.text = text;
	}

	/**
	 * Clearing the stone lets generateAnyStone create the next one and lets generateFish(id,
	 * index) release random gem batches again.
	 */
	public void setStoneNull() {
		stone = null;

	}

	public void generateFish(){
		
		// Quick play spawner: picks a random id and adds the matching fish. Ids with no branch
		// below add nothing, so a call can leave the pool unchanged, and updateEngine simply calls
		// again on the next frame.
		int id = Util.getRandomNumber(0, 17);

		// keep at least three coin fish on screen
		if(getNumberOfFishesOnSCrfeen(Constants.COIN_FISH_1)<3){
			// Overrides the random pick. Only COIN_FISH_1 is counted, so while fewer than three
			// are present every call spawns one, and COIN_FISH_2 never counts toward the three.
			id = Constants.COIN_FISH_1;
		}
		// True: start at x = 0 and end at x = SCREEN_WIDTH. The else branch mirrors every case
		// with the two x values swapped.
		if (side) {
			if (id == Constants.COIN_FISH_1  || id==Constants.COIN_FISH_2) {
				// Argument layout used by every fish constructor here: a start point on the entry
				// edge with random y, two random points inside the screen, an end x on the
				// opposite edge with random y, and then the id.
				fishVector.addElement(new CoinFish(0, Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT),
						Constants.SCREEN_WIDTH, Util
								.getRandomNumber(0,
										Constants.SCREEN_HEIGHT),
						id));
			} else if (id == Constants.GEM_RING_FISH) {
				// Gem fish stay below two on screen, not counting the objective's own gem kind.
				// Each kind also needs more unlocked challenges: ring above 7, slower above 9,
				// spread above 16, stretch above 18 and tornado above 20. A pick that fails either
				// gate adds nothing.
				if (countGemFishOnScreen() < 2) {							
					if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 7) {
						fishVector
								.addElement(new GemRingFish(
										0,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.SCREEN_WIDTH,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.GEM_RING_FISH));
					}
					
				}
			} else if (id == Constants.GEM_SLOWER_FISH) {
				if (countGemFishOnScreen() < 2) {
					if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 9) {
						fishVector
								.addElement(new GemSlowerFish(
										0,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.SCREEN_WIDTH,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.GEM_SLOWER_FISH));
					}
				}
			} else if (id == Constants.GEM_SPREAD_FISH) {
				if (countGemFishOnScreen() < 2) {
					if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 16) {
						fishVector
								.addElement(new GemSpreadFish(
										0,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.SCREEN_WIDTH,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.GEM_SPREAD_FISH));
					}
				}
			} else if (id == Constants.GEM_STRETCH_FISH) {
				if (countGemFishOnScreen() < 2) {
					if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 18) {
						fishVector
								.addElement(new GemStretchFish(
										0,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.SCREEN_WIDTH,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.GEM_STRETCH_FISH));
					}
				}
			} else if (id == Constants.GEM_TORNADO_FISH) {
				if (countGemFishOnScreen() < 2) {
					if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 20) {
						fishVector
								.addElement(new GemTornadoFish(
										0,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.SCREEN_WIDTH,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.GEM_TORNADO_FISH));
					}
				}

			} else if (id == Constants.GLOWING_FISH) {
				// Glowing and iron fish have no cap of their own; only totalFish limits them.
				fishVector.addElement(new GlowingFish(0, Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT),
						Constants.SCREEN_WIDTH, Util
								.getRandomNumber(0,
										Constants.SCREEN_HEIGHT),
						id));
			} else if (id == Constants.IRON_FISH) {
				fishVector.addElement(new IronFish(0, Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT),
						Constants.SCREEN_WIDTH, Util
								.getRandomNumber(0,
										Constants.SCREEN_HEIGHT),
						id));
			} 
			else if (id == Constants.MIRMAID_FISH ) {
				// A mermaid needs more than 600 frames since the last one. An id that lands here
				// earlier spawns nothing and leaves the counter running.
				if(MermaidGenerateCount>600){
					MermaidGenerateCount=0;
					fishVector.addElement(new Mirmaid(0, Util.getRandomNumber(0,
							Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
							Constants.SCREEN_WIDTH), Util.getRandomNumber(0,
							Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
							Constants.SCREEN_WIDTH), Util.getRandomNumber(0,
							Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH,
							Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							id));
				}
			}
			// Octopus and crab spawns ride on generateFish, so they are only checked on frames
			// where updateEngine finds a free fish slot. An octopus comes when none is present
			// after 300 frames, a crab when fewer than two are present after 600. Each resets its
			// own counter.
			if (OctopusVector.size() == 0&&OctopusGenerateCount>300 ) {
				OctopusGenerateCount=0;
				generateOctopus();
				
			}
			if (crabVector.size() < 2&&crabGenerateCount>600) {
				crabGenerateCount=0;
				generateCrab();
			}
		} else {
			// Mirror of the branch above: fish start at x = SCREEN_WIDTH and end at x = 0, with
			// the same caps and unlock gates.
			if (id == Constants.COIN_FISH_1  || id==Constants.COIN_FISH_2) {
				fishVector.addElement(new CoinFish(Constants.SCREEN_WIDTH, Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT),
						0, Util
								.getRandomNumber(0,
										Constants.SCREEN_HEIGHT),
						id));
			} else if (id == Constants.GEM_RING_FISH) {
				if (countGemFishOnScreen() < 2) {
					if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 7) {

						fishVector
								.addElement(new GemRingFish(Constants.SCREEN_WIDTH,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										0,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.GEM_RING_FISH));
					}
					
				}
			} else if (id == Constants.GEM_SLOWER_FISH) {
				if (countGemFishOnScreen() < 2) {
					if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 9) {

						fishVector
								.addElement(new GemSlowerFish(Constants.SCREEN_WIDTH,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										0,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.GEM_SLOWER_FISH));
					}
				}
			} else if (id == Constants.GEM_SPREAD_FISH) {
				if (countGemFishOnScreen() < 2) {
					if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 16) {

						fishVector
								.addElement(new GemSpreadFish(Constants.SCREEN_WIDTH,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										0,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.GEM_SPREAD_FISH));
					}
				}
			} else if (id == Constants.GEM_STRETCH_FISH) {
				if (countGemFishOnScreen() < 2) {
					if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 18) {

						fishVector
								.addElement(new GemStretchFish(Constants.SCREEN_WIDTH,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										0,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.GEM_STRETCH_FISH));
					}
				}

			} else if (id == Constants.GEM_TORNADO_FISH) {
				if (countGemFishOnScreen() < 2) {
					if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES > 20) {

						fishVector
								.addElement(new GemTornadoFish(Constants.SCREEN_WIDTH,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_WIDTH),
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										0,
										Util
												.getRandomNumber(
														0,
														Constants.SCREEN_HEIGHT),
										Constants.GEM_TORNADO_FISH));
					}
				}
			} else if (id == Constants.GLOWING_FISH) {
				fishVector.addElement(new GlowingFish(Constants.SCREEN_WIDTH, Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT),
						0, Util
								.getRandomNumber(0,
										Constants.SCREEN_HEIGHT),
						id));
			} else if (id == Constants.IRON_FISH) {
				fishVector.addElement(new IronFish(Constants.SCREEN_WIDTH, Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0,
								Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0,
								Constants.SCREEN_HEIGHT),
						0, Util
								.getRandomNumber(0,
										Constants.SCREEN_HEIGHT),
						id));
			} else if (id == Constants.MIRMAID_FISH ) {
				if(MermaidGenerateCount>600){
					MermaidGenerateCount=0;
					fishVector.addElement(new Mirmaid(Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
							Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
							Constants.SCREEN_WIDTH), Util.getRandomNumber(0,
							Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
							Constants.SCREEN_WIDTH), Util.getRandomNumber(0,
							Constants.SCREEN_HEIGHT), 0,
							Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							id));
				}
			}
			if (OctopusVector.size() == 0&&OctopusGenerateCount>300) {
				OctopusGenerateCount=0;
				generateOctopus();
				
			}
			if (crabVector.size() < 2&&crabGenerateCount>600) {
				crabGenerateCount=0;
				generateCrab();
			}
		}
	}

	public void loadChallenge() {

		// Resets every per-session counter before reading the challenge, so values from the
		// previous level do not leak into this one.
		GameLost = false;
		stoneGenerationCount=0;
		stringIndex = 0;
		ingameStringIndex=0;
		endhelpCnt = 0;
		shiningGem = null;
		bugfall = null;
		numberOfShiningGems = 0;
		totalCoins = 0;
		// TYPE is cleared here and set from the challenge further down, after the octopuses and
		// crabs are seeded.
		TYPE = 0;
		interACtiveHelpCnt=0;
		generate_Stone=false;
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
		fishCaptureCnt = 0;
		Character.isPolygoneclosed = false;
		
		
		// The character is centred before any octopus is made, because generateOctopus aims each
		// octopus at the character's current position.
		character.setCurrent_x(Constants.SCREEN_WIDTH>>1);
		character.setCurrent_y(Constants.SCREEN_HEIGHT>>1);
		character.polygontcnt = 0;
		character.setNetDeslove(false);
		character.setNetDesolveCount(0);
		character.line=null;
		character.line = new LineWalker();
		character.setCharState(Character.IDLE);
		
		// The menu's selected index is used directly as the index into Constants.challengesArr.
		challenge = Constants.challengesArr[FishCanvas.getInstance(
				GameActivity.getInstance_2()).challengesMenu.getSelectedIndex()];

		// Stored settings override the Constants defaults only when a record exists.
		// Integer.parseInt throws NumberFormatException out of this method if a record holds
		// anything other than a decimal integer.
		byte[] mana = Util.getRmsData("manaFishCnt");
		if (mana != null) {

			Constants.STORED_COIN_FISG_1_COUNT = Integer.parseInt(new String(
					mana));
		}
		
		byte[] stoneTime = Util.getRmsData("stoneTime");
		if (stoneTime != null) {
			Constants.STORED_STONE_TIME =Integer.parseInt(new String(stoneTime));
		}
		byte[] verticeTime= Util.getRmsData("verticeTime");
		if (verticeTime != null) {
			Constants.STORED_VERTICES_TIME =Integer.parseInt(new String(verticeTime));
		}
		
		// These setters change the shared Challenge object held in Constants.challengesArr, so the
		// stored values stay on it for later loads.
		challenge.setCoinFishCnt(Constants.STORED_COIN_FISG_1_COUNT);
		challenge.setVerticesTime(Constants.STORED_VERTICES_TIME);
		setText(challenge.getText());
		// COUNT and limit are zeroed first and given their real values below. The spawns in
		// between do not read them.
		COUNT = 0;
		crabCount = 0;
		limit = 0;
		WhoseTurn = challenge.getWhoesTurn(stringIndex);
		MANA_TYPE=challenge.getMana_Type();
		fishtypes=challenge.getFishtypes();
		
		generate_Octopus=challenge.getGenerateOctopus();
		int i=0;
			// Seeds the challenge's starting octopuses and crabs, each from a random edge.
			for ( i = 0; i < challenge.getOctopusCount(); i++) {
					generateOctopus();
			}
		for (i = 0; i < challenge.getCrabcount(); i++) {
			generateCrab();
		}

		totalCoins = challenge.getTotalmoney();

		TYPE = challenge.getTypeFishTobeCollected();
		COUNT = challenge.getNoofFishTobecollected();
		crabCount = challenge.getCrabcount();
		// Capture type of the challenge, kept in a static field.
		CHALLENGE_CAPTURE_TYPE =challenge.getCaptureType();
		limit = challenge.getLimitCoins();
		WhoseTurn = challenge.getWhoesTurn(stringIndex);
		help.setWhoesTurn(challenge.getWhoesTurn(stringIndex));
		// The help object is given its speaker and reinitialised before it receives the first page
		// below.
		help.init();
		// Vertex and crab-cutting timings are copied into static Constants, so they apply to every
		// reader until the next load.
		Constants.VERTICES_TIME = challenge.getVerticesTime();
		Constants.CRAB_CUTTING_TIME = challenge.getCrabCuttingTime();
		help.setText(text[stringIndex]);
		// This stock serves shining gems or bug falls, depending on which the challenge uses.
		numberOfShiningGems = challenge.getNumberOfShiningGems();
		generate_Stone = challenge.getGenerateStone();
		// Challenge 24 needs a wizard. The first visit creates it at the character's position, and
		// later visits reset the existing one.
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
				.getSelectedIndex() == 24) {
			if(wizard==null){
				wizard = new Wizard(character.getCurrent_x(),
						character.getCurrent_y());
			}else{
				wizard.ResetWizard();
			}
			
		}
		// Challenge 1 opens straight into the interactive tutorial instead of HELP. The character
		// starts half a line width right of centre, so the first target, one line width to its
		// left, lands half a line width left of centre.
		if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
				.getSelectedIndex() ==1 ){
			character.setCurrent_x((Constants.SCREEN_WIDTH>>1)+(Constants.LINE_WIDTH>>1));
			character.setCurrent_y(Constants.SCREEN_HEIGHT>>1);
			interACtiveHelpCnt=0;
			int oppositeAngle=180;
			// guide line points one line width to the left of the character (fixed-point trig, 14 fraction bits)
			interActiveHelp_X=(Constants.LINE_WIDTH*(ProjectileMotion.cos((Math.abs(oppositeAngle)))))>>14;
			interActiveHelp_X=character.getCurrent_x()+interActiveHelp_X;
			interACtiveHelp_Y=(Constants.LINE_WIDTH*(ProjectileMotion.sin((Math.abs(oppositeAngle)))))>>14;
			interACtiveHelp_Y=character.getCurrent_y()+interACtiveHelp_Y;
			// paint walks a marker along this line from the character to the target.
			InterActiveLine.init(character.getCurrent_x(), character.getCurrent_y(), interActiveHelp_X, interACtiveHelp_Y);

			setState(INTERACTIVE_HELP);
		}else{
			setState(HELP);
		}
		
		// Only challenge 25 keeps END_IMAGE loaded; every other load releases it when it is held.
		if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
				.getSelectedIndex() == 25 ){
			Constants.END_IMAGE.loadImage();
		}else{
			if(!Constants.END_IMAGE.isNull()){
				Constants.END_IMAGE.clear();
			}
		}
	}
	/**
	 * Adds a bubble at the given point. The third argument is a random number drawn between 0 and
	 * the current fish count.
	 */
	public void generateBubbles(int currentX,int currentY){
		BubblesVector.addElement(new Buubles(currentX,currentY,Util.getRandomNumber(0,fishVector.size())));
	}
	/**
	 * Drops the falling bug from the top edge at a random x in the middle half of the screen. With
	 * SCREEN_WIDTH 800 the range runs from 200 to 600.
	 */
	public void generateBugFall() {
		bugfall = new BugFall(Util.getRandomNumber(Constants.SCREEN_WIDTH / 4,Constants.SCREEN_WIDTH * 3 / 4), 0);
	}
	/**
	 * Same placement as generateBugFall: top edge, x in the middle half. There is one gem field,
	 * so calling this replaces any gem already out.
	 */
	public void generateShiningGem() {
		shiningGem = new ShiningGem(Util.getRandomNumber(
				Constants.SCREEN_WIDTH / 4,
				Constants.SCREEN_WIDTH * 3 / 4), 0);
	}
	/**
	 * Each id is tested separately, and an id matching none leaves stone as it was. New stones
	 * start on the top edge within the middle half of the screen.
	 */
	public void generateStone(int id){
		if(id==Constants.STONE_STRETCH){
			stone = new StretchStone(Util.getRandomNumber(
					Constants.SCREEN_WIDTH / 4,
					Constants.SCREEN_WIDTH * 3 / 4), 0,id);
		}
		if(id==Constants.STONE_SLOWER){
			stone = new SlowerStone(Util.getRandomNumber(
					Constants.SCREEN_WIDTH / 4,
					Constants.SCREEN_WIDTH * 3 / 4), 0,id);
		}
		if(id==Constants.STONE_RING){
			stone = new RingStone(Util.getRandomNumber(
					Constants.SCREEN_WIDTH / 4,
					Constants.SCREEN_WIDTH * 3 / 4), 0,id);
		}
		if(id==Constants.STONE_TORNADO){
			stone = new TornadoStone(Util.getRandomNumber(
					Constants.SCREEN_WIDTH / 4,
					Constants.SCREEN_WIDTH * 3 / 4), 0,id);
		}
		if(id==Constants.STONE_SPREAD){
			stone = new spreadStone(Util.getRandomNumber(
					Constants.SCREEN_WIDTH / 4,
					Constants.SCREEN_WIDTH * 3 / 4), 0,id);
		}
	}

	/**
	 * Edges 0 and 2 both start at x = 0 and end at SCREEN_WIDTH, while 1 and 3 run the other way.
	 * Two random points on screen sit between start and end.
	 */
	public void generateCrab() {
		Crab crab=null;
		
		int entryEdge = Util.getRandomNumber(0, 3);
		if(entryEdge==0){
			 crab= new Crab(0, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),  Constants.SCREEN_WIDTH,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT));
		}
		if(entryEdge==1){
			 crab= new Crab(Constants.SCREEN_WIDTH, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT));
		}
		if(entryEdge==2){
			 crab= new Crab(0, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),  Constants.SCREEN_WIDTH,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT));
		}
		if(entryEdge==3){
			 crab= new Crab(Constants.SCREEN_WIDTH, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT));
		}
		crabVector.addElement(crab);
	}

	 /**
	  * Spawns a mermaid entering from the left with an octopus behind her, aimed at the character.
	  * The octopus reuses her start and middle points, offset by the x and y of her collision
	  * rectangle.
	  */
	 public void generateOCtopusAndMirmaid(){
		int x=0;
		int y=Util.getRandomNumber(0, Constants.SCREEN_HEIGHT);
		int mx=Util.getRandomNumber(0, Constants.SCREEN_WIDTH);
		int my=Util.getRandomNumber(0, Constants.SCREEN_HEIGHT);
		int mx2=Util.getRandomNumber(0, Constants.SCREEN_WIDTH);
		int my2=Util.getRandomNumber(0, Constants.SCREEN_HEIGHT);
		int mfx=character.getCurrent_x();
	    int mfy=character.getCurrent_y();

		 Fish mermaid=new Mirmaid(x, y, mx, my, mx2, my2,Constants.SCREEN_WIDTH, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),Constants.MIRMAID_FISH);
		 fishVector.addElement(mermaid);
		 // The mermaid is given animation 1 of MirmaidTantra explicitly, so that its current frame
		 // can size the octopus offset.
		 mermaid.setAnim(new GAnim(FishCanvas.MirmaidTantra , 1));
        // The octopus starts offset by the mermaid's collision rectangle so it trails her
        FishCanvas.MirmaidTantra.getCollisionRect(mermaid.getAnim().getCurrentFrame(), barParameters,0);
	     enemy= new Octopus(x-barParameters[0], y-barParameters[1], mx, my, mx2, my2,mfx, mfy);
		OctopusVector.addElement(enemy);
	
	}
		
	/**
	 * Picks an entry edge: 0 is left, 1 right, 2 top and 3 bottom. The last two arguments freeze
	 * the character's position at spawn time.
	 */
	public void generateOctopus() {
		int entryEdge = Util.getRandomNumber(0, 3);
		if(entryEdge==0){
			 enemy= new Octopus(0, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), character.getCurrent_x(), character.getCurrent_y());
		}
		if(entryEdge==1){
			 enemy=new Octopus(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 
					                           Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					                           Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
					                           Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					                           Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 
					                           character.getCurrent_x(),
					                           character.getCurrent_y());
		}
		if(entryEdge==2){
			 enemy=new Octopus(Util.getRandomNumber(0, Constants.SCREEN_WIDTH) ,  0  , 
										   Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
										   Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
										   Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
										   Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 
										   character.getCurrent_x(),
										   character.getCurrent_y());
		}
		if(entryEdge==3){
			 enemy=new Octopus(Util.getRandomNumber(0, Constants.SCREEN_WIDTH) ,   Constants.SCREEN_HEIGHT , 
										   Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
										   Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
										   Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
										   Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 
										   character.getCurrent_x(),
										   character.getCurrent_y());
		}
		OctopusVector.addElement(enemy);
	}
		
	
	public int getCapturedcount() {
		return fishCaptureCnt;
	}

	public void setCapturedcount(int capturedcount) {

		this.fishCaptureCnt = capturedcount;
	}

	/**
	 * Counts the fish in fishVector with the given id by a linear scan. Crabs and octopuses live
	 * in other lists and are never counted here.
	 */
	private int getNumberOfFishesOnSCrfeen(int fishId) {
		int cnt = 0;
		for (int i = 0; i < fishVector.size(); i++) {
			if (fishVector.elementAt(i).getId() == fishId) {
				cnt = cnt + 1;
			}
		}
		return cnt;
	}

	/**
	 * Spawns a BugFish or GoldFish only while its target exists. A BugFish passes through the
	 * shining gem's position and a GoldFish through the falling bug's. Any other id, or a missing
	 * target, adds nothing.
	 */
	public void generateFish(int fishId) {
		if (side) {

			if (fishId == Constants.BUG_FISH) {
                   if(shiningGem !=null)	
                   {
				Fish fish = new BugFish(
						0,
						Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
						shiningGem.getX(),
						shiningGem.getY(),
						Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
						Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
						 Constants.SCREEN_WIDTH , Util.getRandomNumber(0, Constants.SCREEN_HEIGHT) , fishId);
				fishVector.addElement(fish);
             }
            }

			else if(fishId == Constants.GOLD_FISH){
			
				// GoldFish take the opposite edge from the other spawners for a given side: with
				// side true they enter at SCREEN_WIDTH.
				if(bugfall !=null){
			Fish fish = new GoldFish(
					Constants.SCREEN_WIDTH,
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
					bugfall.getX(),
					bugfall.getY(),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
					0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT) ,
					fishId);
			fishVector.addElement(fish);
				}
			}
		} else {
			
			if (fishId == Constants.BUG_FISH) {
				
				if(shiningGem!=null){
					Fish fish = new BugFish(
							Constants.SCREEN_WIDTH,
							Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							shiningGem.getX(),
							shiningGem.getY(),
							Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
							Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT) , fishId);
					fishVector.addElement(fish);
				}
			}
			else if(fishId == Constants.GOLD_FISH){
				if(bugfall !=null){
			Fish fish = new GoldFish(
					0,
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
					bugfall.getX(),
					bugfall.getY(),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
					Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT) ,
					fishId);
			fishVector.addElement(fish);
			}
			}
		}
		

	}

	public void setBugFallNull() {
		bugfall = null;
	}



	
	/**
	 * Counts gem fish of the five kinds, skipping the kind that belongs to the current TYPE. That
	 * kind has its own quota of two in generateFish(id, index), so it neither fills the cap of two
	 * random gems nor blocks a new batch.
	 */
	public int countGemFishOnScreen() {

		int cnt = 0;
		for (int i = 0; i < fishVector.size(); i++) {
			if (fishVector.elementAt(i).getId() == Constants.GEM_RING_FISH) {
				if (TYPE != Constants.WIN_RING)
					cnt++;
			} else if (fishVector.elementAt(i).getId() == Constants.GEM_SLOWER_FISH) {
				if (TYPE != Constants.WIN_SLOWER)
					cnt++;
			} else if (fishVector.elementAt(i).getId() == Constants.GEM_SPREAD_FISH) {
				if (TYPE != Constants.WIN_SPREAD)
					cnt++;
			} else if (fishVector.elementAt(i).getId() == Constants.GEM_STRETCH_FISH) {
				if (TYPE != Constants.WIN_STRETCH)
					cnt++;
			}
			else if (fishVector.elementAt(i).getId() == Constants.GEM_TORNADO_FISH) {
				if (TYPE != Constants.WIN_TORNADO){
				
					cnt++;
				}
			}

		}
		
		return cnt;
	}

	public void setMermaidGenerateCount(int mermaidGenerateCount) {

		this.MermaidGenerateCount = mermaidGenerateCount;
	}

	/**
	 * Challenge spawner, called once per listed type per frame with the type's position in
	 * fishtypes. Each type gains at most one regular fish per call, so a cap of 4 is reached after
	 * four spawning frames. Ids outside the switch add nothing.
	 */
	public void generateFish(int id, int index) {
		
		if( side ){
			switch (id) {
			case Constants.COIN_FISH_1:
			case Constants.COIN_FISH_2:
				
				// Coin fish of one id are capped at challenge.getNumberAt(index), and COIN_FISH_1
				// and COIN_FISH_2 are counted separately.
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new CoinFish(0, Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
									Constants.SCREEN_HEIGHT), id));
				}
				break;
				
			case Constants.MIRMAID_FISH:
				
				// At most one mermaid at a time, only in challenges that allow mermaids, and only
				// after MERMAID_GENERATE_TIME frames.
				if( challenge.generateMermaids && MermaidGenerateCount > Constants.MERMAID_GENERATE_TIME && getNumberOfFishesOnSCrfeen(id) == 0){
					MermaidGenerateCount = 0;
					fishVector.addElement(new Mirmaid(0, Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT),
						Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), id));
				}
				
				break;
				
			case Constants.IRON_FISH:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new IronFish(0, Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
									Constants.SCREEN_HEIGHT), id));
				}
				break;
				
			case Constants.GLOWING_FISH:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new GlowingFish(0, Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
									Constants.SCREEN_HEIGHT), id));
				}
				
				break;
				
			case Constants.GEM_FISH:
				
				// the gem fish belonging to the current challenge TYPE is kept at up to two on screen
				if( TYPE == Constants.WIN_RING ){
					// Adds one objective gem per call until two are present, so a caught one is
					// replaced on the next frame.
					if(getNumberOfFishesOnSCrfeen(Constants.GEM_RING_FISH) < 2 ){
						fishVector.addElement(new GemRingFish(0, Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT),
								Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
										Constants.SCREEN_HEIGHT), Constants.GEM_RING_FISH));
					}
					
				}else if( TYPE == Constants.WIN_SLOWER  ){
					if(getNumberOfFishesOnSCrfeen(Constants.GEM_SLOWER_FISH) < 2 ){
						fishVector.addElement(new GemSlowerFish(0, Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT),
								Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
										Constants.SCREEN_HEIGHT), Constants.GEM_SLOWER_FISH));
					}
					
				}else if( TYPE == Constants.WIN_SPREAD){
					if(getNumberOfFishesOnSCrfeen(Constants.GEM_SPREAD_FISH) < 2 ){
						fishVector.addElement(new GemSpreadFish(0, Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT),
								Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
										Constants.SCREEN_HEIGHT), Constants.GEM_SPREAD_FISH));
					}
					
				}else if( TYPE == Constants.WIN_STRETCH){
					if(getNumberOfFishesOnSCrfeen(Constants.GEM_STRETCH_FISH) < 2 ){
						fishVector.addElement(new GemStretchFish(0, Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT),
								Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
										Constants.SCREEN_HEIGHT), Constants.GEM_STRETCH_FISH));
					}
					
				}else if( TYPE == Constants.WIN_TORNADO){
					if(getNumberOfFishesOnSCrfeen(Constants.GEM_TORNADO_FISH) < 2 ){
						fishVector.addElement(new GemTornadoFish(0, Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT),
								Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
										Constants.SCREEN_HEIGHT), Constants.GEM_TORNADO_FISH));
					}
					
				}
				
				// A random batch is drawn only when no other gem kind is on screen and no stone is
				// out. The next batch therefore waits until these gems are gone and the stone has
				// been cleared.
				if(countGemFishOnScreen()== 0 && stone==null)
				{
					int batchSize = challenge.getNumberAt(index);
					
					for (int i = 0; i < batchSize; i++) {
						
						// Each pick takes a random slot of getGemFishesToBeGenerated, so repeats
						// are possible and a batch can hold several gems of one kind.
						int gemSlot = Util.getRandomNumber(0, challenge
								.getGemFishesToBeGenerated().length - 1);
						
						if (challenge.getGemFish(gemSlot) == Constants.GEM_RING_FISH) {
							// Skipped when TYPE already gives this gem its fixed pair above. A
							// pick that lands here is lost rather than redrawn, so the batch can
							// come out smaller than batchSize.
							if( TYPE != Constants.WIN_RING )
								fishVector.addElement(new GemRingFish(
										0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		Constants.GEM_RING_FISH));
						}else if (challenge.getGemFish(gemSlot) == Constants.GEM_SLOWER_FISH) {
							if( TYPE != Constants.WIN_SLOWER )
								fishVector.addElement(new GemSlowerFish(
										0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		Constants.GEM_SLOWER_FISH));
						}else if (challenge.getGemFish(gemSlot) == Constants.GEM_SPREAD_FISH) {
							if( TYPE != Constants.WIN_SPREAD )
								fishVector.addElement(new GemSpreadFish(
										0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		Constants.GEM_SPREAD_FISH));
						}else if (challenge.getGemFish(gemSlot) == Constants.GEM_STRETCH_FISH) {
							if( TYPE != Constants.WIN_STRETCH )
								fishVector.addElement(new GemStretchFish(
										0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		Constants.GEM_STRETCH_FISH));
						}else if (challenge.getGemFish(gemSlot) == Constants.GEM_TORNADO_FISH) {
							if( TYPE != Constants.WIN_TORNADO  )
								fishVector.addElement(new GemTornadoFish(
										0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		Constants.GEM_TORNADO_FISH));
						}
					}
					
				}
				break;
				
				
			// Sharks and piranhas use the same per-index cap as coin fish.
			case Constants.SHARK_FISH:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new Shark(0, Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
									Constants.SCREEN_HEIGHT), id));
				}
				
				break;
			case Constants.PIRANHA_FISH:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new Pirahna(0, Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
									Constants.SCREEN_HEIGHT), id));
				}
				break;
			}
		}else{
			
			// Mirror of the branch above: everything enters at SCREEN_WIDTH and leaves toward x =
			// 0, with the same caps.
			switch (id) {
			case Constants.COIN_FISH_1:
			case Constants.COIN_FISH_2:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new CoinFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT) , 0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), id ));
				}
				
				break;
				
			case Constants.MIRMAID_FISH:
				
				if( challenge.generateMermaids && MermaidGenerateCount > Constants.MERMAID_GENERATE_TIME && getNumberOfFishesOnSCrfeen(id) == 0){
					MermaidGenerateCount = 0;
					fishVector.addElement(new Mirmaid(Constants.SCREEN_WIDTH, Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT),
						0, Util.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), id));
				}
				
				break;
				
			case Constants.IRON_FISH:
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new IronFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT) , 0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), id ));
				}
				break;
				
			case Constants.GLOWING_FISH:
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new GlowingFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), id ));
				}
				
				break;
				
			case Constants.GEM_FISH:
				
				// the gem fish belonging to the current challenge TYPE is kept at up to two on screen
				if( TYPE == Constants.WIN_RING ){
					if(getNumberOfFishesOnSCrfeen(Constants.GEM_RING_FISH) < 2 ){
						fishVector.addElement(new GemRingFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Constants.GEM_RING_FISH ));
					}
					
				}else if( TYPE == Constants.WIN_SLOWER  ){
					if(getNumberOfFishesOnSCrfeen(Constants.GEM_SLOWER_FISH) < 2 ){
						fishVector.addElement(new GemSlowerFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Constants.GEM_SLOWER_FISH ));
					}
					
				}else if( TYPE == Constants.WIN_SPREAD){
					if(getNumberOfFishesOnSCrfeen(Constants.GEM_SPREAD_FISH) < 2 ){
						fishVector.addElement(new GemSpreadFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Constants.GEM_SPREAD_FISH ));
					}
					
				}else if( TYPE == Constants.WIN_STRETCH){
					if(getNumberOfFishesOnSCrfeen(Constants.GEM_STRETCH_FISH) < 2 ){
						fishVector.addElement(new GemStretchFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT) ,0 , Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Constants.GEM_STRETCH_FISH ));
					}
				}else if( TYPE == Constants.WIN_TORNADO ){
					if(getNumberOfFishesOnSCrfeen(Constants.GEM_TORNADO_FISH) < 2 ){
						fishVector.addElement(new GemTornadoFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Constants.GEM_TORNADO_FISH ));
					}
				}
				int batchSize=challenge.getNumberAt(index);
				// Same batch rule as the other side: no non-objective gem on screen and no stone.
				if(countGemFishOnScreen()== 0 && stone==null)
				{
					for (int i = 0; i < batchSize; i++) {
						
						int gemSlot = Util.getRandomNumber(0, challenge
								.getGemFishesToBeGenerated().length - 1);
						
						if (challenge.getGemFish(gemSlot) == Constants.GEM_RING_FISH) {
							if( TYPE != Constants.WIN_RING )
								fishVector.addElement(new GemRingFish(
										Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), 0, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		Constants.GEM_RING_FISH));
						}else if (challenge.getGemFish(gemSlot) == Constants.GEM_SLOWER_FISH) {
							if( TYPE != Constants.WIN_SLOWER )
								fishVector.addElement(new GemSlowerFish(
										Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), 0, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		Constants.GEM_SLOWER_FISH));
						}else if (challenge.getGemFish(gemSlot) == Constants.GEM_SPREAD_FISH) {
							if( TYPE != Constants.WIN_SPREAD )
								fishVector.addElement(new GemSpreadFish(
										Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), 0, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		Constants.GEM_SPREAD_FISH));
						}else if (challenge.getGemFish(gemSlot) == Constants.GEM_STRETCH_FISH) {
							if( TYPE != Constants.WIN_STRETCH )
								fishVector.addElement(new GemStretchFish(
										Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), 0, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		Constants.GEM_STRETCH_FISH));
						}else if (challenge.getGemFish(gemSlot) == Constants.GEM_TORNADO_FISH) {
							if( TYPE != Constants.WIN_TORNADO )
								fishVector.addElement(new GemTornadoFish(
										Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), 0, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		Constants.GEM_TORNADO_FISH));
						}
					}
				}
				break;
				
				
			case Constants.SHARK_FISH:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new Shark(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), id ));
				}
				
				break;
			case Constants.PIRANHA_FISH:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new Pirahna(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), id ));
				}
				break;
			}
		}
	}

	public int getScore()
	{
		return score;
	}
	public void addScore(int score)
	{
		this.score +=score;
	}
	
	private boolean checkWincondition()
	{
		// Checks only while no net is closed. On a loss it logs Analytics.lost, writes the reason
		// into the game-over container, realigns it and switches FishCanvas to STATE_GAMEOVER. On
		// a win it returns true so that updateEngine builds the win screen.
		boolean won = false;
		if(!Character.isPolygoneclosed){
		switch(TYPE)
		{
			
			
			
			case Constants.WIN_TOTAL_FISH:
			{
				 // A loss needs both too few captures and no mana. Reaching COUNT wins even with
				 // no mana left, because the first test needs the target unmet.
				 int currentScore = getFishCapturedCount();
				 if(currentScore<COUNT && getTotalMoney()<=0){
					 Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					 ((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					 FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
					
				 }else if(currentScore>= COUNT)
				{
					won = true;
					stringIndex=0;
				}
				break;
			}
			
			
			
			
			case Constants.WIN_COIN_FISH:
			{
				int currentScore = getCoinFishcnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}else if(currentScore>= COUNT)
				{
					won = true;
					stringIndex=0;
				}
				break;
			}
			case Constants.WIN_GLOWING:
			{
				
				int currentScore = getGlowingfishcnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}else if(currentScore>= COUNT)
				{
					won = true;
					stringIndex=0;
				}
				break;
			}
			// Won as soon as no crab is left, whatever the mana. Otherwise the challenge is lost
			// once the mana is spent.
			case Constants.WIN_CRAB:
			{
				if(crabVector.isEmpty()){
					won = true;
					stringIndex=0;
				}else if(getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}
				break;
			}
			case Constants.WIN_BUG:
			{
				int currentScore = getBugFishCapturedCnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}else if((currentScore>= COUNT)&&(numberOfShiningGems>0)){
					won = true;
					stringIndex=0;
				}else if((numberOfShiningGems==0)&&(currentScore < COUNT)&&(isbugfishPresent==false)&&(shiningGem== null)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" No More Shining Gems Available)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.GEMS_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					 FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
					 shiningGem = null;
				}
				break;
			}
			// Needs the bug target and every crab gone. The mana loss applies only while bugs are
			// still short.
			case Constants.WIN_CRAB_BUG:
			{
				int currentScore = getBugFishCapturedCnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}else if((getBugFishCapturedCnt()>= COUNT)&& crabVector.isEmpty())
				{
					won= true;
					stringIndex=0;
				}
				break;
			}
			case Constants.WIN_IRON :
			{
				int currentScore = getIronfishcnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}else if(currentScore >= COUNT)
				{
					won= true;
					stringIndex=0;
				}
				break;
			}
			case Constants.WIN_GOLD :
			{
				int currentScore = getGoldFishcnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}else if((numberOfShiningGems==0)&&(currentScore < COUNT)&&(getNumberOfFishesOnSCrfeen(Constants.GOLD_FISH)==0)&&(bugfall== null)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" No more Bugs Available");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.WORMS_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					 FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
					 bugfall = null;
				}else if((currentScore >= COUNT)&& (numberOfShiningGems> 0) )
				{
					stringIndex=0;
					// Challenge 21 with end help plays its closing dialogue in END_HELP first.
					// END_HELP taps then build the win screen, so won stays false here.
					if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 21 &&challenge.getEndHelpPresent()){
						help.setWhoesTurn(challenge.endWhoesTurn(endhelpCnt));
						 help.init();
						help.setText(challenge.getEndString(endhelpCnt));
						setState(END_HELP);
					}else{
						won= true;
					}
				}
				break;
			}
			case Constants.WIN_ENEMYS :
			{
				int currentScore = getWizardEnenmyCount();
				if(currentScore < COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}else if(currentScore >= COUNT)
				{
					stringIndex=0;
					// Challenge 22 with end help defers its win to the END_HELP dialogue in the
					// same way as challenge 21.
					if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 22 &&challenge.getEndHelpPresent()){
						help.setWhoesTurn(challenge.endWhoesTurn(endhelpCnt));
						 help.init();
						help.setText(challenge.getEndString(endhelpCnt));
						setState(END_HELP);
					}else{
						won= true;
					}
					
				}
				break;
			}
			case Constants.WIN_STRETCH :
			{
				// The four colour objectives win only with mana above zero and lose only below
				// zero. A met target at zero or less mana does not win, and a short target at
				// exactly zero does not lose.
				if((getBluefishcnt() >= COUNT) && (getTotalMoney()> 0)){
					won = true;
				}else if((getBluefishcnt() < COUNT) && (getTotalMoney()< 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}
				
					break;
				}
			case Constants.WIN_SLOWER :
			{
				if((getRedFishcnt() >= COUNT) && (getTotalMoney()> 0)){
					won = true;
				}else if((getRedFishcnt() < COUNT) && (getTotalMoney()< 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}break;
			}
			case Constants.WIN_SPREAD :{
				if((getGreenFishcnt() >= COUNT) && (getTotalMoney()> 0)){
					won = true;
				}else if((getGreenFishcnt() < COUNT) && (getTotalMoney()< 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}			break;
			}
			case Constants.WIN_RING :{
				if((getWhitefishcnt() >= COUNT) && (getTotalMoney()> 0)){
					won = true;
				}else if((getWhitefishcnt() < COUNT) && (getTotalMoney()< 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}
				break;
			}
			case Constants.WIN_TORNADO :
			{
				if((getShaddowFishnt() >= COUNT) && (getTotalMoney()> 0)){
					won = true;
				}else if((getShaddowFishnt() < COUNT) && (getTotalMoney()< 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}
				break;
			}
			case Constants.WIN_OCTOPUS :{
				// Octopus captures win only with mana above zero, while a short count loses at
				// zero or below.
				if((getEnemycapturedcount() >= COUNT) && (getTotalMoney()> 0)){
					stringIndex=0;
					won = true;
				}else if((getEnemycapturedcount() < COUNT) && (getTotalMoney()<= 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}
				break;
			}
			
			case Constants.WIN_WIZARD :{
				// Reads wizard health, so a wizard must exist, which loadChallenge ensures for
				// challenge 24. The challenge is lost when the mana is spent while the wizard
				// lives, and won once its health reaches zero with mana not negative.
				if((wizard.getHealth()> 0) && (getTotalMoney()<= 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}else if((wizard.getHealth()<= 0) && (getTotalMoney()>= 0)){
					won = true;
				}
				break;
			}

			case Constants.WIN_QUICKPLAY :{
				// Quick play has no win and ends only when mana runs out. It fills the quick play
				// lose container instead of the game-over one.
				if((totalCoins<= 0)){
					((TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 4)).setText(" You ran out of Mana");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 3)).setOverId(MyControl.MANA_OVER);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer());
					 SetParametersOfLoseContainer();
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}
				break;
			}
		
			}
		}
		
	return won;
		}
	/**
	 * Saves a new high score under the record key HighSCore when the quick play score beats it. It
	 * then fills the current score (control 21) and high score (control 12) of the lose container,
	 * and zeroes quickPlayScore so that the next round starts from nothing.
	 */
	public void SetParametersOfLoseContainer(){
		if(quickPlayScore > FishCanvas.getInstance(GameActivity.getInstance_2()).getHighScore()){
			FishCanvas.getInstance(GameActivity.getInstance_2()).setHighScore(quickPlayScore);
			Util.updateRecord("HighSCore", Integer.toString(FishCanvas.getInstance(GameActivity.getInstance_2()).getHighScore()).getBytes());
		}
		
		 TextControl currentScoreTextControl = (TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 21);
		  currentScoreTextControl.setText(quickPlayScore+"");
		  
		  TextControl highScoreTextControl = (TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 12);
		  highScoreTextControl.setText(FishCanvas.getInstance(GameActivity.getInstance_2()).getHighScore()+"");
		  quickPlayScore = 0;
	}

	public void setShiningGemNull() {
		this.shiningGem = null;
	}

	public void updateEngine() {
		// Spawning comes first. A challenge asks every listed type to top itself up each frame,
		// while quick play adds one random fish per frame only while the pool is short.
		if (FishCanvas.ISPLAYING_CHALLENGE) {

			MermaidGenerateCount++;

			stoneGenerationCount++;
			// side flips on every challenge frame, so the challenge's spawns alternate edges.
			side = !side;

			for (int i = 0; i < fishtypes.length; i++) {
				generateFish(fishtypes[i], i);
			}

			// Crab respawns wait until the whole batch is gone, then count 400 empty frames and
			// bring back crabCount crabs at once.
			if (crabCount != 0) {
				if (crabVector.size() == 0) {
					crabGenerateCount++;
				}
				if (crabVector.size() == 0 && crabGenerateCount > 400) {

					for (int i = 0; i < crabCount; i++) {
						generateCrab();
					}

					crabGenerateCount = 0;
				}
			}
		} else {
			MermaidGenerateCount++;

			stoneGenerationCount++;
			crabGenerateCount++;
			OctopusGenerateCount++;

			// side flips only on frames that spawn, so quick play fish alternate edges.
			if (fishVector.size() < totalFish) {
				side = !side;
				generateFish();
			}
		}

		// Challenge 1's interactive tutorial runs its own update here, while the PLAY block below
		// is skipped. When ISPLAYING_CHALLENGE is also true this block follows the spawning above,
		// so on those frames the counters advance twice and generateFish(id, index) runs twice,
		// once for each side.
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
				.getSelectedIndex() == 1) {
			if (getState() == INTERACTIVE_HELP) {

				MermaidGenerateCount++;

				stoneGenerationCount++;

				side = !side;

				for (int i = 0; i < fishtypes.length; i++) {
					generateFish(fishtypes[i], i);
				}

				// Steps 1 and 7 freeze the fish, the character and the bubbles while their
				// instructions are shown.
				if (!(interACtiveHelpCnt == 1 || interACtiveHelpCnt == 7)) {
					for (int i = 0; i < fishVector.size(); i++) {
						Fish fish = fishVector.elementAt(i);
						fish.updateFish();
					}

					character.updateC();
					for (int i = 0; i < BubblesVector.size(); i++) {
						Buubles bubble = (Buubles) BubblesVector.elementAt(i);
						bubble.updateBubble();
					}
				}

				// Once the character finishes its line, the next target is placed one LINE_WIDTH
				// away: at 320, 30, 160 and 250 degrees for steps 2 to 5. With the 14-bit scaling,
				// a cosine of 0.5 stored as 8192 and a LINE_WIDTH of 60 give 60 * 8192 >> 14 = 30
				// pixels.
				if (character.line.isOver() && interACtiveHelpCnt == 2) {
					interActiveHelp_X = (character.getCurrent_x() + ((Constants.LINE_WIDTH * ProjectileMotion
							.cos(Math.abs(320))) >> 14));
					interACtiveHelp_Y = (character.getCurrent_y() + ((Constants.LINE_WIDTH * ProjectileMotion
							.sin(Math.abs(320))) >> 14));
				} else if (character.line.isOver() && interACtiveHelpCnt == 3) {
					interActiveHelp_X = (character.getCurrent_x() + ((Constants.LINE_WIDTH * ProjectileMotion
							.cos(Math.abs(30))) >> 14));
					interACtiveHelp_Y = (character.getCurrent_y() + ((Constants.LINE_WIDTH * ProjectileMotion
							.sin(Math.abs(30))) >> 14));
				} else if (character.line.isOver() && interACtiveHelpCnt == 4) {
					interActiveHelp_X = (character.getCurrent_x() + ((Constants.LINE_WIDTH * ProjectileMotion
							.cos(Math.abs(160))) >> 14));
					interACtiveHelp_Y = (character.getCurrent_y() + ((Constants.LINE_WIDTH * ProjectileMotion
							.sin(Math.abs(160))) >> 14));
				} else if (character.line.isOver() && interACtiveHelpCnt == 5) {
					interActiveHelp_X = (character.getCurrent_x() + ((Constants.LINE_WIDTH * ProjectileMotion
							.cos(Math.abs(250))) >> 14));
					interACtiveHelp_Y = (character.getCurrent_y() + ((Constants.LINE_WIDTH * ProjectileMotion
							.sin(Math.abs(250))) >> 14));
				}

				// Step 6 ends when a net closes with at least one coin fish caught. The counter
				// and every fish are cleared, so step 7 starts on an empty sea.
				if (character.isPolygoneclosed && interACtiveHelpCnt == 6) {

					if (coinFishCnt != 0) {
						coinFishCnt = 0;
						fishVector.removeAllElements();
						interACtiveHelpCnt += 1;
					}

				}

			}
		}

		// Everything from here on runs only in PLAY, so help overlays pause the game.
		if (getState() == PLAY) {
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() == 1) {
				// Challenge 1 ends with its first capture. The screen built here matches the one
				// built after checkWincondition, and the rest of this frame still runs afterwards.
				if (fishCaptureCnt != 0) {
					// Beating the highest unlocked challenge adds 50 to TOTAL_REWARD and stores it
					// under totalReward. A failed write is only printed, and the win screen still
					// appears.
					if (FishCanvas
							.getInstance(GameActivity.getInstance_2())
							.challengesMenu
							.getSelectedIndex() == GallaryScreen.MAX_UNLOCAKED_CHALLANGES - 1) {
						try {
							Constants.TOTAL_REWARD = Constants.TOTAL_REWARD
									+ 50;
							Util.updateRecord("totalReward", (Integer
									.toString(Constants.TOTAL_REWARD)).getBytes());

						} catch (Exception e) {

							e.printStackTrace();
						}

						FishCanvas.getInstance(GameActivity.getInstance_2())
								.challengeWin.addbubbles();
						// The level label reads index + 1 out of 26, so challenge 1, at index 1,
						// shows 2 - 26.
						FishCanvas.getInstance(GameActivity.getInstance_2())
								.loadWinContainer();
						((TextControl) com.garlevel.miniframework.Util.findControl(
								FishCanvas.getInstance(GameActivity.getInstance_2())
										.getWinContainer(),
								2))
								.setText((FishCanvas.getInstance(GameActivity.getInstance_2())
										.challengesMenu.getSelectedIndex() + 1)
										+ " - "
										+ 26);

						//making Reached Unlocked Bonus
						
						TextControl 	control = (TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
						control.setText("Level Unlocked Bonus");
						
						
						// The bonus screen shows control 5 and the two custom controls 6 and 10,
						// after resetting them so they start over.
						TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
						textControl.setVisible(true);
						TextControl textControl2 = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
						textControl2.setText(""+COUNT);
						
						CustomControl customControl = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
						customControl.reset();
						customControl.setVisible(true);
						CustomControl customControl1 = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
						customControl1.reset();
						customControl1.setVisible(true);
						ImageControl image = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
						image.setVisible(true);
						
						
						// Win types without a counted target drop the target row (control 13) from
						// container 1.
						if(FishEngine.TYPE == Constants.WIN_TOTAL_FISH ||FishEngine.TYPE == Constants.WIN_WIZARD || FishEngine.TYPE == Constants.WIN_ENEMYS) {
							Container container1 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
		  					Container container2 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 1);
		  					container2.removeChildren(container1);
	  					}
						
						
						com.garlevel.miniframework.Util
								.reallignContainer(FishCanvas.getInstance(
										GameActivity.getInstance_2()).getWinContainer());

						// Switching FishCanvas to STATE_CHALLENGE_WIN hands the display to the win
						// screen.
						FishCanvas.getInstance(GameActivity.getInstance_2())
								.setGamestate(Constants.STATE_CHALLENGE_WIN);

						
						
						Analytics
								.won((FishCanvas
										.getInstance(GameActivity.getInstance_2())
										.challengesMenu.getSelectedIndex()));
					} else {

						// Replaying an earlier challenge shows Level Cleared instead. It hides
						// control 5 and custom controls 6 and 10, and then removes bonus control 3
						// from container 1.
						FishCanvas.getInstance(GameActivity.getInstance_2())
								.challengeWin.addbubbles();
						FishCanvas.getInstance(GameActivity.getInstance_2())
								.loadWinContainer();
						((TextControl) com.garlevel.miniframework.Util.findControl(
								FishCanvas.getInstance(GameActivity.getInstance_2())
										.getWinContainer(),
								2))
								.setText((FishCanvas.getInstance(GameActivity.getInstance_2())
										.challengesMenu.getSelectedIndex() + 1)
										+ " - "
										+ 26);

						//making Rreached next for level completion
						TextControl 	control = (TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
						control.setText("Level Cleared");
						
						
						
						TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
						textControl.setVisible(false);
						
						TextControl textControl2 = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
						textControl2.setText(""+COUNT);
						
					
						CustomControl customControl = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
						customControl.reset();
						customControl.setVisible(false);
						
						CustomControl customControl1 = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
						customControl1.reset();
						customControl1.setVisible(false);
						ImageControl image = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
						image.setVisible(true);
						
						
						if(FishEngine.TYPE == Constants.WIN_WIZARD ) {
							Container container1 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
		  					Container container2 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 1);
		  					container2.removeChildren(container1);
	  					}
						else if(FishEngine.TYPE == Constants.WIN_TOTAL_FISH) {
							Container container1 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
		  					Container container2 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 1);
		  					container2.removeChildren(container1);
	  					} else if(FishEngine.TYPE == Constants.WIN_ENEMYS ) {
							Container container1 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
		  					Container container2 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 1);
		  					container2.removeChildren(container1);
	  					}
						
						Control challengeWinUnlocked = com.garlevel.miniframework.Util
								.findControl(
										FishCanvas.getInstance(
												GameActivity.getInstance_2())
												.getWinContainer(),
										3);
						Container container = (Container) com.garlevel.miniframework.Util
								.findControl(
										FishCanvas.getInstance(
												GameActivity.getInstance_2())
												.getWinContainer(),
										1);
						container
								.removeChildren(challengeWinUnlocked);

						com.garlevel.miniframework.Util
								.reallignContainer(FishCanvas.getInstance(
										GameActivity.getInstance_2()).getWinContainer());

						FishCanvas.getInstance(GameActivity.getInstance_2())
								.setGamestate(Constants.STATE_CHALLENGE_WIN);

						
						
						Analytics
								.won((FishCanvas
										.getInstance(GameActivity.getInstance_2())
										.challengesMenu.getSelectedIndex()));
					}

				}
			}

			// Challenge 6 step 2 reopens the tutorial once the stone on screen has been collected.
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() == 6
					&& interACtiveHelpCnt == 2) {
				if (stone != null && stone.collected) {
					setState(INTERACTIVE_HELP);
				}

			}

			// Challenge 17 opens its stone tutorial the first time a stone is collected, while its
			// step is still 0.
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() == 17) {
				if (stone != null && stone.collected) {
					if (interACtiveHelpCnt == 0) {
						setState(INTERACTIVE_HELP);
					}
				}

			}

			// Challenge 20 counts PLAY frames. On frame 20 it spawns a mermaid with a trailing
			// octopus if no mermaid is present, and otherwise restarts the count to try again 20
			// frames later. After a spawn the count runs past 20 and nothing here resets it.
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() == 20) {

				MirmaidHelpCount++;

				if (MirmaidHelpCount == 20) {
					if (getNumberOfFishesOnSCrfeen(Constants.MIRMAID_FISH) == 0) {

						generateOCtopusAndMirmaid();

					} else {
						MirmaidHelpCount = 0;

					}
				}
			}

			if (generate_Octopus) {
				OctopusGenerateCount++;
				if (OctopusGenerateCount > Constants.OCTOPUS_GENERATE_TIME) {
					OctopusGenerateCount = 0;
					generateOctopus();
				}
			}
			int bugcount=0;

			// The gem and the falling bug move before the fish are updated.
			if (shiningGem != null) {
				shiningGem.updateShiningGem();
			}
			if(bugfall!=null) {
				bugfall.updateFallingBug();
			}
			// The loop stops at the first BugFish, so bugcount is only ever 0 or 1.
			for (int i = 0; i < fishVector.size(); i++) {
				Fish fish = fishVector.elementAt(i);
				if (fish.getId()==Constants.BUG_FISH) {
					bugcount++;
					break;
				}
			}

			if(bugcount!=0) {
				isbugfishPresent=true;
			}else {
				isbugfishPresent=false;
			}
			// WIN_BUG keeps one gem out at a time and drops the next only after every BugFish is
			// gone, drawing one from the stock each time.
			if (TYPE==Constants.WIN_BUG && generate_Stone && !isbugfishPresent) {
				if(numberOfShiningGems>0 && shiningGem==null) {
					generateShiningGem();
					numberOfShiningGems--;
				}
			}
			



			// Gold challenges drop a new bug once the previous one and every GoldFish are gone.
			// The drop draws on the same stock as the gems.
			if(FishCanvas.ISPLAYING_CHALLENGE && challenge.getGenerateGold()) {
				int goldFishOnScreen=getNumberOfFishesOnSCrfeen(Constants.GOLD_FISH);
				if(numberOfShiningGems>0 && bugfall ==null && goldFishOnScreen==0) {
					generateBugFall();
					numberOfShiningGems--;
				}
			}

			for (int i = 0; i < fishVector.size(); i++) {
				Fish fish = fishVector.elementAt(i);
				fish.updateFish();
			}

			// Challenge 17's in-game help fires when a mermaid's curve is exactly at the centre x
			// of the screen. The return skips the rest of the frame, including crabs, octopuses,
			// bubbles, stone, character and the win check.
			if (FishCanvas.ISPLAYING_CHALLENGE && challenge.getInGameHelp() &&
				FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 17) {
				for (int i = 0; i < fishVector.size(); i++) {
					if (fishVector.elementAt(i).getId()==Constants.MIRMAID_FISH) {
						if( fishVector.elementAt(i).getCurve().getCurrentX()==(Constants.SCREEN_WIDTH>>1)) {
							help.setWhoesTurn(challenge.getInGameWhoesTurn(ingameStringIndex));
							help.init();
							help.setText(challenge.getInGameHelpString(ingameStringIndex));
							setState(INGAME_HELP);
							return;
						}
					}
				}
			}

			for (int i = 0; i < crabVector.size(); i++) {
				Fish crab = (Fish) crabVector.elementAt(i);
				crab.updateFish();
			}
			// The net-cutting sound loops while any crab is cutting and stops when none is. It is
			// started only when sound is on and the sound is not already playing.
			int cuttingCrabs = 0;
			for (int i = 0; i < crabVector.size(); i++) {
				Crab crab = (Crab) crabVector.elementAt(i);
				if (crab.cutting) {
					cuttingCrabs++;
				}
			}

			if (cuttingCrabs >= 1) {
				if (!SoundManager.getInstance().isSoundOff()
						&& !SoundManager.getInstance().isPlaying(SoundManager.SOUND_CRAB_CUTTING_NET)) {
					SoundManager.getInstance().playSound(SoundManager.SOUND_CRAB_CUTTING_NET,true);
					
				}
			} else {
				SoundManager.getInstance().stopSound(SoundManager.SOUND_CRAB_CUTTING_NET);
			}
			for (int i = 0; i < FishEngine.OctopusVector.size(); i++) {
				Octopus octopus = FishEngine.OctopusVector
						.elementAt(i);
				octopus.updateEnemy();
			}

			for (int i = 0; i < BubblesVector.size(); i++) {
				Buubles bubble = (Buubles) BubblesVector.elementAt(i);
				bubble.updateBubble();
			}

			if (stone != null) {
				stone.updateStone();
			}

			character.updateC();

			if (wizard != null) {

				wizard.updateWizard();
			}

			// The win check runs after every object has moved, so this frame's captures count
			// toward it.
			if (checkWincondition()) {
				if (FishCanvas.getInstance(GameActivity.getInstance_2())
						.challengesMenu.getSelectedIndex() == GallaryScreen.MAX_UNLOCAKED_CHALLANGES - 1) {
					// Same reward as the challenge 1 path: TOTAL_REWARD grows by 50 and is stored
					// under totalReward.
					try {
						Constants.TOTAL_REWARD = Constants.TOTAL_REWARD + 50;
						Util.updateRecord("totalReward", (Integer
								.toString(Constants.TOTAL_REWARD)).getBytes());
					} catch (Exception e) {
						e.printStackTrace();
					}
					FishCanvas.getInstance(GameActivity.getInstance_2())
							.challengeWin.addbubbles();
					FishCanvas.getInstance(GameActivity.getInstance_2())
							.loadWinContainer();
					((TextControl) com.garlevel.miniframework.Util.findControl(
							FishCanvas.getInstance(GameActivity.getInstance_2())
									.getWinContainer(),
							2))
							.setText((FishCanvas.getInstance(GameActivity.getInstance_2())
									.challengesMenu.getSelectedIndex() + 1)
									+ " - "
									+ 26);

					//making Reached Unlocked Bonus
					
					TextControl 	control = (TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
					control.setText("Level Unlocked Bonus");
					
					
					TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
					textControl.setVisible(true);
					TextControl textControl2 = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
					textControl2.setText(""+COUNT);
					
					CustomControl customControl = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
					customControl.reset();
					customControl.setVisible(true);
					CustomControl customControl1 = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
					customControl1.reset();
					customControl1.setVisible(true);
					ImageControl image = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
					image.setVisible(true);
					
					
					if(FishEngine.TYPE == Constants.WIN_TOTAL_FISH ||FishEngine.TYPE == Constants.WIN_WIZARD || FishEngine.TYPE == Constants.WIN_ENEMYS) {
						Container container1 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
	  					Container container2 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 1);
	  					container2.removeChildren(container1);
  					}
                   
					com.garlevel.miniframework.Util
							.reallignContainer(FishCanvas.getInstance(
									GameActivity.getInstance_2()).getWinContainer());

					FishCanvas.getInstance(GameActivity.getInstance_2())
							.setGamestate(Constants.STATE_CHALLENGE_WIN);
					
					Analytics
							.won(FishCanvas.getInstance(GameActivity.getInstance_2())
									.challengesMenu.getSelectedIndex());
				} else {

					FishCanvas.getInstance(GameActivity.getInstance_2())
							.challengeWin.addbubbles();
					FishCanvas.getInstance(GameActivity.getInstance_2())
							.loadWinContainer();
					((TextControl) com.garlevel.miniframework.Util.findControl(
							FishCanvas.getInstance(GameActivity.getInstance_2())
									.getWinContainer(),
							2))
							.setText((FishCanvas.getInstance(GameActivity.getInstance_2())
									.challengesMenu.getSelectedIndex() + 1)
									+ " - "
									+ 26);

					//making Rreached next for level completion
					TextControl 	control = (TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
					control.setText("Level Cleared");
					
					
					
					TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
					textControl.setVisible(false);
					
					TextControl textControl2 = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
					textControl2.setText(""+COUNT);
					
				
					CustomControl customControl = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
					customControl.reset();
					customControl.setVisible(false);
					
					CustomControl customControl1 = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
					customControl1.reset();
					customControl1.setVisible(false);
					ImageControl image = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
					image.setVisible(true);
					
					
					// The cleared screen here removes the target row for all three untargeted
					// types in one test, then also removes bonus control 3.
					if(FishEngine.TYPE == Constants.WIN_TOTAL_FISH ||FishEngine.TYPE == Constants.WIN_WIZARD || FishEngine.TYPE == Constants.WIN_ENEMYS) {
						Container container1 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
	  					Container container2 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 1);
	  					container2.removeChildren(container1);
  					}
					
					Control challengeWinUnlocked = com.garlevel.miniframework.Util
							.findControl(
									FishCanvas.getInstance(
											GameActivity.getInstance_2())
											.getWinContainer(),
									3);
					Container container = (Container) com.garlevel.miniframework.Util
							.findControl(
									FishCanvas.getInstance(
											GameActivity.getInstance_2())
											.getWinContainer(),
									1);
					container
							.removeChildren(challengeWinUnlocked);

					com.garlevel.miniframework.Util
							.reallignContainer(FishCanvas.getInstance(
									GameActivity.getInstance_2()).getWinContainer());

					FishCanvas.getInstance(GameActivity.getInstance_2())
							.setGamestate(Constants.STATE_CHALLENGE_WIN);
					
					Analytics
							.won((FishCanvas
									.getInstance(GameActivity.getInstance_2())
									.challengesMenu.getSelectedIndex()));
				}
				return;
			}
		}

	}

	public Stone getStone() {
		return stone;
	}

	private void fillScoreBoard(Canvas g, Paint paintObject) {
		// Builds a right-aligned score box from three barGTantra frames: frame 6 on the right
		// edge, one frame 5 for each full frame width the score text spans, then frame 4. For text
		// 50 pixels wide and a frame 5 width of 20, count is 2, giving 6, 5, 5, 4 from right to
		// left, and the score is centred at SCREEN_WIDTH - ImageWidth / 2.
		int width;
		if (FishCanvas.ISPLAYING_CHALLENGE)
			width = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
					.getStringWidth("" + getScore());
		else
			width = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
					.getStringWidth("" + getQuickPlayScore());
		int count = width / FishCanvas.barGTantra.getFrameWidth(5);
		int ImageWidth = 0;
		int nextx = Constants.SCREEN_WIDTH;
		if (count >= 1) {

			nextx -= FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);
			FishCanvas.barGTantra.DrawFrame(g, 6, nextx, 0, 0);

			for (int i = 0; i < count; i++) {
				nextx -= FishCanvas.barGTantra.getFrameWidth(5);
				ImageWidth += FishCanvas.barGTantra.getFrameWidth(5);
				FishCanvas.barGTantra.DrawFrame(g, 5, nextx, 0, 0);
			}
			nextx -= FishCanvas.barGTantra.getFrameWidth(4);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);
			FishCanvas.barGTantra.DrawFrame(g, 4, nextx, 0, 0);
			if (FishCanvas.ISPLAYING_CHALLENGE)
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "" + getScore(),
						Constants.SCREEN_WIDTH - (ImageWidth >> 1),
						FishCanvas.barGTantra.getFrameWidth(6) >> 1, 272, paintObject);
			else
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "" + getQuickPlayScore(),
						Constants.SCREEN_WIDTH - (ImageWidth >> 1),
						FishCanvas.barGTantra.getFrameWidth(6) >> 1, 272, paintObject);
		} else {

			nextx -= FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);
			FishCanvas.barGTantra.DrawFrame(g, 6, nextx, 0, 0);

			nextx -= FishCanvas.barGTantra.getFrameWidth(4);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);
			FishCanvas.barGTantra.DrawFrame(g, 4, nextx, 0, 0);
			if (FishCanvas.ISPLAYING_CHALLENGE)
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "" + getScore(),
						Constants.SCREEN_WIDTH - (ImageWidth >> 1),
						FishCanvas.barGTantra.getFrameWidth(6) >> 1, 272, paintObject);
			else
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "" + getQuickPlayScore(),
						Constants.SCREEN_WIDTH - (ImageWidth >> 1),
						FishCanvas.barGTantra.getFrameWidth(6) >> 1, 272, paintObject);
		}

		// draw the gem value
		int gem_x = Constants.SCREEN_WIDTH
				- (FishCanvas.barGTantra.getFrameWidth(0) + ImageWidth);
		// The gem box sits left of the score box: gem_x is the width left after frame 0 and the
		// score box, and gemBoxX is one frame 1 width plus half of that. With SCREEN_WIDTH 800,
		// frame 0 at 120, ImageWidth 60 and frame 1 at 100, gem_x is 620 and gemBoxX is 410.
		int gemBoxX = FishCanvas.barGTantra.getFrameWidth(1) + (gem_x >> 1);

		// With zero gems the counter blinks on alternate frames; otherwise it is drawn every
		// frame. TYPE 2 and TYPE 5 differ only in the icon frame. While the mana is low, fillHud
		// has already advanced the blink count this frame.
		if (FishEngine.TYPE == Constants.WIN_BUG) {
			if (numberOfShiningGems == 0) {
				if (totalCoins >= 30)
					blinkManaBar++;
				if (blinkManaBar % 2 == 0)
					fillShiningGem(g, 75,
							"+" + numberOfShiningGems, gemBoxX, 0, paintObject);
			} else
				fillShiningGem(g, 75,
						"+" + numberOfShiningGems, gemBoxX, 0, paintObject);

		}

		if (FishEngine.TYPE == Constants.WIN_GOLD) {
			if (numberOfShiningGems == 0) {
				if (totalCoins >= 30)
					blinkManaBar++;
				if (blinkManaBar % 2 == 0)
					fillShiningGem(g, 114,
							"+" + numberOfShiningGems, gemBoxX, 0, paintObject);
			} else
				fillShiningGem(g, 114,
						"+" + numberOfShiningGems, gemBoxX, 0, paintObject);

		}

		// A 50-pixel bar under the HUD: green fills all 50, then red covers health * 50 /
		// WIZARD_HEALTH from the left. With a maximum of 100 and health 40 the red part is 20
		// pixels. Drawing it needs wizard to be non-null.
		if (FishEngine.TYPE == Constants.WIN_WIZARD) {
			// draw wizard health

			int maxHealth = Constants.WIZARD_HEALTH;
			int healthwidth = 50;
			int healthLeftWidth = (wizard.getHealth() * healthwidth) / maxHealth;

			paintObject.setColor(Color.GREEN);
			GraphicsUtil.fillRect(Constants.SCREEN_WIDTH - healthwidth,
					FishCanvas.barGTantra.getFrameWidth(5) << 1, healthwidth,
					10.0F, g, paintObject);
			paintObject.setColor(Color.RED);
			GraphicsUtil.fillRect(Constants.SCREEN_WIDTH - healthwidth,
					FishCanvas.barGTantra.getFrameWidth(5) << 1, healthLeftWidth, 10.0F, g,
					paintObject);
		}
	}

	private void fillShiningGem(Canvas g, int fishFrame, String text, int x,
			int y, Paint paintObject) {

		// Draws a counter box whose middle grows with the text. count is the width of the icon
		// plus the text, divided by the frame 5 width. x first moves right by half the full box
		// width, and frames are then laid leftward from there. With frames 6 and 5 both 20 wide
		// and count 2, x moves by 40.
		int width;
		if (fishFrame == -1)
			width = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
					.getStringWidth(text);
		else
			width = FishCanvas.fishGTantra.getFrameWidth(fishFrame)
					+ FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
							.getStringWidth(text);
		int count = width / FishCanvas.barGTantra.getFrameWidth(5);

		int tempWidth = FishCanvas.barGTantra.getFrameWidth(6) << 1;

		for (int i = 0; i < count; i++) {
			tempWidth += FishCanvas.barGTantra.getFrameWidth(5);
		}
		x += (tempWidth / 2);
		int ImageWidth = 0;
		if (count >= 1) {

			int nextx = x - FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);
			FishCanvas.barGTantra.DrawFrame(g, 6, nextx, y, 0);

			for (int i = 0; i < count; i++) {
				nextx -= FishCanvas.barGTantra.getFrameWidth(5);
				ImageWidth += FishCanvas.barGTantra.getFrameWidth(5);
				FishCanvas.barGTantra.DrawFrame(g, 5, nextx, y, 0);
			}
			FishCanvas.barGTantra.DrawFrame(g, 4, nextx
					- FishCanvas.barGTantra.getFrameWidth(4), y, 0);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);

			if (fishFrame != -1)
				FishCanvas.fishGTantra.DrawFrame(g, fishFrame, x
						- (ImageWidth >> 1)
						- (FishCanvas.fishGTantra.getFrameWidth(fishFrame) >> 1),
						y + (FishCanvas.barGTantra.getFrameHeight(6) / 3), 0);
			FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
					g,
					text,
					x
							- (ImageWidth >> 1)
							+ (FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text) >> 1),
					y + (FishCanvas.barGTantra.getFrameHeight(6) / 3),
					272, paintObject);

		} else {

			int nextx = x - FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);
			FishCanvas.barGTantra.DrawFrame(g, 6, nextx, y, 0);

			nextx -= FishCanvas.barGTantra.getFrameWidth(4);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);
			FishCanvas.barGTantra.DrawFrame(g, 4, nextx, y, 0);

			// ImageWidth also gains one frame 5 width although no frame 5 is drawn, so the icon
			// and text are placed as in a box with one middle piece.
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(5);

			if (fishFrame != -1)
				FishCanvas.fishGTantra.DrawFrame(g, fishFrame, x
						- (ImageWidth >> 1)
						- (FishCanvas.fishGTantra.getFrameWidth(fishFrame) >> 1),
						y + (FishCanvas.barGTantra.getFrameHeight(6) / 3), 0);
			FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
					g,
					text,
					x
							- (ImageWidth >> 1)
							+ (FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text) >> 1),
					y + (FishCanvas.barGTantra.getFrameHeight(6) / 3),
					272, paintObject);

		}
	}

	private void fillObjective(Canvas g, int fishFrame, String text, int x,
			int y, Paint paintObject) {

		// Places the objective icon and its n/COUNT text under the score box without drawing any
		// bar frames. The frame widths only size ImageWidth, the icon sits just left of the box
		// centre and the text is centred from there. With fishFrame -1 only the text is drawn,
		// ending at x.
		int width;
		if (fishFrame == -1)
			width = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
					.getStringWidth(text);
		else
			width = FishCanvas.fishGTantra.getFrameWidth(fishFrame)
					+ FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
							.getStringWidth(text);
		int count = width / FishCanvas.barGTantra.getFrameWidth(5);

		int ImageWidth = 0;
		if (count >= 1) {

			int nextx = x - FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);

			for (int i = 0; i < count; i++) {
				nextx -= FishCanvas.barGTantra.getFrameWidth(5);
				ImageWidth += FishCanvas.barGTantra.getFrameWidth(5);
			}
			nextx -= FishCanvas.barGTantra.getFrameWidth(4);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);
			if (fishFrame != -1) {
				FishCanvas.fishGTantra.DrawFrame(g, fishFrame, x
						- (ImageWidth >> 1)
						- FishCanvas.fishGTantra.getFrameWidth(fishFrame), y
						+ (FishCanvas.barGTantra.getFrameHeight(6) >> 1), 0);
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
						g,
						text,
						x
								- (ImageWidth >> 1)
								+ (FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text) >> 1),
						y + (FishCanvas.barGTantra.getFrameHeight(6) >> 1),
						272, paintObject);
			} else
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
						g,
						text,
						x
								- FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text),
						y + (FishCanvas.barGTantra.getFrameHeight(6) >> 1),
						272, paintObject);

			// The left edge and the vertical centre of the box are written to Constants.HUD_ICON_X
			// and Constants.BAR_Y on every call.
			Constants.HUD_ICON_X = Constants.SCREEN_WIDTH - ImageWidth;
			Constants.BAR_Y = (FishCanvas.barGTantra.getFrameHeight(6) >> 1)
					+ y;

		} else {

			int nextx = x - FishCanvas.barGTantra.getFrameWidth(6);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(6);

			nextx -= FishCanvas.barGTantra.getFrameWidth(4);
			ImageWidth += FishCanvas.barGTantra.getFrameWidth(4);

			ImageWidth += FishCanvas.barGTantra.getFrameWidth(5);

			if (fishFrame != -1) {
				FishCanvas.fishGTantra.DrawFrame(g, fishFrame, x
						- (ImageWidth >> 1)
						- FishCanvas.fishGTantra.getFrameWidth(fishFrame), y
						+ (FishCanvas.barGTantra.getFrameHeight(6) >> 1), 0);
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
						g,
						text,
						x
								- (ImageWidth >> 1)
								+ (FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text) >> 1),
						y + (FishCanvas.barGTantra.getFrameHeight(6) >> 1),
						272, paintObject);
			} else
				FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(
						g,
						text,
						x
								- FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(text),
						y + (FishCanvas.barGTantra.getFrameHeight(6) >> 1),
						272, paintObject);

			Constants.HUD_ICON_X = Constants.SCREEN_WIDTH - ImageWidth;
			Constants.BAR_Y = (FishCanvas.barGTantra.getFrameHeight(6) >> 1)
					+ y;
		}
	}

	public void setFishCaptureCnt(int fishCaptureCnt) {
		this.fishCaptureCnt = fishCaptureCnt;
	}

	private void fillHud(Canvas g, Paint paintObject) {

		// the mana bar blinks while the coins are low
		if (totalCoins < 30) {
			// Advanced on every paint while mana is low, so the bar is drawn only on even counts
			// and appears every other frame.
			blinkManaBar++;
			if (blinkManaBar % 2 == 0) {

				if (MANA_TYPE == Constants.MANA_NORMAL) {
					FishCanvas.barGTantra.DrawFrame(g, 2, 0, 0, 0);
					// The frame's collision rectangle gives the bar's fill area in barParameters.
					FishCanvas.barGTantra.getCollisionRect(2, barParameters, 0);
				} else if (MANA_TYPE == Constants.MANA_IRON) {
					FishCanvas.barGTantra.DrawFrame(g, 0, 0, 0, 0);
					FishCanvas.barGTantra.getCollisionRect(0, barParameters, 0);

				} else {
					FishCanvas.barGTantra.DrawFrame(g, 1, 0, 0, 0);
					FishCanvas.barGTantra.getCollisionRect(1, barParameters, 0);
				}
				// The fill is proportional: with 50 coins, a limit of 200 and a 120-pixel bar,
				// fillWidth is 30 and black covers the last 90. Past the limit the width would
				// overflow, so totalCoins is snapped back to limit, which also skips the cover.
				int fillWidth = (totalCoins * barParameters[2]) / limit;
				if (fillWidth > barParameters[2])
					totalCoins = limit;

				paintObject.setColor(Color.BLACK);
				// The unfilled part of the bar, from fillWidth to the bar's right edge, is painted
				// black to hide the empty portion; a full bar gets no cover.
				if (totalCoins != limit)
					GraphicsUtil.fillRect(barParameters[0] + fillWidth,
							barParameters[1], barParameters[2] - fillWidth,
							barParameters[3], g, paintObject);
			}
		} else {

			if (MANA_TYPE == Constants.MANA_NORMAL) {
				FishCanvas.barGTantra.DrawFrame(g, 2, 0, 0, 0);
				FishCanvas.barGTantra.getCollisionRect(2, barParameters, 0);
			} else if (MANA_TYPE == Constants.MANA_IRON) {

				FishCanvas.barGTantra.DrawFrame(g, 0, 0, 0, 0);
				FishCanvas.barGTantra.getCollisionRect(0, barParameters, 0);

			} else {
				FishCanvas.barGTantra.DrawFrame(g, 1, 0, 0, 0);
				FishCanvas.barGTantra.getCollisionRect(1, barParameters, 0);
			}

			// Same fill rule as the blinking branch: fillWidth = totalCoins * barWidth / limit,
			// clamped by resetting coins to limit.
			int fillWidth = (totalCoins * barParameters[2]) / limit;
			if (fillWidth > barParameters[2])
				totalCoins = limit;

			paintObject.setColor(Color.BLACK);
			if (totalCoins != limit)
				GraphicsUtil.fillRect(barParameters[0] + fillWidth,
						barParameters[1], barParameters[2] - fillWidth,
						barParameters[3], g, paintObject);
		}

		fillScoreBoard(g, paintObject);

		// the first two challenges show no objective
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
				.getSelectedIndex() == 0
				|| FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
						.getSelectedIndex() == 1)
			return;
		// In a challenge, the objective for TYPE is drawn under the score. Counters above COUNT
		// are first cut down to COUNT, which changes the stored value and not only what is shown.
		if (FishCanvas.ISPLAYING_CHALLENGE) {
		switch (TYPE) {
		case Constants.WIN_RING:
			if (getWhitefishcnt() > COUNT)
				setWhitefishcnt(COUNT);
			fillObjective(g, Constants.RING_ICON, "" + getWhitefishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case Constants.WIN_SPREAD:
			if (getGreenFishcnt() > COUNT)
				setGreenFishcnt(COUNT);
			fillObjective(g, Constants.SPREAD_ICON, "" + getGreenFishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;

		case Constants.WIN_SLOWER:

			if (getRedFishcnt() > COUNT)
				setRedFishcnt(COUNT);
			fillObjective(g, Constants.SLOWER_ICON, "" + getRedFishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case Constants.WIN_STRETCH:
			if (getBluefishcnt() > COUNT)
				setBluefishcnt(COUNT);
			fillObjective(g, Constants.STRETCH_ICON, "" + getBluefishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;

		case Constants.WIN_TORNADO:

			if (getShaddowFishnt() > COUNT)
				setShaddowFishnt(COUNT);
			fillObjective(g, Constants.TORNADO_ICON, "" + getShaddowFishnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case Constants.WIN_IRON:
			if (getIronfishcnt() > COUNT)
				setIronfishcnt(COUNT);
			fillObjective(g, Constants.IRON_ICON, getIronfishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case Constants.WIN_TOTAL_FISH:
			if (getFishCapturedCount() > COUNT)
				setFishCaptureCnt(COUNT);
			fillObjective(g, -1, "" + getFishCapturedCount() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case Constants.WIN_GOLD:
			if (getGoldFishcnt() > COUNT)
				setGoldFishcnt(COUNT);
			fillObjective(g, Constants.GOLD_ICON, getGoldFishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;

		case Constants.WIN_COIN_FISH:
			if (getCoinFishcnt() > COUNT)
				setCoinFishcnt(COUNT);
			fillObjective(g, 104, "" + getCoinFishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);

			break;
		// WIN_ENEMYS shows text only, with no icon and no clamping.
		case Constants.WIN_ENEMYS:
			fillObjective(g, -1, "  " + "" + getWizardEnenmyCount() + "/"
					+ COUNT, Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);

			break;
		// WIN_CRAB shows the crabs removed out of the batch, so with crabCount 3 and one crab left
		// it reads 2/3.
		case Constants.WIN_CRAB:
			fillObjective(g, Constants.CRAB_ICON, "" + (crabCount - crabVector.size()) + "/"
					+ crabCount, Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case Constants.WIN_GLOWING:
			if (getGlowingfishcnt() > COUNT)
				setGlowingfishcnt(COUNT);
			fillObjective(g, Constants.GLOWING_ICON, "" + getGlowingfishcnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case Constants.WIN_BUG:
			if (getBugFishCapturedCnt() > COUNT)
				setBugFishCapturedCnt(COUNT);
			fillObjective(g, Constants.BUG_ICON, "" + getBugFishCapturedCnt() + "/" + COUNT,
					Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);
			break;
		case Constants.WIN_OCTOPUS:
			if(getEnemycapturedcount() > COUNT)
				setEnemycapturedcount(COUNT);
			fillObjective(g, Constants.OCTOPUS_ICON, "  " + "" + getEnemycapturedcount() + "/"
					+ COUNT, Constants.SCREEN_WIDTH,
					FishCanvas.barGTantra.getFrameHeight(5), paintObject);


		}
		}

	}

	@Override
	protected void paint(Canvas g, Paint paintObject) {
		
		// Pulse the background overlay alpha between 0 and 240.
		int opacityStep = 50;
		// Trace from 0 with isReverse false: the step gives -50, which is clamped to 0 and sets
		// isReverse. The value then climbs 50, 100, 150, 200, and 250 is clamped to 240 and clears
		// isReverse, after which it falls by 50 again.
		if (isReverse) {
			opacity += opacityStep;
		} else {

			opacity -= opacityStep;

		}

		if (opacity < 0) {
			opacity = 0;
			isReverse = true;
		} else if (opacity > 240) {
			opacity = 240;
			isReverse = false;
		}
		this.paintObject.setAlpha(opacity);
		// Base background first, then INGAME_BG1 over it with the pulsing alpha.
		GraphicsUtil.drawBitmap(g, Constants.INGAME_BG.getImage(), 0L,
				0, 0);
		GraphicsUtil.drawBitmap(g, Constants.INGAME_BG1.getImage(), 0,
				0, 0, this.paintObject);
		paintObject.setColor(Color.WHITE);
		// The draw order sets the layering: octopuses, gem, falling bug, fish, wizard, crabs,
		// character, HUD, stone, bubbles and overlays, each drawn over what came before.
		for (int i = 0; i < OctopusVector.size(); i++) {
			Octopus octopus = OctopusVector.elementAt(i);
			octopus.paintEnemy(g, paintObject);

		}
		if(shiningGem != null){
			shiningGem.paintShiningGem(g, paintObject);
		}
		if(bugfall!=null){
			bugfall.paintFallingBug(g, paintObject);
		}
		for (int i = 0; i < fishVector.size(); i++) {
			Fish fish = fishVector.elementAt(i);
			fish.paintFish(g, paintObject);

		}
		if(wizard!=null){
			wizard.paintWizard(g, paintObject);
		}
		for (int i = 0; i < crabVector.size(); i++) {
			Fish crab = (Fish) crabVector.elementAt(i);
			crab.paintFish(g, paintObject);

		}
		character.paintC(g, paintObject);
		// Translucent white for the HUD. fillHud and its helpers change the colour as they draw.
		paintObject.setColor(0x99ffffff);
		fillHud(g, paintObject);

		// Stone creation happens here in paint rather than in updateEngine, so it also runs while
		// a help overlay pauses play.
		if (generate_Stone) {

			showFishCount.paintShowCnt(g, paintObject);
			generateAnyStone();
		}

		if (stone != null) {
			stone.paintStone(g, paintObject);
		}
		for (int i = 0; i < BubblesVector.size(); i++) {
			Buubles bubble = (Buubles) BubblesVector.elementAt(i);
			bubble.paintBubble(g, paintObject);

		} 

		

		// Overlays by state. HELP, INGAME_HELP and END_HELP all draw the same help object with
		// whatever text was set last.
		if (getState() == HELP) {
			help.paintHelp(g, paintObject);
		}

		if (getState() == OBJECTIVE) {
			objective.paintObjective(g, paintObject);
		}
		if (getState() == CHAR_HELP) {
			enemyHelp.paintEnemyHelp(g, paintObject);
		}
		if (getState() == INGAME_HELP) {
			help.paintHelp(g, paintObject);
		}

		if (getState() == END_HELP) {
			help.paintHelp(g, paintObject);
		}
		if (getState() == UNLOCKEDSTONE) {
			paintStonesUnlocked(g, paintObject);
		}
		if (FishCanvas.ISPLAYING_CHALLENGE) {
			

			// Challenge 25 dims the whole screen, shows END_IMAGE centred, and keeps the help box
			// up until the last page has been passed.
			if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
					.getSelectedIndex() == 25) {
				paintObject.setColor(0x99052328);
				GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH,
						Constants.SCREEN_HEIGHT, g, paintObject);

				GraphicsUtil.drawBitmap(g, Constants.END_IMAGE.getImage(),
						Constants.SCREEN_WIDTH >> 1,
						Constants.SCREEN_HEIGHT >> 1, 80,paintObject);
				if(stringIndex<text.length){
					help.paintHelp(g, paintObject);	
				}

			} else {
				// Challenge 2 points ArrowAnim at the mana bar with a note that each link costs
				// mana. The note's box is sized to the note's measured width plus double padding.
				if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
						.getSelectedIndex() == 2) {
					ArrowAnim.render(g,
							FishCanvas.barGTantra.getFrameWidth(0),
									FishCanvas.barGTantra.getFrameHeight(0) >> 1,
							0, true, paintObject);
					paintObject.setColor(0x99000000);
					GraphicsUtil.fillRoundRect(FishCanvas.barGTantra
							.getFrameWidth(0)
							+ ArrowAnim.getCurrentFrameWidth()
							- pading,
							pading >> 1,
							gfont.getStringWidth("Each link creation cost Mana")
									+ (pading << 1),
							gfont.getFontHeight() * 2, g, paintObject);
					GraphicsUtil.drawRoundRect(FishCanvas.barGTantra
							.getFrameWidth(0)
							+ ArrowAnim.getCurrentFrameWidth()
							- pading,
							pading >> 1,
							gfont.getStringWidth("Each link creation cost Mana")
									+ (pading << 1),
							gfont.getFontHeight() * 2, g, paintObject);
					gfont.setColor(1);
					gfont.drawString(
							g,
							"Each link creation cost Mana",
							FishCanvas.barGTantra.getFrameWidth(0)
									+ ArrowAnim.getCurrentFrameWidth()
									+ (gfont.getStringWidth("Each link creation cost Mana") >> 1),
							gfont.getStringHeight("Each link creation cost Mana")
									+ (pading >> 1),
							272,paintObject);

				}
				if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
						.getSelectedIndex() == 1) {
					// Challenge 1 overlays by step: step 0 shows the drag target with
					// instructions, step 7 asks for a catch, and the other steps show a tap target
					// with the loop instruction.
					if (state == INTERACTIVE_HELP) {
						paintObject.setColor(0xff01042c);
						if (interACtiveHelpCnt == 0) {
							// Until the character is picked up, a marker walks from the character
							// toward the target at 5 scaled pixels per frame and restarts when it
							// arrives.
							if (!character.charSelected) {
								FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
										.setColor(1);
								if (!InterActiveLine.isOver()) {
									InterActiveLine.update(Util.getScaleValue(5,
											Constants.X_SCALE));
									FishCanvas.characterTantra.DrawFrame(g, 53,
											InterActiveLine.getX(),
											InterActiveLine.getY(), 0);
								} else {
									InterActiveLine.init(character.getCurrent_x(),
											character.getCurrent_y(),
											interActiveHelp_X,
											interACtiveHelp_Y);
								}
								paintObject.setColor(0xff01042c);
								int text_x = interActiveHelp_X;
								GraphicsUtil.fillRoundRect(text_x - pading,
										interACtiveHelp_Y - pading
												+ ArrowAnim.getCurrentFrameHeight(),
										FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
												.getStringWidth("Drag Charactor Here")
												+ (pading << 1),
										FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
												.getStringHeight("Drag Charactor Here")
												+ (pading << 1), g, paintObject);
								GraphicsUtil.drawRoundRect(text_x - pading,
										interACtiveHelp_Y - pading
												+ ArrowAnim.getCurrentFrameHeight(),
										FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
												.getStringWidth("Drag Charactor Here")
												+ (pading << 1),
										FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
												.getStringHeight("Drag Charactor Here")
												+ (pading << 1), g, paintObject);

								FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
										.drawString(
												g,
												"Drag Charactor Here",
												text_x,
												interACtiveHelp_Y
														+ ArrowAnim
																.getCurrentFrameHeight(),
												5,paintObject);

									pointAnim.render(g, interActiveHelp_X,
											interACtiveHelp_Y, 0, true, paintObject);
								

								ArrowAnim.render(g, interActiveHelp_X,
										interACtiveHelp_Y, 1, true, paintObject);
							} else {
							
								pointAnim.render(g, interActiveHelp_X,
										interACtiveHelp_Y, 0, true, paintObject);
								

								ArrowAnim.render(g, interActiveHelp_X,
										interACtiveHelp_Y, 1, true, paintObject);
							}

							FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
									.setColor(1);
							String[] boxLines = FishCanvas
									.getInstance(GameActivity.getInstance_2()).smallfont
									.getBoxString(
											"You can move character by dragging when character is idle.",
											FishCanvas
													.getInstance(GameActivity.getInstance_2()).smallfont
													.getStringWidth(" Create a close loop to complete the net. "),
											FishCanvas
													.getInstance(GameActivity.getInstance_2()).smallfont
													.getStringHeight("Create a close loop to complete the net.") << 1);
							int totalheight = boxLines.length
									* FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
											.getFontHeight() + pading;

							GraphicsUtil.fillRoundRect((Constants.SCREEN_WIDTH >> 1)
									- (FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Create a close loop to complete the net.") >> 1)
									- (pading >> 1), pading >> 1,
									FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Create a close loop to complete the net.")
											+ pading, pading + totalheight, g, paintObject);

							GraphicsUtil.drawRoundRect((Constants.SCREEN_WIDTH >> 1)
									- (FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Create a close loop to complete the net.") >> 1)
									- (pading >> 1), pading >> 1,
									FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Create a close loop to complete the net.")
											+ pading, pading + totalheight, g, paintObject);

							FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont.drawPage(g,
									boxLines, (Constants.SCREEN_WIDTH >> 1)
											- (FishCanvas
													.getInstance(GameActivity.getInstance_2()).smallfont
													.getStringWidth("Create a close loop to complete the net.") >> 1),
									pading,
									FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Create a close loop to complete the net."),
									totalheight, 272,paintObject);

						} else if (interACtiveHelpCnt == 7) {
							FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
									.setColor(1);
							paintObject.setColor(0xff01042c);
							GraphicsUtil.fillRoundRect((Constants.SCREEN_WIDTH >> 1)
									- (FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Try to catch some Fishes") >> 1)
									- (pading >> 1), pading,
									FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Try to catch some Fishes")
											+ pading,
									FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringHeight("Try to catch some Fishes")
											+ (pading << 1), g, paintObject);

							GraphicsUtil.drawRoundRect((Constants.SCREEN_WIDTH >> 1)
									- (FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Try to catch some Fishes") >> 1)
									- (pading >> 1), pading,
									FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Try to catch some Fishes")
											+ pading,
									FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringHeight("Try to catch some Fishes")
											+ (pading << 1), g, paintObject);

							FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont.drawString(g,
									"Try Catching some Fishes",
									(Constants.SCREEN_WIDTH >> 1)
											- (FishCanvas
													.getInstance(GameActivity.getInstance_2()).smallfont
													.getStringWidth("Try to catch some Fishes") >> 1),
									pading << 1, 5,paintObject);
						} else {
							// Tap target: a box labelled one frame 56 width to the right of the
							// target, with handAnim drawn at the target point itself.
							paintObject.setColor(0xff01042c);
							int text_x = interActiveHelp_X
									+ FishCanvas.characterTantra
											.getFrameWidth(56);
							FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
									.setColor(1);
							GraphicsUtil.fillRoundRect(
									text_x - pading,
									interACtiveHelp_Y - pading,
									FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Tap Here")
											+ (pading << 1),
									FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringHeight("Tap Here")
											+ (pading << 1), g, paintObject);

							GraphicsUtil.drawRoundRect(
									text_x - pading,
									interACtiveHelp_Y - pading,
									FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Tap Here")
											+ (pading << 1),
									FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringHeight("Tap Here")
											+ (pading << 1), g, paintObject);

							FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont.drawString(g,
									"Tap Here", text_x, interACtiveHelp_Y,
									5,paintObject);

							handAnim.render(g, interActiveHelp_X,
									interACtiveHelp_Y, 0, true, paintObject);

							FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont.setColor(1);
							String[] boxLines = FishCanvas
									.getInstance(GameActivity.getInstance_2()).smallfont
									.getBoxString("Create a close loop to complete the net",
											FishCanvas
													.getInstance(GameActivity.getInstance_2()).smallfont
													.getStringWidth(" Create a close loop to complete the net. "),
											FishCanvas
													.getInstance(GameActivity.getInstance_2()).smallfont
													.getStringHeight("Create a close loop to complete the net.") << 1);
							int totalheight = boxLines.length
									* FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
											.getFontHeight() + pading;

							GraphicsUtil.fillRoundRect((Constants.SCREEN_WIDTH >> 1)
									- (FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Create a close loop to complete the net.") >> 1)
									- (pading >> 1), pading >> 1,
									FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Create a close loop to complete the net.")
											+ pading, pading + totalheight, g, paintObject);

							GraphicsUtil.drawRoundRect((Constants.SCREEN_WIDTH >> 1)
									- (FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Create a close loop to complete the net.") >> 1)
									- (pading >> 1), pading >> 1,
									FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Create a close loop to complete the net.")
											+ pading, pading + totalheight, g, paintObject);

							FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont.drawPage(g,
									boxLines, (Constants.SCREEN_WIDTH >> 1)
											- (FishCanvas
													.getInstance(GameActivity.getInstance_2()).smallfont
													.getStringWidth("Create a close loop to complete the net.") >> 1),
									pading,
									FishCanvas
											.getInstance(GameActivity.getInstance_2()).smallfont
											.getStringWidth("Create a close loop to complete the net."),
									totalheight, 272,paintObject);

						}

					} else if (state == PLAY && interACtiveHelpCnt == 1) {
						// Step 1 runs in PLAY and only asks the player to drag the character.
						// pointerReleased moves on once the character is selected and released.
						FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont.setColor(1);
						paintObject.setColor(0xff01042c);
						GraphicsUtil.fillRoundRect(
								(Constants.SCREEN_WIDTH >> 1)
										- (FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
												.getStringWidth("Try Dragging Charactor") >> 1)
										- (pading >> 1), pading,
								FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
										.getStringWidth("Try Dragging Charactor")
										+ pading,
								FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
										.getStringHeight("Try Dragging Charactor")
										+ (pading << 1), g, paintObject);

						GraphicsUtil.drawRoundRect(
								(Constants.SCREEN_WIDTH >> 1)
										- (FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
												.getStringWidth("Try Dragging Charactor") >> 1)
										- (pading >> 1), pading,
								FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
										.getStringWidth("Try Dragging Charactor")
										+ pading,
								FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
										.getStringHeight("Try Dragging Charactor")
										+ (pading << 1), g, paintObject);

						FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont.drawString(g,
								"Try Dragging Charactor",
								(Constants.SCREEN_WIDTH >> 1)
										- (FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
												.getStringWidth("Try Dragging Charactor") >> 1),
								pading << 1, 5,paintObject);
					}
				} else if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
						.getSelectedIndex() == 6) {
					// Challenge 6 shows HELP1 for step 1 and HELP2 for step 2, centred on screen.
					if (state == INTERACTIVE_HELP) {
						if (interACtiveHelpCnt == 1) {
							GraphicsUtil.drawBitmap(g, Constants.HELP1.getImage(),
									Constants.SCREEN_WIDTH >> 1,
									Constants.SCREEN_HEIGHT >> 1, 80,paintObject);
						} else if (interACtiveHelpCnt == 2) {
							GraphicsUtil.drawBitmap(g, Constants.HELP2.getImage(),
									Constants.SCREEN_WIDTH >> 1,
									Constants.SCREEN_HEIGHT >> 1, 80,paintObject);
						}
					}
				} else if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
						.getSelectedIndex() == 17) {
					if (state == INTERACTIVE_HELP && interACtiveHelpCnt == 0) {
						GraphicsUtil.drawBitmap(g, Constants.HELP3.getImage(),
								Constants.SCREEN_WIDTH >> 1,
								Constants.SCREEN_HEIGHT >> 1, 80,paintObject);
					}
				}
			}
		}
	}

	public void paintStonesUnlocked(Canvas g, Paint paintObject) {
		// Shows the unlock notice in a dark band centred vertically. The band's height is the
		// wrapped line count times the font height plus SCREEN_PADDING, and its frame starts 5
		// pixels left of the screen.
		String[] lines = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
				.getBoxString(
						"Unlock More Challenges to unlock more special powers",
						Constants.SCREEN_WIDTH - (FishCanvas.fishGTantra.getFrameHeight(104) >> 1),
						0xffffffff);
		int totalheight = lines.length
				*FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getFontHeight()
				+ Constants.SCREEN_PADDING;

		paintObject.setColor(0x99000000);
		GraphicsUtil.fillRect(0.0F, (Constants.SCREEN_HEIGHT >> 1)
				- (totalheight >> 1), Constants.SCREEN_WIDTH, totalheight, g, paintObject);
		paintObject.setColor(0xfffadd01);
		GraphicsUtil.drawRect(-5.0F, (Constants.SCREEN_HEIGHT >> 1)
				- (totalheight >> 1), Constants.SCREEN_WIDTH + 5, totalheight, g, paintObject);
		FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
				.drawPage(
						g,
						"Unlock More Challenges to unlock more special powers ",
						0,
						(Constants.SCREEN_HEIGHT >> 1) - (totalheight >> 1),
						Constants.SCREEN_WIDTH,
						totalheight, 272,paintObject);
	}

	@Override
	public void listenSoftKeys(int keyId) {
        // Only the menu key is handled, and only in PLAY: it prepares the in-game container and
        // switches FishCanvas to STATE_INGAME_MENU.
        switch (keyId) {
        case Constants.MENU_RSK_VALUE:
                if (state == PLAY) {
                        com.garlevel.miniframework.Util.prepareDisplay(FishCanvas.getInstance(GameActivity.getInstance_2()).inGameContainer);
         
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_INGAME_MENU);
                }
                break;
        }
    }

	@Override
	protected void keyPressed(int keyCode) {
		
	}

	@Override
	public void listenMenu(int menuId) {
		
	}

	@Override
	public void itemClicked(int menuId) {
		
	}

    public void pointerReleased(int x, int y) {
        // In the interactive tutorial, step 0 is passed when the character is dropped so that its
        // frame 52 box overlaps a box twice frame 56's size centred on the target.
        if (getState() == INTERACTIVE_HELP) { 
            if (interACtiveHelpCnt == 0) {
                if (Util.isRectCollision(interActiveHelp_X - FishCanvas.characterTantra.getFrameWidth(56), interACtiveHelp_Y - FishCanvas.characterTantra.getFrameHeight(56),
                        FishCanvas.characterTantra.getFrameWidth(56) << 1, FishCanvas.characterTantra.getFrameHeight(56)<< 1,
                        character.getCurrent_x(), character.getCurrent_y(), FishCanvas.characterTantra.getFrameWidth(52), FishCanvas.characterTantra.getFrameHeight(52))) {
                    interACtiveHelpCnt++;
                    setState(PLAY);
                }
            }
            // The release is always forwarded to the character, even when it advances the step.
            character.callPointerReleased(x, y);
        } else if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() != 17) {
            // For any challenge but 17, step 1 moves on when a selected character is released. The
            // character is placed at a third of the width and mid height, and the next target one
            // LINE_WIDTH away at 315 degrees, before the tutorial resumes.
            if (interACtiveHelpCnt == 1 && character.charSelected) {
                interACtiveHelpCnt++;
                character.callPointerReleased(x, y);
                character.setCurrent_x(Constants.SCREEN_WIDTH / 3);
                character.setCurrent_y(Constants.SCREEN_HEIGHT >> 1);
                interActiveHelp_X = character.getCurrent_x() + (Constants.LINE_WIDTH * ProjectileMotion.cos(Math.abs(315)) >> 14);
                interACtiveHelp_Y = character.getCurrent_y() + (Constants.LINE_WIDTH * ProjectileMotion.sin(Math.abs(315)) >> 14);
                setState(INTERACTIVE_HELP);
            } else
                character.callPointerReleased(x, y);
        } else
        character.callPointerReleased(x, y);
    }

    public void pointerDragged(int x, int y) {
        // Drags always go to the character, whatever the state.
        character.callPointerDragged(x, y);
    }

    @Override
    public void pointerPressed(int x, int y) {
        // Quick play handles only PLAY, where the press goes to the character, and the two notice
        // states, which clear SHOW_UNLOCKED_STONE and start play.
        if(FishCanvas.ISPLAYING_CHALLENGE == false){
             if (state == PLAY) {
            character.callpointerPressed(x, y);
        } else if (state == UNLOCKEDSTONE) {
            Constants.SHOW_UNLOCKED_STONE = false;
            setState(PLAY);
        } else if (state == OBJECTIVE) {
            Constants.SHOW_UNLOCKED_STONE = false;
            setState(PLAY);
        }
        }else{
        // Challenge 1 is driven by the tutorial step and the help page rather than by the page
        // flow used elsewhere.
        if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 1){
        if (getState() == INTERACTIVE_HELP) {
            // Step 0 only lets the character be picked up by a tap inside its current frame, and
            // only while no net points exist.
            if (interACtiveHelpCnt == 0) {
                if (Util.isInRect(character.getCurrent_x() - (character.currentAnim.getCurrentFrameWidth() >> 1), character.getCurrent_y() - (character.currentAnim.getCurrentFrameHeight() >> 1),
                        character.currentAnim.getCurrentFrameWidth(), character.currentAnim.getCurrentFrameHeight(), x, y)) {
                    if(Character.vertices.size() == 0)
                    character.charSelected = true;
                }
            } else if (interACtiveHelpCnt == 7) {
                // Step 7 resets the captures and the net before free play, so the level's
                // first-capture win needs a fresh catch.
                fishCaptureCnt = 0;
                Character.vertices.removeAllElements();
                Character.isPolygoneclosed = false;
                setState(PLAY);
            } else if (Util.isInRect(interActiveHelp_X - (FishCanvas.characterTantra.getFrameWidth(55) >> 1), interACtiveHelp_Y - (FishCanvas.characterTantra.getFrameHeight(55) >> 1),
                    FishCanvas.characterTantra.getFrameWidth(55), FishCanvas.characterTantra.getFrameHeight(55), x, y) && character.getCharState()!=Character.MOVING) {
                // Steps 2 to 6 advance when the tap lands inside frame 55's box around the target
                // while the character is not moving. The press is then also passed on to the
                // character.
                interACtiveHelpCnt++;
                character.callpointerPressed(x, y);
            }
        } else if (getState() == HELP) {
            // The first HELP tap on a page finishes the slow text fill, and the next tap acts on
            // the page. Page 0 returns to play, page 3 moves past itself, page 2 waits for an
            // empty net and then shows page 3, and page 1 changes the count of the last net point.
            if (stringIndex == 0) {
                if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                    setState(PLAY);
                } else {
                    FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
                }
            } else if (stringIndex == 3) {
                if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                    stringIndex++;
                    setState(PLAY);
                } else {
                    FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
                }
            } else if (stringIndex == 2 && Character.vertices.isEmpty()) {
                if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                    stringIndex++;
                    help.setText(text[stringIndex]);
                    setState(HELP);
                } else {
                    FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
                }
            } else  if (stringIndex == 1) {
                if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                    stringIndex++;
                    // lastElement throws NoSuchElementException on an empty Vector, so page 1
                    // relies on a net point existing. Its count is set to VERTICES_TIME - 5.
                    Vertices lastVertex = (Vertices) Character.vertices.lastElement();
                    lastVertex.setVerticecount(Constants.VERTICES_TIME - 5);
                    setState(PLAY);
                } else {
                    FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
                }
            } else
                if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                    stringIndex++;
                    setState(PLAY);
                } else {
                    FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
                }
        } else if (getState() == PLAY) {
            // Step 1 picks the character up on a tap inside its frame. From step 3 on, presses go
            // to the character as in normal play.
            if (Util.isInRect(character.getCurrent_x() - (character.currentAnim.getCurrentFrameWidth() >> 1), character.getCurrent_y() - (character.currentAnim.getCurrentFrameHeight() >> 1),
                    character.currentAnim.getCurrentFrameWidth(), character.currentAnim.getCurrentFrameHeight(), x, y) && interACtiveHelpCnt == 1) {
                character.charSelected = true;
            } else if (interACtiveHelpCnt > 2) {
                character.callpointerPressed(x, y);
            }
        } else if (getState() == OBJECTIVE) {
            if (FishCanvas.ISPLAYING_CHALLENGE) {
                if (challenge.getEnemyIntroduced()) {
                    enemyHelp.setId(challenge.getEnemyId());
                    enemyHelp.setEnHelpText(challenge.getEnemyHelp());
                    setState(CHAR_HELP);

                } else {
                    setState(PLAY);
                }
            } else {
                setState(PLAY);
            }
        }
        }else if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 17){
                 // Challenge 17: help pages lead to the objective and then to enemy help or play.
                 // In its stone tutorial, one tap at step 0 returns to play.
                 if (getState() == PLAY) {
            character.callpointerPressed(x, y);
        } else if (getState() == HELP) {
            if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                stringIndex++;
                // After the last page the objective is loaded with TYPE and COUNT and the page
                // index restarts from 0.
                if (stringIndex >= text.length) {
                    objective.setWinCondition(TYPE);
                    objective.setCount(COUNT);
                    stringIndex = 0;

                    setState(OBJECTIVE);
                } else {
                    setState(HELP);
                    help.setText(text[stringIndex]);
                    help.setWhoesTurn(challenge.getWhoesTurn(stringIndex));
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }
        } else if (getState() == OBJECTIVE) {
            if (FishCanvas.ISPLAYING_CHALLENGE) {
                if (challenge.getEnemyIntroduced()) {
                    enemyHelp.setId(challenge.getEnemyId());
                    enemyHelp.setEnHelpText(challenge.getEnemyHelp());
                    setState(CHAR_HELP);

                } else {
                    setState(PLAY);
                }
            } else {
                setState(PLAY);
            }
        } else if (getState() == INTERACTIVE_HELP) {
            if (interACtiveHelpCnt == 0) {
                interACtiveHelpCnt++;
                setState(PLAY);
            }
        } else  if (getState() == INGAME_HELP) {
            if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                ingameStringIndex++;
                // In-game help pages run through challenge.getInGameHelpString(), then return to
                // play with the index reset.
                if (ingameStringIndex >= challenge.getInGameHelpString().length) {
                    ingameStringIndex = 0;
                    setState(PLAY);
                } else {
                    if (ingameStringIndex < challenge.getInGameHelpString().length) {
                        help.setText(challenge.getInGameHelpString(ingameStringIndex));
                        help.setWhoesTurn(challenge.getInGameWhoesTurn(ingameStringIndex));
                        setState(INGAME_HELP);
                    }
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }

        }
            
         }else if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 6){
                 // Challenge 6 follows the same page flow. In its stone tutorial, steps 1 and 2
                 // each advance on a tap and resume play.
                 if (getState() == PLAY) {
            character.callpointerPressed(x, y);
        } else if (getState() == HELP) {

            if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                stringIndex++;
                if (stringIndex >= text.length) {
                    objective.setWinCondition(TYPE);
                    objective.setCount(COUNT);

                    stringIndex = 0;
                    setState(OBJECTIVE);
                } else {
                    setState(HELP);
                    help.setText(text[stringIndex]);
                    help.setWhoesTurn(challenge.getWhoesTurn(stringIndex));
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }
        } else if (getState() == OBJECTIVE) {
            if (FishCanvas.ISPLAYING_CHALLENGE) {
                if (challenge.getEnemyIntroduced()) {
                    enemyHelp.setId(challenge.getEnemyId());
                    enemyHelp.setEnHelpText(challenge.getEnemyHelp());
                    setState(CHAR_HELP);

                } else {
                    setState(PLAY);
                }
            } else {
                setState(PLAY);
            }
        } else if (getState() == INTERACTIVE_HELP) {
            if (interACtiveHelpCnt == 1) {
                interACtiveHelpCnt++;
                setState(PLAY);
            } else if (interACtiveHelpCnt == 2) {
                interACtiveHelpCnt++;
                setState(PLAY);
            }

        } 
        else if (getState() == INGAME_HELP) {
            if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                ingameStringIndex++;
                if (ingameStringIndex >= challenge.getInGameHelpString().length) {
                    ingameStringIndex = 0;
                    setState(PLAY);
                } else {
                    if (ingameStringIndex < challenge.getInGameHelpString().length) {
                        help.setText(challenge.getInGameHelpString(ingameStringIndex));
                        help.setWhoesTurn(challenge.getInGameWhoesTurn(ingameStringIndex));
                        setState(INGAME_HELP);
                    }
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }

        }
        
                 }
        else if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 2){
                     // Challenge 2 uses the plain page flow, and any tap in its interactive state
                     // advances a step and resumes play.
                     if (getState() == PLAY) {
            character.callpointerPressed(x, y);
        } else if (getState() == HELP) {

            if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                stringIndex++;
                if (stringIndex >= text.length) {
                    objective.setWinCondition(TYPE);
                    objective.setCount(COUNT);

                    stringIndex = 0;
                    setState(OBJECTIVE);
                } else {
                    setState(HELP);
                    help.setText(text[stringIndex]);
                    help.setWhoesTurn(challenge.getWhoesTurn(stringIndex));
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }
        } else if (getState() == OBJECTIVE) {
            if (FishCanvas.ISPLAYING_CHALLENGE) {
                if (challenge.getEnemyIntroduced()) {
                    enemyHelp.setId(challenge.getEnemyId());
                    enemyHelp.setEnHelpText(challenge.getEnemyHelp());
                    setState(CHAR_HELP);

                } else {
                    setState(PLAY);
                }
            } else {
                setState(PLAY);
            }
        } else if (getState() == INTERACTIVE_HELP) {
            interACtiveHelpCnt++;
                setState(PLAY);
        }

        }else if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 25){
             // Challenge 25 is dialogue only: each finished page advances, and after the last one
             // the win screen is built directly, with the next button (control 9) hidden in both
             // outcomes.
             if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                stringIndex++;
                if (stringIndex >= text.length) {
                    if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == GallaryScreen.MAX_UNLOCAKED_CHALLANGES - 1) {
                        try {
                            Constants.TOTAL_REWARD += 50;
                            Util.updateRecord("totalReward",Integer.toString(Constants.TOTAL_REWARD).getBytes());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        FishCanvas.getInstance(GameActivity.getInstance_2()).loadWinContainer();
                        FishCanvas.getInstance(GameActivity.getInstance_2()).challengeWin.addbubbles();
   
                        TextControl level = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 2);
                        level.setText(( FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex()+ 1)+" - " + 26);

                        TextControl levelWon = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
                        levelWon.setText("Level Unlocked Bonus");
                        
                        TextControl reward = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
                        reward.setVisible(true);

                        TextControl targetNumber = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
                        targetNumber.setText("" + COUNT);
                        CustomControl firstStar = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
                        firstStar.reset();
                        firstStar.setVisible(true);

                        CustomControl secondStar = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
                        secondStar.reset();
                        secondStar.setVisible(true);

                        ImageControl nextButton = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
                        nextButton.setVisible(false);
                        if (TYPE == Constants.WIN_TOTAL_FISH || TYPE == Constants.WIN_WIZARD || TYPE == Constants.WIN_ENEMYS) {
                            Container targetContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
                            Container  scoreContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                            scoreContainer.removeChildren(targetContainer);
                        }
                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer());
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_CHALLENGE_WIN);
                    } else {
                        FishCanvas.getInstance(GameActivity.getInstance_2()).challengeWin.addbubbles();
                        FishCanvas.getInstance(GameActivity.getInstance_2()).loadWinContainer();
                        TextControl level = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 2);
                        level.setText(( FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex()+ 1)+" - " + 26);

                        TextControl levelWon = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
                        levelWon.setText("Level Cleared");
                        
                        TextControl reward = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
                        reward.setVisible(false);

                        TextControl targetNumber = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
                        targetNumber.setText("" + COUNT);
                        CustomControl firstStar = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
                        firstStar.reset();
                        firstStar.setVisible(false);

                        CustomControl secondStar = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
                        secondStar.reset();
                        secondStar.setVisible(false);

                        ImageControl nextButton = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
                        nextButton.setVisible(false);
                        if (TYPE == Constants.WIN_TOTAL_FISH || TYPE == Constants.WIN_WIZARD || TYPE == Constants.WIN_ENEMYS) {
                            Container targetContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
                            Container  scoreContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                            scoreContainer.removeChildren(targetContainer);
                        }
                        
                        // In the cleared case (no bonus), the bonus row (id 3) is also removed
                        // from the top container before realigning.
                        Control bonusContainer = com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 3);
                        Container  topContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                        topContainer.removeChildren(bonusContainer);

                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer());
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_CHALLENGE_WIN);
                    }

                } else if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                    // Within this branch the fill is already done, so the next page is shown at
                    // once.
                    help.setText(text[stringIndex]);
                    setState(HELP);
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }
        }
          else{
            // Every other challenge: the plain page flow, plus in-game and end help.
            if (getState() == PLAY) {
            character.callpointerPressed(x, y);
        } else if (getState() == HELP) {

            if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                stringIndex++;
                if (stringIndex >= text.length) {
                    objective.setWinCondition(TYPE);
                    objective.setCount(COUNT);

                    stringIndex = 0;
                    setState(OBJECTIVE);
                } else {
                    setState(HELP);
                    help.setText(text[stringIndex]);
                    help.setWhoesTurn(challenge.getWhoesTurn(stringIndex));
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }
        } else if (getState() == OBJECTIVE) {
            if (FishCanvas.ISPLAYING_CHALLENGE) {
                if (challenge.getEnemyIntroduced()) {
                    enemyHelp.setId(challenge.getEnemyId());
                    enemyHelp.setEnHelpText(challenge.getEnemyHelp());
                    setState(CHAR_HELP);

                } else {
                    setState(PLAY);
                }
            } else {
                setState(PLAY);
            }
        } else if (getState() == INGAME_HELP) {
            if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                ingameStringIndex++;
                if (ingameStringIndex >= challenge.getInGameHelpString().length) {
                    ingameStringIndex = 0;
                    setState(PLAY);
                } else {
                    if (ingameStringIndex < challenge.getInGameHelpString().length) {
                        help.setText(challenge.getInGameHelpString(ingameStringIndex));
                        help.setWhoesTurn(challenge.getInGameWhoesTurn(ingameStringIndex));
                        setState(INGAME_HELP);
                    }
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }

        } else if (getState() == END_HELP) {
            if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                endhelpCnt++;
                // After the last end string, the same result screen is built as in challenge 25.
                // Here the next button (id 9) is shown in both the bonus and the cleared cases.
                if (endhelpCnt >= challenge.getEndHelpString().length) {
                    endhelpCnt = 0;
                    if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == GallaryScreen.MAX_UNLOCAKED_CHALLANGES - 1) {
                        try {
                            Constants.TOTAL_REWARD += 50;
                            Util.updateRecord("totalReward",Integer.toString(Constants.TOTAL_REWARD).getBytes());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                          FishCanvas.getInstance(GameActivity.getInstance_2()).loadWinContainer();
                        FishCanvas.getInstance(GameActivity.getInstance_2()).challengeWin.addbubbles();
                        TextControl level = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 2);
                        level.setText(( FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex()+ 1)+" - " + 26);

                        TextControl levelWon = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
                        levelWon.setText("Level Unlocked Bonus");
                       
                        TextControl reward = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
                        reward.setVisible(true);

                        TextControl targetNumber = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
                        targetNumber.setText("" + COUNT);

                        CustomControl firstStar = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
                        firstStar.reset();
                        firstStar.setVisible(true);

                        CustomControl secondStar = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
                        secondStar.reset();
                        secondStar.setVisible(true);

                        ImageControl nextButton = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
                        nextButton.setVisible(true);
                        
                        if (TYPE == Constants.WIN_TOTAL_FISH || TYPE == Constants.WIN_WIZARD || TYPE == Constants.WIN_ENEMYS) {
                            Container targetContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
                            Container  scoreContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                            scoreContainer.removeChildren(targetContainer);
                        }
                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer());
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_CHALLENGE_WIN);
                    } else {
                        FishCanvas.getInstance(GameActivity.getInstance_2()).loadWinContainer();
                        FishCanvas.getInstance(GameActivity.getInstance_2()).challengeWin.addbubbles();
                        TextControl level = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 2);
                        level.setText(( FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex()+ 1)+" - " + 26);
                        TextControl levelWon = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
                        levelWon.setText("Level Cleared");

                        TextControl reward = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
                        reward.setVisible(false);

                        TextControl targetNumber = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
                        targetNumber.setText("" + COUNT);

                        CustomControl firstStar = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
                        firstStar.reset();
                        firstStar.setVisible(false);

                        CustomControl secondStar = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
                        secondStar.reset();
                        secondStar.setVisible(false);



                        ImageControl nextButton = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
                        nextButton.setVisible(true);
                        if (TYPE == Constants.WIN_TOTAL_FISH || TYPE == Constants.WIN_WIZARD || TYPE == Constants.WIN_ENEMYS) {
                            Container targetContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
                            Container  scoreContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                            scoreContainer.removeChildren(targetContainer);
                        }
                        
                        Control bonusContainer = com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 3);
                        Container  topContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                        topContainer.removeChildren(bonusContainer);
                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer());
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_CHALLENGE_WIN);
                    }
                } else {
                    // Shows the next end page and its speaker while pages remain.
                    if (endhelpCnt < challenge.getEndHelpString().length) {
                        help.setText(challenge.getEndString(endhelpCnt));
                        help.setWhoesTurn(challenge.endWhoesTurn(endhelpCnt));
                    }
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }

        }else{
            // Any other state, such as CHAR_HELP or UNLOCKEDSTONE, returns to play on a tap.
            setState(PLAY);
        }
          }
     
    
    }
    }

    // Generates a stone once five fish of one colour are collected and no stone is on screen.
    private void generateAnyStone() {
        // Only the first colour with five or more, in the order blue, green, red, shadow, white,
        // is looked at per call. If a stone is already out nothing happens and later colours wait.
        // Reaching five of the objective's own colour never makes a stone.
        if (getBluefishcnt() >= 5 && TYPE != Constants.WIN_STRETCH) {
            if (stone == null) {
                // The colour count restarts from 0, so five more fish are needed for the next
                // stone of that kind.
                setBluefishcnt(0);
                generateStone(Constants.STONE_STRETCH);
            }
        } else if (getGreenFishcnt() >= 5 && TYPE != Constants.WIN_SPREAD) {
            if (stone == null) {
                setGreenFishcnt(0);
                generateStone(Constants.STONE_SPREAD);
            }
        } else if (getRedFishcnt() >= 5 && TYPE != Constants.WIN_SLOWER) {
            if (stone == null) {
                setRedFishcnt(0);
                generateStone(Constants.STONE_SLOWER);
            }
        } else if (getShaddowFishnt() >= 5 && TYPE != Constants.WIN_TORNADO) {
            if (stone == null) {
                setShaddowFishnt(0);
                generateStone(Constants.STONE_TORNADO);
            }
        } else if (getWhitefishcnt() >= 5 && TYPE != Constants.WIN_RING) {
            if (stone == null) {
                setWhitefishcnt(0);
                generateStone(Constants.STONE_RING);
                // Challenge 6 starts its stone tutorial with the first ring stone.
                if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 6 && interACtiveHelpCnt == 0) {
                    interACtiveHelpCnt++;
                    setState(INTERACTIVE_HELP);
                }
            }
        }
    }

}
