/*
 * Binds the quick-order layout's views to QuickOrderActivity's fields, and sends clicks on four of
 * them (ll_shop_car, tv_choose_good, iv_shopCar, tv_clear) to the activity's onViewClicked. The
 * bind method needs a source that already holds the inflated layout, because every lookup is
 * required. unbind releases the field references that bind set.
 */
package com.yx.edinershop.ui.activity.quickOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class QuickOrderActivity$$ViewBinder<T extends QuickOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each click listener is attached to the
        // view just found and not to the cast field.
        View view;
        // findRequiredView fails, reporting the quoted description, when the id is missing from
        // the source, so every id listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.rv_menu, "field 'mRvMenu'");
        target.mRvMenu = finder.castView(view, R.id.rv_menu, "field 'mRvMenu'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.recyclerView_shop, "field 'mRecyclerViewShop'");
        target.mRecyclerViewShop = finder.castView(view, R.id.recyclerView_shop, "field 'mRecyclerViewShop'");
        // The description names both a field and a method because this view is stored in a field
        // and also gets a click listener.
        view = finder.findRequiredView(source, R.id.ll_shop_car, "field 'mLlShopCar' and method 'onViewClicked'");
        target.mLlShopCar = finder.castView(view, R.id.ll_shop_car, "field 'mLlShopCar'");
        // ButterKnife's debouncing listener ignores further clicks until its re-enable has been
        // posted to the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl1, "field 'mFl1'");
        target.mFl1 = finder.castView(view, R.id.fl1, "field 'mFl1'");
        view = finder.findRequiredView(source, R.id.tv_total_money, "field 'mTvTotalMoney'");
        target.mTvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'mTvTotalMoney'");
        view = finder.findRequiredView(source, R.id.tv_choose_good, "field 'mTvChooseGood' and method 'onViewClicked'");
        target.mTvChooseGood = finder.castView(view, R.id.tv_choose_good, "field 'mTvChooseGood'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
        target.mRlBottom = finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
        view = finder.findRequiredView(source, R.id.iv_shopCar, "field 'mIvShopCar' and method 'onViewClicked'");
        target.mIvShopCar = finder.castView(view, R.id.iv_shopCar, "field 'mIvShopCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
        target.mTvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'mTvTotalNum'");
        view = finder.findRequiredView(source, R.id.rl_shopcar, "field 'mRlShopcar'");
        target.mRlShopcar = finder.castView(view, R.id.rl_shopcar, "field 'mRlShopcar'");
        view = finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
        target.mIvNoImage = finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
        target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
        target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
        // tv_clear is looked up only to attach the click listener; the activity has no field for
        // it, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the same fourteen fields that bind set; the click listeners stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mRvMenu = null;
        target.mRecyclerView = null;
        target.mRecyclerViewShop = null;
        target.mLlShopCar = null;
        target.mFl1 = null;
        target.mTvTotalMoney = null;
        target.mTvChooseGood = null;
        target.mRlBottom = null;
        target.mIvShopCar = null;
        target.mTvTotalNum = null;
        target.mRlShopcar = null;
        target.mIvNoImage = null;
        target.mTvNoData = null;
        target.mLlNoData = null;
    }
}
