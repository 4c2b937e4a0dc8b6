/*
 * Connects an AddGoodsClassesActivity to its layout. bind finds the name field, description field
 * and limit label by id and stores them in the activity, and it sends taps on the confirm button
 * to onViewClicked. unbind clears the three stored views.
 */
package com.yx.edinershop.ui.activity.third;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class AddGoodsClassesActivity$$ViewBinder<T extends AddGoodsClassesActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails with its quoted description if the id is not in source, so
   * the layout must contain every listed view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'mEtDesc'");
    target.mEtDesc = finder.castView(view, R.id.et_desc, "field 'mEtDesc'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'");
    target.mTvLimit = finder.castView(view, R.id.tv_limit, "field 'mTvLimit'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a further tap until the current one has been processed, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays on the confirm button view.
   */
  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtDesc = null;
    target.mTvLimit = null;
  }
}
