package com.swarmconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Swarm service's leaderboards: each leaderboard keeps, in memory, the scores
 * submitted to it; showing one shows nothing but is remembered in shownLeaderboard.
 */
public class SwarmLeaderboard {

	private static final Map<Integer, List<Float>> scores = new HashMap<Integer, List<Float>>();

	/** The id of the leaderboard last asked to be shown, 0 if none. */
	public static volatile int shownLeaderboard;

	/** Told the rank of a submitted score. */
	public static abstract class SubmitScoreCB {
		public abstract void scoreSubmitted(int rank);
	}

	/**
	 * Keeps the score and answers its rank among the scores of that leaderboard (1 = best).
	 */
	public static void submitScore(int leaderboardId, float score, String data, SubmitScoreCB callback) {
		// Scores stay in memory here, and data goes unused; Swarm sends both to its server.
		int rank = 1;
		synchronized (scores) {
			List<Float> list = scores.get(leaderboardId);
			if (list == null) {
				list = new ArrayList<Float>();
				scores.put(leaderboardId, list);
			}
			for (float s : list) {
				if (s > score) {
					rank++;
				}
			}
			list.add(score);
		}
		if (callback != null) {
			callback.scoreSubmitted(rank);
		}
	}

	/** The scores submitted to a leaderboard, in the order they came. */
	public static List<Float> getScores(int leaderboardId) {
		synchronized (scores) {
			List<Float> list = scores.get(leaderboardId);
			return list == null ? new ArrayList<Float>() : new ArrayList<Float>(list);
		}
	}

	public static void showLeaderboard(int leaderboardId) {
		shownLeaderboard = leaderboardId;
	}
}
