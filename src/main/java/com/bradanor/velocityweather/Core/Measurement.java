package com.bradanor.velocityweather.Core;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Measurement {

	private final double value;
	private final Units units;

	public Measurement(double value, Units units) {
		this.value = value;
		this.units = units;
	}

	public double getSourceValue() {
		return value;
	}

	/**
	 * The value in metric or imperial, as Units.useMetric picks.
	 * @throws IllegalArgumentException when the picked unit measures another quantity.
	 */
	public double getValue(Units metric, Units imperial) {
		Units target = pick(metric, imperial);
		if (!target.quantity.equals(units.quantity)) {
			throw new IllegalArgumentException("Cannot convert " + units + " to " + target);
		}
		return value * units.factor / target.factor;
	}

	public String getDescription() {
		return describe(value, units);
	}

	public String getDescription(Units metric, Units imperial) {
		return describe(getValue(metric, imperial), pick(metric, imperial));
	}

	private static Units pick(Units metric, Units imperial) {
		return Units.useMetric ? metric : imperial;
	}

	/** At most one decimal, e.g. "55 dBZ" or "2.5 cm". */
	private static String describe(double value, Units units) {
		return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value) + " " + units.symbol;
	}
}
