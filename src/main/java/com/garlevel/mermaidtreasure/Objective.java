/*
 * Draws a level's objective panel. The panel is a translucent bar centred on y with a yellow
 * outline and an "Objective" title above it. For the selected win condition it then draws an
 * optional sprite icon and a wrapped text line that includes the count. Callers set the win
 * condition and count through the setters. paintObjective reads both on every call, so a change
 * shows on the next paint. Fonts and the sprite sheet are fetched from the FishCanvas singleton on
 * every call rather than cached here.
 */
package com.garlevel.mermaidtreasure;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

public class Objective {

    /**
     * winCondition picks a branch of the switch in paintObjective, and a value that matches no
     * case draws only the box and title. Count is concatenated straight into the text, so a Count
     * of 12 under WIN_TOTAL_FISH prints "Capture 12 Fishes ".
     */
    int winCondition, Count;
    /**
     * x is the left edge shared by the box, title and text, while y is the vertical centre: the
     * box runs from y - totalheight/2 to y + totalheight/2.
     */
    int x, y;
    /**
     * Extra vertical space added below the wrapped text lines. It passes through
     * Util.getScaleValue with the Y scale constant and is fixed when the object is constructed.
     */
    public int padding = Util.getScaleValue(10, Constants.Y_SCALE);

    /**
     * Only the position is set here; winCondition and Count keep their default 0 until the setters
     * run.
     */
    public Objective(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setWinCondition(int winCondition) {
        this.winCondition = winCondition;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    /**
     * Paints the panel background first, then the title, then the case-specific icon and text. The
     * fill, outline and text all use the same Paint, so its colour is switched before each stage
     * and is left yellow after the call.
     */
    public void paintObjective(Canvas g, Paint paintObject) {

        // The box height is measured from a fixed long text so it stays the same for every objective
        String[] lines = FishCanvas.getInstance(GameActivity.getInstance()).gfont
                .getBoxString("Capture " + Count + "Crabs \n Hint: Catch 5 red fishes to get a magical stone and collect it use it to kill crab.",
                        Constants.SCREEN_WIDTH - (FishCanvas.fishGTantra.getFrameHeight(104) >> 1), -1);

        // Box height is line count times font height plus padding. For example, 3 lines at 20 px
        // plus padding 10 gives 70, so the top edge is y - 35 (70 >> 1). The height does not
        // depend on Count or winCondition beyond the digits inside the measured string.
        int totalheight = lines.length * FishCanvas.getInstance(GameActivity.getInstance()).gfont.getFontHeight()
                + padding;

        // The 0x99 alpha makes the dark fill translucent, so the scene behind stays partly
        // visible; the colour must be set before fillRect because the Paint is shared.
        paintObject.setColor(0x99052328);
        GraphicsUtil.fillRect(this.x, y - (totalheight >> 1), Constants.SCREEN_WIDTH, totalheight, g, paintObject);
        paintObject.setColor(0xfffadd01);
        // The outline starts 5 px left of x and is 5 px wider than the fill, so its left border
        // sits outside the filled area.
        GraphicsUtil.drawRect(this.x - 5, y - (totalheight >> 1), Constants.SCREEN_WIDTH + 5, totalheight, g, paintObject);
        // The title's y is one font height above the box top, so it sits just over the bar rather
        // than inside it.
        FishCanvas.getInstance(GameActivity.getInstance()).gfont.drawString(g, "Objective", this.x,
                y - (totalheight >> 1) - FishCanvas.getInstance(GameActivity.getInstance()).gfont.getFontHeight(), 0,
                paintObject);

        // Most icon branches follow one pattern. The sprite frame is drawn at x plus its own width
        // and at y, the box centre. The text starts at that same offset. The text width is the
        // screen width minus a frame height, which in several branches is frame 104's rather than
        // the drawn icon's.
        switch (winCondition) {
            case Constants.WIN_TOTAL_FISH:
                // No icon here, so the text uses the full box from x across the whole screen
                // width.
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Fishes ", x, y - (totalheight >> 1), Constants.SCREEN_WIDTH,
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_COIN_FISH:
                // Frame 104 is also the frame whose height narrows the measuring string at the top
                // of this method.
                FishCanvas.fishGTantra.DrawFrame(g, 104, x + FishCanvas.fishGTantra.getFrameWidth(104), y, 0);
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Fishes ", x + FishCanvas.fishGTantra.getFrameWidth(104), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(104),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_GLOWING:
                FishCanvas.fishGTantra.DrawFrame(g, Constants.GLOWING_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.GLOWING_ICON), y, 0);
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Fishes ", x + FishCanvas.fishGTantra.getFrameWidth(Constants.GLOWING_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(104),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_CRAB:
                // The crab icon is drawn at one icon width from x.
                FishCanvas.fishGTantra.DrawFrame(g, Constants.CRAB_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.CRAB_ICON), y, 0);
                // The crab text carries a hint, so it starts 1.5 icon widths in and its width is
                // cut by twice frame 104's height. With an icon 40 px wide the text begins at x +
                // 60, leaving a gap after the icon.
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "kill " + Count + " Crabs \n Hint: Catch 5 red fishes to generate magical stone and collect it to use and kill crabs.", x + FishCanvas.fishGTantra.getFrameWidth(Constants.CRAB_ICON) * 3 / 2, y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(104) * 2,
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_BUG:
                FishCanvas.fishGTantra.DrawFrame(g, Constants.BUG_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.BUG_ICON), y, 0);
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Worms ", x + FishCanvas.fishGTantra.getFrameWidth(Constants.BUG_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.BUG_ICON),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_IRON:
                FishCanvas.fishGTantra.DrawFrame(g, Constants.IRON_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.IRON_ICON), y, 0);
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Fishes ", x + FishCanvas.fishGTantra.getFrameWidth(Constants.IRON_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(104),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_GOLD:
                FishCanvas.fishGTantra.DrawFrame(g, Constants.GOLD_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.GOLD_ICON), y, 0);
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Fishes ", x + FishCanvas.fishGTantra.getFrameWidth(Constants.GOLD_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.GOLD_ICON),
                        totalheight, 272,
                        paintObject);
                break;
            // No frame is drawn in this branch, yet the text is still indented by GLOWING_ICON's
            // width and narrowed by frame 106's height, so a blank gap sits before the text.
            case Constants.WIN_ENEMYS:
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "kill " + Count + " Enemys ", x + FishCanvas.fishGTantra.getFrameWidth(Constants.GLOWING_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(106),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_SHARK:
                // This draws the same text as the case above, but the indent comes from frame 102
                // instead of GLOWING_ICON.
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "kill " + Count + " Enemys ", x + FishCanvas.fishGTantra.getFrameWidth(102), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(104),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_STRETCH:
                // Like the other icon cases, the width reduction here uses this icon's own frame
                // height rather than frame 104's.
                FishCanvas.fishGTantra.DrawFrame(g, Constants.STRETCH_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.STRETCH_ICON), y, 0);
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Fishes ", x + FishCanvas.fishGTantra.getFrameWidth(Constants.STRETCH_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.STRETCH_ICON),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_SLOWER:
                // The turtle objective draws the SLOWER_ICON frame.
                FishCanvas.fishGTantra.DrawFrame(g, Constants.SLOWER_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.SLOWER_ICON), y, 0);
                // The leading spaces after the line break indent the hint line, and the text still
                // shares the height computed from the measuring string.
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Turtles \n    Hint: Kill Crabs First to ease the Tasks.", x + FishCanvas.fishGTantra.getFrameWidth(Constants.SLOWER_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.SLOWER_ICON),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_SPREAD:
                // The SPREAD_ICON frame and its own height set the text offset and width.
                FishCanvas.fishGTantra.DrawFrame(g, Constants.SPREAD_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.SPREAD_ICON), y, 0);
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Fishes ", x + FishCanvas.fishGTantra.getFrameWidth(Constants.SPREAD_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.SPREAD_ICON),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_RING:
                FishCanvas.fishGTantra.DrawFrame(g, Constants.RING_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.RING_ICON), y, 0);
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Fishes ", x + FishCanvas.fishGTantra.getFrameWidth(Constants.RING_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.RING_ICON),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_TORNADO:
                // The same pattern uses TORNADO_ICON for both the icon and the width cut.
                FishCanvas.fishGTantra.DrawFrame(g, Constants.TORNADO_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.TORNADO_ICON), y, 0);
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Fishes ", x + FishCanvas.fishGTantra.getFrameWidth(Constants.TORNADO_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.TORNADO_ICON),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_OCTOPUS:
                // The same pattern uses OCTOPUS_ICON for both the icon and the width cut.
                FishCanvas.fishGTantra.DrawFrame(g, Constants.OCTOPUS_ICON, x + FishCanvas.fishGTantra.getFrameWidth(Constants.OCTOPUS_ICON), y, 0);
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Capture " + Count + " Fishes ", x + FishCanvas.fishGTantra.getFrameWidth(Constants.OCTOPUS_ICON), y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH - FishCanvas.fishGTantra.getFrameHeight(Constants.OCTOPUS_ICON),
                        totalheight, 272,
                        paintObject);
                break;
            case Constants.WIN_WIZARD:
                // The text is fixed and ignores Count, and it is drawn without an icon across the
                // full width starting at x.
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, "Kill Azog By capuring him in Net ",
                        x,
                        y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH,
                        totalheight,
                        272,
                        paintObject);
                break;
            case Constants.WIN_QUICKPLAY:
                // This text ignores Count too, and the leading and trailing spaces are part of the
                // drawn string.
                FishCanvas.getInstance(GameActivity.getInstance()).smallfont.drawPage(g, " Unlock Challenges to unlock special powers ",
                        x,
                        y - (totalheight >> 1),
                        Constants.SCREEN_WIDTH,
                        totalheight,
                        272,
                        paintObject);
                break;
        }
    }
}
