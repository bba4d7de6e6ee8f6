/*
 * Holds the title, message and yes label for one locale, which TextMap stores. The static helpers
 * load images from the app's assets and can scale them.
 */
package rate.drarivio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * A locale's texts, and the images in the app's assets.
 */
final class RateText {

	final String title;

	final String message;

	final String yesLabel;

	RateText(String title, String message, String yesLabel) {
		this.title = title;
		this.message = message;
		this.yesLabel = yesLabel;
	}

	static Drawable getBackground(Context context, String name) {
		return getImage(context, name);
	}

	static Drawable getImage(Context context, String name) {
		// try-with-resources closes the asset stream whether decoding succeeds or throws.
		try (InputStream in = context.getAssets().open(name)) {
			return Drawable.createFromStream(in, name);
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked IllegalStateException that wraps
			// the IOException.
			throw new IllegalStateException(e);
		}
	}

	static Drawable getImage(Context context, String name, int width, int height) {
		// The cast requires the asset to decode to a bitmap; width and height are in pixels, e.g.
		// from RateUtils.dp2px.
		Bitmap bitmap = ((BitmapDrawable) getImage(context, name)).getBitmap();
		return new BitmapDrawable(context.getResources(),
				Bitmap.createScaledBitmap(bitmap, width, height, true));
	}
}
