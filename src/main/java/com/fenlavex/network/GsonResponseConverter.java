/*
 * Decodes each response twice. The first pass reads it as HttpResult and turns a false status into
 * an ApiException carrying the server's message; the second reads it as the type Retrofit asked
 * for.
 */
package com.fenlavex.network;

import android.util.Log;

import com.google.gson.Gson;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    public T parseResponse(ResponseBody value) throws IOException {
        // string() consumes the body stream, so the text is kept once and both parses work from it
        // in memory.
        String response = value.string();
        Log.d("Network", "response>>" + response);
        HttpResult httpResult = gson.fromJson(response, HttpResult.class);
        if (!httpResult.getStatus()) {
            throw new ApiException(httpResult.getMessage());
        }
        return gson.fromJson(response, type);
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseResponse(value);
    }
}
