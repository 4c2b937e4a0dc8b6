/*
 * Connects the account screen's seven views to CurrentAccountActivity fields by id, and sends
 * clicks on the change-password row to onViewClicked; unbind nulls each of the seven fields.
 */
package com.yx.edinershop.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class CurrentAccountActivity$$ViewBinder<T extends CurrentAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView finds the view and fails with the quoted
    // description if it is absent. castView then converts it to the field's declared type, e.g.
    // iv_head to ImageView.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_login_name, "field 'mTvLoginName'");
    target.mTvLoginName = finder.castView(view, R.id.tv_login_name, "field 'mTvLoginName'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'");
    target.mTvJob = finder.castView(view, R.id.tv_job, "field 'mTvJob'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'mTvContactPhone'");
    target.mTvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'mTvContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_login_password, "field 'mTvLoginPassword'");
    target.mTvLoginPassword = finder.castView(view, R.id.tv_login_password, "field 'mTvLoginPassword'");
    // ll_content_view is kept as a field so the activity can hide the whole details block until
    // the account data arrives.
    view = finder.findRequiredView(source, R.id.ll_content_view, "field 'mLayoutView'");
    target.mLayoutView = finder.castView(view, R.id.ll_content_view, "field 'mLayoutView'");
    // The password row is looked up only to attach a listener. No field keeps it, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.ll_alter_password, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, since this single row is its only caller.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvLoginName = null;
    target.mTvJob = null;
    target.mTvContactPhone = null;
    target.mTvLoginPassword = null;
    target.mLayoutView = null;
  }
}
