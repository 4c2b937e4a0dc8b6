/*
 * Callback that receives the index of the item just selected.
 */
package com.yx.edinershop.view.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
