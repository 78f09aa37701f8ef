package com.swarmconnect;

import android.app.Activity;

import com.swarmconnect.delegates.SwarmLoginListener;

/**
 * Stand-in for the Swarm leaderboard service: a local service whose login always succeeds, at
 * once, for a local user. Together with SwarmLeaderboard it keeps scores on this device only.
 */
public class Swarm {

	private static SwarmLoginListener loginListener;
	private static SwarmActiveUser user;

	public static boolean isInitialized() {
		return loginListener != null;
	}

	/**
	 * Starts the service and logs the local user in, telling the listener.
	 */
	public static void init(Activity activity, int appId, String appKey, SwarmLoginListener listener) {
		// activity, appId and appKey go unused here; Swarm needs them to reach its servers.
		loginListener = listener;
		showLogin();
	}

	public static boolean isLoggedIn() {
		return user != null;
	}

	/**
	 * Logs the local user in and tells the listener given to init.
	 */
	public static void showLogin() {
		loginListener.loginStarted();
		user = new SwarmActiveUser();
		loginListener.userLoggedIn(user);
	}
}
