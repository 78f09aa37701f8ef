package com.garlevel.util;

/**
 * Walks a line from the initial to the final point with 12-bit fixed point steps, so both axes
 * advance together and the longer axis moves one pixel per step.
 */
public class LineWalker {

    /* fixed point precision of 12 bits : enough to traverse an entire screen */
    private static final int FP = 12;

    private int initialX;
    private int initialY;
    private int finalX;
    private int finalY;

    /* fixed point offset from the initial position */
    private int currentX;
    private int currentY;

    /* length of linestrip */
    private int totalPoints;

    /* used to compute next point to draw */
    private int xAdder;
    private int yAdder;

    /* number of points traversed */
    private int steps;

    public void init(int intialX, int intialY, int finalX, int finalY) {
        this.initialX = intialX;
        this.initialY = intialY;
        this.finalX = finalX;
        this.finalY = finalY;

        init();

    }

    public int getInitialX() {
        return initialX;
    }

    public int getInitialY() {
        return initialY;
    }

    private void init() {
        steps = 0;
        currentX = 0;
        currentY = 0;
        int xDiff = Math.abs(initialX - finalX);
        int yDiff = Math.abs(initialY - finalY);

        /* number of points to be drawn for this line is the largest distance, now */
        totalPoints = Math.max(xDiff, yDiff);

        /**
         * if the line is zero points (i.e. one point), steps will already be one
         * beyond totalPoints,
         * and the line is over
         */
        if (totalPoints == 0) {
            // Steps start past the zero length, so isOver is true at once and the adders, left
            // from any earlier line, are never divided by zero.
            steps = totalPoints + 1;
        } else {
            /* compute the distance over which we increment our X and Y */
            xAdder = (xDiff << FP) / totalPoints;
            // Example: from (0,0) to (10,4), totalPoints is 10, xAdder is 4096 (one pixel) and
            // yAdder is 1638 (0.4 pixel).
            yAdder = (yDiff << FP) / totalPoints;

            /* now sort out the direction */
            if (finalX < initialX) {
                // The differences were taken as absolute values, so the sign is restored here from
                // the direction of travel.
                xAdder = -xAdder;
            }
            if (finalY < initialY) {
                yAdder = -yAdder;
            }

        }

    }

    public int getX() {
        // The shift floors the fixed point offset, so negative offsets round toward minus
        // infinity, not toward zero.
        return initialX + (currentX >> FP);
    }

    public int getY() {
        return initialY + (currentY >> FP);
    }

    public int getFinalX() {
        return finalX;
    }

    public int getFinalY() {
        return finalY;
    }

    public void update(int speed) {
        currentX += xAdder * speed;
        currentY += yAdder * speed;
        // Speed may overshoot totalPoints, so the position can pass the final point on the last
        // update.
        steps += speed;
    }

    /* all points of the line have been traversed */
    public boolean isOver() {
        return steps >= totalPoints;
    }

}
