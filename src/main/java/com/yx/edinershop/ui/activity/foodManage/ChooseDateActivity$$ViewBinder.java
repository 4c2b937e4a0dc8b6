/*
 * Connects ChooseDateActivity to its layout: it looks up the six date wheels by ID, casts them and
 * stores them in the activity's fields. It then routes taps on the confirm button to
 * onViewClicked.
 */
package com.yx.edinershop.ui.activity.foodManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;
import com.yx.edinershop.view.pickerview.lib.WheelView;

public class ChooseDateActivity$$ViewBinder<T extends ChooseDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_year, "field 'mStartYear'");
    target.mStartYear = finder.castView(view, R.id.start_year, "field 'mStartYear'");
    view = finder.findRequiredView(source, R.id.start_month, "field 'mStartMonth'");
    target.mStartMonth = finder.castView(view, R.id.start_month, "field 'mStartMonth'");
    view = finder.findRequiredView(source, R.id.start_day, "field 'mStartDay'");
    target.mStartDay = finder.castView(view, R.id.start_day, "field 'mStartDay'");
    view = finder.findRequiredView(source, R.id.end_year, "field 'mEndYear'");
    target.mEndYear = finder.castView(view, R.id.end_year, "field 'mEndYear'");
    view = finder.findRequiredView(source, R.id.end_month, "field 'mEndMonth'");
    target.mEndMonth = finder.castView(view, R.id.end_month, "field 'mEndMonth'");
    view = finder.findRequiredView(source, R.id.end_day, "field 'mEndDay'");
    target.mEndDay = finder.castView(view, R.id.end_day, "field 'mEndDay'");
    view = finder.findRequiredView(source, R.id.btn_choose_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mStartYear = null;
    target.mStartMonth = null;
    target.mStartDay = null;
    target.mEndYear = null;
    target.mEndMonth = null;
    target.mEndDay = null;
  }
}
