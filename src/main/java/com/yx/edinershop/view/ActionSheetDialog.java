/*
 * Builds a bottom sheet in code: a white column of option rows above a separate cancel row, all
 * inside a Dialog pinned to the bottom of the screen at full width. builder() creates every view
 * and the Dialog, so it must be called before setCancelable, setCanceledOnTouchOutside,
 * addSheetItem or show, which all use them. Each addSheetItem call appends one row, with a
 * one-pixel divider before every row except the first. Tapping a row dismisses the dialog and then
 * passes the row's number to that row's listener.
 */
package com.yx.edinershop.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选项列表：addSheetItem 加的各项从上往下排，最下面一个“取消”。点一项即关闭并回调，
 * which 为该项的序号（从 1 开始）。
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Each constant holds a hex colour string that createItem parses; getName returns that string,
     * not the constant's name.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E"), Dark("#333333");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mItemLayout;
    private int mItemHeight;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        // Rows are 50 dp tall, converted to pixels by screen density; at density 2 this is 100 px,
        // and at 1.5 it is 75 px.
        mItemHeight = (int) (50 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        mItemLayout = new LinearLayout(mContext);
        mItemLayout.setOrientation(LinearLayout.VERTICAL);
        mItemLayout.setBackgroundColor(Color.WHITE);
        root.addView(mItemLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = createItem("取消", SheetItemColor.Blue);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet and calls no listener.
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
        // The gap above cancel is a sixth of a row, by integer division (100 / 6 = 16 px), and
        // lets the grey root background show as a band.
        cancelParams.topMargin = mItemHeight / 6;
        root.addView(cancel, cancelParams);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        // A transparent window background leaves only the root's own colours visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Children therefore alternate row, divider, row, and so on, which the numbering below
        // relies on.
        if (mItemLayout.getChildCount() > 0) {
            View line = new View(mContext);
            line.setBackgroundColor(Color.parseColor("#DDDDDD"));
            mItemLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // For the first row the count is 0, giving 1; for the second the count is 2 (row plus
        // divider), giving 2; for the third it is 4, giving 3.
        final int which = mItemLayout.getChildCount() / 2 + 1;
        TextView item = createItem(strItem, color);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already closing when the listener runs.
                mDialog.dismiss();
                listener.onClick(which);
            }
        });
        mItemLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        return this;
    }

    private TextView createItem(String text, SheetItemColor color) {
        TextView item = new TextView(mContext);
        item.setText(text);
        // The single-argument setTextSize is in sp, so the text follows the user's font scale.
        item.setTextSize(18);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        item.setTextColor(Color.parseColor(color.getName()));
        return item;
    }

    public void show() {
        mDialog.show();
    }
}
