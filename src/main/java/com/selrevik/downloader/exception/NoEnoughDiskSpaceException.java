/*
 * An EnvException carrying a message; it is checked, so callers must declare or catch it.
 */
package com.selrevik.downloader.exception;

public class NoEnoughDiskSpaceException extends EnvException {

    public NoEnoughDiskSpaceException(String message) {
        super(message);
    }

}
