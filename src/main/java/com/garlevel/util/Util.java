/*
 * Supplies drawing helpers, collision tests, direction angles, integer percentage scaling and
 * record storage to the game. drawLine picks a rope colour from FishEngine.MANA_TYPE and passes it
 * to drawNetRope. drawNetRope and drawDesolvingLine both draw a solid line and then a dashed line
 * over it, tinted by the stone that FishCanvas's engine currently holds, looked up again on each
 * call. The geometry tests work in integer screen coordinates and count touching edges as contact.
 * updateRecord removes a key before adding it again through GlobalStorage.
 */
package com.garlevel.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garlevel.mermaidtreasure.Constants;
import com.garlevel.mermaidtreasure.FishCanvas;
import com.garlevel.mermaidtreasure.FishEngine;

import java.util.Random;

/**
 * This class is used for various Utility like Drawing, collision checks,
 * Random function etc.
 */
public class Util {
	
	/**
	 * Shared by getRandomNumber, so every caller draws from one sequence.
	 */
	public static Random random = new Random();
	public static boolean isPortraitMode = false;
	/**
	 * Returns a value in [min, max - 1] when max > min, and returns 0, not min, when the two are
	 * equal. For example, min 3 and max 7 give r % 4 in 0..3, so the result is 3..6.
	 */
	public static int getRandomNumber(int min, int max) {
		if (max == min)
			return 0;

		int r = Math.abs(random.nextInt());

		// Math.abs can stay negative for Integer.MIN_VALUE, so the remainder is made non-negative
		// again before min is added.
		return (Math.abs(r % (max - min)) + min);
	}
	public static boolean isInRect(int xPos, int yPos, int width, int height,
				int x, int y) {
			// Both edges are inclusive, so a point exactly on the right or bottom edge (xPos +
			// width, yPos + height) counts as inside.
			return (x >= xPos && x <= xPos + width && y >= yPos && y <= yPos
					+ height);

		}

	/**
	 * r is used as the full side of the bounding square, so it acts as a diameter. sweepAngle is
	 * passed to drawArc as the sweep, not as an end angle.
	 */
	private static void drawArcUtil(Canvas canvas, int x, int y, int r, int startAngle, int sweepAngle, Paint paint){
		// The bounding square spans r>>1 on each side of the centre. For example, r = 100 at (200,
		// 200) gives the box 150..250 on both axes.
		canvas.drawArc(new RectF(x-(r>>1), y-(r>>1), (r>>1)+x, (r>>1)+y), startAngle, sweepAngle, false, paint);
	}
	
	
	/**
	 * Draws three passes of the same arc, in this order: a faint filled segment, then a wide
	 * blurred glow, then a thin sharp outline on top. The fresh Paint objects built on each call
	 * keep these passes independent of other drawing.
	 */
	public static void drawCircleEffect(Canvas canvas, int cx, int cy, int r, int startAngle, int sweepAngle){
		float outerStroke = 20;
		Paint _paintSimple=new Paint();
		_paintSimple.setAntiAlias(true);
		_paintSimple.setDither(true);
		_paintSimple.setColor(Color.argb(150,7,224,176));
		_paintSimple.setStrokeWidth(3);
		_paintSimple.setStyle(Paint.Style.STROKE);
		_paintSimple.setStrokeJoin(Paint.Join.ROUND);
		_paintSimple.setStrokeCap(Paint.Cap.ROUND);

		Paint _paintBlur=new Paint();
		// Copying the simple paint carries over anti-alias, dither, stroke style, join and cap, so
		// only the colour, width and blur need overriding.
		_paintBlur.set(_paintSimple);
		_paintBlur.setColor(Color.argb(150,28,129,177));
		_paintBlur.setStrokeWidth(outerStroke);
		_paintBlur.setMaskFilter(new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL));
		
		Paint paintBubble = new Paint();
		paintBubble.setStyle(Paint.Style.FILL);
		paintBubble.setColor(Color.argb(40,28,129,177));
		
		drawArcUtil(canvas, cx, cy, r, startAngle, sweepAngle,paintBubble);
		// The glow arc is shrunk by outerStroke - 4 so its 20-pixel blurred stroke sits mostly
		// inside the bubble. For example, r = 100 draws the glow at diameter 84.
		drawArcUtil(canvas, cx, cy, (int)(r-(outerStroke-4)), startAngle, sweepAngle,_paintBlur);
		drawArcUtil(canvas, cx, cy, r, startAngle, sweepAngle,_paintSimple);
	}
	/**
	 * Uses inclusive comparisons, so rectangles that only share an edge or a corner count as
	 * colliding.
	 */
	public static boolean isRectCollision(int xPos1, int ypos1, int width1,
				int height1, int xPos2, int ypos2, int width2, int height2) {
		return (xPos1 <= xPos2 + width2 && xPos1 + width1 >= xPos2
					&& ypos1 <= ypos2 + height2 && ypos1 + height1 >= ypos2);
		}

		  /**
		   * Returns the same Bitmap object when the size already matches, so callers must not
		   * assume they own a new copy. Otherwise the source is scaled by a matrix without
		   * filtering. For example, 100x50 to 200x50 gives scales 2 and 1.
		   */
		  public static Bitmap resizeImageWithTransperency(Bitmap bm, int newWidth, int newHeight) {
			  
			int width = bm.getWidth();
		    int height = bm.getHeight();
		    float scaleWidth = ((float) newWidth) / width;
		    float scaleHeight = ((float) newHeight) / height;
		    
		    if(scaleWidth != 1 || scaleHeight != 1){
		    	// CREATE A MATRIX FOR THE MANIPULATION
			    Matrix matrix = new Matrix();
			    // RESIZE THE BIT MAP
			    matrix.postScale(scaleWidth, scaleHeight);
			    // "RECREATE" THE NEW BITMAP
			     return Bitmap.createBitmap(
				     bm, 0, 0, width, height, matrix, false);
		    }
		    return bm;
		  }


	
	/**
	 * paintObject is not read here. The colour depends only on FishEngine.MANA_TYPE. If no mana
	 * type matches, color stays 0, which is fully transparent.
	 */
	public static void drawLine(Canvas g, int x1, int y1, int x2, int y2,Paint paintObject) {
		int color=0;
		if(FishEngine.MANA_TYPE==Constants.MANA_NORMAL)
			color= 0xff6adff3;
		if(FishEngine.MANA_TYPE==Constants.MANA_IRON)
			color= 0xffb7b5b8;
		if(FishEngine.MANA_TYPE==Constants.MANA_GOLD)
			color= 0xfff6f840;
		drawNetRope(g, x1, y1, x2, y2,color);
	}
	
	 /**
	  * Rejects the segment first when both endpoints lie past the same side of the rectangle. It
	  * then treats the segment as an infinite line and returns true unless all four corners lie
	  * strictly on one side. For example, (0,0)-(10,10) against rect (2,6,2,2) gives corner values
	  * -40, -20, -60 and -40, all negative, so the result is false.
	  */
	 public static boolean lineToRectangle( int x1, int y1, int x2, int y2,
             int xRect, int yRect, int width, int height){
             int xBL = xRect;
             int yBL = yRect;
             int xTR = xRect+width;
             int yTR = yRect+height;
            

             if (x1 > xTR && x2 > xTR) return false;
             if (x1 < xBL && x2 < xBL) return false;
             if (y1 > yTR && y2 > yTR) return false;
             if (y1 < yBL && y2 < yBL) return false;
             int sideBL = getFx(x1, y1, x2, y2, xBL, yBL);
             int sideBR = getFx(x1, y1, x2, y2, xTR, yBL);
             int sideTL = getFx(x1, y1, x2, y2, xBL, yTR);
             int sideTR = getFx(x1, y1, x2, y2, xTR, yTR);
            
             return ((sideBL >= 0 || sideBR >= 0 || sideTL >= 0 || sideTR >= 0)
                     && (sideBL <= 0 || sideBR <= 0 || sideTL <= 0 || sideTR <= 0));
 }
	 
	 /**
	  * Evaluates the implicit equation of the line through (x1,y1) and (x2,y2) at (x,y). The
	  * result is zero on the line, and its sign tells which side the point is on. lineToRectangle
	  * relies only on that sign.
	  */
	 public static int getFx(int x1,int y1, int x2,int  y2, int x,int  y) {
		 return ((y2 - y1) * x + (x1 - x2) * y  + (x2 * y1 - x1 * y2));
	}
	 
	 
	 /**
	  * counter % 10 picks a fade step. Steps 2, 4, 6 and 8 give alpha 150, 90, 60 and 30 with ever
	  * sparser dashes; odd and other values give alpha 0. A solid line is drawn first and the
	  * dashed line over it.
	  */
	 public static void drawDesolvingLine(Canvas canvas, int x1, int y1, int x2, int y2,
	    		int color,Paint paintObject,int counter ) {
		    	// The solid base line uses the caller's colour. The dashed overlay drawn
		    	// afterwards supplies the fading effect.
		    	Paint _paintSimple=new Paint();
				_paintSimple.setAntiAlias(true);
				_paintSimple.setDither(true);
				_paintSimple.setColor(color);
				_paintSimple.setStrokeWidth(2);
				_paintSimple.setStyle(Paint.Style.STROKE);
				_paintSimple.setStrokeJoin(Paint.Join.ROUND);
				_paintSimple.setStrokeCap(Paint.Cap.ROUND);
				canvas.drawLine(x1, y1, x2, y2, _paintSimple);
				
			Paint p = new Paint();
				
			// A collected stretch, spread or slower stone tints the overlay blue, purple or green.
			// With no stone, or one not yet collected, the overlay is white. A collected stone
			// with any other id leaves p at its default colour.
			if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getStone()!=null){
				if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getStone().getCollected()){
				if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getStone().getStone_id()==Constants.STONE_STRETCH){
				if(counter%10==2)
					p.setColor(Color.argb(150,21,68,249));
				else if(counter%10==4)
					p.setColor(Color.argb(90,21,68,249));
				else if(counter%10==6)
					p.setColor(Color.argb(60,21,68,249));
				else if(counter%10==8)
					p.setColor(Color.argb(30,21,68,249));
				else
					p.setColor(Color.argb(0,21,68,249));
				}
				else if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getStone().getStone_id()==Constants.STONE_SPREAD){
					if(counter%10==2)
						p.setColor(Color.argb(150,138,36,251));
					else if(counter%10==4)
						p.setColor(Color.argb(90,138,36,251));
					else if(counter%10==6)
						p.setColor(Color.argb(60,138,36,251));
					else if(counter%10==8)
						p.setColor(Color.argb(30,138,36,251));
					else
						p.setColor(Color.argb(0,138,36,251));
				}
				else if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getStone().getStone_id()==Constants.STONE_SLOWER){
					if(counter%10==2)
						p.setColor(Color.argb(150,130,192,16));
					else if(counter%10==4)
						p.setColor(Color.argb(90,130,192,16));
					else if(counter%10==6)
						p.setColor(Color.argb(60,130,192,16));
					else if(counter%10==8)
						p.setColor(Color.argb(30,130,192,16));
					else
						p.setColor(Color.argb(0,130,192,16));
				}
			}else{
				if(counter%10==2)
					p.setColor(Color.argb(150,255,255,255));
				else if(counter%10==4)
					p.setColor(Color.argb(90,255,255,255));
				else if(counter%10==6)
					p.setColor(Color.argb(60,255,255,255));
				else if(counter%10==8)
					p.setColor(Color.argb(30,255,255,255));
				else
					p.setColor(Color.argb(0,255,255,255));
				}
			}else{
				if(counter%10==2)
					p.setColor(Color.argb(150,255,255,255));
				else if(counter%10==4)
					p.setColor(Color.argb(90,255,255,255));
				else if(counter%10==6)
					p.setColor(Color.argb(60,255,255,255));
				else if(counter%10==8)
					p.setColor(Color.argb(30,255,255,255));
				else
					p.setColor(Color.argb(0,255,255,255));
			}
				
				p.setStrokeWidth(2);
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeJoin(Paint.Join.ROUND);
				p.setStrokeCap(Paint.Cap.ROUND);
				
				p.setStyle(Paint.Style.STROKE);
				// Each fade step shortens the dash and lengthens the gap, scaled by
				// Constants.Y_SCALE through getScaleValue. Step 2 uses 5 on and 10 off, and other
				// values use 1 on and 18 off.
				if(counter%10==2)
					p.setPathEffect(new DashPathEffect(new float[] { Util.getScaleValue(5, Constants.Y_SCALE), Util.getScaleValue(10, Constants.Y_SCALE) }, 0));
				else if(counter%10==4)
					p.setPathEffect(new DashPathEffect(new float[] { Util.getScaleValue(4, Constants.Y_SCALE), Util.getScaleValue(12, Constants.Y_SCALE) }, 0));
				else if(counter%10==6)
					p.setPathEffect(new DashPathEffect(new float[] { Util.getScaleValue(3, Constants.Y_SCALE), Util.getScaleValue(14, Constants.Y_SCALE) }, 0));
				else if(counter%10==8)
					p.setPathEffect(new DashPathEffect(new float[] { Util.getScaleValue(2, Constants.Y_SCALE), Util.getScaleValue(16, Constants.Y_SCALE) }, 0));
				else
					p.setPathEffect(new DashPathEffect(new float[] { Util.getScaleValue(1, Constants.Y_SCALE), Util.getScaleValue(18, Constants.Y_SCALE) }, 0));
				p.setAntiAlias(true);
				p.setDither(true);
				canvas.drawLine(x1, y1, x2, y2, p);
			
		    }
	 
	 /**
	  * The Float arguments are unboxed and each difference is truncated to int before squaring.
	  * The result is the floor of the Euclidean distance, so a difference of (3, 4) gives 5.
	  */
	 private static int getDistance(Float final_X, Float final_Y, Float cx,
				Float cy) {
			
			int xdiffsquare = Utility.square((int) (final_X - cx));
			int ydiffsquare = Utility.square((int) (final_Y - cy));
			int addition = xdiffsquare + ydiffsquare;
			return (int) Math.sqrt(addition);
		}

		/**
		 * Draws the rope used by drawLine: a solid line in the mana colour, then a fully opaque
		 * dashed line tinted by the collected stone, as in drawDesolvingLine.
		 */
		private static void drawNetRope(Canvas canvas, int x1, int y1, int x2, int y2,
	    		int color) {
	    	
			Paint _paintSimple=new Paint();
			_paintSimple.setAntiAlias(true);
			_paintSimple.setDither(true);
			_paintSimple.setColor(color);
			if(Resources.getResDirectory().equals("lres"))
			_paintSimple.setStrokeWidth(1);
			else
			_paintSimple.setStrokeWidth(2);
			_paintSimple.setStyle(Paint.Style.STROKE);
			_paintSimple.setStrokeJoin(Paint.Join.ROUND);
			_paintSimple.setStrokeCap(Paint.Cap.ROUND);
			canvas.drawLine(x1, y1, x2, y2, _paintSimple);
			
		Paint p = new Paint();
			
		if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getStone()!=null){
			if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getStone().getCollected()){
			if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getStone().getStone_id()==Constants.STONE_STRETCH){
			
				p.setColor(Color.argb(255,21,68,249));
			
			}
			else if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getStone().getStone_id()==Constants.STONE_SPREAD){
				
					p.setColor(Color.argb(255,138,36,251));
				
			}
			else if(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getStone().getStone_id()==Constants.STONE_SLOWER){
				
					p.setColor(Color.argb(255,130,192,16));
				
			}
		}else{
			
		p.setColor(Color.argb(255,255,255,255));
			
			}
		}else{
			
			p.setColor(Color.argb(255,255,255,255));
	
		}
			
		if(Resources.getResDirectory().equals("lres"))
		p.setStrokeWidth(1);
		else
			p.setStrokeWidth(2);
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeJoin(Paint.Join.ROUND);
			p.setStrokeCap(Paint.Cap.ROUND);
			
			p.setStyle(Paint.Style.STROKE);
			// Uses a fixed dash of 5 on and 10 off, matching the first fade step of
			// drawDesolvingLine.
			p.setPathEffect(new DashPathEffect(new float[] { Util.getScaleValue(5, Constants.Y_SCALE), Util.getScaleValue(10, Constants.Y_SCALE) }, 0));
			p.setAntiAlias(true);
			p.setDither(true);
			canvas.drawLine(x1, y1, x2, y2, p);
	    		
	    }
	 
	 
		/**
		 * Exceptions are swallowed so that removing an absent or failing key does not stop
		 * updateRecord from writing.
		 */
		public static void deleteRMS(String RMSname) {
			try {
				GlobalStorage.getInstance().remove(RMSname);
		    }catch(Exception e){}//try 
		}
		/**
		 * Removes any old value first, then stores data under the same name.
		 */
		public static void updateRecord(String fileName, byte[] data) {
			deleteRMS(fileName);
			GlobalStorage.getInstance().addValue(fileName, data);
		}
		
		
		/**
		 * Returns whatever is stored under fileName, cast to byte[].
		 */
		public static byte[] getRmsData(String fileName) {
			return (byte[]) GlobalStorage.getInstance().getValue(fileName);
		}	 

		/**
		 * Rescales the array in place, so the caller's values are overwritten.
		 */
		public static void portArray(int[] array , int percent){
			for(int s=0; s<array.length; s++){
				array[s] = getScaleValue(array[s], percent);
			}
		}
		
		/**
		 * A positive factor adds that percentage of value. A negative factor subtracts that
		 * percentage of |value|. Integer division truncates. For example, 200 with 10 gives 220,
		 * 200 with -25 gives 150, and 7 with 10 stays 7.
		 */
		public static int getScaleValue(int value, int factor) {
			if (factor < 0) {
				factor = Math.abs(factor);
				int num = Math.abs(value);
				return value - (num * factor) / 100;
			} else {
				return value + (value * factor) / 100;
			}
		}
		
		public static boolean isRightPressed(int key) {
			return key == Constants.RIGHT;
		}

		public static boolean isDownPressed(int key) {
			return key == Constants.DOWN;
		}

		public static boolean isFirePressed(int key) {
			return key == 4;
		}

		public static boolean isUpPressed(int key) {
			return key == Constants.UP;
		}

		public static boolean isRightSoftkeyPressed(int key) {
			return key == Constants.KEY_RSK;
		}

		public static boolean isLeftSoftkeyPressed(int key) {
			return key == Constants.KEY_LSK;
		}

		public static boolean isLeftPressed(int key) {
			return key == Constants.LEFT;
		}
		  /**
		   * Same angle computation as getSlope, then the 0..359 degree result is divided into 20
		   * sectors of 18 degrees. For example, a straight-up direction of 89 degrees falls in
		   * sector 4.
		   */
		  public static int getSlopeId(int xf, int yf, int xi, int yi) {
			  
				
				int lDeltaX = xi - xf;
				int lDeltaY = yi - yf;

				int lTheta = 0;
				final int lK = 12873;
				final int lAbsDeltaY = Math.abs(lDeltaY);
				if (lDeltaX >= 0)
				{
					if (lDeltaX + lAbsDeltaY != 0) {
						lTheta = (lDeltaX - lAbsDeltaY) * lK / (lDeltaX + lAbsDeltaY);
						lTheta = lK - lTheta;
					} else {
						// lTheta stays zero in this case
					}
				}

				else {
					lTheta = (lDeltaX + lAbsDeltaY) * lK / (lAbsDeltaY - lDeltaX);
					lTheta = 3 * lK - lTheta;
				}
				// Make it negative if down-sided
				if (lDeltaY < 0) {
					lTheta = -lTheta;
				}

				// fixed-point angle to degrees
				lTheta = lTheta * 57 >> 14;
				if (lTheta < 0)
					lTheta += 360;
				lTheta /= 18;
				// A value of 20 is wrapped back to sector 0 so ids stay within 0..19.
				if (lTheta == 20)
					lTheta = 0;
				return lTheta;
			
	    }
		
		  /**
		   * Measures the direction from (xf,yf) to (xi,yi) in whole degrees, 0..359, using a
		   * piecewise-linear ratio instead of atan. For example, delta (10,0) gives 0, (0,10)
		   * gives 89, (-10,0) gives 179, and (0,-10) gives -90 after the shift, then 270.
		   */
		  public static int getSlope(int xf, int yf, int xi, int yi) {
				
				int lDeltaX = xi - xf;
				int lDeltaY = yi - yf;

				int lTheta = 0;
				final int lK = 12873;
				final int lAbsDeltaY = Math.abs(lDeltaY);
				// dx >= 0 covers the right half, from 0 up to lK at vertical. The else branch
				// continues from lK to 3*lK on the left. Its denominator |dy| - dx is always
				// positive there.
				if (lDeltaX >= 0)
				{
					if (lDeltaX + lAbsDeltaY != 0) {
						lTheta = (lDeltaX - lAbsDeltaY) * lK / (lDeltaX + lAbsDeltaY);
						lTheta = lK - lTheta;
					} else {
						// lTheta stays zero in this case
					}
				}

				else {
					lTheta = (lDeltaX + lAbsDeltaY) * lK / (lAbsDeltaY - lDeltaX);
					lTheta = 3 * lK - lTheta;
				}
				// Make it negative if down-sided
				if (lDeltaY < 0) {
					lTheta = -lTheta;
				}

				// fixed-point angle to degrees
				lTheta = lTheta * 57 >> 14;
				if (lTheta < 0)
					lTheta += 360;
				return lTheta;
			
	    }
		  
		 /**
		  * Only the four corners are tested, using the floor integer square root from Utility. The
		  * result is true exactly when at least one corner lies within radius of the centre.
		  */
		 public static boolean isInCircle(int center_x, int center_y, int radius, int topLeft_x, int topLeft_y, int width, int height){
				 boolean topLeftIn = false, topRightIn = false, bottomLeftIn = false, bottomRightIn = false;
				 
				 int x1, y1, x2, y2, x3, y3;
				 x1 = topLeft_x+width;
				 y1 = topLeft_y;
				 
				 x2 = topLeft_x;
				 y2 = topLeft_y+height;
				 
				 x3 = topLeft_x+width;
				 y3 = topLeft_y+height;
				 
				 if(Utility.sqrt((center_x-topLeft_x)*(center_x-topLeft_x) + (center_y-topLeft_y)*(center_y-topLeft_y)) <= radius){
					 topLeftIn = true;
				 }
				 if(Utility.sqrt((center_x-x1)*(center_x-x1) + (center_y-y1)*(center_y-y1)) <= radius){
					 topRightIn = true;
				 }
				 if(Utility.sqrt((center_x-x2)*(center_x-x2) + (center_y-y2)*(center_y-y2)) <= radius){
					 bottomLeftIn = true;
				 }
				 if(Utility.sqrt((center_x-x3)*(center_x-x3) + (center_y-y3)*(center_y-y3)) <= radius){
					 bottomRightIn = true;
				 }

				 return topLeftIn || topRightIn || bottomLeftIn || bottomRightIn;
		 }
		 
	  /**
	   * Tests the two closed segments p1-p2 and p3-p4. The ratios r_Numerator/common_Denominator
	   * and s_Numerator/common_Denominator must both lie in [0,1], checked by sign so no division
	   * is needed. For example, (0,0)-(4,4) and (0,4)-(4,0) give -16/-32 for both, so they meet at
	   * (2,2).
	   */
	  public static boolean linesIntersect(int x1, int y1, int x2, int y2, 
           int x3, int y3, int x4, int y4)
   {
       
       // A zero-length segment has no direction, so it is reported as not intersecting anything.
       if ((x1 == x2 && y1 == y2) || (x3 == x4 && y3 == y4))
       {
           return false;
       }

      
       final int x2_x1 = x2 - x1;
       final int y2_y1 = y2 - y1;
       final int x3_x4 = x3 - x4;
       final int y3_y4 = y3 - y4;
       final int x1_x3 = x1 - x3;
       final int y1_y3 = y1 - y3;

       final int r_Numerator = (y3_y4 * x1_x3) - (x3_x4 * y1_y3);
       final int common_Denominator = y2_y1 * x3_x4 - x2_x1 * y3_y4;

       if (common_Denominator > 0)
       {
           if (r_Numerator < 0 || r_Numerator > common_Denominator)
           {
               return false;
           }
       }
       else if (common_Denominator < 0)
       {
           if (r_Numerator > 0 || r_Numerator < common_Denominator)
           {
               return false;
           }
       }

       final int s_Numerator = (x2_x1 * y1_y3) - (y2_y1 * x1_x3);

       if (common_Denominator > 0)
       {
           if (s_Numerator < 0 || s_Numerator > common_Denominator)
           {
               return false;
           }
       }
       else if (common_Denominator < 0)
       {
           if (s_Numerator > 0 || s_Numerator < common_Denominator)
           {
               return false;
           }
       }

       // The denominator is zero for parallel segments. In that case they intersect only when p3
       // lies on line p1-p2 and the x and y extents overlap.
       if (common_Denominator == 0)
       {
           // Line segments are parallel; they intersect only if they are
           // collinear and their extents overlap.
           final int collinearityTestForP3 = x1 * (y2 - y3) + x2
                   * (y3 - y1) + x3 * (y1 - y2); 
           // See if p3 is on the line.

           if (collinearityTestForP3 == 0)
           {
               if (((x1 >= x3 && x1 <= x4) || (x1 <= x3 && x1 >= x4))
                       || ((x2 >= x3 && x2 <= x4) || (x2 <= x3 && x2 >= x4))
                       || ((x3 >= x1 && x3 <= x2) || (x3 <= x1 && x3 >= x2)))
               {
                   if ((y1 >= y3 && y1 <= y4) || (y1 <= y3 && y1 >= y4)
                           || (y2 >= y3 && y2 <= y4)
                           || (y2 <= y3 && y2 >= y4)
                           || (y3 >= y1 && y3 <= y2)
                           || (y3 <= y1 && y3 >= y2))
                   {
                       return true;
                   }
               }
           }
           return false;
       }
       return true;
   }
   
/**
 * Compares per-axis distances from the circle centre to the rectangle centre, with r_w/2 and r_h/2
 * truncated. It accepts when the centre is inside the edge bands, and otherwise compares the
 * squared distance to the nearest corner with c_r squared. For example, circle (10,10,5) and rect
 * (14,14,4,4) give distances 6 and 6, and corner distance squared 32 > 25, so false.
 */
public static boolean circleToRectangle(int c_x,int c_y,int c_r,int r_x,int r_y,int r_w,int r_h){
	boolean collides= false;
	int circleDistance_x=0;
	int circleDistance_y=0;
		  circleDistance_x = Math.abs(c_x - r_x-r_w/2);
		  circleDistance_y = Math.abs(c_y - r_y-r_h/2);
		  
		  if (circleDistance_x <= (r_w /2 + c_r) && circleDistance_y <= (r_h /2 + c_r)) {
			  if (circleDistance_x <= (r_w /2)) { collides=true; } 
			  else if (circleDistance_y <= (r_h /2)) { collides=true; }
			  else {
				  int cornerDistance_sq = (circleDistance_x - r_w /2)* (circleDistance_x - r_w/2) + (circleDistance_y - r_h /2) * (circleDistance_y - r_h /2);

				  if (cornerDistance_sq <= (c_r*c_r)) { collides=true; }
			  }
		  }
		  return collides;
	}
	
}
