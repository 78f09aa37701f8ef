/*
 * Boots the game on a 240x320 portrait screen before the menu is built, so the font can be read
 * through GameActivity.getInstance_2. The test builds a five-row HandleMenu whose listener records
 * the index it reports. It then taps each row where it is drawn and checks that the row's own
 * index comes back.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;

import com.garlevel.adapters.CustomEventListener;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.host.HostRunner;
import com.garlevel.mermaidtreasure.Constants;
import com.garlevel.util.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The vertical text menu: a tap picks the row drawn under the finger. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h320dp-port-mdpi")
public class HandleMenuTest {

	private int clicked = -1;

	@Test
	public void aTapOnEachDrawnRowPicksThatRow() {
		HostRunner.launch();
		HostRunner.frames(16);
		GFont font = new GFont(GTantra.getFileByteData("/font.GT", GameActivity.getInstance_2()),
				"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+:-/?,.~", true);
		// Each row holds its labels; the second holds two, and after one tap on it
		// toggleIndexes[1] is 1.
		String[][] rows = { { "Story (new)" }, { "Sound (on)", "Sound (off)" }, { "Credit (list)" },
				{ "Help (tips)" }, { "Exit (now)" } };
		HandleMenu menu = new HandleMenu(font, rows, "", "");
		menu.setListener(new CustomEventListener() {
			public void listenMenu(int menuIndex) {
			}

			public void listenSoftKeys(int key) {
			}

			public void itemClicked(int index) {
				clicked = index;
			}
		});
		// rows are drawn centred on y, from a third down the screen, a row's tallest glyph apart
		int y = Constants.SCREEN_HEIGHT / 3;
		for (int i = 0; i < rows.length; i++) {
			// The tap lands a quarter of a font height below the row's y, inside the row.
			menu.pointerPressed(Constants.SCREEN_WIDTH / 2, y + font.getFontHeight() / 4);
			assertEquals(i, clicked);
			// The next row's y adds the tallest glyph of this row's first label plus MENU_PADDING.
			y += font.getMaxCharHeight(rows[i][0]) + Constants.MENU_PADDING;
		}
		assertEquals(1, menu.toggleIndexes[1]);
	}
}
