/*
 * Callback that builds a RefreshHeader for a context and layout, never returning null.
 */
package com.yx.edinershop.view.smartrefresh.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshHeaderCreater { @NonNull RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);}
