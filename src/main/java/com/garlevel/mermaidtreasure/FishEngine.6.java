package com.garlevel.mermaidtreasure;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.ads.Analytics;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Game engine canvas. updateEngine runs once per frame: it spawns and updates fish, crabs,
 * octopuses, bubbles, the stone, the gem and the character, drives the scripted help, and opens
 * the win screen.
 */
public class FishEngine extends CustomCanvas implements CustomEventListener {
	public static int PLAY = 0;
	public static int INGAME_HELP = 4;
	public static int INTERACTIVE_HELP = 8;
	public static int TYPE=-1;
	
	
	public static int COUNT =10;
	
	
	public Help help;

	Wizard wiaWizard;
	public static Vector fishVector;
	public static Vector OctopusVector;
	public static  Vector BubblesVector;
	public static Vector crabVector;
	public Challenge challenge;

	public Character character;

	boolean side;
	boolean generate_Octopus;
	int OctopusGenerateCount;
	int fishCaptureCnt;
	Stone stone;
	ShiningGem shiningGem;
	int stoneGenerationCount;
	int[] fishtypes;
	int totalFish;

	int MermaidGenerateCount;
	
	

	
	BugFall bugfall;
	boolean isbugfishPresent=false;

	int coinFishCnt;

	int interActiveHelp_X, interACtiveHelp_Y;
	int interACtiveHelpCnt = 0;
	int crabCount;
	int crabGenerateCount;
	int numberOfShiningGems;

	int ingameStringIndex;
	boolean generate_Stone;
	/**
	 * Frees the single gem slot so the gem logic in updateEngine can spawn another while
	 * numberOfShiningGems is above zero.
	 */
	public void setShiningGemNull() {
		this.shiningGem = null;
	}

	int MirmaidHelpCount;

	/**
	 * Spawn counters tick in every state, but moving the scene (fish, crabs, character) happens
	 * only in PLAY, or in INTERACTIVE_HELP on challenge 1. A return inside PLAY ends the frame
	 * early.
	 */
	public void updateEngine() {
		if (FishCanvas.ISPLAYING_CHALLENGE) {

			MermaidGenerateCount++;

			stoneGenerationCount++;
			side = !side;

			// Fish slot i is spawned with type fishtypes[i], so slot index and type stay paired.
			for (int i = 0; i < fishtypes.length; i++) {
				generateFish(fishtypes[i], i);
			}

			// With crabCount at 0 no crabs are spawned and the counter stays still.
			if (crabCount != 0) {
				// The counter advances only while no crab is alive, so the 400-tick wait starts
				// after the last crab leaves.
				if (crabVector.size() == 0) {
					crabGenerateCount++;
				}
				if (crabVector.size() == 0 && crabGenerateCount > 400) {

					// A whole wave of crabCount crabs spawns at once, never one at a time.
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

			// Tops up at most one fish per frame until there are totalFish of them.
			if (fishVector.size() < totalFish) {
				side = !side;
				generateFish();
			}
		}

		if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
				.getSelectedIndex() == 1) {
			if (getState() == INTERACTIVE_HELP) {

				MermaidGenerateCount++;

				stoneGenerationCount++;

				side = !side;

				for (int i = 0; i < fishtypes.length; i++) {
					generateFish(fishtypes[i], i);
				}

				// At steps 1 and 7 of the interactive help, fish, character and bubbles are not
				// updated, so the scene stays frozen while that step is shown.
				if (!(interACtiveHelpCnt == 1 || interACtiveHelpCnt == 7)) {
					for (int i = 0; i < fishVector.size(); i++) {
						Fish object = (Fish) fishVector.elementAt(i);
						object.updateFish();
					}

					character.updateC();
					for (int i = 0; i < BubblesVector.size(); i++) {
						Buubles b = (Buubles) BubblesVector.elementAt(i);
						b.updateBubble();
					}
				}

				// The hint marker sits one line length from the character, at the angle set for
				// each step (320, 30, 160, 250). The trig values are fixed point with 14
				// fractional bits, so ">> 14" turns them back to pixels. For example, a cos of
				// 8192 (0.5) with LINE_WIDTH 100 gives a 50 px x offset.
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

				// This runs once: coinFishCnt is zeroed before the step advances, so later frames
				// with the polygon still closed do nothing.
				if (character.isPolygoneclosed && interACtiveHelpCnt == 6) {

					if (coinFishCnt != 0) {
						coinFishCnt = 0;
						fishVector.removeAllElements();
						interACtiveHelpCnt += 1;
					}

				}

			}
		}

		if (getState() == PLAY) {
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() == 1) {
				// On challenge 1, any captured fish wins the level. Both branches below mirror the
				// checkWincondition handling at the end of PLAY.
				if (fishCaptureCnt != 0) {
					if (FishCanvas
							.getInstance(GameActivity.getInstance_2())
							.challengesMenu
							.getSelectedIndex() == GallaryScreen.MAX_UNLOCAKED_CHALLANGES - 1) {
						// The reward is raised in memory first. If saving it throws, the raised
						// total stays for this session and the error is only printed.
						try {
							Constants.TOTAL_REWARD = Constants.TOTAL_REWARD
									+ 50;
							// The total is stored as the bytes of its decimal text under the key
							// "totalReward".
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
						
						
						// For these TYPE values, control 13 is taken out of container 1 before the
						// realign, so the layout closes the gap.
						if(FishEngine.TYPE == -2 ||FishEngine.TYPE == 14 || FishEngine.TYPE == 6) {
							Container container1 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
		  					Container container2 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 1);
		  					container2.removeChildren(container1);
	  					}
						
						
						// Realign only after every child has been removed or its visibility
						// changed, or the layout keeps stale positions.
						com.garlevel.miniframework.Util
								.reallignContainer(FishCanvas.getInstance(
										GameActivity.getInstance_2()).getWinContainer());

						// Switching to game state 12 comes after the win container is fully set
						// up, so its first frame is already complete.
						FishCanvas.getInstance(GameActivity.getInstance_2())
								.setGamestate(12);

						
						
						Analytics
								.won((FishCanvas
										.getInstance(GameActivity.getInstance_2())
										.challengesMenu.getSelectedIndex()));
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
						// When this is not the last unlocked challenge, the bonus controls 5, 6
						// and 10 are hidden, and control 3 is removed below.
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
						
						
						// These three branches do the same as the combined check in the bonus
						// branch above.
						if(FishEngine.TYPE == 14 ) {
							Container container1 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
		  					Container container2 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 1);
		  					container2.removeChildren(container1);
	  					}
						else if(FishEngine.TYPE == -2) {
							Container container1 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
		  					Container container2 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 1);
		  					container2.removeChildren(container1);
	  					} else if(FishEngine.TYPE == 6 ) {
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
								.setGamestate(12);

						
						
						Analytics
								.won((FishCanvas
										.getInstance(GameActivity.getInstance_2())
										.challengesMenu.getSelectedIndex()));
					}

				}
			}

			// On challenge 6, the interactive help resumes at step 2 once the stone has been
			// collected.
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() == 6
					&& interACtiveHelpCnt == 2) {
				if (stone != null && stone.collected) {
					setState(INTERACTIVE_HELP);
				}

			}

			// On challenge 17, collecting the stone starts the interactive help, but only if it
			// has not begun yet.
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() == 17) {
				if (stone != null && stone.collected) {
					if (interACtiveHelpCnt == 0) {
						setState(INTERACTIVE_HELP);
					}
				}

			}

			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() == 20) {

				// The count reaches exactly 20 once. If a fish with id 11 is still on screen, the
				// count resets and the check repeats 20 frames later. After a spawn the count
				// keeps growing past 20, so the spawn does not repeat.
				MirmaidHelpCount++;

				if (MirmaidHelpCount == 20) {
					if (getNumberOfFishesOnSCrfeen(11) == 0) {

						generateOCtopusAndMirmaid();

					} else {
						MirmaidHelpCount = 0;

					}
				}
			}

			if (generate_Octopus) {
				OctopusGenerateCount++;
				// An octopus spawns on every 151st tick while generate_Octopus is set.
				if (OctopusGenerateCount > 150) {
					OctopusGenerateCount = 0;
					generateOctopus();
				}
			}
			int bugcount=0;

			if (shiningGem != null) {
				shiningGem.updateShiningGem();
			}
			if(bugfall!=null) {
				bugfall.updateFallingBug();
			}
			// The loop stops at the first fish with id 8, so bugcount is only ever 0 or 1.
			for (int i = 0; i < fishVector.size(); i++) {
				Fish fish = (Fish) fishVector.elementAt(i);
				if (fish.getId()==8) {
					bugcount++;
					break;
				}
			}

			if(bugcount!=0) {
				isbugfishPresent=true;
			}else {
				isbugfishPresent=false;
			}
			// At most one gem exists at a time, and only while no bug fish is on screen.
			// numberOfShiningGems is the shared budget for both gems and bug falls.
			if (TYPE==2 && generate_Stone && !isbugfishPresent) {
				if(numberOfShiningGems>0 && shiningGem==null) {
					generateShiningGem();
					numberOfShiningGems--;
				}
			}
			



			if(FishCanvas.ISPLAYING_CHALLENGE && challenge.getGenerateGold()) {
				int no_of_fish=getNumberOfFishesOnSCrfeen(12);
				// A bug fall needs no bug fall already active and no fish with id 12 on screen. It
				// uses up one unit of the same budget.
				if(numberOfShiningGems>0 && bugfall ==null && no_of_fish==0) {
					generateBugFall();
					numberOfShiningGems--;
				}
			}

			for (int i = 0; i < fishVector.size(); i++) {
				Fish object = (Fish) fishVector.elementAt(i);
				object.updateFish();
			}

			if (FishCanvas.ISPLAYING_CHALLENGE && challenge.getInGameHelp() &&
				FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 17) {
				for (int i = 0; i < fishVector.size(); i++) {
					if (((Fish) fishVector.elementAt(i)).getId()==11) {
						// The trigger needs the x position to equal exactly half the screen width.
						// A fish that jumps past that x in one step never triggers it.
						if( ((Fish) fishVector.elementAt(i)).getCurve().getCurrentX()==(Constants.SCREEN_WIDTH>>1)) {
							help.setWhoesTurn(challenge.getInGameWhoesTurn(ingameStringIndex));
							help.init();
							help.setText(challenge.getInGameHelpString(ingameStringIndex));
							setState(INGAME_HELP);
							// Returning here skips the crab, octopus, bubble, stone, character and
							// win updates for this frame.
							return;
						}
					}
				}
			}

			for (int i = 0; i < crabVector.size(); i++) {
				Fish object = (Fish) crabVector.elementAt(i);
				object.updateFish();
			}
			// Sound 3 loops while at least one crab is cutting. The isPlaying check stops it from
			// restarting every frame.
			int cnt = 0;
			for (int i = 0; i < crabVector.size(); i++) {
				Crab crab = (Crab) crabVector.elementAt(i);
				if (crab.cutting) {
					cnt++;
				}
			}

			if (cnt >= 1) {
				if (!SoundManager.getInstance().isSoundOff()
						&& !SoundManager.getInstance().isPlaying(3)) {
					SoundManager.getInstance().playSound(3,true);
					
				}
			} else {
				// Stopped whenever no crab is cutting, whatever the sound setting.
				SoundManager.getInstance().stopSound(3);
			}
			for (int i = 0; i < FishEngine.OctopusVector.size(); i++) {
				Octopus octopus = (Octopus) FishEngine.OctopusVector
						.elementAt(i);
				octopus.updateEnemy();
			}

			for (int i = 0; i < BubblesVector.size(); i++) {
				Buubles b = (Buubles) BubblesVector.elementAt(i);
				b.updateBubble();
			}

			if (stone != null) {
				stone.updateStone();
			}

			character.updateC();

			if (wiaWizard != null) {

				wiaWizard.updateWizard();
			}

			// The win check runs after every entity has moved this frame. The return at the end
			// skips anything after it.
			if (checkWincondition()) {
				if (FishCanvas.getInstance(GameActivity.getInstance_2())
						.challengesMenu.getSelectedIndex() == GallaryScreen.MAX_UNLOCAKED_CHALLANGES - 1) {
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
					
					
					if(FishEngine.TYPE == -2 ||FishEngine.TYPE == 14 || FishEngine.TYPE == 6) {
						Container container1 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
	  					Container container2 = (Container)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 1);
	  					container2.removeChildren(container1);
  					}
                   
					com.garlevel.miniframework.Util
							.reallignContainer(FishCanvas.getInstance(
									GameActivity.getInstance_2()).getWinContainer());

					FishCanvas.getInstance(GameActivity.getInstance_2())
							.setGamestate(12);
					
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
					
					
					if(FishEngine.TYPE == -2 ||FishEngine.TYPE == 14 || FishEngine.TYPE == 6) {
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
							.setGamestate(12);
					
					Analytics
							.won((FishCanvas
									.getInstance(GameActivity.getInstance_2())
									.challengesMenu.getSelectedIndex()));
				}
				return;
			}
		}

	}

}
