package com.garlevel.billing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the in-app billing library's base activity; the store's billing service cannot be
 * had here. It answers unpaid: a purchase request ends in itemPurchaseFailed() and the lookup of
 * owned items finds none and ends in itemPurchasedSearchComplete(). Only purchaseSucceeded plays
 * the store's answer to a paid purchase, and nothing in the program calls it: a test calls it itself.
 */
public abstract class AppOnBillingActivity extends Activity {

	private static AppOnBillingActivity instance;

	/** MANAGED items are bought once and stay owned; UNMANAGED items can be bought again. */
	public enum Managed {
		MANAGED, UNMANAGED
	}

	/** One product of the catalog. */
	public static class CatalogEntry {
		public final String sku;
		public final String name;
		public final Managed managed;

		public CatalogEntry(String sku, String name, Managed managed) {
			this.sku = sku;
			this.name = name;
			this.managed = managed;
		}
	}

	/** The newest billing activity, set when it is created. */
	public static AppOnBillingActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		instance = this;
		super.onCreate(savedInstanceState);
	}

	/** The products on sale; requestPurchase takes one of these entries. */
	public abstract CatalogEntry[] initCatalog();

	public abstract void itemPurchaseSuccess(String productId);

	public abstract void itemPurchasedSearchComplete();

	public abstract void itemPurchaseFailed();

	public abstract void currencyReceived(int currency);

	/**
	 * Asks the store to sell the entry. No store answers here, so the purchase fails.
	 */
	public void requestPurchase(CatalogEntry entry) {
		itemPurchaseFailed();
	}

	/**
	 * Looks up the items the user already owns. The stand-in knows of none.
	 */
	public void restoreTransactions() {
		itemPurchasedSearchComplete();
	}

	/**
	 * The store's answer to a paid purchase of the entry. Never called by the stand-in itself.
	 */
	public void purchaseSucceeded(CatalogEntry entry) {
		itemPurchaseSuccess(entry.sku);
	}
}
