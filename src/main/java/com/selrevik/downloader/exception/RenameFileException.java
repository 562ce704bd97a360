/*
 * An IOException subtype, built with or without a message, so existing IOException handling also
 * covers it.
 */
package com.selrevik.downloader.exception;

import java.io.IOException;

/**
 * Throws when rename exception.
 */
public class RenameFileException extends IOException {
    public RenameFileException() {
    }

    public RenameFileException(String message) {
        super(message);
    }
}
