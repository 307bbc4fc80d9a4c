/*
 * Checks, under Robolectric with native graphics, that a single ship's icon is 25 pixels square. A
 * group of ships grows the icon to 40 by 50, with a dark count drawn below the ship image. The map
 * descriptor built from the icon must still hold a usable copy of the image.
 */
package com.bradanor.velocityweather.Map.Layers.Ships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import mapsrenderer.RendererBitmapDescriptorFactory;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShipIconsTest {

	private static final int SHIP_COLOR = Color.rgb(255, 140, 0);

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void shipIconIsTheShipImageWithTheCountBelowWhenGrouped() {
		Bitmap single = ShipIcons.createShipBitmap(context, 1);
		assertEquals(25, single.getWidth());
		assertEquals(25, single.getHeight());
		// The centre pixel of the 25-pixel icon must be the ship colour.
		assertEquals(SHIP_COLOR, single.getPixel(12, 12));

		Bitmap grouped = ShipIcons.createShipBitmap(context, 3);
		assertEquals(40, grouped.getWidth());
		assertEquals(50, grouped.getHeight());
		assertEquals(SHIP_COLOR, grouped.getPixel(20, 39));
		// The ten rows below the ship area must hold at least one mostly opaque pixel with red
		// under 64, which is the drawn count.
		boolean darkCount = false;
		for (int y = 40; y < 50; y++) {
			for (int x = 0; x < 40; x++) {
				int pixel = grouped.getPixel(x, y);
				darkCount |= Color.alpha(pixel) > 128 && Color.red(pixel) < 64;
			}
		}
		assertTrue(darkCount);

		// The descriptor factory must be installed before a descriptor is built. The wrapped
		// bitmap must not be recycled, so the descriptor keeps its own image.
		RendererBitmapDescriptorFactory.install();
		Bitmap described = ObjectWrapper.unwrap(ShipIcons.createShipDescriptor(context, 1).zza());
		assertFalse(described.isRecycled());
		assertEquals(25, described.getWidth());
		assertEquals(SHIP_COLOR, described.getPixel(12, 12));
	}
}
