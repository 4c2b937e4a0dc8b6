/*
 * Callback that builds a RefreshFooter for a context and layout, never returning null.
 */
package com.yx.edinershop.view.smartrefresh.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshFooterCreater { @NonNull RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);}
