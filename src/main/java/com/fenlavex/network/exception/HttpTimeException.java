package com.fenlavex.network.exception;

/**
 * A transport failure (timeout, no connection, I/O), carrying the text to show.
 */
public class HttpTimeException extends RuntimeException {
    public HttpTimeException(String message) {
        super(message);
    }
}
