package com.garlevel.miniframework;

/**
 * Global settings of the framework.
 */
public class Settings {

	/**
	 * Set once the device has been touched; from then on no key focus is shown.
	 */
	public static boolean TOUCH_DEVICE;
}
