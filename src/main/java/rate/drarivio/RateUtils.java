/*
 * Reads and writes the private "drarivio" preferences, the same file that com.drarivio.Settings
 * reads, and gives the locale and dp-to-pixel conversion.
 */
package rate.drarivio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings in the app's SharedPreferences file "drarivio", the locale and the display density.
 */
final class RateUtils {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("drarivio", Context.MODE_PRIVATE);
	}

	static String getString(Context context, String key, String def) {
		return prefs(context).getString(key, def);
	}

	static int getIntPref(Context context, String key) {
		// Returns 0 when the key is absent; SharedPreferences throws ClassCastException when the
		// key holds a string.
		return prefs(context).getInt(key, 0);
	}

	static void putInt(Context context, String key, int value) {
		// apply updates the in-memory value at once and writes it to disk in the background.
		prefs(context).edit().putInt(key, value).apply();
	}

	static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	static String getLanguage(Context context) {
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	static String getCountry(Context context) {
		// Returns upper case, e.g. "BR", while TextMap keys such as "ptbr" are lower case.
		return context.getResources().getConfiguration().locale.getCountry();
	}

	static int dp2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
		// 5.0, so 5 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
