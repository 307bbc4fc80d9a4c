/*
 * Verifies the spaghetti plot marker drawings and their caching under Robolectric's native
 * graphics. A point marker is a coloured ring around a white centre on a transparent background,
 * and only the first point gets an outer white halo. A text label is white text on a solid colour
 * rectangle. Repeated requests return cached objects until a cached bitmap is recycled.
 */
package com.bradanor.velocityweather.Map.Layers.SpaghettiPlots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import mapsrenderer.RendererBitmapDescriptorFactory;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpaghettiMarkersTest {

	/**
	 * Runs before each test, so descriptor requests reach an installed factory.
	 */
	@Before
	public void installRenderer() {
		RendererBitmapDescriptorFactory.install();
	}

	@Test
	public void pointMarkerIsARingAroundAWhiteCentreWithAHaloOnTheFirstPoint() {
		// For a 20 by 20 marker with last argument 2, (15,10) lies on the ring and (10,10) in the
		// centre. (18,10) lies outside the ring and stays transparent without the halo.
		Bitmap marker = SpaghettiMarkers.getSpaghettiMarkerBitmap(20, 20, Color.RED, false, 2);
		assertEquals(Color.RED, marker.getPixel(15, 10));
		assertEquals(Color.WHITE, marker.getPixel(10, 10));
		assertEquals(Color.TRANSPARENT, marker.getPixel(0, 0));
		assertEquals(Color.TRANSPARENT, marker.getPixel(18, 10));

		Bitmap first = SpaghettiMarkers.getSpaghettiMarkerBitmap(20, 20, Color.RED, true, 2);
		assertEquals(Color.RED, first.getPixel(15, 10));
		// On the first point the halo paints (17,10) white, just outside the ring, where the plain
		// marker stayed transparent.
		assertEquals(Color.WHITE, first.getPixel(17, 10));
	}

	@Test
	public void textLabelIsWhiteTextOnTheColourOneAndAFifthTheTextWide() {
		Bitmap label = ObjectWrapper.unwrap(SpaghettiMarkers.getSpaghettiTextDescriptor(20, Color.BLUE, "12").zza());
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(16);
		// The expected width is the text width at size 16 times 1.2, truncated to an int. The
		// height follows the first argument.
		assertEquals((int) (paint.measureText("12") * 1.2f), label.getWidth());
		assertEquals(20, label.getHeight());
		assertEquals(Color.BLUE, label.getPixel(0, 0));
		boolean whiteText = false;
		for (int x = 0; x < label.getWidth(); x++) {
			// Scanning row 10 across the label must find at least one bright pixel, which is the
			// white text.
			whiteText |= Color.red(label.getPixel(x, 10)) > 200;
		}
		assertTrue(whiteText);
	}

	@Test
	public void cachesKeepBitmapsAndDescriptorsApartAndRebuildRecycledBitmaps() {
		Bitmap bitmap = SpaghettiMarkers.getSpaghettiMarkerBitmap(30, 30, Color.GREEN, false, 2);
		// The same arguments twice must return the very same bitmap instance from the cache.
		assertSame(bitmap, SpaghettiMarkers.getSpaghettiMarkerBitmap(30, 30, Color.GREEN, false, 2));

		BitmapDescriptor descriptor = SpaghettiMarkers.getSpaghettiMarkerDescriptor(30, 30, Color.GREEN, false, 2);
		assertSame(descriptor, SpaghettiMarkers.getSpaghettiMarkerDescriptor(30, 30, Color.GREEN, false, 2));
		// Building the descriptor must not replace the bitmap cached for the same arguments, so
		// the two caches stay apart.
		assertSame(bitmap, SpaghettiMarkers.getSpaghettiMarkerBitmap(30, 30, Color.GREEN, false, 2));

		bitmap.recycle();
		// Once the caller recycles the cached bitmap, a new one must be drawn rather than the
		// recycled one returned.
		Bitmap rebuilt = SpaghettiMarkers.getSpaghettiMarkerBitmap(30, 30, Color.GREEN, false, 2);
		assertNotSame(bitmap, rebuilt);
		assertFalse(rebuilt.isRecycled());
		assertEquals(Color.GREEN, rebuilt.getPixel(22, 15));
	}
}
