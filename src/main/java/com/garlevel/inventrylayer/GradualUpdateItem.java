/*
 * Shop entry bought in repeated steps up to maxUpdate, with the step count saved as a string in
 * GlobalStorage under getUniqueKey(). prepareUI restores the saved count into the GradualUpdate
 * control, and each tap through actionOccured charges prize, advances one step and saves it again.
 * Reaching maxUpdate calls setDisabled(false) on the toggle control.
 */
package com.garlevel.inventrylayer;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.util.GlobalStorage;

public class GradualUpdateItem extends InventryItem {
	private int toggleControlId;
	private int prize;
	private int currentUpdate;
	private int maxUpdate;
	private int gradualControlId;

	public GradualUpdateItem(int id, int toggleControlId, int gradualControlId, int prize, int maxUpdate, int currentUpdate) {
		super(id);
		this.toggleControlId = toggleControlId;
		this.prize = prize;
		this.maxUpdate = maxUpdate;
		this.currentUpdate = currentUpdate;
		this.gradualControlId = gradualControlId;
	}

	public int getToggleControlId() {
		return toggleControlId;
	}

	public int getPrize() {
		return prize;
	}

	public int getCurrentUpdate() {
		return currentUpdate;
	}

	public int getMaxUpdate() {
		return maxUpdate;
	}

	@Override
	public int[] getEventControlsList() {
		int[] ids = new int[1];
		ids[0] = toggleControlId;
		return ids;
	}

	@Override
	public void actionOccured(int id) {
		// Reads the saved count rather than the currentUpdate field; once the count is at or past
		// maxUpdate, a tap does nothing.
		int update = getStoredCurrentUpdate();

		if (update < maxUpdate) {
			if (getLayer().getCurrentUserMoney() > prize) {
				getLayer().moneySpent(prize);
				// The id passed on is the control id from the layer's event dispatch, not the item
				// id.
				getLayer().itemPurchaseSuccess(id);
				if (isPurchaseSuccessNotification()) {
					getLayer().itemPurchaseSuccessCallBack();
				}
				GradualUpdate tc = (GradualUpdate) Util.findControl(getContainer(), gradualControlId);
				// Pre-increment gives the control and storage the new count, e.g. saved 4 with
				// maxUpdate 5 becomes 5 and enables the toggle below.
				tc.setCurrentUpgrade(++update);
				GlobalStorage.getInstance().addValue(getUniqueKey(), "" + update);
				if (update == maxUpdate) {
					((ToggleIconControl) Util.findControl(getContainer(), toggleControlId)).setDisabled(false);
				}
			} else {
				getLayer().notEnoughMoneyCallBack();
			}
		}
	}

	@Override
	public String getUniqueKey() {

		return "GradualUpdateItem:" + getId();
	}

	public int getStoredCurrentUpdate() {
		String value = (String) GlobalStorage.getInstance().getValue(getUniqueKey());
		// A missing key counts as zero steps; a stored value that is not an integer makes parseInt
		// throw NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value.trim());
	}

	@Override
	public void prepareUI() {
		int update = getStoredCurrentUpdate();

		// Keeps the larger of the saved and constructor values and writes it back, e.g. saved 2
		// and currentUpdate 3 saves 3, so a lower constructor value never lowers saved progress.
		if (currentUpdate > update) {
			update = currentUpdate;
		}
		GlobalStorage.getInstance().addValue(getUniqueKey(), "" + update);

		if (update == maxUpdate) {
			((ToggleIconControl) Util.findControl(getContainer(), toggleControlId)).setDisabled(false);
		}
		GradualUpdate tc = (GradualUpdate) Util.findControl(getContainer(), gradualControlId);
		tc.setCurrentUpgrade(update);
	}

}
