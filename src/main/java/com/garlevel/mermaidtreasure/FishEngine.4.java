package com.garlevel.mermaidtreasure;

import com.garlevel.adapters.CustomCanvas;
import com.garlevel.adapters.CustomEventListener;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Spawns fish into the shared static fishVector, using the current Challenge for per-type limits
 * and the static TYPE to pick which gem fish gets a standing quota.
 */
public class FishEngine extends CustomCanvas implements CustomEventListener {
	
	/**
	 * Static, so every FishEngine and every other class reading it sees the same list of fish on
	 * screen.
	 */
	public static Vector fishVector;
	
	/**
	 * Starts at -1, which matches none of the gem cases in generateFish, so until it is set only
	 * the random gem batch in case 17 can spawn gem fish.
	 */
	public static int TYPE = -1;
	public Challenge challenge;
	boolean side;
	
	/**
	 * Reset to 0 whenever a mermaid spawns. A mermaid can only appear again once this climbs past
	 * Constants.MERMAID_GENERATE_TIME.
	 */
	int MermaidGenerateCount;
	
	/**
	 * While this is non-null, the random batch of gem fish in case 17 is held back.
	 */
	Stone stone;
	
	/**
	 * Adds at most what each type's limit allows on this call. For most ids, index picks the limit
	 * from challenge.getNumberAt(index). Ids not listed in either switch add nothing. When side is
	 * true, fish enter at x = 0 and aim for x = SCREEN_WIDTH; otherwise they enter at SCREEN_WIDTH
	 * and aim for x = 0. The two random (x, y) pairs between them are drawn anywhere on screen.
	 */
	public void generateFish(int id, int index) {
		
		if( side ){
			switch (id) {
			case 0:
			// Ids 0 and 6 both build a CoinFish and pass id through, so each id is counted and
			// capped on its own. For example, a limit of 3 allows three fish of id 0 and three of
			// id 6.
			case 6:
				
				// Tops up one fish per call. Reaching a limit of 3 therefore takes three calls,
				// and a limit of 0 or less never spawns.
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new CoinFish(0, Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
									Constants.SCREEN_HEIGHT), id));
				}
				break;
				
			case 11:
				
				// Only one mermaid is ever allowed on screen. It also needs the challenge flag and
				// the elapsed counter, and the counter restarts from 0 at once so the next mermaid
				// waits a full period.
				if( challenge.generateMermaids && MermaidGenerateCount > Constants.MERMAID_GENERATE_TIME && getNumberOfFishesOnSCrfeen(id) == 0){
					MermaidGenerateCount = 0;
					fishVector.addElement(new Mirmaid(0, Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT),
						Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), id));
				}
				
				break;
				
			case 9:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new IronFish(0, Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
									Constants.SCREEN_HEIGHT), id));
				}
				break;
				
			case 7:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new GlowingFish(0, Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
									Constants.SCREEN_HEIGHT), id));
				}
				
				break;
				
			case 17:
				
				// the gem fish belonging to the current challenge TYPE is kept at up to two on screen
				if( TYPE == 11 ){
					if(getNumberOfFishesOnSCrfeen(1) < 2 ){
						fishVector.addElement(new GemRingFish(0, Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT),
								Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
										Constants.SCREEN_HEIGHT), 1));
					}
					
				}else if( TYPE == 9  ){
					if(getNumberOfFishesOnSCrfeen(3) < 2 ){
						fishVector.addElement(new GemSlowerFish(0, Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT),
								Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
										Constants.SCREEN_HEIGHT), 3));
					}
					
				}else if( TYPE == 10){
					if(getNumberOfFishesOnSCrfeen(2) < 2 ){
						fishVector.addElement(new GemSpreadFish(0, Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT),
								Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
										Constants.SCREEN_HEIGHT), 2));
					}
					
				}else if( TYPE == 8){
					if(getNumberOfFishesOnSCrfeen(4) < 2 ){
						fishVector.addElement(new GemStretchFish(0, Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT),
								Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
										Constants.SCREEN_HEIGHT), 4));
					}
					
				}else if( TYPE == 12){
					if(getNumberOfFishesOnSCrfeen(5) < 2 ){
						fishVector.addElement(new GemTornadoFish(0, Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
								.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT),
								Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
										Constants.SCREEN_HEIGHT), 5));
					}
					
				}
				
				// A new random batch is only started once every gem fish has left the screen and
				// no stone exists, so batches never overlap.
				if(CheckAnyGemFishISPresentOnSCreen()== 0 && stone==null)
				{
					// Size of the batch. Each pick is independent, so the same gem type can come
					// up more than once in a batch.
					int number = challenge.getNumberAt(index);
					
					for (int i = 0; i < number; i++) {
						
						// Picks a slot of getGemFishesToBeGenerated(), whose value selects the gem
						// class. Values other than 1 to 5 add nothing.
						int ind = Util.getRandomNumber(0, challenge
								.getGemFishesToBeGenerated().length - 1);
						
						if (challenge.getGemFish(ind) == 1) {
							// Skipped when TYPE already gives this gem its fixed pair above. A
							// pick that lands here is lost rather than redrawn, so the batch can
							// come out smaller than number.
							if( TYPE != 11 )
								fishVector.addElement(new GemRingFish(
										0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		1));
						}else if (challenge.getGemFish(ind) == 3) {
							// Skipped for TYPE 9, because GemSlowerFish is already topped up above
							// for that TYPE.
							if( TYPE != 9 )
								fishVector.addElement(new GemSlowerFish(
										0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		3));
						}else if (challenge.getGemFish(ind) == 2) {
							// Skipped for TYPE 10, because GemSpreadFish is already topped up
							// above for that TYPE.
							if( TYPE != 10 )
								fishVector.addElement(new GemSpreadFish(
										0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		2));
						}else if (challenge.getGemFish(ind) == 4) {
							// Skipped for TYPE 8, because GemStretchFish is already topped up
							// above for that TYPE.
							if( TYPE != 8 )
								fishVector.addElement(new GemStretchFish(
										0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		4));
						}else if (challenge.getGemFish(ind) == 5) {
							// Skipped for TYPE 12, because GemTornadoFish is already topped up
							// above for that TYPE.
							if( TYPE != 12  )
								fishVector.addElement(new GemTornadoFish(
										0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		5));
						}
					}
					
				}
				break;
				
				
			case 14:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new Shark(0, Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
									Constants.SCREEN_HEIGHT), id));
				}
				
				break;
			case 13:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new Pirahna(0, Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
							.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT),
							Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
									Constants.SCREEN_HEIGHT), id));
				}
				break;
			}
		}else{
			
			// Same limits as the branch above, but fish start at the right edge and end at x = 0
			// unless a call passes other edges.
			switch (id) {
			case 0:
			case 6:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new CoinFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT) , 0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), id ));
				}
				
				break;
				
			case 11:
				
				// Same single-mermaid rule and timer reset as when side is true.
				if( challenge.generateMermaids && MermaidGenerateCount > Constants.MERMAID_GENERATE_TIME && getNumberOfFishesOnSCrfeen(id) == 0){
					MermaidGenerateCount = 0;
					fishVector.addElement(new Mirmaid(0, Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util
						.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
						.getRandomNumber(0, Constants.SCREEN_HEIGHT),
						Constants.SCREEN_WIDTH, Util.getRandomNumber(0,
								Constants.SCREEN_HEIGHT), id));
				}
				
				break;
				
			case 9:
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new IronFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT) , 0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), id ));
				}
				break;
				
			case 7:
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new GlowingFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), id ));
				}
				
				break;
				
			case 17:
				
				// the gem fish belonging to the current challenge TYPE is kept at up to two on screen
				if( TYPE == 11 ){
					if(getNumberOfFishesOnSCrfeen(1) < 2 ){
						fishVector.addElement(new GemRingFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 1 ));
					}
					
				}else if( TYPE == 9  ){
					if(getNumberOfFishesOnSCrfeen(3) < 2 ){
						fishVector.addElement(new GemSlowerFish(0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 3 ));
					}
					
				}else if( TYPE == 10){
					if(getNumberOfFishesOnSCrfeen(2) < 2 ){
						fishVector.addElement(new GemSpreadFish(0, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Constants.SCREEN_WIDTH ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 2 ));
					}
					
				}else if( TYPE == 8){
					if(getNumberOfFishesOnSCrfeen(4) < 2 ){
						fishVector.addElement(new GemStretchFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT) ,0 , Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 4 ));
					}
				}else if( TYPE == 12 ){
					if(getNumberOfFishesOnSCrfeen(5) < 2 ){
						fishVector.addElement(new GemTornadoFish(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH) , Util
								.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), 5 ));
					}
				}
				int number=challenge.getNumberAt(index);
				// Same batch rule as when side is true: it starts only once no gem fish is on
				// screen and there is no stone.
				if(CheckAnyGemFishISPresentOnSCreen()== 0 && stone==null)
				{
					for (int i = 0; i < number; i++) {
						
						int ind = Util.getRandomNumber(0, challenge
								.getGemFishesToBeGenerated().length - 1);
						
						if (challenge.getGemFish(ind) == 1) {
							// Skipped when TYPE already keeps this gem topped up, so a batch pick
							// here adds nothing.
							if( TYPE != 11 )
								fishVector.addElement(new GemRingFish(
										Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), 0, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		1));
						}else if (challenge.getGemFish(ind) == 3) {
							if( TYPE != 9 )
								fishVector.addElement(new GemSlowerFish(
										Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), 0, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		3));
						}else if (challenge.getGemFish(ind) == 2) {
							if( TYPE != 10 )
								fishVector.addElement(new GemSpreadFish(
										Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), 0, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		2));
						}else if (challenge.getGemFish(ind) == 4) {
							if( TYPE != 8 )
								fishVector.addElement(new GemStretchFish(
										Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), 0, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		4));
						}else if (challenge.getGemFish(ind) == 5) {
							if( TYPE != 12 )
								fishVector.addElement(new GemTornadoFish(
										Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
												Constants.SCREEN_WIDTH), Util
												.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0,
														Constants.SCREEN_WIDTH), Util
														.getRandomNumber(0,
																Constants.SCREEN_HEIGHT), 0, Util
																.getRandomNumber(0,
																		Constants.SCREEN_HEIGHT),
																		5));
						}
					}
				}
				break;
				
				
			case 14:
				
				// Sharks, like the other counted types, are capped by getNumberAt(index) for their
				// own id.
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new Shark(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), id ));
				}
				
				break;
			case 13:
				
				if(getNumberOfFishesOnSCrfeen(id) < challenge.getNumberAt(index) ) {
					fishVector.addElement(new Pirahna(Constants.SCREEN_WIDTH, Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), Util.getRandomNumber(0, Constants.SCREEN_WIDTH), Util
							.getRandomNumber(0, Constants.SCREEN_HEIGHT), 0 ,Util.getRandomNumber(0, Constants.SCREEN_HEIGHT), id ));
				}
				break;
			}
		}
	}
	

	
}
