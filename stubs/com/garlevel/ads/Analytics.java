package com.garlevel.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the analytics service that counts lost, won and retried challenges. It sends
 * nothing: each report is kept in events as "lost 3", "won 3" or "retry 3".
 */
public class Analytics {

	/** The reports in the order they were made. */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	/** A challenge (index) was lost. */
	public static void lost(int level) {
		events.add("lost " + level);
	}

	/** A challenge (index) was won. */
	public static void won(int level) {
		events.add("won " + level);
	}

	/** A challenge (index) was played again. */
	public static void retry(int level) {
		events.add("retry " + level);
	}
}
