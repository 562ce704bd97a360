/*
 * A checked exception carrying only a message, extending Exception directly rather than
 * IOException.
 */
package com.selrevik.downloader.exception;

public class InvalidFileLengthException extends Exception {

    public InvalidFileLengthException(String message) {
        super(message);
    }
}
