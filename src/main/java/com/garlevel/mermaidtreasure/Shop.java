/*
 * Binds the shared inventory layer to this game's saved globals: the balance is
 * Constants.TOTAL_REWARD, and each purchase id raises a stored counter. moneySpent takes the
 * amount off that balance, writes it back under "totalReward" and refreshes the balance label
 * through prepareCustomUI. Each save writes the number as decimal text. If a save throws, the
 * stack trace is printed and the in-memory value keeps its change. The back button returns to the
 * screen recorded as the previous state.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.menu.GallaryScreen;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;

import java.io.ByteArrayOutputStream;

public class Shop extends InventryLayer {

	public Shop(Container shopContainer,
			Container purchaseSuccessContainer, Container notEnoughMoneyContainer) {
		super(shopContainer,purchaseSuccessContainer,notEnoughMoneyContainer);
 		
	}

 	@Override
	public void doCutomAction(int itemId, int controlId) {
		 
	}

	@Override
	public int getCurrentUserMoney() {
		// The balance is read straight from the global, so it shows a deduction from moneySpent at
		// once.
		return  Constants.TOTAL_REWARD;
	}

	@Override
	public void prepareCustomUI() {
		// Control 111 in the shop container shows the balance; it is rewritten here and after each
		// spend.
		TextControl tc= (TextControl)Util.findControl(getShopContainer(), 111);
		tc.setText(""+ getCurrentUserMoney());
	}

	@Override
	public void itemPurchaseSuccess(int id) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		// Ids other than 151, 122, 132 and 142 have no effect.
		switch (id) {
		case 151: // unlock more challenges
			try {
				// Purchase 151 adds 26 challenges, saves them, then re-reads the saved record. The
				// in-memory count therefore ends up matching what was stored.
				GallaryScreen.MAX_UNLOCAKED_CHALLANGES=GallaryScreen.MAX_UNLOCAKED_CHALLANGES+26;
				com.garlevel.util.Util.updateRecord("unlocked", Integer.toString(GallaryScreen.MAX_UNLOCAKED_CHALLANGES).getBytes());
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
				// The re-read runs even when the save threw; if no record is found, the
				// incremented value stays in memory.
				byte[] challengesB = com.garlevel.util.Util.getRmsData("unlocked");
				if(challengesB != null) {
					GallaryScreen.MAX_UNLOCAKED_CHALLANGES = Integer.parseInt(new String(challengesB));
				}

			break;

		case 122: // one coin fish
			try {
				// Each coin-fish purchase adds one to the stored count, saved under manaFishCnt.
				Constants.STORED_COIN_FISG_1_COUNT += 1;
				com.garlevel.util.Util.updateRecord("manaFishCnt", Integer.toString(Constants.STORED_COIN_FISG_1_COUNT).getBytes());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			
		case 132: // extra stone time
			try {
				// Each purchase adds 50 to the stored stone time, saved under stoneTime.
				Constants.STORED_STONE_TIME += 50;
				com.garlevel.util.Util.updateRecord("stoneTime", Integer.toString(Constants.STORED_STONE_TIME).getBytes());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			
		case 142: // extra vertices time
			try {
				// Both branches add 15 and save the same record, so the unlock count does not
				// change the result.
				if(GallaryScreen.MAX_UNLOCAKED_CHALLANGES<13){
					Constants.STORED_VERTICES_TIME += 15;
					com.garlevel.util.Util.updateRecord("verticeTime", Integer.toString(Constants.STORED_VERTICES_TIME).getBytes());
				}else{
					Constants.STORED_VERTICES_TIME += 15;
					com.garlevel.util.Util.updateRecord("verticeTime", Integer.toString(Constants.STORED_VERTICES_TIME).getBytes());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			
		}
		
		
	}

	@Override
	public void moneySpent(int money) {
		// The amount is subtracted as given, then saved and shown on the balance label.
		Constants.TOTAL_REWARD -= money;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			com.garlevel.util.Util.updateRecord("totalReward", Integer.toString(Constants.TOTAL_REWARD).getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		prepareCustomUI();
	}

	@Override
	public void customBackgroundPaint(Canvas g, Paint paintObject) {
		// The background image is loaded on the first paint and reused afterwards.
		if(Constants.CHALLENGE_BG.isNull()) {
			Constants.CHALLENGE_BG.loadImage();
		}
		GraphicsUtil.drawBitmap(g, Constants.CHALLENGE_BG.getImage(), 0L, 0, 0);
	}

	@Override
	public void otherControlAction(Event event) {
		// back button
		if (event.getSource() != null && event.getEventId() == 0 && event.getSource().getId() == 208) {
			// The back button (id 208, event 0) returns to the previous state. It goes to the
			// in-game menu after realigning its container, to the load-menu state when coming from
			// the main menu, and otherwise to the game-over screen.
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
	}

}
