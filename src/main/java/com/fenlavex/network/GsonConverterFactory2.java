/*
 * A Retrofit converter factory that sends every response body through GsonResponseConverter, all
 * sharing one Gson. It overrides no request-body conversion, so @Body arguments must be handled by
 * another factory added to the same Retrofit.
 */
package com.fenlavex.network;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory2 extends Converter.Factory {

    public static GsonConverterFactory2 createDefault() {
        return create(new Gson());
    }

    public static GsonConverterFactory2 create(Gson gson) {
        return new GsonConverterFactory2(gson);
    }

    private final Gson gson;

    private GsonConverterFactory2(Gson gson) {
        // Fails at construction rather than at the first response.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                              Retrofit retrofit) {
        return new GsonResponseConverter<>(gson, type);
    }

}
