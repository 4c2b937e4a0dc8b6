/*
 * Callback that receives a result list together with an int type tag.
 */
package com.yx.edinershop.ui.listenner;

import java.util.List;

public interface ResponseArrayListener<T> {

    <T> void responseResult(List<T> list, int type);
}
