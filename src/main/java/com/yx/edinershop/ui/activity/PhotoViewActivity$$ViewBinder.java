/*
 * Binds PhotoViewActivity's pager and its two counter text views by id, each required and cast to
 * the field's type. unbind nulls the same three fields so the activity stops holding the views.
 */
package com.yx.edinershop.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.view.PhotoBrowse.HackyViewPager;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tv_selector, "field 'mTvSelector'");
    target.mTvSelector = finder.castView(view, R.id.tv_selector, "field 'mTvSelector'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
  }

  @Override
  public void unbind(T target) {
    target.mPager = null;
    target.mTvSelector = null;
    target.mTvTotal = null;
  }
}
