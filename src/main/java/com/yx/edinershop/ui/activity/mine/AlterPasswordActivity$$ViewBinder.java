/*
 * Connects the password-change screen's three input fields, their three clear icons and the
 * confirm button to AlterPasswordActivity's fields through ButterKnife. bind looks up each view by
 * id in source, reports the quoted field name if the view is absent, and casts it to the field's
 * declared type. unbind sets all seven fields back to null.
 */
package com.yx.edinershop.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.yx.edinershop.R;

public class AlterPasswordActivity$$ViewBinder<T extends AlterPasswordActivity>
  implements ButterKnife.ViewBinder<T>
{
  public AlterPasswordActivity$$ViewBinder() {}
  
  /**
   * Each lookup has to succeed before the next one runs, so a layout that lacks any of these ids
   * stops binding at that field with an error.
   */
  public void bind(ButterKnife.Finder finder, final T activity, Object source)
  {
    activity.mEtCurrentPassword = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_current_password, "field 'mEtCurrentPassword'"), R.id.et_current_password, "field 'mEtCurrentPassword'"));
    activity.mIvCurrentPassword = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_current_password, "field 'mIvCurrentPassword'"), R.id.iv_current_password, "field 'mIvCurrentPassword'"));
    activity.mEtNewPassword = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'"), R.id.et_new_password, "field 'mEtNewPassword'"));
    activity.mIvNewPassword = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_new_password, "field 'mIvNewPassword'"), R.id.iv_new_password, "field 'mIvNewPassword'"));
    activity.mEtConfirmNewPassword = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_confirm_new_password, "field 'mEtConfirmNewPassword'"), R.id.et_confirm_new_password, "field 'mEtConfirmNewPassword'"));
    activity.mBtnConfirm = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'"));
    activity.mIvConfirmNewPassword = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_confirm_new_password, "field 'mIvConfirmNewPassword'"), R.id.iv_confirm_new_password, "field 'mIvConfirmNewPassword'"));
  }
  
  /**
   * Nulling the fields drops the activity's references to the views.
   */
  public void unbind(T activity)
  {
    activity.mEtCurrentPassword = null;
    activity.mIvCurrentPassword = null;
    activity.mEtNewPassword = null;
    activity.mIvNewPassword = null;
    activity.mEtConfirmNewPassword = null;
    activity.mBtnConfirm = null;
    activity.mIvConfirmNewPassword = null;
  }
}
