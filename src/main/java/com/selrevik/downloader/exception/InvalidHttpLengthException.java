package com.selrevik.downloader.exception;

/**
 * http length is not equal to the recorded length
 */
public class InvalidHttpLengthException extends Exception {

    public final long mLast;
    public final long mCurrent;

    public InvalidHttpLengthException(long last, long current) {
        // mLast is the recorded length and mCurrent the new one, e.g. last 1000, current 900.
        super("http length(" + current + " is not equal to recorder length(" + last + ")");
        mLast = last;
        mCurrent = current;
    }
}
