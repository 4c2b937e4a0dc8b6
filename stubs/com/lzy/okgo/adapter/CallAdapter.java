// Replacement for OkGo's CallAdapter: turns a built request into what adapt(...) returns.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, E> {

    E adapt(Request<T, ?> request);
}
