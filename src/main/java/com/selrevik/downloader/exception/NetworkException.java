/*
 * Abstract checked base for network errors; subclasses pass either a message or a cause, so one
 * catch of NetworkException handles them all.
 */
package com.selrevik.downloader.exception;

/**
 * Exception throws when network issue.
 */
public abstract class NetworkException extends Exception {

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
