package app.core

import app.sdk.SdkComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Runs a [SuspendBlockRunner] built from the captured arguments inside [runBlocking], blocking the
 * calling thread until it completes.
 */
internal class BlockingInvocationContinuation(
    private val enabled: Boolean,
    private val scope: SdkComponentHolder,
    private val input: Any?,
    private val block: Function2<Any?, Any?, Any?>,
    private val action: Function0<Any?>,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The current thread stays blocked until the runner finishes, and the runner's result is
     * returned unchanged.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? =
        runBlocking(block = SuspendBlockRunner(enabled, scope, input, block, action))
}
