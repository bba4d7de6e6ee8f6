/*
 * Finishes the Activity it was built with; a context that is not an Activity makes onPress throw
 * ClassCastException.
 */
package rate.drarivio;

import android.app.Activity;
import android.content.Context;

/**
 * The quit action: finishes the Activity it was given.
 */
final class QuitPressListener implements SSButtonPressListener {

	private final Context context;

	QuitPressListener(Context context) {
		this.context = context;
	}

	@Override
	public void onPress() {
		((Activity) context).finish();
	}
}
