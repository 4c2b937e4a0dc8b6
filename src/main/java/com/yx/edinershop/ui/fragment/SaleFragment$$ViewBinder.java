/*
 * Wires the fragment's nine clickable text views to its click handler, using ButterKnife's binder
 * interface. bind looks up each view by id in the inflated layout, and attaches a debouncing
 * listener that forwards the click to target.onViewClicked. target.onViewClicked tells the views
 * apart by their ids. unbind has nothing to release.
 */
package com.yx.edinershop.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class SaleFragment$$ViewBinder<T extends com.yx.edinershop.ui.fragment.SaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all nine lookups, since each listener captures only target, not the
    // view.
    View view;
    // findRequiredView fails with an error that quotes the given description if the id is absent,
    // so every id here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_wm_week, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive until the first
    // one has been handled, so a fast double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method; SaleFragment.onViewClicked switches on v.getId()
        // to decide what to do.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wm_month, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wm_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_current, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_week, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_month, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ph_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Empty, because bind assigns no fields on target; the listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
  }
}
