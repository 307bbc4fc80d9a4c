/*
 * Declares the same pair of info window views, whole window and contents, for a storm vector.
 */
package com.bradanor.velocityweather.Map.Layers.StormVectors;

import android.view.View;

import com.bradanor.velocityweather.Core.Models.StormVectors.StormVector;

public interface StormVectorsLayerContract {

    interface InfoWindowAdapter {

        View getInfoWindow(StormVector model);

        View getInfoContents(StormVector model);
    }
}
