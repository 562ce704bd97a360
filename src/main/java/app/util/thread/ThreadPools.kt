/*
 * Holds process-wide executors: single-thread pools for disk IO and database work, and a general
 * pool of up to 16 threads. Each pool has a 128-slot queue and throws RejectedExecutionException
 * once that queue is full. A Handler bound to the main looper is also kept here.
 */
package app.util.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPools {
    val diskIoExecutor = ThreadPoolExecutor(
        1,
        1,
        0L, TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(128),
        NamedThreadFactory("diskIo"),
        ThreadPoolExecutor.AbortPolicy()
    )
    private val dbExecutor = ThreadPoolExecutor(
        1,
        1,
        0L, TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(128),
        NamedThreadFactory("db"),
        ThreadPoolExecutor.AbortPolicy()
    )
    /**
     * With zero core threads, the pool starts one worker when a task is queued and grows toward 16
     * workers only after 128 tasks are waiting; idle workers stop after 60 seconds.
     */
    @JvmField
    val executor = ThreadPoolExecutor(
        0,
        16,
        60L, TimeUnit.SECONDS,
        LinkedBlockingQueue(128),
        NamedThreadFactory("default"),
        ThreadPoolExecutor.AbortPolicy()
    )
    private val mainHandler = Handler(Looper.getMainLooper())
}
