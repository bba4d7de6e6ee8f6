/*
 * Decides, on each showAd call, whether to start the HView activity or fall back to a preloaded
 * Mobile Ads interstitial or a registered third ad. It reports the outcome to the caller's
 * AdShowListener as 10000 (shown and closed) or 10001 (nothing shown). One lazily created instance
 * keeps the activity, the interstitial and the time of the last shown ad, while two static
 * counters track interstitials since the last HView and HViews shown. init supplies the ad unit id
 * and starts preloading; showAd then applies the interval and quotas and lets HViewState's finish
 * code pick the fallback.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.drarivio.HViewLoader;
import com.drarivio.HView;
import com.drarivio.HViewListener;
import com.drarivio.HViewState;
import com.drarivio.Settings;

public final class AdManager {

	public interface AdShowListener {

		void showFinish(int statusCode);

	}

	public interface ThirdAdListener {

		boolean isLoaded();

	}

	private static AdManager adManager = null;

	private Activity mContext;

	private String mAdmobid;

	InterstitialAd interstitial = null;

	AdShowListener adShowListener = null;

	static int admobShowNums = 0;

	static int hviewShowNums = 0;

	long showTime = 0;

	private String intervalTime = "60";

	private String thirdAdName = null;

	ThirdAdListener thirdAdListener = null;

	private boolean isThirdAdLoadfailed = true;

	boolean isAdmobLoaded = false;

	boolean isThirdAdLoaded = false;

	private static synchronized AdManager getInstance() {
		if (adManager == null) {
			adManager = new AdManager();
		}
		return adManager;
	}

	final void adNotShowed() {
		if (adShowListener != null) {
			adShowListener.showFinish(10001);
		}
	}

	/**
	 * Each call replaces the interstitial and starts a load; a failed load nulls it so the next
	 * showAd starts another, and closing a shown ad preloads the next one and restarts the
	 * interval.
	 */
	private void loadAdmob() {
		interstitial = new InterstitialAd(mContext);
		interstitial.setAdUnitId(mAdmobid);
		interstitial.setAdListener(new AdListener() {
			@Override
			public final void onAdLoaded() {
			}

			@Override
			public final void onAdFailedToLoad(int errorCode) {
				interstitial = null;
			}

			@Override
			public final void onAdOpened() {
			}

			@Override
			public final void onAdLeftApplication() {
			}

			@Override
			public final void onAdClosed() {
				loadAdmob();
				showTime = System.currentTimeMillis() / 1000;
				if (adShowListener != null) {
					adShowListener
							.showFinish(10000);
				}
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	public static void showAd(Activity context, AdShowListener l) {
		AdManager ad = getInstance();
		ad.mContext = context;
		ad.adShowListener = l;

		ad.isAdmobLoaded = false;
		ad.isThirdAdLoaded = false;

		// Check admob
		if (ad.interstitial != null) {
			if (ad.interstitial.isLoaded()
					&& Settings.getString(ad.mContext, "admob", "on")
							.equals("on")) {
				ad.isAdmobLoaded = true;
			}
		} else {
			ad.loadAdmob();
		}

		// Check third ad
		if (ad.thirdAdListener != null) {
			// The flag starts true and is only cleared here, so the first call after setThirdAd
			// skips the third-ad check.
			if (ad.isThirdAdLoadfailed) {
				ad.isThirdAdLoadfailed = false;
			} else {
				if (ad.thirdAdListener.isLoaded()
						&& ad.thirdAdName != null
						&& Settings.getString(ad.mContext,
								ad.thirdAdName, "off").equals("on")) {
					ad.isThirdAdLoaded = true;
				}
			}
		}

		// Times are in seconds: with the default 60, a last show at 1000 and now at 1045 give 45,
		// which is under the interval, so 10001 is reported at once.
		long now = System.currentTimeMillis() / 1000;
		if ((now - ad.showTime) >= Integer.parseInt(Settings.getString(ad.mContext,
				"adinterval", ad.intervalTime))) {
			// HView is skipped only while a fallback is loaded and under quota: with a
			// before-HView quota of 3 and two interstitials shown, the interstitial is used
			// instead.
			boolean showHView = true;
			if (hviewShowNums <= 0) {
				if (ad.isAdmobLoaded || ad.isThirdAdLoaded) {
					if (admobShowNums < HViewState.getNumBeforeHView()) {
						showHView = false;
					}
				}
			} else {
				if (ad.isAdmobLoaded || ad.isThirdAdLoaded) {
					if (admobShowNums < HViewState.getNumAfterHView()) {
						showHView = false;
					}
				}
			}

			final Activity mContext = ad.mContext;

			HViewListener hviewListener = new HViewListener() {
				@Override
				public final void onFinish(int statusCode) {
					// With no HView shown, a loaded third ad is counted here, a loaded
					// interstitial is counted and shown, and otherwise 10001 goes to the caller.
					if (statusCode == 10001) {
						if (ad.isThirdAdLoaded) {
							admobShowNums++;
						} else if (ad.isAdmobLoaded) {
							admobShowNums++;
							ad.interstitial.show();
						} else {
							ad.adNotShowed();
						}
					} else if (statusCode == 10000) {
						// After an HView the interstitial quota starts over and the interval
						// restarts from now.
						hviewShowNums++;
						admobShowNums = 0;
						ad.showTime = System.currentTimeMillis() / 1000;
						if (ad.adShowListener != null) {
							ad.adShowListener
									.showFinish(10000);
						}
					} else {
						ad.adNotShowed();
					}
				}
			};

			HViewLoader adHelper = HViewLoader.getInstance();
			HViewState.setListener(hviewListener);
			HViewState.loadSettings(mContext);
			// State no becomes yes first; with id 0 or an HView already shown, 10001 is reported
			// and a new load begins.
			if (showHView && HViewState.getState().equals("no")) {

				HViewState.setState(mContext, "yes");

				if (!HViewState.getId().equals("0")
						&& HViewState.getShown().equalsIgnoreCase("no")) {
					Intent it = new Intent();
					it.setClass(mContext, HView.class);
					mContext.startActivity(it);
					HViewState.markShown(mContext);
				} else {
					HViewState.notifyFinish(10001);
					adHelper.load(mContext);
				}
			} else {
				HViewState.notifyFinish(10001);
				if (HViewState.getState().equals("failed")) {
					adHelper.load(mContext);
				}
			}
		} else {
			ad.adNotShowed();
		}
	}

	/**
	 * Hands in the third ad: its listener, and the name of the setting that switches it on.
	 */
	public static void setThirdAd(String name, ThirdAdListener listener) {
		AdManager ad = getInstance();
		ad.thirdAdName = name;
		ad.thirdAdListener = listener;
	}

	/**
	 * Zeroing showTime makes the first showAd pass the interval check, since the elapsed time is
	 * then the whole Unix time in seconds.
	 */
	public static void init(Activity context, String admobid) {
		AdManager ad = getInstance();
		ad.mContext = context;
		ad.mAdmobid = admobid;
		ad.showTime = 0;
		admobShowNums = 0;
		hviewShowNums = 0;
		ad.loadAdmob();
	}
}
