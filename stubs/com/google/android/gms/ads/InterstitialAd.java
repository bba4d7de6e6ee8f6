// Stand-in for Google Mobile Ads' InterstitialAd: only what AdManager calls; no ad service is
// reached. An ad unit id makes the load succeed; showing opens and closes the ad at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private String adUnitId;

	private AdListener listener = new AdListener() {
	};

	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls back at once and succeeds for any non-empty unit id; the SDK loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		if (adUnitId == null || adUnitId.isEmpty()) {
			listener.onAdFailedToLoad(1);
		} else {
			loaded = true;
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
