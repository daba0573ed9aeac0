/*
 * Replaces Volley's JSON parsing so that a body whose Content-Type names no charset is decoded as
 * UTF-8, keeping the cache headers of the response.
 */
package com.velsanix.fenlavex.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * JsonObjectRequest (a GET when body is null) that reads the answer as UTF-8 when the server names
 * no charset.
 */
public class MyJsonObjectRequest extends JsonObjectRequest {

    public MyJsonObjectRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // parseCharset takes the charset from Content-Type and falls back to the given name; a
            // charset name the platform does not know makes the String constructor throw
            // UnsupportedEncodingException.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Either failure reaches the error listener as a ParseError, never the success
            // listener.
            return Response.error(new ParseError(e));
        }
    }
}
