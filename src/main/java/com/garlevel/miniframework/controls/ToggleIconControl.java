package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;

/**
 * An icon button with two states: a tap flips the state and then fires its events (2 = changed,
 * 4 = clicked). The selected state shows the second icon, if it has one.
 */
public class ToggleIconControl extends ImageControl {

	private Bitmap selectedIcon, disabledImage;
	private boolean toggleSelected, disabled;

	public ToggleIconControl(int id, Bitmap icon, Bitmap selectedIcon, Bitmap disabledImage) {
		super(id, icon);
		this.selectedIcon = selectedIcon;
		this.disabledImage = disabledImage;
	}

	/**
	 * Changes the state only: no events fire.
	 */
	public void setToggleSelected(boolean selected) {
		toggleSelected = selected;
	}

	/**
	 * The game calls this with false exactly when an item can no longer be bought, so the argument
	 * says whether the control is usable: false shows the disabled background and ignores taps.
	 */
	public void setDisabled(boolean enabled) {
		disabled = !enabled;
	}

	@Override
	protected Bitmap getBackground() {
		// Without a dis image, a disabled control keeps its normal background but still ignores
		// taps.
		return disabled && disabledImage != null ? disabledImage : super.getBackground();
	}

	@Override
	protected Bitmap getIcon() {
		// When selected without a second icon, the first icon is shown.
		return toggleSelected && selectedIcon != null ? selectedIcon : icon;
	}

	@Override
	protected void activate() {
		if (!disabled) {
			// The state flips before the events fire, so listeners read the new state.
			toggleSelected = !toggleSelected;
			super.activate();
		}
	}

	@Override
	protected void cleanup() {
		super.cleanup();
		selectedIcon = disabledImage = null;
	}
}
