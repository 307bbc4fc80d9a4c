/*
 * Exposes the ship drawable's resource id through a static getter.
 */
package com.bradanor.velocityweather.Core;

import com.bradanor.velocityweather.R;

public class Resources {

	public static int getShipImageId() {
		return R.drawable.ship;
	}
}
