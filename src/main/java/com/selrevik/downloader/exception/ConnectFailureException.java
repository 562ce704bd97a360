/*
 * A checked network exception that keeps the failing URL in a public field and shows it, together
 * with the cause, in toString.
 */
package com.selrevik.downloader.exception;

/**
 * Exception thrown when a connection fails.
 */
public class ConnectFailureException extends NetworkException {

    public final String mUrl;

    public ConnectFailureException(String url, Throwable cause) {
        super(cause);
        this.mUrl = url;
    }

    @Override
    public String toString() {
        return "ConnectFailureException{"
                + "mUrl='" + mUrl + '\''
                + "cause='" + getCause() + '\''
                + '}';
    }
}
