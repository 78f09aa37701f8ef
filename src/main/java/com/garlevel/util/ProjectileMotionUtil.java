package com.garlevel.util;

public class ProjectileMotionUtil {

	public static int calculateVelocity(int startX, int startY, int endX, int endY, int yRange) {
		int strikeA = 70;
		int g = 10;
		int distance = approx_distance((endX - startX), (endY - startY)) - yRange;
		int velocitySquared = (distance * g << 14) / ((ProjectileMotion.sin(strikeA) * ProjectileMotion.sin(strikeA)) >> 14);
		return sqrt(velocitySquared);
	}

	public static int calculateTAtMaxHeight(int strikeA, int velocity) {
		int g = 10;
		return ((velocity << 7) * ProjectileMotion.sin(strikeA) / g) >> 14;
	}

	public static int approx_distance(int dx, int dy) {

		if (dx < 0)
			dx = -dx;
		if (dy < 0)
			dy = -dy;

		int min = 0;
		int max = 0;
		if (dx < dy) {
			min = dx;
			max = dy;
		} else {
			min = dy;
			max = dx;
		}

		// Shift terms sum to 246*max + 102*min; for dx=3, dy=4 this gives (984 + 306) >> 8 = 5.
		return ((max << 8) + (max << 3) - (max << 4) - (max << 1) + (min << 7) - (min << 5) + (min << 3) - ((min
				<< 1))) >> 8; // coefficients
		// equivalent
		// to
		// ( 246/256
		// max + 102/256 min )
	}

	public static int getStrikeAngle(int currentX, int currentY, int targetX, int targetY, int velocity) {
		int g = 10;
		int dX = targetX - currentX;
		int toSqrt = pow(velocity, 4) - ((pow(dX, 2) * g) + (pow(velocity, 2) * 2 * (currentY - targetY))) * g;
		toSqrt = sqrt(toSqrt);
		// Takes the plus root of the quadratic, so this is the steeper of the two launch angles;
		// for a target straight above or below, that is the shot straight up.
		if (dX == 0)
			return 90;
		int usePlus = (pow(velocity, 2) + toSqrt << 12) / (g * dX);

		// Multiplying by 7/22 approximates dividing by pi, turning radians into degrees.
		int angle = (MathFP.atan(usePlus) * 180) * 7 / 22;
		return (angle >> 12);
	}

	/**
	 * Computes the square root of an integer.
	 *
	 * @param nRoot
	 *            Assumes an integer less than 2^30, not checked.
	 * @return Integer square root.
	 */
	public static int sqrt(int nRoot) {
		int nSqrt, nTemp;

		nSqrt = 0; // Current square root, built bit by bit.
		// Starts at bit 28 and moves two bits at a time, so the floor root is built bit by bit;
		// sqrt(10) gives 3.
		for (int i = (1 << 28); i != 0; i >>= 2) {
			nTemp = nSqrt + i;
			nSqrt >>= 1;
			if (nTemp <= nRoot) {
				nRoot -= nTemp;
				nSqrt += i;
			}
		}
		return nSqrt;
	}

	/**
	 * Any pow below 2 returns value unchanged, including 0.
	 */
	private static int pow(int value, int pow){
		int retunValue =  value;
		for(int i = 1;i <pow; i++){
			retunValue *= value; 
		}
		return retunValue;
	}
}
