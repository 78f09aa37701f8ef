/*
 * Shows the challenge picker as pages of a 3 by 3 grid of boxes that the user swipes between, with
 * a row of page dots below. The constructor sizes the swipe step, swipe threshold and paddings
 * from the screen size. loadRequiredImages must run before paint or a pointer release, because the
 * static bitmaps, grid origin and dot row come from it. Pointer handlers record the horizontal
 * drag in diffX and set the release flag; each paint then advances the slide one step, drawing the
 * current page and the neighbouring page offset by the drag. A tap on a box selects it and
 * notifies the challenges menu, and a tap on a dot jumps to that page.
 */
package com.garlevel.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.mermaidtreasure.Constants;
import com.garlevel.mermaidtreasure.FishCanvas;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

public class GallaryScreen {
	
	/**
	 * Pages of totalBoxes (9) give max_screens = 26 / 9 = 2, so the pages are 0 to 2, and the last
	 * page holds indices 18 to 25.
	 */
	public final static  int MAX_CHALLANGES = 26;
	public final static int MAX_COLUMNS = 3;
	public final static int MAX_ROWS =3;
	
	/**
	 * Public and mutable; drawBox shows boxes with an index below this as open and the rest as
	 * locked, so with the initial 1 only the first box looks open.
	 */
	public static int MAX_UNLOCAKED_CHALLANGES = 1;
	public int selectedIndex;
	private static int TOP_START_Y;
	private static int LEFT_START_X;

	private final  boolean VERTICAL_PADDING_FIXED =true;
	private final  boolean HORIZONTAL_PADDING_FIXED =true;
	private final  boolean DRAW_DOTS =true;
	
	private static int ANIMATION_MOVEMENT_SPEED;
	private static int MOVEMENT_THREASHHOLD ;
	/**
	 * Horizontal offset of the current page during a drag or slide: positive means shifted right,
	 * and zero means no slide is in progress.
	 */
	private int diffX;
	private int VERTICAL_PADDING =20;
	private int HORIZONTAL_PADDING =20;
	private static final int PADDING_OF_DOTS = 40;
	
	private int lastX;
	private int draggedX;
	
 
	private int currentScreen = 0;
	/**
	 * Set on release and read by paint to start the settle animation; it stays true until a press
	 * outside an animation clears it.
	 */
	private boolean pointerReleased = false;
	/**
	 * Decided on release: true keeps sliding on to the neighbouring page, false slides back to the
	 * current one.
	 */
	private boolean hasSwitchedScreen = false;
	
	private static Bitmap boxImage;
	private static Bitmap selectedDotImage;
	private static Bitmap unselectedDotImage;
	
	private boolean isAnimating = false;
	private  int DOTS_Y_POSITION;
	
	
	int max_screens;
	public StringBuffer strMedalsType = new StringBuffer("0");
	private int screenHeight;
	private int screenWidth;

	/**
	 * Set by a press and cleared only by reset; drag and release do nothing until a press has been
	 * seen.
	 */
	private boolean isFromPointerPress;
	int totalBoxes;
	
	public GallaryScreen( Context context , int width , int height ){
		this.screenHeight = height;
		this.screenWidth = width;
		
		portCalculations();
	}

	public  void loadRequiredImages(){
		
		Constants.IMG_UNSELECTED_DOT.loadImage();
		Constants.IMG_SELECTED_DOT.loadImage();
		Constants.IMG_CHALLENGE_LOCKED.loadImage();
		Constants.IMG_LEVEL_SELECTED.loadImage();
		Constants.IMG_CHALLENGE_BOX.loadImage();
		Constants.CHALLENGE_BG.loadImage();
		
		boxImage =  Constants.IMG_CHALLENGE_BOX.getImage();
		selectedDotImage =  Constants.IMG_SELECTED_DOT.getImage();
		unselectedDotImage =  Constants.IMG_UNSELECTED_DOT.getImage();
		
		calculateParameters();
		reset();
	}
	
	public  void unload(){
		Constants.IMG_UNSELECTED_DOT.clear();
		Constants.IMG_SELECTED_DOT.clear();
		Constants.IMG_CHALLENGE_LOCKED.clear();
		Constants.IMG_LEVEL_SELECTED.clear();
		Constants.IMG_CHALLENGE_BOX.clear();
		Constants.CHALLENGE_BG.clear();
	}
	
	/**
	 * Example for a 480 pixel wide screen: the slide step is 480 / 4 = 120 pixels per frame and
	 * the swipe threshold is 480 * 15 / 100 = 72 pixels.
	 */
	private void portCalculations() {
		ANIMATION_MOVEMENT_SPEED = screenWidth/4;
		MOVEMENT_THREASHHOLD = (screenWidth * 15)/100;
		VERTICAL_PADDING = Util.getScaleValue(VERTICAL_PADDING, Constants.Y_SCALE);
		HORIZONTAL_PADDING = Util.getScaleValue(HORIZONTAL_PADDING, Constants.X_SCALE);
	}

	/**
	 * Needs boxImage and selectedDotImage to be loaded first. Example: a height of 800, boxes 150
	 * high and padding 20 give a grid height of 3 * 150 + 2 * 20 = 490, so TOP_START_Y = (800 -
	 * 490) >> 1 = 155.
	 */
	private void calculateParameters() {
	
		// To center the box in container Border
		TOP_START_Y = (screenHeight - ((boxImage.getHeight() * MAX_ROWS)+(VERTICAL_PADDING * (MAX_ROWS - 1))))>>1;
	 	LEFT_START_X = (screenWidth -  ((boxImage.getWidth() * MAX_COLUMNS)+(HORIZONTAL_PADDING * (MAX_COLUMNS - 1))))>>1; 
	 	
	 	totalBoxes = MAX_ROWS *  MAX_COLUMNS;
	 	max_screens = MAX_CHALLANGES / totalBoxes;
		// This parses as screenHeight - TOP_START_Y + margin; with a 20 pixel dot, 800 - 155 +
		// (135 >> 1) = 712, which centres the dots in the bottom margin.
		DOTS_Y_POSITION = screenHeight -  TOP_START_Y+(((TOP_START_Y - selectedDotImage.getHeight()))>>1);
	 	
	}
	public void reset() {
		currentScreen = 0;
		diffX = 0;
		hasSwitchedScreen = false;
		isAnimating = false;
		isFromPointerPress = false;
	}
	
	public void paint(Canvas canvas, Paint paintObject){

		FishCanvas.getInstance(GameActivity.getInstance_2()).getGfont().setColor(0);
		FishCanvas.getInstance(GameActivity.getInstance_2()).getGfont().drawString(canvas, "Campaign", Constants.SCREEN_WIDTH>>1, TOP_START_Y>>1, 272, paintObject);
		// A negative page index would make paintGallaryBox start before the first challenge, so
		// the view is sent back to page 0.
		if(currentScreen < 0){
			reset();
		}
		
		if (Math.abs(diffX) > 0) {
			if (diffX > 0) {
				
				paintGallaryBox(canvas, diffX, 0, currentScreen,paintObject);
				
				// Dragging right reveals the previous page to the left, at diffX - screenWidth,
				// but only if there is one.
				if (currentScreen > 0) {
					paintGallaryBox(canvas, diffX-screenWidth, 0, currentScreen - 1,paintObject);
				}

				
			} else {
				
				paintGallaryBox(canvas, diffX, 0, currentScreen,paintObject);
				// Dragging left reveals the next page at diffX + screenWidth; max_screens is the
				// last page index, not the page count.
				if (currentScreen < max_screens) {
					paintGallaryBox(canvas, diffX+screenWidth, 0, currentScreen + 1,paintObject);
				}
			}

			// Each paint after release moves diffX by one ANIMATION_MOVEMENT_SPEED step, so the
			// animation speed follows the frame rate.
			if (pointerReleased == true) {
				isAnimating = true;
				if (!hasSwitchedScreen) {// Slide back to the current screen
					int lastSign = diffX/Math.abs(diffX);
					if (diffX > 0) {
						diffX -= ANIMATION_MOVEMENT_SPEED;
					} else if (diffX < 0) {
						diffX += ANIMATION_MOVEMENT_SPEED;
					}
					// The zero test short-circuits the division. A sign change means the step
					// overshot: for example, 50 minus a step of 120 becomes -70 and is snapped to
					// 0.
					if (diffX == 0 || lastSign != (diffX/Math.abs(diffX))) {
						isAnimating = false;
						diffX = 0;
					}
				} else {// Switch to next or previous screen
					if (diffX < 0) {
						diffX -= ANIMATION_MOVEMENT_SPEED;
						
					} else {
						diffX += ANIMATION_MOVEMENT_SPEED;
					}
					// Example with width 480 and step 120: -100 goes to -220, -340, -460 and -580,
					// and at -580 the next page becomes current.
					if (Math.abs(diffX) >= screenWidth) {
						if (diffX < 0) {
							currentScreen++;
						} else {
							currentScreen--;
						}
						diffX = 0;
						isAnimating = false;
					}
				}
			}
		} else { /*
					 * Just paint the current screen
					 */
			paintGallaryBox(canvas, 0, 0, currentScreen,paintObject);
		}
		
		drawDots(canvas);
	}
	
	/**
	 * Dots cover pages 0 to max_screens, and the width leaves out padding after the last dot. With
	 * 20 pixel dots, 2 * 20 + 2 * 40 + 20 = 140, so startX is (480 - 140) >> 1 = 170 on a 480 wide
	 * screen.
	 */
	private void drawDots(Canvas c) {
		int currentDotXPosition;
		int startX;
		
		int totalConsumedWidth = (max_screens * unselectedDotImage.getWidth())
				+ (max_screens * PADDING_OF_DOTS)
				+ selectedDotImage.getWidth();
		startX = (screenWidth - totalConsumedWidth) >> 1;
		currentDotXPosition = startX;
		for (int i = 0; i <= max_screens; i++) {
			if (i == currentScreen) {
				c.drawBitmap(selectedDotImage, currentDotXPosition,DOTS_Y_POSITION, null);
				currentDotXPosition += selectedDotImage.getWidth()+ PADDING_OF_DOTS;
			} else {
				c.drawBitmap(unselectedDotImage, currentDotXPosition,
						DOTS_Y_POSITION, null);
				currentDotXPosition += unselectedDotImage.getWidth()+ PADDING_OF_DOTS;
			}
		}
	}
	
	/**
	 * x shifts the whole grid while sliding. A page covers indices from totalBoxes * screenIndex
	 * up to the next page's start, clipped at MAX_CHALLANGES, so the last page draws fewer boxes.
	 * For example, index 13 on page 1 has offset 4, which is row 1, column 1.
	 */
	private void paintGallaryBox(Canvas canvas, int x, int y, int screenIndex, Paint paintObject){
		int gridX, gridY;
		int row = 0, col = 0;
		
		gridX = x + LEFT_START_X;
		gridY = y + TOP_START_Y;
		int startIndex = (totalBoxes * screenIndex);
		int endIndex = (totalBoxes * screenIndex) + totalBoxes;
		
		int calculatedX;
		int calculatedY;
		for (int i = startIndex; i < endIndex && i < MAX_CHALLANGES; i++) {
			row = (i - (startIndex)) / MAX_COLUMNS;
			col = (i - startIndex) % MAX_COLUMNS;
			
			
			calculatedX = gridX + ((boxImage.getWidth() + HORIZONTAL_PADDING) * col);
			calculatedY = gridY + ((boxImage.getHeight() + VERTICAL_PADDING) * row);
			if (i >= 0) {
				drawBox(canvas, calculatedX, calculatedY, i, i > MAX_UNLOCAKED_CHALLANGES,paintObject);
			}
			
		}
	}
	/**
	 * Picks the open or locked image from index alone. The 1-based label is placed at the centre
	 * of the locked image's bounds, and the selection image is drawn at the box position for
	 * selectedIndex.
	 */
	private void drawBox(Canvas g,int x,int y,int index,boolean isLocaked, Paint paintObject){
		if(index < MAX_UNLOCAKED_CHALLANGES){
			GraphicsUtil.drawBitmap(g, Constants.IMG_CHALLENGE_BOX.getImage(), x,y, 5);
		}
		else{
			GraphicsUtil.drawBitmap(g, Constants.IMG_CHALLENGE_LOCKED.getImage(), x,y, 5);
		}
		FishCanvas.getInstance(GameActivity.getInstance_2()).getGfont().setColor(0);
		FishCanvas.getInstance(GameActivity.getInstance_2()).getGfont().drawString(g, index + 1 + "" , x + (Constants.IMG_CHALLENGE_LOCKED.getWidth()>>1), y + (Constants.IMG_CHALLENGE_LOCKED.getHeight()>>1), 272, paintObject);
		if (index == selectedIndex) {
			GraphicsUtil.drawBitmap(g, Constants.IMG_LEVEL_SELECTED.getImage(), x - (Constants.IMG_LEVEL_SELECTED.getWidth() - Constants.IMG_LEVEL_SELECTED.getWidth()>>1) , y - (Constants.IMG_LEVEL_SELECTED.getHeight() - Constants.IMG_LEVEL_SELECTED.getHeight()>>1), 5);
		}
		
	}
	

	/**
	 * Returns score as a percentage of a target chosen by index: 20 for index 0, 200 for any other
	 * index below 10, and 300 otherwise. Division truncates and results above 100 are possible;
	 * for example, index 3 with score 150 gives 15000 / 200 = 75.
	 */
	public int getRatting( int index,int score){
		int targetScore = 20;
		if(index==0){
			targetScore = 20;
		}else if(index<10){
			targetScore = 200; 
		}
		else{ 
			targetScore = 300; 
		}
		 
		return (score * 100) / ((targetScore));
	}
	/**
	 * The edges are inclusive, so the hit area spans w + 1 by h + 1 pixels.
	 */
	public static boolean isInRect(int xPos , int yPos , int w , int h , int pX , int pY){
		if(pX >= (xPos) && pX <= (xPos+w) && pY >= (yPos) && pY <= (yPos+h)) return true;
		return false;
	}
	private void itemSelected(int index){
		FishCanvas.getInstance(GameActivity.getInstance_2()).getChallengesMenu().levelSelected();
	}

	/**
	 * Repeats the box geometry of paintGallaryBox for currentScreen with no slide offset, so a tap
	 * maps to the box drawn there, and taps on the padding match nothing. The first hit records
	 * selectedIndex before notifying the challenges menu.
	 */
	private void checkSelectedBox(int x , int y){
		int gridX, gridY;
		int row = 0, col = 0;
		
		gridX = LEFT_START_X;
		gridY = TOP_START_Y;
		int startIndex = (totalBoxes * currentScreen);
		int endIndex = (totalBoxes * currentScreen) + totalBoxes;
		
		int calculatedX;
		int calculatedY;
		for (int i = startIndex; i < endIndex && i < MAX_CHALLANGES; i++) {
			row = (i - (startIndex)) / MAX_COLUMNS;
			col = (i - startIndex) % MAX_COLUMNS;
		
			calculatedX = gridX + ((boxImage.getWidth() + HORIZONTAL_PADDING) * col);
			calculatedY = gridY + ((boxImage.getHeight() + VERTICAL_PADDING) * row);
		
			if(isInRect(calculatedX, calculatedY, boxImage.getWidth(), boxImage.getHeight(), x,y)){
				selectedIndex = i;
				itemSelected(i);
				break;
			}
			
			
		}
	}
	
	/**
	 * While a slide animates, a press only sets isFromPointerPress; otherwise it anchors the drag
	 * at x and clears the old offset.
	 */
	public void pointerPressed( int x , int y ){
		isFromPointerPress = true;
		if (!isAnimating) {
			pointerReleased = false;
			lastX = x;
			draggedX = x;
			diffX = 0;
		}
	}
	/**
	 * diffX is measured from the press point. A rightward drag on the first page, or a leftward
	 * drag on the last page, is capped at half the width (300 becomes 240 on a 480 wide screen),
	 * since no page lies beyond.
	 */
	public void pointerDragged( int x , int y ){

		if (isFromPointerPress && !isAnimating) {
			draggedX = x;
			diffX = draggedX - lastX;
			if (diffX > 0 && currentScreen == 0) {
				if (Math.abs(diffX) > (screenWidth >> 1)) {
					diffX = screenWidth >> 1;
				}
			}
			if (diffX < 0 && currentScreen >= max_screens) {
				if (Math.abs(diffX) > (screenWidth >> 1)) {
					diffX = -(screenWidth >> 1);
				}
			}
		}
		
	}

	
	public void pointerReleased( int x , int y ){
		
		if (isFromPointerPress &&  !isAnimating) {
			pointerReleased = true;
			lastX = 0;
			draggedX = 0;
			// Movement under 10 pixels counts as a tap on a box.
			if (Math.abs(diffX) < 10) {// user tap on screen
				checkSelectedBox(x , y);
			}
			// A swipe past the threshold switches page only if a neighbour exists in that
			// direction; otherwise paint slides back.
			if (Math.abs(diffX) > MOVEMENT_THREASHHOLD ) {
				if (currentScreen > 0 && diffX > 0) {
						hasSwitchedScreen = true;
				} else if (currentScreen < max_screens && diffX < 0) {
					hasSwitchedScreen = true;
				} else {
					hasSwitchedScreen = false;
				}
			} else {
				hasSwitchedScreen = false;
			}
			if (DRAW_DOTS) {
				pointerReleasedForDots(x , y);
			}
		}
		
	}
	
	/**
	 * Uses the same layout as drawDots but tests each dot with the selected dot's size. A tap on
	 * another dot jumps to that page without animation and moves selectedIndex by whole pages
	 * within range: index 4 going from page 0 to page 2 gives 4 + 18 = 22, and index 10 going from
	 * page 1 to page 0 gives 1.
	 */
	private void pointerReleasedForDots(int x , int y ){
		int currentDotXPosition;
		int startX;
		
		int totalConsumedWidth = (max_screens * unselectedDotImage.getWidth())
				+ (max_screens * PADDING_OF_DOTS)
				+ selectedDotImage.getWidth();
		startX = (screenWidth - totalConsumedWidth) >> 1;
		currentDotXPosition = startX;
		for (int i = 0; i <= max_screens; i++) {
			if (i == currentScreen) {
				if (Util.isInRect(currentDotXPosition, DOTS_Y_POSITION,
						selectedDotImage.getWidth(), selectedDotImage.getHeight(), x,y)) {
					currentScreen = i;
				}
				currentDotXPosition += selectedDotImage.getWidth()	+ PADDING_OF_DOTS;
			} else {
				if (Util.isInRect(currentDotXPosition, DOTS_Y_POSITION,
						selectedDotImage.getWidth(), selectedDotImage.getHeight(), x,y)) { 
					if (currentScreen < i) {
						if(selectedIndex + ((i-currentScreen)*totalBoxes) < MAX_CHALLANGES)
							selectedIndex += (i-currentScreen)*totalBoxes;
						else
							selectedIndex = MAX_CHALLANGES - 1;
					}else if (currentScreen > i){
						if(selectedIndex - ((currentScreen-i)*totalBoxes) > 0  )
							selectedIndex -= (currentScreen-i)*totalBoxes;
						else
							selectedIndex = 0;
					} 
					currentScreen = i;
				}
			
				currentDotXPosition += unselectedDotImage.getWidth()
						+ PADDING_OF_DOTS;
			}
		}
		
	}
	
}
