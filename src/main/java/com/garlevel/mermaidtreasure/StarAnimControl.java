/*
 * A control that plays a star animation once, centred in the area of the small shop coin image,
 * then keeps drawing that coin image in its place. reset rewinds the animation to run it again.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;

public class StarAnimControl extends CustomControl{

	 public static final int EFFECT = 0;
	 public static final int EFFECT_OVER = 1;
       
    
       
       

    
	
       GAnim staAnim = new GAnim(FishCanvas.winGTantra, 2);
       
       /**
        * Starts at 0, which is EFFECT, so the animation plays even before the first reset.
        */
       int state ;



	public StarAnimControl(int id) {
		super(id);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		
		switch (state) {
		case StarAnimControl.EFFECT:
			
			staAnim.render(g,  Constants.SHOP_small_coin.getWidth() >>1, Constants.SHOP_small_coin.getHeight() >>1 , 0,   false, paint);
			
			
			// Once the animation reports it is over, later paints draw only the coin bitmap; 80 is
			// passed to drawBitmap as given.
			if(staAnim.isAnimationOver())
			{
				state = StarAnimControl.EFFECT_OVER;
			}
			break;
		case StarAnimControl.EFFECT_OVER:
			
			GraphicsUtil.drawBitmap(g, Constants.SHOP_small_coin.getImage(),  Constants.SHOP_small_coin.getWidth() >>1, Constants.SHOP_small_coin.getHeight() >>1, 80);
			
		
		break;
		}
		
		
		
	}
	

	@Override
	public int getPreferredHeight() {
		return Constants.SHOP_small_coin.getWidth();
	}

	@Override
	public int getPreferredWidth() {
		return Constants.SHOP_small_coin.getHeight();
	}


	@Override
	public void reset() {

		staAnim.reset();
		state = StarAnimControl.EFFECT;
	}

}
