package com.selrevik.downloader.exception;

import java.io.IOException;

/**
 * This exception are sub exception of {@link java.io.IOException}.
 */
public abstract class LocalFileException extends IOException {

    /**
     * Leaves message and cause null, as DiskSpaceTooLowException's default constructor relies on.
     */
    public LocalFileException() {
    }

    public LocalFileException(Throwable cause) {
        super(cause);
    }
}
