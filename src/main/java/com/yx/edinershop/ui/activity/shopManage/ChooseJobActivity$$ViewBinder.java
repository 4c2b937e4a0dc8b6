/*
 * Wires a ChooseJobActivity to its layout. bind looks up four required views by id, casts them
 * into the activity's list and empty-state fields, and puts debouncing click listeners on the two
 * add buttons. Both listeners forward to onViewClicked with the clicked view. unbind clears the
 * four view fields and leaves the click listeners in place.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class ChooseJobActivity$$ViewBinder<T extends ChooseJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source view tree. The quoted
    // description names the field in that error, so every id here must exist in the activity's
    // layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
    target.mIvNoImage = finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    // Both buttons share one handler, and onViewClicked tells them apart by view id, so the
    // clicked view v must be passed through unchanged.
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the view fields are nulled. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mIvNoImage = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
  }
}
