/*
 * Provides one process-wide instance that decodes drawable resources into square bitmaps and keeps
 * two string-keyed caches, one for bitmaps and one for map bitmap descriptors. Callers build an
 * image once, store it under a key and look it up on later calls. The two maps are separate, so
 * one key can name both a bitmap and a descriptor.
 */
package com.bradanor.velocityweather.Core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.BitmapDescriptor;

import java.util.HashMap;
import java.util.Map;

public class MediaManager {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final MediaManager instance = new MediaManager();

	private final Map<String, Bitmap> bitmapCache = new HashMap<>();
	private final Map<String, BitmapDescriptor> bitmapDescriptorCache = new HashMap<>();

	public static MediaManager getInstance() {
		return instance;
	}

	/**
	 * Decodes the drawable and scales it to size x size pixels. Each call returns a new bitmap
	 * that the caller owns and may recycle.
	 */
	public Bitmap getBitmap(Context context, int resourceId, int size) {

		Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), resourceId);
		Bitmap scaled = Bitmap.createScaledBitmap(decoded, size, size, true);
		// createScaledBitmap may return the source itself when it already has the requested size,
		// so recycling only a replaced source keeps the returned bitmap usable.
		if (scaled != decoded) {
			decoded.recycle();
		}
		return scaled;
	}

	public Bitmap getBitmapFromCache(String key) {
		return bitmapCache.get(key);
	}

	public void addBitmapToCache(String key, Bitmap bitmap) {
		// Replaces any earlier bitmap under the key without recycling it.
		bitmapCache.put(key, bitmap);
	}

	public BitmapDescriptor getBitmapDescriptorFromCache(String key) {
		return bitmapDescriptorCache.get(key);
	}

	public void addBitmapDescriptorToCache(String key, BitmapDescriptor bitmapDescriptor) {
		bitmapDescriptorCache.put(key, bitmapDescriptor);
	}
}
