/*
 * Drives three WheelView columns taken from a Builder, which also carries the cyclic flags, the
 * center text color, the divider color and the result listener, all applied once in the
 * constructor. In linked mode setPicker keeps the second- and third-level lists and wires
 * listeners on the first two wheels. Every change there goes through updateLinked, which swaps the
 * adapters of the wheels to its right and clamps their indexes. In independent mode setNPicker
 * fills or hides each wheel. setSelectOptions works after either mode, and returnData reads the
 * three current indexes back out.
 */
package com.yx.edinershop.view.pickerview.view;

import android.content.Context;
import android.view.View;

import com.yx.edinershop.view.pickerview.adapter.ArrayWheelAdapter;
import com.yx.edinershop.view.pickerview.lib.WheelView;
import com.yx.edinershop.view.pickerview.listener.OnItemSelectedListener;

import java.util.List;

/**
 * 三个滚轮的条件选择。setPicker 为联动数据（第二、三个滚轮的内容随前面的选中项变化），
 * setNPicker 为互不相关的三组数据。returnData 把三个选中下标交给 OnOptionsSelectListener。
 */
public class BaseOptions<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int option1, int option2, int option3);
    }

    /**
     * Holds the three wheels and the listener; every method reaches the wheels through it.
     */
    private final Builder mBuilder;
    /**
     * Null until setPicker has run; setSelectOptions uses that to choose between the linked and
     * the independent branch.
     */
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public BaseOptions(Builder builder) {
        mBuilder = builder;
        // Styling is copied onto the wheels here only, so Builder setters called after this
        // constructor change nothing on screen.
        WheelView[] wheels = {builder.wv1, builder.wv2, builder.wv3};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setCyclic(builder.cyclic[i]);
            wheels[i].setTextColorCenter(builder.textColorCenter);
            wheels[i].setDividerColor(builder.dividerColor);
        }
    }

    /**
     * 联动数据：options2Items.get(i) 是第一个滚轮选 i 时第二个滚轮的内容，options3Items 同理。
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mBuilder.wv1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        // Only the first two wheels get listeners, because the third wheel's choice never changes
        // what another wheel shows.
        mBuilder.wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateLinked(index, mBuilder.wv2.getCurrentItem(), mBuilder.wv3.getCurrentItem());
            }
        });
        mBuilder.wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateLinked(mBuilder.wv1.getCurrentItem(), index, mBuilder.wv3.getCurrentItem());
            }
        });
        // Starts at the first item of each level; with linked data this call is also what fills
        // the second and third wheels for the first time.
        setSelectOptions(0, 0, 0);
    }

    /**
     * 不联动的数据；为 null 的一组对应的滚轮隐藏。
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setWheel(mBuilder.wv1, options1Items);
        setWheel(mBuilder.wv2, options2Items);
        setWheel(mBuilder.wv3, options3Items);
    }

    private void setWheel(WheelView wheel, List<T> items) {
        if (items == null) {
            // A hidden wheel is still read by returnData, so its current index is reported even
            // though it is not shown.
            wheel.setVisibility(View.GONE);
        } else {
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setCurrentItem(0);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mBuilder.wv1.setCurrentItem(option1);
        // In linked mode the second and third indexes cannot be set directly, because their wheels
        // must first receive the lists that belong to option1.
        if (mOptions2Items != null) {
            updateLinked(option1, option2, option3);
        } else {
            mBuilder.wv2.setCurrentItem(option2);
            mBuilder.wv3.setCurrentItem(option3);
        }
    }

    /**
     * Refills the second and third wheels for the given first and second choices, keeping the
     * given indexes where the new lists are long enough.
     */
    private void updateLinked(int option1, int option2, int option3) {
        List<T> items2 = mOptions2Items.get(option1);
        // If the first wheel moves from an entry with 5 children to one with 3 while the second
        // wheel sits at 4, the second wheel lands on 2, the last one.
        option2 = Math.min(option2, items2.size() - 1);
        mBuilder.wv2.setAdapter(new ArrayWheelAdapter<>(items2));
        mBuilder.wv2.setCurrentItem(option2);
        if (mOptions3Items != null) {
            // The third level is chosen by both the first index and the already clamped second
            // index.
            List<T> items3 = mOptions3Items.get(option1).get(option2);
            mBuilder.wv3.setAdapter(new ArrayWheelAdapter<>(items3));
            mBuilder.wv3.setCurrentItem(Math.min(option3, items3.size() - 1));
        }
    }

    /**
     * 把当前选中的下标回调给监听器
     */
    public void returnData() {
        // Only indexes are reported; the caller maps them back to its own lists.
        mBuilder.listener.onOptionsSelect(mBuilder.wv1.getCurrentItem(), mBuilder.wv2.getCurrentItem(),
                mBuilder.wv3.getCurrentItem());
    }

    public static class Builder {
        private final WheelView wv1;
        private final WheelView wv2;
        private final WheelView wv3;
        private final OnOptionsSelectListener listener;
        /**
         * One flag per wheel, in wv1, wv2, wv3 order; all are off unless setCyclic is called.
         */
        private final boolean[] cyclic = {false, false, false};
        private int textColorCenter = 0xFF2A2A2A;
        private int dividerColor = 0xFFD5D5D5;

        public Builder(Context context, WheelView wv1, WheelView wv2, WheelView wv3, OnOptionsSelectListener listener) {
            this.wv1 = wv1;
            this.wv2 = wv2;
            this.wv3 = wv3;
            this.listener = listener;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic[0] = cyclic1;
            cyclic[1] = cyclic2;
            cyclic[2] = cyclic3;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }
    }
}
