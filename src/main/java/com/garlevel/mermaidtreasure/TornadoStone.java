/*
 * Tornado power-up stone. When the character touches it, every fish, crab and octopus in the
 * engine's vectors is marked captured and set to explode. Then, for TORNADOTIME ticks, the
 * character's edge list is extended with short chords around a circle centred where the pick-up
 * happened. updateStone runs once per tick; the pick-up, the circle phase and the falling step are
 * checked in that order and can all run on the same tick. When the timer ends, the stone clears
 * the edges, sets the character to IDLE and drops itself through the engine.
 */
package com.garlevel.mermaidtreasure;

import com.garlevel.util.GameActivity;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class TornadoStone extends Stone {

	/**
	 * Circle centre, taken from the character position at pick-up and nudged inward while the
	 * effect runs.
	 */
	int centerx, centery;
	/**
	 * Current angle of the chord, raised by 20 on each collected tick and never reset here.
	 */
	int theta;

	public TornadoStone(int current_x, int current_y, int stone_id) {
		super(current_x, current_y, stone_id);

	}

	@Override
	public void updateStone() {
		if (Util.isRectCollision(
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.getCurrent_x()
						- (FishCanvas.getInstance(GameActivity.getInstance_2())
								.engine.character.getWidth() >> 1),
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.getCurrent_y()
						- (FishCanvas.getInstance(GameActivity.getInstance_2())
								.engine.character.getHeght() >> 1),
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.getWidth(),
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.getHeght(), current_x
						- (FishCanvas.fishGTantra.getFrameWidth(64) >> 1),
				current_y
						- (FishCanvas.fishGTantra.getFrameWidth(64) >> 1),
				FishCanvas.fishGTantra.getFrameWidth(64),
				FishCanvas.fishGTantra.getFrameWidth(64))
				&& !collected) {

			if (!SoundManager.getInstance().isSoundOff()) {
			SoundManager.getInstance().playSound(SoundManager.SOUND_STONE_COLLECTD);
			}
			// The centre is captured only once, here, so the circle stays put even as the
			// character moves.
			collected = true;
			centerx = FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.getCurrent_x();
			centery = FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.getCurrent_y();
			FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.character.tornadoEffect = true;
		
			// The crab vector is cast to Fish, so crabVector must hold only Fish
			// instances.
			for (int i = 0; i < FishEngine.fishVector.size(); i++) {

				FishEngine.fishVector.elementAt(i).captured = true;
				FishEngine.fishVector.elementAt(i).exlpode = true;
				FishEngine.fishVector.elementAt(i).setAnimnull();
			}

			for (int i = 0; i < FishEngine.crabVector.size(); i++) {

				((Fish) FishEngine.crabVector.elementAt(i)).captured = true;
				((Fish) FishEngine.crabVector.elementAt(i)).exlpode = true;
				((Fish) FishEngine.crabVector.elementAt(i)).setAnimnull();
			}

			for (int i = 0; i < FishEngine.OctopusVector.size(); i++) {

				FishEngine.OctopusVector.elementAt(i).captured = true;
				FishEngine.OctopusVector.elementAt(i).explode = true;
				FishEngine.OctopusVector.elementAt(i).setAnimNull();

			}
			FishCanvas.getInstance(GameActivity.getInstance_2())
					.engine.stone = null;
		}

		// Also runs on the pick-up tick, so count becomes 1 straight away. The return after expiry
		// skips the falling step for that tick.
		if (collected) {

			count++;
			if (count > Constants.TORNADOTIME) {
				count = 0;
				collected = false;
				FishEngine.CAPTURE_TYPE = 0;
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.setCharState(Character.IDLE);
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.vertices.removeAllElements();
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.setStoneNull();
				return;
			}
			// Each check moves the centre by only one radius per tick, so pulling a 2-radius
			// circle back on screen can take several ticks. For example, with SCREEN_HEIGHT 480,
			// radius 30 and centery 450, 450+60 exceeds 480 so centery becomes 420, and 420+60 no
			// longer does.
			if (centery + Constants.ROTATING_REDIUS * 2 > Constants.SCREEN_HEIGHT) {
				centery -= Constants.ROTATING_REDIUS;
			}
			if (centery - Constants.ROTATING_REDIUS * 2 < 0) {
				centery += Constants.ROTATING_REDIUS;
			}
			if (centerx + Constants.ROTATING_REDIUS * 2 > Constants.SCREEN_WIDTH) {
				centerx -= Constants.ROTATING_REDIUS;

			}
			if (centerx - Constants.ROTATING_REDIUS * 2 < 0) {
				centerx += Constants.ROTATING_REDIUS;

			}

			int x = (centerx + ((2 * Constants.ROTATING_REDIUS
					* ProjectileMotion.cos(Math.abs(theta)) >> 14)));
			int y = (centery + ((2 * Constants.ROTATING_REDIUS
					* ProjectileMotion.sin(Math.abs(theta)) >> 14)));
			int nextX = (centerx + ((2 * Constants.ROTATING_REDIUS
					* ProjectileMotion.cos(Math.abs(theta + 20)) >> 14)));
			int nextY = (centery + ((2 * Constants.ROTATING_REDIUS
					* ProjectileMotion.sin(Math.abs(theta + 20)) >> 14)));

			// Each tick adds the chord from angle theta to theta+20 on a circle of radius 2 radii;
			// the first tick, with theta 0, adds nothing and only advances the angle.
			if (theta != 0) {
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.character.vertices.addElement(new Vertices(
						x, y, nextX, nextY));
			}
			theta += 20;
		}
		// This falling step is not an else branch of the collected block, so the stone keeps
		// moving down even while the effect is active.
		if (Character.isPolygoneclosed == false) {

			if (current_y < Constants.SCREEN_HEIGHT) {
				current_y += Constants.STONE_UPDATE_SPEED;
			} else
				FishCanvas.getInstance(GameActivity.getInstance_2())
						.engine.setStoneNull();

		}

	}
}
