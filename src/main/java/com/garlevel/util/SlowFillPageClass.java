/*
 * Draws a page of text lines step by step. init stores the lines and box size and resets the step
 * counter. Each drawPage hands the counter and slow flag to GFactory.drawPage and advances the
 * counter at most once per 30 ms. quickFinish turns slow mode off.
 */
package com.garlevel.util;

import android.graphics.Canvas;

import com.garlevel.gtantra.GFactory;
import com.garlevel.gtantra.GFont;

public class SlowFillPageClass {

	String lines[];
	int x, y, width, height, anchor;
	private int counter;
	private boolean isDone = false;
	private boolean goSlow = false;
	long lastStepTime = 0;
	
	public void init(String[] _pageLines, int _x, int _y, int _widht, int _height, int _anchor)
	{
		this.lines = _pageLines;
		this.width = _widht;
		this.height = _height;
		this.anchor = _anchor;
		counter = 0;
		isDone = false;
		goSlow = true;
	}
	
	public void drawPage( GFont gFont, Canvas g, int _x, int _y )
	{
		// isDone is overwritten with GFactory's result on every draw, so quickFinish's true lasts
		// only until the next drawPage.
		isDone = GFactory.drawPage(gFont, g, lines, _x, _y, width, height, anchor, goSlow, counter);
		// Reveal one more step of the page every 30 ms
		if((System.currentTimeMillis() - lastStepTime) > 30)
		{
			counter++;
			lastStepTime = System.currentTimeMillis();
		}
	}
	
	public void quickFinish()
	{
		isDone = true;
		goSlow = false;
	}
	
	public boolean isDone()
	{
		return isDone;
	}
	
}
