/*
 * Base for shop entries: the layer attaches itself through registerLayer, routes taps on the ids
 * from getEventControlsList to actionOccured, and subclasses keep their state under
 * getUniqueKey().
 */
package com.garlevel.inventrylayer;

import com.garlevel.miniframework.Container;

public abstract class InventryItem {
	
	private int id;
	
	public InventryItem(int id){
		this.id=id;
	}
	
	private InventryLayer layer;
	
	/**
	 * Every item gets the layer's shop container; layer stays null until registerLayer runs, so an
	 * earlier call throws NullPointerException.
	 */
	public Container getContainer(){
		return layer.getShopContainer();
	}

	
	public int getId() {
		return id;
	}
	
	public void registerLayer(InventryLayer layer){
		this.layer=layer;
	}

	public abstract void actionOccured(int id);
	
	public abstract int[] getEventControlsList();
	
	public abstract void prepareUI();
	
	public abstract String getUniqueKey();
	
	public InventryLayer getLayer(){
		return layer;
	}
	
	private boolean purchaseSuccessNotification=false;
	
	public void setPurchaseSuccessNotification(boolean purchaseSuccessNotification) {
		this.purchaseSuccessNotification = purchaseSuccessNotification;
	}
	
	public boolean isPurchaseSuccessNotification() {
		return purchaseSuccessNotification;
	}

}
