package com.garlevel.mermaidtreasure;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.ads.Analytics;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

import java.util.Vector;

public class FishEngine extends CustomCanvas implements CustomEventListener {
	
	
	boolean isbugfishPresent = false;
	
	public int score,quickPlayScore;
	public static int TYPE = -1;
	public static int COUNT =10 ;
	int numberOfShiningGems;
	int totalCoins;
	public Challenge challenge;
	public static Vector crabVector;
	public Help help;
	public static int END_HELP = 5;
	int stringIndex;
	int endhelpCnt;
	
	ShiningGem shiningGem;
	Wizard wiaWizard;
	BugFall bugfall;
	
	
	public int getScore()
	{
		return score;
	}
	public void setScore(int score)
	{
		// Adds to the running total rather than replacing it, so passing 50 to a score of 120
		// leaves 170.
		this.score +=score;
	}
	
	/**
	 * Checks the win and loss rules for the current TYPE. Returns true only on a win. A loss sets
	 * the game over screen and state 6 as a side effect and returns false. A TYPE with no matching
	 * case, such as 7, decides nothing.
	 */
	private boolean checkWincondition()
	{
		boolean won = false;
		// Nothing is decided while a polygon is still closing, so a capture in progress always
		// finishes before win or loss is judged.
		if(!Character.isPolygoneclosed){
		switch(TYPE)
		{
			
			
			
			case -2:
			{
				 int currentScore = getFishCapturedCount();
				 // Loss needs both the target unmet and mana at zero or below. If the target is
				 // met on the same pass, the win branch takes over.
				 if(currentScore<COUNT && getTotalMoney()<=0){
					 // Logs the loss against the selected challenge index before the game over
					 // screen is changed.
					 Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					 ((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 // Realigns after the text is changed, since the message length can change the
					 // layout.
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					 // State 6 is the lose state used by every loss branch here.
					 FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
					
				 }else if(currentScore>= COUNT)
				{
					won = true;
					// stringIndex is reset on every win so later text starts from the first entry.
					stringIndex=0;
				}
				break;
			}
			
			
			
			
			case -1:
			{
				int currentScore = getCoinFishcnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					// Only the state is set in this case. The game over text and over id are left
					// as they are.
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}else if(currentScore>= COUNT)
				{
					won = true;
					stringIndex=0;
				}
				break;
			}
			case 0:
			{
				
				int currentScore = getGlowingfishcnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}else if(currentScore>= COUNT)
				{
					won = true;
					stringIndex=0;
				}
				break;
			}
			case 1:
			{
				// Crab level: emptying crabVector wins at any mana level. The loss check runs only
				// while crabs remain.
				if(crabVector.isEmpty()){
					won = true;
					stringIndex=0;
				}else if(getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}
				break;
			}
			case 2:
			{
				int currentScore = getBugFishCapturedCnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}else if((currentScore>= COUNT)&&(numberOfShiningGems>0)){
					won = true;
					stringIndex=0;
				}else if((numberOfShiningGems==0)&&(currentScore < COUNT)&&(isbugfishPresent==false)&&(shiningGem== null)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" No More Shining Gems Available)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(4);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					 FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
					 // Cleared after the loss so the gem test does not keep the state from
					 // changing on later passes.
					 shiningGem = null;
				}
				break;
			}
			case 3:
			{
				int currentScore = getCoinFishcnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}else if((getBugFishCapturedCnt()>= COUNT)&& crabVector.isEmpty())
				{
					won= true;
					stringIndex=0;
				}
				break;
			}
			case 4 :
			{
				int currentScore = getIronfishcnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}else if(currentScore >= COUNT)
				{
					won= true;
					stringIndex=0;
				}
				break;
			}
			case 5 :
			{
				int currentScore = getGoldFishcnt();
				if(currentScore<COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}else if((numberOfShiningGems==0)&&(currentScore < COUNT)&&(getNumberOfFishesOnSCrfeen(12)==0)&&(bugfall== null)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" No more Bugs Available");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(5);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					 FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
					 // Cleared after the loss, in the same way as shiningGem in case 2.
					 bugfall = null;
				}else if((currentScore >= COUNT)&& (numberOfShiningGems> 0) )
				{
					stringIndex=0;
					// Challenge 21 with an end help pending shows that help and enters END_HELP
					// instead of winning, so won stays false on this pass.
					if(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex() == 21 &&challenge.getEndHelpPresent()){
						help.setWhoesTurn(challenge.endWhoesTurn(endhelpCnt));
						 help.init();
						help.setText(challenge.getEndString(endhelpCnt));
						// endhelpCnt picks both the speaker and the text, so they stay paired.
						setState(END_HELP);
					}else{
						won= true;
					}
				}
				break;
			}
			case 6 :
			{
				int currentScore = getWizardEnenmyCount();
				if(currentScore < COUNT && getTotalMoney()<=0){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}else if(currentScore >= COUNT)
				{
					stringIndex=0;
					// Same as challenge 21: challenge 22 with an end help pending goes to END_HELP
					// first, and won stays false on this pass.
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
			case 8 :
			{
				// Wins only with mana strictly above zero and loses only with it strictly below;
				// at exactly zero neither branch runs and the level goes on.
				if((getBluefishcnt() >= COUNT) && (getTotalMoney()> 0)){
					won = true;
				}else if((getBluefishcnt() < COUNT) && (getTotalMoney()< 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}
				
					break;
				}
			case 9 :
			{
				// Same bounds as case 8: strict on both sides, so zero mana decides nothing.
				if((getRedFishcnt() >= COUNT) && (getTotalMoney()> 0)){
					won = true;
				}else if((getRedFishcnt() < COUNT) && (getTotalMoney()< 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}break;
			}
			case 10 :{
				// Same bounds as case 8: strict on both sides, so zero mana decides nothing.
				if((getGreenFishcnt() >= COUNT) && (getTotalMoney()> 0)){
					won = true;
				}else if((getGreenFishcnt() < COUNT) && (getTotalMoney()< 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}			break;
			}
			case 11 :{
				// Same bounds as case 8: strict on both sides, so zero mana decides nothing.
				if((getWhitefishcnt() >= COUNT) && (getTotalMoney()> 0)){
					won = true;
				}else if((getWhitefishcnt() < COUNT) && (getTotalMoney()< 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}
				break;
			}
			case 12 :
			{
				// Same bounds as case 8: strict on both sides, so zero mana decides nothing.
				if((getShaddowFishnt() >= COUNT) && (getTotalMoney()> 0)){
					won = true;
				}else if((getShaddowFishnt() < COUNT) && (getTotalMoney()< 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}
				break;
			}
			case 13 :{
				// Wins with mana above zero and loses at zero or below, so exactly zero mana with
				// the target unmet ends the game.
				if((getEnemycapturedcount() >= COUNT) && (getTotalMoney()> 0)){
					stringIndex=0;
					won = true;
				}else if((getEnemycapturedcount() < COUNT) && (getTotalMoney()<= 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}
				break;
			}
			
			case 14 :{
				// Wizard level: lost if the wizard still has health and mana is zero or less; won
				// once health reaches zero while mana is zero or more.
				if((wiaWizard.getHealth()> 0) && (getTotalMoney()<= 0)){
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" You ran out of Mana \n (Each Link Creation Costs Mana)");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}else if((wiaWizard.getHealth()<= 0) && (getTotalMoney()>= 0)){
					won = true;
				}
				break;
			}

			case 15 :{
				// Quick play has no target and checks the separate totalCoins field; it ends only
				// when that reaches zero or below.
				if((totalCoins<= 0)){
					((TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 4)).setText(" You ran out of Mana");
					 ((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 3)).setOverId(0);
					 com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer());
					 // Fills in and saves the quick play scores before the state switches to 6, so
					 // the lose screen opens with its values already set.
					 SetParametersOfLoseContainer();
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(6);
				}
				break;
			}
		
			}
		}
		
	return won;
		}
	/**
	 * Saves a new quick play high score only when it is strictly higher, then shows both scores.
	 * It resets quickPlayScore to 0 last, so the shown value is the one just played.
	 */
	public void SetParametersOfLoseContainer(){
		if(quickPlayScore > FishCanvas.getInstance(GameActivity.getInstance_2()).getHighScore()){
			FishCanvas.getInstance(GameActivity.getInstance_2()).setHighScore(quickPlayScore);
			// Stores the score as the bytes of its decimal text, so 1250 is saved as "1250".
			Util.updateRecord("HighSCore", Integer.toString(FishCanvas.getInstance(GameActivity.getInstance_2()).getHighScore()).getBytes());
		}
		
		 TextControl currentScoreTextControl = (TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 21);
		  currentScoreTextControl.setText(quickPlayScore+"");
		  
		  TextControl highScoreTextControl = (TextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getQuickPlayLoseContainer(), 12);
		  highScoreTextControl.setText(FishCanvas.getInstance(GameActivity.getInstance_2()).getHighScore()+"");
		  // Reset after display; reading quickPlayScore after this returns 0.
		  quickPlayScore = 0;
	}
	
}
