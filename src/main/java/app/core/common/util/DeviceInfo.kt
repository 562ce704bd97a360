package app.core.common.util

import android.app.ActivityManager
import android.content.Context
import java.io.File
import java.util.regex.Pattern

/**
 * Device facts read from the system and from sysfs/procfs files.
 */
object DeviceInfo {
    /**
     * The system's low memory threshold in KB, 0 until totalMemory has been read.
     */
    @Volatile
    var lowMemoryThreshold: Long = 0L
        private set

    val rootFilePaths: Iterable<String> = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su"
    )

    // Total memory in KB; also refreshes lowMemoryThreshold
    fun totalMemory(context: Context): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        lowMemoryThreshold = info.threshold / 1024L
        return info.totalMem / 1024L
    }

    // A cpu range file such as "0-7" gives 8; 0 when it can't be read or parsed
    fun getCoresFromFile(path: String): Int {
        return try {
            val text = readFile(path).trim()
            val matcher = Pattern.compile("^0-(\\d+)$").matcher(text)
            when {
                matcher.matches() -> matcher.group(1)!!.toInt() + 1
                text == "0" -> 1
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    // cpu0, cpu1, ... but not cpufreq or cpuidle
    fun isCpuFile(file: File): Boolean {
        return Pattern.matches("cpu[0-9]+", file.name)
    }

    fun readFile(path: String): String {
        return File(path).readText()
    }
}
