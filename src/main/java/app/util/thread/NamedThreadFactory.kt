/*
 * Names each thread fs-<poolName>-thread-<n>, taking n from an atomic counter that is shared by
 * all threads this factory creates.
 */
package app.util.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory(private val poolName: String) : ThreadFactory {
    private val threadCounter: AtomicInteger = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        // The counter increments before it is read, so numbering starts at 2.
        return Thread(runnable, "fs-$poolName-thread-${threadCounter.incrementAndGet()}")
    }
}
