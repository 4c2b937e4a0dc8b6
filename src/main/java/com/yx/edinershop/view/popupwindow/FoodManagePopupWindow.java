/*
 * Presents a three-entry drop-down menu built from popup_food_manage_menu and forwards each tap to
 * an optional OnFoodMenuClick callback. The constructor does all inflation and wiring. Afterwards,
 * callers set the callback and an optional mask view and call showAtBottom. The mask's visibility
 * follows the window: it is set visible on show and back to gone in the dismiss listener.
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

public class FoodManagePopupWindow extends PopupWindow {

    private View view;

    /**
     * Null until setMaskView is called; with no mask, showing and closing affect only the window.
     */
    private View mViewMask = null;

    //所有店铺
    private TextView mTvAll;
    private TextView mTvNot;
    private TextView mTvHad;

    /**
     * Assigned before initView runs in the constructor, because initView needs it for the inflater
     * and the screen size.
     */
    private Context context;

    public FoodManagePopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setOnMenuClick(OnFoodMenuClick onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    /**
     * Checked on every tap rather than captured at construction, so setting it later still takes
     * effect.
     */
    private OnFoodMenuClick onMenuClick;

    public void setMaskView(View maskView) {
        this.mViewMask = maskView;
    }

    public void showAtBottom(View parent) {
        // Positions the window directly under the parent's bottom-left corner before revealing the
        // mask.
        showAsDropDown(parent, 0, 0);
        if (null != mViewMask) {
            if (View.VISIBLE != mViewMask.getVisibility()) {
                mViewMask.setVisibility(View.VISIBLE);
            }
        }

    }

    public interface OnFoodMenuClick {
        void onAll(View v);

        void onNot(View v);

        void onHad(View v);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            view = inflater.inflate(R.layout.popup_food_manage_menu, null);

        }
        setContentView(view);

        // These ids come from the inflated layout, which TakeOutOrderPopupWindow inflates as well.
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
        // Dividing before multiplying truncates early: a 1081-pixel width gives width 540 and
        // height 540 * 5 / 6 = 450.
        setHeight(ScreenUtil.getInstance(context).getScrenWidth() / 2 * 5 / 6);

        //是否获取手机焦点
        setFocusable(true);
        setOutsideTouchable(true);
        // A set but empty background, together with the flags above, lets a touch outside close
        // the window.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the mask again once the menu closes.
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
