/*
 * Keeps one shared registry of listeners for the print on/off state. Listeners join through add
 * and leave through remove. notifyObserver turns its integer flag into a boolean and passes it to
 * each registered listener, in the order they were added. Only the creation of the instance is
 * synchronized; the list itself has no locking.
 */
package com.yx.edinershop.ui.activity.order.log;

import java.util.ArrayList;
import java.util.List;

public class LogManager implements LogSubjectListener{

    private static volatile LogManager observerManager;
    private List<LogObserverListener> list = new ArrayList<>();

    public static LogManager getInstance(){
        if(observerManager == null){
            synchronized(LogManager.class){
                if(observerManager == null){
                    observerManager = new LogManager();
                }
            }
        }
        return observerManager;
    }


    @Override
    public void add(LogObserverListener listener) {
        list.add(listener);
    }

    @Override
    public void notifyObserver(int flag) {
        //被观察者说自己变化了
        for (LogObserverListener listener : list) {
            // A flag of 0 sends false; any other value, such as 1 or -1, sends true.
            if(flag == 0){
                listener.observerUpPrint(false);
            }else {
                listener.observerUpPrint(true);
            }
        }
    }

    @Override
    public void remove(LogObserverListener listener) {
        list.remove(listener);
    }
}
