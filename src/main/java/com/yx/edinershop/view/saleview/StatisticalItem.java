/*
 * A plain holder for one slice of CircleStatisticalView: its fraction, its color and two optional
 * label lines.
 */
package com.yx.edinershop.view.saleview;

/**
 * 环形统计图的一段：所占比例（0~1）、颜色，以及标在这一段旁边的上下两行文字。
 */
public class StatisticalItem {

    /**
     * Fraction of the circle: 0.25 sweeps 90 degrees, and 0 draws no label.
     */
    private float percent;
    private int color;
    /**
     * Null skips that line of the label.
     */
    private String topMarkText;
    private String bottomMarkText;

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTopMarkText() {
        return topMarkText;
    }

    public void setTopMarkText(String topMarkText) {
        this.topMarkText = topMarkText;
    }

    public String getBottomMarkText() {
        return bottomMarkText;
    }

    public void setBottomMarkText(String bottomMarkText) {
        this.bottomMarkText = bottomMarkText;
    }
}
