/*
 * Decides on each quit whether to show a rating prompt and, if so, builds its whole view tree in
 * code. The prompt needs rate_show to be "on" and rate_click not to be "yes", and then appears on
 * every rate_times-th call, counted in the rate_counts preference. When it is not shown, the
 * QuitPressListener runs at once; otherwise it is handed to the close button. Title, message and
 * button label come from the shared texts map for the device locale.
 */
package rate.drarivio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

public final class RateDialog {

	private static Map<String, RateText> texts = new TextMap();

	public static void showQuitRate(final Context context) {
		final SSButtonPressListener onClose = new QuitPressListener(context);

		String show = RateUtils.getString(context, "rate_show", "on");
		int times = Integer.parseInt(RateUtils.getString(context, "rate_times",
				"2"), 10);
		int count = RateUtils.getIntPref(context, "rate_counts");
		// Example with the default of 2: a stored 0 becomes 1 and the prompt is skipped, the next
		// call turns 1 into 0 and shows it. A rate_times of 1 shows it every time, and 0 makes the
		// modulo throw ArithmeticException.
		count = (count + 1) % times;
		RateUtils.putInt(context, "rate_counts", count);
		String click = RateUtils.getString(context, "rate_click", "");

		// Any failed gate runs the quit action immediately and builds no dialog; the counter was
		// already advanced, so skipped calls still count toward the next showing.
		if (!show.equals("on") || click.equals("yes") || count != 0) {
			onClose.onPress();
			return;
		}
		// The key is tried as language plus country, then language alone, then "en". texts must
		// hold "en", or the lookups below get null.
		String locale = RateUtils.getLanguage(context).toLowerCase()
				+ RateUtils.getCountry(context).toLowerCase();
		if (!texts.containsKey(locale)) {
			locale = RateUtils.getLanguage(context).toLowerCase();
		}
		if (!texts.containsKey(locale)) {
			locale = "en";
		}

		// Rate
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		FrameLayout layout = new FrameLayout(context);
		RelativeLayout layoutdg = new RelativeLayout(context);
		// Alpha 0x5a over black gives a translucent dark backdrop behind the card.
		layoutdg.setBackgroundColor(Color.argb(0x5a, 0x00, 0x00, 0x00));
		layoutdg.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LinearLayout dialogLayout = new LinearLayout(context);
		dialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(RateUtils.dp2px(context,
				350), LayoutParams.WRAP_CONTENT));
		dialogLayout.setOrientation(LinearLayout.VERTICAL);
		dialogLayout.setBackgroundDrawable(RateText.getBackground(context,
				"mbappss_share_dialog_bg.9.png"));
		LinearLayout titleLayout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				RateUtils.dp2px(context, 45));
		layoutParams.gravity = Gravity.CENTER;
		titleLayout.setLayoutParams(layoutParams);
		titleLayout.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(context);
		tv.setText(texts.get(locale).title);
		tv.setTextSize(20);
		tv.setTextColor(Color.argb(0xff, 0x77, 0x77, 0x77));
		LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		tvparams.gravity = Gravity.CENTER;
		tv.setLayoutParams(tvparams);
		tv.setGravity(Gravity.CENTER);
		titleLayout.addView(tv);
		dialogLayout.addView(titleLayout);
		// Separator between title and message, filled by its background image.
		ImageView line = new ImageView(context);
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		lineParams.setMargins(RateUtils.dp2px(context, 2), 0,
				RateUtils.dp2px(context, 2), 0);
		line.setLayoutParams(lineParams);
		line
				.setBackgroundDrawable(RateText.getImage(context,
						"mbappss_share_sep_line.png",
						RateUtils.dp2px(context, 1),
						RateUtils.dp2px(context, 2)));

		dialogLayout.addView(line);
		TextView message = new TextView(context);
		message.setText(texts.get(locale).message);
		message.setTextSize(18);
		message.setTextColor(Color.argb(0xff, 0x76, 0x76, 0x76));
		message.setLineSpacing(3, 1.2f);
		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		messageParams.gravity = Gravity.CENTER_VERTICAL;
		messageParams.setMargins(RateUtils.dp2px(context, 6),
				RateUtils.dp2px(context, 5), 0,
				RateUtils.dp2px(context, 5));
		message.setLayoutParams(messageParams);
		int padding = RateUtils.dp2px(context, 14);
		message.setPadding(padding, padding, padding, padding);
		dialogLayout.addView(message);
		LinearLayout buttons = new LinearLayout(context);
		LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		buttonsParams.gravity = Gravity.CENTER_VERTICAL;
		buttonsParams.topMargin = RateUtils.dp2px(context, 5);
		buttons.setLayoutParams(buttonsParams);
		buttons.setGravity(Gravity.CENTER_HORIZONTAL);
		buttons.setPadding(0, 0, 0, RateUtils.dp2px(context,
				10));
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button yesButton = new Button(context);
		yesButton.setTextSize(18);
		yesButton.setTextColor(Color.WHITE);
		yesButton.setText(texts.get(locale).yesLabel);
		yesButton.setLayoutParams(new LinearLayout.LayoutParams(RateUtils.dp2px(
				context, 150), RateUtils.dp2px(context, 50)));
		yesButton.setGravity(Gravity.CENTER);
		yesButton.setBackgroundDrawable(RateText.getBackground(context,
				"mbappss_rate_btn_yes.9.png"));
		// The yes button gets its own touch listener with the dialog; the quit action is not
		// passed to it.
		yesButton.setOnTouchListener(new YesTouchListener(yesButton, context, dialog));

		buttons.addView(yesButton);

		dialogLayout.addView(buttons);

		layoutdg.addView(dialogLayout);
		layout.addView(layoutdg);

		ImageView closeBtn = new ImageView(context);
		int size = RateUtils.dp2px(context, 30);
		closeBtn.setImageDrawable(RateText.getImage(context,
				"mbappss_share_close.png"));
		FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(size, size);
		btnParams.gravity = Gravity.RIGHT | Gravity.TOP;
		btnParams.rightMargin = RateUtils.dp2px(context, 8);
		closeBtn.setLayoutParams(btnParams);
		// The close button dismisses the dialog and runs the quit action.
		closeBtn.setOnClickListener(new CloseClickListener(dialog, onClose,
				context));
		// Added after layoutdg, so the FrameLayout draws it above the card's backdrop.
		layout.addView(closeBtn);

		dialog.setContentView(layout);
		// Touches outside the card do not dismiss the dialog, and key presses, including back, are
		// handled by BackKeyListener.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new BackKeyListener());
		dialog.show();
	}
}
