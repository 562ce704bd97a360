package com.selrevik.video.model;

public enum DownFileType {
    PURE_FILE(100, ""),
    APK(0, ".apk"),
    HPK(1, ".hpk");

    public final int value;
    public final String suffix;

    DownFileType(int v, String s) {
        this.value = v;
        this.suffix = s;
    }

    /**
     * Any value other than 0 or 1, including 100, maps to PURE_FILE.
     */
    public static DownFileType fromValue(int v) {
        if (v != 0) {
            return v != 1 ? PURE_FILE : HPK;
        } else {
            return APK;
        }
    }
}
