package com.garlevel.miniframework;

/**
 * Receives the events of the controls of the container it is set on.
 */
public interface EventManager {

	/**
	 * Called once for each event id of a fired control, in order; a handler may rebuild the menu.
	 */
	void event(Event event);
}
