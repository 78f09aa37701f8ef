/*
 * Draws one of seven fixed pictures chosen by getOverId() and reports matching preferred sizes.
 * The pictures are a mana bar chosen by FishEngine.MANA_TYPE, an octopus, a shark or piranha
 * scene, a grid of gem or worm frames, and a help image. paint and both getPreferred methods
 * switch on the same ids. Any other id draws nothing and reports a size of 0.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;

public class MyControl extends CustomControl{

	/**
	 * Values compared against getOverId() in every switch below.
	 */
	public static final int MANA_OVER = 0;
	public static final int OCTOPUS_OVER = 1;
	public static final int SHARK_OVER = 2;
	public static final int PIRANHA_OVER = 3;
	public static final int GEMS_OVER = 4;
	public static final int WORMS_OVER = 5;
	public static final int AZOG_OVER  =6; 
	
	/**
	 * These field initialisers read FishCanvas tantras, so those must be loaded before a control
	 * is constructed.
	 */
	GAnim charAnim = new GAnim(FishCanvas.characterTantra, 3);
	GAnim octopusAnim = new GAnim(FishCanvas.characterTantra, 5);
	GAnim bloodAnim = new GAnim(FishCanvas.enemyGTantra, 12);
	GAnim sharkAnim = new GAnim(FishCanvas.enemyGTantra, 8);
	GAnim piranhaAnim = new GAnim(FishCanvas.enemyGTantra, 10);

	/**
	 * Scratch rectangle (x, y, width, height) read from the bar frame before filling it.
	 */
	int collisionRect[] =new int[4];

	public MyControl(int id) {
		super(id);
	}
	
	public void paint(Canvas g,Paint paintObject) {
		switch (getOverId()) {
		case MANA_OVER:
			// Frame 2 is drawn for normal mana, frame 0 for iron, and frame 1 for any other type.
			// Each frame's collision area is then filled black.
			if(FishEngine.MANA_TYPE == Constants.MANA_NORMAL)
			{
				FishCanvas.barGTantra.DrawFrame(g, 2, 0, 0, 0);
				FishCanvas.barGTantra.getCollisionRect(2, collisionRect,0);
				paintObject.setColor(0xff000000);
				GraphicsUtil.fillRect(collisionRect[0], collisionRect[1], collisionRect[2], collisionRect[3] , g, paintObject);
				
			}else if(FishEngine.MANA_TYPE == Constants.MANA_IRON)
			{
				FishCanvas.barGTantra.DrawFrame(g, 0, 0, 0, 0);
				paintObject.setColor(0xff000000);
				FishCanvas.barGTantra.getCollisionRect(0, collisionRect,0);
				GraphicsUtil.fillRect(collisionRect[0], collisionRect[1], collisionRect[2], collisionRect[3] , g, paintObject);
			}else
			{
				FishCanvas.barGTantra.DrawFrame(g, 1, 0, 0, 0);
				paintObject.setColor(0xff000000);
				FishCanvas.barGTantra.getCollisionRect(1, collisionRect,0);
				GraphicsUtil.fillRect(collisionRect[0], collisionRect[1], collisionRect[2], collisionRect[3] , g, paintObject);
			}
			break;
		case OCTOPUS_OVER:
			// Drawn at x equal to its frame width and y at half its frame height.
			octopusAnim.render(g, octopusAnim.getCurrentFrameWidth(), octopusAnim.getCurrentFrameHeight()>>1, 0, true,paintObject);
			break;
		case SHARK_OVER:
			// Character and blood share x 0; the shark is shifted by half the character width and
			// drawn last, so it is on top. All three use half the character height for y.
			charAnim.render(g, 0, charAnim.getCurrentFrameHeight()>>1, 0, true,paintObject);
			bloodAnim.render(g, 0, charAnim.getCurrentFrameHeight()>>1, 0, true,paintObject);
			sharkAnim.render(g, charAnim.getCurrentFrameWidth()>>1, charAnim.getCurrentFrameHeight()>>1, 0, true,paintObject);
			break;
		case PIRANHA_OVER:
			charAnim.render(g, 0, charAnim.getCurrentFrameHeight()>>1, 0, true,paintObject);
			bloodAnim.render(g, 0, charAnim.getCurrentFrameHeight()>>1, 0, true,paintObject);
			piranhaAnim.render(g, charAnim.getCurrentFrameWidth()>>1, charAnim.getCurrentFrameHeight()>>1, 0, true,paintObject);
			break;
		case GEMS_OVER:
			// Frames are laid out from x, half a frame width. Example: width 20 puts the row at x
			// 10 and 30, and a second row one frame height lower.
			int x=FishCanvas.fishGTantra.getFrameWidth(75)>>1;
			FishCanvas.fishGTantra.DrawFrame(g, 75, x,0,0);
			FishCanvas.fishGTantra.DrawFrame(g, 75, (FishCanvas.fishGTantra.getFrameWidth(75)+x),0,0);
			FishCanvas.fishGTantra.DrawFrame(g, 75, (FishCanvas.fishGTantra.getFrameWidth(75)+x),0,0);
			FishCanvas.fishGTantra.DrawFrame(g, 75, x,FishCanvas.fishGTantra.getFrameHeight(75),0);
			FishCanvas.fishGTantra.DrawFrame(g, 75, (FishCanvas.fishGTantra.getFrameWidth(75)+x),FishCanvas.fishGTantra.getFrameHeight(75),0);
			break;
		case WORMS_OVER:
			// Same layout as the gems, using worm frame 114.
			int wormX=FishCanvas.fishGTantra.getFrameWidth(114)>>1;
			FishCanvas.fishGTantra.DrawFrame(g, 114, wormX,0,0);
			FishCanvas.fishGTantra.DrawFrame(g, 114, (FishCanvas.fishGTantra.getFrameWidth(114)+wormX),0,0);
			FishCanvas.fishGTantra.DrawFrame(g, 114, (FishCanvas.fishGTantra.getFrameWidth(114)+wormX),0,0);
			FishCanvas.fishGTantra.DrawFrame(g, 114, wormX,FishCanvas.fishGTantra.getFrameHeight(114),0);
			FishCanvas.fishGTantra.DrawFrame(g, 114, (FishCanvas.fishGTantra.getFrameWidth(114)+wormX),FishCanvas.fishGTantra.getFrameHeight(114),0);
			break;
		case AZOG_OVER : 
			// The help image is drawn at the control origin.
			GraphicsUtil.drawBitmap(g, Constants.HELP_DAKARU.getImage(), 0l, 0, 0);
		break;	
		default:
			break;
		}
	}

	@Override
	public int getPreferredHeight() {
		switch (getOverId()) {
		case MANA_OVER:
			// Uses bar frame 2 whatever the mana type.
			return FishCanvas.barGTantra.getFrameHeight(2);
		case OCTOPUS_OVER:
			return octopusAnim.getCurrentFrameHeight();
		case SHARK_OVER:
			return charAnim.getCurrentFrameHeight();
		case PIRANHA_OVER:
			return charAnim.getCurrentFrameHeight();
		case GEMS_OVER:
			return FishCanvas.fishGTantra.getFrameHeight(74);
		case WORMS_OVER:
			return FishCanvas.fishGTantra.getFrameHeight(114);	
		case AZOG_OVER : 
			return Constants.HELP_DAKARU.getHeight();
		default:
			return 0;
		}
	}

	@Override
	public int getPreferredWidth() {
		switch (getOverId()) {
		case MANA_OVER:
			return FishCanvas.barGTantra.getFrameWidth(2);
		case OCTOPUS_OVER:
			return octopusAnim.getCurrentFrameWidth();
		case SHARK_OVER:
			return charAnim.getCurrentFrameWidth();
		case PIRANHA_OVER:
			return charAnim.getCurrentFrameWidth();
		case GEMS_OVER:
			// Doubled width for the two columns, for example a frame width of 20 gives 40.
			return FishCanvas.fishGTantra.getFrameWidth(74)<<1;
		case WORMS_OVER:
			return FishCanvas.fishGTantra.getFrameWidth(114)<<1;
		case AZOG_OVER:
			return Constants.HELP_DAKARU.getWidth();
		default:
			return 0;
		}
	}

	/**
	 * No state to reset; animations are kept as created.
	 */
	public void reset() {
		
	}

	@Override
	public int getClassCode() {
		return -1;
	}

}
