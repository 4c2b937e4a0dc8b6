/*
 * Binds the twelve views of the MtFoodActivity layout into that activity's fields, and clears them
 * again. bind looks up each id through the finder and casts the view to the field's declared type.
 * unbind sets each of the same twelve fields to null, so the activity stops holding the view tree.
 */
package com.yx.edinershop.ui.activity.third;

import android.view.View;

import butterknife.ButterKnife;

import com.yx.edinershop.R;

public class MtFoodActivity$$ViewBinder<T extends com.yx.edinershop.ui.activity.third.MtFoodActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is the text the finder reports when the id is missing from the
    // layout or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.rv_menu, "field 'mRvMenu'");
    target.mRvMenu = finder.castView(view, R.id.rv_menu, "field 'mRvMenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter'");
    target.mTvFilter = finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    view = finder.findRequiredView(source, R.id.vi_top, "field 'mViTop'");
    // mViTop is declared as a plain View, so the found view is assigned as it is, with no cast
    // step.
    target.mViTop = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
    target.mIvNoImage = finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'mLlBtn'");
    target.mLlBtn = finder.castView(view, R.id.ll_btn, "field 'mLlBtn'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn'");
    target.mTvBtn = finder.castView(view, R.id.tv_btn, "field 'mTvBtn'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled in the same order as bind assigns them, one for each bound id.
    target.mRvMenu = null;
    target.mTvTitle = null;
    target.mTvFilter = null;
    target.mLlTitle = null;
    target.mViTop = null;
    target.mRecyclerView = null;
    target.mIvNoImage = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
    target.mLlBtn = null;
    target.mTvBtn = null;
    target.mRefreshLayout = null;
  }
}
