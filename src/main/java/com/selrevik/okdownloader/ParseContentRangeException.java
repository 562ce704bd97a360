/*
 * An unchecked IllegalArgumentException subtype, built only from a message string.
 */
package com.selrevik.okdownloader;

public class ParseContentRangeException extends IllegalArgumentException {
    public ParseContentRangeException(String message) {
        super(message);
    }
}
