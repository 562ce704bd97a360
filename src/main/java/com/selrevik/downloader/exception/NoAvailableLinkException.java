/*
 * A checked exception with only a no-argument constructor, so it carries no message.
 */
package com.selrevik.downloader.exception;

public class NoAvailableLinkException extends Exception {

    public NoAvailableLinkException() {
    }
}
