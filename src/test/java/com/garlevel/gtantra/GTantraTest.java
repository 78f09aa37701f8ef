/*
 * Checks GTantra sheet loading and GAnim playback. The shipped .GT assets must hold every
 * animation id and the frame widths and collision rects the game reads. DrawFrame must place a
 * frame by its pivot and mirror it. Play-once and looping animations must advance one step per
 * render. The last two tests load small sheets from a text form, one frame or anim line each.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GTantraTest {

	/**
	 * The leading slash matches the path form the other tests pass to getFileByteData.
	 */
	static GTantra sheet(String file) {
		GTantra t = new GTantra();
		t.Load(GTantra.getFileByteData("/" + file, RuntimeEnvironment.getApplication()), true);
		return t;
	}

	/** Every animation id the game plays exists in the shipped sheets, with the rects it reads. */
	@Test
	public void shippedSheetsHoldWhatTheGameUses() {
		// Each entry pairs a sheet with space-separated ids or inclusive ranges: "5-9" checks 5
		// through 9, and a lone "30" splits into one element, so both ends are 30.
		String[][] used = { { "fish.GT", "0-11 13-28 30 31 34 35 37-40 43" }, { "boy.GT", "2 3 5-9" },
				{ "mermaid.GT", "0-3" }, { "enemy.GT", "0 2 4 6 8-12" }, { "dakaru.GT", "0-3 7-13 17 18" },
				{ "win.GT", "0-6" } };
		for (String[] u : used) {
			GTantra t = sheet(u[0]);
			for (String range : u[1].split(" ")) {
				String[] ends = range.split("-");
				for (int id = Integer.parseInt(ends[0]); id <= Integer.parseInt(ends[ends.length - 1]); id++)
					assertTrue(u[0] + " anim " + id, new GAnim(t, id).getCurrentFrameWidth() > 0);
			}
		}
		GTantra fish = sheet("fish.GT");
		assertEquals(16, fish.getFrameWidth(64));
		int[] r = new int[4];
		// Collision rect 1 of the frame that animation 10 starts on is written into r.
		fish.getCollisionRect(new GAnim(fish, 10).getCurrentFrame(), r, 1); // crab capture box
		assertArrayEquals(new int[] { -8, -5, 16, 10 }, r);
		GTantra boy = sheet("boy.GT");
		// Each of frames 20 to 39 has exactly two collision rects.
		for (int f = 20; f <= 39; f++)
			assertEquals(2, boy.getNumberOfCollisionRects(f));
		GTantra bar = sheet("mana_bar.GT");
		assertTrue(bar.getFrameWidth(5) > 0);
		bar.getCollisionRect(0, r, 0);
		assertArrayEquals(new int[] { 4, 4, 92, 10 }, r);
		// A missing asset gives null rather than an exception.
		assertNull(GTantra.getFileByteData("/missing.GT", RuntimeEnvironment.getApplication()));
	}

	/** The pivot goes on the draw point, and flip 1 mirrors the frame around it. */
	@Test
	public void drawFramePivotAndFlip() {
		GTantra t = new GTantra();
		// As the assertions show, this frame is 10 wide with its pivot 2 from the left edge. Drawn
		// at x 20 it covers 18 to 27, so 17 stays clear. Mirrored it covers 12 to 21, so 12 is red
		// and 22 clear.
		t.Load("frame 0 10 4 2 0 FF0000 rect\n".getBytes(), true);
		Bitmap b = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
		t.DrawFrame(new Canvas(b), 0, 20, 2, 0);
		assertEquals(0, b.getPixel(17, 3));
		assertEquals(0xFFFF0000, b.getPixel(18, 3));
		assertEquals(0xFFFF0000, b.getPixel(27, 3));
		b.eraseColor(0);
		t.DrawFrame(new Canvas(b), 0, 20, 2, 1);
		assertEquals(0xFFFF0000, b.getPixel(12, 3));
		assertEquals(0, b.getPixel(22, 3));
	}

	/** A play-once animation holds its last frame and then reports over; looping wraps. */
	@Test
	public void animationEnd() {
		GTantra t = new GTantra();
		// Animation 0 shows frame 0 for one render, then frame 5 for two.
		t.Load("frame 0 2 2 1 1 FF0000 rect\nframe 5 2 2 1 1 00FF00 rect\nanim 0 0:1 5:2\n".getBytes(), true);
		Canvas c = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		GAnim once = new GAnim(t, 0), loop = new GAnim(t, 0);
		for (int i = 0; i < 2; i++) {
			once.render(c, 1, 1, 0, false, null);
			loop.render(c, 1, 1, 0, true, null);
		}
		// After two renders both sit on frame 5. The play-once one is not over yet, as frame 5
		// still has a render left.
		assertEquals(5, once.getCurrentFrame());
		assertFalse(once.isAnimationOver());
		for (int i = 0; i < 3; i++) {
			once.render(c, 1, 1, 0, false, null);
			loop.render(c, 1, 1, 0, true, null);
		}
		// Five renders in, the play-once animation is over but still reports its last frame.
		assertTrue(once.isAnimationOver());
		assertEquals(5, once.getCurrentFrame());
		assertFalse(loop.isAnimationOver());
		assertEquals(5, loop.getCurrentFrame()); // 0, 5, 5, then 0, 5
		// reset rewinds to the first frame and clears the over state.
		once.reset();
		assertFalse(once.isAnimationOver());
		assertEquals(0, once.getCurrentFrame());
	}
}
