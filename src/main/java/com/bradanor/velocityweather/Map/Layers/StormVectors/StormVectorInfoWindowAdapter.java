/*
 * Builds the info-window view for a storm vector. The title holds the storm type, a two-letter
 * identifier and its motion; the subtitle is a multi-line list of measurements. Which measurements
 * are listed depends on whether the type is one of five named severe types. Each one is added only
 * if present, and some only if nonzero.
 */
package com.bradanor.velocityweather.Map.Layers.StormVectors;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradanor.velocityweather.Core.Models.StormVectors.StormVector;
import com.bradanor.velocityweather.Core.Units;
import com.bradanor.velocityweather.R;
import com.bradanor.velocityweather.Utilities.Preconditions;

import java.util.Locale;

class StormVectorInfoWindowAdapter implements StormVectorsLayerContract.InfoWindowAdapter{


    private Context context;

    StormVectorInfoWindowAdapter(Context context){
        Preconditions.checkNotNull(context, "context cannot be null");
        this.context = context;
    }

    @Override
    public View getInfoContents(StormVector model) {
        return createInfoView(context, model);
    }

    @Override
    public View getInfoWindow(StormVector model) {
        // No full window is built; the view comes from getInfoContents.
        return null;
    }

    private View createInfoView(Context context, StormVector model) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.wm_info_window_layout, null);

        TextView txtTitle = v.findViewById(R.id.wm_infoWindow_TextView_title);
        TextView txtSub = v.findViewById(R.id.wm_infoWindow_TextView_subtitle);
        ImageView weatherImage = v.findViewById(R.id.wm_infoWindow_ImageView_weatherImage);
        ImageView arrowImage = v.findViewById(R.id.wm_infoWindow_ImageView_arrowImage);

        weatherImage.setVisibility(View.GONE);
        arrowImage.setVisibility(View.GONE);
        String speedString = "";

        // A missing or zero speed is shown as "New". Otherwise the text is the direction
        // description, a dash, and the speed converted between Units.KilometerPerHour and
        // Units.MilePerHour, rounded to a whole number.
        if(model.speed != null && model.speed.getSourceValue() != 0){
            try {
                speedString = String
                        .format(Locale.US,
                                "%s-%.0f", model.getWindDirectionDescription(), model.speed.getValue(Units.KilometerPerHour, Units.MilePerHour));
            } catch (Exception e) {
                // If that conversion throws, the raw source value is converted as metres per
                // second to miles per hour, truncating: 10 gives 10 × 3600 × 0.000621371192 ≈
                // 22.37, so 22.
                long milesPerHour = (int) (model.speed.getSourceValue() * 60 * 60 * 0.000621371192);
                speedString = String
                        .format("%s-%s", model.getWindDirectionDescription(), milesPerHour);
                e.printStackTrace();
            }
        }else
        {
            speedString = "New";
        }

        // This takes the characters at indices 4 and 5, so the identifier must be at least six
        // characters long; "abcdef12" yields "EF".
        String identifier = model.identifier.substring(4, 6).toUpperCase();

        String title = String.format("%s \"%s\" %s", model.type, identifier, speedString);
        String subTitle = "";

        String type = model.type;

        // TextUtils.equals accepts null, so a null type falls through to the general branch. Each
        // subtitle line after "Max" is prefixed with a newline so the lines stack.
        if (TextUtils.equals(type, "Tornado High")
                || TextUtils.equals(type, "Tornado Low")
                || TextUtils.equals(type, "High winds")
                || TextUtils.equals(type, "Extreme Hail")
                || TextUtils.equals(type, "Hail")) {

            if ( model.maxReflectivity != null) {
                subTitle += "Max " + model.maxReflectivity.getDescription();
            }

            if ( model.vil != null) {
                subTitle += "\nVIL " + model.vil.getDescription();
            }

            // BTI is shown with one decimal place and is skipped when it is exactly zero.
            if (model.bti != 0) {
                subTitle += "\nBTI " + String.format(Locale.US, "%.1f", model.bti);
            }

            if ( model.shearRate != null) {
                subTitle += "\nShear Rate " + model.shearRate.getDescription(Units.MeterPerSecond, Units.MilePerHour);
            }

        } else {

            if (model.maxReflectivity != null) {
                subTitle += "Max " + model.maxReflectivity.getDescription();
            }

            if (model.height != null) {
                subTitle += "\nat "
                        + model.height.getDescription(Units.Meter, Units.Foot);
            }

            if (model.top != null) {
                subTitle += "\nTop "
                        + model.top.getDescription(Units.Meter, Units.Foot);
            }

            if ( model.vil != null) {
                subTitle += "\nVIL " + model.vil.getDescription();
            }

           // Hail values are shown only when present and nonzero; size is described using
           // Units.Centimeter and Units.Inch.
           if(model.hail != null && model.hail.getSourceValue() != 0) {
               subTitle += "\nHail " + model.hail.getDescription();
           }

           if(model.severeHail != null && model.severeHail.getSourceValue() != 0) {
               subTitle += "\nSevere Hail " + model.severeHail.getDescription();
           }

           if(model.hailSize != null && model.hailSize.getSourceValue() != 0) {
               subTitle += "\nSize " + model.hailSize.getDescription(Units.Centimeter, Units.Inch);
           }
        }


        txtTitle.setText(title);
        txtSub.setText(subTitle);

        return v;
    }
}
