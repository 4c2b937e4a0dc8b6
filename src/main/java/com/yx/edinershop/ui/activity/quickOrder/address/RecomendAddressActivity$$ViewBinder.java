/*
 * Connects a RecomendAddressActivity's view fields to its inflated layout, and later clears them.
 * bind finds each required view in the source by id, casts it when the field has a narrower type,
 * and assigns it. The area text and the location icon also get a click listener that forwards to
 * the activity's onViewClicked. unbind nulls the same thirteen fields, so the activity must not
 * touch those views through the fields once unbind has run.
 */
package com.yx.edinershop.ui.activity.quickOrder.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class RecomendAddressActivity$$ViewBinder<T extends RecomendAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup in turn. Each description string names the field, and
    // the method where there is one, that the id serves. A required lookup fails instead of
    // returning null when the id is absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    // The debouncing listener lets a fast double tap run onViewClicked only once. Both clickable
    // views share that single handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vi_search_line, "field 'mViSearchLine'");
    target.mViSearchLine = view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onViewClicked'");
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
    // This is the same forwarding as the area text, so both ids must stay in the switch inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerViewSug, "field 'mRecyclerViewSug'");
    target.mRecyclerViewSug = finder.castView(view, R.id.recyclerViewSug, "field 'mRecyclerViewSug'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
    target.mIvNoImage = finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn'");
    target.mTvBtn = finder.castView(view, R.id.tv_btn, "field 'mTvBtn'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'mLlBtn'");
    target.mLlBtn = finder.castView(view, R.id.ll_btn, "field 'mLlBtn'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the layout's views be released with the activity.
    target.mViewLine = null;
    target.mTvArea = null;
    target.mViSearchLine = null;
    target.mEtSearch = null;
    target.mIvLocation = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSug = null;
    target.mIvNoImage = null;
    target.mTvNoData = null;
    target.mTvBtn = null;
    target.mLlBtn = null;
    target.mLlNoData = null;
    target.mapView = null;
  }
}
