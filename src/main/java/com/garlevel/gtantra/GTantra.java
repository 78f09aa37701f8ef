package com.garlevel.gtantra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A sprite sheet: numbered frames, each one plain shape with its own size, pivot, colour and
 * collision rects, and numbered animations made of frames with durations.
 * <p>
 * A .GT sheet is UTF-8 text read line by line; '#' starts a comment that runs to the end of the
 * line. Every line that is not blank is a frame or an animation, its fields separated by spaces:
 * <pre>
 * frame &lt;id&gt; &lt;w&gt; &lt;h&gt; &lt;pivotX&gt; &lt;pivotY&gt; &lt;RRGGBB&gt; &lt;rect|oval&gt; [&lt;x&gt; &lt;y&gt; &lt;w&gt; &lt;h&gt;]...
 * anim &lt;id&gt; &lt;frameId&gt;:&lt;duration&gt; [&lt;frameId&gt;:&lt;duration&gt;]...
 * </pre>
 * The pivot is the point of the frame (from its top-left) that is placed at the draw point. The
 * trailing groups of four are the collision rects {x, y, w, h}, relative to the draw point, in
 * index order. An animation lists its frame ids in play order, each shown for its duration in
 * renders. Ids need not be contiguous; ids left out are empty.
 */
public class GTantra {

	/** frame data by id: size, pivot, colour, oval or not, collision rects */
	int[] frameW, frameH, pivotX, pivotY, colour;
	boolean[] oval;
	int[][][] rects;

	/** animation data by id: frame ids and their durations in renders */
	int[][] animFrames, animDurations;

	/**
	 * Shared by every sheet and reset on each call, so frames are drawn from one thread at a time.
	 */
	private static final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private static final RectF shapeRect = new RectF();

	public GTantra() {
	}

	/**
	 * Reads a sheet in the format above. flag is kept from the original signature; frames are
	 * drawn as shapes, so there are no images to create.
	 */
	public void Load(byte[] data, boolean flag) {
		ArrayList<String[]> frames = new ArrayList<String[]>();
		ArrayList<String[]> anims = new ArrayList<String[]>();
		// -1 gives empty arrays when the sheet has no frames or no animations.
		int maxFrame = -1, maxAnim = -1;
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			// A blank or comment-only line splits to a single empty field, which matches neither
			// keyword; unknown keywords are skipped too.
			String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
			if (f[0].equals("frame")) {
				frames.add(f);
				// This pass only finds the largest id so the arrays can be sized first; with
				// duplicate ids the later line wins.
				maxFrame = Math.max(maxFrame, Integer.parseInt(f[1]));
			} else if (f[0].equals("anim")) {
				anims.add(f);
				maxAnim = Math.max(maxAnim, Integer.parseInt(f[1]));
			}
		}

		frameW = new int[maxFrame + 1];
		frameH = new int[maxFrame + 1];
		pivotX = new int[maxFrame + 1];
		pivotY = new int[maxFrame + 1];
		colour = new int[maxFrame + 1];
		oval = new boolean[maxFrame + 1];
		// Ids not in the sheet keep size 0 and null rects.
		rects = new int[maxFrame + 1][][];
		for (String[] f : frames) {
			int id = Integer.parseInt(f[1]);
			frameW[id] = Integer.parseInt(f[2]);
			frameH[id] = Integer.parseInt(f[3]);
			pivotX[id] = Integer.parseInt(f[4]);
			pivotY[id] = Integer.parseInt(f[5]);
			// Alpha is forced opaque; e.g. 00FF00 becomes 0xFF00FF00.
			colour[id] = 0xFF000000 | Integer.parseInt(f[6], 16);
			// Any shape word other than "oval" draws a rect.
			oval[id] = f[7].equals("oval");
			// A trailing group of fewer than four numbers is dropped; e.g. 13 fields give one
			// rect.
			rects[id] = new int[(f.length - 8) / 4][4];
			for (int r = 0; r < rects[id].length; r++)
				for (int k = 0; k < 4; k++)
					rects[id][r][k] = Integer.parseInt(f[8 + r * 4 + k]);
		}

		animFrames = new int[maxAnim + 1][];
		animDurations = new int[maxAnim + 1][];
		for (String[] f : anims) {
			int id = Integer.parseInt(f[1]);
			animFrames[id] = new int[f.length - 2];
			animDurations[id] = new int[f.length - 2];
			for (int i = 2; i < f.length; i++) {
				// A malformed number or pair makes Load throw, with the arrays partly filled.
				String[] pair = f[i].split(":");
				animFrames[id][i - 2] = Integer.parseInt(pair[0]);
				animDurations[id][i - 2] = Integer.parseInt(pair[1]);
			}
		}
	}

	/**
	 * Reads a whole file from the assets. The leading '/' of the J2ME path is dropped; a missing
	 * file gives null.
	 */
	public static byte[] getFileByteData(String path, Context ctx) {
		try {
			// Asset paths are relative, so a J2ME-style leading '/' is dropped.
			InputStream in = ctx.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Draws a frame with its pivot at (x, y); flip 1 mirrors it around the pivot.
	 */
	public void DrawFrame(Canvas g, int frameId, int x, int y, int flip) {
		// Mirrored, the pivot is measured from the right edge; e.g. width 20, pivot 5, x 100 gives
		// left 85, or 95 unmirrored. Rects and ovals look the same mirrored, so only the box
		// moves.
		int left = flip == 1 ? x - (frameW[frameId] - pivotX[frameId]) : x - pivotX[frameId];
		int top = y - pivotY[frameId];
		shapeRect.set(left, top, left + frameW[frameId], top + frameH[frameId]);
		shapePaint.setColor(colour[frameId]);
		if (oval[frameId])
			g.drawOval(shapeRect, shapePaint);
		else
			g.drawRect(shapeRect, shapePaint);
	}

	public int getFrameWidth(int frameId) {
		return frameW[frameId];
	}

	public int getFrameHeight(int frameId) {
		return frameH[frameId];
	}

	/**
	 * Copies collision rect rectIndex of the frame into out4 as {x, y, w, h} relative to the draw
	 * point. Callers pass count - 1, so a frame without rects (index -1) gives an empty rect.
	 */
	public void getCollisionRect(int frameId, int[] out4, int rectIndex) {
		if (rectIndex < 0) {
			out4[0] = out4[1] = out4[2] = out4[3] = 0;
			return;
		}
		System.arraycopy(rects[frameId][rectIndex], 0, out4, 0, 4);
	}

	public int getNumberOfCollisionRects(int frameId) {
		return rects[frameId].length;
	}
}
