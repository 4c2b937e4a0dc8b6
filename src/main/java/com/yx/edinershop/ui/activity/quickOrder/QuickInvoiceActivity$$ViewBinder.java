/*
 * Wires the views of QuickInvoiceActivity by id into its fields and connects the toolbar's right
 * menu to the activity's click handler; unbind clears the fields again.
 */
package com.yx.edinershop.ui.activity.quickOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class QuickInvoiceActivity$$ViewBinder<T extends QuickInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, because this one view is stored and
    // also given a click listener.
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    // DebouncingOnClickListener drops further clicks until the main thread has posted its reset,
    // so a fast double tap on the done button calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // findRequiredView throws if any of these ids is missing from the source, and the message
    // names the field.
    view = finder.findRequiredView(source, R.id.rb_not_need_invoice, "field 'mRbNotNeedInvoice'");
    target.mRbNotNeedInvoice = finder.castView(view, R.id.rb_not_need_invoice, "field 'mRbNotNeedInvoice'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'");
    target.mIvEdit = finder.castView(view, R.id.iv_edit, "field 'mIvEdit'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'mEtDesc'");
    target.mEtDesc = finder.castView(view, R.id.et_desc, "field 'mEtDesc'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'");
    target.mTvLimit = finder.castView(view, R.id.tv_limit, "field 'mTvLimit'");
    view = finder.findRequiredView(source, R.id.rl_desc, "field 'mRlDesc'");
    target.mRlDesc = finder.castView(view, R.id.rl_desc, "field 'mRlDesc'");
  }

  @Override public void unbind(T target) {
    target.mToolbarRightMenu = null;
    target.mRbNotNeedInvoice = null;
    target.mRadioGroup = null;
    target.mIvEdit = null;
    target.mEtDesc = null;
    target.mTvLimit = null;
    target.mRlDesc = null;
  }
}
