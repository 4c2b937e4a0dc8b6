/*
 * Wires the take-out order screen's views into the activity's fields and releases them again. bind
 * finds each required view by resource id in the given source, casts it to the field's type and
 * stores it on the target. The filter label also gets a debounced click listener that calls the
 * target's onViewClicked. unbind nulls the same ten fields, so bind must run before any of them is
 * read.
 */
package com.yx.edinershop.ui.activity.takeOut;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;

public class TakeOutOrderActivity$$ViewBinder<T extends com.yx.edinershop.ui.activity.takeOut.TakeOutOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a layout that drops any of these ids breaks binding instead of leaving a
        // field null.
        view = finder.findRequiredView(source, R.id.rv_menu, "field 'mRvMenu'");
        target.mRvMenu = finder.castView(view, R.id.rv_menu, "field 'mRvMenu'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
        target.mTvFilter = finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
        // The debouncing listener drops a click that arrives while the previous one is still
        // pending, so a quick double tap opens the filter popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
        target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
        view = finder.findRequiredView(source, R.id.vi_top, "field 'mViTop'");
        // The top spacer is kept as a plain View, so it needs no cast.
        target.mViTop = view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
        target.mIvNoImage = finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
        target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
        target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    /**
     * Clears exactly the fields bind set; the click listener stays on the view itself.
     */
    @Override public void unbind(T target) {
        target.mRvMenu = null;
        target.mTvTitle = null;
        target.mTvFilter = null;
        target.mLlTitle = null;
        target.mViTop = null;
        target.mRecyclerView = null;
        target.mIvNoImage = null;
        target.mTvNoData = null;
        target.mLlNoData = null;
        target.mRefreshLayout = null;
    }
}
