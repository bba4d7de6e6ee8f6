/*
 * Dismisses its dialog, then runs the given SSButtonPressListener.
 */
package rate.drarivio;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Closes the dialog and runs the action it was given.
 */
final class CloseClickListener implements View.OnClickListener {

	private final Dialog dialog;

	private final SSButtonPressListener action;

	CloseClickListener(Dialog dialog, SSButtonPressListener action, Context context) {
		this.dialog = dialog;
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		// Because the dismiss comes first, the dialog is closed even when the action finishes the
		// Activity, as RateDialogTest.closeDismissesAndFinishes checks.
		dialog.dismiss();
		action.onPress();
	}
}
