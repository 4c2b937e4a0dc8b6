/*
 * Callback that receives a view to build a custom layout.
 */
package com.yx.edinershop.view.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
