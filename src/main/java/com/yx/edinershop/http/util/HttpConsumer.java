/*
 * An RxJava consumer whose only action, on each value, is to show the dialog it was built with;
 * the no-argument form does nothing.
 */
package com.yx.edinershop.http.util;

import android.app.Dialog;

import io.reactivex.functions.Consumer;

public class HttpConsumer<T> implements Consumer<T> {

    private Dialog dialog;

    public HttpConsumer(Dialog dialog) {
        this.dialog = dialog;
    }

    public HttpConsumer(){

    }

    @Override
    public void accept(T t) throws Exception {
        if(dialog!=null){
            dialog.show();
        }
    }


}
