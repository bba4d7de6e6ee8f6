/*
 * Static state shared by HViewLoader, which writes the id and state, HView, which reads the id and
 * frees the state on close, and the registered listener. loadSettings needs the id that
 * HViewLoader.load sets.
 */
package com.drarivio;

import android.content.Context;

/**
 * The house ad's state: "no" when free, "yes" while one loads or shows, "failed" after a load
 * that found none.
 */
public final class HViewState {

	/**
	 * Only one listener is kept; a later setListener replaces it, and while it is null
	 * notifyFinish drops the code.
	 */
	private static HViewListener listener = null;

	private static String state = "no";

	/**
	 * Package-private so that HViewLoader can write it directly.
	 */
	static String id = "0";

	private static String shown = "no";

	private static int numBeforeHView = 2;

	private static int numAfterHView = 3;

	public static void setListener(HViewListener l) {
		listener = l;
	}

	public static void notifyFinish(int statusCode) {
		if (listener != null) {
			listener.onFinish(statusCode);
		}
	}

	public static String getState() {
		return state;
	}

	public static void setState(Context context, String s) {
		state = s;
	}

	public static String getId() {
		return id;
	}

	public static void loadSettings(Context context) {
		// Integer.parseInt throws NumberFormatException on a stored value that is not a whole
		// number.
		numBeforeHView = Integer.parseInt(Settings.getString(context, "hview_before", "2"));
		numAfterHView = Integer.parseInt(Settings.getString(context, "hview_after", "3"));
		shown = id.equals(Settings.getString(context, "hview_shown", "")) ? "yes" : "no";
	}

	public static String getShown() {
		return shown;
	}

	/**
	 * Writes the same "drarivio" file that Settings reads; getShown changes only at the next
	 * loadSettings.
	 */
	public static void markShown(Context context) {
		context.getSharedPreferences("drarivio", Context.MODE_PRIVATE).edit()
				.putString("hview_shown", id).apply();
	}

	public static int getNumBeforeHView() {
		return numBeforeHView;
	}

	public static int getNumAfterHView() {
		return numAfterHView;
	}
}
