package com.drarivio;

import android.content.Context;

/**
 * Loads the house ad named by the setting "hview".
 */
public final class B {

	private static final B instance = new B();

	public static B B() {
		return instance;
	}

	public void a(Context context) {
		HViewState.id = Settings.getString(context, "hview", "0");
		HViewState.setState(context, HViewState.id.equals("0") ? "failed" : "no");
	}
}
