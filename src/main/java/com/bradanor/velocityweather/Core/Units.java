package com.bradanor.velocityweather.Core;

/**
 * Each unit has its symbol and its factor to the base unit of the quantity it measures.
 */
public enum Units {

	MeterPerSecond("m/s", "speed", 1),
	KilometerPerHour("km/h", "speed", 1 / 3.6),
	MilePerHour("mph", "speed", 0.44704),
	Meter("m", "length", 1),
	Foot("ft", "length", 0.3048),
	Centimeter("cm", "length", 0.01),
	Inch("in", "length", 0.0254),
	DecibelZ("dBZ", "reflectivity", 1),
	KilogramPerSquareMeter("kg/m²", "area density", 1),
	Percent("%", "ratio", 1);

	/** The user's unit system: metric when true (the default), else imperial. */
	public static boolean useMetric = true;

	final String symbol;
	final String quantity;
	final double factor;

	Units(String symbol, String quantity, double factor) {
		this.symbol = symbol;
		this.quantity = quantity;
		this.factor = factor;
	}
}
