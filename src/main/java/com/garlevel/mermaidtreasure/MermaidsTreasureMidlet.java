/*
 * Game activity that keeps a static pointer to itself, maps the back button onto FishCanvas
 * game-state changes, declares the billing catalog, and refreshes the shop after purchases or
 * received currency. Back never triggers the default activity behaviour, because the superclass
 * method is not called; states not handled below ignore it.
 */
package com.garlevel.mermaidtreasure;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.miniframework.Util;
import com.garlevel.util.GameActivity;

import java.io.ByteArrayOutputStream;

/**
 * Main activity of the game.
 */
public class MermaidsTreasureMidlet extends GameActivity {

	/**
	 * Set in both the constructor and startApp, so getInstance_2 and getMidletInstance return the
	 * newest activity.
	 */
	public static MermaidsTreasureMidlet instance;
	
	public MermaidsTreasureMidlet() {
		instance = this;
	}
	
	
	public static GameActivity getInstance_2(){
		return getMidletInstance();		
	}
	
	public void startApp() {
		instance = this;
	}

	public static MermaidsTreasureMidlet getMidletInstance(){
		return instance;
	}
	
	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	@Override
	public void onBackPressed() {
		// From challenges, back goes to the menu loader and clears the challenge flag. From
		// gameplay it opens the in-game menu only while the engine is in PLAY.
		if (FishCanvas.getInstance(this) != null) {
			if (FishCanvas.getInstance(this).getGamestate() == Constants.STATE_CHALLENGES) {
				FishCanvas.getInstance(this).setGamestate(Constants.STATE_LOAD_MENU);
				FishCanvas.ISPLAYING_CHALLENGE = false;

			} else if (FishCanvas.getInstance(this).getGamestate() == Constants.STATE_GAMEPLAY) {
				if (FishCanvas.getInstance(this).engine.getState() == FishEngine.PLAY) {
					Util.prepareDisplay(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_INGAME_MENU);
				}
			} else if (FishCanvas.getInstance(this).getGamestate() == Constants.STATE_INGAME_MENU) {
				FishCanvas.getInstance(this).setGamestate(Constants.STATE_GAMEPLAY);
			} else if (FishCanvas.getInstance(this).getGamestate() == Constants.STATE_SHOP) {

				// The shop returns to where it was opened from: the in-game menu, the menu loader,
				// or otherwise the game-over screen, realigning that screen's container first.
				if (FishCanvas.getInstance(GameActivity.getInstance_2()).getPreviousState() == Constants.STATE_INGAME_MENU) {
					Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getInGameContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_INGAME_MENU);
				} else if (FishCanvas.getInstance(GameActivity.getInstance_2()).getPreviousState() == Constants.STATE_MENU) {
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_LOAD_MENU);
				} else {
					Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}
			}

			else if (FishCanvas.getInstance(this).getGamestate() == Constants.STATE_MENU) {
				// Saves the selected challenge index as decimal-string bytes under levelSelected
				// before the exit prompt.
				com.garlevel.util.Util.updateRecord("levelSelected",
						Integer.toString(FishCanvas.getInstance(this).challengesMenu.getSelectedIndex()).getBytes());
				FishCanvas.getInstance(this).rateUsAndExit();
			}
		}
	}

	@Override
	public AppOnBillingActivity.CatalogEntry[] initCatalog() {
		// The catalog has one managed entry and one unmanaged entry.
		AppOnBillingActivity.CatalogEntry[] catalog = { 
				new AppOnBillingActivity.CatalogEntry("com.garlevel.mermaidstreasue.adfree", "Go Ad Free", AppOnBillingActivity.Managed.MANAGED), 
				new AppOnBillingActivity.CatalogEntry("com.garlevel.mermaidstreasue.buycoins","Get 1000 Coins", AppOnBillingActivity.Managed.UNMANAGED) };

		return catalog;
	}
	
	@Override
	public void itemPurchaseSuccess(String ProductID){		
		FishCanvas.getInstance(this).getShop().prepareUI();
	}

	@Override
	public void itemPurchasedSearchComplete(){
		// The refresh happens only once the shop exists.
		if(FishCanvas.getInstance(this).getShop() != null){
			FishCanvas.getInstance(this).getShop().prepareUI();
		}
	}
	

	@Override
	public void itemPurchaseFailed(){
	}

	@Override
	public void currencyReceived(int currency){
		Constants.TOTAL_REWARD += currency;
		

		new ByteArrayOutputStream();
		try {

			// If saving fails, the error is printed and the in-memory total keeps the increase.
			com.garlevel.util.Util.updateRecord("totalReward", Integer.toString(Constants.TOTAL_REWARD).getBytes());

		} catch (Exception e) {			
			e.printStackTrace();
		}
		FishCanvas.getInstance(this).getShop().prepareCustomUI();		
	}

}
