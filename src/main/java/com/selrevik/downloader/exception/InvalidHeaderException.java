/*
 * A checked NetworkException, built from a message or a wrapped cause, and caught wherever
 * NetworkException is.
 */
package com.selrevik.downloader.exception;

public class InvalidHeaderException extends NetworkException {

    public InvalidHeaderException(String message) {
        super(message);
    }

    public InvalidHeaderException(Throwable cause) {
        super(cause);
    }
}
