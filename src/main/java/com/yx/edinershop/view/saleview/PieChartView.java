/*
 * A CircleStatisticalView drawn as a filled pie: isRing returning false removes the stroke width
 * and fills each slice to the center.
 */
package com.yx.edinershop.view.saleview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * 实心饼图：与 CircleStatisticalView 画法相同，只是各段填满成扇形。clearData 清空后画一个灰色圆。
 */
public class PieChartView extends CircleStatisticalView {

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isRing() {
        return false;
    }

    public void clearData() {
        setStatisticalItems(new ArrayList<StatisticalItem>());
    }
}
