/*
 * An unchecked exception, so methods may throw it without declaring it; the message is optional.
 */
package com.selrevik.downloader.exception;

public class InvalidThreadException extends RuntimeException {

    public InvalidThreadException() {
    }

    public InvalidThreadException(String message) {
        super(message);
    }
}
