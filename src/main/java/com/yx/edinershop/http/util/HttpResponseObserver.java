/*
 * An RxJava observer that hands each emitted value to one of two listener kinds, chosen once by
 * the constructor through the type field. On error or completion it dismisses the dialog, if one
 * was given, and on error it also passes the throwable to ApiException.handError with the stored
 * context. It never shows the dialog itself. Each subscription is kept in a lazily created
 * CompositeDisposable, so dispose() cancels every subscription made through this observer.
 */
package com.yx.edinershop.http.util;

import android.app.Dialog;
import android.content.Context;

import com.yx.edinershop.http.expexction.ApiException;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.ui.listenner.ResponseListener;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HttpResponseObserver<T> implements Observer<T> {
    private Context context;
    private ResponseListener<T> responseListener;
    private ResponseArrayListener<T> responseArrayListener;
    private Dialog dialog;
    private int count;
    /**
     * Set only by the constructors: the ResponseListener form sets 0, and both
     * ResponseArrayListener forms set 1.
     */
    private int type;//0:实体  1:数组

    public HttpResponseObserver(Context context, ResponseListener<T> responseListener,Dialog dialog) {
        this.context = context;
        this.responseListener = responseListener;
        this.dialog=dialog;
        type=0;
    }

    /**
     * This form takes no dialog, so onError and onComplete have nothing to dismiss; count is
     * handed back unchanged with each list result.
     */
    public HttpResponseObserver(Context context, ResponseArrayListener<T> responseListener,int count) {
        this.context = context;
        this.responseArrayListener = responseListener;
        this.count=count;
        type=1;
    }

    public HttpResponseObserver(Context context,ResponseArrayListener<T> responseListener,Dialog dialog) {
        this.context = context;
        this.responseArrayListener = responseListener;
        this.count=0;
        type=1;
        this.dialog=dialog;
    }

    private CompositeDisposable compositeDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onNext(T t) {
        switch (type){
            case 0:if(responseListener!=null)responseListener.responseResult(t);break;
            // The value is cast to List<T> without a check, so in array mode the upstream must
            // emit a list; count is 0 when the dialog constructor was used.
            case 1:if(responseArrayListener!=null)responseArrayListener.responseResult((List<T>)t,count);break;
            default:break;
        }

    }

    @Override
    public void onError(Throwable e) {
        try {
            // A failed dismiss is only logged, so handError below still runs.
            if(dialog!=null){
                dialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        ApiException.handError(context, e);
    }

    @Override
    public void onComplete() {
        try {
            if(dialog!=null){
                dialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 添加引用
     */
    private void addDisposable(Disposable disposable) {
        // Created on the first onSubscribe, so dispose() before any subscription does nothing.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
