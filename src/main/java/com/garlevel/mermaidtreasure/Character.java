/*
 * Drives the player character, which shoots straight lines across the screen and joins them into a
 * closed net. Key and pointer handlers aim `theta` and call `createAndAddLine`, which starts a
 * `LineWalker` and switches the state to MOVING. Each `updateC` tick walks the line, and when it
 * ends the tick appends a `Vertices` segment to the static `vertices` list and switches to MOVED.
 * `isPolygonClosed` then tests the newest segment against older ones and trims the list to a
 * closed polygon; `polygontcnt` times that net through a dissolve phase until it is cleared.
 * `paintC` draws per state, and the engine's collected stone (ring, tornado, spread, stretch,
 * slower) reroutes several of these paths.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import com.garlevel.util.Utility;

import java.util.Vector;

public class Character {

	/**
	 * State values kept in `charState` and switched on by both `paintC` and `updateC`: IDLE before
	 * any line, MOVING while a line is being walked, MOVED once the walk has ended.
	 */
	public static final int IDLE = 0;

	public static final int MOVING = 1;
	public static final int MOVED = 2;

	private int charState;

	/**
	 * Static, so the closed flag and the segment list are shared by every instance and readable
	 * from other classes; the constructor overwrites `vertices` with its argument.
	 */
	public static boolean isPolygoneclosed = false;
	public static Vector vertices = null;
	/**
	 * Point `Constants.ROTATING_REDIUS` away from the character along `theta`, recomputed at the
	 * end of every `updateC`; the next MOVING tick measures the slope id from the character toward
	 * it.
	 */
	int arrow_X, arrow_Y;

	int currentFrameIndex;

	private final static int START_ARROW_FRAME = 0;
	private final static int END_ARROW_FRAME = 19;
	private int arrowFrameCounter;

	/**
	 * Number of ticks the IDLE state waits between bubbles: `bubbleGenCount` must exceed 20, so
	 * one bubble is made every 21 ticks.
	 */
	int MaxBubbleCnt = 20;

	/**
	 * Centre of the spread net, recorded on the first spread and reused for the second, larger
	 * one.
	 */
	int secondspreadx = 0;
	int secondspready = 0;
	/**
	 * Spread-stone progress: 0 before a spread, 1 after the small net is laid, then `spreadNet`
	 * resets it to 0 when laying the large net.
	 */
	int spredcount;

	boolean NetDeslove = false; // for Desolving Polygon net purpose
	/**
	 * Counts dissolve ticks; `updateC` cycles `color` from its value mod 10 and `fillNet` passes
	 * it to the dissolving line draw.
	 */
	int netDesolveCount;
	/**
	 * Average of the segment end points of the closed net, used by `fillNet` as the hub of its
	 * web.
	 */
	int cx, cy;

	int color = 0;

	/**
	 * Tick counter for bubble emission in IDLE and MOVED, reset to 0 each time a bubble is added.
	 */
	int bubbleGenCount;

	/**
	 * Maps a slope id 0–19 (from `Util.getSlopeId`) to the sprite frame drawn while moving; each
	 * entry is the id plus 20.
	 */
	int[] slopeFrames = { 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34,
			35, 36, 37, 38, 39 };
	int delay = 0;

	int interSection_Index;
	/**
	 * Written by `linesIntersect` when it returns true and read by `isPolygonClosed` to trim the
	 * two crossing segments.
	 */
	int intersection_x, intersection_y;

	/**
	 * Aim angle in degrees passed to the `ProjectileMotion` trig helpers; pointer taps replace it
	 * with the slope toward the touch point.
	 */
	private int theta = 270;
	private int radius = 6;

	int current_x;
	int current_y;

	/**
	 * Step of the expanding ring effects; values 1–6 each draw one circle and any other value
	 * draws nothing.
	 */
	int slowerCnt;

	/**
	 * True while a touch that began on the character is dragging it; cleared on release.
	 */
	boolean charSelected;

	/**
	 * Ticks a closed net has existed; drives the dissolve phase and the final clear in `updateC`.
	 */
	int polygontcnt;

	boolean tornadoEffect;
	boolean slowerEfffect;

	/**
	 * Walks the current shot from start to end point; `updateC` advances it by
	 * `Constants.CHAR_WALK_SPEED` per tick.
	 */
	LineWalker line;

	GAnim leftAnim;
	GAnim rightAnim;
	GAnim currentAnim;
	GAnim diedAnim;
	GAnim RingEffect;
	boolean ring;

	/**
	 * Four-int scratch buffers filled by `getCollisionRect`; index 0 and 1 are read as x and y
	 * offsets for bubble positions.
	 */
	int[] slopeFrameRect;
	int[] frameRect;

	/**
	 * Gate for finishing a line while a ring or stretch stone is collected: until it is true,
	 * `updateC` leaves the character in MOVING.
	 */
	boolean lineRemoved;

	/**
	 * Starts IDLE at (x, y) and, because `vertices` is static, replaces the shared segment list
	 * for all instances with `netVertices`. `currentAnim` is a separate animation on the same set
	 * as `leftAnim` until input or a finished line swaps in `leftAnim` or `rightAnim`.
	 */
	public Character(int x, int y, Vector netVertices) {

		current_x = x;
		current_y = y;
		vertices = netVertices;

		line = new LineWalker();

		leftAnim = new GAnim(FishCanvas.characterTantra, 2);

		rightAnim = new GAnim(FishCanvas.characterTantra, 3);

		currentAnim = new GAnim(FishCanvas.characterTantra, 2);

		diedAnim = new GAnim(FishCanvas.characterTantra, 5);

		RingEffect = new GAnim(FishCanvas.characterTantra, 9);

		slopeFrameRect = new int[4];

		frameRect = new int[4];

		this.setCharState(IDLE);
	}

	public int getFrameIndex(int id) {
		return slopeFrames[id];
	}

	public void setSlowerCnt(int slowerCnt) {
		this.slowerCnt = slowerCnt;
	}

	public int getCurrentFrameIndex() {
		return currentFrameIndex;
	}

	public Vector<Vertices> getVertices() {
		return vertices;
	}

	public int getCharState() {
		return charState;
	}

	public void setCharState(int charState) {
		this.charState = charState;
	}

	/**
	 * Size of the current animation frame; half of each is the margin used to keep the sprite on
	 * screen.
	 */
	public int getWidth() {
		return currentAnim.getCurrentFrameWidth();

	}

	public int getHeght() {
		return currentAnim.getCurrentFrameHeight();
	}

	/**
	 * Does nothing while a net is closed; otherwise aims a line, charges coins through the engine
	 * and enters MOVING.
	 */
	private void createAndAddLine() {

		if (!isPolygoneclosed) {
			// End point is `LINE_WIDTH` along `theta`; the `>> 14` treats the trig results as
			// fixed-point with 14 fractional bits, e.g. a product of 491520 shifts down to 30
			// pixels.
			int X1 = getCurrent_x()
					+ ((Constants.LINE_WIDTH * ProjectileMotion.cos(Math
							.abs(getTheta()))) >> 14);
			int Y1 = getCurrent_y()
					+ ((Constants.LINE_WIDTH * ProjectileMotion.sin(Math
							.abs(getTheta()))) >> 14);

			// Clamps the end point so half of the engine character's current frame stays on screen
			// on every side; the sizes come from the engine's `character`, not from `this`.
			if (X1 > Constants.SCREEN_WIDTH
					- (FishCanvas
							.getInstance(GameActivity.getInstance_2())
							.engine.character.currentAnim
							.getCurrentFrameWidth() >> 1))
				X1 = Constants.SCREEN_WIDTH
						- (FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.character.currentAnim
								.getCurrentFrameWidth() >> 1);

			if (X1 < FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.currentAnim.getCurrentFrameWidth() >> 1) {
				X1 = FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.currentAnim
						.getCurrentFrameWidth() >> 1;
			}

			if (Y1 < FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.currentAnim.getCurrentFrameHeight() >> 1) {
				Y1 = FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.currentAnim
						.getCurrentFrameHeight() >> 1;
			}

			if (Y1 > Constants.SCREEN_HEIGHT
					- (FishCanvas
							.getInstance(GameActivity.getInstance_2())
							.engine.character.currentAnim
							.getCurrentFrameHeight() >> 1))
				Y1 = Constants.SCREEN_HEIGHT
						- (FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.character.currentAnim
								.getCurrentFrameHeight() >> 1);

			// The walk starts at the current position, so the finished segment runs from where the
			// character stood to the clamped end point.
			line.init(getCurrent_x(), getCurrent_y(), X1, Y1);
			FishCanvas.getInstance(GameActivity.getInstance_2()).engine
					.substarctCoins();
			setCharState(MOVING);
		}
	}

	/**
	 * Lays a ring of nine segments at 40° steps around `secondspreadx`/`secondspready`, appending
	 * them to `vertices`. With `spredcount` 1 it records the current position as centre and uses a
	 * scaled radius of 30; with 2 it clears old segments, uses 70 around the same centre and
	 * resets the count to 0. Any other count leaves the radius 0, so all segments collapse onto
	 * the centre.
	 */
	public void spreadNet() {
		int radius = 0;
		if (spredcount == 1) {
			secondspreadx = getCurrent_x();
			secondspready = getCurrent_y();
			radius = Util.getScaleValue(30, Constants.X_SCALE);
		} else if (spredcount == 2) {
			vertices.removeAllElements();
			radius = Util.getScaleValue(70, Constants.X_SCALE);
			spredcount = 0;
		}

		// Angles 0, 40, …, 320: each segment runs from `angle` to `angle + 40`, so the last one
		// ends at 360 where the first begins and the ring is closed.
		for (int angle = 0; angle < 360; angle += 40) {
			// setting initial x
			int x1 = secondspreadx
					+ ((radius * ProjectileMotion.cos(Math.abs(angle))) >> 14);
			int y1 = secondspready
					+ ((radius * ProjectileMotion.sin(Math.abs(angle))) >> 14);
			// setting final x
			int x2 = secondspreadx
					+ ((radius * ProjectileMotion.cos(Math.abs(angle + 40))) >> 14);
			int y2 = secondspready
					+ ((radius * ProjectileMotion.sin(Math.abs(angle + 40))) >> 14);

			// Only points past the screen edge are pulled in, to `SCREEN_PADDING` inside it;
			// points already on screen keep their exact positions.
			if (x1 > Constants.SCREEN_WIDTH)
				x1 = Constants.SCREEN_WIDTH - Constants.SCREEN_PADDING;
			if (x1 < 0)
				x1 = Constants.SCREEN_PADDING;

			if (y1 < 0)
				y1 = Constants.SCREEN_PADDING;
			if (y1 > Constants.SCREEN_HEIGHT)
				y1 = Constants.SCREEN_HEIGHT - Constants.SCREEN_PADDING;

			if (x2 > Constants.SCREEN_WIDTH)
				x2 = Constants.SCREEN_WIDTH - Constants.SCREEN_PADDING;
			if (x2 < 0)
				x2 = Constants.SCREEN_PADDING;

			if (y2 < 0)
				y2 = Constants.SCREEN_PADDING;
			if (y2 > Constants.SCREEN_HEIGHT)
				y2 = Constants.SCREEN_HEIGHT - Constants.SCREEN_PADDING;

			vertices.addElement(new Vertices(x1, y1, x2, y2));
		}

	}

	/**
	 * Fire launches a line unless blocked. With a collected spread stone it lays the first spread
	 * net once, and with a collected tornado stone it does nothing. Arrow keys move the centre by
	 * `CHAR_WALK_SPEED` while it is beyond the half-sprite margin. The facing is then taken from
	 * the slope between the old and new position.
	 */
	public void callKeyPressed(int keyeCode) {
		int movex = getCurrent_x();
		int movey = getCurrent_y();

		if (Util.isFirePressed(keyeCode)) {
			// Fire is ignored while moving, while a net is closed, or while the ring stone is collected.
			if (charState == MOVING
					|| isPolygoneclosed
					|| (FishCanvas
							.getInstance(GameActivity.getInstance_2())
							.engine.stone != null
							&& FishCanvas
									.getInstance(GameActivity.getInstance_2())
									.engine.stone.getStone_id() == Constants.STONE_RING && FishCanvas
							.getInstance(GameActivity.getInstance_2())
							.engine.stone.collected))
				return;
			else if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.stone != null) {
				// A collected spread stone replaces the line with the small spread net, and only
				// when no spread has started (`spredcount` 0).
				if (FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.stone.getStone_id() == Constants.STONE_SPREAD
						&& FishCanvas.getInstance(GameActivity.getInstance_2())
								.engine.stone.collected) {
					if (spredcount == 0) {
						spredcount++;
						spreadNet();
					}
				} else if (!(FishCanvas
						.getInstance(GameActivity.getInstance_2()).engine.stone
						.getStone_id() == Constants.STONE_TORNADO && FishCanvas
						.getInstance(GameActivity.getInstance_2()).engine.stone.collected))
					createAndAddLine();
			} else {
				createAndAddLine();
			}
		}

		// Each test uses the current frame's half size as margin, so a check on one axis ignores
		// the other axis.
		if (Util.isUpPressed(keyeCode)) {

			if (getCurrent_y() > currentAnim.getCurrentFrameHeight() >> 1)
				setCurrent_y(getCurrent_y() - Constants.CHAR_WALK_SPEED);

		}
		if (Util.isDownPressed(keyeCode)) {

			if (getCurrent_y() < Constants.SCREEN_HEIGHT
					- ((currentAnim.getCurrentFrameHeight()) >> 1))
				setCurrent_y(getCurrent_y() + Constants.CHAR_WALK_SPEED);

		}
		if (Util.isRightPressed(keyeCode)) {

			if (getCurrent_x() < Constants.SCREEN_WIDTH
					- (currentAnim.getCurrentFrameWidth() >> 1))
				setCurrent_x(getCurrent_x() + Constants.CHAR_WALK_SPEED);

		}
		if (Util.isLeftPressed(keyeCode)) {

			if (getCurrent_x() > currentAnim.getCurrentFrameWidth() >> 1)
				setCurrent_x(getCurrent_x() - Constants.CHAR_WALK_SPEED);

		}

		// Slope ids 0–4 and 15–19 select `rightAnim`, and 5–14 select `leftAnim`; the same split
		// is repeated wherever the facing is set.
		currentFrameIndex = Util.getSlopeId(movex, movey, current_x, current_y);
		if ((currentFrameIndex == 0) || (currentFrameIndex == 1)
				|| (currentFrameIndex == 2) || (currentFrameIndex == 3)
				|| (currentFrameIndex == 4) || (currentFrameIndex == 15)
				|| (currentFrameIndex == 16) || (currentFrameIndex == 17)
				|| (currentFrameIndex == 18) || (currentFrameIndex == 19)) {
			currentAnim = rightAnim;
		} else {
			currentAnim = leftAnim;
		}
	}

	/**
	 * Draws a spider-web fill over the closed net around the centroid (`cx`, `cy`). For each end
	 * point and the next one (the last wraps to the first) it draws a spoke to the hub and a line
	 * from the edge midpoint to the hub. It then joins the two neighbouring spokes at 1/4, 1/2 and
	 * 2/3 of their length. While `NetDeslove` is set every line uses the dissolving draw with
	 * `color` and `netDesolveCount`.
	 */
	private void fillNet(Canvas c, Paint paintObject) {

		// Colour follows the mana type; if none of the three matches, the paint keeps whatever
		// colour it already had.
		if (FishEngine.MANA_TYPE == Constants.MANA_NORMAL)
			paintObject.setColor(0x6ADFF3);
		if (FishEngine.MANA_TYPE == Constants.MANA_IRON)
			paintObject.setColor(0xB7B5B8);
		if (FishEngine.MANA_TYPE == Constants.MANA_GOLD)
			paintObject.setColor(0xF6F840);

		for (int i = 0; i < vertices.size(); i++) {

			Vertices v = (Vertices) vertices.elementAt(i);
			Vertices v1 = null;
			if (i < vertices.size() - 1)
				v1 = (Vertices) vertices.elementAt(i + 1);
			else
				v1 = (Vertices) vertices.firstElement();

			if (NetDeslove)
				Util.drawDesolvingLine(c, v.getFinal_X(), v.getFinal_Y(), cx,
						cy, color, paintObject, netDesolveCount);

			else
				Util.drawLine(c, v.getFinal_X(), v.getFinal_Y(), cx, cy,
						paintObject);

			// Midpoint of the edge: half the edge length along the edge's slope from `v`, e.g. an
			// edge of length 40 gives a point 20 pixels along.
			int dis = getDistance((float) v.getFinal_X(), (float) v.getFinal_Y(),
					(float) v1.getFinal_X(), (float) v1.getFinal_Y());
			int theta = Util.getSlope(v.getFinal_X(), v.getFinal_Y(),
					v1.getFinal_X(), v1.getFinal_Y());
			int x2 = v.getFinal_X()
					+ (((dis / 2) * ProjectileMotion.cos(Math.abs(theta))) >> 14);
			int y2 = v.getFinal_Y()
					+ (((dis / 2) * ProjectileMotion.sin(Math.abs(theta))) >> 14);

			if (NetDeslove)
				Util.drawDesolvingLine(c, x2, y2, cx, cy, color, paintObject,
						netDesolveCount);
			else
				Util.drawLine(c, x2, y2, cx, cy, paintObject);

			int dis1 = getDistance((float) v.getFinal_X(), (float) v.getFinal_Y(),
					(float) cx, (float) cy);
			int dis2 = getDistance((float) v1.getFinal_X(), (float) v1.getFinal_Y(),
					(float) cx, (float) cy);

			// Slopes from the hub out to the two end points; the cross lines below sit at the same
			// fraction of each spoke's length.
			int theta1 = Util.getSlope(cx, cy, v.getFinal_X(), v.getFinal_Y());
			int theta2 = Util.getSlope(cx, cy, v1.getFinal_X(),
					v1.getFinal_Y());

			x2 = cx + (((dis1 / 4) * ProjectileMotion.cos(Math.abs(theta1))) >> 14);
			y2 = cy + (((dis1 / 4) * ProjectileMotion.sin(Math.abs(theta1))) >> 14);

			int x3 = cx + (((dis2 / 4) * ProjectileMotion.cos(Math.abs(theta2))) >> 14);
			int y3 = cy + (((dis2 / 4) * ProjectileMotion.sin(Math.abs(theta2))) >> 14);

			if (NetDeslove)
				Util.drawDesolvingLine(c, x2, y2, x3, y3, color, paintObject,
						netDesolveCount);
			else
				Util.drawLine(c, x2, y2, x3, y3, paintObject);

			x2 = cx + (((dis1 / 2) * ProjectileMotion.cos(Math.abs(theta1))) >> 14);
			y2 = cy + (((dis1 / 2) * ProjectileMotion.sin(Math.abs(theta1))) >> 14);

			x3 = cx + (((dis2 / 2) * ProjectileMotion.cos(Math.abs(theta2))) >> 14);
			y3 = cy + (((dis2 / 2) * ProjectileMotion.sin(Math.abs(theta2))) >> 14);

			if (NetDeslove)
				Util.drawDesolvingLine(c, x2, y2, x3, y3, color, paintObject,
						netDesolveCount);
			else
				Util.drawLine(c, x2, y2, x3, y3, paintObject);

			x2 = cx + (((dis1 * 2 / 3) * ProjectileMotion.cos(Math
					.abs(theta1))) >> 14);
			y2 = cy + (((dis1 * 2 / 3) * ProjectileMotion.sin(Math
					.abs(theta1))) >> 14);

			x3 = cx + (((dis2 * 2 / 3) * ProjectileMotion.cos(Math
					.abs(theta2))) >> 14);
			y3 = cy + (((dis2 * 2 / 3) * ProjectileMotion.sin(Math
					.abs(theta2))) >> 14);

			if (NetDeslove)
				Util.drawDesolvingLine(c, x2, y2, x3, y3, color, paintObject,
						netDesolveCount);
			else
				Util.drawLine(c, x2, y2, x3, y3, paintObject);
		}
	}

	/**
	 * Moves a selected character to the touch point. The branches exclude each other: when y is
	 * outside the half-sprite band only y is clamped and x keeps its old value, and x is clamped
	 * only when y is within range.
	 */
	public void callPointerDragged(int x, int y) {
		if (charSelected) {

			if (y < currentAnim.getCurrentFrameHeight() >> 1) { // top
				setCurrent_y(currentAnim.getCurrentFrameHeight() >> 1);
			} else if (y > Constants.SCREEN_HEIGHT
					- (currentAnim.getCurrentFrameHeight() >> 1)) { // bottom
				setCurrent_y(Constants.SCREEN_HEIGHT
						- (currentAnim.getCurrentFrameHeight() >> 1));
			} else if (x < (currentAnim.getCurrentFrameWidth() >> 1)) { // left
				setCurrent_x(currentAnim.getCurrentFrameWidth() >> 1);
			} else if (x > Constants.SCREEN_WIDTH
					- (currentAnim.getCurrentFrameWidth() >> 1)) { // right
				setCurrent_x(Constants.SCREEN_WIDTH
						- (currentAnim.getCurrentFrameWidth() >> 1));
			} else {
				setCurrent_x(x);
				setCurrent_y(y);
			}
		}
	}

	/**
	 * Same placement rules as dragging, then ends the selection so later drags are ignored.
	 */
	public void callPointerReleased(int x, int y) {
		if (charSelected) {
			if (y < currentAnim.getCurrentFrameHeight() >> 1) { // top
				setCurrent_y(currentAnim.getCurrentFrameHeight() >> 1);
			} else if (y > Constants.SCREEN_HEIGHT
					- (currentAnim.getCurrentFrameHeight() >> 1)) { // bottom
				setCurrent_y(Constants.SCREEN_HEIGHT
						- (currentAnim.getCurrentFrameHeight() >> 1));
			} else if (x < (currentAnim.getCurrentFrameWidth() >> 1)) { // left
				setCurrent_x(currentAnim.getCurrentFrameWidth() >> 1);
			} else if (x > Constants.SCREEN_WIDTH
					- (currentAnim.getCurrentFrameWidth() >> 1)) { // right
				setCurrent_x(Constants.SCREEN_WIDTH
						- (currentAnim.getCurrentFrameWidth() >> 1));
			} else {
				setCurrent_x(x);
				setCurrent_y(y);
			}

			charSelected = false;
		}

	}

	/**
	 * First tries to select the character for dragging. A touch inside the current frame's box,
	 * centred on the character, selects it when no segments exist, or when a collected stretch
	 * stone is present. A frame with no collision rects skips selection. Otherwise a touch
	 * anywhere on screen aims `theta` at the touch point and launches a line under the same gates
	 * as fire. A collected tornado stone does not block a tap-launched line.
	 */
	public void callpointerPressed(int x, int y) {

		int noofframeCollision = FishCanvas.characterTantra
				.getNumberOfCollisionRects(currentAnim.getCurrentFrame());

		for (int frame = 0; frame < noofframeCollision; frame++) {

			FishCanvas.characterTantra.getCollisionRect(
					currentAnim.getCurrentFrame(), frameRect, frame);

			if ((FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null)) {
				if (Util.isInRect(
						current_x - (currentAnim.getCurrentFrameWidth() >> 1),
						current_y
								- (currentAnim.getCurrentFrameHeight() >> 1),
						currentAnim.getCurrentFrameWidth(),
						currentAnim.getCurrentFrameHeight(), x, y)
						&& ((vertices.size() == 0) || ((FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.stone.getStone_id() == Constants.STONE_STRETCH) && FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.stone.collected))) {
					charSelected = true;

					return;
				}
			}

			else if ((Util
					.isInRect(
							current_x
									- (currentAnim.getCurrentFrameWidth() >> 1),
							current_y
									- (currentAnim.getCurrentFrameHeight() >> 1),
							currentAnim.getCurrentFrameWidth(),
							currentAnim.getCurrentFrameHeight(), x, y))
					&& (vertices.size() == 0)) {
				charSelected = true;
				return;
			}
		}

		// Reached only when selection did not return; the nested tests mirror the fire-key gates
		// (not moving, no closed net, no collected ring stone).
		if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, x, y)) {
			if (!charSelected) {
				if (charState != MOVING) {
					if (!isPolygoneclosed) {
						if (!(FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.stone != null && FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.stone.getStone_id() == Constants.STONE_RING && FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.stone.collected)) {
							if (FishCanvas.getInstance(GameActivity.getInstance_2())
									.engine.stone != null) {
								if (FishCanvas
										.getInstance(GameActivity.getInstance_2())
										.engine.stone.getStone_id() == Constants.STONE_SPREAD
										&& FishCanvas
												.getInstance(GameActivity.getInstance_2())
												.engine.stone.collected) {
									if (spredcount == 0) {
										spredcount++;

										spreadNet();
									}
								} else {
									// Aims from the character toward the touch, so the new line
									// heads at the tapped point, clamped by `createAndAddLine`.
									theta = Util.getSlope(current_x, current_y,
											x, y);
									createAndAddLine();
								}

							} else {
								theta = Util.getSlope(current_x, current_y, x,
										y);

								createAndAddLine();
							}
						}
					}
				}
			}
		}
	}

	public void setSlowerEfffect(boolean slowerEfffect) {
		this.slowerEfffect = slowerEfffect;
	}

	/**
	 * Unselected, the animation plays; while dragged, the fixed frame 52 is drawn with the final
	 * argument 1 for right-facing slope ids and 0 otherwise.
	 */
	private void idlePainting(Canvas c, Paint paintObject) {
		if (!charSelected)
			currentAnim.render(c, current_x, current_y, 0, true, paintObject);

		else {
			if ((currentFrameIndex == 0) || (currentFrameIndex == 1)
					|| (currentFrameIndex == 2) || (currentFrameIndex == 3)
					|| (currentFrameIndex == 4) || (currentFrameIndex == 15)
					|| (currentFrameIndex == 16) || (currentFrameIndex == 17)
					|| (currentFrameIndex == 18) || (currentFrameIndex == 19))
				FishCanvas.characterTantra.DrawFrame(c, 52, current_x,
						current_y, 1);
			else
				FishCanvas.characterTantra.DrawFrame(c, 52, current_x,
						current_y, 0);
		}
	}

	/**
	 * Draws the line walked so far from its start to the current position, then the stored
	 * segments and the slope frame matching `currentFrameIndex`.
	 */
	private void movingPainting(Canvas c, Paint paintObject) {
		Util.drawLine(c, line.getInitialX(), line.getInitialY(), current_x,
				current_y, paintObject);
		for (int i = 0; i < vertices.size(); i++) {
			Vertices v = (Vertices) vertices.elementAt(i);
			v.paintVertices(c, paintObject);
		}

		FishCanvas.characterTantra.DrawFrame(c, slopeFrames[currentFrameIndex],
				current_x, current_y, 0);

		if (!(FishCanvas.getInstance(GameActivity.getInstance_2()).engine
				.getState() == FishEngine.PLAY)) {
			return;
		}

		if (!isPolygoneclosed) {

			if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null
					&& (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone
							.getStone_id() == Constants.STONE_RING
							|| FishCanvas
									.getInstance(GameActivity.getInstance_2())
									.engine.stone.getStone_id() == Constants.STONE_TORNADO
							|| FishCanvas
									.getInstance(GameActivity.getInstance_2())
									.engine.stone.getStone_id() == Constants.STONE_SPREAD || FishCanvas
							.getInstance(GameActivity.getInstance_2())
							.engine.stone.getStone_id() == Constants.STONE_STRETCH)
					&& FishCanvas.getInstance(GameActivity.getInstance_2())
							.engine.stone.collected) {
			}
		}
	}

	/**
	 * Draws all six ring steps in a single call, because `slowerCnt` is incremented six times in
	 * the loop. Starting from 0 with `RingRadius` 10, the radii are 5, 10, 20, 40, 160 and 2560.
	 * The flag is cleared, so the burst needs `tornadoEffect` set again to repeat.
	 */
	public void paintTornadoEffect(Canvas c, Paint paintObject) {

		if (tornadoEffect) {
			paintObject.setColor(Color.RED);
			tornadoEffect = false;
			for (int i = 0; i < 6; i++) {
				slowerCnt++;
				if (slowerCnt == 1)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius >> 1, 0, 360);
				else if (slowerCnt == 2)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius, 0, 360);
				else if (slowerCnt == 3)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius << 1, 0, 360);
				else if (slowerCnt == 4)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius << 2, 0, 360);
				else if (slowerCnt == 5)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius << 4, 0, 360);
				else if (slowerCnt == 6)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius << 8, 0, 360);
			}
		}
	}

	/**
	 * For a collected slower stone with `slowerEfffect` set, one ring step is drawn per call, so
	 * the ring grows over six frames and then stops until `setSlowerCnt` resets the step. A
	 * collected ring stone toggles `ring` and plays the `RingEffect` animation on the character
	 * each frame.
	 */
	public void paintRingEffect(Canvas c, Paint paintObject) {

		if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null) {
			if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone
					.getStone_id() == Constants.STONE_SLOWER
					&& FishCanvas.getInstance(GameActivity.getInstance_2())
							.engine.stone.collected && slowerEfffect) {
				paintObject.setColor(Color.GREEN);

				slowerCnt++;
				if (slowerCnt == 1)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius >> 1, 0, 360);
				else if (slowerCnt == 2)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius, 0, 360);
				else if (slowerCnt == 3)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius << 1, 0, 360);
				else if (slowerCnt == 4)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius << 2, 0, 360);
				else if (slowerCnt == 5)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius << 4, 0, 360);
				else if (slowerCnt == 6)
					Util.drawCircleEffect(c, current_x, current_y,
							Constants.RingRadius << 8, 0, 360);

			}

			if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone
					.getStone_id() == Constants.STONE_RING
					&& FishCanvas.getInstance(GameActivity.getInstance_2())
							.engine.stone.collected) {
				ring = !ring;
				RingEffect.render(c, current_x, current_y, 0, true, paintObject);
			}
		}
	}

	/**
	 * Order sets layering: net fill first, then effect rings, then segments, with the character on
	 * top.
	 */
	private void movedPainting(Canvas c, Paint paintObject) {

		if (isPolygoneclosed)
			fillNet(c, paintObject);

		paintTornadoEffect(c, paintObject);
		paintRingEffect(c, paintObject);

		for (int i = 0; i < vertices.size(); i++) {
			Vertices v = (Vertices) vertices.elementAt(i);

			v.paintVertices(c, paintObject);

		}

		if (!charSelected)

			currentAnim.render(c, current_x, current_y, 0, true, paintObject);

		else
			FishCanvas.characterTantra.DrawFrame(c, 52, current_x, current_y, 0);

	}

	/**
	 * Called once per frame; the state switch picks one of the three painters, so only one of them
	 * draws the character.
	 */
	public void paintC(Canvas c, Paint paintObject) {

		switch (charState) {
		case IDLE:
			idlePainting(c, paintObject);
			break;

		case MOVING:
			movingPainting(c, paintObject);
			break;
		case MOVED:
			movedPainting(c, paintObject);
			break;
		}

	}

	public int getCurrent_x() {
		return current_x;
	}

	public int getCurrent_y() {
		return current_y;
	}

	public void setCurrent_x(int current_x) {
		this.current_x = current_x;
	}

	public void setCurrent_y(int current_y) {
		this.current_y = current_y;
	}

	public int getTheta() {
		return theta;
	}

	public int getSpredcount() {
		return spredcount;
	}

	public void setSpredcount(int spredcount) {
		this.spredcount = spredcount;
	}

	public void setLineRemoved(boolean lineRemoved) {
		this.lineRemoved = lineRemoved;
	}

	/**
	 * Per-tick update: runs the state logic, recomputes the arrow point, advances the closed-net
	 * timer through dissolve and expiry, checks for a new closure and refreshes segments. MOVING
	 * pulls the position from the line walker and emits bubbles. MOVED pins the character to the
	 * last segment's end point unless a stretch stone is collected.
	 */
	public void updateC() {

		switch (charState) {
		case IDLE:
			// IDLE bubble at the current frame's last collision rect x offset, e.g. every 21st
			// tick with `MaxBubbleCnt` 20.
			bubbleGenCount++;
			if (bubbleGenCount > MaxBubbleCnt) {
				bubbleGenCount = 0;
				FishCanvas.characterTantra.getCollisionRect(
						currentAnim.getCurrentFrame(), frameRect, FishCanvas.characterTantra
								.getNumberOfCollisionRects(currentAnim.getCurrentFrame()) - 1);
				FishEngine.BubblesVector.addElement(new Buubles(current_x
						+ frameRect[0], current_y - slopeFrames[1], Util.getRandomNumber(
						0, 5)));
			}
			break;

		case MOVING:

			// Position is read before `line.update`, so each tick draws the character where the
			// walker was at the end of the previous tick.
			if (!line.isOver()) {
				current_x = line.getX();
				current_y = line.getY();
				line.update(Constants.CHAR_WALK_SPEED);

				currentFrameIndex = Util.getSlopeId(current_x, current_y,
						arrow_X, arrow_Y);

				// Slope id 0 emits no bubble; other ids place one at collision rect 0 of the
				// matching slope frame.
				if (currentFrameIndex != 0) {
					FishCanvas.characterTantra.getCollisionRect(slopeFrames[currentFrameIndex], slopeFrameRect,
							0);

					int count = Util.getRandomNumber(0, 3);

					FishEngine.BubblesVector.addElement(new Buubles(current_x
							+ slopeFrameRect[0], current_y + slopeFrameRect[1],
							Util.getRandomNumber(0, count)));
				}
			} else {

				// End of the walk. With a collected ring stone all segments are cleared, and with
				// a collected stretch stone the line is not stored. Both paths wait for
				// `lineRemoved`, staying MOVING and repeating this check each tick until it is
				// set. Every other case snaps to the end point, stores the segment and enters
				// MOVED.
				if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine
						.getStone() != null) {
					if (FishCanvas.getInstance(GameActivity.getInstance_2())
							.engine.getStone().getStone_id() == Constants.STONE_RING
							&& FishCanvas.getInstance(GameActivity.getInstance_2())
									.engine.getStone().collected) {
						// With the ring stone collected, finishing a line clears all segments and adds
						// none, so no polygon can form.
						if (lineRemoved) {
							vertices.removeAllElements();
							current_x = line.getFinalX();
							current_y = line.getFinalY();
							if ((currentFrameIndex == 0)
									|| (currentFrameIndex == 1)
									|| (currentFrameIndex == 2)
									|| (currentFrameIndex == 3)
									|| (currentFrameIndex == 4)
									|| (currentFrameIndex == 15)
									|| (currentFrameIndex == 16)
									|| (currentFrameIndex == 17)
									|| (currentFrameIndex == 18)
									|| (currentFrameIndex == 19))
								currentAnim = rightAnim;
							else
								currentAnim = leftAnim;

							setCharState(MOVED);
							return;
						}
					}

					else if (FishCanvas
							.getInstance(GameActivity.getInstance_2()).engine.getStone()
							.getStone_id() == Constants.STONE_STRETCH
							&& FishCanvas
									.getInstance(GameActivity.getInstance_2())
									.engine.getStone().collected) {
						// With the stretch stone collected, the finished line is not stored as a segment.
						if (lineRemoved) {

							current_x = line.getFinalX();
							current_y = line.getFinalY();
							if ((currentFrameIndex == 0)
									|| (currentFrameIndex == 1)
									|| (currentFrameIndex == 2)
									|| (currentFrameIndex == 3)
									|| (currentFrameIndex == 4)
									|| (currentFrameIndex == 15)
									|| (currentFrameIndex == 16)
									|| (currentFrameIndex == 17)
									|| (currentFrameIndex == 18)
									|| (currentFrameIndex == 19))
								currentAnim = rightAnim;
							else
								currentAnim = leftAnim;

							setCharState(MOVED);
							return;
						}

					} else {
						current_x = line.getFinalX();
						current_y = line.getFinalY();
						vertices.addElement(new Vertices(line.getInitialX(),
								line.getInitialY(), line.getFinalX(), line
										.getFinalY()));

						if ((currentFrameIndex == 0)
								|| (currentFrameIndex == 1)
								|| (currentFrameIndex == 2)
								|| (currentFrameIndex == 3)
								|| (currentFrameIndex == 4)
								|| (currentFrameIndex == 15)
								|| (currentFrameIndex == 16)
								|| (currentFrameIndex == 17)
								|| (currentFrameIndex == 18)
								|| (currentFrameIndex == 19))
							currentAnim = rightAnim;
						else
							currentAnim = leftAnim;

						setCharState(MOVED);
					}
				} else {
					current_x = line.getFinalX();
					current_y = line.getFinalY();
					vertices.addElement(new Vertices(line.getInitialX(), line
							.getInitialY(), line.getFinalX(),
							line.getFinalY()));

					if ((currentFrameIndex == 0) || (currentFrameIndex == 1)
							|| (currentFrameIndex == 2)
							|| (currentFrameIndex == 3)
							|| (currentFrameIndex == 4)
							|| (currentFrameIndex == 15)
							|| (currentFrameIndex == 16)
							|| (currentFrameIndex == 17)
							|| (currentFrameIndex == 18)
							|| (currentFrameIndex == 19))
						currentAnim = rightAnim;
					else
						currentAnim = leftAnim;

					setCharState(MOVED);
				}
			}
			break;
		case MOVED:

			// MOVED makes bubbles far less often than IDLE: the counter must pass 100, i.e. one
			// every 101 ticks.
			bubbleGenCount++;
			if (bubbleGenCount > 100) {
				bubbleGenCount = 0;
				FishCanvas.characterTantra.getCollisionRect(
						currentAnim.getCurrentFrame(), frameRect, FishCanvas.characterTantra
								.getNumberOfCollisionRects(currentAnim
										.getCurrentFrame()) - 1);
				FishEngine.BubblesVector.addElement(new Buubles(current_x
						+ frameRect[0], current_y - slopeFrames[1], Util.getRandomNumber(
						0, 5)));
			}

			// Pinning the character to the newest segment's end point keeps it on the net; a
			// collected stretch stone skips this so the dragged position is kept.
			if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null) {
				if (!vertices.isEmpty()
						&& !(FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.stone.getStone_id() == Constants.STONE_STRETCH && FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.stone.collected)) {

					Vertices v = (Vertices) vertices.lastElement();
					current_x = v.final_X;
					current_y = v.final_Y;

				}
			} else if (!vertices.isEmpty()) {

				Vertices v = (Vertices) vertices.lastElement();

				current_x = v.final_X;
				current_y = v.final_Y;
			}

			break;
		default:
			break;
		}

		// Same 14-bit fixed-point scaling as the line end point, at `ROTATING_REDIUS` instead of
		// `LINE_WIDTH`.
		arrow_X = current_x
				+ ((Constants.ROTATING_REDIUS * ProjectileMotion.cos(Math
						.abs(theta))) >> 14);
		arrow_Y = current_y
				+ ((Constants.ROTATING_REDIUS * ProjectileMotion.sin(Math
						.abs(theta))) >> 14);

		// The last 10 ticks before `POLYGON_TIME` are the dissolve phase. A collected stretch
		// stone returns here instead, skipping the increment further down, so the counter stays
		// just past `POLYGON_TIME - 10` and the net never expires.
		if (polygontcnt > Constants.POLYGON_TIME - 10) {

			if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null
					&& FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone
							.getStone_id() == Constants.STONE_STRETCH
					&& FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected) {
				return;
			}

			else if (!NetDeslove) {
				// Runs once per dissolve, since `NetDeslove` is set below; every segment starts
				// blinking with its count set to `VERTICES_TIME - 10`.
				if (!SoundManager.getInstance().isSoundOff())
					SoundManager.getInstance().playSound(SoundManager.SOUND_NET_DESOLVED);

				for (int i = 0; i < vertices.size(); i++) {
					((Vertices) vertices.elementAt(i)).blink = true;
					((Vertices) vertices.elementAt(i))
							.setVerticecount(Constants.VERTICES_TIME - 10);
				}
			}

			NetDeslove = true;
			netDesolveCount++;
			// Colour changes on counts whose last digit is 2, 4, 6 or 8, e.g. count 12 gives the
			// first colour and 16 the third.
			if (netDesolveCount % 10 == 2)
				color = 0xFFB6D2FC;
			if (netDesolveCount % 10 == 4)
				color = 0x997CAFFC;
			if (netDesolveCount % 10 == 6)
				color = 0x3D8AFD;
			if (netDesolveCount % 10 == 8)
				color = 0x3D8AFD;
		}

		// Expiry: clears dissolve state, stops crab cutting, resets the timer, capture type and
		// closed flag, and empties the shared segment list.
		if (polygontcnt > Constants.POLYGON_TIME && isPolygoneclosed) {

			NetDeslove = false;
			netDesolveCount = 0;
			if (!FishEngine.crabVector.isEmpty())
				for (int i = 0; i < FishEngine.crabVector.size(); i++) {
					Crab crab = (Crab) FishEngine.crabVector.elementAt(i);
					crab.cutting = false;
					crab.cuttingCount = 0;
				}

			polygontcnt = 0;
			isPolygoneclosed = false;
			FishEngine.CAPTURE_TYPE = 0;

			vertices.removeAllElements();

			// Spread trace: the first net leaves `spredcount` 1, so expiry makes it 2 and
			// `spreadNet` lays the large net and resets it to 0. The next expiry makes it 1, which
			// is not 2, so the count is zeroed and the stone is cleared.
			if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone != null) {

				if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.stone.collected
						&& FishCanvas.getInstance(GameActivity.getInstance_2())
								.engine.stone.getStone_id() == Constants.STONE_SPREAD) {
					// The spread stone gives two spreads. After the second net expires, spredcount goes
					// past 2 and the stone is cleared.
					spredcount++;
					if (spredcount == 2) {
						spreadNet();
						return;
					} else {

						spredcount = 0;
						FishCanvas.getInstance(GameActivity.getInstance_2())
								.engine.setStoneNull();
						return;
					}
				} else if (FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.stone.collected
						&& (FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.stone.getStone_id() == Constants.STONE_SPREAD
								|| FishCanvas
										.getInstance(GameActivity.getInstance_2())
										.engine.stone.getStone_id() == Constants.STONE_STRETCH || FishCanvas
								.getInstance(GameActivity.getInstance_2())
								.engine.stone.getStone_id() == Constants.STONE_TORNADO)) {
					// Tornado and stretch stones (and spread, though that case is already handled
					// above) are used up when a net expires.
					FishCanvas.getInstance(GameActivity.getInstance_2())
							.engine.setStoneNull();
				}
			}
		}

		else if (!vertices.isEmpty() && !isPolygoneclosed) {
			// Closure is tested only while no net is closed and at least one segment exists, so
			// `lastElement` never sees an empty list.
			isPolygonClosed();
		}

		if (isPolygoneclosed) {

			if (NetDeslove)
				for (int i = 0; i < vertices.size(); i++) {
					((Vertices) vertices.elementAt(i)).updateVertices();
				}

			// The timer advances only when the challenges menu selection is not 1; otherwise a
			// closed net never dissolves or expires.
			if (FishCanvas.getInstance(GameActivity.getInstance_2())
					.challengesMenu.getSelectedIndex() != 1) {
				polygontcnt++;
			}

			int xfinal = 0;
			int yfinal = 0;

			// Centroid of segment end points, e.g. ends (0,0), (10,0), (10,10), (0,10) give hub
			// (5,5); integer division truncates.
			for (int i = 0; i < vertices.size(); i++) {
				Vertices vertice = (Vertices) vertices.elementAt(i);
				xfinal += vertice.getFinal_X();
				yfinal += vertice.getFinal_Y();

			}
			if (!vertices.isEmpty()) {

				cx = xfinal / vertices.size();
				cy = yfinal / vertices.size();
			}

		} else
			for (int i = 0; i < vertices.size(); i++) {
				((Vertices) vertices.elementAt(i)).updateVertices();
			}
	}

	public void setNetDeslove(boolean netDeslove) {
		NetDeslove = netDeslove;
	}

	public void setNetDesolveCount(int netDesolveCount) {
		this.netDesolveCount = netDesolveCount;
	}

	/**
	 * Tests two segments, P1→P2 and P3→P4, for intersection in integer arithmetic. On a hit it
	 * stores the rounded crossing point in `intersection_x`/`intersection_y`. Zero-length segments
	 * never intersect. The local `cx`/`cy` shadow the centroid fields.
	 */
	public boolean linesIntersect(int x1, int y1, int x2, int y2, int x3,
			int y3, int x4, int y4) {

		if (((x1 == x2) && (y1 == y2)) || ((x3 == x4) && (y3 == y4))) {
			return false;
		}

		// `b` runs from P4 to P3, so alpha = alphaNumerator / commonDenominator is the position
		// along the first segment (0 at P1, 1 at P2) and beta that along the second.
		int ax = x2 - x1;
		int ay = y2 - y1;
		int bx = x3 - x4;
		int by = y3 - y4;
		int cx = x1 - x3;
		int cy = y1 - y3;

		/*
		 * Is the intersection along the first segment
		 */

		int alphaNumerator = by * cx - bx * cy;
		int commonDenominator = ay * bx - ax * by;
		// Checks 0 ≤ alpha ≤ 1 without dividing, with the sign of the denominator deciding the
		// direction of the bounds; endpoints count as hits.
		if (commonDenominator > 0) {
			if (alphaNumerator < 0 || alphaNumerator > commonDenominator) {
				return false;
			}
		} else if (commonDenominator < 0) {
			if (alphaNumerator > 0 || alphaNumerator < commonDenominator) {
				return false;
			}
		}

		/*
		 * Is the intersection along the second segment
		 */

		int betaNumerator = ax * cy - ay * cx;
		if (commonDenominator > 0) {
			if (betaNumerator < 0 || betaNumerator > commonDenominator) {
				return false;
			}
		} else if (commonDenominator < 0) {
			if (betaNumerator > 0 || betaNumerator < commonDenominator) {
				return false;
			}
		}

		/*
		 * Parallel lines: they intersect only if collinear and overlapping
		 */

		if (commonDenominator == 0) {
			// Only parallel segments reach here (a zero denominator skips both range checks). They
			// count as intersecting when P3 lies on line P1P2 and the x ranges and y ranges
			// overlap; the crossing point is not updated in this case.
			int y3LessY1 = y3 - y1;
			int collinearityTestForP3 = (y2 - y3) * x1 + x2 * y3LessY1
					+ (y1 - y2) * x3;
			return collinearityTestForP3 == 0
					&& ((x1 >= x3 && x1 <= x4) || (x1 <= x3 && x1 >= x4)
							|| (x2 >= x3 && x2 <= x4) || (x2 <= x3 && x2 >= x4)
							|| (x3 >= x1 && x3 <= x2) || (x3 <= x1 && x3 >= x2))
					&& ((y1 >= y3 && y1 <= y4) || (y1 <= y3 && y1 >= y4)
							|| (y2 >= y3 && y2 <= y4) || (y2 <= y3 && y2 >= y4)
							|| (y3 >= y1 && y3 <= y2) || (y3 <= y1 && y3 >= y2));
		}

		/*
		 * Intersection point, rounded to the nearest integer
		 */

		int numX = alphaNumerator * ax;
		// Rounds half away from zero: half the denominator is added with the quotient's sign. E.g.
		// 7/4 gives (7+2)/4 = 2 and -7/2 gives (-7-1)/2 = -4.
		int offsetX;
		if ((numX ^ commonDenominator) >= 0) {
			offsetX = commonDenominator / 2;
		} else {
			offsetX = -commonDenominator / 2;
		}
		// Example: (0,0)-(10,0) against (5,-5)-(5,5) gives alphaNumerator 50 and denominator 100,
		// so x = (500 + 50)/100 + 0 = 5 and y = 0.
		intersection_x = (numX + offsetX) / commonDenominator + x1;

		int numY = alphaNumerator * ay;
		int offsetY;
		if ((numY ^ commonDenominator) >= 0) {
			offsetY = commonDenominator / 2;
		} else {
			offsetY = -commonDenominator / 2;
		}
		intersection_y = (numY + offsetY) / commonDenominator + y1;

		return true;
	}

	/**
	 * Compares the newest segment with every older one except its direct predecessor, and only in
	 * MOVED. On the first hit both segments are trimmed to the crossing and the character moves
	 * there. The flag is set and earlier segments are removed, so the list holds only the closed
	 * loop. With no hit the flag is cleared. Requires a non-empty list.
	 */
	public void isPolygonClosed() {

		Vertices lastV = (Vertices) vertices.lastElement();

		// `size - 2` skips the last segment and the one before it, which shares an end point and
		// would always match; e.g. with 4 segments only indices 0 and 1 are tested.
		for (int i = 0; i < vertices.size() - 2; i++) {

			Vertices v = (Vertices) vertices.elementAt(i);

			if (linesIntersect(v.initial_X, v.initial_Y, v.final_X, v.final_Y,
					lastV.initial_X, lastV.initial_Y, lastV.final_X,
					lastV.final_Y)
					&& getCharState() == MOVED) {

				lastV.setFinal_X(intersection_x);
				lastV.setFinal_Y(intersection_y);

				v.setInitial_X(intersection_x);
				v.setInitial_Y(intersection_y);
				v.blink = false;

				setCurrent_x(intersection_x);
				setCurrent_y(intersection_y);

				isPolygoneclosed = true;
				if (!SoundManager.getInstance().isSoundOff())
					SoundManager.getInstance().playSound(SoundManager.SOUND_NET_CREATED);
				// Removes the first element i times, so the crossed segment `v` becomes index 0
				// and the list runs `v` … `lastV` around the loop.
				for (int j = 0; j < i; j++) {
					vertices.removeElement(vertices.elementAt(0));

				}

				return;
			}
		}

		isPolygoneclosed = false;
	}

	/**
	 * Euclidean distance with the differences truncated to int before squaring and the root
	 * truncated, e.g. (0,0) to (3,4) gives 5.
	 */
	private int getDistance(Float x1, Float y1, Float x2, Float y2) {
		int xDiff = Utility.square((int) (x1 - x2));
		int yDiff = Utility.square((int) (y1 - y2));

		return (int) Math.sqrt(xDiff + yDiff);
	}

}
