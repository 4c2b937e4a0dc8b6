/*
 * Binds the two switch views of a MessageRemindActivity: bind looks up each required view by id in
 * the source and casts it into the matching target field, and unbind sets both fields back to
 * null.
 */
package com.yx.edinershop.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.yx.edinershop.R;

public class MessageRemindActivity$$ViewBinder<T extends MessageRemindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shs_shake, "field 'mShsShake'");
    target.mShsShake = finder.castView(view, R.id.shs_shake, "field 'mShsShake'");
    view = finder.findRequiredView(source, R.id.shs_voice, "field 'mShsVoice'");
    target.mShsVoice = finder.castView(view, R.id.shs_voice, "field 'mShsVoice'");
  }

  @Override
  public void unbind(T target) {
    target.mShsShake = null;
    target.mShsVoice = null;
  }
}
