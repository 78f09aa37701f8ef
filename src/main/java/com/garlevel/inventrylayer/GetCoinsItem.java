/*
 * Shop entry whose single control starts a real-money purchase or opens an offer wall through
 * GameActivity; it persists nothing and its prepareUI does no setup.
 */
package com.garlevel.inventrylayer;

import com.garlevel.util.GameActivity;

public class GetCoinsItem extends InventryItem {

	private int controlId;
	private int itemIndex;

	private boolean isBuyCointItem = false;
	private boolean isTapJoyItem = false;

	public GetCoinsItem(int id, int controlId, int itemIndex) {
		super(id);
		this.controlId = controlId;
		this.itemIndex = itemIndex;
	}

	@Override
	public int[] getEventControlsList() {
		int[] ids = new int[1];
		ids[0] = controlId;

		return ids;

	}

	@Override
	public void prepareUI() {
	}

	public boolean isBuyCointItem() {
		return isBuyCointItem;
	}

	public boolean isTapJoyItem() {
		return isTapJoyItem;
	}

	public void setBuyCointItem(boolean isBuyCointItem) {
		this.isBuyCointItem = isBuyCointItem;
	}

	public void setTapJoyItem(boolean isTapJoyItem) {
		this.isTapJoyItem = isTapJoyItem;
	}

	@Override
	public void actionOccured(int id) {
		// An index other than -1 purchases even when the buy flag is false, so the offer wall
		// opens only when the index is -1, the buy flag is false and the tap-joy flag is true;
		// otherwise a tap does nothing.
		if (isBuyCointItem || itemIndex != -1) {
			GameActivity.getInstance_2().doPurchase(itemIndex);
		} else if (isTapJoyItem) {
			GameActivity.getInstance_2();
			GameActivity.showOfferWall();
		}
	}

	@Override
	public String getUniqueKey() {
		return "BuyCoinsItem" + getId();
	}
}
