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
		v.id = Settings.getString(context, "hview", "0");
		v.e(context, v.id.equals("0") ? "failed" : "no");
	}
}
