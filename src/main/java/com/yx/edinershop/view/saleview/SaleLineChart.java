/*
 * A line chart that replaces marker drawing so each highlighted point gets two markers: a details
 * marker above it and a round marker centered on it. Both markers are held through weak references
 * that the two setters replace, and drawMarkers reads them on every draw pass. For each highlight
 * it resolves the data set and entry, and skips points that the X animation has not reached or
 * that lie outside the viewport. It then refreshes and draws the details marker first and the
 * round marker second.
 */
package com.yx.edinershop.view.saleview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.lang.ref.WeakReference;

public class SaleLineChart extends LineChart {

    /**
     * Weak references, so the chart does not keep either marker alive.
     */
    private WeakReference<CustomMarkerView> mDetailsReference;
    private WeakReference<RoundMarker> mRoundMarkerReference;

    private Highlight[] mHighlightData; // 用于保存mIndicesToHighlight的临时对象


    /**
     * Dereferences both fields, so both setters must have run first; returns true only when both
     * markers are gone.
     */
    public boolean isMarkerAllNull() {
        return mDetailsReference.get() == null && mRoundMarkerReference.get() == null;
    }

    public void setDetailsMarkerView(CustomMarkerView customMarkerView) {
        mDetailsReference = new WeakReference<>(customMarkerView);
    }

    public void setRoundMarker(RoundMarker roundMarker){
        mRoundMarkerReference = new WeakReference<>(roundMarker);
    }


    public SaleLineChart(Context context) {
        super(context);
    }

    public SaleLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {

        CustomMarkerView detailsMarkerView = mDetailsReference.get();

        RoundMarker roundMarkerView = mRoundMarkerReference.get();

        // A missing marker, disabled markers or no highlight ends the pass, so neither marker is
        // ever drawn without the other.
        if (detailsMarkerView == null || roundMarkerView == null
                || !isDrawMarkersEnabled() || !valuesToHighlight())
            return;
        mHighlightData = mIndicesToHighlight;
        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];
            IDataSet set = mData.getDataSetByIndex(highlight
                    .getDataSetIndex());

            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);

            int entryIndex = set.getEntryIndex(e);
            if (entryIndex < 0 || e == null)
                continue;
            // Hides points the X animation has not revealed: with 10 entries at phase 0.5 the
            // limit is 5, so index 5 draws and index 6 is skipped.
            if (entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) {
                continue;
            }

            // Pixel position of the highlighted value; points outside the viewport's content
            // bounds are skipped.
            float[] pos = getMarkerPosition(highlight);
            // Same data-set index as above, cast to LineDataSet only to read the circle radius.
            LineDataSet lineDataSet = (LineDataSet) getLineData().getDataSetByIndex(highlight.getDataSetIndex());
            // check bounds
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }

            // The details marker is drawn one round-marker height above the point, clear of the
            // round marker.
            float circleRadius = lineDataSet.getCircleRadius();
            // callbacks to update the content
            detailsMarkerView.refreshContent(e, highlight);

            // draw the marker
            detailsMarkerView.draw(canvas, pos[0], pos[1]-roundMarkerView.getHeight());

            roundMarkerView.refreshContent(e,highlight);

            // Centered on the point using integer half width and shifted down by circleRadius: pos
            // (100, 200), width 20, height 20, radius 4 gives (90, 184).
            roundMarkerView.draw(canvas,pos[0]-roundMarkerView.getWidth()/2, pos[1] + circleRadius-roundMarkerView.getHeight());

        }
    }
}
