package com.garlevel.mermaidtreasure;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.Util;

/**
 * Touch handling and the guided tutorial flow for a play session. The field state selects which
 * overlay (help text, objective, enemy help, interactive hint) gets the taps, and
 * interACtiveHelpCnt counts the steps of the interactive tutorial.
 */
public class FishEngine extends CustomCanvas implements CustomEventListener {
    public static int PLAY = 0;
    public static int HELP = 1;
    public static int OBJECTIVE = 2;
    public static int CHAR_HELP = 3;
    public static int INGAME_HELP = 4;
    public static int END_HELP = 5;
    public static int UNLOCKEDSTONE = 6;
    public static int INTERACTIVE_HELP = 8;
    public static int TYPE = -1;
    public static int COUNT = 10;
    public Character character;
    Stone stone;
    public Help help;
    Objective objective;
    public Challenge challenge;
    EnemyHelp enemyHelp;
    String[] text;
    int stringIndex, ingameStringIndex, endhelpCnt;
    int fishCaptureCnt;
    int state = FishEngine.PLAY;

    int interActiveHelp_X, interACtiveHelp_Y;
    int interACtiveHelpCnt = 0;

    public void pointerReleased(int x, int y) {
        if (getState() == INTERACTIVE_HELP) { 
            if (interACtiveHelpCnt == 0) {
                // The drop target is centred on the hint marker and is twice the size of frame 56
                // in each direction. This lets the release count even when it is a little off the
                // marker. The character's box is compared using the size of frame 52.
                if (Util.isRectCollision(interActiveHelp_X - FishCanvas.characterTantra.getFrameWidth(56), interACtiveHelp_Y - FishCanvas.characterTantra.getFrameHeight(56),
                        FishCanvas.characterTantra.getFrameWidth(56) << 1, FishCanvas.characterTantra.getFrameHeight(56)<< 1,
                        character.getCurrent_x(), character.getCurrent_y(), FishCanvas.characterTantra.getFrameWidth(52), FishCanvas.characterTantra.getFrameHeight(52))) {
                    // Reaching the target in step 0 is the only way this branch moves the tutorial
                    // forward. Every other release only goes to the character.
                    interACtiveHelpCnt++;
                    setState(PLAY);
                }
            }
            character.callPointerReleased(x, y);
        } else if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() != 17) {
            // Step 1 of the tutorial. The first release after the character has been selected
            // resets the character to a fixed spot (a third of the screen across, half the screen
            // down) and then shows the marker that the next drag must reach.
            if (interACtiveHelpCnt == 1 && character.charSelected) {
                interACtiveHelpCnt++;
                character.callPointerReleased(x, y);
                character.setCurrent_x(Constants.SCREEN_WIDTH / 3);
                character.setCurrent_y(Constants.SCREEN_HEIGHT >> 1);
                // Places the hint marker LINE_WIDTH away from the character along 315 degrees. The
                // >>14 assumes ProjectileMotion.cos and sin return values scaled by 2^14, so a
                // wider scale would move the marker off its path. Math.abs(315) is just 315.
                interActiveHelp_X = character.getCurrent_x() + (Constants.LINE_WIDTH * ProjectileMotion.cos(Math.abs(315)) >> 14);
                // Same scaling as the x offset, so the marker sits on the 315-degree line through
                // the character's new centre.
                interACtiveHelp_Y = character.getCurrent_y() + (Constants.LINE_WIDTH * ProjectileMotion.sin(Math.abs(315)) >> 14);
                setState(INTERACTIVE_HELP);
            } else
                character.callPointerReleased(x, y);
        } else
        character.callPointerReleased(x, y);
    }

    public void pointerDragged(int x, int y) {
        character.callPointerDragged(x, y);
    }

    @Override
    public void pointerPressed(int x, int y) {
        // Outside challenges, only PLAY, UNLOCKEDSTONE and OBJECTIVE respond. Both overlay states
        // also clear SHOW_UNLOCKED_STONE before play resumes.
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
        // Challenge 1 is the guided tutorial. Here taps are gated by interACtiveHelpCnt instead of
        // going straight to the character.
        if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 1){
        if (getState() == INTERACTIVE_HELP) {
            if (interACtiveHelpCnt == 0) {
                if (Util.isInRect(character.getCurrent_x() - (character.currentAnim.getCurrentFrameWidth() >> 1), character.getCurrent_y() - (character.currentAnim.getCurrentFrameHeight() >> 1),
                        character.currentAnim.getCurrentFrameWidth(), character.currentAnim.getCurrentFrameHeight(), x, y)) {
                    // The character can be picked only before any vertex has been laid, so a
                    // half-drawn path cannot be restarted by tapping the character.
                    if(Character.vertices.size() == 0)
                    character.charSelected = true;
                }
            } else if (interACtiveHelpCnt == 7) {
                fishCaptureCnt = 0;
                Character.vertices.removeAllElements();
                Character.isPolygoneclosed = false;
                setState(PLAY);
            } else if (Util.isInRect(interActiveHelp_X - (FishCanvas.characterTantra.getFrameWidth(55) >> 1), interACtiveHelp_Y - (FishCanvas.characterTantra.getFrameHeight(55) >> 1),
                    FishCanvas.characterTantra.getFrameWidth(55), FishCanvas.characterTantra.getFrameHeight(55), x, y) && character.getCharState()!=1) {
                interACtiveHelpCnt++;
                character.callpointerPressed(x, y);
            }
        } else if (getState() == HELP) {
            // For every help string, the first tap finishes the slow text fill and the second tap
            // acts on it. The same pattern is used in each branch below.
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
                    // Shortens the newest vertex's timer to five ticks before VERTICES_TIME, so
                    // the step it explains happens soon after the text closes.
                    Vertices vertices = (Vertices) Character.vertices.lastElement();
                    vertices.setVerticecount(Constants.VERTICES_TIME - 5);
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
            // After the tutorial, a tap on the character selects it only at step 1. From step 3
            // on, taps go to the character as usual.
            if (Util.isInRect(character.getCurrent_x() - (character.currentAnim.getCurrentFrameWidth() >> 1), character.getCurrent_y() - (character.currentAnim.getCurrentFrameHeight() >> 1),
                    character.currentAnim.getCurrentFrameWidth(), character.currentAnim.getCurrentFrameHeight(), x, y) && interACtiveHelpCnt == 1) {
                character.charSelected = true;
            } else if (interACtiveHelpCnt > 2) {
                character.callpointerPressed(x, y);
            }
        } else if (getState() == OBJECTIVE) {
            // An enemy introduced by the challenge gets its help card before play resumes.
            // Otherwise the objective goes straight to play.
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
                 if (getState() == PLAY) {
            character.callpointerPressed(x, y);
        } else if (getState() == HELP) {
            if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                stringIndex++;
                // Once the last intro string has been shown, the objective panel is loaded from
                // TYPE and COUNT. stringIndex goes back to 0 so the same text array can be played
                // again.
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
            // For challenge 17, any tap on the hint closes it, but only the first time.
            if (interACtiveHelpCnt == 0) {
                interACtiveHelpCnt++;
                setState(PLAY);
            }
        } else  if (getState() == INGAME_HELP) {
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
            
         }else if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 6){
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
            // For challenge 6, the hint takes two separate closes, moving the count from 1 to 3.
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
            // For challenge 2, every tap on the hint adds one to the count with no upper limit.
            interACtiveHelpCnt++;
                setState(PLAY);
        }

        }else if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 25){
             // Challenge 25 has only a closing text sequence. When it runs out, the result screen
             // opens straight away, without an objective.
             if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                stringIndex++;
                if (stringIndex >= text.length) {
                    // Only when the last unlocked challenge is cleared is the bonus of 50 added
                    // and saved. If saving fails, the stack trace is printed and the screen is
                    // still shown, so the in-memory total can be ahead of the stored one.
                    if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == GallaryScreen.MAX_UNLOCAKED_CHALLANGES - 1) {
                        try {
                            Constants.TOTAL_REWARD += 50;
                            Util.updateRecord("totalReward",Integer.toString(Constants.TOTAL_REWARD).getBytes());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The win container is loaded before its controls are looked up, because
                        // the lookups by id below read from getWinContainer.
                        FishCanvas.getInstance(GameActivity.getInstance_2()).loadWinContainer();
                        FishCanvas.getInstance(GameActivity.getInstance_2()).challengeWin.addbubbles();
   
                        TextControl level = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 2);
                        // Shows the level as "n - 26", where n is the 1-based challenge index. For
                        // example, index 25 gives "26 - 26".
                        level.setText(( FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex()+ 1)+" - " + 26);

                        TextControl levelWon = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
                        levelWon.setText("Level Unlocked Bonus");
                        
                        TextControl reward = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
                        reward.setVisible(true);

                        TextControl rewardNumber = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
                        rewardNumber.setText("" + COUNT);
                        CustomControl nextButton = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
                        nextButton.reset();
                        nextButton.setVisible(true);

                        CustomControl menuButton = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
                        menuButton.reset();
                        menuButton.setVisible(true);

                        ImageControl reward_helpImage = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
                        reward_helpImage.setVisible(false);
                        // For these objective types, the target panel (id 13) is removed from the
                        // score container (id 1). The layout is then realigned so no gap is left.
                        if (TYPE == -2 || TYPE == 14 || TYPE == 6) {
                            Container targetContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
                            Container  scoreContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                            scoreContainer.removeChildren(targetContainer);
                        }
                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer());
                        // Game state 12 shows the win container set up above. Everything is
                        // configured before the switch so the first frame is complete.
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(12);
                    } else {
                        FishCanvas.getInstance(GameActivity.getInstance_2()).challengeWin.addbubbles();
                        FishCanvas.getInstance(GameActivity.getInstance_2()).loadWinContainer();
                        TextControl level = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 2);
                        level.setText(( FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex()+ 1)+" - " + 26);

                        TextControl levelWon = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
                        levelWon.setText("Level Cleared");
                        
                        TextControl reward = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
                        reward.setVisible(false);

                        TextControl rewardNumber = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
                        rewardNumber.setText("" + COUNT);
                        CustomControl nextButton = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
                        nextButton.reset();
                        nextButton.setVisible(false);

                        CustomControl menuButton = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
                        menuButton.reset();
                        menuButton.setVisible(false);

                        ImageControl reward_helpImage = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
                        reward_helpImage.setVisible(false);
                        if (TYPE == -2 || TYPE == 14 || TYPE == 6) {
                            Container targetContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
                            Container  scoreContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                            scoreContainer.removeChildren(targetContainer);
                        }
                        
                        // In the cleared case (no bonus), the target text (id 3) is also removed
                        // from the top container before realigning.
                        Control targetText = com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 3);
                        Container  topContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                        topContainer.removeChildren(targetText);

                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer());
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(12);
                    }

                } else if (FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().isDone()) {
                    help.setText(text[stringIndex]);
                    setState(HELP);
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }
        }
          else{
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
                // When the in-game tips run out, the index goes back to 0 for the next time the
                // overlay opens, and play resumes.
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
                // Here the help image (id 9) is shown in both the bonus and the cleared cases.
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

                        TextControl rewardNumber = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
                        rewardNumber.setText("" + COUNT);

                        CustomControl nextButton = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
                        nextButton.reset();
                        nextButton.setVisible(true);

                        CustomControl menuButton = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
                        menuButton.reset();
                        menuButton.setVisible(true);

                        ImageControl reward_helpImage = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
                        reward_helpImage.setVisible(true);
                        
                        if (TYPE == -2 || TYPE == 14 || TYPE == 6) {
                            Container targetContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
                            Container  scoreContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                            scoreContainer.removeChildren(targetContainer);
                        }
                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer());
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(12);
                    } else {
                        FishCanvas.getInstance(GameActivity.getInstance_2()).loadWinContainer();
                        FishCanvas.getInstance(GameActivity.getInstance_2()).challengeWin.addbubbles();
                        TextControl level = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 2);
                        level.setText(( FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex()+ 1)+" - " + 26);
                        TextControl levelWon = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 11);
                        levelWon.setText("Level Cleared");

                        TextControl reward = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 5);
                        reward.setVisible(false);

                        TextControl rewardNumber = (TextControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 15);
                        rewardNumber.setText("" + COUNT);

                        CustomControl nextButton = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 6);
                        nextButton.reset();
                        nextButton.setVisible(false);

                        CustomControl menuButton = (CustomControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 10);
                        menuButton.reset();
                        menuButton.setVisible(false);



                        ImageControl reward_helpImage = (ImageControl) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 9);
                        reward_helpImage.setVisible(true);
                        if (TYPE == -2 || TYPE == 14 || TYPE == 6) {
                            Container targetContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 13);
                            Container  scoreContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                            scoreContainer.removeChildren(targetContainer);
                        }
                        
                        Control targetText = com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(), 3);
                        Container  topContainer = (Container) com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer(),  1);
                        topContainer.removeChildren(targetText);
                        com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getWinContainer());
                        FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(12);
                    }
                } else {
                    // Shows the next end string. The bound check keeps a shrinking end array from
                    // being read past its length.
                    if (endhelpCnt < challenge.getEndHelpString().length) {
                        help.setText(challenge.getEndString(endhelpCnt));
                        help.setWhoesTurn(challenge.endWhoesTurn(endhelpCnt));
                    }
                }
            } else {
                FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().quickFinish();
            }

        }else{
            setState(PLAY);
        }
          }
     
    
    }
    }

    // Generates a stone once five fish of one colour are collected and no stone is on screen.
    private void generateAnyStone() {
        // The else-if chain checks one colour per call, in the order blue, green, red, shadow,
        // white. A colour that has reached five waits while an earlier colour in the chain also
        // qualifies.
        if (getBluefishcnt() >= 5 && TYPE != 8) {
            // The counter is reset only when a stone is actually made. While a stone is on screen,
            // the count stays at five or more and the stone is produced on a later call.
            if (stone == null) {
                setBluefishcnt(0);
                generateStone(3);
            }
        } else if (getGreenFishcnt() >= 5 && TYPE != 10) {
            if (stone == null) {
                setGreenFishcnt(0);
                generateStone(4);
            }
        } else if (getRedFishcnt() >= 5 && TYPE != 9) {
            if (stone == null) {
                setRedFishcnt(0);
                generateStone(0);
            }
        } else if (getShaddowFishnt() >= 5 && TYPE != 12) {
            if (stone == null) {
                setShaddowFishnt(0);
                generateStone(1);
            }
        } else if (getWhitefishcnt() >= 5 && TYPE != 11) {
            if (stone == null) {
                setWhitefishcnt(0);
                generateStone(2);
                // In challenge 6, the first white stone also starts the interactive hint. The
                // count goes 0 to 1, which the INTERACTIVE_HELP taps for challenge 6 then carry on
                // to 3.
                if (FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 6 && interACtiveHelpCnt == 0) {
                    interACtiveHelpCnt++;
                    setState(INTERACTIVE_HELP);
                }
            }
        }
    }

}
