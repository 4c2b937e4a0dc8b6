/*
 * Connects BarcodeActivity's back icon to its onViewClicked method through ButterKnife. The click
 * goes through a DebouncingOnClickListener, which ignores a click that follows another before the
 * first is handled. unbind is empty because this binder stores no fields.
 */
package com.yx.edinershop.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class BarcodeActivity$$ViewBinder<T extends BarcodeActivity>
  implements ButterKnife.ViewBinder<T>
{
  public BarcodeActivity$$ViewBinder() {}
  
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    ((View)finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked();
      }
    });
  }
  
  public void unbind(T target) {}
}
