/*
 * Robolectric tests of AdManager.showAd against the ad stubs, collecting every status code its
 * listener receives in heard. Each test sets the "drarivio" settings that choose the ad, then
 * checks the codes, the HViewState state and id, and any Activity started.
 */
package com.google.zxing.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.drarivio.HViewLoader;
import com.drarivio.HView;
import com.drarivio.HViewState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private final List<Integer> heard = new ArrayList<>();

	@Before
	public void setUp() {
		// load may set "failed" when no "hview" is stored, and HViewState is static across tests,
		// so the state is reset to "no" next.
		HViewLoader.getInstance().load(activity);
		HViewState.setState(activity, "no");
		// A non-empty unit id makes the stub interstitial load succeed at once.
		AdManager.init(activity, "test-unit");
	}

	private void set(String key, String value) {
		// commit writes synchronously before the next call reads the setting.
		activity.getSharedPreferences("drarivio", 0).edit().putString(key, value).commit();
	}

	private void show() {
		// Appends each status code passed to the listener to heard.
		AdManager.showAd(activity, heard::add);
	}

	@Test
	public void showsLoadedInterstitialOncePerInterval() {
		show();
		show();
		// The first call shows the loaded interstitial and reports 10000; the second, inside the
		// interval, reports 10001.
		assertEquals(Arrays.asList(10000, 10001), heard);
	}

	@Test
	public void noAdReportsNotShownAndRetriesHouseAdLoad() {
		set("admob", "off");
		show();
		// With AdMob off and no "hview" stored, the house ad load fails.
		assertEquals("failed", HViewState.getState());
		set("hview", "com.example.house");
		show();
		assertEquals(Arrays.asList(10001, 10001), heard);
		// The second call loaded the house ad again and picked up the new id, though it still
		// reported 10001.
		assertEquals("com.example.house", HViewState.getId());
	}

	@Test
	public void houseAdShowsOnceAndReportsClose() {
		set("admob", "off");
		set("hview", "com.example.house");
		set("adinterval", "0");
		show();
		show();
		// Of the two calls, one started HView and the other reported 10001.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HView.class.getName(), started.getComponent().getClassName());
		ActivityController<HView> house = Robolectric.buildActivity(HView.class, started).setup();
		((ViewGroup) house.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertTrue(house.get().isFinishing());
		assertEquals("market://details?id=com.example.house",
				shadowOf(house.get()).getNextStartedActivity().getDataString());
		// Destroying runs onDestroy, which reports the 10000 and frees the state.
		house.destroy();
		show();
		// The house ad is not started again after it has been shown once.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(Arrays.asList(10001, 10000, 10001), heard);
	}

	@Test
	public void thirdAdSwitchedOnIsCounted() {
		set("admob", "off");
		set("third", "on");
		AdManager.setThirdAd("third", () -> true);
		show();
		show();
		// Two calls with the third ad on leave admobShowNums at 1.
		assertEquals(1, AdManager.admobShowNums);
	}
}
