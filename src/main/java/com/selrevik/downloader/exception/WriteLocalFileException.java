package com.selrevik.downloader.exception;

/**
 * Throws when a local file can't be written.
 */
public class WriteLocalFileException extends LocalFileException {


    /**
     * Keeps the write failure as cause; IOException handlers also catch it.
     */
    public WriteLocalFileException(Throwable cause) {
        super(cause);
    }
}
