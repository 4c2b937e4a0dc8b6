/*
 * Builds a drop-down menu window with three text entries and forwards each tap to an optional
 * OnFoodMenuClick callback. The constructor inflates the layout and wires everything once. Callers
 * then only set the callback and an optional mask view, and call showAtBottom. The mask view is
 * state shared between showing and closing: showAtBottom makes it visible and the dismiss listener
 * hides it again.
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

/**
 * 评论顶部布局，弹出PopupWindow
 */
public class CommentManagePopupWindow extends PopupWindow {

    private View view;

    /**
     * Overlay supplied by the caller; while null, showing and closing change only the window
     * itself.
     */
    private View mViewMask = null;

    //所有店铺
    private TextView mTvAll;
    private TextView mTvNot;
    private TextView mTvHad;

    /**
     * Kept for initView, which runs from the constructor and needs it for the inflater and the
     * screen width.
     */
    private Context context;

    public CommentManagePopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setOnMenuClick(OnFoodMenuClick onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    /**
     * Read at tap time, so it may be set or replaced after construction; while null, taps do
     * nothing.
     */
    private OnFoodMenuClick onMenuClick;

    public void setMaskView(View maskView) {
        this.mViewMask = maskView;
    }

    public void showAtBottom(View parent) {
        // Anchors the window under the parent's bottom-left corner with no offset, then reveals
        // the mask if one was set.
        showAsDropDown(parent, 0, 0);
        if (null != mViewMask) {
            if (View.VISIBLE != mViewMask.getVisibility()) {
                mViewMask.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Gets one call for the entry tapped, with the tapped view.
     */
    public interface OnFoodMenuClick {
        void onAll(View v);

        void onNot(View v);

        void onHad(View v);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            view = inflater.inflate(R.layout.popup_comment_manage_menu, null);

        }
        setContentView(view);

        mTvAll = view.findViewById(R.id.tv_all_shop);
        mTvNot = view.findViewById(R.id.tv_not_set_shop);
        mTvHad = view.findViewById(R.id.tv_had_set_shop);

        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClick != null) {
                    onMenuClick.onAll(v);
                }
            }
        });
        mTvNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClick != null) {
                    onMenuClick.onNot(v);
                }
            }
        });
        mTvHad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClick != null) {
                    onMenuClick.onHad(v);
                }
            }
        });


        //宽度
        setWidth(ScreenUtil.getInstance(context).getScrenWidth() / 2);
        // Integer math runs left to right: a 1080-pixel-wide screen gives width 540 and height 540
        // * 5 / 6 = 450.
        setHeight(ScreenUtil.getInstance(context).getScrenWidth() / 2 * 5 / 6);

        //是否获取手机焦点
        setFocusable(true);
        setOutsideTouchable(true);
        // A set but empty background draws nothing, and with the two flags above lets a touch
        // outside the window close it.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));

        setOnDismissListener(new PopupWindow.OnDismissListener() {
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
