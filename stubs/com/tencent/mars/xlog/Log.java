// Stand-in for Tencent Mars xlog's Log (native on Android): prints to System.out.
package com.tencent.mars.xlog;

public class Log {
    public static void i(String tag, String msg) { System.out.println("I/" + tag + ": " + msg); }
    public static void d(String tag, String msg) { System.out.println("D/" + tag + ": " + msg); }
    public static void w(String tag, String msg) { System.out.println("W/" + tag + ": " + msg); }
    public static void e(String tag, String msg) { System.out.println("E/" + tag + ": " + msg); }
    public static void e(String tag, String msg, Throwable t) { System.out.println("E/" + tag + ": " + msg + " " + t); }
}
