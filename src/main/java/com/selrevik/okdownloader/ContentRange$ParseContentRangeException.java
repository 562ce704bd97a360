package com.selrevik.okdownloader;

/**
 * Unchecked, so any code catching IllegalArgumentException also catches this.
 */
public class ContentRange$ParseContentRangeException extends IllegalArgumentException {
    public ContentRange$ParseContentRangeException(String message) {
        super(message);
    }
}
