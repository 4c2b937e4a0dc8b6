/*
 * Looks up the login layout's views and assigns them to LoginActivity's package-visible fields. It
 * also routes btn_login taps to onViewClicked through a debouncing listener. bind must run before
 * any of those fields is read. unbind nulls every bound field so the activity drops its view
 * references, while the click listener stays on the button.
 */
package com.yx.edinershop.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws an error naming the field if its id is missing from the
        // layout; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.et_user_name, "field 'mEtUserName'");
        target.mEtUserName = finder.castView(view, R.id.et_user_name, "field 'mEtUserName'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
        target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
        view = finder.findRequiredView(source, R.id.ll_code, "field 'mLlCode'");
        target.mLlCode = finder.castView(view, R.id.ll_code, "field 'mLlCode'");
        view = finder.findRequiredView(source, R.id.vi_code_line, "field 'mViCodeLine'");
        // mViCodeLine is declared as a plain View, so it is assigned without a cast.
        target.mViCodeLine = view;
        view = finder.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtUserName = null;
        target.mEtPassword = null;
        target.mEtCode = null;
        target.mTvCode = null;
        target.mLlCode = null;
        target.mViCodeLine = null;
    }
}
