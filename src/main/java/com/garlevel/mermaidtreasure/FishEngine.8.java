package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;

import java.util.Vector;

public class FishEngine extends CustomCanvas implements CustomEventListener{
	public static Vector BubblesVector;
	public static Vector OctopusVector;
	public static Vector crabVector;
	public static Vector fishVector;
	public static int PLAY = 0;
	public static int HELP = 1;
	public static int OBJECTIVE = 2;
	public static int CHAR_HELP = 3;
	public static int INGAME_HELP = 4;
	public static int END_HELP = 5;
	public static int UNLOCKEDSTONE = 6;
	public static int INTERACTIVE_HELP = 8;
	int interACtiveHelp_Y;
	int interActiveHelp_X;
	Stone stone;
	
	int stringIndex;
	String[] text;
	/**
	 * The padding is scaled by the Y factor, so all hint boxes keep their proportions across
	 * screen sizes.
	 */
	int pading = Util.getScaleValue(10, Constants.Y_SCALE);
	int opacity = 0;
	int interACtiveHelpCnt = 0;
	/**
	 * state is compared against the constants below with ==, so each of them must keep a distinct
	 * value.
	 */
	int state = FishEngine.PLAY;
	boolean isReverse = false;
	public Help help;
	public Character character;
	Wizard wiaWizard;
	LineWalker InterActiveLine;
	Objective objective;
	EnemyHelp enemyHelp;
	ShowFishCount showFishCount;
	BugFall bugfall;
	GAnim handAnim;
	GAnim pointAnim;
	GAnim ArrowAnim;
	Paint paintObject;
	

	boolean generate_Stone;
	ShiningGem shiningGem;  
	@Override
	protected void paint(Canvas g, Paint paintObject) {
		
		// Pulse the background overlay alpha between 0 and 240.
		int value = 50;
		if (isReverse) {
			opacity += value;
		} else {

			opacity -= value;

		}

		// The pulse starts at 0 going down, so the first frame clamps to 0 and turns upward. With
		// steps of 50 it runs 0, 50, 100, 150, 200, then 250 is clamped to 240 and it turns down:
		// 190, 140, 90, 40, then -10 is clamped to 0. Each clamp flips the direction.
		if (opacity < 0) {
			opacity = 0;
			isReverse = true;
		} else if (opacity > 240) {
			opacity = 240;
			isReverse = false;
		}
		// The alpha goes on the field paint, not on the parameter of the same name, so only the
		// INGAME_BG1 layer below pulses. Everything drawn afterwards with the parameter keeps its
		// own alpha.
		this.paintObject.setAlpha(opacity);
		// The base background is drawn with no paint, so it always stays fully opaque under the
		// pulsing layer.
		GraphicsUtil.drawBitmap(g, Constants.INGAME_BG.getImage(), 0L,
				0, 0);
		GraphicsUtil.drawBitmap(g, Constants.INGAME_BG1.getImage(), 0,
				0, 0, this.paintObject);
		paintObject.setColor(Color.WHITE);
		// Draw order sets the stacking, because each later draw covers the earlier ones. From back
		// to front: octopuses, gem, falling bug, fish, wizard, crabs, character, HUD, stone,
		// bubbles, then the state overlays. Reordering these calls changes what appears on top.
		for (int i = 0; i < OctopusVector.size(); i++) {
			Octopus object = (Octopus) OctopusVector.elementAt(i);
			object.paintEnemy(g, paintObject);

		}
		if(shiningGem != null){
			shiningGem.paintShiningGem(g, paintObject);
		}
		if(bugfall!=null){
			bugfall.paintFallingBug(g, paintObject);
		}
		for (int i = 0; i < fishVector.size(); i++) {
			Fish object = (Fish) fishVector.elementAt(i);
			object.paintFish(g, paintObject);

		}
		if(wiaWizard!=null){
			wiaWizard.paintWizard(g, paintObject);
		}
		for (int i = 0; i < crabVector.size(); i++) {
			// Every element of crabVector is cast to Fish, so anything stored there must be a Fish
			// or a subclass, or this throws ClassCastException.
			Fish object = (Fish) crabVector.elementAt(i);
			object.paintFish(g, paintObject);

		}
		character.paintC(g, paintObject);
		paintObject.setColor(0x99ffffff);
		fillHud(g, paintObject);

		// generateAnyStone runs from inside paint, so it is called once per frame for as long as
		// generate_Stone stays set.
		if (generate_Stone) {

			showFishCount.paintShowCnt(g, paintObject);
			generateAnyStone();
		}

		if (stone != null) {
			stone.paintStone(g, paintObject);
		}
		for (int i = 0; i < BubblesVector.size(); i++) {
			Buubles b = (Buubles) BubblesVector.elementAt(i);
			b.paintBubble(g, paintObject);

		} 

		

		// These state checks are independent ifs over one value, so at most one overlay is drawn.
		// HELP, INGAME_HELP and END_HELP all share help.paintHelp.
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
		// Challenge overlays are drawn last so they sit above every game layer and the state
		// overlays.
		if (FishCanvas.ISPLAYING_CHALLENGE) {
			

			if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
					.getSelectedIndex() == 25) {
				// For the challenge at index 25, a translucent fill covers the whole screen before
				// the centred END_IMAGE is drawn.
				paintObject.setColor(0x99052328);
				GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH,
						Constants.SCREEN_HEIGHT, g, paintObject);

				GraphicsUtil.drawBitmap(g, Constants.END_IMAGE.getImage(),
						Constants.SCREEN_WIDTH >> 1,
						Constants.SCREEN_HEIGHT >> 1, 80,paintObject);
				// help is drawn only while stringIndex is below text.length, so text must be
				// non-null whenever this branch is reached.
				if(stringIndex<text.length){
					help.paintHelp(g, paintObject);	
				}

			} else {
				if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu
						.getSelectedIndex() == 2) {
					// The arrow sits just right of bar frame 0, at half that frame's height.
					ArrowAnim.render(g,
							FishCanvas.barGTantra.getFrameWidth(0),
									FishCanvas.barGTantra.getFrameHeight(0) >> 1,
							0, true, paintObject);
					paintObject.setColor(0x99000000);
					// The box starts at bar width plus arrow width minus pading. It is the message
					// width plus pading on each side wide and two font heights tall. The fill and
					// the outline below must use the same numbers, or the border will not match
					// the box.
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
					// interACtiveHelpCnt picks the tutorial step. Step 0 shows the drag hint, step
					// 7 shows the catch hint, and every other value shows the tap and net hint.
					if (state == INTERACTIVE_HELP) {
						paintObject.setColor(0xff01042c);
						if (interACtiveHelpCnt == 0) {
							if (!character.charSelected) {
								FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
										.setColor(1);
								// The walker moves 5 scaled pixels per frame from the character
								// towards the target. Once it reaches the end it is re-initialised
								// from the character's current position, so the moving frame keeps
								// looping while no character is selected.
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
								// The label box is shifted down by the arrow frame height so it
								// sits below the pointer at the target.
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
							// The wrap width is measured from the sentence with a space added at
							// each end, which leaves a margin inside the box.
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
							// totalheight is the line count times the font height, plus pading.
							// For example, 3 lines at a font height of 20 with pading 10 give 70.
							int totalheight = boxLines.length
									* FishCanvas.getInstance(GameActivity.getInstance_2()).smallfont
											.getFontHeight() + pading;

							// The box is centred on the sentence width. It starts half a pading
							// left of the text and is the text width plus pading wide. It is
							// placed pading/2 from the top and is totalheight plus pading tall.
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
							paintObject.setColor(0xff01042c);
							// The tap label starts one character frame width to the right of the
							// target point, so the hand drawn at the target does not cover it.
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
					// On challenge 6 the tutorial steps show full images: step 1 shows HELP1 and
					// step 2 shows HELP2. Any other step shows nothing here.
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
					// On challenge 17, HELP3 shows only on the first tutorial step.
					if (state == INTERACTIVE_HELP && interACtiveHelpCnt == 0) {
						GraphicsUtil.drawBitmap(g, Constants.HELP3.getImage(),
								Constants.SCREEN_WIDTH >> 1,
								Constants.SCREEN_HEIGHT >> 1, 80,paintObject);
					}
				}
			}
		}
	}

	/**
	 * Draws a screen-wide translucent band, vertically centred, with a yellow outline and the
	 * wrapped unlock message inside. The band height follows the wrapped line count, so a longer
	 * message makes a taller band.
	 */
	public void paintStonesUnlocked(Canvas g, Paint paintObject) {
		String[] lines = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont
				.getBoxString(
						"Unlock More Challenges to unlock more special powers",
						Constants.SCREEN_WIDTH - (FishCanvas.fishGTantra.getFrameHeight(104) >> 1),
						0xffffffff);
		// The band height is the number of lines times the font height, plus SCREEN_PADDING.
		int totalheight = lines.length
				*FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getFontHeight()
				+ Constants.SCREEN_PADDING;

		paintObject.setColor(0x99000000);
		// Starting at SCREEN_HEIGHT/2 minus half the height centres the band on the screen.
		GraphicsUtil.fillRect(0.0F, (Constants.SCREEN_HEIGHT >> 1)
				- (totalheight >> 1), Constants.SCREEN_WIDTH, totalheight, g, paintObject);
		paintObject.setColor(0xfffadd01);
		// The outline starts 5 pixels left of the screen, so only its top, bottom and right edges
		// are visible.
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
        // Soft key 1 opens the in-game container and switches to game state 7, but only while in
        // PLAY. In any other state, and for every other key, it does nothing.
        switch (keyId) {
        case 1:
                if (state == PLAY) {
                        com.garlevel.miniframework.Util.prepareDisplay(FishCanvas.getInstance(GameActivity.getInstance_2()).inGameContainer);
         
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(7);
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

}
