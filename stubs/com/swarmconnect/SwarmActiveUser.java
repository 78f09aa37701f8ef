package com.swarmconnect;

/**
 * Stand-in for the Swarm service's logged-in user: here always the one local user.
 */
public class SwarmActiveUser {
}
