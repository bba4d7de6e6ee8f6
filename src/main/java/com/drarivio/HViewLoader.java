/*
 * Singleton that copies the stored "hview" id into HViewState and sets the state to "failed" when
 * it is "0" or absent, else "no"; each load rereads the setting.
 */
package com.drarivio;

import android.content.Context;

/**
 * Loads the house ad named by the setting "hview".
 */
public final class HViewLoader {

	private static final HViewLoader instance = new HViewLoader();

	public static HViewLoader getInstance() {
		return instance;
	}

	public void load(Context context) {
		HViewState.id = Settings.getString(context, "hview", "0");
		HViewState.setState(context, HViewState.id.equals("0") ? "failed" : "no");
	}
}
