package com.bradanor.velocityweather.Utilities;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapHelper {

	/**
	 * Returns a new bitmap of bmp1's size with bmp1 drawn first and bmp2 over it, both at (0,0).
	 */
	public static Bitmap overlayBitmaps(Bitmap bmp1, Bitmap bmp2) {

		Bitmap overlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		canvas.drawBitmap(bmp1, 0, 0, null);
		canvas.drawBitmap(bmp2, 0, 0, null);
		return overlay;
	}
}
