/*
 * Touch handler for the yes button: ACTION_DOWN dims it to alpha 0.6. ACTION_UP restores it,
 * stores "rate_click" = "yes" (RateDialogTest shows that the dialog is then never shown again),
 * closes the dialog and opens the store page.
 */
package rate.drarivio;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Dims the yes button while pressed; releasing it stores the click, closes the dialog and rates.
 */
final class YesTouchListener implements View.OnTouchListener {

	private final Button button;

	private final Context context;

	private final Dialog dialog;

	YesTouchListener(Button button, Context context, Dialog dialog) {
		this.button = button;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setAlpha(0.6f);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			button.setAlpha(1f);
			// Stored before the dismiss and the store start, so the click is saved even if
			// starting the store Activity throws.
			RateUtils.putString(context, "rate_click", "yes");
			dialog.dismiss();
			new RateActionListener(context).onPress();
		}
		// Returning true consumes every event, so any click listener on the button never fires.
		return true;
	}
}
