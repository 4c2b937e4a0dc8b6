/*
 * Binds the four view fields of EditGoodsClassesActivity to their layout views by id, and sends
 * clicks on the toolbar right image and the confirm button to the activity's onViewClicked. unbind
 * clears those fields again. Each lookup goes through findRequiredView with a description string
 * that ButterKnife reports when the id is missing from the source.
 */
package com.yx.edinershop.ui.activity.third;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class EditGoodsClassesActivity$$ViewBinder<T extends com.yx.edinershop.ui.activity.third.EditGoodsClassesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mEtName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    target.mEtDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_desc, "field 'mEtDesc'"), R.id.et_desc, "field 'mEtDesc'");
    target.mTvLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'"), R.id.tv_limit, "field 'mTvLimit'");
    // The toolbar image is looked up once and kept in view, so the same instance becomes both the
    // mIvDelete field and the click target.
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'mIvDelete'");
    // DebouncingOnClickListener ignores further clicks until its reset runs, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button gets only a listener, with no field.
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields after unbind stops the activity from keeping views of a torn-down
    // layout.
    target.mEtName = null;
    target.mEtDesc = null;
    target.mTvLimit = null;
    target.mIvDelete = null;
  }
}
