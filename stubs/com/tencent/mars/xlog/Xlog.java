// Stand-in for Tencent Mars xlog's Xlog appender (native library): writes plain text lines to a file.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int AppednerModeAsync = 0;

    private static int level = LEVEL_INFO;
    private static Writer writer;

    /** Opens logDir/namePrefix_yyyyMMdd.xlog for appending; cacheDir and pubKey are not used here. */
    public static synchronized void open(boolean isLoadLib, int logLevel, int mode, String cacheDir,
                                         String logDir, String namePrefix, String pubKey) {
        // isLoadLib and mode are ignored: each line is flushed at once, while the library's async
        // mode buffers lines natively.
        level = logLevel;
        File dir = new File(logDir);
        dir.mkdirs();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try {
            writer = new FileWriter(new File(dir, namePrefix + "_" + day + ".xlog"), true);
        } catch (IOException e) {
            writer = null;
        }
    }

    @Override
    public void log(int logLevel, String tag, String msg) {
        write(logLevel, tag, msg);
    }

    private static synchronized void write(int logLevel, String tag, String msg) {
        if (logLevel < level || writer == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try {
            writer.write(time + " " + "VDIWE".charAt(logLevel) + "/" + tag + ": " + msg + "\n");
            writer.flush();
        } catch (IOException ignored) {
        }
    }
}
