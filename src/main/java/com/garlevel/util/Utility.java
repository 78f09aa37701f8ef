/*
 * Integer math helpers: random values, a yielding busy wait, a bitwise integer square root that
 * Util.isInCircle uses, an octagonal distance estimate, table-driven sine and cosine via
 * MathUtility, and rectangle collision tests that return 1 or 2.
 */
package com.garlevel.util;

import java.util.Random;

public class Utility {
	private static Random random = new Random();

	/**
	 * Returns values in [min, max - 2]. For example, (0, 5) gives r % 4 in 0..3. When max - min is
	 * 1 the modulus is zero and Java throws ArithmeticException.
	 */
	public static int getRandom(int min, int max) {

		int r = Math.abs(random.nextInt());
		return ((r % (max - min - 1)) + min);
	}

	public static int getRandomFoodItems() {

		int r = Math.abs(random.nextInt());
		// Returns 1, 2 or 3.
		return ((r % 3) + 1);
	}

	/*
	 * This method keeps the thread waiting, yielding repeatedly. The
	 * milliSec_Stop is the time in milliseconds for which the thread will wait.
	 */
	public static void threadWaitTime(int milliSec_Stop) {
		long timeInMillis = System.currentTimeMillis();
		// Spins on the calling thread, yielding each loop, until the time has passed. A zero or
		// negative wait returns immediately.
		while ((System.currentTimeMillis() - timeInMillis) < milliSec_Stop) {
			Thread.yield();
		}
	}

	/**
	 * Returns the floor of the square root of a non-negative int, testing one result bit per pass
	 * from bit 14 down. For example, 10 leaves nSqrt at 4 and then 3, and returns 3.
	 */
	public static int sqrt(int nRoot) {

		int nSqrt = 0;
		for (int i = 0x10000000; i != 0; i >>= 2) {
			int nTemp = nSqrt + i;
			nSqrt >>= 1;
			if (nTemp <= nRoot) {
				nRoot -= nTemp;
				nSqrt += i;
			}
		}
		return nSqrt;
	}

	public static int square(int number) {
		return number * number;
	}

	public static int approx_distance(int dx, int dy) {
		int min, max;
		if (dx < 0)
			dx = -dx;
		if (dy < 0)
			dy = -dy;

		if (dx < dy) {
			min = dx;
			max = dy;
		} else {
			min = dy;
			max = dx;
		}

		// roughly (246 * max + 102 * min) / 256
		return ((max << 8) + (max << 3) - (max << 4) - (max << 1) + (min << 7) - (min << 5) + (min << 3)
				- (min << 1)) >> 8;
	}

	/*
	 * Check, is the point is inside the given rectangle or not.
	 */
	public static boolean checkCollision(int rectX, int rectY, int rectWidth, int rectHeight, int pointX, int pointY) {
		// Edges count as inside.
		return (pointX >= rectX && pointX <= (rectX + rectWidth) && pointY >= rectY && pointY <= (rectY + rectHeight)) ? true
				: false;
	}
	/*
	 * Calculate the sine value for the given angle and return the value
	 */
	public static int sin(int angle) {
		// Angles above 360 are first reduced modulo 360, then masked to the table precision.
		// Quadrant symmetry then lets only the first-quadrant table entries be read.
		if (angle > 360)
			angle = (angle - (360 * (angle / 360)));
		angle &= (MathUtility.kMath_BinAnglePrecision - 1);
		return (angle < MathUtility.kMath_BinAngle90) ? MathUtility.Table_Sin_Cos[angle]
				: (angle < MathUtility.kMath_BinAngle180) ? MathUtility.Table_Sin_Cos[MathUtility.kMath_BinAngle180 - angle]
						: (angle < MathUtility.kMath_BinAngle270) ? -MathUtility.Table_Sin_Cos[angle
								- MathUtility.kMath_BinAngle180]
								: -MathUtility.Table_Sin_Cos[MathUtility.kMath_BinAngle360 - angle];
	}

	/*
	 * Calculate the cosine value for the given angle and return the value
	 */
	public static int cos(int angle) {
		if (angle > 360)
			angle = (angle - (360 * (angle / 360)));
		angle &= (MathUtility.kMath_BinAnglePrecision - 1);
		// Reads the same table as sin, offset by a quarter turn.
		return (angle < MathUtility.kMath_BinAngle90) ? MathUtility.Table_Sin_Cos[MathUtility.kMath_BinAngle90 - angle]
				: (angle < MathUtility.kMath_BinAngle180) ? -MathUtility.Table_Sin_Cos[angle
						- MathUtility.kMath_BinAngle90]
						: (angle < MathUtility.kMath_BinAngle270) ? -MathUtility.Table_Sin_Cos[MathUtility.kMath_BinAngle270
								- angle]
								: MathUtility.Table_Sin_Cos[angle - MathUtility.kMath_BinAngle270];

	}

	/*
	 * Get collission between two rectangles
	 */
	public static int collisionRectTORect(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		// Samples nine points of the second rectangle (corners, edge midpoints and centre) against
		// the first. The bounds-overlap test at the end catches overlaps that none of these points
		// reveal. The result is 1 on contact and 2 otherwise.
		if ((checkCollision(x1, y1, w1, h1, x2, y2)) || (checkCollision(x1, y1, w1, h1, x2, y2 + (h2 >> 1)))
				|| (checkCollision(x1, y1, w1, h1, x2, y2 + h2))) {
			return 1;
		} else if ((checkCollision(x1, y1, w1, h1, x2 + (w2 >> 1), y2))
				|| (checkCollision(x1, y1, w1, h1, x2 + (w2 >> 1), y2 + (h2 >> 1)))
				|| (checkCollision(x1, y1, w1, h1, x2 + (w2 >> 1), y2 + h2))) {
			return 1;
		} else if ((checkCollision(x1, y1, w1, h1, x2 + w2, y2))
				|| (checkCollision(x1, y1, w1, h1, x2 + w2, y2 + (h2 >> 1)))
				|| (checkCollision(x1, y1, w1, h1, x2 + w2, y2 + h2))) {
			return 1;
		} else if (x2 <= x1 + w1 && x1 <= x2 + w2 && y2 <= y1 + h1 && y1 <= y2 + h2) {
			return 1;
		}
		return 2;
	}

}
