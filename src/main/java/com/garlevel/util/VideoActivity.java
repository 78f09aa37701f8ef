/*
 * Plays a bundled raw video full screen, then hands control back to the game's challenge flow.
 * onCreate wraps a VideoView in a full-screen frame, points it at the resource URI, registers a
 * completion listener and posts the start call to a handler. Both the video ending and any touch
 * lead to videoCompleted, which runs its body once. That body may raise the unlocked-challenge
 * count, sets the canvas state, finishes this activity and relaunches the midlet activity in a
 * cleared task.
 */
package com.garlevel.util;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.garlevel.menu.GallaryScreen;
import com.garlevel.mermaidtreasure.Constants;
import com.garlevel.mermaidtreasure.FishCanvas;
import com.garlevel.mermaidtreasure.MermaidsTreasureMidlet;
import com.garlevel.mermaidtreasure.R;

import java.io.ByteArrayOutputStream;

public class VideoActivity extends Activity {

	private Handler handler;
	/**
	 * Set by the first videoCompleted call, so later calls from touch or completion do nothing.
	 */
	private boolean videoOver = false;
	VideoView videoView = null;

	private boolean videoPaused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoView = new VideoView(getApplicationContext());
		handler = new Handler();

		FrameLayout bottomFrameLayout = new FrameLayout(
				getApplicationContext());
		bottomFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER
						| Gravity.CENTER));

		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER
						| Gravity.CENTER);
		bottomFrameLayout.addView(videoView, param);

		setContentView(bottomFrameLayout);
		// raw video resource id
		Uri uri = Uri
				.parse("android.resource://" + getPackageName() + "/" + R.raw.mermaidnew);
		videoView.setVideoURI(uri);

		MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				videoCompleted();
			}
		};

		videoView.setOnCompletionListener(completionListener);
		handler = new Handler();

		// The handler was created on the main thread, so playback starts in a later pass of its
		// message loop.
		handler.post(new Runnable() {

			@Override
			public void run() {
				videoView.start();
				videoOver = false;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Any touch stops playback and ends the screen; returning true consumes the event.
		handler.post(new Runnable() {

			@Override
			public void run() {
				videoView.stopPlayback();
				videoCompleted();
			}
		});

		return true;
	}

	@Override
	public void onBackPressed() {
		// Back is ignored, so only a touch or the video ending leaves this screen.
		return;
	}

	public void videoCompleted() {
		if (!videoOver) {
			videoOver = true;

			// Only a count of exactly 1 is raised, for example 1 becomes 2 and "2" is stored under
			// "unlocked".
			if (GallaryScreen.MAX_UNLOCAKED_CHALLANGES == 1) {

				GallaryScreen.MAX_UNLOCAKED_CHALLANGES++;

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				try {
					Util.updateRecord("unlocked",
							Integer.toString(
									GallaryScreen.MAX_UNLOCAKED_CHALLANGES)
									.getBytes());
				} catch (Exception ex) {
					// A failed save is only logged, and the in-memory count stays raised.
					ex.printStackTrace();
				}

			}

			FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.setSelectedIndex(1);

			FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_LOAD_IN_GAME);

			finish();
			Intent intent = new Intent(getApplicationContext(),
					MermaidsTreasureMidlet.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// CLEAR_TASK with NEW_TASK starts the midlet activity as the root of a fresh task,
			// clearing the existing stack.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);

		}

	}

}
