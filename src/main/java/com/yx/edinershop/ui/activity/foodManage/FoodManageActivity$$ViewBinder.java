/*
 * Wires the activity's view fields to views found in the source by id, and sends clicks on four of
 * them to the activity's one onViewClicked handler. bind looks up each required view, casts it to
 * the field's type, stores it on the target, and attaches a debouncing click listener to the
 * clickable ones. unbind sets the same ten fields back to null so the activity stops holding view
 * references. The fields are only usable between a bind call and the following unbind.
 */
package com.yx.edinershop.ui.activity.foodManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class FoodManageActivity$$ViewBinder<T extends FoodManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler method, so a failed lookup can
    // report which binding had no matching view.
    view = finder.findRequiredView(source, R.id.toolbar_right_one_img, "field 'mToolbarRightOneImg' and method 'onViewClicked'");
    target.mToolbarRightOneImg = finder.castView(view, R.id.toolbar_right_one_img, "field 'mToolbarRightOneImg'");
    // The debouncing listener suppresses a rapid repeat click before forwarding the view to the
    // activity, whose switch on the view id decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg' and method 'onViewClicked'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box, list, empty-state views and content container are bound as fields only and
    // get no click listener.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
    target.mIvNoImage = finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    // The search button is both a field and a click source, like the two toolbar icons and the
    // clear icon above.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.ll_content_view, "field 'mLlContentView'");
    target.mLlContentView = finder.castView(view, R.id.ll_content_view, "field 'mLlContentView'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here, so a field added to bind must also be cleared in
    // this method.
    target.mToolbarRightOneImg = null;
    target.mToolbarRightImg = null;
    target.mIvClear = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mIvNoImage = null;
    target.mTvNoData = null;
    target.mTvSearch = null;
    target.mLlNoData = null;
    target.mLlContentView = null;
  }
}
