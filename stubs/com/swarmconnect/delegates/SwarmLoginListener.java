package com.swarmconnect.delegates;

import com.swarmconnect.SwarmActiveUser;

/**
 * Stand-in for the Swarm service's login callbacks.
 */
public interface SwarmLoginListener {
	void loginStarted();

	void userLoggedIn(SwarmActiveUser user);

	void loginCanceled();

	void userLoggedOut();
}
