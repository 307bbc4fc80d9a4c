/*
 * Checks the storm vector marker drawings and that bitmap and descriptor requests return cached
 * instances for equal arguments. Without the last flag the marker is a white square with a
 * coloured border. With the flag it is solid colour at both the corner and the centre. The manual
 * city marker is a filled disc whose bitmap side is twice the given size.
 */
package com.bradanor.velocityweather.Map.Layers.StormVectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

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
public class StormVectorMarkersTest {

	/**
	 * Runs before each test, so descriptor requests reach an installed factory.
	 */
	@Before
	public void installRenderer() {
		RendererBitmapDescriptorFactory.install();
	}

	@Test
	public void stormVectorIsABorderedSquareOrASolidArrowBar() {
		// For a 20 by 20 marker with argument 2, (1,10) and (18,18) fall in the coloured border,
		// while (4,4) and (10,10) lie inside it and are white.
		Bitmap square = StormVectorMarkers.getStormVectorBitmap(20, 20, 2, Color.RED, false);
		assertEquals(Color.RED, square.getPixel(1, 10));
		assertEquals(Color.RED, square.getPixel(18, 18));
		assertEquals(Color.WHITE, square.getPixel(10, 10));
		assertEquals(Color.WHITE, square.getPixel(4, 4));
		// Equal arguments must return the cached bitmap instance.
		assertSame(square, StormVectorMarkers.getStormVectorBitmap(20, 20, 2, Color.RED, false));

		BitmapDescriptor arrow = StormVectorMarkers.getStormVectorDescriptor(20, 20, 2, Color.RED, true);
		assertSame(arrow, StormVectorMarkers.getStormVectorDescriptor(20, 20, 2, Color.RED, true));
		Bitmap bar = ObjectWrapper.unwrap(arrow.zza());
		assertEquals(Color.RED, bar.getPixel(0, 0));
		assertEquals(Color.RED, bar.getPixel(10, 10));
	}

	@Test
	public void manualCityIsADiscTwiceTheSizeWide() {
		BitmapDescriptor city = StormVectorMarkers.getManualCityDescriptor(6, Color.GREEN);
		assertSame(city, StormVectorMarkers.getManualCityDescriptor(6, Color.GREEN));
		Bitmap disc = ObjectWrapper.unwrap(city.zza());
		// Size 6 gives a 12 by 12 bitmap. (1,6) lies just inside the disc's edge, while the corner
		// (0,0) is outside the circle and stays transparent.
		assertEquals(12, disc.getWidth());
		assertEquals(12, disc.getHeight());
		assertEquals(Color.GREEN, disc.getPixel(6, 6));
		assertEquals(Color.GREEN, disc.getPixel(1, 6));
		assertEquals(Color.TRANSPARENT, disc.getPixel(0, 0));
	}
}
