/*
 * Callback that receives an object when something is dismissed.
 */
package com.yx.edinershop.view.pickerview.listener;

public interface OnDismissListener {
    public void onDismiss(Object o);
}
