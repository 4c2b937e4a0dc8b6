/*
 * Connects AddEmployeeActivity's layout to its fields and its click handler. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. It
 * then attaches click listeners to the image picker row, the job picker row and the add button,
 * and all three call onViewClicked. unbind nulls the view fields again but leaves the listeners on
 * the views. Each lookup's description string names the field or method, and it appears in the
 * error that findRequiredView raises when an id is missing.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;
import com.yx.edinershop.view.RoundAngleImageView;

public class AddEmployeeActivity$$ViewBinder<T extends AddEmployeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every pair of calls follows one pattern. findRequiredView fails at once if the id is absent
    // from the layout, and castView converts the view to the field's declared type, so a view of
    // the wrong type fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.ral_head, "field 'mRalHead'");
    target.mRalHead = finder.castView(view, R.id.ral_head, "field 'mRalHead'");
    view = finder.findRequiredView(source, R.id.et_login_name, "field 'mEtLoginName'");
    target.mEtLoginName = finder.castView(view, R.id.et_login_name, "field 'mEtLoginName'");
    view = finder.findRequiredView(source, R.id.iv_login_name, "field 'mIvLoginName'");
    target.mIvLoginName = finder.castView(view, R.id.iv_login_name, "field 'mIvLoginName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.iv_name, "field 'mIvName'");
    target.mIvName = finder.castView(view, R.id.iv_name, "field 'mIvName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone'");
    target.mIvPhone = finder.castView(view, R.id.iv_phone, "field 'mIvPhone'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'mEtLoginPassword'");
    target.mEtLoginPassword = finder.castView(view, R.id.et_login_password, "field 'mEtLoginPassword'");
    view = finder.findRequiredView(source, R.id.iv_login_password, "field 'mIvLoginPassword'");
    target.mIvLoginPassword = finder.castView(view, R.id.iv_login_password, "field 'mIvLoginPassword'");
    view = finder.findRequiredView(source, R.id.et_repeat_password, "field 'mEtRepeatPassword'");
    target.mEtRepeatPassword = finder.castView(view, R.id.et_repeat_password, "field 'mEtRepeatPassword'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_repeat_password, "field 'mIvRepeatPassword'");
    target.mIvRepeatPassword = finder.castView(view, R.id.iv_repeat_password, "field 'mIvRepeatPassword'");
    // The three click targets are not kept in fields. Only their listeners hold target, and all
    // three share onViewClicked, which switches on the view id.
    view = finder.findRequiredView(source, R.id.ll_choose_image, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choose_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the twelve view fields are cleared here; the listeners set in bind stay attached to
    // their views.
    target.mRalHead = null;
    target.mEtLoginName = null;
    target.mIvLoginName = null;
    target.mEtName = null;
    target.mIvName = null;
    target.mEtPhone = null;
    target.mIvPhone = null;
    target.mEtLoginPassword = null;
    target.mIvLoginPassword = null;
    target.mEtRepeatPassword = null;
    target.mRecyclerView = null;
    target.mIvRepeatPassword = null;
  }
}
