/*
 * A chart marker that inflates the item_chart_round layout and keeps MarkerView's inherited
 * content refresh and drawing.
 */
package com.yx.edinershop.view.saleview;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.yx.edinershop.R;

public class RoundMarker extends MarkerView {

    public RoundMarker(Context context) {
        super(context, R.layout.item_chart_round);
    }

}
