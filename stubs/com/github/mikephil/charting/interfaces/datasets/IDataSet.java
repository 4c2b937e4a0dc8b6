// Replacement for MPAndroidChart's interfaces.datasets.IDataSet: what the chart reads from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** Position of the entry in this set, or -1 when it is not in it. */
    int getEntryIndex(Entry e);

    /** Entry at x (preferring one whose y matches too), or null when none has that x. */
    Entry getEntryForXValue(float x, float y);

    int getColor();

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();
}
