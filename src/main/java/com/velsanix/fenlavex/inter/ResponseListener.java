/*
 * Delivers an asynchronous outcome: a typed value or an integer error code.
 */
package com.velsanix.fenlavex.inter;

public interface ResponseListener<T> {
    public void onSuccessResult(T result);

    public void onFailureResult(int errorCode);
}
