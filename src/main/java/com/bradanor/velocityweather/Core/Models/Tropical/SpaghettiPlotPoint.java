/*
 * Holds one time, which the plot's info window shows as its title.
 */
package com.bradanor.velocityweather.Core.Models.Tropical;

import java.util.Date;

public class SpaghettiPlotPoint {

	public Date time;
}
