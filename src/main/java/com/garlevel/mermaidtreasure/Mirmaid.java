/*
 * Moves a mermaid along a Bezier curve and lets her grab and carry one creature. While she holds
 * nothing, each update tests her collision rectangle against every uncaptured octopus in
 * FishEngine.OctopusVector and then against uncaptured shark or piranha entries in
 * FishEngine.fishVector. The first overlap removes that creature from its list and stores it. From
 * then on it is updated and pinned to her frame position each tick, and drawn beneath her. When
 * the curve ends during gameplay she removes herself, resets the mermaid generation count and may
 * change challenge or help state.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.BezierCurveFixed;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;

public class Mirmaid extends Fish{
	Octopus octopus;
	boolean direction;
	Fish fish;
	/**
	 * Set only on a grab. Once true, the scanning loops are skipped and the carrying animations
	 * (sequences 2 and 3) are chosen.
	 */
	boolean taken = false;

	/**
	 * Filled by getCollsionRect from the current mermaid frame as x offset, y offset, width and
	 * height.
	 */
	int frameRect[] = new int[4];
	LineWalker line = new LineWalker();
	int finalx;
	int finaly;
	/**
	 * Scratch buffer, overwritten with each candidate's collision rectangle during scanning.
	 */
	int fishRect[];
	public Mirmaid(int initial_x, int initial_y, int mid1_x, int mid1_y,
			int mid2_x, int mid2_y, int final_x, int final_y,int id) {
		super(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y);
		this.id = id;
		finalx = final_x;
		finaly = final_y;
		// Only the MIRMAID_FISH id switches the curve to fast mode.
		if (id == Constants.MIRMAID_FISH) {
			curve.GameMode = Constants.MODE_FAST;
		}
		fishRect = new int[4];
	}

	@Override
	public void paintFish(Canvas g,Paint paintObject) {
		paintObject.setColor(0xffffffff);
		if (anim != null) {
			if (taken) {
				if (fish != null) {
					fish.paintFish(g,paintObject);
				}
				if(octopus != null){
					octopus.paintEnemy(g,paintObject);
				}
			}
			// Drawn after the carried creature so the mermaid appears on top of it.
			anim.render(g, curve.getCurrentX(), curve.getCurrentY(), 0, true,paintObject);
		}
	}

	public int getFramex() {
		// Slopes from 90 to 270 inclusive add the offset; otherwise the rectangle is mirrored.
		// Example: x 100, offset 10, width 30 gives 110 in the first case and 100-10-30=60 in the
		// second.
		if (this.curve.getSlope() >= 90 && this.curve.getSlope() <= 270) {
			return this.curve.getCurrentX() + frameRect[0];
		} else {
			return (this.curve.getCurrentX() - frameRect[0] - frameRect[2]);
		}
	}

	public int getFramey() {
		return this.curve.getCurrentY() + frameRect[1];
	}

	public int getWidth() {
		return frameRect[2];
	}

	public int getHeight() {
		return frameRect[3];
	}

	public int getId() {
		return super.getId();
	}

	public void setAnimNull() {
		this.anim = null;
	}

	@Override
	public void updateFish() {
		if (curve.getSlope() >= 90 && curve.getSlope() <= 270) {
			// An animation is built only when anim is null, so clearing it (after a grab or
			// setAnimNull) is what makes the next update pick a new sequence.
			if (this.anim == null) {
				if(!taken){
					anim = new GAnim(FishCanvas.MirmaidTantra, 0);
				}else{
					anim = new GAnim(FishCanvas.MirmaidTantra, 2);
				}
				
			}
			direction = true;
		} else {

			if (this.anim == null) {
				if(!taken){
					anim = new GAnim(FishCanvas.MirmaidTantra, 1);
				}else{
					anim = new GAnim(FishCanvas.MirmaidTantra, 3);
				}
				direction = false;
			}
		}

		//set the condition that check whether mirmaid is taking or not....
	if(!taken){	
		// Octopuses are checked before fish, so an octopus wins if both overlap in the same
		// update.
		for (int i = 0; i < FishEngine.OctopusVector.size(); i++) {
			if (!FishEngine.OctopusVector.elementAt(i).captured) {
				FishCanvas.fishGTantra.getCollisionRect(
						FishEngine.OctopusVector.elementAt(i).anim
								.getCurrentFrame(), fishRect, 0);
				if (Util.isRectCollision(getFramex(), getFramey(),
						getWidth(), getHeight(),
						FishEngine.OctopusVector.elementAt(i).getCurrent_X()
								+ fishRect[0],
						FishEngine.OctopusVector.elementAt(i).getCurrent_Y()
								+ fishRect[1], fishRect[2],
						fishRect[3])) {

					// set the flag true of Octopus that this is caputred by
					// mirmaid......
					FishEngine.OctopusVector.elementAt(i).IsInMirmaidSHand = true;
					octopus = FishEngine.OctopusVector.elementAt(i);
					// Removing inside the loop is fine because the method returns at once, before
					// the index is used again.
					FishEngine.OctopusVector.removeElement(octopus);
					anim = null;
					taken = true;
					// Returning skips the carry update and the curve advance for this tick.
					return;
				}
			}
		}
		
		// check collision with Bubble fish or blowfish.......
		for (int i = 0; i < FishEngine.fishVector.size(); i++) {
			if ((FishEngine.fishVector.elementAt(i).getId() == Constants.SHARK_FISH
					|| FishEngine.fishVector.elementAt(i).getId() == Constants.PIRANHA_FISH)
					&& !FishEngine.fishVector.elementAt(i).captured) {
				// Entries without an animation have no current frame to read a rectangle from, so
				// they are skipped.
				if (FishEngine.fishVector.elementAt(i).anim == null) {
					continue;
				}
				FishCanvas.enemyGTantra.getCollisionRect(
						FishEngine.fishVector.elementAt(i).anim
								.getCurrentFrame(), fishRect, 0);
				// Here the frame offsets are subtracted from the fish position, whereas for
				// octopuses they are added.
				if (Util.isRectCollision(getFramex(), getFramey(),
						getWidth(), getHeight(),
						FishEngine.fishVector.elementAt(i).getCurr_x()
								- fishRect[0],
						FishEngine.fishVector.elementAt(i).getCurr_y()
								- fishRect[1], fishRect[2],
						fishRect[3])) {
					
					FishEngine.fishVector.elementAt(i).InMirmaodsHand = true;
					// The carried fish receives the mermaid's facing; its animation is cleared so
					// it can rebuild one.
					FishEngine.fishVector.elementAt(i).mirmaidsDirecion = direction;
					FishEngine.fishVector.elementAt(i).setAnimnull();
					anim = null;
					taken = true;
					fish = FishEngine.fishVector.elementAt(i);
					FishEngine.fishVector.removeElement(fish);
					return;
				}
			}
		}
	}
	if(taken){

		//update the bubble fish......
		if(fish!=null){
			// The carried creature keeps animating, then snaps to the mermaid's frame origin.
			fish.updateFish();
			fish.setCurr_x(getFramex());
			fish.setCurr_y(getFramey());
		}
		if(octopus!=null){
			octopus.updateEnemy();
			octopus.setCurrent_X(getFramex());
			octopus.setCurrent_Y(getFramey());
		}
		
	}
		// After a grab anim is null, so frameRect keeps the previous frame's values until the next
		// update.
		if (anim != null) {
			getCollsionRect();
		}

		

		if (curve.isOver()) {
			if (FishCanvas.getInstance(GameActivity.getInstance_2()).getGamestate() == Constants.STATE_GAMEPLAY) {

				// Challenge index 17 turns off mermaid generation when she leaves.
				if (FishCanvas.getInstance(GameActivity.getInstance_2())
						.challengesMenu.getSelectedIndex() == 17) {
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.challenge
							.setGenerateMermaids(false);
				}
				FishCanvas.getInstance(GameActivity.getInstance_2()).engine
						.setMermaidGenerateCount(0);
				// Outside the gameplay state nothing happens here, and the curve is not advanced
				// either.
				FishEngine.fishVector.removeElement(this);
				
				// For challenge 20 with in-game help pending, carrying an octopus off-screen opens
				// the next help text and switches the engine to INGAME_HELP.
				if (FishCanvas.getInstance(GameActivity.getInstance_2())
						.challengesMenu.getSelectedIndex() == 20 && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.challenge.getInGameHelp() && octopus!=null) {
					
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.help.setWhoesTurn(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.challenge.getInGameWhoesTurn(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.ingameStringIndex));
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.help.init();
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.help.setText(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.challenge.getInGameHelpString(FishCanvas.getInstance(GameActivity.getInstance_2()).engine.ingameStringIndex));
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.challenge.setIngameHelp(false);
					FishCanvas.getInstance(GameActivity.getInstance_2()).engine.setState(FishEngine.INGAME_HELP);
				}
				fish = null;
				octopus = null;
				
				
			}
		} else {
			// The curve advances only until it reports completion.
			curve.update();
		}

	}

	@Override
	public BezierCurveFixed getCurve() {
		return super.getCurve();
	}

	/**
	 * Refreshes frameRect from the mermaid tantra's collision rectangle for the current frame.
	 */
	private void getCollsionRect() {
		FishCanvas.MirmaidTantra.getCollisionRect(anim.getCurrentFrame(),
				frameRect, 0);
	}
}
