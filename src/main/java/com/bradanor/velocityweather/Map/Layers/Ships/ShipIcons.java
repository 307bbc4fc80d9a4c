package com.bradanor.velocityweather.Map.Layers.Ships;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.bradanor.velocityweather.Core.MediaManager;
import com.bradanor.velocityweather.Core.Resources;
import com.bradanor.velocityweather.Utilities.BitmapHelper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

class ShipIcons {

	/**
	 * Generates the ship icon Bitmap
	 * @param context Relevant context.
	 * @param numShips Number of ships that are grouped to this ship. If larger than 1, will display the number on the ship's icon.
	 * @return A Bitmap of the ship icon.
	 */
	static Bitmap createShipBitmap(Context context, int numShips) {

		// First get the respective resource
		int resourceId = Resources.getShipImageId();
		float density = context.getResources().getDisplayMetrics().density;

		// Grouped icons are requested at density * 40 and single ones at density * 25, e.g. 80 and
		// 50 on a 2.0-density screen.
		if (numShips > 1) {

			// Create a numbered overlay

			Bitmap icon = MediaManager.getInstance().getBitmap(context, resourceId, (int) (density * 40));
			Bitmap numberBitMap = createNumberedBitmap(icon.getWidth(), icon.getHeight(), numShips);
			Bitmap overlay = BitmapHelper.overlayBitmaps(numberBitMap, icon);
			// Only the temporary number layer is recycled; the composed overlay is what gets
			// returned.
			numberBitMap.recycle();

			return overlay;
		} else{
			return MediaManager.getInstance().getBitmap(context, resourceId, (int) (density * 25));
		}
	}

	/**
	 * Generates the ship icon BitmapDescriptor
	 * @param context Relevant context.
	 * @param numShips Number of ships that are grouped to this ship. If larger than 1, will display the number on the ship's icon.
	 * @return A BitmapDescriptor of the ship icon.
	 */
	static BitmapDescriptor createShipDescriptor(Context context, int numShips) {

		Bitmap largeIcon = createShipBitmap(context, numShips);
		final BitmapDescriptor shipImage = BitmapDescriptorFactory.fromBitmap(largeIcon);
		// Recycle only after fromBitmap has built the descriptor; callers get the descriptor, not
		// the bitmap.
		largeIcon.recycle();

		return shipImage;
	}

	/**
	 * Output is as wide as the first argument and 1.25 times the second tall, e.g. 40 and 40 give
	 * a 40x50 bitmap with text size 10.
	 */
	private static Bitmap createNumberedBitmap(int width, int height, int number) {

		Paint bmpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bmpPaint.setTextSize(width > height ? width / 4 : height / 4);
		bmpPaint.setTypeface(Typeface.DEFAULT_BOLD);

		int textYOffset = (int) (height * 1.25f);

		// The bitmap that we will draw on
		Bitmap flagNumBitmap = Bitmap.createBitmap(width, textYOffset,
				Bitmap.Config.ARGB_8888);
		Canvas newCanvas = new Canvas(flagNumBitmap);
		bmpPaint.setColor(Color.BLACK);

		// Now actually draw the text
		float textWidth = bmpPaint.measureText(Integer.toString(number));
		// Text is centred horizontally and its baseline sits on the bottom edge of the bitmap.
		newCanvas.drawText(Integer.toString(number), width / 2
				- textWidth / 2, textYOffset, bmpPaint);
		return flagNumBitmap;
	}
}
