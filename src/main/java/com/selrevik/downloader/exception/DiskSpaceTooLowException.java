package com.selrevik.downloader.exception;

/**
 * When a local file can't be written because of disk space too low, this exception will be thrown.
 */
public class DiskSpaceTooLowException extends LocalFileException {

}
