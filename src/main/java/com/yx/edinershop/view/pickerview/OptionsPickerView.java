/*
 * Shows a dialog around a caller-supplied layout with three WheelViews, ids options1, options2 and
 * options3, and forwards their data and selection through a BaseOptions. The Builder collects the
 * context, listener, layout, colours and window style. build() inflates the layout, wires the
 * wheels, hands the inflated view to the CustomListener and then sets up the Dialog. BaseOptions
 * reports three indexes, which reach the caller's listener together with the root view.
 * setLayoutRes has to be called before build(), because layoutRes gets no other value.
 */
package com.yx.edinershop.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.yx.edinershop.R;
import com.yx.edinershop.view.pickerview.lib.WheelView;
import com.yx.edinershop.view.pickerview.listener.CustomListener;
import com.yx.edinershop.view.pickerview.view.BaseOptions;

import java.util.List;

/**
 * 条件选择器：弹出自定义布局（setLayoutRes）里的三个滚轮 options1 / options2 / options3，
 * 确定时由调用方调用 returnData 把选中下标交给 OnOptionsSelectListener。
 * isDialog(false) 时贴在屏幕底部，isDialog(true) 时居中显示。
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    private final Dialog mDialog;
    private final BaseOptions<T> mWheelOptions;

    private OptionsPickerView(Builder builder) {
        Context context = builder.context;
        // The layout is inflated with a null parent, so layout params on its root are not applied;
        // the window settings below size the dialog instead.
        final View rootView = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        final OnOptionsSelectListener listener = builder.listener;
        mWheelOptions = new BaseOptions<>(new BaseOptions.Builder(context,
                (WheelView) rootView.findViewById(R.id.options1),
                (WheelView) rootView.findViewById(R.id.options2),
                (WheelView) rootView.findViewById(R.id.options3),
                new BaseOptions.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        // rootView is passed as the View argument, so the caller gets the whole
                        // picker layout rather than the button that was pressed.
                        listener.onOptionsSelect(option1, option2, option3, rootView);
                    }
                })
                .setTextColorCenter(builder.textColorCenter)
                .setDividerColor(builder.dividerColor));
        if (builder.customListener != null) {
            // This runs after the wheels are wired and before the dialog content is set, so the
            // callback can attach button actions to the finished view.
            builder.customListener.customLayout(rootView);
        }
        mDialog = new Dialog(context);
        // The title feature has to be requested before setContentView, which is the order kept
        // here.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(rootView);
        if (!builder.isDialog) {
            Window window = mDialog.getWindow();
            // Bottom gravity with full width and wrap-content height gives a sheet along the
            // screen bottom; in dialog mode the window keeps its default centred layout.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 三组互不联动的数据，为 null 的一组不显示
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        // This can be called at any time after build, whether the dialog is showing or not.
        mWheelOptions.setNPicker(options1Items, options2Items, options3Items);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * 把当前选中项回调给 OnOptionsSelectListener
     */
    public void returnData() {
        // The dialog stays open; the caller dismisses it separately.
        mWheelOptions.returnData();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        /**
         * These defaults match WheelView's own defaults for centre text and divider colour.
         */
        private int textColorCenter = 0xFF2A2A2A;
        private int dividerColor = 0xFFD5D5D5;
        private boolean isDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * 自定义布局：须含 WheelView options1、options2、options3；customListener 拿到布局后设置按钮。
         */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /**
         * Whether only the centre item shows its label. These pickers set no labels, so either
         * value draws the same.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * true 居中的对话框样式，false 贴在屏幕底部
         */
        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        /**
         * build declares its own type parameter, so T is chosen at the call site rather than by
         * the Builder.
         */
        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
