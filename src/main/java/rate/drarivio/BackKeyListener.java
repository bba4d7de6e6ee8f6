/*
 * Consumes both the down and the up event of the back key, so the dialog stays open; all other
 * keys return false and pass on.
 */
package rate.drarivio;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps the back key from cancelling the dialog; other keys pass.
 */
final class BackKeyListener implements DialogInterface.OnKeyListener {

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
