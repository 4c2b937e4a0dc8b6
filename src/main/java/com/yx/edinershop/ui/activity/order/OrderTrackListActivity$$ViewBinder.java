/*
 * Binds five layout views to the activity's fields by id and clears them again. bind finds each
 * view in source, casts it to the field's type and stores it on target. unbind sets the same five
 * fields back to null.
 */
package com.yx.edinershop.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.yx.edinershop.R;

public class OrderTrackListActivity$$ViewBinder<T extends OrderTrackListActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      // findRequiredView fails with the quoted field name when an id is missing from source, so
      // the layout must hold all five ids.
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

   @Override
   public void unbind(T target) {
      // After unbind, code that reaches these fields before the next bind sees null.
      target.mRecyclerView = null;
      target.mIvNoImage = null;
      target.mTvNoData = null;
      target.mLlNoData = null;
      target.mRefreshLayout = null;
   }
}
