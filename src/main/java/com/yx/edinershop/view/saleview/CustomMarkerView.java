/*
 * Formats and places the highlight bubble of an MPAndroidChart LineChart, and turns taps on that
 * bubble into a listener call. refreshContent stores the highlighted entry and fills the text
 * according to the marker type. draw records the rectangle the bubble is painted in. The touch
 * listener installed by setChartView checks a press and a release against that rectangle and hands
 * the stored entry's data to the listener, so setChartView and a listener are both needed for taps
 * to be reported.
 */
package com.yx.edinershop.view.saleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.bean.HomeTotalBean;
import com.yx.edinershop.util.AppUtil;

import java.lang.ref.WeakReference;

/**
 * 折线图上选中点的气泡，画在点的正上方。markerType 1：周/月销量（HomeTotalBean），2：同比、环比百分比，
 * 3：销售首页的两条营业额线（HomeTotalBean）。设了 OnPopupMoreClickListener 时气泡里显示“更多”，
 * 点气泡把该点的数据（entry.getData()）交给监听器。
 */
public class CustomMarkerView extends MarkerView {

    public interface OnPopupMoreClickListener {
        void OnResultMoreClick(Object data);
    }

    private final TextView mTvContent;
    private final TextView mTvMore;
    private int mMarkerType;
    private OnPopupMoreClickListener mOnPopupMoreClickListener;
    /**
     * Entry from the last refreshContent; its data is what a tap reports.
     */
    private Entry mEntry;
    /** 上次画出的位置（图表坐标），用来判断点没点在气泡上 */
    private final RectF mDrawnRect = new RectF();
    /**
     * Whether the current gesture's ACTION_DOWN hit the bubble; a tap needs both down and up
     * inside.
     */
    private boolean mDownInside;

    public CustomMarkerView(Context context) {
        super(context, R.layout.item_chart_marker);
        mTvContent = (TextView) findViewById(R.id.tv_marker_content);
        mTvMore = (TextView) findViewById(R.id.tv_marker_more);
    }

    public void setMarkerType(int markerType) {
        mMarkerType = markerType;
    }

    public void setOnPopupMoreClickListener(OnPopupMoreClickListener listener) {
        mOnPopupMoreClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setChartView(LineChart chart) {
        super.setChartView(chart);
        // 气泡只是画在图表上，点击要从图表的触摸里判断。图表只弱引用气泡（见 SaleLineChart），
        // 这里也只弱引用，不让气泡因此常驻
        final WeakReference<CustomMarkerView> markerReference = new WeakReference<>(this);
        chart.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CustomMarkerView marker = markerReference.get();
                return marker != null && marker.onChartTouch(event);
            }
        });
    }

    /** Reports a tap that starts and ends on the drawn bubble; other touches go on to the chart. */
    private boolean onChartTouch(MotionEvent event) {
        // With no listener, no entry yet or no highlight there is nothing to tap, so the chart
        // keeps the touch.
        if (mOnPopupMoreClickListener == null || mEntry == null
                || getChartView() == null || !getChartView().valuesToHighlight()) {
            return false;
        }
        boolean inside = mDrawnRect.contains(event.getX(), event.getY());
        // Down is never consumed, so the chart still starts its own gesture; only a matching up is
        // consumed.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownInside = inside;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mDownInside && inside) {
            mOnPopupMoreClickListener.OnResultMoreClick(mEntry.getData());
            return true;
        }
        return false;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mEntry = e;
        Object data = e.getData();
        if (mMarkerType == 2) {
            // Type 2 shows the y value as a percent with two decimals, so 3.5 becomes 3.50%.
            mTvContent.setText(String.format("%.2f%%", e.getY()));
        } else if (data instanceof HomeTotalBean) {
            HomeTotalBean bean = (HomeTotalBean) data;
            // Day and rounded amount on two lines; type 1 adds the order count as a third line,
            // and other types with a HomeTotalBean stop at two.
            String text = bean.getStatsDay() + "\n" + AppUtil.roundOffPrice(bean.getSumMoney()) + "元";
            if (mMarkerType == 1) {
                text += "\n" + bean.getSumCount() + "单";
            }
            mTvContent.setText(text);
        } else {
            mTvContent.setText(String.valueOf(e.getY()));
        }
        // Set before super.refreshContent, which measures and lays out the bubble, so its size
        // accounts for the extra label.
        mTvMore.setVisibility(mOnPopupMoreClickListener != null ? VISIBLE : GONE);
        super.refreshContent(e, highlight);
    }

    /** 气泡水平居中、底边落在点上 */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth() / 2f, -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        // Uses the offset applied for this point, so the hit rectangle matches the painted bubble
        // in chart view coordinates, the same coordinates touch events carry.
        mDrawnRect.set(posX + offset.x, posY + offset.y, posX + offset.x + getWidth(), posY + offset.y + getHeight());
        super.draw(canvas, posX, posY);
    }
}
