/*
 * Connects ShopInfoActivity's view fields and click handler to the inflated layout. bind looks up
 * each required id in source through the Finder, casts the view to the field's declared type and
 * stores it on the target, reusing one local variable for every step. Four of the views
 * (ll_child_shop_info, ll_password, toolbar_right_menu and ll_address) also get a debouncing click
 * listener that forwards the tapped view to target.onViewClicked, which tells them apart by id.
 * unbind clears the same fields after bind has run, and the listeners stay on the views.
 */
package com.yx.edinershop.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

/**
 * Generic in T, so the same binder serves ShopInfoActivity and any subclass; ButterKnife.bind on
 * the activity finds this class by its name.
 */
public class ShopInfoActivity$$ViewBinder<T extends ShopInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root searched for each id, and target is the activity whose package-level
     * fields are written directly, so this binder has to stay in the activity's package.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup, and each click listener below is attached to whatever view this
        // holds at that moment, so a listener must stay right after the lookup it belongs to.
        View view;
        // findRequiredView throws with the quoted description when the id is missing, so the
        // layout must contain every id used in this method; the quoted text only feeds that error
        // message.
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
        // castView converts to the field's declared type, here ImageView, and reports a mismatch
        // with the same description at bind time rather than at first use.
        target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
        target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
        view = finder.findRequiredView(source, R.id.rl_image_list, "field 'mRlImageList'");
        target.mRlImageList = finder.castView(view, R.id.rl_image_list, "field 'mRlImageList'");
        view = finder.findRequiredView(source, R.id.tv_shop_hour, "field 'mTvShopHour'");
        target.mTvShopHour = finder.castView(view, R.id.tv_shop_hour, "field 'mTvShopHour'");
        view = finder.findRequiredView(source, R.id.tv_shop_state, "field 'mTvShopState'");
        target.mTvShopState = finder.castView(view, R.id.tv_shop_state, "field 'mTvShopState'");
        // The description names both the field and the method because this id is bound twice, once
        // as a field and once as a click target.
        view = finder.findRequiredView(source, R.id.ll_child_shop_info, "field 'mLlChildShopInfo' and method 'onViewClicked'");
        target.mLlChildShopInfo = finder.castView(view, R.id.ll_child_shop_info, "field 'mLlChildShopInfo'");
        // DebouncingOnClickListener drops a repeat tap that arrives before it re-enables clicks,
        // so a fast double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on unchanged; onViewClicked switches on its id, so all
                // four listeners share one handler.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'mTvShopPhone'");
        target.mTvShopPhone = finder.castView(view, R.id.tv_shop_phone, "field 'mTvShopPhone'");
        view = finder.findRequiredView(source, R.id.tv_shop_dish_phone, "field 'mTvShopDishPhone'");
        target.mTvShopDishPhone = finder.castView(view, R.id.tv_shop_dish_phone, "field 'mTvShopDishPhone'");
        view = finder.findRequiredView(source, R.id.tv_shop_trade_area, "field 'mTvShopTradeArea'");
        target.mTvShopTradeArea = finder.castView(view, R.id.tv_shop_trade_area, "field 'mTvShopTradeArea'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'mTvShopAddress'");
        target.mTvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'mTvShopAddress'");
        view = finder.findRequiredView(source, R.id.ll_store_info, "field 'mLlStoreInfo'");
        target.mLlStoreInfo = finder.castView(view, R.id.ll_store_info, "field 'mLlStoreInfo'");
        view = finder.findRequiredView(source, R.id.tv_shop_introduce, "field 'mTvShopIntroduce'");
        target.mTvShopIntroduce = finder.castView(view, R.id.tv_shop_introduce, "field 'mTvShopIntroduce'");
        view = finder.findRequiredView(source, R.id.vi_login_name, "field 'mViLoginName'");
        // Declared as a plain View, so the lookup result is stored with no cast.
        target.mViLoginName = view;
        view = finder.findRequiredView(source, R.id.tv_login_name, "field 'mTvLoginName'");
        target.mTvLoginName = finder.castView(view, R.id.tv_login_name, "field 'mTvLoginName'");
        view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
        target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.vi_login_password, "field 'mViLoginPassword'");
        target.mViLoginPassword = view;
        view = finder.findRequiredView(source, R.id.tv_login_password, "field 'mTvLoginPassword'");
        target.mTvLoginPassword = finder.castView(view, R.id.tv_login_password, "field 'mTvLoginPassword'");
        view = finder.findRequiredView(source, R.id.ll_password, "field 'mLlPassword' and method 'onViewClicked'");
        target.mLlPassword = finder.castView(view, R.id.ll_password, "field 'mLlPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone_desc, "field 'mTvPhoneDesc'");
        target.mTvPhoneDesc = finder.castView(view, R.id.tv_phone_desc, "field 'mTvPhoneDesc'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
        target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_shop_address, "field 'mEtShopAddress'");
        target.mEtShopAddress = finder.castView(view, R.id.et_shop_address, "field 'mEtShopAddress'");
        view = finder.findRequiredView(source, R.id.et_shop_introduce, "field 'mEtShopIntroduce'");
        target.mEtShopIntroduce = finder.castView(view, R.id.et_shop_introduce, "field 'mEtShopIntroduce'");
        view = finder.findRequiredView(source, R.id.sc_layout, "field 'mLayoutView'");
        target.mLayoutView = finder.castView(view, R.id.sc_layout, "field 'mLayoutView'");
        // ll_address has no field, only a click handler, so this lookup exists just to attach the
        // listener.
        view = finder.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets back to null each of the 26 fields assigned in bind; ll_address has no field to clear,
     * and click listeners are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.mIvLogo = null;
        target.mTvShopName = null;
        target.mRlImageList = null;
        target.mTvShopHour = null;
        target.mTvShopState = null;
        target.mLlChildShopInfo = null;
        target.mTvShopPhone = null;
        target.mTvShopDishPhone = null;
        target.mTvShopTradeArea = null;
        target.mTvShopAddress = null;
        target.mLlStoreInfo = null;
        target.mTvShopIntroduce = null;
        target.mViLoginName = null;
        target.mTvLoginName = null;
        target.mLlName = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mViLoginPassword = null;
        target.mTvLoginPassword = null;
        target.mLlPassword = null;
        target.mTvPhoneDesc = null;
        target.mRecyclerView = null;
        target.mToolbarRightMenu = null;
        target.mEtShopAddress = null;
        target.mEtShopIntroduce = null;
        target.mLayoutView = null;
    }
}
