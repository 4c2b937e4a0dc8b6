/*
 * Binds Main2Activity's view pager and bottom navigation fields from the layout, failing if either
 * id is missing, and nulls both on unbind. Unlike the login and no-permission binders, it attaches
 * no click listener.
 */
package com.yx.edinershop.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.yx.edinershop.R;

public class Main2Activity$$ViewBinder<T extends Main2Activity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_main_container, "field 'mVpMainContainer'");
        target.mVpMainContainer = finder.castView(view, R.id.vp_main_container, "field 'mVpMainContainer'");
        view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
        target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    }

    @Override
    public void unbind(T target) {
        target.mVpMainContainer = null;
        target.mNavigation = null;
    }
}
