/*
 * Runs a stone that falls down the screen until it touches the character, then slows fish for a
 * fixed number of updates. While the stone is uncollected, each updateStone call moves it down and
 * removes it from the engine once it reaches the screen height. After collection, each call counts
 * up, puts fish and crabs in the middle third of the screen on curve mode -1 and sets the shared
 * mode to MODE_SLOW. Once the count passes SLOWER_TIME, it restores the curve modes and removes
 * the stone.
 */
package com.garlevel.mermaidtreasure;

import com.garlevel.util.BezierCurveVariable;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class SlowerStone extends Stone
{

	public SlowerStone(int current_x, int current_y, int stone_id)
	{
		super(current_x, current_y, stone_id);
	}

	@Override
	public void updateStone()
	{
		// Nothing moves or counts while Character.isPolygoneclosed is set, so a running slow
		// effect is paused too.
		if(!Character.isPolygoneclosed)
		{
			// Tests the character's box, centred on its position, against a square centred on the
			// stone whose side is the width of frame 64; !collected limits the sound and setup to
			// the first touch.
			if (Util.isRectCollision(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x()-(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getWidth()>>1),FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y()-(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getHeght()>>1), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getWidth(), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getHeght(),
						current_x-(FishCanvas.fishGTantra.getFrameWidth(64)>>1), current_y-(FishCanvas.fishGTantra.getFrameWidth(64)>>1), FishCanvas.fishGTantra.getFrameWidth(64), FishCanvas.fishGTantra.getFrameWidth(64)) && !collected)
				{
					if (!(SoundManager.getInstance().isSoundOff()))
					{
						SoundManager.getInstance().playSound(SoundManager.SOUND_STONE_COLLECTD);
					}
					
					collected = true;
					if(FishCanvas.ISPLAYING_CHALLENGE)
					{
					
					}
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.setSlowerEfffect(true);
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.setSlowerCnt(0);
					
				}
				if (collected)
				{
					// Counting starts on the collecting call itself, so the restore runs on the
					// call where count reaches SLOWER_TIME + 1.
					count++;
					for (int j = 0; j < FishEngine.fishVector.size(); j++)
					{
						Fish f = FishEngine.fishVector.elementAt(j);
						// Strict middle third: with a SCREEN_WIDTH of 480, only x values between
						// 160 and 320, exclusive, qualify.
						if ((f.getCurve().getCurrentX() > (Constants.SCREEN_WIDTH/3))
								&& (f.getCurve().getCurrentX() < ((2*Constants.SCREEN_WIDTH)/3)))
						{
							f.curve.setGameMode(-1);
						}
					}
					
					for (int j = 0; j < FishEngine.crabVector.size(); j++)
					{
						Fish f = (Fish) FishEngine.crabVector.elementAt(j);
						if ((f.getCurve().getCurrentX() > (Constants.SCREEN_WIDTH/3))
								&& (f.getCurve().getCurrentX() < ((2*Constants.SCREEN_WIDTH)/3)))
						{
							f.curve.setGameMode(-1);
						}
					}
					
					BezierCurveVariable.GameMode = Constants.MODE_SLOW;
					
					if (count > Constants.SLOWER_TIME)
					{
						for (int k = 0; k < FishEngine.fishVector.size(); k++)
						{
							Fish f = FishEngine.fishVector.elementAt(k); 
							// Modes are restored by id: coin, glowing and bug fish go fast,
							// gem-spread fish go very fast and the rest go slow; every crab is
							// then set fast.
							if (f.id == Constants.COIN_FISH_1
									|| f.id == Constants.GLOWING_FISH
							        || f.id == Constants.BUG_FISH
									)
							{
								f.curve.setGameMode(Constants.MODE_FAST);
							}
							else if(f.id == Constants.GEM_SPREAD_FISH){
								f.curve.setGameMode(Constants.MODE_VERY_FAST);
							}else
							{
								f.curve.setGameMode(Constants.MODE_SLOW);
							}
						
						}
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.setSlowerEfffect(false);
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.setSlowerCnt(0);
						
						for (int j = 0; j < FishEngine.crabVector.size(); j++)
						{
							Fish f =(Fish) FishEngine.crabVector.elementAt(j); 
							f.curve.setGameMode(Constants.MODE_FAST);
						
						}
						BezierCurveVariable.GameMode = Constants.MODE_FAST;
						collected = false;
						count = 0;
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setStoneNull();
					}
				}
				else
				{	
					if (current_y < Constants.SCREEN_HEIGHT)
					{
						current_y = current_y + Constants.STONE_UPDATE_SPEED;
					}
					else
					{
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setStoneNull();
					}
				}
		}
	}
}
