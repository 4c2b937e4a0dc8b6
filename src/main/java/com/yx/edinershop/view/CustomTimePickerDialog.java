/*
 * Builds a delivery-time picker in code: a title above a body split into a day column and a
 * scrolling list of times, in a Dialog at the bottom of the screen. Call builder first, then
 * setDays, then setList; setList selects day 0, which highlights its row and fills the time list.
 * Selecting a day records its index in mDayIndex and puts a new adapter on the time list. A time
 * tap clears every choosed flag in both lists, marks the tapped entry, reports the day and time,
 * and dismisses the dialog.
 */
package com.yx.edinershop.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.edinershop.ui.adapter.TimeAdapter;
import com.yx.edinershop.ui.bean.TimeBean;

import java.util.List;

/**
 * 送达时间选择框：左边一列日期，右边为所选日期可选的时间（第一天用 firstDayList，其余日期用
 * otherDayList）。点一个时间即选中它、回调 (日期, 时间) 并关闭。
 */
public class CustomTimePickerDialog {

    public interface OnClickTimeListener {
        void onClickTime(String day, String time);
    }

    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mDayLayout;
    private RecyclerView mTimeView;
    private String[] mDays;
    private List<TimeBean> mFirstDayList;
    private List<TimeBean> mOtherDayList;
    /**
     * Index of the highlighted day; the tap handler reads it to pick the day string it reports.
     */
    private int mDayIndex;
    private OnClickTimeListener mListener;

    public CustomTimePickerDialog(Context context) {
        mContext = context;
    }

    public CustomTimePickerDialog builder() {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(mContext);
        title.setText("选择送达时间");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout body = new LinearLayout(mContext);
        body.setOrientation(LinearLayout.HORIZONTAL);
        mDayLayout = new LinearLayout(mContext);
        mDayLayout.setOrientation(LinearLayout.VERTICAL);
        mDayLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Zero width with weights 2 and 3 splits the body width 2:3; on a 360 px wide screen that
        // is 144 px of days and 216 px of times.
        body.addView(mDayLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));
        mTimeView = new RecyclerView(mContext);
        mTimeView.setLayoutManager(new LinearLayoutManager(mContext));
        body.addView(mTimeView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        // The body is a fixed 300 dp tall, so a long time list scrolls inside it instead of
        // growing the dialog.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public CustomTimePickerDialog setDays(String... days) {
        mDays = days;
        float density = mContext.getResources().getDisplayMetrics().density;
        // Clearing first makes a repeated setDays call replace the day rows instead of appending
        // to them.
        mDayLayout.removeAllViews();
        for (int i = 0; i < days.length; i++) {
            // Each click listener captures its own copy of the row index.
            final int index = i;
            TextView day = new TextView(mContext);
            day.setText(days[i]);
            day.setGravity(Gravity.CENTER);
            day.setTextSize(14);
            day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDay(index);
                }
            });
            mDayLayout.addView(day, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        }
        return this;
    }

    /**
     * firstDayList 是第一个日期可选的时间，otherDayList 是其余日期可选的时间。
     */
    public CustomTimePickerDialog setList(List<TimeBean> firstDayList, List<TimeBean> otherDayList) {
        mFirstDayList = firstDayList;
        mOtherDayList = otherDayList;
        // Shows the first day's times straight away, so the dialog never opens with an empty list.
        selectDay(0);
        return this;
    }

    public CustomTimePickerDialog setOnClickTimeListener(OnClickTimeListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        mDialog.show();
    }

    private void selectDay(int index) {
        mDayIndex = index;
        // The chosen row turns white with blue text against the grey column; every other row
        // becomes transparent with dark text.
        for (int i = 0; i < mDayLayout.getChildCount(); i++) {
            TextView day = (TextView) mDayLayout.getChildAt(i);
            day.setBackgroundColor(i == index ? Color.WHITE : Color.TRANSPARENT);
            day.setTextColor(Color.parseColor(i == index ? "#1565C0" : "#333333"));
        }
        // Every day after the first shares mOtherDayList, so they show the same TimeBean objects
        // and the same choosed flags.
        final List<TimeBean> times = index == 0 ? mFirstDayList : mOtherDayList;
        // A new adapter is built on each day change and replaces the previous one on the list.
        TimeAdapter adapter = new TimeAdapter(times);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 只留一个选中项，两个列表一起清掉旧的
                for (TimeBean bean : mFirstDayList) {
                    bean.choosed = false;
                }
                for (TimeBean bean : mOtherDayList) {
                    bean.choosed = false;
                }
                // position indexes the list captured when this adapter was built, which is the
                // list for the day now shown.
                times.get(position).choosed = true;
                // Redraws the rows after the flags change.
                adapter.notifyDataSetChanged();
                if (mListener != null) {
                    // The reported day is mDays[mDayIndex], which selectDay set when it built this
                    // adapter.
                    mListener.onClickTime(mDays[mDayIndex], times.get(position).time);
                }
                mDialog.dismiss();
            }
        });
        mTimeView.setAdapter(adapter);
    }
}
