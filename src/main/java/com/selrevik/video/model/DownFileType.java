/*
 * Maps an integer code to a download file kind with its name suffix: fromValue gives APK for 0,
 * HPK for 1 and PURE_FILE for any other value, 100 included.
 */
package com.selrevik.video.model;

public enum DownFileType {
    PURE_FILE(100, ""),
    APK(0, ".apk"),
    HPK(1, ".hpk");

    public final int value;
    public final String suffix;

    DownFileType(int value, String suffix) {
        this.value = value;
        this.suffix = suffix;
    }

    public static DownFileType fromValue(int value) {
        if (value != 0) {
            return value != 1 ? PURE_FILE : HPK;
        } else {
            return APK;
        }
    }
}
