package com.garlevel.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.mermaidtreasure.FishCanvas;
import com.garlevel.mermaidtreasure.MermaidsTreasureMidlet;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of a device, and no more: launches MermaidsTreasureMidlet under Robolectric, then
 * follows a script (system property {@code script}) one line at a time, printing the game state after
 * each step. Screenshots go to the folder in system property {@code shots} (default target/host).
 * <pre>
 * frames N          let N frames pass (N x 1000/FPS ms of the clock)
 * tap X Y           press and release at X,Y (screen pixels)
 * press X Y | drag X Y | release X Y
 * back              the Back key
 * leave | return    the app goes to the background / comes back
 * dialog LABEL      press the button LABEL of the dialog shown
 * shot NAME         save the screen as NAME.png
 * # ...             a comment
 * </pre>
 * An activity that the shown one starts (the intro video, the game again) is followed as a device
 * would: it is shown and gets the taps and Back; FLAG_ACTIVITY_CLEAR_TASK first destroys the others.
 * Not a test: it runs only when named, {@code mvn test -Dtest=HostRunner -Dscript=FILE}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = HostRunner.SCREEN)
public class HostRunner {

	/** A landscape phone screen of 480x320 pixels. */
	public static final String SCREEN = "w480dp-h320dp-land-mdpi";

	/**
	 * This is the game activity's controller; follow replaces it when a new game activity starts.
	 */
	private static ActivityController<MermaidsTreasureMidlet> controller;
	/** The activities of the task, the shown one last. */
	private static final ArrayList<ActivityController<? extends Activity>> task = new ArrayList<>();
	/**
	 * This is kept from the ACTION_DOWN, so the moves and the release belong to the same gesture.
	 */
	private static long downTime;

	@Test
	public void run() throws Exception {
		File shots = new File(System.getProperty("shots", "target/host"));
		shots.mkdirs();
		controller = launch();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			// A blank line splits to a single empty word, hence the isEmpty test below.
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) {
				continue;
			}
			step(w, shots);
			System.out.println(line.trim() + " -> " + describe());
		}
	}

	/**
	 * Launches the game afresh; the host's media player gives the intro video a length of one second
	 * and the sounds one of an hour (its looping doubles the pending events at each loop's end).
	 */
	public static ActivityController<MermaidsTreasureMidlet> launch() {
		// Matched by equality, so only the intro video gets the one-second length.
		DataSource video = DataSource.toDataSource("android.resource://com.garlevel.mermaidtreasure/2131034112");
		// Lengths are in milliseconds: 1000 is one second and 3600000 is an hour.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
				source.equals(video) ? 1000 : 3600000, 0));
		// Cleared so that the new launch does not find the canvas of an earlier run.
		FishCanvas.fishCanvas = null;
		controller = Robolectric.buildActivity(MermaidsTreasureMidlet.class).setup();
		task.clear();
		task.add(controller);
		return controller;
	}

	/** Launches the game and taps through to the main menu. */
	public static FishCanvas toMainMenu() {
		launch();
		// Sixty frames get through the logo and the loading bar, as BootTest checks.
		frames(60);
		tap(1, 1);
		frames(8);
		return FishCanvas.fishCanvas;
	}

	/** A tap at x,y, then one frame. */
	public static void tap(int x, int y) {
		step("tap " + x + " " + y);
	}

	/** Taps the middle of a control of the menu on screen. */
	public static void tapControl(Container menu, int id) {
		Control c = Util.findControl(menu, id);
		// The control's bounds are private fields, read by reflection; they must be declared in
		// Control itself, not in a subclass.
		HostRunner.tap(field(c, "x") + field(c, "width") / 2, field(c, "y") + field(c, "height") / 2);
	}

	private static int field(Control c, String name) {
		try {
			Field f = Control.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.getInt(c);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Carries out one script line that needs no screenshot folder. */
	public static void step(String line) {
		try {
			// Splits on single spaces only, unlike the script reader.
			step(line.split(" "), null);
		} catch (Exception e) {
			// Wraps checked exceptions so that tests calling this need no throws clause.
			throw new RuntimeException(e);
		}
	}

	/** Carries out one script line. */
	public static void step(String[] w, File shots) throws Exception {
		switch (w[0]) {
		case "frames":
			frames(Integer.parseInt(w[1]));
			break;
		case "tap":
			touch(MotionEvent.ACTION_DOWN, w);
			touch(MotionEvent.ACTION_UP, w);
			frames(1);
			break;
		case "press":
			touch(MotionEvent.ACTION_DOWN, w);
			break;
		case "drag":
			touch(MotionEvent.ACTION_MOVE, w);
			break;
		case "release":
			touch(MotionEvent.ACTION_UP, w);
			break;
		case "back":
			activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			frames(1);
			break;
		case "leave":
			// Pause then stop is the order the platform uses when an app goes to the background.
			top().pause().stop();
			break;
		case "return":
			top().restart().start().resume();
			break;
		case "dialog":
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The range covers BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE; a label
			// matching no button clicks nothing.
			for (int b = AlertDialog.BUTTON_NEUTRAL; b <= AlertDialog.BUTTON_POSITIVE; b++) {
				if (dialog.getButton(b).getText().toString().equals(w[1])) {
					dialog.getButton(b).performClick();
				}
			}
			frames(1);
			break;
		case "shot":
			// When called from step(String), shots is null, so the file lands in the working
			// directory.
			shot(new File(shots, w[1] + ".png"));
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + String.join(" ", w));
		}
	}

	/** Lets n frames of the game's clock pass. */
	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			// 1000 / FPS is integer division, so each frame lasts the whole number of milliseconds
			// below it.
			ShadowLooper.idleMainLooper(1000 / com.garlevel.mermaidtreasure.Constants.FPS, TimeUnit.MILLISECONDS);
			// Checked after every frame, so a started activity is shown on the next frame.
			follow();
		}
	}

	private static ActivityController<? extends Activity> top() {
		return task.get(task.size() - 1);
	}

	/** The activity shown. */
	public static Activity activity() {
		return top().get();
	}

	/** Shows the activity that the shown one started, if any; a view intent (a web page) is left. */
	@SuppressWarnings("unchecked")
	private static void follow() {
		Intent next = shadowOf(activity()).peekNextStartedActivity();
		if (next == null || next.getComponent() == null) {
			return;
		}
		// Consumes the intent that was only peeked above.
		shadowOf(activity()).getNextStartedActivity();
		// The covered activity is paused and stopped, as when a new one opens over it.
		top().pause().stop();
		if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
			// The clear-task flag destroys every earlier activity, including the one just stopped.
			for (ActivityController<? extends Activity> c : task) {
				c.destroy();
			}
			task.clear();
		}
		try {
			// Built with the intent itself, so the new activity's getIntent sees its extras and
			// flags.
			task.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		if (activity() instanceof MermaidsTreasureMidlet) {
			// Keeps describe's "finished" about the newest game activity.
			controller = (ActivityController<MermaidsTreasureMidlet>) top();
		}
	}

	private static void touch(int action, String[] w) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		MotionEvent e = MotionEvent.obtain(downTime, now, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0);
		// For the game, touches go straight to the canvas view instead of through the window.
		if (activity() instanceof MermaidsTreasureMidlet) {
			FishCanvas.fishCanvas.dispatchTouchEvent(e);
		} else {
			activity().dispatchTouchEvent(e);
		}
		e.recycle();
		// Runs the work the touch posted before the next step.
		ShadowLooper.idleMainLooper();
	}

	/** Saves what the screen shows. */
	public static void shot(File file) throws Exception {
		View root = activity().getWindow().getDecorView();
		// A decor view that has not been laid out has size 0, which createBitmap refuses.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The game state, and the engine's while one is playing. */
	public static String describe() {
		FishCanvas canvas = FishCanvas.fishCanvas;
		if (canvas == null) {
			return "no canvas";
		}
		String s = "state " + canvas.getGamestate();
		if (canvas.getGamestate() == 5 && canvas.engine != null) {
			s += ", engine " + canvas.engine.getState();
		}
		if (!(activity() instanceof MermaidsTreasureMidlet)) {
			s += ", " + activity().getClass().getSimpleName();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			s += ", dialog " + shadowOf(dialog).getTitle();
		}
		// "finished" refers to the game activity, not to the one shown.
		return s + (controller.get().isFinishing() ? ", finished" : "");
	}
}
