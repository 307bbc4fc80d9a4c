/*
 * Checks that the spaghetti point info window shows only a formatted time as its title. The
 * subtitle and both images must be hidden. The whole-window view must come back as null, and a
 * null context must be refused with a fixed message.
 */
package com.bradanor.velocityweather.Map.Layers.SpaghettiPlots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.TextView;

import com.bradanor.velocityweather.Core.Models.Tropical.SpaghettiPlotPoint;
import com.bradanor.velocityweather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class SpaghettiPlotInfoWindowAdapterTest {

    @Test
    public void infoContentsShowOnlyThePointsTime() {
        SpaghettiPlotPoint point = new SpaghettiPlotPoint();
        // Calendar months are zero-based here. The expected title is a short weekday name followed
        // by a 12-hour time with AM/PM.
        point.time = new GregorianCalendar(2026, 11, 15, 15, 5).getTime();
        SpaghettiPlotInfoWindowAdapter adapter = new SpaghettiPlotInfoWindowAdapter(RuntimeEnvironment.getApplication());

        View view = adapter.getInfoContents(point);
        assertEquals("Tue 3:05 PM", ((TextView) view.findViewById(R.id.wm_infoWindow_TextView_title)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.wm_infoWindow_TextView_subtitle).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.wm_infoWindow_ImageView_weatherImage).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.wm_infoWindow_ImageView_arrowImage).getVisibility());
        // getInfoWindow must return null for a point, so only the contents view is built.
        assertNull(adapter.getInfoWindow(point));

        // The constructor must reject a null context at once, and the message is checked exactly.
        NullPointerException refused = assertThrows(NullPointerException.class, () -> new SpaghettiPlotInfoWindowAdapter(null));
        assertEquals("context cannot be null", refused.getMessage());
    }
}
