// Replacement for okrx2's ObservableBody: an rxjava2 Observable that makes the HTTP call when
// subscribed and emits the converted body, or the error. The Observable is handed out raw, as the
// project's chains put a Consumer of their own type parameter into doOnSubscribe.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ObservableBody<T> implements CallAdapter<T, Observable> {

    @Override
    public Observable adapt(final Request<T, ?> request) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                T body;
                try {
                    body = request.execute().body();
                } catch (Throwable e) {
                    emitter.onError(e);
                    return;
                }
                emitter.onNext(body);
                emitter.onComplete();
            }
        });
    }
}
