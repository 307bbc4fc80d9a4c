package com.bradanor.velocityweather.Core.Models.StormVectors;

import com.bradanor.velocityweather.Core.Measurement;

public class StormVector {

	private static final String[] COMPASS_POINTS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
			"S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

	public String identifier;
	public String type;
	public double bti;
	/** Degrees clockwise from north. */
	public double direction;

	public Measurement speed;
	public Measurement maxReflectivity;
	public Measurement vil;
	public Measurement shearRate;
	public Measurement height;
	public Measurement top;
	public Measurement hail;
	public Measurement severeHail;
	public Measurement hailSize;

	/**
	 * The nearest of the 16 compass points to direction, e.g. 45 gives NE and 360 gives N.
	 */
	public String getWindDirectionDescription() {
		return COMPASS_POINTS[Math.floorMod(Math.round(direction / 22.5), 16)];
	}
}
