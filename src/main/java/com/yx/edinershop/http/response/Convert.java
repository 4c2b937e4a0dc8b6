/*
 * Reads a whole OkHttp response body as UTF-8 text, logs it, closes the buffer and lets fastjson
 * parse the text into the Type given at construction. JsonConvert uses it once for each envelope
 * it parses.
 */
package com.yx.edinershop.http.response;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class Convert<T> {

    private final Type type;

     Convert(Type type) {
        this.type = type;
    }

    public T convert(ResponseBody value) throws IOException {
        BufferedSource buffer = Okio.buffer(value.source());
        String json=buffer.readUtf8();
        Log.e("sConvert", "convert: " + json);
        buffer.close();
        return JSON.parseObject(json,type);
    }
}
