/*
 * Draws and caches the spaghetti-plot marker images: a white-backed coloured ring for each plot
 * point and a white-on-colour text label. Each getter first looks in MediaManager's cache under a
 * key built from its drawing parameters and draws only on a miss. The bitmap and descriptor
 * getters share one key string but use separate caches, so a descriptor miss can reuse a cached
 * bitmap.
 */
package com.bradanor.velocityweather.Map.Layers.SpaghettiPlots;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bradanor.velocityweather.Core.MediaManager;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.Locale;

class SpaghettiMarkers {

	static Bitmap getSpaghettiMarkerBitmap(int width, int height, int strokeColor, boolean isFirst, float strokeWidth) {

		String key = String.format(Locale.US, "Spaghetti_Marker_%dx%d_%d_%b", width, height, strokeColor, isFirst);

		Bitmap spaghettiBitmap = MediaManager.getInstance().getBitmapFromCache(key);

		// A cached bitmap that has since been recycled can no longer be drawn, so it is treated as
		// a miss and redrawn.
		if (spaghettiBitmap == null || spaghettiBitmap.isRecycled()) {

			// Generate the large bitmap version
			spaghettiBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // this creates a MUTABLE bitmap
			Canvas canvas = new Canvas(spaghettiBitmap);

			// With a transparent stroke colour nothing is drawn, and the empty transparent bitmap
			// is what gets cached and returned.
			if (strokeColor != Color.TRANSPARENT) {

				Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setColor(Color.WHITE);

				if (!isFirst) {
					canvas.drawCircle(width / 2, height / 2, height / 4, circlePaint);
				} else {
					// For height 40 and strokeWidth 2, the ring is centred at radius 10 and is 4
					// wide, covering 8 to 12. The first point's white disc reaches 14, leaving a
					// white halo around the ring. Other points' disc stops at 10, so half their
					// ring lies outside it.
					canvas.drawCircle(width / 2, height / 2, height / 4 + strokeWidth * 2, circlePaint);
				}

				circlePaint.setColor(strokeColor);
				circlePaint.setStrokeWidth(strokeWidth * 2);
				circlePaint.setStyle(Paint.Style.STROKE);
				canvas.drawCircle(width / 2, height / 2, height / 4, circlePaint);
			}

			MediaManager.getInstance().addBitmapToCache(key, spaghettiBitmap);
		}

		return spaghettiBitmap;
	}

	static BitmapDescriptor getSpaghettiMarkerDescriptor(int width, int height, int strokeColor, boolean isFirst, float strokeWidth) {

		String key = String.format(Locale.US, "Spaghetti_Marker_%dx%d_%d_%b", width, height, strokeColor, isFirst);

		BitmapDescriptor spaghetti = MediaManager.getInstance().getBitmapDescriptorFromCache(key);

		if (spaghetti == null) {

			// Generate the large bitmap version
			spaghetti = BitmapDescriptorFactory.fromBitmap(getSpaghettiMarkerBitmap(width, height, strokeColor, isFirst, strokeWidth));
			MediaManager.getInstance().addBitmapDescriptorToCache(key, spaghetti);
		}
		return spaghetti;
	}

	static BitmapDescriptor getSpaghettiTextDescriptor(int height, int color, String text) {

		String key = String.format(Locale.US, "Spaghetti_Text_%d_%d_%s", height, color, text);

		BitmapDescriptor textDescriptor = MediaManager.getInstance().getBitmapDescriptorFromCache(key);

		if (textDescriptor == null) {

			// Generate the large bitmap version
			textDescriptor = BitmapDescriptorFactory.fromBitmap(createSpaghettiTextBitmap(height, color, text));
			MediaManager.getInstance().addBitmapDescriptorToCache(key, textDescriptor);
		}
		return textDescriptor;
	}

	private static Bitmap createSpaghettiTextBitmap(int height, int color, String text) {

		String key = String.format(Locale.US, "Spaghetti_Text_%d_%d_%s", height, color, text);

		Bitmap spaghettiTextBitmap = MediaManager.getInstance().getBitmapFromCache(key);

		if (spaghettiTextBitmap == null || spaghettiTextBitmap.isRecycled()) {

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// Text size and baseline are both 0.8 of the height, leaving the bottom fifth below
			// the baseline.
			paint.setTextSize(height * 0.8f);

			paint.setColor(color);

			// Text measuring 50 px gives a 60 px wide bitmap with the text drawn from x = 6 to 56.
			int numberWidth = (int) (paint.measureText(text) * 1.2f);

			//The bitmap for the text label
			spaghettiTextBitmap = Bitmap.createBitmap(numberWidth, height,
					Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(spaghettiTextBitmap);

			// The background is filled with the caller's colour; the paint is then switched to
			// white for the text.
			canvas.drawRect(new RectF(0,0,numberWidth, height), paint);

			paint.setColor(Color.WHITE);
			canvas.drawText(text, numberWidth * 0.1f, height * 0.8f, paint);

			MediaManager.getInstance().addBitmapToCache(key, spaghettiTextBitmap);
		}
		return spaghettiTextBitmap;
	}
}
