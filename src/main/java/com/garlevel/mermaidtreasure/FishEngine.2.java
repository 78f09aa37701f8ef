package com.garlevel.mermaidtreasure;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.Util;

import java.util.Vector;

public class FishEngine extends CustomCanvas implements CustomEventListener {
	public static int MANA_TYPE = 0;
	public static int HELP=1;
	Stone stone;
	public static int CHALLENGE_CAPTURE_TYPE;
	public static int TYPE=-1;
	public static int COUNT=10;
	public Challenge challenge;
	public static Vector fishVector;
	public static Vector BubblesVector;
	public static Vector OctopusVector;
	public static Vector crabVector;
	public static boolean GameLost;
	int fishCaptureCnt;
	public Character character;
	String[] text;
	int[] fishtypes;
	public Help help;
	boolean side;
	int ingameStringIndex=0;
	int stringIndex;
	int crabGenerateCount;
	int OctopusGenerateCount;
	int MermaidGenerateCount;
	LineWalker InterActiveLine;
	int WhoseTurn;
	boolean generate_Octopus;
	int crabCount;
	int limit;
	int stoneGenerationCount;
	int endhelpCnt = 0;
	int totalCoins;
	ShiningGem shiningGem;
	int numberOfShiningGems;
	BugFall bugfall;
	public static int INTERACTIVE_HELP=8;
	int interActiveHelp_X;
	int interACtiveHelp_Y;
	int interACtiveHelpCnt=0;
	boolean generate_Stone=false;
	Wizard wiaWizard;

	public void generateFish(){
		
		// Ids that match no branch below spawn nothing on this call, so the mix of ids sets how
		// often each fish type appears.
		int id = Util.getRandomNumber(0, 17);

		// keep at least three coin fish on screen
		if(getNumberOfFishesOnSCrfeen(0)<3){
			id = 0;
		}
		// side picks the entry edge. True enters at x = 0 and ends at x = SCREEN_WIDTH; false
		// enters at SCREEN_WIDTH and ends at 0. The random points between are waypoints anywhere
		// on screen.
		if (side) {
			if (id == 0  || id==6) {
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
			} else if (id == 1) {
				// No more than two gem fish are on screen at once. Each gem type also needs enough
				// unlocked challenges: ring above 7, slower above 9, spread above 16, stretch
				// above 18, tornado above 20.
				if (CheckAnyGemFishISPresentOnSCreen() < 2) {							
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
										1));
					}
					
				}
			} else if (id == 3) {
				if (CheckAnyGemFishISPresentOnSCreen() < 2) {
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
										3));
					}
				}
			} else if (id == 2) {
				if (CheckAnyGemFishISPresentOnSCreen() < 2) {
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
										2));
					}
				}
			} else if (id == 4) {
				if (CheckAnyGemFishISPresentOnSCreen() < 2) {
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
										4));
					}
				}
			} else if (id == 5) {
				if (CheckAnyGemFishISPresentOnSCreen() < 2) {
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
										5));
					}
				}

			} else if (id == 7) {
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
			} else if (id == 9) {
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
			else if (id == 11 ) {
				// A mermaid appears at most once per 600 ticks of MermaidGenerateCount. The count
				// restarts only when one is actually added, so an unlucky id roll leaves it above
				// 600 until id 11 comes up.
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
			// An octopus is added only when none is alive and its counter has passed 300.
			if (OctopusVector.size() == 0&&OctopusGenerateCount>300 ) {
				generateOctopus();
				
			}
			// Crabs are topped up only while fewer than two exist, and at most once per 600 ticks.
			if (crabVector.size() < 2&&crabGenerateCount>600) {
				crabGenerateCount=0;
				generateCrab();
			}
		} else {
			// Mirror of the branch above: fish enter at the right edge and end at x = 0.
			if (id == 0  || id==6) {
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
			} else if (id == 1) {
				// Same gem cap and unlock thresholds as the left-entry branch.
				if (CheckAnyGemFishISPresentOnSCreen() < 2) {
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
										1));
					}
					
				}
			} else if (id == 3) {
				if (CheckAnyGemFishISPresentOnSCreen() < 2) {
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
										3));
					}
				}
			} else if (id == 2) {
				if (CheckAnyGemFishISPresentOnSCreen() < 2) {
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
										2));
					}
				}
			} else if (id == 4) {
				if (CheckAnyGemFishISPresentOnSCreen() < 2) {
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
										4));
					}
				}

			} else if (id == 5) {
				if (CheckAnyGemFishISPresentOnSCreen() < 2) {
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
										5));
					}
				}
			} else if (id == 7) {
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
			} else if (id == 9) {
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
			} else if (id == 11 ) {
				// A mermaid is added at most once per 600 ticks, and the counter resets on spawn.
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
			if (OctopusVector.size() == 0&&OctopusGenerateCount>300) {
				OctopusGenerateCount=0;
				generateOctopus();
				
			}
			if (crabVector.size() == 2&&crabGenerateCount>600) {
				crabGenerateCount=0;
				generateCrab();
			}
		}
	}

	/**
	 * Resets all per-run state, then configures the run from the challenge selected in the menu.
	 * Counters must be cleared before the challenge values are applied, because several fields,
	 * such as TYPE and COUNT, are first zeroed and then overwritten.
	 */
	public void loadChallenge() {

		GameLost = false;
		stoneGenerationCount=0;
		stringIndex = 0;
		ingameStringIndex=0;
		endhelpCnt = 0;
		shiningGem = null;
		bugfall = null;
		numberOfShiningGems = 0;
		totalCoins = 0;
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
		
		
		// >>1 halves the screen size, so the character starts at the centre.
		character.setCurrent_x(Constants.SCREEN_WIDTH>>1);
		character.setCurrent_y(Constants.SCREEN_HEIGHT>>1);
		character.polygontcnt = 0;
		character.setNetDeslove(false);
		character.setNetDesolveCount(0);
		character.line=null;
		// A fresh LineWalker gives the character an empty net path for the new run.
		character.line = new LineWalker();
		character.setCharState(0);
		
		// The challenge is chosen by the menu's selected index, so that index must be valid in
		// Constants.challengesArr.
		challenge = Constants.challengesArr[FishCanvas.getInstance(
				GameActivity.getInstance_2()).challengesMenu.getSelectedIndex()];

		// Stored values are read before the challenge setters below, so saved progress overrides
		// the defaults. Integer.parseInt throws NumberFormatException if the stored bytes are not
		// a decimal number.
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
		
		// These two setters must stay after the storage reads, or the challenge gets stale values.
		challenge.setCoinFishCnt(Constants.STORED_COIN_FISG_1_COUNT);
		challenge.setVerticesTime(Constants.STORED_VERTICES_TIME);
		// text must be set here, because help.setText below reads text[stringIndex] with
		// stringIndex = 0.
		setText(challenge.getText());
		COUNT = 0;
		crabCount = 0;
		limit = 0;
		WhoseTurn = challenge.getWhoesTurn(stringIndex);
		MANA_TYPE=challenge.getMana_Type();
		fishtypes=challenge.getFishtypes();
		
		generate_Octopus=challenge.getGenerateOctopus();
		int i=0;
			// The starting octopuses and crabs are spawned once per run. A count of zero spawns
			// none.
			for ( i = 0; i < challenge.getOctopusCount(); i++) {
					generateOctopus();
			}
		for (i = 0; i < challenge.getCrabcount(); i++) {
			generateCrab();
		}

		totalCoins = challenge.getTotalmoney();

		// These overwrite the zeroes set earlier in this method with the challenge's real targets.
		TYPE = challenge.getTypeFishTobeCollected();
		COUNT = challenge.getNoofFishTobecollected();
		crabCount = challenge.getCrabcount();
		CHALLENGE_CAPTURE_TYPE =challenge.getCaptureType();
		limit = challenge.getLimitCoins();
		WhoseTurn = challenge.getWhoesTurn(stringIndex);
		help.setWhoesTurn(challenge.getWhoesTurn(stringIndex));
		help.init();
		Constants.VERTICES_TIME = challenge.getVerticesTime();
		Constants.CRAB_CUTTING_TIME = challenge.getCrabCuttingTime();
		help.setText(text[stringIndex]);
		numberOfShiningGems = challenge.getNumberOfShiningGems();
		generate_Stone = challenge.getGenerateStone();
		// Challenge index 24 uses a wizard placed at the character's start. An existing wizard is
		// reset rather than rebuilt.
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
				.getSelectedIndex() == 24) {
			if(wiaWizard==null){
				wiaWizard = new Wizard(character.getCurrent_x(),
						character.getCurrent_y());
			}else{
				wiaWizard.ResetWizard();
			}
			
		}
		// Challenge index 1 opens with interactive help instead of plain help. The character is
		// shifted right by half a line width, and the guide line runs one line width to the left
		// of it.
		if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
				.getSelectedIndex() ==1 ){
			character.setCurrent_x((Constants.SCREEN_WIDTH>>1)+(Constants.LINE_WIDTH>>1));
			character.setCurrent_y(Constants.SCREEN_HEIGHT>>1);
			interACtiveHelpCnt=0;
			// Example: cos(180) is -1, which is -16384 in 14-bit fixed point, so with LINE_WIDTH
			// 40 the end x is 40 * -16384 >> 14 = -40. sin(180) is 0, so y is unchanged. If the
			// character is at x = W/2 + 20, the line runs to W/2 - 20.
			int oppositeAngle=180;
			// guide line points one line width to the left of the character (fixed-point trig, 14 fraction bits)
			interActiveHelp_X=(Constants.LINE_WIDTH*(ProjectileMotion.cos((Math.abs(oppositeAngle)))))>>14;
			interActiveHelp_X=character.getCurrent_x()+interActiveHelp_X;
			interACtiveHelp_Y=(Constants.LINE_WIDTH*(ProjectileMotion.sin((Math.abs(oppositeAngle)))))>>14;
			interACtiveHelp_Y=character.getCurrent_y()+interACtiveHelp_Y;
			InterActiveLine.init(character.getCurrent_x(), character.getCurrent_y(), interActiveHelp_X, interACtiveHelp_Y);

			// INTERACTIVE_HELP is state 8. Every other challenge enters HELP (state 1).
			setState(INTERACTIVE_HELP);
		}else{
			setState(HELP);
		}
		
		// The end image is loaded only for challenge index 25. Otherwise it is cleared if it is
		// loaded, so it does not stay in memory.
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
	 * Adds one bubble at the given point. Its extra argument is a random number between 0 and the
	 * current fish count.
	 */
	public void generateBubbles(int currentX,int currentY){
		int randomNumber=Util.getRandomNumber(0,fishVector.size());
		BubblesVector.addElement(new Buubles(currentX,currentY,randomNumber));
	}
	public void generateBugFall() {
		// The bug starts at the top edge (y = 0), at a random x within the middle half of the
		// screen. For example, on a 480-wide screen x falls between 120 and 360.
		bugfall = new BugFall(Util.getRandomNumber(Constants.SCREEN_WIDTH / 4,Constants.SCREEN_WIDTH * 3 / 4), 0);
	}
	public void generateShiningGem() {
		// Same spawn band as the bug fall: the middle half of the width, at the top edge.
		shiningGem = new ShiningGem(Util.getRandomNumber(
				Constants.SCREEN_WIDTH / 4,
				Constants.SCREEN_WIDTH * 3 / 4), 0);
	}
	/**
	 * Maps id to a stone type: 0 slower, 1 tornado, 2 ring, 3 stretch, 4 spread. Any other id
	 * leaves the current stone as it is. Every stone drops from y = 0 within the middle half of
	 * the screen width.
	 */
	public void generateStone(int id){
		if(id==3){
			stone = new StretchStone(Util.getRandomNumber(
					Constants.SCREEN_WIDTH / 4,
					Constants.SCREEN_WIDTH * 3 / 4), 0,id);
		}
		if(id==0){
			stone = new SlowerStone(Util.getRandomNumber(
					Constants.SCREEN_WIDTH / 4,
					Constants.SCREEN_WIDTH * 3 / 4), 0,id);
		}
		if(id==2){
			stone = new RingStone(Util.getRandomNumber(
					Constants.SCREEN_WIDTH / 4,
					Constants.SCREEN_WIDTH * 3 / 4), 0,id);
		}
		if(id==1){
			stone = new TornadoStone(Util.getRandomNumber(
					Constants.SCREEN_WIDTH / 4,
					Constants.SCREEN_WIDTH * 3 / 4), 0,id);
		}
		if(id==4){
			stone = new spreadStone(Util.getRandomNumber(
					Constants.SCREEN_WIDTH / 4,
					Constants.SCREEN_WIDTH * 3 / 4), 0,id);
		}
	}

}
