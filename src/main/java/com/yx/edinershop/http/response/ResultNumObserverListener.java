/*
 * Callback that ObserverResultNumManager invokes with each broadcast string.
 */
package com.yx.edinershop.http.response;

public interface ResultNumObserverListener {
  void observerUpData(String msg);/*观察者接口，有数据的话，把数据传出去*/
}
