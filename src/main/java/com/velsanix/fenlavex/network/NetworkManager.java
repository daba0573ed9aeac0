package com.velsanix.fenlavex.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velsanix.fenlavex.base.ApiResultCode;
import com.velsanix.fenlavex.inter.ResponseListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON POSTs to the ssb-app server. A url that does not start with "http" is a path under BASE_URL.
 */
public class NetworkManager<T> {
    public static final String BASE_URL = "http://mob.backend.example:8080/ssb-app";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    private Request request(String url, String json) {
        return new Request.Builder()
                .url(url.startsWith("http") ? url : BASE_URL + url)
                .post(RequestBody.create(JSON, json))
                .build();
    }

    /**
     * Posts json and reports on the main thread: onSuccessResult with the body parsed into clazz
     * (null for Void, the text for String), or onFailureResult with RET_CODE_CONN_ERROR (no answer or not HTTP 2xx),
     * RET_CODE_ANALYZE_JSON_ERROR (unreadable body) or RET_CODE_FAILURE (the body says
     * "status": false).
     */
    public <R> void post(String json, String url, final Class<R> clazz, final ResponseListener<R> listener) {
        CLIENT.newCall(request(url, json)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, ApiResultCode.RET_CODE_CONN_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    fail(listener, ApiResultCode.RET_CODE_CONN_ERROR);
                    return;
                }
                final R result;
                try {
                    String text = response.body().string();
                    JsonElement body = new JsonParser().parse(text);
                    if (body.isJsonObject() && body.getAsJsonObject().has("status")
                            && "false".equals(body.getAsJsonObject().get("status").getAsString())) {
                        fail(listener, ApiResultCode.RET_CODE_FAILURE);
                        return;
                    }
                    result = clazz == Void.class ? null : clazz == String.class ? clazz.cast(text) : mGson.fromJson(body, clazz);
                } catch (RuntimeException e) {
                    fail(listener, ApiResultCode.RET_CODE_ANALYZE_JSON_ERROR);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccessResult(result);
                    }
                });
            }
        });
    }

    private static void fail(final ResponseListener<?> listener, final int code) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailureResult(code);
            }
        });
    }

    /**
     * Posts json and waits for the answer, parsed into clazz; call it off the main thread.
     */
    public T postJson(String url, String json, Class<T> clazz) throws IOException {
        Response response = CLIENT.newCall(request(url, json)).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return mGson.fromJson(response.body().string(), clazz);
    }
}
