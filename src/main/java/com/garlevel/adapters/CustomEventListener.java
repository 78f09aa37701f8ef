package com.garlevel.adapters;

/**
 * Gets what happens on a CustomCanvas: a menu row chosen by key, a soft key (0 = left, 1 = right)
 * and a row tapped.
 */
public interface CustomEventListener {

	void listenMenu(int menuIndex);

	/**
	 * key is Constants.MENU_LSK_VALUE or MENU_RSK_VALUE, as CustomCanvas sends them.
	 */
	void listenSoftKeys(int key);

	void itemClicked(int index);
}
