/*
 * Shows a two-entry drop-down menu, one entry to add and one to manage, and forwards taps to an
 * optional OnMenuClick callback. Construction inflates and wires the window once. Callers then set
 * the callback and an optional mask view and call showAtBottom. showAtBottom shows the mask, and
 * the dismiss listener hides it again.
 */
package com.yx.edinershop.view.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yx.edinershop.R;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;

public class EmployeeManagePopupWindow extends PopupWindow {

    private View view;

    private View mViewMask = null;

    private Context context;

    public EmployeeManagePopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setOnMenuClick(OnMenuClick onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    /**
     * Looked up when an entry is tapped, so it can be set after construction; a null value makes
     * taps no-ops.
     */
    private OnMenuClick onMenuClick;

    private TextView mTvAdd;
    private TextView mTvManage;

    public void setMaskView(View maskView) {
        this.mViewMask = maskView;
    }

    public void showAtBottom(View parent) {
        // Drops the window down from the parent's bottom-left corner with zero offset, then makes
        // the mask visible if one was set.
        showAsDropDown(parent, 0, 0);
        if (null != mViewMask) {
            if (View.VISIBLE != mViewMask.getVisibility()) {
                mViewMask.setVisibility(View.VISIBLE);
            }
        }

    }

    public interface OnMenuClick {
        void addEMployee(View v);

        void manageEMployee(View v);
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            view = inflater.inflate(R.layout.popup_menu_employee, null);
        }
        setContentView(view);

        mTvAdd = view.findViewById(R.id.tv_add);
        mTvManage = view.findViewById(R.id.tv_manage);

        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClick != null) {
                    onMenuClick.addEMployee(v);
                }
            }
        });

        mTvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClick != null) {
                    onMenuClick.manageEMployee(v);
                }
            }
        });

        //宽度
        setWidth(ScreenUtil.getInstance(context).getScrenWidth() / 2);
        // Height comes from the screen width, not the screen height: a 720-pixel width gives width
        // 360 and height 360 * 5 / 6 = 300.
        setHeight(ScreenUtil.getInstance(context).getScrenWidth() / 2 * 5 / 6);

        //是否获取手机焦点
        setFocusable(true);
        setOutsideTouchable(true);
        // With outside touches enabled, this empty background lets a touch outside the window
        // close it.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reverses showAtBottom by hiding the mask when the window closes.
                if (null != mViewMask) {
                    if (View.GONE != mViewMask.getVisibility()) {
                        mViewMask.setVisibility(View.GONE);
                    }
                }
                dismiss();
            }
        });

    }
}
