/*
 * Draws a help box of wrapped text whose bottom edge is the given Y. It has three presenters: an
 * image that slides in from the right (turn 0), a boy figure that slides in from the left (turn
 * 1), or text alone (any other turn). setWhoesTurn and init choose the start position and text
 * width. setText wraps the text and prepares the shared slow-fill page. paintHelp is called each
 * frame to advance the slide and draw, and text appears only once the slide has reached its
 * resting position.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

public class Help {

	/**
	 * Ten scaled by the Y factor; setText adds it in full to the box height and getStringHeight
	 * adds half.
	 */
	public int padding = Util.getScaleValue(10, Constants.Y_SCALE);
	
	int current_X, current_Y;
	
	/**
	 * Y is the bottom edge of the text box for every turn, and X is the box's left edge.
	 */
	int dakura_Orignal_X, dakura_Orignal_Y;
	
	int charactor_Orignal_X, charactor_Orignal_Y;
	
	String text;
	
	/**
	 * width is set by init for the current turn; totalHeight is set only by setText and stays 0
	 * until then.
	 */
	int width, totalHeight;
	
	int whoesTurn;
	
	boolean isDakuraAnimOver;
	
	boolean isCharactorAnimOver;
	
	/**
	 * whoesTurn is still 0 here, so init prepares the slide from the right.
	 */
	public Help(int X, int Y) {
		dakura_Orignal_X = X;
		dakura_Orignal_Y = Y;
		
		charactor_Orignal_X = Constants.SCREEN_WIDTH - FishCanvas.characterTantra.getFrameWidth(42);
		charactor_Orignal_Y = Y;
		init();
		
	}
	
	public void setText(String text) {
		this.text = text;
		// Wraps to the width left of the image for every turn, so the line count matches
		// getStringHeight and paintAlined.
		String lines[] = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getBoxString(text, Constants.SCREEN_WIDTH - Constants.HELP_DAKARU.getImage().getWidth(), -1);
		
		// Example: 3 lines at font height 20 with padding 10 gives 70, so the box spans Y-70 to Y.
		totalHeight = lines.length * FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getFontHeight() + padding;

		// Uses the width from the last init, so call setWhoesTurn before setText when the speaker
		// changes; for turn 0 the text starts just right of the image.
		if (whoesTurn == 0) {
			FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().init(lines, dakura_Orignal_X + Constants.HELP_DAKARU.getImage().getWidth(), dakura_Orignal_Y - totalHeight, width, totalHeight, 272);
		} else {
			FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().init(lines, dakura_Orignal_X , dakura_Orignal_Y - totalHeight, width , totalHeight , 272);

		}
	}

	/**
	 * Passing true skips the slide; the next paint draws the image at rest with its text.
	 */
	public void setDaKuraAnimOver(boolean isDakuraAnimOver) {
		this.isDakuraAnimOver = isDakuraAnimOver;
	}

	int prevTurn;
	/**
	 * init() runs only when the speaker changes, which restarts the slide-in animation.
	 */
	public void setWhoesTurn(int whoesTurn) {
		if (prevTurn != whoesTurn) {
			prevTurn = whoesTurn;
			this.whoesTurn = whoesTurn;
			init();
		} else {
			this.whoesTurn = whoesTurn;
		}
	}


	
	public int getStringHeight(){
		// With 3 lines, font height 20 and padding 10 this returns 65, five less than totalHeight.
		String lines[] = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getBoxString(text, Constants.SCREEN_WIDTH - Constants.HELP_DAKARU.getImage().getWidth(), -1);
		
		return lines.length * FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getFontHeight() + (padding >> 1);
	}
	
	/**
	 * Clearing both flags hides the text until the new slide ends.
	 */
	public void init() {
		isDakuraAnimOver = false;
		isCharactorAnimOver = false;
		if (whoesTurn == 0 ) {
			current_X = Constants.SCREEN_WIDTH;
			current_Y = dakura_Orignal_Y;
			width = Constants.SCREEN_WIDTH - Constants.HELP_DAKARU.getImage().getWidth();
		} 
		else if (whoesTurn == 2) {
			current_X = 0;
			current_Y = charactor_Orignal_Y;
			width = Constants.SCREEN_WIDTH;
		}

		else {
			current_X = -FishCanvas.characterTantra.getFrameWidth(42);
			current_Y = charactor_Orignal_Y;
			width = Constants.SCREEN_WIDTH - FishCanvas.characterTantra.getFrameHeight(42);
		}
	}
	
	
	public void paintDakuraHelp(Canvas canvas, Paint paint) {
		
		paint.setColor(0x99052328);
		GraphicsUtil.fillRect(dakura_Orignal_X, dakura_Orignal_Y - totalHeight, Constants.SCREEN_WIDTH, totalHeight, canvas, paint);

		paint.setColor(0xFFFADD01);
		GraphicsUtil.drawRect(dakura_Orignal_X - 5, dakura_Orignal_Y - totalHeight, Constants.SCREEN_WIDTH + 5, totalHeight, canvas, paint);
		
		// The update runs before drawing, so this frame already shows the new position.
		if (!isDakuraAnimOver) {
			updateDakuraHelp();
			GraphicsUtil.drawBitmap(canvas, Constants.HELP_DAKARU.getImage(), current_X, current_Y, 9);

		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.HELP_DAKARU.getImage(), dakura_Orignal_X, dakura_Orignal_Y, 9);
			FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().drawPage(FishCanvas.getInstance(GameActivity.getInstance_2()).gfont, canvas, dakura_Orignal_X + Constants.HELP_DAKARU.getImage().getWidth(), dakura_Orignal_Y - totalHeight);

		}
	}

	public void paintCharactorHelp(Canvas canvas, Paint paint) {
		

		paint.setColor(0x99052328);
		GraphicsUtil.fillRect(dakura_Orignal_X, dakura_Orignal_Y - totalHeight, Constants.SCREEN_WIDTH, totalHeight, canvas, paint);
		
		paint.setColor(0xFFFADD01);
		GraphicsUtil.drawRect(dakura_Orignal_X - 5, dakura_Orignal_Y - totalHeight, Constants.SCREEN_WIDTH + 5, totalHeight, canvas, paint);
	

		if (!isCharactorAnimOver) {
			updateCharactorHelp();
			int posX = current_X + (FishCanvas.characterTantra.getFrameWidth(42) >> 1);
			GraphicsUtil.drawBitmap(canvas, Constants.BOY.getImage(), posX-(Constants.BOY.getWidth()>>1), current_Y - Constants.BOY.getHeight(), 0);

		} else {
			int posX = charactor_Orignal_X + (FishCanvas.characterTantra.getFrameWidth(42) >> 1);
			GraphicsUtil.drawBitmap(canvas, Constants.BOY.getImage(), posX-(Constants.BOY.getWidth()>>1), dakura_Orignal_Y - Constants.BOY.getHeight(), 0);
			FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().drawPage(FishCanvas.getInstance(GameActivity.getInstance_2()).gfont, canvas, dakura_Orignal_X , dakura_Orignal_Y - totalHeight);

		}
	}
	
	/**
	 * Draws nothing unless the game state is STATE_GAMEPLAY.
	 */
	public void paintHelp(Canvas canvas, Paint paint) {
		if (FishCanvas.getInstance(GameActivity.getInstance_2()).getGamestate() == Constants.STATE_GAMEPLAY) {
			if (whoesTurn == 0) {
				paintDakuraHelp(canvas, paint);
			} else if (whoesTurn == 1) {
				paintCharactorHelp(canvas , paint);
			} else {
				paintnormalHelp( canvas,  paint);
			}
		}
	}
	
	/**
	 * The box goes at any top-left with a darker fill; the local height leaves the field
	 * untouched, and the page drawn is whatever the last setText prepared.
	 */
	public void paintAlined(Canvas canvas, int x, int y, Paint paint) {
		
		String lines[] = FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getBoxString(text, Constants.SCREEN_WIDTH - Constants.HELP_DAKARU.getImage().getWidth(), -1);
		
		int totalHeight = lines.length * FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getFontHeight() + padding;
		
		paint.setColor(0x99000000);
		GraphicsUtil.fillRect(x, y, Constants.SCREEN_WIDTH, totalHeight, canvas, paint);
		paint.setColor(0xFFFADD01);
		GraphicsUtil.drawRect(x-5, y, Constants.SCREEN_WIDTH + 5, totalHeight, canvas, paint);
		
		FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().drawPage(FishCanvas.getInstance(GameActivity.getInstance_2()).gfont, canvas, x, y);

	}
	
	public void paintnormalHelp(Canvas canvas, Paint paint) {

		
		paint.setColor(0x99052328);
		GraphicsUtil.fillRect(dakura_Orignal_X, dakura_Orignal_Y - totalHeight, Constants.SCREEN_WIDTH, totalHeight, canvas, paint);
		
		paint.setColor(0xFFFADD01);
		GraphicsUtil.drawRect(dakura_Orignal_X - 5, dakura_Orignal_Y - totalHeight, (Constants.SCREEN_WIDTH + 5), totalHeight, canvas, paint);
	

		FishCanvas.getInstance(GameActivity.getInstance_2()).getSlowFill().drawPage(FishCanvas.getInstance(GameActivity.getInstance_2()).gfont, canvas, dakura_Orignal_X , dakura_Orignal_Y - totalHeight);

	}
	
	public void updateCharactorHelp() {
		// The step can pass the target, but the flag is set on that same call and painting then
		// snaps to the resting X. Example: frame width 60 on a 480 screen gives rest 420 and start
		// -60, so at speed 20 it takes 24 calls.
		if (current_X < charactor_Orignal_X) {
			current_X +=  Constants.HELP_SPEED; 
		}
		if (current_X >= charactor_Orignal_X) {
			isCharactorAnimOver = true;
		}
	}
	
	public void updateDakuraHelp() {
		// This mirrors the character slide, going from SCREEN_WIDTH down to the resting X; for
		// example, 480 to 0 at speed 20 takes 24 calls.
		if (current_X > dakura_Orignal_X) {
			current_X -= Constants.HELP_SPEED;
		}
		if (current_X <= dakura_Orignal_X) {
			isDakuraAnimOver = true;
		}
	}
}
