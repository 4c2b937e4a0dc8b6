// Replacement for OkGo's request base: holds the URL, the params and the converter, and runs the
// call over one shared okhttp3 client. When the system property "edinershop.server" (else the
// environment variable EDINERSHOP_SERVER) holds a base URL such as http://127.0.0.1:18080, the
// request's scheme, host and port are replaced by it; path and query are kept (serverUrl, which the app's
// own downloads outside OkGo use too).
package com.lzy.okgo.request.base;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected String url;
    protected Map<String, List<String>> params = new LinkedHashMap<>();
    protected Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        // A null value is left out of the request.
        if (value != null) {
            List<String> values = params.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /**
     * Makes the HTTP call on the calling thread and converts the response.
     */
    public Response<T> execute() throws Throwable {
        okhttp3.Response rawResponse = CLIENT.newCall(generateRequest(serverUrl(url))).execute();
        try {
            return new Response<>(converter.convertResponse(rawResponse));
        } finally {
            rawResponse.close();
        }
    }

    protected abstract okhttp3.Request generateRequest(HttpUrl httpUrl);

    /** The url with the scheme, host and port of the server setting, when one is set (also used by the app's plain okhttp downloads). */
    public static HttpUrl serverUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("edinershop.server", System.getenv("EDINERSHOP_SERVER"));
        if (server != null && !server.isEmpty()) {
            HttpUrl base = HttpUrl.get(server);
            httpUrl = httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        return httpUrl;
    }
}
