/*
 * A frame layout that keeps a handler and, on dateUpdated, sends it an empty message with code 1.
 */
package com.drarivio;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

public final class BellsView extends FrameLayout {

	private Handler handler;

	public final void dateUpdated() {
		handler.sendEmptyMessage(1);
	}

	protected BellsView(Context context, Handler handler) {
		super(context);
		this.handler = handler;
	}
}
