/*
 * Full-screen house ad: a TextView shows the id HViewLoader stored in HViewState, and a tap opens
 * that id's store page. However the Activity ends, onDestroy sets the state back to "no" and
 * passes 10000 to the HViewState listener.
 */
package com.drarivio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the house ad; a tap opens its store page. Closing it frees the state and reports 10000.
 */
public final class HView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(HViewState.getId());
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + HViewState.getId())));
				// Finishing after the tap also goes through onDestroy, so a tap frees the state
				// and reports 10000 just as closing does.
				finish();
			}
		});
		setContentView(text);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HViewState.setState(this, "no");
		HViewState.notifyFinish(10000);
	}
}
