/*
 * Attaches every view of the order-query layout to the matching field of a TrackOrderActivity, and
 * routes the clickable rows and the confirm button to its single onViewClicked handler. bind finds
 * each view in the source by id, casts it to the field's declared type and assigns it. It then
 * adds a click listener where a method is bound. unbind nulls the same fields again. bind has to
 * run before the activity reads any of these fields, because they stay null until it does.
 */
package com.yx.edinershop.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class TrackOrderActivity$$ViewBinder<T extends TrackOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn, so a click listener is always attached
        // right after its view is assigned and before the next lookup overwrites it.
        View view;
        // findRequiredView fails if the id is missing from the source, so a layout without any one
        // of these ids stops the whole bind. The quoted text names the field in that failure
        // message.
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'mTvOrderStatus'");
        target.mTvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'mTvOrderStatus'");
        view = finder.findRequiredView(source, R.id.tv_express_status, "field 'mTvExpressStatus'");
        target.mTvExpressStatus = finder.castView(view, R.id.tv_express_status, "field 'mTvExpressStatus'");
        view = finder.findRequiredView(source, R.id.tv_order_start, "field 'mTvOrderStart'");
        target.mTvOrderStart = finder.castView(view, R.id.tv_order_start, "field 'mTvOrderStart'");
        view = finder.findRequiredView(source, R.id.et_order_no, "field 'mEtOrderNo'");
        target.mEtOrderNo = finder.castView(view, R.id.et_order_no, "field 'mEtOrderNo'");
        view = finder.findRequiredView(source, R.id.et_start_order_no, "field 'mEtStartOrderNo'");
        target.mEtStartOrderNo = finder.castView(view, R.id.et_start_order_no, "field 'mEtStartOrderNo'");
        view = finder.findRequiredView(source, R.id.et_user_phone, "field 'mEtUserPhone'");
        target.mEtUserPhone = finder.castView(view, R.id.et_user_phone, "field 'mEtUserPhone'");
        view = finder.findRequiredView(source, R.id.et_wolf_mine_noo, "field 'mEtWolfMineNoo'");
        target.mEtWolfMineNoo = finder.castView(view, R.id.et_wolf_mine_noo, "field 'mEtWolfMineNoo'");
        view = finder.findRequiredView(source, R.id.tv_choose_track_shop, "field 'mTvChooseTrackShop'");
        target.mTvChooseTrackShop = finder.castView(view, R.id.tv_choose_track_shop, "field 'mTvChooseTrackShop'");
        view = finder.findRequiredView(source, R.id.tv_track_date, "field 'mTvTrackDate'");
        target.mTvTrackDate = finder.castView(view, R.id.tv_track_date, "field 'mTvTrackDate'");
        // The description names both the field and the method because this view is used twice: it
        // is stored in mRlTrackDate and it also receives the click listener below.
        view = finder.findRequiredView(source, R.id.rl_track_date, "field 'mRlTrackDate' and method 'onViewClicked'");
        target.mRlTrackDate = finder.castView(view, R.id.rl_track_date, "field 'mRlTrackDate'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier one is
        // still being handled, so a quick double tap opens only one dialog or picker. All rows
        // forward to the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mViewLine is declared as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mViewLine = view;
        view = finder.findRequiredView(source, R.id.rl_order_status, "field 'mRlOrderStatus' and method 'onViewClicked'");
        target.mRlOrderStatus = finder.castView(view, R.id.rl_order_status, "field 'mRlOrderStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_express_status, "field 'mRlExpressStatus' and method 'onViewClicked'");
        target.mRlExpressStatus = finder.castView(view, R.id.rl_express_status, "field 'mRlExpressStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_choose_shop, "field 'mRlCooseShop' and method 'onViewClicked'");
        target.mRlCooseShop = finder.castView(view, R.id.rl_choose_shop, "field 'mRlCooseShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_order_start, "field 'mRlOrderStart' and method 'onViewClicked'");
        target.mRlOrderStart = finder.castView(view, R.id.rl_order_start, "field 'mRlOrderStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_order_no, "field 'mIvOrderNo'");
        target.mIvOrderNo = finder.castView(view, R.id.iv_order_no, "field 'mIvOrderNo'");
        view = finder.findRequiredView(source, R.id.iv_start_order_no, "field 'mIvStartOrderNo'");
        target.mIvStartOrderNo = finder.castView(view, R.id.iv_start_order_no, "field 'mIvStartOrderNo'");
        view = finder.findRequiredView(source, R.id.iv_user_phone, "field 'mIvUserPhone'");
        target.mIvUserPhone = finder.castView(view, R.id.iv_user_phone, "field 'mIvUserPhone'");
        view = finder.findRequiredView(source, R.id.iv_wolf_mine_no, "field 'mIvWolfMineNo'");
        target.mIvWolfMineNo = finder.castView(view, R.id.iv_wolf_mine_no, "field 'mIvWolfMineNo'");
        // The confirm button has no field on the activity. It is only looked up so that its click
        // can reach onViewClicked, and that then calls goTo.
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity no longer holds references to
     * the views. The confirm button never had a field, so nothing is cleared for it.
     */
    @Override
    public void unbind(T target) {
        target.mTvOrderStatus = null;
        target.mTvExpressStatus = null;
        target.mTvOrderStart = null;
        target.mEtOrderNo = null;
        target.mEtStartOrderNo = null;
        target.mEtUserPhone = null;
        target.mEtWolfMineNoo = null;
        target.mTvChooseTrackShop = null;
        target.mTvTrackDate = null;
        target.mRlTrackDate = null;
        target.mViewLine = null;
        target.mRlOrderStatus = null;
        target.mRlExpressStatus = null;
        target.mRlCooseShop = null;
        target.mRlOrderStart = null;
        target.mIvOrderNo = null;
        target.mIvStartOrderNo = null;
        target.mIvUserPhone = null;
        target.mIvWolfMineNo = null;
    }
}
