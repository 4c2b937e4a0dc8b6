/*
 * Callback that receives one result object of the listener's type parameter.
 */
package com.yx.edinershop.ui.listenner;

public interface ResponseListener<T> {

    void  responseResult(T t);
}
