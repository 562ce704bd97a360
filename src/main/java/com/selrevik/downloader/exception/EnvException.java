/*
 * Abstract checked exception base whose only constructor takes a message.
 */
package com.selrevik.downloader.exception;

public abstract class EnvException extends Exception {

    public EnvException(String message) {
        super(message);
    }
}
