/*
 * Wires the btn_exit_login view of a HomeNoPermissionActivity to its onViewClicked method through
 * a debouncing click listener. No fields are bound, so unbind has nothing to clear.
 */
package com.yx.edinershop.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class HomeNoPermissionActivity$$ViewBinder<T extends HomeNoPermissionActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_exit_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
