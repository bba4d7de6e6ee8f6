// Stand-in for Google Mobile Ads' AdRequest: only what AdManager calls; no ad service is reached.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
