/*
 * Connects the seven views of the food order management screen to the target's fields. bind looks
 * up each view by its resource id in the source and casts it into the matching field. The quoted
 * field text is the description the ButterKnife finder reports when a required view is absent.
 * unbind sets the same seven fields back to null, so the target stops holding references to the
 * views.
 */
package com.yx.edinershop.ui.activity.foodOrder;

import android.view.View;

import butterknife.ButterKnife;

import com.yx.edinershop.R;

public class FoodOrderManageActivity$$ViewBinder<T extends com.yx.edinershop.ui.activity.foodOrder.FoodOrderManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast pair depends only on its own id, so the order of the pairs does not
    // matter.
    view = finder.findRequiredView(source, R.id.rv_menu, "field 'mRvMenu'");
    target.mRvMenu = finder.castView(view, R.id.rv_menu, "field 'mRvMenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRvHome'");
    target.mRvHome = finder.castView(view, R.id.recyclerView, "field 'mRvHome'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
    target.mIvNoImage = finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // These are exactly the fields assigned in bind; a field added there needs a matching null
    // here.
    target.mRvMenu = null;
    target.mTvTitle = null;
    target.mRvHome = null;
    target.mIvNoImage = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
    target.mRefreshLayout = null;
  }
}
