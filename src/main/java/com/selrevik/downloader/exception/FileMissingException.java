/*
 * An IOException subtype, built with or without a message, so IOException handlers also catch it.
 */
package com.selrevik.downloader.exception;

import java.io.IOException;

public class FileMissingException extends IOException {

    public FileMissingException() {
    }

    public FileMissingException(String message) {
        super(message);
    }
}
