package app.core

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope that runs all of its coroutines on a single thread. It uses a SupervisorJob, so a failing
 * coroutine does not cancel its siblings.
 */
object SingleThreadCoroutineScope : CoroutineScope {

    /**
     * All coroutines share one executor thread, so they never run in parallel. Here the executor
     * is never shut down.
     */
    private val scopeContext: CoroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher() + CoroutineErrorHandler(CoroutineExceptionHandler.Key) + SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * A mutable, nullable field that this object never sets itself.
     */
    var sharedInstance: SharedHandle? = null
}
