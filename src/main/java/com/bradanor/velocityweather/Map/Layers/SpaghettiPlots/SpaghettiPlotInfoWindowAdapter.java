/*
 * Builds the info-window view for a spaghetti plot point, reusing the shared info-window layout
 * but showing only the point's time as its title.
 */
package com.bradanor.velocityweather.Map.Layers.SpaghettiPlots;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradanor.velocityweather.Core.Models.Tropical.SpaghettiPlotPoint;
import com.bradanor.velocityweather.R;
import com.bradanor.velocityweather.Utilities.Preconditions;

import java.text.SimpleDateFormat;
import java.util.Locale;

class SpaghettiPlotInfoWindowAdapter implements SpaghettiPlotsContract.InfoWindowAdapter{

    private Context context;

    SpaghettiPlotInfoWindowAdapter(Context context) {
        Preconditions.checkNotNull(context, "context cannot be null");
        this.context = context;
    }

    private View createInfoView(Context context, SpaghettiPlotPoint model) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent. Both images and the subtitle are hidden, so
        // only the title line remains visible.
        View v = inflater.inflate(R.layout.wm_info_window_layout, null);

        final TextView txtTitle = v.findViewById(R.id.wm_infoWindow_TextView_title);
        final TextView txtSub = v.findViewById(R.id.wm_infoWindow_TextView_subtitle);
        final ImageView weatherImage = v.findViewById(R.id.wm_infoWindow_ImageView_weatherImage);
        final ImageView arrowImage = v.findViewById(R.id.wm_infoWindow_ImageView_arrowImage);

        weatherImage.setVisibility(View.GONE);
        arrowImage.setVisibility(View.GONE);
        txtSub.setVisibility(View.GONE);

        String time = timeFormat.format(model.time);
        txtTitle.setText(time);

        return v;
    }

    /**
     * One shared US-locale format gives day-abbreviated times such as "Mon 3:05 PM".
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("E h:mm aa", Locale.US);

    @Override
    public View getInfoWindow(SpaghettiPlotPoint model) {
        // No full window view is supplied. The view comes from getInfoContents, which inflates a
        // fresh layout on each call.
        return null;
    }

    @Override
    public View getInfoContents(SpaghettiPlotPoint model) {

        return createInfoView(context, model);
    }
}
