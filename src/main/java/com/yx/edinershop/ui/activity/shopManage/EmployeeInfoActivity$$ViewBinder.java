/*
 * Connects an EmployeeInfoActivity to the views of the inflated source. bind looks up every
 * required id, casts each view to the type of the matching field and stores it on the target, and
 * routes clicks on three ids to the target's onViewClicked. unbind clears the same twenty fields
 * so the target no longer holds the views, while the click listeners set in bind stay on the
 * views. bind must run before any code of the target reads these fields.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

/**
 * The generic bound lets one binder serve EmployeeInfoActivity and its subclasses; fields are
 * assigned directly on target, so they must be visible within this package, as the activity's
 * unmodified fields are.
 */
public class EmployeeInfoActivity$$ViewBinder<T extends EmployeeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source; the
    // quoted text names both the field and the click method, so the failure message says what
    // needed the view.
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    // castView checks the view against the field type inferred from the assignment and throws,
    // naming the field, on a mismatch.
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the toolbar
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The following views are fields only, with no listener; each lookup and cast fails fast in
    // the same way as above.
    target.mRalHead = finder.castView(finder.findRequiredView(source, R.id.ral_head, "field 'mRalHead'"), R.id.ral_head, "field 'mRalHead'");
    target.mTvLoginName = finder.castView(finder.findRequiredView(source, R.id.tv_login_name, "field 'mTvLoginName'"), R.id.tv_login_name, "field 'mTvLoginName'");
    target.mTvRealName = finder.castView(finder.findRequiredView(source, R.id.tv_real_name, "field 'mTvRealName'"), R.id.tv_real_name, "field 'mTvRealName'");
    target.mTvRealPhone = finder.castView(finder.findRequiredView(source, R.id.tv_real_phone, "field 'mTvRealPhone'"), R.id.tv_real_phone, "field 'mTvRealPhone'");
    target.mTvDutyJob = finder.castView(finder.findRequiredView(source, R.id.tv_duty_job, "field 'mTvDutyJob'"), R.id.tv_duty_job, "field 'mTvDutyJob'");
    target.mIvLoginName = finder.castView(finder.findRequiredView(source, R.id.iv_login_name, "field 'mIvLoginName'"), R.id.iv_login_name, "field 'mIvLoginName'");
    target.mLlLoginName = finder.castView(finder.findRequiredView(source, R.id.ll_login_name, "field 'mLlLoginName'"), R.id.ll_login_name, "field 'mLlLoginName'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    target.mIvName = finder.castView(finder.findRequiredView(source, R.id.iv_name, "field 'mIvName'"), R.id.iv_name, "field 'mIvName'");
    target.mEtPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    target.mIvPhone = finder.castView(finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone'"), R.id.iv_phone, "field 'mIvPhone'");
    target.mLlRealPhone = finder.castView(finder.findRequiredView(source, R.id.ll_real_phone, "field 'mLlRealPhone'"), R.id.ll_real_phone, "field 'mLlRealPhone'");
    target.mEtPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'"), R.id.et_password, "field 'mEtPassword'");
    target.mIvPassword = finder.castView(finder.findRequiredView(source, R.id.iv_password, "field 'mIvPassword'"), R.id.iv_password, "field 'mIvPassword'");
    target.mLlPassword = finder.castView(finder.findRequiredView(source, R.id.ll_password, "field 'mLlPassword'"), R.id.ll_password, "field 'mLlPassword'");
    target.mAlterJob = finder.castView(finder.findRequiredView(source, R.id.alter_job, "field 'mAlterJob'"), R.id.alter_job, "field 'mAlterJob'");
    // ll_duty_job gets both a field and a click listener; whether a click does anything is decided
    // in onViewClicked by the activity's edit state.
    view = finder.findRequiredView(source, R.id.ll_duty_job, "field 'mLlDutyJob' and method 'onViewClicked'");
    target.mLlDutyJob = finder.castView(view, R.id.ll_duty_job, "field 'mLlDutyJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScLayout = finder.castView(finder.findRequiredView(source, R.id.sc_layout, "field 'mScLayout'"), R.id.sc_layout, "field 'mScLayout'");
    // ll_choose_image is only a click target: its view is looked up but never stored, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_choose_image, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset here; the listeners attached in bind remain on the views.
    target.mToolbarRightMenu = null;
    target.mRalHead = null;
    target.mTvLoginName = null;
    target.mTvRealName = null;
    target.mTvRealPhone = null;
    target.mTvDutyJob = null;
    target.mIvLoginName = null;
    target.mLlLoginName = null;
    target.mRecyclerView = null;
    target.mEtName = null;
    target.mIvName = null;
    target.mEtPhone = null;
    target.mIvPhone = null;
    target.mLlRealPhone = null;
    target.mEtPassword = null;
    target.mIvPassword = null;
    target.mLlPassword = null;
    target.mAlterJob = null;
    target.mLlDutyJob = null;
    target.mScLayout = null;
  }
}
