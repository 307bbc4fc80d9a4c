/*
 * Declares the two views an info window adapter builds for a spaghetti plot point: the whole
 * window, or its contents.
 */
package com.bradanor.velocityweather.Map.Layers.SpaghettiPlots;

import android.view.View;

import com.bradanor.velocityweather.Core.Models.Tropical.SpaghettiPlotPoint;

public interface SpaghettiPlotsContract {

    interface InfoWindowAdapter {

        View getInfoWindow(SpaghettiPlotPoint model);

        View getInfoContents(SpaghettiPlotPoint model);
    }
}
