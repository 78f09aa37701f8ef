package com.garlevel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.mermaidtreasure.Constants;

import java.util.ArrayList;

/**
 * The J2ME Canvas of the game on a View. While started (the activity is resumed) a frame runs
 * every 1000 / Constants.FPS ms on a Handler of the main looper: first the touches that came since
 * the last frame go to pointerPressed/Dragged/Released, then update() and paint(Canvas), which
 * updates the game and draws into an off-screen bitmap the size of the view. onDraw shows that
 * last frame, so View.draw(bitmapCanvas) gives a screenshot and drawing never advances the game.
 * Frames, touches, showNotify and hideNotify thus all run on the main thread, one at a time; a
 * host that controls the main looper's clock steps the game frame by frame.
 */
public abstract class GameCanvas extends View {

	/**
	 * Kinds of queued touches.
	 */
	private static final int PRESSED = 0, DRAGGED = 1, RELEASED = 2;

	private final Handler handler = new Handler(Looper.getMainLooper());
	/** Touches waiting for the next frame, each {kind, x, y}. */
	private final ArrayList<int[]> touches = new ArrayList<int[]>();
	private Bitmap frame;
	private Canvas frameCanvas;
	private boolean running;

	private final Runnable frameTask = new Runnable() {
		public void run() {
			// The next frame is posted before this one runs, so a stop inside this frame removes
			// it. With an FPS of 30, the delay is 1000 / 30 = 33 ms.
			handler.postDelayed(this, 1000 / Constants.FPS);
			nextFrame();
		}
	};

	public GameCanvas(Context context) {
		super(context);
	}

	/** Updates the game by one frame and draws it. */
	public abstract void paint(Canvas g);

	public void pointerPressed(int x, int y) {
	}

	public void pointerDragged(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
	}

	/** The canvas is no longer shown (the activity pauses). */
	public void hideNotify() {
	}

	/** The canvas is shown again (the activity resumes). */
	public void showNotify() {
	}

	/** Called every frame before paint. */
	public void update() {
	}

	/** Resource id of a splash image; 0, none. */
	public int getSplashScreenId() {
		return 0;
	}

	/** Starts the frame loop; the first frame runs at once. */
	public void start() {
		if (!running) {
			running = true;
			// Posted rather than run directly, so the first frame runs after the caller returns.
			handler.post(frameTask);
		}
	}

	/** Stops the frame loop after the current frame. */
	public void stop() {
		running = false;
		// running = false also makes a frame that is still running skip its remaining touches,
		// update and paint.
		handler.removeCallbacks(frameTask);
	}

	/**
	 * One frame: the waiting touches, then update and paint. Until the view has its size there is
	 * nothing to draw on: the frame is skipped and the touches wait.
	 */
	private void nextFrame() {
		// Returns before the touches, so they stay queued. The loop keeps running because the next
		// frame is already posted.
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// After every size change, paint draws into a new, empty bitmap.
		if (frame == null || frame.getWidth() != getWidth() || frame.getHeight() != getHeight()) {
			frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			frameCanvas = new Canvas(frame);
		}
		// Touches are handled in arrival order. If a handler stops the loop, the rest wait until
		// start.
		while (running && !touches.isEmpty()) {
			int[] t = touches.remove(0);
			if (t[0] == PRESSED) {
				pointerPressed(t[1], t[2]);
			} else if (t[0] == DRAGGED) {
				pointerDragged(t[1], t[2]);
			} else {
				pointerReleased(t[1], t[2]);
			}
		}
		if (running) {
			update();
			paint(frameCanvas);
			// Only schedules onDraw. The game does not advance there.
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn before the first frame.
		if (frame != null) {
			canvas.drawBitmap(frame, 0, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int kind;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			kind = PRESSED;
			break;
		case MotionEvent.ACTION_MOVE:
			kind = DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancel is reported as a release, so a press never stays open.
			kind = RELEASED;
			break;
		default:
			// Other actions, such as a second finger, are consumed but not passed on.
			return true;
		}
		// Coordinates are truncated to whole pixels. Queued so that game code runs only inside a
		// frame.
		touches.add(new int[] { kind, (int) event.getX(), (int) event.getY() });
		return true;
	}
}
