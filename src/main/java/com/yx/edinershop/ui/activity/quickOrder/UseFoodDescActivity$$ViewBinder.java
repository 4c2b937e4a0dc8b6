/*
 * Wires UseFoodDescActivity's views: bind looks up each view by id in source, casts it into the
 * matching field of target and attaches the toolbar menu's click handler, and unbind clears those
 * fields again. findRequiredView fails with the quoted description when an id is absent, so every
 * id here must exist in the inflated layout before bind runs.
 */
package com.yx.edinershop.ui.activity.quickOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class UseFoodDescActivity$$ViewBinder<T extends UseFoodDescActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so the description names both uses.
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvEdit = finder.castView(finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'"), R.id.iv_edit, "field 'mIvEdit'");
    target.mEtDesc = finder.castView(finder.findRequiredView(source, R.id.et_desc, "field 'mEtDesc'"), R.id.et_desc, "field 'mEtDesc'");
    target.mTvLimit = finder.castView(finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'"), R.id.tv_limit, "field 'mTvLimit'");
    target.mFlHistoryDesc = finder.castView(finder.findRequiredView(source, R.id.fl_history_desc, "field 'mFlHistoryDesc'"), R.id.fl_history_desc, "field 'mFlHistoryDesc'");
    target.mRclOftenDesc = finder.castView(finder.findRequiredView(source, R.id.rcl_often_desc, "field 'mRclOftenDesc'"), R.id.rcl_often_desc, "field 'mRclOftenDesc'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbarRightMenu = null;
    target.mIvEdit = null;
    target.mEtDesc = null;
    target.mTvLimit = null;
    target.mFlHistoryDesc = null;
    target.mRclOftenDesc = null;
  }
}
