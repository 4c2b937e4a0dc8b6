// Replacement for MPAndroidChart's components.IMarker: what the chart calls to draw a marker on a highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Where the marker's top left corner goes, relative to the point it marks. */
    MPPointF getOffset();

    /** getOffset, changed so that a marker drawn at (posX, posY) stays inside the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Called with the marked entry before each draw, to update the content. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
