/*
 * Drives the storm vector info window through getInfoContents and reads back its title and
 * subtitle. The title joins the type, a quoted label drawn from the identifier, a compass point
 * and the speed in the selected unit system, or New when the speed is missing or zero. The
 * subtitle lists hail-style or storm-style fields depending on the type and drops zero values.
 * Units.useMetric is a shared static, so tests that flip it rely on the @After reset.
 */
package com.bradanor.velocityweather.Map.Layers.StormVectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.TextView;

import com.bradanor.velocityweather.Core.Measurement;
import com.bradanor.velocityweather.Core.Models.StormVectors.StormVector;
import com.bradanor.velocityweather.Core.Units;
import com.bradanor.velocityweather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StormVectorInfoWindowAdapterTest {

    private final StormVectorInfoWindowAdapter adapter = new StormVectorInfoWindowAdapter(RuntimeEnvironment.getApplication());

    @After
    public void restoreMetric() {
        // Resets the shared static after every test, because a failed assertion would otherwise
        // leave imperial units set for later tests.
        Units.useMetric = true;
    }

    /**
     * Fixes every field except type, direction and speed, so each test varies only those.
     */
    private static StormVector vector(String type, double direction, Measurement speed) {
        StormVector vector = new StormVector();
        vector.identifier = "SCITAB1";
        vector.type = type;
        vector.direction = direction;
        vector.speed = speed;
        vector.maxReflectivity = new Measurement(55, Units.DecibelZ);
        vector.vil = new Measurement(30, Units.KilogramPerSquareMeter);
        vector.bti = 1.5;
        vector.shearRate = new Measurement(20, Units.MeterPerSecond);
        vector.height = new Measurement(2000, Units.Meter);
        vector.top = new Measurement(9000, Units.Meter);
        vector.hail = new Measurement(40, Units.Percent);
        vector.severeHail = new Measurement(20, Units.Percent);
        vector.hailSize = new Measurement(2.5, Units.Centimeter);
        return vector;
    }

    /**
     * Returns the title and subtitle texts, in that order, from a freshly built contents view.
     */
    private String[] texts(StormVector vector) {
        View view = adapter.getInfoContents(vector);
        return new String[]{
                ((TextView) view.findViewById(R.id.wm_infoWindow_TextView_title)).getText().toString(),
                ((TextView) view.findViewById(R.id.wm_infoWindow_TextView_subtitle)).getText().toString()};
    }

    @Test
    public void titleAndSubtitleDependOnTheType() {
        // The Object[] overload of assertEquals compares the arrays element by element. For a Hail
        // vector, 10 m/s becomes 10 × 1 / (1/3.6) = 36 km/h, and 45 degrees gives NE. The subtitle
        // lists reflectivity, VIL, BTI and shear rate.
        assertEquals(new String[]{"Hail \"AB\" NE-36", "Max 55 dBZ\nVIL 30 kg/m²\nBTI 1.5\nShear Rate 20 m/s"},
                texts(vector("Hail", 45, new Measurement(10, Units.MeterPerSecond))));
        // A Storm vector lists reflectivity with height and top, then VIL, both hail percentages
        // and hail size, with no BTI or shear rate.
        assertEquals(new String[]{"Storm \"AB\" NE-36", "Max 55 dBZ\nat 2000 m\nTop 9000 m\nVIL 30 kg/m²\nHail 40 %\nSevere Hail 20 %\nSize 2.5 cm"},
                texts(vector("Storm", 45, new Measurement(10, Units.MeterPerSecond))));
    }

    @Test
    public void unitSystemSpeedFallbackAndZeroValues() {
        // In imperial, a speed of 10 / 0.44704 ≈ 22.37 mph shows as 22 in the title. The shear
        // rate keeps one decimal, 44.7 mph. dBZ, kg/m² and % stay unchanged.
        Units.useMetric = false;
        assertEquals(new String[]{"Hail \"AB\" NE-22", "Max 55 dBZ\nVIL 30 kg/m²\nBTI 1.5\nShear Rate 44.7 mph"},
                texts(vector("Hail", 45, new Measurement(10, Units.MeterPerSecond))));
        // 2000 / 0.3048 ≈ 6561.68 shows as 6561.7 ft, and 9000 m becomes 29527.6 ft. The hail size
        // is 2.5 × 0.01 / 0.0254 ≈ 0.98, which the "0.#" pattern prints as 1 in.
        assertEquals("Max 55 dBZ\nat 6561.7 ft\nTop 29527.6 ft\nVIL 30 kg/m²\nHail 40 %\nSevere Hail 20 %\nSize 1 in",
                texts(vector("Storm", 45, new Measurement(10, Units.MeterPerSecond)))[1]);
        // Reset here because the rest of this method expects metric.
        Units.useMetric = true;

        // getValue refuses to convert a speed held in metres, yet the title must still build and
        // read 22, as 10 m/s does in mph.
        assertEquals("Hail \"AB\" NE-22", texts(vector("Hail", 45, new Measurement(10, Units.Meter)))[0]);
        // A zero speed and a null speed both give New in place of a compass point and speed.
        assertEquals("Hail \"AB\" New", texts(vector("Hail", 45, new Measurement(0, Units.MeterPerSecond)))[0]);
        assertEquals("Hail \"AB\" New", texts(vector("Hail", 45, null))[0]);

        // Zero hail, severe hail and size lines are left out of the Storm subtitle.
        StormVector zeros = vector("Storm", 45, null);
        zeros.hail = new Measurement(0, Units.Percent);
        zeros.severeHail = new Measurement(0, Units.Percent);
        zeros.hailSize = new Measurement(0, Units.Centimeter);
        assertEquals("Max 55 dBZ\nat 2000 m\nTop 9000 m\nVIL 30 kg/m²", texts(zeros)[1]);
        // A Tornado High vector gets the hail-style subtitle, and a BTI of 0 drops its line.
        StormVector noBti = vector("Tornado High", 45, null);
        noBti.bti = 0;
        assertEquals("Max 55 dBZ\nVIL 30 kg/m²\nShear Rate 20 m/s", texts(noBti)[1]);
    }

    @Test
    public void compassNamesAtABoundaryAndPastNorth() {
        Measurement speed = new Measurement(10, Units.MeterPerSecond);
        // Each compass point spans 22.5 degrees. 11.2 / 22.5 rounds to 0, giving N, while 11.25 /
        // 22.5 = 0.5 rounds up to 1, giving NNE. 355 gives 15.78, which rounds to 16 and floorMod
        // wraps to N. 450 gives 20, which wraps to 4, giving E.
        assertEquals("Hail \"AB\" N-36", texts(vector("Hail", 11.2, speed))[0]);
        assertEquals("Hail \"AB\" NNE-36", texts(vector("Hail", 11.25, speed))[0]);
        assertEquals("Hail \"AB\" N-36", texts(vector("Hail", 355, speed))[0]);
        assertEquals("Hail \"AB\" E-36", texts(vector("Hail", 450, speed))[0]);
    }

    @Test
    public void nullContextIsRefused() {
        NullPointerException refused = assertThrows(NullPointerException.class, () -> new StormVectorInfoWindowAdapter(null));
        assertEquals("context cannot be null", refused.getMessage());
    }
}
