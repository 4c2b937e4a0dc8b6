/*
 * Package-private ViewHolder base shared by the parent and child message row holders.
 */
package com.yx.edinershop.ui.adapter.messageItem;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseViewHolder(View v) {
        super(v);
    }
}
