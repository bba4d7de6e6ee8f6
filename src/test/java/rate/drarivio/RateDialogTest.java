/*
 * Robolectric tests of RateDialog.showQuitRate: when it shows a dialog and when it only finishes
 * the Activity, which locale text the yes button gets, and what yes, close and back do. Views are
 * found by child position, so child and yes must change with the dialog's layout, and show returns
 * null when no dialog appeared.
 */
package rate.drarivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

	/**
	 * Not final, because textsFollowTheLocale rebuilds it after changing the qualifiers.
	 */
	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private void set(String key, String value) {
		activity.getSharedPreferences("drarivio", 0).edit().putString(key, value).commit();
	}

	private Dialog show() {
		set("rate_times", "1");
		RateDialog.showQuitRate(activity);
		return ShadowDialog.getLatestDialog();
	}

	private static View child(Dialog dialog, int index) {
		// Content frame, then the dialog's root, then the child at index: 0 wraps the dialog
		// layout and 1 is the close view.
		return ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content))
				.getChildAt(0)).getChildAt(index);
	}

	private static Button yes(Dialog dialog) {
		ViewGroup dialogLayout = (ViewGroup) ((ViewGroup) child(dialog, 0)).getChildAt(0);
		// The yes button is the first child of the dialog layout's fourth child.
		return (Button) ((ViewGroup) dialogLayout.getChildAt(3)).getChildAt(0);
	}

	@Test
	public void showsOnEverySecondCallElseFinishes() {
		RateDialog.showQuitRate(activity);
		// With no count stored, the first call only finishes the Activity.
		assertTrue(activity.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());
		RateDialog.showQuitRate(activity);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void neverShowsAfterClickOrWhenOff() {
		set("rate_click", "yes");
		assertNull(show());
		set("rate_click", "");
		set("rate_show", "off");
		// Setting "rate_click" to "" undoes the stored click, but "rate_show" off still stops the
		// dialog.
		assertNull(show());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void textsFollowTheLocale() {
		String[][] cases = { { "pt-rBR", "Avaliar agora" }, { "de-rAT", "Jetzt bewerten" },
				{ "fr", "Rate now" } };
		for (String[] c : cases) {
			// New qualifiers apply only to Activities built afterwards, hence the rebuild: pt-rBR
			// uses "ptbr", de-rAT falls to "de", fr to "en".
			RuntimeEnvironment.setQualifiers(c[0]);
			activity = Robolectric.buildActivity(Activity.class).setup().get();
			assertEquals(c[1], yes(show()).getText().toString());
		}
	}

	@Test
	public void yesStoresClickAndOpensStore() {
		Dialog dialog = show();
		Button yes = yes(dialog);
		// obtain takes downTime, eventTime, action, x, y and metaState; ACTION_DOWN should dim the
		// button.
		yes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(yes.getAlpha() < 1);
		yes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals("yes", RateUtils.getString(activity, "rate_click", ""));
		assertFalse(dialog.isShowing());
		// com.drarivio is the test app's package name.
		assertEquals("market://details?id=com.drarivio",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void closeDismissesAndFinishes() {
		Dialog dialog = show();
		// Child 1 is the close view, whose CloseClickListener runs QuitPressListener.
		child(dialog, 1).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeepsDialog() {
		Dialog dialog = show();
		// Runs queued main-looper work before the key events are sent.
		shadowOf(Looper.getMainLooper()).idle();
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// BackKeyListener consumed both events, so the back key never cancelled the dialog.
		assertTrue(dialog.isShowing());
	}
}
