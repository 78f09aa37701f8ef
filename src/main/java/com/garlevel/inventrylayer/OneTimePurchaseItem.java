/*
 * Shop entry bought once, as a Facebook like, an ad-free purchase through doPurchase(0), or a coin
 * purchase whose ownership is saved as "true" in GlobalStorage. prepareUI sets isAlreadyPurchased
 * from the mode's source and enables the toggle when owned; actionOccured ignores taps once owned
 * and otherwise runs the mode's action.
 */
package com.garlevel.inventrylayer;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;

public class OneTimePurchaseItem extends InventryItem {

	private int toggleControlId;
	private int prize;

	private boolean isAlreadyPurchased = false;
	private boolean isFaceBookLikeItem = false;
	private boolean isAdFreeItem = false;

	public OneTimePurchaseItem(int id, int toggleControlId, int prize) {
		super(id);
		this.toggleControlId = toggleControlId;
		this.prize = prize;
	}

	public int getToggleControlId() {
		return toggleControlId;
	}

	public int getPrize() {
		return prize;
	}

	public void setFaceBookLikeItem(boolean isFaceBookLikeItem) {
		this.isFaceBookLikeItem = isFaceBookLikeItem;
	}

	public void setAdFreeItem(boolean isAdFreeItem) {
		this.isAdFreeItem = isAdFreeItem;
	}

	public boolean isAlreadyPurchased() {
		return isAlreadyPurchased;
	}

	public void setAlreadyPurchased(boolean isAlreadyPurchased) {
		this.isAlreadyPurchased = isAlreadyPurchased;
	}

	@Override
	public int[] getEventControlsList() {
		int[] ids = new int[1];
		ids[0] = toggleControlId;
		return ids;
	}

	@Override
	public void actionOccured(int id) {

		String text=(String)GlobalStorage.getInstance().getValue(getUniqueKey());
		
		// && binds tighter than ||, so either a stored "true" or the in-memory flag ends the tap.
		if (text!=null && text.equals("true") || isAlreadyPurchased) {
			return;
		}
		// Neither the like nor the ad-free mode writes storage or spends coins here; prepareUI
		// later reads their ownership from GameActivity.
		if (isFaceBookLikeItem) {
			GameActivity.getInstance_2().doFaceBookLike();
			ToggleIconControl tc = ((ToggleIconControl) Util.findControl(getContainer(), toggleControlId));
			tc.setDisabled(false);
		} else if (isAdFreeItem) {
			GameActivity.getInstance_2().doPurchase(0);
		} else {
			// Only the coin mode charges money, and it marks ownership before calling moneySpent.
			if (getLayer().getCurrentUserMoney() > prize) {
				// Saved as well, since prepareUI reads the flag back from GlobalStorage.
				isAlreadyPurchased = true;
				GlobalStorage.getInstance().addValue(getUniqueKey(), "true");
				getLayer().moneySpent(prize);
				((ToggleIconControl) Util.findControl(getContainer(), toggleControlId)).setDisabled(false);
				getLayer().itemPurchaseSuccess(id);
				if (isPurchaseSuccessNotification()) {
					getLayer().itemPurchaseSuccessCallBack();
				}
			} else {
				getLayer().notEnoughMoneyCallBack();
			}
		}

	}

	@Override
	public String getUniqueKey() {
		return "OneTimePurchaseItem:" + getId();
	}

	@Override
	public void prepareUI() {
		// Only the coin mode reads storage; the other two modes take ownership from GameActivity.
		if (isAdFreeItem) {
			isAlreadyPurchased = GameActivity.premiumVesion;
		} else if (isFaceBookLikeItem) {
			isAlreadyPurchased = GameActivity.getInstance_2().isFBLiked();
		} else {
			String text=(String)GlobalStorage.getInstance().getValue(getUniqueKey());
			isAlreadyPurchased=text!=null && text.equals("true");
		}

		// When the item is not owned, the toggle is left as it is.
		if (isAlreadyPurchased) {
			ToggleIconControl tc = ((ToggleIconControl) Util.findControl(getContainer(), toggleControlId));
			tc.setDisabled(false);
		}
	}
}
