// Replacement for MPAndroidChart's components.Legend: the row of colour boxes and data set labels under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
