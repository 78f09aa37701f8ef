package com.garlevel.mermaidtreasure;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.util.Util;

import java.util.Vector;

public class FishEngine extends CustomCanvas implements CustomEventListener {

	/**
	 * These vectors are static, so they are shared by every FishEngine. They must be created
	 * before any generate method adds to them.
	 */
	public static Vector fishVector;
	public static Vector crabVector;
	public static Vector OctopusVector;	

	
    /**
     * -1 matches none of the excluded ids 8 to 12 in CheckAnyGemFishISPresentOnSCreen.
     */
    public static int TYPE = -1;
	int fishCaptureCnt;
    boolean side;
    public Character character;
	ShiningGem shiningGem;
	BugFall bugfall;
	

	
	/**
	 * Branches 0 and 2 are identical, as are 1 and 3. A crab therefore enters at the left edge and
	 * exits at the right, or the reverse, and each direction takes two of the four values. The
	 * middle two points are random waypoints anywhere on screen.
	 */
	public void generateCrab() {
		Crab crab=null;
		
		int addCoinnumber = Util.getRandomNumber(0, 3);
		if(addCoinnumber==0){
			 crab= new Crab(0, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),  Constants.SCREEN_WIDTH,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT));
		}
		if(addCoinnumber==1){
			 crab= new Crab(Constants.SCREEN_WIDTH, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT));
		}
		if(addCoinnumber==2){
			 crab= new Crab(0, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),  Constants.SCREEN_WIDTH,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT));
		}
		if(addCoinnumber==3){
			 crab= new Crab(Constants.SCREEN_WIDTH, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT));
		}
		// crab is only assigned inside the branches for 0 to 3. Any other value from
		// getRandomNumber would add null to the vector.
		crabVector.addElement(crab);
	}
	 public Octopus enemy;
	 int[]barParameters;
	 /**
	  * barParameters must already hold an array before this runs, because the octopus offset reads
	  * its first two entries. character must also be set. The octopus target is the character's
	  * position at spawn time and is not updated here.
	  */
	 public void generateOCtopusAndMirmaid(){
		int x=0;
		int y=Util.getRandomNumber(0, Constants.SCREEN_HEIGHT);
		int mx=Util.getRandomNumber(0, Constants.SCREEN_WIDTH);
		int my=Util.getRandomNumber(0, Constants.SCREEN_HEIGHT);
		int mx2=Util.getRandomNumber(0, Constants.SCREEN_WIDTH);
		int my2=Util.getRandomNumber(0, Constants.SCREEN_HEIGHT);
		int mfx=character.getCurrent_x();
	    int mfy=character.getCurrent_y();

		 Fish f1=new Mirmaid(x, y, mx, my, mx2, my2,Constants.SCREEN_WIDTH, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),11);
		 fishVector.addElement(f1);
		 f1.setAnim(new GAnim(FishCanvas.MirmaidTantra , 1));
        // The octopus starts offset by the mermaid's collision rectangle so it trails her
        FishCanvas.MirmaidTantra.getCollisionRect(f1.getAnim().getCurrentFrame(), barParameters,0);
	     // The octopus spawns at the mermaid's start point minus the rectangle offset. For
	     // example, with y=100 and barParameters[1]=20, it starts at y=80.
	     enemy= new Octopus(x-barParameters[0], y-barParameters[1], mx, my, mx2, my2,mfx, mfy);
		OctopusVector.addElement(enemy);
	
	}
		
	/**
	 * The octopus enters from one of the four edges: 0 is left, 1 is right, 2 is top and 3 is
	 * bottom. It aims at the character's position when it spawns, so character must be non-null.
	 */
	public void generateOctopus() {
		int addCoinnumber = Util.getRandomNumber(0, 3);
		if(addCoinnumber==0){
			 enemy= new Octopus(0, Util.getRandomNumber(0,Constants.SCREEN_HEIGHT),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), character.getCurrent_x(), character.getCurrent_y());
		}
		if(addCoinnumber==1){
			 enemy=new Octopus(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 
					                           Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					                           Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
					                           Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					                           Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 
					                           character.getCurrent_x(),
					                           character.getCurrent_y());
		}
		if(addCoinnumber==2){
			 enemy=new Octopus(Util.getRandomNumber(0, Constants.SCREEN_WIDTH) ,  0  , 
										   Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
										   Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
										   Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
										   Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 
										   character.getCurrent_x(),
										   character.getCurrent_y());
		}
		if(addCoinnumber==3){
			 enemy=new Octopus(Util.getRandomNumber(0, Constants.SCREEN_WIDTH) ,   Constants.SCREEN_HEIGHT , 
										   Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
										   Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
										   Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
										   Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 
										   character.getCurrent_x(),
										   character.getCurrent_y());
		}
		OctopusVector.addElement(enemy);
	}
		
	
	public int getCapturedcount() {
		return fishCaptureCnt;
	}

	public void setCapturedcount(int capturedcount) {

		this.fishCaptureCnt = capturedcount;
	}

	/**
	 * Returns 0 when the vector is empty.
	 */
	private int getNumberOfFishesOnSCrfeen(int fishId) {
		int cnt = 0;
		for (int i = 0; i < fishVector.size(); i++) {
			if (((Fish) fishVector.elementAt(i)).getId() == fishId) {
				cnt = cnt + 1;
			}
		}
		return cnt;
	}

	/**
	 * Only ids 8 and 12 produce a fish. Any other id adds nothing. side chooses the direction:
	 * when true, the BugFish enters at x=0 and leaves at SCREEN_WIDTH, and the GoldFish does the
	 * opposite. When false, both directions are swapped.
	 */
	public void generateFish(int fishId) {
		if (side) {

			if (fishId == 8) {
                   // Without a gem to head for, no BugFish is spawned and the call silently does
                   // nothing.
                   if(shiningGem !=null)	
                   {
				Fish fish = new BugFish(
						0,
						Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
						shiningGem.getX(),
						shiningGem.getY(),
						Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
						Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
						 Constants.SCREEN_WIDTH , Util.getRandomNumber(0, Constants.SCREEN_HEIGHT) , fishId);
				fishVector.addElement(fish);
             }
            }

			else if(fishId == 12){
			
				// The GoldFish steers toward the bug fall, so it is only spawned while one exists.
				// Once setBugFallNull has run, id 12 spawns nothing.
				if(bugfall !=null){
			Fish fish = new GoldFish(
					Constants.SCREEN_WIDTH,
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
					bugfall.getX(),
					bugfall.getY(),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
					0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT) ,
					fishId);
			fishVector.addElement(fish);
				}
			}
		} else {
			
			if (fishId == 8) {
				
				if(shiningGem!=null){
					Fish fish = new BugFish(
							Constants.SCREEN_WIDTH,
							Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							shiningGem.getX(),
							shiningGem.getY(),
							Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
							Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT) , fishId);
					fishVector.addElement(fish);
				}
			}
			else if(fishId == 12){
				if(bugfall !=null){
			Fish fish = new GoldFish(
					0,
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
					bugfall.getX(),
					bugfall.getY(),
					Util.getRandomNumber(0, Constants.SCREEN_WIDTH),
					Util.getRandomNumber(0, Constants.SCREEN_HEIGHT),
					Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT) ,
					fishId);
			fishVector.addElement(fish);
			}
			}
		}
		

	}

	public void setBugFallNull() {
		bugfall = null;
	}



	
	/**
	 * Counts gem fish with ids 1 to 5, but skips the id paired with the current TYPE: 1 with 11, 2
	 * with 10, 3 with 9, 4 with 8 and 5 with 12. While TYPE stays at -1, every such fish is
	 * counted.
	 */
	public int CheckAnyGemFishISPresentOnSCreen() {

		int cnt = 0;
		for (int i = 0; i < fishVector.size(); i++) {
			if (((Fish) fishVector.elementAt(i)).getId() == 1) {
				if (TYPE != 11)
					cnt++;
			} else if (((Fish) fishVector.elementAt(i)).getId() == 3) {
				if (TYPE != 9)
					cnt++;
			} else if (((Fish) fishVector.elementAt(i)).getId() == 2) {
				if (TYPE != 10)
					cnt++;
			} else if (((Fish) fishVector.elementAt(i)).getId() == 4) {
				if (TYPE != 8)
					cnt++;
			}
			else if (((Fish) fishVector.elementAt(i)).getId() == 5) {
				if (TYPE != 12){
				
					cnt++;
				}
			}

		}
		
		return cnt;
	}

	public void setMermaidGenerateCount(int mermaidGenerateCount) {

		this.MermaidGenerateCount = mermaidGenerateCount;
	}

	int MermaidGenerateCount;

}
