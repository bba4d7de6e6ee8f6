/*
 * Returns the string under key in the private SharedPreferences file "drarivio", or def when the
 * key is absent.
 */
package com.drarivio;

import android.content.Context;

/**
 * Reads the app's settings from the SharedPreferences file "drarivio".
 */
public final class Settings {

	public static String getString(Context context, String key, String def) {
		return context.getSharedPreferences("drarivio", Context.MODE_PRIVATE)
				.getString(key, def);
	}
}
