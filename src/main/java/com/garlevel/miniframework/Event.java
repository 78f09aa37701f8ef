package com.garlevel.miniframework;

/**
 * What a control sends to the event manager of its menu: the control and the event id (0 = action,
 * 2 = toggle changed, 4 = toggle clicked).
 */
public class Event {

	/**
	 * Both fixed at construction; source is the control whose activate sent the event.
	 */
	private final Control source;
	private final int eventId;

	public Event(Control source, int eventId) {
		this.source = source;
		this.eventId = eventId;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return source;
	}
}
