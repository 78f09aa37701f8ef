/*
 * Draws up to five side panels, each an icon followed by the text "   N/5" with N read from the
 * game engine, that slide in from the left to a shared rest x and then slide back out. The
 * constructor stacks the rows downward from the given y, then calls init to park every panel at a
 * start x to the left of its rest x. A caller raises a panel's Incremented flag. From then on,
 * each paintShowCnt call runs that panel's paint method, which advances the slide by one step
 * before drawing. Each panel keeps its own current x, step counter and showing flag, and its
 * update method clears the Incremented flag when the cycle ends.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.GameActivity;

public class ShowFishCount 
{
	
	/**
	 * Counts the steps taken toward the rest x on the way in; the way out takes the same number of
	 * steps back, so a panel ends where it began.
	 */
	int ring_ShowingCount;
	int slowerShowingCount;
	int spreadShowingCnt;
	
	int stretchShowingCnt; 
	
	int tornadoShowingCnt;
	/**
	 * Incremented flags request a panel: paintShowCnt draws a panel only while its flag is set,
	 * and that panel's update method clears the flag once the slide-out is done.
	 */
	boolean tornadoIncremented;
	
	boolean ringIncremented;
	boolean SlowerIncremented;
	boolean spreadIncremented;
	/**
	 * Showing flags stay false while a panel slides in and turn true on the call after it reaches
	 * its rest x; from then until the cycle ends, the panel slides back out.
	 */
	public boolean isShowingRing;
	public boolean isShowingSlower;
	public boolean isShowingSpread;
	boolean isShowingStretch;
	boolean isShowingTornado;
	
	
	
	
	/**
	 * The panels' rest positions: one x for all, and the y of each row.
	 */
	int x_ring, y_ring, x_slower, y_slower, x_spread, y_spread, x_stretch, y_stretch, x_tornado, y_tornado;
	/**
	 * Vertical gap between rows, also added to the icon height to size each panel's box.
	 */
	int padding = 6;
	
	//to be printed here
	int ring_Current_X, ring_Current_Y;
	int slower_Current_x, slower_Current_y;
	int spread_current_x, spreadcurrent_y;
	int stretch_current_x, stretch_current_y;
	
	int tornado_current_x, tornado_current_y;
	
	
	/**
	 * Setting true starts the stretch cycle on the next paint, and setting it again mid-cycle does
	 * not restart it; setting false stops drawing and stepping, leaving x and the counter where
	 * they are, so a later true resumes from there.
	 */
	public void setStretchIncremented(boolean stretchIncremented) {
		this.stretchIncremented = stretchIncremented;
	}
	
	
	
	
	public void setTornadoIncremented(boolean tornadoIncremented) {
		this.tornadoIncremented = tornadoIncremented;
	}




	boolean stretchIncremented;
	
	
	
	
    /**
     * All panels share the rest x, and each row's y is the previous row's y plus the height of the
     * new row's icon frame plus padding; for example, y = 100, a slower icon 30 high and padding 6
     * put the slower row at 136. FishCanvas.fishGTantra must already be loaded here, and init also
     * needs the FishCanvas instance and its font.
     */
    public ShowFishCount(int x, int y) {
    	
    	this.x_ring = x;
    	this.x_slower = this.x_spread = this.x_stretch = this.x_tornado = x;
    	this.y_ring = y;
    	this.y_slower = y_ring+FishCanvas.fishGTantra.getFrameHeight(Constants.SLOWER_ICON)+padding;
    	this.y_spread = y_slower + FishCanvas.fishGTantra.getFrameHeight(Constants.SPREAD_ICON)+padding;
    	this.y_stretch = y_spread + FishCanvas.fishGTantra.getFrameHeight(Constants.STRETCH_ICON)+padding;
    	this.y_tornado = y_stretch + FishCanvas.fishGTantra.getFrameHeight(Constants.TORNADO_ICON) + padding;
    	
    	init();
	}

    /**
     * True from the call where the ring panel reaches its rest x until its slide-out ends.
     */
    public boolean getIsShowingRing() {
		return isShowingRing;
	}
	
	
	public boolean getIsShowingSlower() {
		return isShowingSlower;
	}
	
	public void setRingIncremented(boolean ringIncremented) {
		this.ringIncremented = ringIncremented;
	}
	
	public void setSlowerIncremented(boolean SlowerIncremented) {
		this.SlowerIncremented = SlowerIncremented;
	}
	
	public void setSpreadIncremented(boolean spreadIncremented) {
		this.spreadIncremented = spreadIncremented;
	}
	
	/**
	 * Puts each panel at its start x: the rest x minus the icon frame width and the font width of
	 * "   1", a fixed width that does not follow the live count. Only positions are set; step
	 * counters and flags are left as they are.
	 */
	public void init()
	{		
		// for ring
		ring_Current_X = x_ring - (FishCanvas.fishGTantra.getFrameWidth(Constants.RING_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+"1"));
		ring_Current_Y = y_ring;
		

		
		// for slower
		slower_Current_x = x_slower-(FishCanvas.fishGTantra.getFrameWidth(Constants.SLOWER_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+"1"));
		slower_Current_y = y_slower;
		
		// for spread
		spread_current_x = x_spread-(FishCanvas.fishGTantra.getFrameWidth(Constants.SPREAD_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+"1"));
		spreadcurrent_y = y_spread;
		
		// for stretch
		stretch_current_x = x_stretch-(FishCanvas.fishGTantra.getFrameWidth(Constants.STRETCH_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+"1"));
		stretch_current_y = y_stretch;
		
		
		// for tornado
		tornado_current_x = x_tornado-(FishCanvas.fishGTantra.getFrameWidth(Constants.TORNADO_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+"1"));
		tornado_current_y = y_tornado;
		
	}
	
	
	
	/**
	 * Panels are painted in fixed order: ring, slower, spread, stretch, tornado. They are
	 * independent, so several can slide at once, and a panel's state advances only on calls where
	 * its flag is set.
	 */
	public void  paintShowCnt(Canvas g,Paint paintObject)
	{
	   	if (ringIncremented)
	   	{
	   		paintRingCount(g,paintObject);
		}
	   	
	   	if (SlowerIncremented)
	   	{
	   		paintSlowerCount(g,paintObject);
		}
	   	
	   	if(spreadIncremented){
	   		paintSpreadCount(g, paintObject);
	   	}
	   	
	   	if(stretchIncremented){
	   		paintStretchCount(g, paintObject);
	   	}
	   	
	   	if(tornadoIncremented){
	   		paintTornadoCount(g, paintObject);
	   	}
	}
	
	
	
	/**
	 * Steps the tornado slide, then draws a box, the icon and "   N/5", where N is the engine's
	 * getShaddowFishnt value. Because the step comes first, the call that ends the cycle draws the
	 * panel once more at its start x.
	 */
	public void paintTornadoCount(Canvas g,Paint paintObject){
		
		// Box fill is black with partial alpha (ARGB 0x99), so the scene shows through.
		paintObject.setColor(0x99000000);
		updateTornadoCount();
		// The box is centred on the row y: it starts half of (icon height + padding) above that y
		// and is that tall. Its width is the icon width plus the width of the live text, so it
		// widens as N gains digits.
		GraphicsUtil.fillRect(tornado_current_x, tornado_current_y - ((FishCanvas.fishGTantra.getFrameHeight(Constants.TORNADO_ICON)+padding) >> 1), (FishCanvas.fishGTantra.getFrameWidth(Constants.TORNADO_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getShaddowFishnt()+"/5")), (FishCanvas.fishGTantra.getFrameHeight(Constants.TORNADO_ICON)+padding), g, paintObject);
		// Opaque yellow outline over the same rectangle.
		paintObject.setColor(0xfffadd01);

		GraphicsUtil.drawRect(tornado_current_x, tornado_current_y - ((FishCanvas.fishGTantra.getFrameHeight(Constants.TORNADO_ICON)+padding) >> 1), (FishCanvas.fishGTantra.getFrameWidth(Constants.TORNADO_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getShaddowFishnt()+"/5")), FishCanvas.fishGTantra.getFrameHeight(Constants.TORNADO_ICON)+padding, g, paintObject);
			FishCanvas.fishGTantra.DrawFrame(g, Constants.TORNADO_ICON, tornado_current_x+(FishCanvas.fishGTantra.getFrameWidth(Constants.TORNADO_ICON) >> 1), tornado_current_y , 0);
			// The text x is past the icon plus half the width of " N/5" (one leading space here,
			// three in the drawn string); 272 is passed through to GFont as given.
			FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getShaddowFishnt()+"/5",tornado_current_x+FishCanvas.fishGTantra.getFrameWidth(Constants.TORNADO_ICON)+(FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(" "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getShaddowFishnt()+"/5")>>1), tornado_current_y ,  272, paintObject);
			
		
	}
	
	

	/**
	 * Moves the panel one step per call. Inbound, each step adds GEM_SHOW_SPEED and counts it
	 * until x reaches x_tornado; the next call only sets isShowingTornado. Outbound, each call
	 * subtracts the speed and counts down, and once the count is 0 the cycle ends. Example: start
	 * 10 left of rest, speed 4: x goes -10, -6, -2, +2 relative to rest (count 3); one call flips
	 * to showing, three calls take it back to -10, and the next call resets.
	 */
	private void updateTornadoCount() {
		if (isShowingTornado)
		{
			
			if (tornadoShowingCnt <= 0)
			{
				tornadoShowingCnt = 0;
				// Clearing tornadoIncremented stops paintShowCnt from painting this panel, and
				// clearing isShowingTornado makes the next cycle start inbound.
				tornadoIncremented = false;
				isShowingTornado = false; 
				
				// Only this panel goes back to its start; the others keep sliding.
				tornado_current_x = x_tornado-(FishCanvas.fishGTantra.getFrameWidth(Constants.TORNADO_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+"1"));
			}
			else
			{
				tornadoShowingCnt--;
				tornado_current_x -= Constants.GEM_SHOW_SPEED;
			}
			
		}else{


			// Uses >= because steps of GEM_SHOW_SPEED can pass x_tornado, so the panel may stop
			// less than one step beyond its rest x.
			if (tornado_current_x >= x_tornado)
			{
				
				isShowingTornado = true;
			}
			else 
			{
				tornadoShowingCnt++;
				tornado_current_x += Constants.GEM_SHOW_SPEED;

			}
			
		}
		
	}




	/**
	 * Stretch panel, drawn like the tornado panel but with N from getBluefishcnt and the
	 * STRETCH_ICON frame.
	 */
	public void paintStretchCount(Canvas g,Paint paintObject){
		
		paintObject.setColor(0x99000000);
		updateStretchCount();
		GraphicsUtil.fillRect(stretch_current_x, stretch_current_y - ((FishCanvas.fishGTantra.getFrameHeight(Constants.STRETCH_ICON)+padding) >> 1), (FishCanvas.fishGTantra.getFrameWidth(Constants.STRETCH_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getBluefishcnt()+"/5")), (FishCanvas.fishGTantra.getFrameHeight(Constants.STRETCH_ICON)+padding), g, paintObject);

		
		paintObject.setColor(0xfffadd01);

		GraphicsUtil.drawRect(stretch_current_x, stretch_current_y - ((FishCanvas.fishGTantra.getFrameHeight(Constants.STRETCH_ICON)+padding) >> 1), (FishCanvas.fishGTantra.getFrameWidth(Constants.STRETCH_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getBluefishcnt()+"/5")), FishCanvas.fishGTantra.getFrameHeight(Constants.STRETCH_ICON)+padding, g, paintObject);
			FishCanvas.fishGTantra.DrawFrame(g, Constants.STRETCH_ICON, stretch_current_x+(FishCanvas.fishGTantra.getFrameWidth(Constants.STRETCH_ICON) >> 1), stretch_current_y , 0);
			FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getBluefishcnt()+"/5",stretch_current_x+FishCanvas.fishGTantra.getFrameWidth(Constants.STRETCH_ICON)+(FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(" "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getBluefishcnt()+"/5")>>1), stretch_current_y ,  272, paintObject);
			
		
	}
	
	/**
	 * Same slide-in and slide-out cycle as the tornado panel, using x_stretch and STRETCH_ICON.
	 */
	private void updateStretchCount() {
		if (isShowingStretch)
		{
			
			if (stretchShowingCnt <= 0)
			{
				stretchShowingCnt = 0;
				// The stretch panel stays undrawn until setStretchIncremented(true) is called
				// again.
				stretchIncremented = false;
				isShowingStretch = false; 
				
				stretch_current_x = x_stretch-(FishCanvas.fishGTantra.getFrameWidth(Constants.STRETCH_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+"1"));
			}
			else
			{
				stretchShowingCnt--;
				stretch_current_x -= Constants.GEM_SHOW_SPEED;
			}
			
		}else{


			if (stretch_current_x >= x_stretch)
			{
				
				isShowingStretch = true;
			}
			else 
			{
				stretchShowingCnt++;
				stretch_current_x += Constants.GEM_SHOW_SPEED;

			}
			
		}
		
	}

	/**
	 * Spread panel, laid out like the tornado panel with N from getGreenFishcnt and the
	 * SPREAD_ICON frame; its y field is spreadcurrent_y.
	 */
	public void paintSpreadCount(Canvas g, Paint paintObject) {
		
		paintObject.setColor(0x99000000);
		updateSpreadStoneCount();
		GraphicsUtil.fillRect(spread_current_x, spreadcurrent_y - ((FishCanvas.fishGTantra.getFrameHeight(Constants.SPREAD_ICON)+padding) >> 1), (FishCanvas.fishGTantra.getFrameWidth(Constants.SPREAD_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getGreenFishcnt()+"/5")), (FishCanvas.fishGTantra.getFrameHeight(Constants.SPREAD_ICON)+padding), g, paintObject);
		paintObject.setColor(0xfffadd01);

		GraphicsUtil.drawRect(spread_current_x, spreadcurrent_y -((FishCanvas.fishGTantra.getFrameHeight(Constants.SPREAD_ICON)+padding) >> 1), (FishCanvas.fishGTantra.getFrameWidth(Constants.SPREAD_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getGreenFishcnt()+"/5")), FishCanvas.fishGTantra.getFrameHeight(Constants.SPREAD_ICON)+padding, g, paintObject);
			FishCanvas.fishGTantra.DrawFrame(g, Constants.SPREAD_ICON, spread_current_x+(FishCanvas.fishGTantra.getFrameWidth(Constants.SPREAD_ICON) >> 1), spreadcurrent_y , 0);
			FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getGreenFishcnt()+"/5",spread_current_x+FishCanvas.fishGTantra.getFrameWidth(Constants.SPREAD_ICON)+(FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(" "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getGreenFishcnt()+"/5")>>1), spreadcurrent_y ,  272, paintObject);
			
	}
	
	/**
	 * Same cycle as the other panels, using x_spread and SPREAD_ICON.
	 */
	private void updateSpreadStoneCount() {
		if (isShowingSpread)
			{
				
				if (spreadShowingCnt <= 0)
				{
					spreadShowingCnt = 0;
					spreadIncremented = false;
					isShowingSpread = false; 
					
					spread_current_x = x_spread-(FishCanvas.fishGTantra.getFrameWidth(Constants.SPREAD_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+"1"));
				}
				else
				{
					spreadShowingCnt--;
					spread_current_x -= Constants.GEM_SHOW_SPEED;
				}
				
			}else{


				if (spread_current_x >= x_spread)
				{
					
					isShowingSpread = true;
				}
				else 
				{
					spreadShowingCnt++;
					spread_current_x += Constants.GEM_SHOW_SPEED;

				}
				
			}
			
		}
	
	
	
	
	/**
	 * Slower panel, same layout with N from getRedFishcnt and the SLOWER_ICON frame.
	 */
	public void  paintSlowerCount(Canvas g,Paint paintObject)
	{
		paintObject.setColor(0x99000000);
		updateSlowerCount();
		GraphicsUtil.fillRect(slower_Current_x, slower_Current_y - ((FishCanvas.fishGTantra.getFrameHeight(Constants.SLOWER_ICON)+padding) >> 1), (FishCanvas.fishGTantra.getFrameWidth(Constants.SLOWER_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getRedFishcnt()+"/5")), (FishCanvas.fishGTantra.getFrameHeight(Constants.SLOWER_ICON)+padding), g, paintObject);
		paintObject.setColor(0xfffadd01);

		GraphicsUtil.drawRect(slower_Current_x, slower_Current_y - ((FishCanvas.fishGTantra.getFrameHeight(Constants.SLOWER_ICON)+padding) >> 1), (FishCanvas.fishGTantra.getFrameWidth(Constants.SLOWER_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getRedFishcnt()+"/5")), FishCanvas.fishGTantra.getFrameHeight(Constants.SLOWER_ICON)+padding, g, paintObject);

		FishCanvas.fishGTantra.DrawFrame(g, Constants.SLOWER_ICON, slower_Current_x+(FishCanvas.fishGTantra.getFrameWidth(Constants.SLOWER_ICON) >> 1), slower_Current_y , 0);
		FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getRedFishcnt()+"/5",slower_Current_x+FishCanvas.fishGTantra.getFrameWidth(Constants.SLOWER_ICON)+(FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(" "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getRedFishcnt()+"/5")>>1), slower_Current_y ,  272, paintObject);
	
		
	}
	

	/**
	 * Same cycle as the other panels, using x_slower and SLOWER_ICON.
	 */
	private void updateSlowerCount() {
		if (isShowingSlower)
		{
			
			if (slowerShowingCount <= 0)
			{
				slowerShowingCount = 0;
				// SlowerIncremented, capitalised, is the flag paintShowCnt checks for this panel.
				SlowerIncremented = false;
				isShowingSlower = false; 
				
				slower_Current_x = x_slower-(FishCanvas.fishGTantra.getFrameWidth(Constants.SLOWER_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+"1"));
			}
			else
			{
				slowerShowingCount--;
				slower_Current_x -= Constants.GEM_SHOW_SPEED;
			}
			
		}else{


			if (slower_Current_x >= x_slower)
			{
				
				isShowingSlower = true;
			}
			else 
			{
				slowerShowingCount++;
				slower_Current_x += Constants.GEM_SHOW_SPEED;

			}
			
		}
		
	}

	
	
	/**
	 * Ring panel, same layout with N from getWhitefishcnt and the RING_ICON frame; it is the top
	 * row, at the constructor's y.
	 */
	public  void  paintRingCount(Canvas g,Paint paintObject)
	{
		paintObject.setColor(0x99000000);
		updateRingStoneCount();
		GraphicsUtil.fillRect(ring_Current_X, ring_Current_Y-((FishCanvas.fishGTantra.getFrameHeight(Constants.RING_ICON)+padding) >> 1), (FishCanvas.fishGTantra.getFrameWidth(Constants.RING_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getWhitefishcnt()+"/5")), (FishCanvas.fishGTantra.getFrameHeight(Constants.RING_ICON)+padding), g, paintObject);
		paintObject.setColor(0xfffadd01);

		GraphicsUtil.drawRect(ring_Current_X, ring_Current_Y-((FishCanvas.fishGTantra.getFrameHeight(Constants.RING_ICON)+padding) >> 1), (FishCanvas.fishGTantra.getFrameWidth(Constants.RING_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getWhitefishcnt()+"/5")), (FishCanvas.fishGTantra.getFrameHeight(Constants.RING_ICON)+padding), g, paintObject);
		FishCanvas.fishGTantra.DrawFrame(g, Constants.RING_ICON, ring_Current_X+(FishCanvas.fishGTantra.getFrameWidth(Constants.RING_ICON) >> 1), ring_Current_Y , 0);
		FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.drawString(g, "   "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getWhitefishcnt()+"/5",ring_Current_X+FishCanvas.fishGTantra.getFrameWidth(Constants.RING_ICON)+(FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth(" "+FishCanvas.getInstance(GameActivity.getInstance_2()).engine.getWhitefishcnt()+"/5")>>1), ring_Current_Y ,  272, paintObject);
		
	 
	}
	
	

	/**
	 * Same cycle as updateTornadoCount, using x_ring, ring_ShowingCount and the RING_ICON start
	 * offset.
	 */
	private void updateRingStoneCount() {
		
		if (isShowingRing)
	{
		
		if (ring_ShowingCount <= 0)
		{
			ring_ShowingCount = 0;
			ringIncremented = false;
			isShowingRing = false; 
			
			ring_Current_X = x_ring - (FishCanvas.fishGTantra.getFrameWidth(Constants.RING_ICON)+FishCanvas.getInstance(GameActivity.getInstance_2()).gfont.getStringWidth("   "+"1"));
		}
		else
		{
			ring_ShowingCount--;
			ring_Current_X -= Constants.GEM_SHOW_SPEED;
		}
		
	}else{


		if (ring_Current_X >= x_ring)
		{
			
			isShowingRing = true;
		}
		else 
		{
			ring_ShowingCount++;
			ring_Current_X += Constants.GEM_SHOW_SPEED;

		}
		
	}
}

	
	

}
