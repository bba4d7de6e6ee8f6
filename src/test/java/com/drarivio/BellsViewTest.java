/*
 * Checks that BellsView.dateUpdated posts a message with what 1 to its Handler; Robolectric does
 * not run the main looper here, so the message stays queued.
 */
package com.drarivio;

import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BellsViewTest {

	@Test
	public void dateUpdatedSendsOne() {
		Handler handler = new Handler(Looper.getMainLooper());
		new BellsView(RuntimeEnvironment.getApplication(), handler).dateUpdated();
		assertTrue(handler.hasMessages(1));
	}
}
