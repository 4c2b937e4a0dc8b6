/*
 * Connects the message center screen's two radio buttons, radio group, pager and divider view to
 * MessageCenterActivity's fields through ButterKnife, and later clears them. bind finds each view
 * by id in source, fails with the quoted field name if the view is absent, and casts it to the
 * field's type. unbind sets the same five fields back to null so the activity stops holding the
 * views.
 */
package com.yx.edinershop.ui.activity.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.yx.edinershop.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity>
implements ButterKnife.ViewBinder<T>
{
  public MessageCenterActivity$$ViewBinder() {}
  
  public void bind(ButterKnife.Finder finder, final T activity, Object source)
  {
    activity.mRbUnFinish = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.rb_un_finish, "field 'mRbUnFinish'"), R.id.rb_un_finish, "field 'mRbUnFinish'"));
    activity.mRbAlreadyFinish = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.rb_already_finish, "field 'mRbAlreadyFinish'"), R.id.rb_already_finish, "field 'mRbAlreadyFinish'"));
    activity.mRadioGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'"));
    activity.mMainVp = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.main_vp, "field 'mMainVp'"), R.id.main_vp, "field 'mMainVp'"));
    // The divider field is a plain View, so this lookup needs no cast step.
    activity.mViewLine = ((View)finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'"));
  }
  
  public void unbind(T activity)
  {
    activity.mRbUnFinish = null;
    activity.mRbAlreadyFinish = null;
    activity.mRadioGroup = null;
    activity.mMainVp = null;
    activity.mViewLine = null;
  }
}
