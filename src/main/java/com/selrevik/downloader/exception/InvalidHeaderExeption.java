package com.selrevik.downloader.exception;

/**
 * A NetworkException built from either a message or a cause.
 */
public class InvalidHeaderExeption extends NetworkException {

    public InvalidHeaderExeption(String message) {
        super(message);
    }

    public InvalidHeaderExeption(Throwable cause) {
        super(cause);
    }
}
