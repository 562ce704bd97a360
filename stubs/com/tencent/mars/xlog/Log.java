// Stand-in for Tencent Mars xlog's Log facade (native library): passes lines to the set appender.
package com.tencent.mars.xlog;

public class Log {

    /** Where the lines go once set. */
    public interface LogImp {
        void log(int level, String tag, String msg);
    }

    private static volatile LogImp logImp;
    private static volatile boolean consoleLogOpen;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void d(String tag, String msg) {
        log(Xlog.LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Xlog.LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Xlog.LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Xlog.LEVEL_ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        log(Xlog.LEVEL_ERROR, tag, msg + " " + t);
    }

    private static void log(int level, String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.log(level, tag, msg);
        }
        // Before an appender is set, lines go to the console.
        if (consoleLogOpen || imp == null) {
            System.out.println("xlog " + "VDIWE".charAt(level) + "/" + tag + ": " + msg);
        }
    }
}
