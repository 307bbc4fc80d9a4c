/*
 * Draws and caches the storm-vector marker images: a solid rectangle, or a white square with a
 * coloured border, plus a filled circle for manual cities. Each image is looked up in
 * MediaManager's caches by a key made from its drawing parameters and drawn only on a miss. The
 * descriptor getter builds from the bitmap getter, so both end up cached under one key.
 */
package com.bradanor.velocityweather.Map.Layers.StormVectors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bradanor.velocityweather.Core.MediaManager;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.Locale;

class StormVectorMarkers {

	static Bitmap getStormVectorBitmap(int width, int height, float strokeWidth, int fillColor, boolean showArrow){

		String key = String.format(Locale.US, "StormVector_%dx%d_%d_%b", width, height, fillColor, showArrow);

		Bitmap arrow = MediaManager.getInstance().getBitmapFromCache(key);

		// A recycled cached bitmap can't be drawn, so it is redrawn as on a miss.
		if(arrow == null || arrow.isRecycled()) {

			// Generate the large bitmap version
			arrow = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // this creates a MUTABLE bitmap
			Canvas canvas = new Canvas(arrow);

			Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			Rect arrowRect = new Rect(0, 0, width, height);

			// With showArrow set, the whole bitmap is a solid rectangle of fillColor.
			if (showArrow) {
				arrowPaint.setColor(fillColor);
				arrowPaint.setStyle(Paint.Style.FILL);
				canvas.drawRect(arrowRect, arrowPaint);

			} else { // use a square

				arrowPaint.setStyle(Paint.Style.FILL);
				arrowPaint.setColor(Color.WHITE);
				canvas.drawRect(arrowRect, arrowPaint);

				// The border rectangle is inset by strokeWidth and stroked at twice that width, so
				// the stroke reaches exactly to the bitmap edge. Width 20 and strokeWidth 2 give a
				// rectangle from 2 to 18 whose 4 px stroke covers 0–4 and 16–20.
				RectF borderRect = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
				arrowPaint.setColor(fillColor); // this draws the border
				arrowPaint.setStyle(Paint.Style.STROKE);
				arrowPaint.setStrokeWidth(strokeWidth * 2);
				canvas.drawRect(borderRect, arrowPaint);
			}

			MediaManager.getInstance().addBitmapToCache(key, arrow);
		}

        return arrow;
    }

    static BitmapDescriptor getStormVectorDescriptor(int width, int height, float strokeWidth, int fillColor, boolean showArrow){

		String key = String.format(Locale.US, "StormVector_%dx%d_%d_%b", width, height, fillColor, showArrow);

		BitmapDescriptor arrow = MediaManager.getInstance().getBitmapDescriptorFromCache(key);

		if(arrow == null) {

			// Generate the large bitmap version
			arrow = BitmapDescriptorFactory.fromBitmap(getStormVectorBitmap(width, height, strokeWidth, fillColor, showArrow));
			MediaManager.getInstance().addBitmapDescriptorToCache(key, arrow);
		}
		return arrow;
	}

	static BitmapDescriptor getManualCityDescriptor(int size, int color){

		String key = String.format(Locale.US, "ManualStormVectorCity_%d_%d", size, color);

		BitmapDescriptor cityDescriptor = MediaManager.getInstance().getBitmapDescriptorFromCache(key);

		if(cityDescriptor == null){

			// The bitmap is twice size square and the circle is centred at (size, size) with
			// radius size, so size 8 gives a 16 px disc touching all four edges.
			Bitmap cityBitmap = Bitmap.createBitmap(size * 2, size * 2, Bitmap.Config.ARGB_8888); // this creates a MUTABLE bitmap
			Canvas canvas = new Canvas(cityBitmap);

			Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

			circlePaint.setColor(color);
			circlePaint.setStyle(Paint.Style.FILL);

			canvas.drawCircle(size, size, size, circlePaint);

			cityDescriptor = BitmapDescriptorFactory.fromBitmap(cityBitmap);

			// Once created we need to destroy the bitmap (but we keep the descriptor)
			cityBitmap.recycle();

			MediaManager.getInstance().addBitmapDescriptorToCache(key, cityDescriptor);
		}

		return cityDescriptor;
	}
}
