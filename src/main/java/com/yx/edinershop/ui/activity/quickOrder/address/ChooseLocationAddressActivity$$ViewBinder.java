/*
 * Wires ChooseLocationAddressActivity's views: bind looks up each id in source and assigns the
 * view to its field, casting where the field is narrower than View, and hooks the location
 * button's click to onViewClicked; unbind clears the fields. A missing id makes findRequiredView
 * fail with the quoted description.
 */
package com.yx.edinershop.ui.activity.quickOrder.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class ChooseLocationAddressActivity$$ViewBinder<T extends ChooseLocationAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mViewLine is typed as a plain View, so no cast is needed.
    target.mViewLine = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mIvNoImage = finder.castView(finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'"), R.id.iv_no_image, "field 'mIvNoImage'");
    target.mTvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'"), R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvBtn = finder.castView(finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn'"), R.id.tv_btn, "field 'mTvBtn'");
    target.mLlBtn = finder.castView(finder.findRequiredView(source, R.id.ll_btn, "field 'mLlBtn'"), R.id.ll_btn, "field 'mLlBtn'");
    target.mLlNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'"), R.id.ll_no_data, "field 'mLlNoData'");
    // The location button is looked up only to attach the click handler, so no field keeps it and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_btn_location, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mViewLine = null;
    target.mRecyclerView = null;
    target.mIvNoImage = null;
    target.mTvNoData = null;
    target.mTvBtn = null;
    target.mLlBtn = null;
    target.mLlNoData = null;
  }
}
