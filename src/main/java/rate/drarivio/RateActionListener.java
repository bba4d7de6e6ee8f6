package rate.drarivio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The rate action: opens the app's store page.
 */
final class RateActionListener implements SSButtonPressListener {

	private final Context context;

	RateActionListener(Context context) {
		this.context = context;
	}

	@Override
	public void onPress() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
				+ context.getPackageName()));
		// NEW_TASK lets the start work when the context is not an Activity, such as an application
		// context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
