/*
 * Builds named coroutine contexts for the IO, default and main dispatchers, and joins each one to
 * the same SupervisorJob and the same logging exception handler. An uncaught failure is logged
 * and, in debug builds, rethrown. Because of the supervisor, a failed child does not cancel its
 * siblings, but cancelling supervisorJob cancels every coroutine in all three contexts.
 */
package app.util.thread

import app.config.AppConfig
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object CoroutineScopes {

    val supervisorJob = SupervisorJob()

    val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionLogger(CoroutineExceptionHandler)
    val ioContext: CoroutineContext = Dispatchers.IO + CoroutineName("FS-IO") + exceptionHandler + supervisorJob
    private val defaultContext: CoroutineContext = Dispatchers.Default + CoroutineName("FS-Default") + exceptionHandler + supervisorJob
    private val mainContext: CoroutineContext = Dispatchers.Main + CoroutineName("FS-Main") + exceptionHandler + supervisorJob

    /**
     * Registers under CoroutineExceptionHandler's key, so a context holding it uses it as the
     * handler for uncaught exceptions.
     */
    private class CoroutineExceptionLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("AppCoroutine", "coroutine($context) error occur: $exception")
            // In debug builds the error is rethrown so it is not silently swallowed
            if (AppConfig.isDebug) {
                throw exception
            }
        }

    }
}
