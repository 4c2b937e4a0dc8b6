// Replacement for MPAndroidChart's charts.LineChart: a small line-chart View that draws its axes, lines,
// circles, highlight and marker, and reports the value a touch selects.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The x range is that of the entries; the y range runs from the lowest entry (or the left axis
 * minimum when set) to the highest plus a tenth of headroom. Both axes share that y range.
 */
public class LineChart extends View {

    protected LineData mData;
    protected Highlight[] mIndicesToHighlight;
    protected ChartAnimator mAnimator = new ChartAnimator();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private OnChartValueSelectedListener mSelectionListener;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mDrawGridBackground = false;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private float mExtraLeftOffset = 0f;

    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---------------------------------------------------------------- data

    /** Sets new data and drops any highlight. */
    public void setData(LineData data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public LineData getLineData() {
        return mData;
    }

    /** Removes the data and the highlight; the no-data text shows again. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** There are no queued zoom or move jobs in this chart, so there is nothing to drop. */
    public void clearAllViewportJobs() {
    }

    /** Ranges and labels are measured from the data at each draw, so a redraw is all it takes. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    // ---------------------------------------------------------------- settings

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Zooming is not offered here. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /**
     * This is ignored too; in MPAndroidChart it turns pinch zoom on the y axis on or off.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** Extra space in dp left of the plot (negative moves it left). */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Markers are always on: nothing in the app turns them off. */
    public boolean isDrawMarkersEnabled() {
        return true;
    }

    // ---------------------------------------------------------------- highlight

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0
                && mIndicesToHighlight[0] != null;
    }

    /** Highlights the value without telling the listener. */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Highlights the value (null or a value not in the data clears it), telling the listener if asked. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(e, high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /**
     * The entry nearest to a touch: in each set the one closest in x, then among the sets the one
     * drawn closest in y. Null without data.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        prepare();
        float xValue = valueX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Entry nearest = null;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (nearest == null || Math.abs(e.getX() - xValue) < Math.abs(nearest.getX() - xValue)) {
                    nearest = e;
                }
            }
            if (nearest == null) {
                continue;
            }
            float py = pixelY(nearest.getY());
            float distance = Math.abs(py - y);
            // A set wins whenever it is closer in y, however far the touch is. MPAndroidChart's
            // highlighter also drops any match beyond the chart's maximum highlight distance.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(nearest.getX(), nearest.getY(), i);
            }
        }
        return best;
    }

    /** Pixel position of the highlighted value. */
    protected float[] getMarkerPosition(Highlight high) {
        return new float[]{pixelX(high.getX()), pixelY(high.getY())};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        // Every finger lift selects the nearest value, even after a drag, and tapping the value
        // that is already highlighted keeps it highlighted. MPAndroidChart highlights on a tap,
        // clears the highlight when the same value is tapped again, and also drags and zooms.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---------------------------------------------------------------- measuring

    /** Works out the ranges from the data and the plot rectangle from the view and the labels. */
    private void prepare() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0f;
        }
        if (mAxisLeft.isAxisMinCustom()) {
            yMin = mAxisLeft.getAxisMinimum();
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        // Only the top gets headroom, and the bottom stays at the lowest entry. MPAndroidChart's y
        // axis also leaves 10% space below the data by default, unless a minimum is set. For
        // example, values 20..40 give 20..42 here.
        yMax += (yMax - yMin) * 0.1f;
        mXMin = xMin;
        mXMax = xMax;
        mYMin = yMin;
        mYMax = yMax;

        float base = Utils.convertDpToPixel(10f);
        float left = getPaddingLeft() + base + mExtraLeftOffset;
        float right = getPaddingRight() + base;
        float top = getPaddingTop() + base;
        float bottom = getPaddingBottom() + base;
        if (mAxisLeft.isEnabled()
                && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += maxLabelWidth(mAxisLeft) + mAxisLeft.getXOffset();
        }
        if (mAxisRight.isEnabled()
                && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += maxLabelWidth(mAxisRight) + mAxisRight.getXOffset();
        }
        if (mXAxis.isEnabled()) {
            float labelSpace = textHeight(mXAxis.getTextSize()) + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelSpace;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += labelSpace;
            }
        }
        if (hasLegendEntries()) {
            bottom += textHeight(mLegend.getTextSize()) + mLegend.getYOffset();
        }
        mViewPortHandler.setContentRect(left, top, getWidth() - right, getHeight() - bottom);
    }

    private float pixelX(float x) {
        if (mXMax <= mXMin) {
            return mViewPortHandler.getContentRect().centerX();
        }
        return mViewPortHandler.contentLeft()
                + (x - mXMin) / (mXMax - mXMin) * mViewPortHandler.contentWidth();
    }

    private float valueX(float px) {
        if (mXMax <= mXMin || mViewPortHandler.contentWidth() <= 0) {
            return mXMin;
        }
        return mXMin + (px - mViewPortHandler.contentLeft())
                / mViewPortHandler.contentWidth() * (mXMax - mXMin);
    }

    private float pixelY(float y) {
        return mViewPortHandler.contentBottom()
                - (y * mAnimator.getPhaseY() - mYMin) / (mYMax - mYMin) * mViewPortHandler.contentHeight();
    }

    private float textHeight(float textSize) {
        mPaint.setTextSize(textSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float maxLabelWidth(YAxis axis) {
        mPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (float value : labelValues(axis, mYMin, mYMax)) {
            width = Math.max(width, mPaint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return width;
    }

    /**
     * Values that get a label: with a forced count, that many spread evenly from min to max;
     * otherwise round steps (1, 2 or 5 times a power of ten, at least the granularity) within
     * the range. A range of one value gets one label.
     */
    private float[] labelValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        if (max <= min || count < 1) {
            return new float[]{min};
        }
        if (axis.isForceLabelsEnabled()) {
            if (count < 2) {
                return new float[]{min};
            }
            float[] values = new float[count];
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values[i] = min + step * i;
            }
            values[count - 1] = max;
            return values;
        }
        double raw = (max - min) / count;
        if (axis.isGranularityEnabled() && raw < axis.getGranularity()) {
            raw = axis.getGranularity();
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        // Steps snap to 1, 2, 5 or 10 times a power of ten, so a raw step of 3.4 becomes 5.
        // MPAndroidChart instead rounds the raw step to one significant digit, which keeps 3 or 4,
        // and only raises steps above 5 to 10.
        double step = (normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude;
        double first = Math.ceil(min / step) * step;
        List<Float> list = new ArrayList<>();
        for (int i = 0; first + i * step <= max + step * 1e-6; i++) {
            list.add((float) (first + i * step));
        }
        float[] values = new float[list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i);
        }
        return values;
    }

    private boolean hasLegendEntries() {
        if (!mLegend.isEnabled()) {
            return false;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setTextSize(Utils.convertDpToPixel(12f));
                mPaint.setColor(mNoDataTextColor);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        prepare();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawData(canvas);
        drawHighlights(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void strokePaint(int color, float width, android.graphics.PathEffect effect) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        mPaint.setPathEffect(effect);
    }

    private void textPaint(int color, float size, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(color);
        mPaint.setTextSize(size);
        mPaint.setTextAlign(align);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        ViewPortHandler vp = mViewPortHandler;
        float[] values = labelValues(mXAxis, mXMin, mXMax);
        if (mXAxis.isDrawGridLinesEnabled()) {
            strokePaint(mXAxis.getGridColor(), mXAxis.getGridLineWidth(), mXAxis.getGridDashPathEffect());
            for (float value : values) {
                float px = pixelX(value);
                canvas.drawLine(px, vp.contentTop(), px, vp.contentBottom(), mPaint);
            }
        }
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean atTop = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE;
        if (mXAxis.isDrawAxisLineEnabled()) {
            strokePaint(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), null);
            float y = atTop ? vp.contentTop() : vp.contentBottom();
            canvas.drawLine(vp.contentLeft(), y, vp.contentRight(), y, mPaint);
        }
        textPaint(mXAxis.getTextColor(), mXAxis.getTextSize(), Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline;
        switch (position) {
            case BOTTOM:
                baseline = vp.contentBottom() + mXAxis.getYOffset() - fm.ascent;
                break;
            case BOTTOM_INSIDE:
                baseline = vp.contentBottom() + mXAxis.getYOffset() - fm.descent;
                break;
            case TOP_INSIDE:
                baseline = vp.contentTop() - mXAxis.getYOffset() - fm.ascent;
                break;
            default:
                baseline = vp.contentTop() - mXAxis.getYOffset() - fm.descent;
                break;
        }
        for (float value : values) {
            String label = mXAxis.getValueFormatter().getFormattedValue(value, mXAxis);
            float half = mPaint.measureText(label) / 2f;
            // Labels are always pulled inside the view. MPAndroidChart lets the first and last
            // labels run past the edges unless the x axis is set to avoid first and last clipping.
            float x = Math.max(half, Math.min(getWidth() - half, pixelX(value)));
            canvas.drawText(label, x, baseline, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        ViewPortHandler vp = mViewPortHandler;
        float[] values = labelValues(axis, mYMin, mYMax);
        if (axis.isDrawGridLinesEnabled()) {
            strokePaint(axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashPathEffect());
            for (float value : values) {
                float py = pixelY(value);
                canvas.drawLine(vp.contentLeft(), py, vp.contentRight(), py, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            strokePaint(axis.getAxisLineColor(), axis.getAxisLineWidth(), null);
            float x = left ? vp.contentLeft() : vp.contentRight();
            canvas.drawLine(x, vp.contentTop(), x, vp.contentBottom(), mPaint);
        }
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        Paint.Align align;
        if (left) {
            x = outside ? vp.contentLeft() - axis.getXOffset() : vp.contentLeft() + axis.getXOffset();
            align = outside ? Paint.Align.RIGHT : Paint.Align.LEFT;
        } else {
            x = outside ? vp.contentRight() + axis.getXOffset() : vp.contentRight() - axis.getXOffset();
            align = outside ? Paint.Align.LEFT : Paint.Align.RIGHT;
        }
        textPaint(axis.getTextColor(), axis.getTextSize(), align);
        float centre = textHeight(axis.getTextSize()) / 2.5f;
        for (float value : values) {
            String label = axis.getValueFormatter().getFormattedValue(value, axis);
            canvas.drawText(label, x, pixelY(value) + centre + axis.getYOffset(), mPaint);
        }
    }

    private void drawData(Canvas canvas) {
        DecimalFormat valueFormat = new DecimalFormat("0.##");
        for (ILineDataSet set : mData.getDataSets()) {
            int count = Math.min(set.getEntryCount(),
                    (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()));
            if (count == 0) {
                continue;
            }
            mPath.reset();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) {
                    mPath.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                } else {
                    // The points are always joined by straight segments with no fill. The set's
                    // cubic or stepped modes and its fill, which MPAndroidChart applies, are not
                    // used here.
                    mPath.lineTo(pixelX(e.getX()), pixelY(e.getY()));
                }
            }
            strokePaint(set.getColor(), set.getLineWidth(), null);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            canvas.drawPath(mPath, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                for (int j = 0; j < count; j++) {
                    Entry e = set.getEntryForIndex(j);
                    float px = pixelX(e.getX());
                    float py = pixelY(e.getY());
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, set.getCircleRadius(), mPaint);
                    // The hole is drawn whenever it is smaller than the circle. MPAndroidChart
                    // also requires the set's draw-circle-hole flag, which is on by default.
                    if (set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(px, py, set.getCircleHoleRadius(), mPaint);
                    }
                }
            }
            if (set.isDrawValuesEnabled()) {
                // Values always use the line's color, a 9 dp size and the 0.## pattern.
                // MPAndroidChart takes the value color, size and formatter from the data set.
                textPaint(set.getColor(), Utils.convertDpToPixel(9f), Paint.Align.CENTER);
                float lift = set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f;
                for (int j = 0; j < count; j++) {
                    Entry e = set.getEntryForIndex(j);
                    canvas.drawText(valueFormat.format(e.getY()), pixelX(e.getX()),
                            pixelY(e.getY()) - lift - Utils.convertDpToPixel(3f), mPaint);
                }
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        ViewPortHandler vp = mViewPortHandler;
        for (Highlight high : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled() || mData.getEntryForHighlight(high) == null) {
                continue;
            }
            float px = pixelX(high.getX());
            float py = pixelY(high.getY());
            if (!vp.isInBounds(px, py)) {
                continue;
            }
            strokePaint(set.getHighLightColor(), set.getHighlightLineWidth(), set.getDashPathEffectHighlight());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(px, vp.contentTop(), px, vp.contentBottom(), mPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(vp.contentLeft(), py, vp.contentRight(), py, mPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!hasLegendEntries()) {
            return;
        }
        float box = Utils.convertDpToPixel(8f);
        float gap = Utils.convertDpToPixel(6f);
        float x = mViewPortHandler.contentLeft();
        float bottom = getHeight() - getPaddingBottom() - Utils.convertDpToPixel(2f);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().length() == 0) {
                continue;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, bottom - box, x + box, bottom, mPaint);
            x += box + gap / 2f;
            textPaint(mLegend.getTextColor(), mLegend.getTextSize(), Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), x, bottom, mPaint);
            x += mPaint.measureText(set.getLabel()) + gap;
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.length() == 0) {
            return;
        }
        textPaint(mDescription.getTextColor(), mDescription.getTextSize(), Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - getPaddingRight() - mDescription.getXOffset(),
                getHeight() - getPaddingBottom() - mDescription.getYOffset(), mPaint);
    }

    /** Draws the markers of the highlighted values: the chart sets none itself, a subclass that keeps them draws them. */
    protected void drawMarkers(Canvas canvas) {
    }
}
