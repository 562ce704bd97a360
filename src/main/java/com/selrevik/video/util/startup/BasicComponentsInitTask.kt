/*
 * Startup task that routes native library loading through ReLinker, opens xlog and writes a block
 * of process and device diagnostics into it. run installs the loader and opens the log before any
 * Log.i call, so every diagnostic line lands in the xlog files. The private helpers each read one
 * fact from ActivityManager, /proc, /sys or the file system, and most return a default instead of
 * throwing.
 */
package com.selrevik.video.util.startup

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import app.core.common.util.DeviceInfo
import app.config.AppConfig
import app.config.StoragePaths
import com.renvizo.framework.util.SoLoader
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.alibaba.android.alpha.Task
import com.getkeepsafe.relinker.ReLinker
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

object BasicComponentsInitTask : Task("BasicComponentsInitTask") {

    override fun run() {
        AppConfig.processName
        // Each library load builds its own ReLinker instance with ReLinkLogger attached, so no
        // instance is shared between loads.
        SoLoader.loader = { name ->
            ReLinker.log(ReLinkLogger).loadLibrary(AppConfig.appContext, name)
        }
        // 1. xlog
        val logLevel = if (AppConfig.isDebug) {
            // Debug builds keep every level; other builds keep info and above.
            Xlog.LEVEL_ALL
        } else {
            Xlog.LEVEL_INFO
        }
        // Opens xlog in asynchronous append mode, caching under the app's private files dir/xlog
        // and writing to StoragePaths.xlogDir.
        Xlog.open(
            true,
            logLevel,
            Xlog.AppednerModeAsync,
            AppConfig.appContext.filesDir.absolutePath + File.separator + "xlog",
            StoragePaths.xlogDir,
            "funshare",
            "",
        )
        Log.setLogImp(Xlog())
        // Console echo only in debug builds; the log files receive entries either way.
        Log.setConsoleLogOpen(AppConfig.isDebug)
        Log.i(
            AppConfig.appName,
            String.format("------%s init------", AppConfig.appName)
        )

        // 2. log some information
        Log.i(
            AppConfig.appName,
            "app version: " + AppConfig.config.versionName + ", process: " + AppConfig.appContext.getProcessName(Process.myPid()) +
                    ", is mainprocess: " + (AppConfig.appContext.packageName == AppConfig.appContext.getProcessName(Process.myPid())
                    || AppConfig.appContext.packageName == getCmdline())
        )
        Log.i(
            AppConfig.appName,
            "device brand: ${Build.BRAND}, model: ${Build.MODEL}, " +
                    "manufacturer: ${Build.MANUFACTURER}, os version: ${Build.VERSION.RELEASE}"
        )
        val context = AppConfig.appContext
        // Free memory and max heap are divided by 1024, so they print in KiB: 2,147,483,648 bytes
        // available prints as 2097152. MemoryInfo is fetched separately for the free-memory and
        // low-memory values, so the two may reflect different moments.
        Log.i(
            AppConfig.appName,
            "device core number: ${getNumCores()}, " +
                    "total memory: ${DeviceInfo.totalMemory(context)}, " +
                    "free memory: ${(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).run { ActivityManager.MemoryInfo().also { getMemoryInfo(it) } }.availMem / 1024L}, " +
                    "low memory threadhold: ${getLowMemoryThreshold(context)}, " +
                    "is low memory: ${(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).run { ActivityManager.MemoryInfo().also { getMemoryInfo(it) } }.lowMemory}, " +
                    "process max memory: ${Runtime.getRuntime().maxMemory() / 1024}, " +
                    "limited fd size: ${getLimitFdSize()}, " +
                    "is root: ${isRootDevice()}"
        )
        Log.i(AppConfig.appName, "--------------------")
    }

    /**
     * Returns the name of the first running process with a matching pid, or an empty string when
     * the list is null or empty, nothing matches or the lookup throws.
     */
    private fun Context.getProcessName(myPid: Int): String {
        var procName = ""
        try {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningApps = am.runningAppProcesses
            if (runningApps.isNullOrEmpty()) {
                return procName
            }
            for (processInfo in runningApps) {
                if (processInfo != null && processInfo.pid == myPid) {
                    procName = processInfo.processName
                    break
                }
            }
        } catch (e: Throwable) {
            android.util.Log.e("ProcessUtil", "getAppNameByPid error: $e")
        }
        return procName
    }

    // Process name as written in /proc/<pid>/cmdline, empty when it can't be read
    private fun getCmdline(): String {
        // Serves as a second main-process check when ActivityManager's name doesn't equal the
        // package name.
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(
                InputStreamReader(FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1")
            )
            var c: Int
            val processName = StringBuilder()
            // read() gives -1 at end of stream and 0 at the NUL after the name, and both end the
            // loop: bytes "com.app\0x" yield "com.app". ISO-8859-1 maps each byte to one char.
            while (reader.read().also { c = it } > 0) {
                processName.append(c.toChar())
            }
            // The finally block still closes the reader before this value reaches the caller.
            return processName.toString()
        } catch (e: Throwable) {
            android.util.Log.e("ProcessUtil", "read process name failed: $e")
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    android.util.Log.e("ProcessUtil", "close cmd reader failed: $e")
                }
            }
        }
        return ""
    }

    /**
     * Tries the possible list, then the present list, then counts cpu entries; a count of 0 or any
     * exception reports 1, so the log never shows zero cores.
     */
    private fun getNumCores(): Int {
        var cores: Int
        try {
            cores = DeviceInfo.getCoresFromFile("/sys/devices/system/cpu/possible")
            if (cores == 0) {
                cores = DeviceInfo.getCoresFromFile("/sys/devices/system/cpu/present")
            }
            if (cores == 0) {
                // fall back to counting the cpu entries in the sysfs folder
                val files = File("/sys/devices/system/cpu/").listFiles(FileFilter(DeviceInfo::isCpuFile))
                cores = files?.size ?: 0
            }
        } catch (e: Exception) {
            cores = 0
        }
        return if (cores == 0) 1 else cores
    }

    private fun getLowMemoryThreshold(context: Context): Long {
        var threshold = DeviceInfo.lowMemoryThreshold
        // Zero is treated as not yet cached; after one refresh the value is returned even if still
        // zero.
        if (0L == threshold) {
            // reading the total memory also refreshes the cached threshold
            DeviceInfo.totalMemory(context)
            threshold = DeviceInfo.lowMemoryThreshold
        }
        return threshold
    }

    private fun getLimitFdSize(): Long {
        var limit = -1L
        try {
            // Takes the first digit run on the "Max open files" line, the soft-limit column: "Max
            // open files 1024 4096 files" gives 1024. Stays -1 when no such line has digits or
            // reading fails.
            for (line in DeviceInfo.readFile("/proc/self/limits").trim().split("\n")) {
                if (line.startsWith("Max open files")) {
                    val matcher = Pattern.compile("\\d+").matcher(line)
                    if (matcher.find()) {
                        limit = java.lang.Long.parseLong(matcher.group())
                        break
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("PerformanceUtil", "getLimitFdSize failed: " + e.toString())
        }
        return limit
    }

    private fun isRootDevice(): Boolean {
        try {
            // Returns true at the first existing path; an exception while checking yields false.
            for (path in DeviceInfo.rootFilePaths) {
                if (File(path).exists()) {
                    return true
                }
            }
        } catch (e: Exception) {
            // treated as not rooted
        }
        return false
    }
}
