/*
 * Binds the feedback screen's toolbar send button, its two input fields and the content container
 * into a UseFeedbackActivity. The toolbar view is both stored in a field and given a debouncing
 * click listener that calls onViewClicked, so one lookup serves both uses; the other views are
 * only looked up and cast. unbind nulls every field that bind set.
 */
package com.yx.edinershop.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class UseFeedbackActivity$$ViewBinder<T extends UseFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    // The listener goes on the view just found for toolbar_right_menu, and it must be attached
    // before view is reassigned by the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbarRightMenu = null;
    target.mEtContent = null;
    target.mEtEmail = null;
    target.mLlContent = null;
  }
}
