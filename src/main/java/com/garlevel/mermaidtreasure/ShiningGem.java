package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.GameActivity;

public class ShiningGem {

	GAnim anim;
	int x,y;
	boolean waiting;int waitcount;
	public ShiningGem(int x,int y){
		this.x=x;
		this.y=y;
		anim= new GAnim(FishCanvas.fishGTantra, 30);
	}
	
	public void paintShiningGem(Canvas g, Paint paintObject) {
    	paintObject.setColor(0);
    	anim.render(g, x, y, 0, true, paintObject);
    }
	public int getX(){
		return x;
	}
	
	public int getY(){
		return y;
	}
	
	/**
	 * The gem pauses whenever a polygon is closed.
	 */
	public void updateShiningGem(){
		if(!Character.isPolygoneclosed){
			if(waiting){
				waitcount++;
				if(waitcount>40){
					waiting=false;
				}
				
			}else{
			
				// This exact equality fires only if the speed steps land on half the screen
				// height. It spawns five bug fish and then waits more than 40 frames. waitcount
				// is never reset, so any later wait lasts one frame.
				if(y==Constants.SCREEN_HEIGHT>>1){
					waiting=true;
					for(int i=0;i<5;i++){
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.generateFish(Constants.BUG_FISH);
					}
				}
				y+=Constants.SHINING_GEM_SPEED;
				// The gem clears itself from the engine after it passes the bottom edge.
				if(y>Constants.SCREEN_HEIGHT){
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setShiningGemNull();
				}
			}
		}
	}
}
