/*
 * Shows the three-entry menu from popup_food_manage_menu as a drop-down. Its entries are
 * relabelled for all, on-shelf and off-shelf goods of a category, and each tap is forwarded to an
 * optional OnFoodMenuClick callback. Everything is inflated and wired in the constructor. Callers
 * then set the callback and a mask view if wanted, and call showAtBottom. Showing makes the mask
 * visible and the dismiss listener hides it, so the two stay in step.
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
 * 外卖订单，弹出PopupWindow
 */
public class TakeOutOrderPopupWindow extends PopupWindow {

    private View view;

    private View mViewMask = null;

    private TextView mTvAll;
    private TextView mTvNot;
    private TextView mTvHad;

    /**
     * Held so that initView, called from the constructor, can reach the inflater, the resources
     * and ScreenUtil.
     */
    private Context context;

    public TakeOutOrderPopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setOnMenuClick(OnFoodMenuClick onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    /**
     * Read when an entry is tapped; a null callback turns taps into no-ops.
     */
    private OnFoodMenuClick onMenuClick;

    public void setMaskView(View maskView) {
        this.mViewMask = maskView;
    }

    public void showAtBottom(View parent) {
        // Anchors under the parent's bottom-left corner with no offset, then shows the mask if one
        // was set.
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

        mTvAll = view.findViewById(R.id.tv_all_shop);
        mTvNot = view.findViewById(R.id.tv_not_set_shop);
        mTvHad = view.findViewById(R.id.tv_had_set_shop);
        // Texts set in code replace those of the shared layout. The tv_had_set_shop entry becomes
        // on-shelf goods and calls onHad; tv_not_set_shop becomes off-shelf goods and calls onNot.
        mTvAll.setText("该分类全部商品");
        mTvHad.setText("该分类上架商品");
        mTvNot.setText("该分类下架商品");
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
        // A 1440-pixel screen width gives a window 720 wide and 720 * 5 / 6 = 600 high.
        setHeight(ScreenUtil.getInstance(context).getScrenWidth() / 2 * 5 / 6);

        //是否获取手机焦点
        setFocusable(true);
        setOutsideTouchable(true);
        // The empty background draws nothing, yet with outside touches enabled a touch outside
        // still closes the window.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the mask shown by showAtBottom when the window closes.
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
