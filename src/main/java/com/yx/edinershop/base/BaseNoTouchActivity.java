/*
 * Hides the soft keyboard when a touch starts outside the focused EditText, and always lets the
 * touch go on to normal dispatch.
 */
package com.yx.edinershop.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A BaseActivity that hides the soft keyboard when the user touches outside the focused EditText.
 */
public abstract class BaseNoTouchActivity<T> extends BaseActivity<T> {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, so moving or lifting the finger never hides the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // A touch inside the field's visible rectangle keeps the keyboard open, so tapping
                // the field to move the cursor does not close it.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is passed on in every case, so the touched view still gets the touch after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }
}
