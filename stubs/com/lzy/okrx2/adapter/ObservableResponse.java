// Replacement for okrx2's ObservableResponse: an rxjava2 Observable that makes the HTTP call when
// subscribed and emits the OkGo Response, or the error. The Observable is handed out raw, as the
// project's chains put a Consumer of their own type parameter into doOnSubscribe.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ObservableResponse<T> implements CallAdapter<T, Observable> {

    @Override
    public Observable adapt(final Request<T, ?> request) {
        return Observable.create(new ObservableOnSubscribe<Response<T>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<T>> emitter) {
                Response<T> response;
                try {
                    response = request.execute();
                } catch (Throwable e) {
                    emitter.onError(e);
                    return;
                }
                emitter.onNext(response);
                emitter.onComplete();
            }
        });
    }
}
