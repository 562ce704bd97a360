/*
 * A checked NetworkException, built from either a message or a wrapped cause.
 */
package com.selrevik.downloader.exception;

public class EmptyBodyException extends NetworkException {

    public EmptyBodyException(String message) {
        super(message);
    }

    public EmptyBodyException(Throwable cause) {
        super(cause);
    }
}
