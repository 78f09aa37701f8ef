/*
 * A main menu built on HandleMenu from the rows in Constants.MENU_STR, which registers itself as
 * its own listener, so the fire key, taps and the right soft key all end in itemClicked. Story
 * mode switches the game state to loading challenges and exit ends the activity; other rows do
 * nothing here.
 */
package com.garlevel.menu;

import com.garlevel.adapters.CustomEventListener;
import com.garlevel.gtantra.GFont;
import com.garlevel.mermaidtreasure.Constants;
import com.garlevel.mermaidtreasure.FishCanvas;
import com.garlevel.util.GameActivity;

public class MainMenuScreen extends HandleMenu implements CustomEventListener {

	public MainMenuScreen(GFont font, String lsk, String rsk) {
		super(font, Constants.MENU_STR, lsk, rsk);
		setListener(this);
	}

	@Override
	public void listenMenu(int menuIndex) {
		itemClicked(menuIndex);
	}

	@Override
	public void listenSoftKeys(int key) {
		switch (key) {

		case Constants.MENU_RSK_VALUE:
			// A two-option row is toggled here before dispatch, because the soft key path does not
			// pass through the toggling in HandleMenu's key handling.
			if(elements[selectedRow].length == 2) {
				toggleIndex();
			}
			listenMenu(selectedRow);
			break;
		}
	}

	@Override
	public void itemClicked(int index) {
		switch (index) {

		case Constants.MENU_STORY_MODE:
			FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_LOAD_CHALLENGES);
			break;

		case Constants.MENU_EXIT:
			GameActivity.getInstance_2().notifyDestroyed();
			break;
		}
	}

}
