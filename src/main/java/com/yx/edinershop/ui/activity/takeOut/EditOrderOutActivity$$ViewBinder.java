/*
 * Binds the two text fields and the content container of EditOrderOutActivity by id. It routes
 * debounced clicks on the save button to onViewClicked. unbind clears the three fields.
 */
package com.yx.edinershop.ui.activity.takeOut;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class EditOrderOutActivity$$ViewBinder<T extends EditOrderOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_box_fee, "field 'mEtBoxFee'");
    target.mEtBoxFee = finder.castView(view, R.id.et_box_fee, "field 'mEtBoxFee'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'mEtDesc'");
    target.mEtDesc = finder.castView(view, R.id.et_desc, "field 'mEtDesc'");
    view = finder.findRequiredView(source, R.id.ll_content_view, "field 'mLayoutView'");
    target.mLayoutView = finder.castView(view, R.id.ll_content_view, "field 'mLayoutView'");
    // The save button is looked up only to attach the listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtBoxFee = null;
    target.mEtDesc = null;
    target.mLayoutView = null;
  }
}
