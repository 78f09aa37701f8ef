/*
 * Shows a shop, a purchase-success panel or a not-enough-money panel, picked by a static state;
 * paint and the pointer methods forward to the container that state selects. Items added here get
 * this layer as their container's event manager, event() routes taps back to the owning item, and
 * items charge money through the abstract hooks and switch panels through the two callbacks.
 * prepareUI must run before display.
 */
package com.garlevel.inventrylayer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.Util;

import java.util.Vector;

public abstract class InventryLayer implements EventManager {

	public Vector<InventryItem> inventryItems = new Vector<InventryItem>();
	private Container shopContainer;
	private Container purchaseSuccessContainer;
	private Container notEnoughMoneyContainer;

	public InventryLayer(Container shopContainer, Container purchaseSuccessContainer, Container notEnoughMoneyContainer) {
		this.shopContainer = shopContainer;
		this.purchaseSuccessContainer = purchaseSuccessContainer;
		this.notEnoughMoneyContainer = notEnoughMoneyContainer;
	}

	public InventryItem getItem(int index) {
		return inventryItems.elementAt(index);
	}

	public Container getShopContainer() {
		return shopContainer;
	}

	public void paint(Canvas g,Paint paintObject) {
		// The background is drawn first, then the panel on top; a state outside the three
		// constants paints only the background.
		customBackgroundPaint(g,paintObject);

		switch (getState()) {
		case STATE_ON_SHOP:
			shopContainer.paintUI(g,paintObject);
			break;
		case STATE_ON_NOT_ENOUGH_MONEY:
			notEnoughMoneyContainer.paintUI(g,paintObject);
			break;
		case STATE_PURCHASE_SUCCESS:
			purchaseSuccessContainer.paintUI(g,paintObject);
			break;
		}

	}

	public abstract void customBackgroundPaint(Canvas g,Paint paintObject);

	public void pointerPressed(int x, int y) {
		switch (getState()) {
		case STATE_ON_SHOP:
			shopContainer.pointerPressed(x, y);
			break;
		case STATE_ON_NOT_ENOUGH_MONEY:
			notEnoughMoneyContainer.pointerPressed(x, y);
			break;
		case STATE_PURCHASE_SUCCESS:
			purchaseSuccessContainer.pointerPressed(x, y);
			break;
		}
	}

	public void pointerDragged(int x, int y) {
		switch (getState()) {
		case STATE_ON_SHOP:
			shopContainer.pointerDragged(x, y);
			break;
		case STATE_ON_NOT_ENOUGH_MONEY:
			notEnoughMoneyContainer.pointerDragged(x, y);
			break;
		case STATE_PURCHASE_SUCCESS:
			purchaseSuccessContainer.pointerDragged(x, y);
			break;
		}
	}

	public void pointerReleased(int x, int y) {
		switch (getState()) {

		case STATE_ON_SHOP:
			shopContainer.pointerReleased(x, y);
			break;
		case STATE_ON_NOT_ENOUGH_MONEY:
			notEnoughMoneyContainer.pointerReleased(x, y);
			break;
		case STATE_PURCHASE_SUCCESS:
			purchaseSuccessContainer.pointerReleased(x, y);
			break;
		}
	}

	public static final int STATE_ON_SHOP = 0;
	public static final int STATE_ON_NOT_ENOUGH_MONEY = 1;
	public static final int STATE_PURCHASE_SUCCESS = 2;

	/**
	 * Static, so one value is shared by every InventryLayer, and public, so code can change it
	 * without going through setState.
	 */
	public static int state;

	public static int getState() {
		return state;
	}

	public static void setState(int state) {
		InventryLayer.state = state;
	}

	public Vector getInventryItems() {
		return inventryItems;
	}

	public void addInventryItem(InventryItem inventryItem) {
		inventryItems.add(inventryItem);
		// Must come before getContainer, which reads the layer set here; all items share the shop
		// container, so each call sets the same event manager again.
		inventryItem.registerLayer(this);
		inventryItem.getContainer().setEventManager(this);
	}

	public abstract void itemPurchaseSuccess(int id);

	public abstract int getCurrentUserMoney();

	public abstract void moneySpent(int prize);

	public abstract void prepareCustomUI();

	public void prepareUI() {
			// Resets to the shop panel, then lets the subclass and each item set up controls
			// before prepareDisplay; the two side panels may be null, the shop container may not.
			state = STATE_ON_SHOP;
			prepareCustomUI();
			for (int i = 0; i < inventryItems.size(); i++) {
				InventryItem inventryItem = inventryItems.elementAt(i);
				inventryItem.prepareUI();
			}
			Util.prepareDisplay(shopContainer);
			
			if(notEnoughMoneyContainer != null)
				Util.prepareDisplay(notEnoughMoneyContainer);
			
			if(purchaseSuccessContainer != null)
				Util.prepareDisplay(purchaseSuccessContainer);
	}

	@Override
	public void event(Event event) {
		// Only event id 4 with a source is routed to items; other events reach only
		// otherControlAction.
		if (event.getSource() != null && event.getEventId() == 4) {
			Container root = Util.getRootControl(event.getSource());
			for (int i = 0; i < inventryItems.size(); i++) {
				InventryItem inventryItem = inventryItems.elementAt(i);
				// Every item's container is the shop container, so this matches any tap from the
				// shop and the control id picks the item; break stops at the first matching id,
				// but later items are still checked.
				if (inventryItem.getContainer().equals(root)) {
					int ids[] = inventryItem.getEventControlsList();
					for (int j = 0; j < ids.length; j++) {
						if (ids[j] == event.getSource().getId()) {
							inventryItem.actionOccured(ids[j]);
							doCutomAction(inventryItem.getId(), ids[j]);
							break;
						}
					}
				}
			}
		}

		// Runs for every event, including those an item already handled.
		otherControlAction(event);
	}

	public abstract void otherControlAction(Event event);

	public abstract void doCutomAction(int itemId, int controlId);

	public void itemPurchaseSuccessCallBack() {
		setState(STATE_PURCHASE_SUCCESS);

	}

	public void notEnoughMoneyCallBack() {
		setState(STATE_ON_NOT_ENOUGH_MONEY);
	}

}
