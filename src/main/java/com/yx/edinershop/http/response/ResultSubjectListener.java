/*
 * Contract for a subject that adds, removes and broadcasts strings to ResultNumObserverListener
 * callbacks; ObserverResultNumManager implements it.
 */
package com.yx.edinershop.http.response;

/*被观察者相关接口*/
public interface ResultSubjectListener {
    void add(ResultNumObserverListener observer);//注册观察者

    void notifyObserver(String data);//通知

    void remove(ResultNumObserverListener observer);//移除
}
