/*
 * Connects the phone field and the save menu item of the layout to the activity, and sends clicks
 * on the save item and the clear icon to onViewClicked; unbind resets the two fields.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class AlterEmployeePhoneActivity$$ViewBinder<T extends com.yx.edinershop.ui.activity.shopManage.AlterEmployeePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The save item's single lookup is both cast into the field and given the click listener.
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    // The clear icon is bound only for its click, so no field holds it and unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbarRightMenu = null;
    target.mEtPhone = null;
  }
}
