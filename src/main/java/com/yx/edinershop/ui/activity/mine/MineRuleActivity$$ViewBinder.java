/*
 * Wires the tv_click view of a MineRuleActivity to its onViewClicked method through a debouncing
 * click listener, which ignores extra taps that land before the first one has been handled.
 */
package com.yx.edinershop.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class MineRuleActivity$$ViewBinder<T extends MineRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_click, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nothing to clear, since bind only attaches a listener and assigns no target field.
   */
  @Override
  public void unbind(T target) {
  }
}
