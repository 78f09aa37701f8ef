/*
 * Runs an enemy that appears at a random x on the character's row, faces the character, stands,
 * fires a widening ray from one hand, then dissolves and repeats. updateWizard advances the state
 * machine once per frame and paintWizard draws the current state. painteffect computes the ray's
 * triangle corners while drawing, and updateWizard's collision checks then read those corners, so
 * each hit test uses the geometry of the latest paint. While standing, the wizard can be caught
 * inside a closed polygon drawn by the character, which costs it health and makes it blink.
 * Animation ids for the LEFT direction are the RIGHT ids plus ten.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.ads.Analytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.Util;

public class Wizard {

	public  static final int LEFT = 0;
	 public  static final int RIGHT = 1;
	/**
	 * LEFT or RIGHT, chosen in GETTING_GENERATED from the slope toward the character; it selects
	 * which animation ids and which last argument of DrawFrame are used.
	 */
	int direction ;

	/**
	 * Values of wizardState; updateWizard moves GETTING_GENERATED to GENERATED to STANDING to
	 * FIRE_LINE to GETTING_DESOLVED and back to GETTING_GENERATED, while DIED falls to the default
	 * case of both switches.
	 */
	public static final int STANDING = 0;
	public static final int FIRE_LINE = 1;
	public static final int GETTING_DESOLVED = 2;
	public static final int GETTING_GENERATED = 3;
	public static final int GENERATED = 4;
	public static final int DIED = 5;

	
	
	int current_x, current_y;
	
	/**
	 * Ray stage in FIRE_LINE: 0 draws a line, 1 a narrow triangle, 2 a wider one, 3 nothing; a
	 * value above 3 ends the effect.
	 */
	int effectCount;
	
	/**
	 * Frame counter shared by FIRE_LINE, GETTING_DESOLVED and GETTING_GENERATED; each of them
	 * resets it before handing over.
	 */
	int waitCount;
	
	/**
	 * Frames spent in STANDING; while captured it is also the blink timer.
	 */
	int standingCount;
	
	/**
	 * Lowered by WIZARD_HEALTH_SUB on each new capture and restored by ResetWizard.
	 */
	int health = Constants.WIZARD_HEALTH;
	
	/**
	 * Set once effectCount passes 3; waitCount then counts the pause before dissolving.
	 */
	boolean effectOver;
	
	/**
	 * Keeps the game-over handling in FIRE_LINE to a single run.
	 */
	boolean charactorDied;
	
	boolean captured;
	
	GAnim curreAnim;
	GAnim handFireAnim;

	/**
	 * Ray corners written by painteffect and read by both collision checks; all six are set to -1
	 * after a ray ends, which makes checkCollisionWithCharator skip its test until new corners are
	 * painted.
	 */
	int triangleX1, triangleY1, triangleX2, triangleY2, triangleX3, triangleY3;
	
	
	/**
	 * A new object starts in the spawn state, so the first updates place it before anything is
	 * drawn.
	 */
	int wizardState = GETTING_GENERATED;
	
	
	public int getWizardState() {
		return wizardState;
	}

	public void setWizardState(int wizardState) {
		
		this.wizardState = wizardState;
			}

	public int getHealth() {
		return health;
	}

	public void setHealth(int health) {
		this.health = health;
	}

	/**
	 * Puts the wizard back into the spawn cycle with full health; captured, direction and the
	 * triangle corners keep their values.
	 */
	public void ResetWizard()
	{
		waitCount = 0;
		
		setWizardState(GETTING_GENERATED);
		standingCount = 0;
		curreAnim = null;
		handFireAnim = null;
		// Spawns on the character's current row.
		current_y = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y();
		// Random x keeps half the width of frame 14 as a margin on each side, so the frame stays
		// on screen; with width 40 and screen 480 the range is 20 to 460.
		current_x = Util.getRandomNumber((FishCanvas.wizardTantra.getFrameWidth(14) >>1), Constants.SCREEN_WIDTH - (FishCanvas.wizardTantra.getFrameWidth(14) >>1) );

		health = Constants.WIZARD_HEALTH;
		effectCount = 0;
		effectOver = false;
		charactorDied = false;
		
		
	}
	/**
	 * Stores nothing; the position comes from ResetWizard or from the first GETTING_GENERATED
	 * update.
	 */
	public Wizard(int charX, int charY) {
		
	}

	/**
	 * Scratch rectangle filled by getCollisionRect, with x and y offsets at 0 and 1 and width and
	 * height at 2 and 3; painting, updating and the collision checks all overwrite it, so it is
	 * only valid right after a fill.
	 */
	int frameRect[] = new int[4];
	/**
	 * Draws by state; STANDING and FIRE_LINE add frame 9 of wizardTantra on top, passing 0 as the
	 * last argument for RIGHT and 1 for LEFT.
	 */
	public void paintWizard(Canvas g, Paint paintObject) {
		switch (wizardState) {
		case STANDING:
			if(curreAnim !=null)
			{
				// While captured and standingCount is below EffectedTime, the wizard is drawn only
				// on even counts, so it appears every other frame.
				if(captured && standingCount < Constants.EffectedTime)
				{
					if(standingCount%2 ==0)
					{
						curreAnim.render(g, current_x, current_y, 0, true, paintObject);
						if(direction  == RIGHT)
						{
							FishCanvas.wizardTantra.DrawFrame(g, 9, current_x, current_y, 0);
						}else
						{
							FishCanvas.wizardTantra.DrawFrame(g, 9, current_x, current_y, 1);
						}

					}
				
				}else
				{
					curreAnim.render(g, current_x, current_y, 0, true, paintObject);
					if(direction  == RIGHT)
					{
						FishCanvas.wizardTantra.DrawFrame(g, 9, current_x, current_y, 0);
					}else
					{
						FishCanvas.wizardTantra.DrawFrame(g, 9, current_x, current_y, 1);
					}
				}
			}
			
			break;
		case FIRE_LINE:
			if(curreAnim !=null)
			{
				curreAnim.render(g, current_x, current_y, 0, true, paintObject);
				// The extra frame appears only after the ray stages have finished.
				if(effectOver)
				{
					
					 if(direction  == RIGHT)
					{
						FishCanvas.wizardTantra.DrawFrame(g, 9, current_x, current_y, 0);
					}else
					{
						FishCanvas.wizardTantra.DrawFrame(g, 9, current_x, current_y, 1);
					}
				}
			}
			// Called even when curreAnim is null, since the ray depends only on handFireAnim; it
			// also recomputes the corners used by updateWizard.
			painteffect(g, paintObject);
			break;
		case GETTING_DESOLVED:
		if(curreAnim !=null)
		{
			curreAnim.render(g, current_x, current_y, 0, false, paintObject);
		}	

			break;
		case GETTING_GENERATED:
		if(curreAnim !=null)
		{
			curreAnim.render(g, current_x, current_y, 0, true, paintObject);
		}	
			break;
		case GENERATED:
		if(curreAnim !=null)
		{
			curreAnim.render(g, current_x, current_y, 0, false, paintObject);
		}	
			break;
		default:
			break;
		}
		
	}
	/**
	 * Index of the first character vertex hit by the ray, set by
	 * CheckCollisionWithVerticeAndTriangle and passed to Vertices.RemoveVertices.
	 */
	int cutindex;
	public void updateWizard() {
		switch (wizardState) {
		case STANDING:
			
			standingCount ++;
			// The capture branch comes first, so a captured wizard cannot fire; release restarts
			// standingCount, and the next attack waits a further STANDING_TIME.
			if(captured && standingCount > Constants.EffectedTime)
			{
				captured = false;
				standingCount = 0;
			}else if(standingCount >=Constants.STANDING_TIME && !Character.isPolygoneclosed)
			{
				standingCount = 0;
				setWizardState(FIRE_LINE);
				captured = false;
			}else
			{
				if(curreAnim !=null)
				{
					// The capture test uses the current standing frame's collision rect at the
					// wizard's position; it needs a closed polygon, the character in state MOVED
					// and no capture already in progress, so health drops only once per capture.
					FishCanvas.wizardTantra.getCollisionRect(curreAnim.getCurrentFrame(), frameRect, 0);
					if(Character.isPolygoneclosed && FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCharState() == Character.MOVED && isInPolygon(current_x+frameRect[0], current_y+frameRect[1], frameRect[2], frameRect[3]) && !captured)
					{
						captured = true;
						standingCount = 0;
						health-= Constants.WIZARD_HEALTH_SUB;
					}
				}
			}
		
			break;
		case FIRE_LINE:
			// On the first FIRE_LINE frame, one of three hand animations is picked at random: id 0
			// picks the first, id 1 the second, and any other value the third.
			if(handFireAnim == null)
			{
				int id = Util.getRandomNumber(0, 3);
				if(id == 0)
				{
					
					 if(direction  == RIGHT)
					{
						handFireAnim = new GAnim(FishCanvas.wizardTantra,1);
					}else
					{
						handFireAnim = new GAnim(FishCanvas.wizardTantra,11);
					}
				}else if(id == 1)
				{
					
					 if(direction  == RIGHT)
					{
						handFireAnim = new GAnim(FishCanvas.wizardTantra,2);
					}else
					{
						handFireAnim = new GAnim(FishCanvas.wizardTantra,12);
					}
				}else
				{
					
					 if(direction  == RIGHT)
					{
						handFireAnim = new GAnim(FishCanvas.wizardTantra,3);
					}else
					{
						handFireAnim = new GAnim(FishCanvas.wizardTantra,13);
					}
				}
			}
			// Ray stages advance only after the hand animation ends. waitCount enters at 1 from
			// GETTING_GENERATED, so counts 2 and 3 give stages 1 and 2; stage 2 then holds until
			// waitCount is 20 for stage 3, and at 21 the stage becomes 4 and the effect ends.
			if(handFireAnim.isAnimationOver() && !effectOver)
			{
				waitCount++;
				if(effectCount == 2)
				{
					if( waitCount % 20 ==0)
					{
						effectCount ++;
					}
				}else
				{
					effectCount ++;
				}
				
				if(effectCount > 3)
				{
					waitCount = 0;	
					effectOver = true;
				}
				
				
				// The cut uses the corners from the last paint; an open polygon passes cutindex to
				// Vertices.RemoveVertices, a closed one loses all its vertices.
				if(CheckCollisionWithVerticeAndTriangle())
				{
					if(!Character.isPolygoneclosed)
					{
						Vertices.RemoveVertices(cutindex);
					}else
					{
						Character.vertices.removeAllElements();
					}
				}
				// Leaves the switch at once, skipping the hit test and the post-effect timing
				// below.
				if(charactorDied)
				{
					break;
				}
				
				// Game over: logs the loss with the selected challenge index, sets the message
				// text and over id of two controls in the game-over container, realigns it, then
				// switches the game state.
				if(checkCollisionWithCharator() && !charactorDied)
				{
					Analytics.lost(FishCanvas.getInstance(GameActivity.getInstance_2()).challengesMenu.getSelectedIndex());
					charactorDied = true;
					((MultilineTextControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 10)).setText(" Azog killed you");
					((CustomControl)com.garlevel.miniframework.Util.findControl(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer(), 3)).setOverId(6);
					com.garlevel.miniframework.Util.reallignContainer(FishCanvas.getInstance(GameActivity.getInstance_2()).getGameOverContainer());
					FishCanvas.getInstance(GameActivity.getInstance_2()).setGamestate(Constants.STATE_GAMEOVER);
				}
			}
			
			// After EFFECTOVER_STAND_TIME more frames, the corners are cleared so the old ray can
			// no longer hit, and the dissolve animation for the current direction starts.
			if(effectOver && waitCount > Constants.EFFECTOVER_STAND_TIME)
			{
				triangleX1 = -1;
				triangleY1 = -1;	
				triangleX2 = -1;
				triangleY2 = -1;
				triangleX3 = -1;
				triangleY3 = -1;
				effectOver = false;
				waitCount = 0;
				
				 if(direction  == RIGHT)
				{
				
					curreAnim = new GAnim(FishCanvas.wizardTantra,7);
				}else
				{
					curreAnim = new GAnim(FishCanvas.wizardTantra,17);
				}
				
				handFireAnim = null;
				setWizardState(GETTING_DESOLVED);
			}else if(effectOver)
			{
				// Counting starts at 1, because the frame that set effectOver reset waitCount to 0
				// and ends here.
				waitCount++;
			}
			
			break;
		case GETTING_DESOLVED:
			// curreAnim is always set by the FIRE_LINE exit before this state is entered.
			if(curreAnim.isAnimationOver())
			{
				curreAnim = null;
				waitCount = 0;
				setWizardState(GETTING_GENERATED);
			}
		break;
		case GETTING_GENERATED:
			// The first frame (waitCount 0) picks a new random x and the character's row; later
			// frames show the spawn animation until GETTINGGENERATED_TIME has passed.
			if(waitCount == 0)
			{
				current_x =  Util.getRandomNumber((FishCanvas.wizardTantra.getFrameWidth(14) >>1), Constants.SCREEN_WIDTH - (FishCanvas.wizardTantra.getFrameWidth(14) >>1) );
				current_y = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y();
			}else
			{
				// The timeout check below is a separate if, so the animation can be created and
				// the timeout handled in the same frame.
				if(curreAnim == null)
				{
					curreAnim = new GAnim(FishCanvas.wizardTantra,9);
				
				}if(waitCount > Constants.GETTINGGENERATED_TIME)
				{
					waitCount = 0;
					effectCount = 0;
					curreAnim = null;
					
					
					// A slope from 90 to 270 inclusive makes the wizard face LEFT, any other value
					// RIGHT; for example 180 gives LEFT and 0 gives RIGHT.
					int slope = Util.getSlope(current_x , current_y , FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_x(), FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getCurrent_y());
					
					if(slope>=90 && slope<=270)
					{
						direction = LEFT;
					}else
					{
						direction = RIGHT;
					}
					setWizardState(GENERATED);
				}
			}
			
			
			// Runs on the exit frame too, so the following states inherit waitCount 1.
			waitCount  ++;
			break;
		case GENERATED:
			// The first frame starts the appear animation for the direction; when it ends, the
			// standing animation replaces it and the state becomes STANDING.
			if(curreAnim == null)
			{
				if(direction  == RIGHT)
				{
					curreAnim = new GAnim(FishCanvas.wizardTantra,8);
				}else
				{
					curreAnim = new GAnim(FishCanvas.wizardTantra,18);
				}
			}else
			{
				if(curreAnim.isAnimationOver())
				{
					if(direction  == RIGHT)
					{
						curreAnim = new GAnim(FishCanvas.wizardTantra,0);
					}else
					{
						curreAnim = new GAnim(FishCanvas.wizardTantra,10);
					}
					setWizardState(STANDING);
				}
			}
			
			
			break;
		default:
			break;
		}

		
	}
	
	/**
	 * Anchors the ray at the hand frame's collision-rect origin. Each far corner is that origin
	 * plus RAY_WIDTH times the cos or sin of a fixed angle, shifted right by 14. Facing RIGHT the
	 * angles are 0, then 10 and 350, then 20 and 340; facing LEFT the origin is mirrored and they
	 * are 180, then 190 and 170, then 200 and 160.
	 */
	private void painteffect(Canvas g, Paint paint) {
		if(handFireAnim != null)
		{
			
			 if(direction  == RIGHT)  {
			
				paint.setColor(Color.YELLOW);
				FishCanvas.wizardTantra.getCollisionRect(handFireAnim.getCurrentFrame(), frameRect, 0);
				
				// Stage 0 writes only two corners, so the third keeps its earlier value, which is
				// -1 after a completed ray.
				if(effectCount  == 0)
				{
					handFireAnim.render(g, current_x, current_y, 0, false, paint);
					
					triangleX1 = current_x+frameRect[0];
					triangleY1 = current_y+frameRect[1];
					triangleX2 = triangleX1 + ((Constants.RAY_WIDTH* ProjectileMotion.cos(Math.abs(0)) ) >>14);
					triangleY2 = triangleY1 + ((Constants.RAY_WIDTH * ProjectileMotion.sin(Math.abs(0))) >>14);
					g.drawLine(triangleX1, triangleY1, triangleX2, triangleY2, paint);

					
				}else if(effectCount  == 1)
				{
					handFireAnim.render(g, current_x, current_y, 0, false, paint);
					
					triangleX1 = current_x+frameRect[0];
					triangleY1 = current_y+frameRect[1];
					triangleX2 = triangleX1 + ((Constants.RAY_WIDTH * ProjectileMotion.cos(Math.abs(10)) ) >>14);
					triangleY2 = triangleY1 + ((Constants.RAY_WIDTH * ProjectileMotion.sin(Math.abs(10))) >>14);
					triangleX3 = triangleX1 + ((Constants.RAY_WIDTH * ProjectileMotion.cos(Math.abs(350)) ) >>14);
					triangleY3 = triangleY1 + ((Constants.RAY_WIDTH * ProjectileMotion.sin(Math.abs(350))) >>14);
				
					GraphicsUtil.fillTriangle(g, paint, triangleX1, triangleY1, triangleX2, triangleY2, triangleX3, triangleY3);
				}
				else if(effectCount  == 2)
				{
					handFireAnim.render(g, current_x, current_y, 0, false, paint);
					
					triangleX1 = current_x+frameRect[0];
					triangleY1 = current_y+frameRect[1];
					triangleX2 = triangleX1 + ((Constants.RAY_WIDTH * ProjectileMotion.cos(Math.abs(20)) ) >>14);
					triangleY2 = triangleY1 + ((Constants.RAY_WIDTH * ProjectileMotion.sin(Math.abs(20))) >>14);
					triangleX3 = triangleX1 + ((Constants.RAY_WIDTH * ProjectileMotion.cos(Math.abs(340)) ) >>14);
					triangleY3 = triangleY1 + ((Constants.RAY_WIDTH * ProjectileMotion.sin(Math.abs(340))) >>14);
				
					GraphicsUtil.fillTriangle(g, paint, triangleX1, triangleY1, triangleX2, triangleY2, triangleX3, triangleY3);
				}
				
				
				
				
			}else {
				paint.setColor(Color.YELLOW);
				FishCanvas.wizardTantra.getCollisionRect(handFireAnim.getCurrentFrame(), frameRect, 0);
				
				if(effectCount  == 0)
				{
					handFireAnim.render(g, current_x, current_y, 0, false, paint);
					
					// Subtracts the x offset to mirror the hand position for the left-facing
					// frames.
					triangleX1 = current_x-frameRect[0];
					triangleY1 = current_y+frameRect[1];
					triangleX2 = triangleX1 + ((Constants.RAY_WIDTH * ProjectileMotion.cos(Math.abs(180)) ) >>14);
					triangleY2 = triangleY1 + ((Constants.RAY_WIDTH * ProjectileMotion.sin(Math.abs(180))) >>14);
					g.drawLine(triangleX1, triangleY1, triangleX2, triangleY2, paint);
					
					// 180 190 170
				}else if(effectCount  == 1)
				{
					handFireAnim.render(g, current_x, current_y, 0, false, paint);
					
					triangleX1 = current_x-frameRect[0];
					triangleY1 = current_y+frameRect[1];
					triangleX2 = triangleX1 + ((Constants.RAY_WIDTH * ProjectileMotion.cos(Math.abs(190)) ) >>14);
					triangleY2 = triangleY1 + ((Constants.RAY_WIDTH * ProjectileMotion.sin(Math.abs(190))) >>14);
					triangleX3 = triangleX1 + ((Constants.RAY_WIDTH * ProjectileMotion.cos(Math.abs(170)) ) >>14);
					triangleY3 = triangleY1 + ((Constants.RAY_WIDTH * ProjectileMotion.sin(Math.abs(170))) >>14);
				
					GraphicsUtil.fillTriangle(g, paint, triangleX1, triangleY1, triangleX2, triangleY2, triangleX3, triangleY3);
				}
				else if(effectCount  == 2)
				{
					handFireAnim.render(g, current_x, current_y, 0, false, paint);
					
					triangleX1 = current_x-frameRect[0];
					triangleY1 = current_y+frameRect[1];
					triangleX2 = triangleX1 + ((Constants.RAY_WIDTH * ProjectileMotion.cos(Math.abs(200)) ) >>14);
					triangleY2 = triangleY1 + ((Constants.RAY_WIDTH * ProjectileMotion.sin(Math.abs(200))) >>14);
					triangleX3 = triangleX1 + ((Constants.RAY_WIDTH * ProjectileMotion.cos(Math.abs(160)) ) >>14);
					triangleY3 = triangleY1 + ((Constants.RAY_WIDTH * ProjectileMotion.sin(Math.abs(160))) >>14);
					GraphicsUtil.fillTriangle(g, paint, triangleX1, triangleY1, triangleX2, triangleY2, triangleX3, triangleY3);	
				}				
			}
			 
		}
	}
	/**
	 * Integer segment test between P1P2 and P3P4. It returns false if either segment has zero
	 * length; otherwise the alpha and beta numerators must lie between 0 and the common
	 * denominator, in line with its sign. Example: (0,0)-(10,0) against (5,-5)-(5,5) gives a
	 * denominator of 100, alpha 50 and beta 50, so the result is true.
	 */
	public boolean linesIntersect(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4)
    {
        if ((x1 == x2 && y1 == y2) || (x3 == x4 && y3 == y4))
        {
            return false;
        }

        int ax = x2 - x1;
        int ay = y2 - y1;
        int bx = x3 - x4;
        int by = y3 - y4;
        int cx = x1 - x3;
        int cy = y1 - y3;

        int alphaNumerator = by * cx - bx * cy;
        int commonDenominator = ay * bx - ax * by;
        if (commonDenominator > 0)
        {
            if (alphaNumerator < 0 || alphaNumerator > commonDenominator)
            {
                return false;
            }
        }
        else if (commonDenominator < 0)
        {
            if (alphaNumerator > 0 || alphaNumerator < commonDenominator)
            {
                return false;
            }
        }

        int betaNumerator = ax * cy - ay * cx;
        if (commonDenominator > 0)
        {
            if (betaNumerator < 0 || betaNumerator > commonDenominator)
            {
                return false;
            }
        }
        else if (commonDenominator < 0)
        {
            if (betaNumerator > 0 || betaNumerator < commonDenominator)
            {
                return false;
            }
        }

        // Both range checks above are skipped when the denominator is zero, so parallel segments
        // are settled only here.
        if (commonDenominator == 0)
        {
            // Parallel segments meet only when collinear and overlapping on both axes
            int y3LessY1 = y3 - y1;
            // Twice the signed area of triangle P1 P2 P3; zero means P3 lies on the line through
            // P1 and P2.
            int collinearityTestForP3 = x1 * (y2 - y3) + x2 * y3LessY1 + x3 * (y1 - y2);
            return collinearityTestForP3 == 0
                    && ((x1 >= x3 && x1 <= x4) || (x1 <= x3 && x1 >= x4) || (x2 >= x3 && x2 <= x4)
                            || (x2 <= x3 && x2 >= x4) || (x3 >= x1 && x3 <= x2) || (x3 <= x1 && x3 >= x2))
                    && ((y1 >= y3 && y1 <= y4) || (y1 <= y3 && y1 >= y4) || (y2 >= y3 && y2 <= y4)
                            || (y2 <= y3 && y2 >= y4) || (y3 >= y1 && y3 <= y2) || (y3 <= y1 && y3 >= y2));
        }

        // Rounding offsets for the intersection point; not used further
        int offsetX = ((alphaNumerator * ax) ^ commonDenominator) >= 0 ? commonDenominator / 2 : -commonDenominator / 2;
        int offsetY = ((alphaNumerator * ay) ^ commonDenominator) >= 0 ? commonDenominator / 2 : -commonDenominator / 2;

        return true;
    }
	/**
	 * Tests each character vertex segment against the three triangle edges and stops at the first
	 * hit, storing its index; an empty vertex list gives false.
	 */
	private boolean CheckCollisionWithVerticeAndTriangle() {
		
		for(int i =0;i<Character.vertices.size();i++)
		{
			Vertices cur = (Vertices) Character.vertices.elementAt(i);
			boolean result1 = linesIntersect(cur.initial_X, cur.initial_Y, cur.final_X, cur.final_Y, triangleX1, triangleY1, triangleX2, triangleY2);
			boolean result2 = linesIntersect(cur.initial_X, cur.initial_Y, cur.final_X, cur.final_Y, triangleX1, triangleY1, triangleX3, triangleY3);
			boolean result3 = linesIntersect(cur.initial_X, cur.initial_Y, cur.final_X, cur.final_Y, triangleX3, triangleY3, triangleX2, triangleY2);
			if(result1 || result2 || result3)
			{
				cutindex = i;
				return true;
			}
		}
		
		
		return false;
	}
	/**
	 * Skips the test while any corner is -1. Each collision rect of the character's current frame
	 * is tested against the three triangle edges. While the character's line is not over, the
	 * frame comes from getFrameIndex of the current frame index; otherwise it comes from
	 * currentAnim, if that is set.
	 */
	private boolean checkCollisionWithCharator() {

		if(triangleX1 !=-1 && triangleX2 !=-1 && triangleX3 !=-1 && triangleY1 !=-1 && triangleY2 !=-1 && triangleY3 !=-1)
		{
			boolean result1,result2,result3;
			if(!FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.line.isOver()) {
			int numberOfCollisionRects = FishCanvas.characterTantra
					.getNumberOfCollisionRects(FishCanvas
							.getInstance(GameActivity.getInstance_2()).engine.character
							.getFrameIndex(FishCanvas
									.getInstance(GameActivity.getInstance_2()).engine.character
									.getCurrentFrameIndex()));

			for (int i = 0; i < numberOfCollisionRects; i++) {
				FishCanvas.characterTantra
						.getCollisionRect(
								FishCanvas
										.getInstance(GameActivity.getInstance_2()).engine.character
										.getFrameIndex(FishCanvas
												.getInstance(GameActivity.getInstance_2()).engine.character
												.getCurrentFrameIndex()), frameRect,
								i);

				

				result1 = Util.lineToRectangle(triangleX1, triangleY1,
						triangleX2, triangleY2,
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_x() + frameRect[0], FishCanvas
								.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_y()
								+ frameRect[1], frameRect[2], frameRect[3]);
				result2 = Util.lineToRectangle(triangleX1, triangleY1,
						triangleX3, triangleY3,
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_x() + frameRect[0], FishCanvas
								.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_y()
								+ frameRect[1], frameRect[2], frameRect[3]);

				result3 = Util.lineToRectangle(triangleX3, triangleY3,
						triangleX2, triangleY2,
						FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_x() + frameRect[0], FishCanvas
								.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_y()
								+ frameRect[1], frameRect[2], frameRect[3]);

				if (result1 || result2 || result3) {
					return true;
				}
			}
			
			}else {
				
				
				if (FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.currentAnim != null) {
					int numberOfCollisionRects = FishCanvas.characterTantra
							.getNumberOfCollisionRects(FishCanvas
									.getInstance(GameActivity.getInstance_2()).engine.character.currentAnim
									.getCurrentFrame());
					for (int i = 0; i < numberOfCollisionRects; i++) {
						FishCanvas.characterTantra
						.getCollisionRect(
								FishCanvas
										.getInstance(GameActivity.getInstance_2()).engine.character.currentAnim
										.getCurrentFrame(), frameRect,
								i);
						
						
						result1 = Util.lineToRectangle(triangleX1, triangleY1, triangleX2, triangleY2, FishCanvas
										.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_x() + frameRect[0], FishCanvas
								.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_y()
								+ frameRect[1], frameRect[2], frameRect[3]);
						result2 = Util.lineToRectangle(triangleX1, triangleY1, triangleX3, triangleY3, FishCanvas
										.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_x() + frameRect[0], FishCanvas
								.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_y()
								+ frameRect[1], frameRect[2], frameRect[3]);

						result3 = Util.lineToRectangle(triangleX2, triangleY2, triangleX3, triangleY3, FishCanvas
										.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_x() + frameRect[0], FishCanvas
								.getInstance(GameActivity.getInstance_2()).engine.character
								.getCurrent_y()
								+ frameRect[1], frameRect[2], frameRect[3]);

						if (result1 || result2 || result3) {
							return true;
						}
					}
				}
				
			}
		}
		return false;
	}
	
	/**
	 * Tests a rectangle against the polygon formed by the initial points of the character's
	 * vertices, in four passes. Each pass checks one rectangle side against every polygon edge,
	 * and also casts a horizontal ray from one corner: top side with the top-left corner, left
	 * side with the top-right, bottom side with the bottom-left, right side with the bottom-right.
	 * In each pass, a single edge crossing or a single ray crossing ends the loop with a hit.
	 */
	public boolean isInPolygon(int x, int y, int width, int height) {
		  
		boolean inPolygon1 = false;
		boolean inPolygon2 = false;
		boolean inPolygon3 = false;
		boolean inPolygon4 = false;

		int TestX_1 = x;
        int TestY_1 = y;
		
        
        int TestX_2 = x + width;
        int TestY_2 = y;
        
        int TestX_3 = x;
        int TestY_3 = y + height;

        
        int TestX_4 = x + width;
        int TestY_4 = y + height;

		boolean intersect = false;
		// j starts at the last vertex, so the first edge tested is the one that closes the
		// polygon; with no vertices, j is -1 and the loop never runs.
		int i = 0, j = FishCanvas
		.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
				.size() - 1;

		// For the 1st one
		while (i < FishCanvas
				.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
				.size()) {

			int XI = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(i).initial_X;
			int XJ = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(j).initial_X;
			int YI = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(i).initial_Y;
			int YJ = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(j).initial_Y;
			if (Util.linesIntersect(TestX_1, TestY_1, TestX_2, TestY_2, XI, YI,
					XJ, YJ)) {
				intersect = true;
				break;
			}
			// The straddle test comes first and && short-circuits, so YJ - YI is never zero in the
			// division. Example: edge (0,0)-(10,10) and point (2,5) give an x-intercept of 5, and
			// since 2 < 5 it counts as a crossing.
			if (((YI > TestY_1) != (YJ > TestY_1))
					&& (TestX_1 < (XJ - XI) * (TestY_1 - YI)
							/ (YJ - YI) + XI)) {
				intersect = true;
				break;
			} else {
				intersect = false;
				j = i;
				i++;
			}

		}
		// The flag starts false and is toggled only once, so it ends true exactly when the pass
		// found a hit.
		if (intersect) {
			if (inPolygon1) {
				inPolygon1 = false;
			} else {
				inPolygon1 = true;
			}

		}

		// For the 2nd one
		intersect = false;
		i = 0;
		j = FishCanvas
		.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
				.size() - 1;
		while (i < FishCanvas
				.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
				.size()) {

			int XI = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(i).initial_X;
			int XJ = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(j).initial_X;
			int YI = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(i).initial_Y;
			int YJ = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(j).initial_Y;
			if (Util.linesIntersect(TestX_1, TestY_1, TestX_3, TestY_3, XI, YI,
					XJ, YJ)) {
				intersect = true;
				break;
			}
			if (((YI > TestY_2) != (YJ > TestY_2))
					&& (TestX_2 < (XJ - XI) * (TestY_2 - YI)
							/ (YJ - YI) + XI)) {
				intersect = true;
				break;
			} else {
				intersect = false;
				j = i;
				i++;
			}

		}

		if (intersect) {
			if (inPolygon2) {
				inPolygon2 = false;
			} else {
				inPolygon2 = true;
			}

		}

		// For the 3rd one
		intersect = false;
		i = 0;
		j = FishCanvas
		.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
				.size() - 1;
		while (i < FishCanvas
				.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
				.size()) {

			int XI = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(i).initial_X;
			int XJ = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(j).initial_X;
			int YI = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(i).initial_Y;
			int YJ = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(j).initial_Y;
			if (Util.linesIntersect(TestX_3, TestY_3, TestX_4, TestY_4, XI, YI,
					XJ, YJ)) {
				intersect = true;
				break;
			}
			if (((YI > TestY_3) != (YJ > TestY_3))
					&& (TestX_3 < (XJ - XI) * (TestY_3 - YI)
							/ (YJ - YI) + XI)) {
				intersect = true;
				break;
			} else {
				intersect = false;
				j = i;
				i++;
			}

		}
		if (intersect) {
			if (inPolygon3) {
				inPolygon3 = false;
			} else {
				inPolygon3 = true;
			}

		}

		// For the 4th one
		intersect = false;
		i = 0;
		j = FishCanvas
		.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
				.size() - 1;
		while (i < FishCanvas
				.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
				.size()) {

			int XI = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(i).initial_X;
			int XJ = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(j).initial_X;
			int YI = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(i).initial_Y;
			int YJ = FishCanvas
					.getInstance(GameActivity.getInstance_2()).engine.character.getVertices()
					.elementAt(j).initial_Y;
			if (Util.linesIntersect(TestX_2, TestY_2, TestX_4, TestY_4, XI, YI,
					XJ, YJ)) {
				intersect = true;
				break;
			}
			if (((YI > TestY_4) != (YJ > TestY_4))
					&& (TestX_4 < (XJ - XI) * (TestY_4 - YI)
							/ (YJ - YI) + XI)) {
				intersect = true;
				break;
			} else {
				intersect = false;
				j = i;
				i++;
			}

		}
		if (intersect) {
			if (inPolygon4) {
				inPolygon4 = false;
			} else {
				inPolygon4 = true;
			}

		}

		// Any corner pass that found a hit makes the rectangle count as inside.
		return inPolygon1 || inPolygon2 || inPolygon3	 || inPolygon4;
	} 
	
	
}
