package com.fenlavex.network.exception;

/**
 * A failure the server reported, carrying its message for the user.
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
