/*
 * Checks that GlobalStorage and the Util records survive a new launch. The test writes a byte
 * record and some typed values, overwrites one value and removes another. It then calls init again
 * as the next launch does, and reads every value back with its type.
 */
package com.garlevel.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalStorageTest {

	/** Every change is on disk: a new instance (the next launch) reads each value back with its type. */
	@Test
	public void valuesKeepTheirTypeAfterRestart() {
		Context context = RuntimeEnvironment.getApplication();
		GlobalStorage.init(context);
		Util.updateRecord("totalReward", "120".getBytes());
		GlobalStorage.getInstance().addValue("counter", Integer.valueOf(2));
		GlobalStorage.getInstance().addValue("rate", Boolean.TRUE);
		GlobalStorage.getInstance().addValue("GradualUpdateItem:1", "3");
		// The second write replaces 2, so 3 is read back.
		GlobalStorage.getInstance().addValue("counter", Integer.valueOf(3));
		GlobalStorage.getInstance().addValue("gone", "x");
		// A key removed before the restart must read as null afterwards.
		GlobalStorage.getInstance().remove("gone");

		// A new init builds a fresh instance, so these reads only pass if each change reached
		// disk.
		GlobalStorage.init(context);
		assertArrayEquals("120".getBytes(), Util.getRmsData("totalReward"));
		assertEquals(Integer.valueOf(3), (Integer) GlobalStorage.getInstance().getValue("counter"));
		assertEquals(Boolean.TRUE, (Boolean) GlobalStorage.getInstance().getValue("rate"));
		assertEquals("3", (String) GlobalStorage.getInstance().getValue("GradualUpdateItem:1"));
		assertNull(GlobalStorage.getInstance().getValue("gone"));
	}
}
