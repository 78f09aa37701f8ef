/*
 * Abstract base for swimming fish: each one owns a BezierCurveFixed path built from four control
 * points and advanced at Constants.FISH_UPDATE_SPEED, while subclasses supply updateFish and
 * paintFish to move and draw along it. The fields hold the animation, the capture and explosion
 * flags, and a bounding box that subclasses can redefine by overriding the getters. isInPolygon
 * links a fish to the player: it reads the character's vertex list through the FishCanvas
 * singleton, so the engine's character must exist before any fish calls it.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.util.BezierCurveFixed;
import com.garlevel.util.GameActivity;

public abstract class Fish {
    GAnim anim;
    public boolean exlpode;
    BezierCurveFixed curve;
    boolean captured;
    boolean mirmaidsDirecion;
    /**
     * getWidth returns this default of 5 unless a subclass overrides it or assigns the field;
     * height starts at 0.
     */
    int width=5;
    int height;
    int framex;
    int framey;
    int curr_x;
    int curr_y;
    public boolean called;
    int id;
    boolean InMirmaodsHand;
     
   
    
    
    public GAnim getAnim() {
        return anim;
    }
    public void setAnim(GAnim anim) {
        this.anim = anim;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setAnimnull() {
        anim = null;
    }
   
    
    public abstract void updateFish();
    public abstract void paintFish(Canvas g,Paint paintObject);
    /**
     * curve is assigned here, so it is already non-null when a subclass constructor body runs.
     */
    public Fish(int initial_x, int initial_y, int mid1_x, int mid1_y,int mid2_x, int mid2_y, int final_x, int final_y) {
        curve = new BezierCurveFixed(initial_x, initial_y, mid1_x, mid1_y, mid2_x, mid2_y, final_x, final_y,Constants.FISH_UPDATE_SPEED);
    }
    public BezierCurveFixed getCurve() {
        return curve;
    }
    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
    
    public int getFramex() {
       
	return framex;
    }
    
    public int getFramey() {
      
        return framey;
    }
   
    public void setCurr_x(int curr_x) {
        this.curr_x = curr_x;
    }
    public void setCurr_y(int curr_y) {
        this.curr_y = curr_y;
    }
    public int getCurr_x() {
        return curr_x;
    }
    public int getCurr_y() {
        return curr_y;
    }
    /**
     * Builds a brand-new curve object on the given points, so any progress held by the previous
     * curve is dropped rather than continued.
     */
    public void setnewCurve(int x,int y,int x1,int y1,int x2,int y2,int x3,int y3) {
	curve= new BezierCurveFixed(x,y,x1,y1,x2,y2,x3,y3,Constants.FISH_UPDATE_SPEED);
    }
    /**
     * Tests each corner of the given rectangle against the character's polygon
     * (ray casting); true if any corner lies inside.
     */
    public  boolean isInPolygon(int x, int y, int width, int height) {
	boolean inPolygon1=false;
	boolean inPolygon2=false;
	boolean inPolygon3=false;
	boolean inPolygon4=false;
	int i, j;
	int yi,yj;
	int xi,xj;
	// Corner 1 is (x, y), corner 2 (x+width, y), corner 3 (x, y+height) and corner 4 (x+width,
	// y+height); each of the four loops below tests one of them against the same vertex list.
	int y1=y;
	int x2=x;
	int y2=y+height;
	int x1=x+width;
	int x3=x+width;
	int y3=y+height;
	// Even-odd ray cast: j trails i by one vertex, starting at the last one, so every edge
	// including the closing edge is visited, and the flag flips whenever a ray running right from
	// the point crosses an edge. The division only runs when the edge straddles the point's y, so
	// yj-yi is never zero; integer division truncates the crossing x. For the square
	// (0,0),(10,0),(10,10),(0,10) and point (5,5), only the edges at x=0 and x=10 straddle y=5,
	// and only 5<10 holds, so there is one flip and the result is true. An empty vertex list gives
	// false.
	for (i = 0, j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size()-1; i < FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size(); j = i++) {
	    xi=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_X;
	    xj=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_X;
	    yi=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_Y;
	    yj=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_Y;
	    if ( ((yi>y) != (yj>y))&& (x < (xj-xi) * (y-yi) / (yj-yi) + xi) )
		inPolygon1= !inPolygon1;
	   }
	for (i = 0, j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size()-1; i < FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size(); j = i++) {
	    xi=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_X;
	    xj=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_X;
	    yi=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_Y;
	    yj=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_Y;
	    if ( ((yi>y1) != (yj>y1))&& (x1 < (xj-xi) * (y1-yi) / (yj-yi) + xi) )
		inPolygon2= !inPolygon2;
	   }
	for (i = 0, j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size()-1; i < FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size(); j = i++) {
	    xi=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_X;
	    xj=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_X;
	    yi=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_Y;
	    yj=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_Y;
	    if ( ((yi>y2) != (yj>y2))&& (x2 < (xj-xi) * (y2-yi) / (yj-yi) + xi) )
		inPolygon3= !inPolygon3;
	   }
	for (i = 0, j = FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size()-1; i < FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().size(); j = i++) {
	    xi=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_X;
	    xj=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_X;
	    yi=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(i).initial_Y;
	    yj=FishCanvas.getInstance(GameActivity.getInstance_2()).engine.character.getVertices().elementAt(j).initial_Y;
	    if ( ((yi>y3) != (yj>y3))&& (x3 < (xj-xi) * (y3-yi) / (yj-yi) + xi) )
		inPolygon4= !inPolygon4;
	   }
	// A rectangle that overlaps the polygon without any of its corners lying inside gives false.
	return inPolygon1|| inPolygon2||  inPolygon3|| inPolygon4;
	
    }

}
