package app.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * Maps every value with [transform], cancelling the previous transformation when a new value arrives,
 * and shares the result eagerly in [scope].
 */
fun <T, K> StateFlow<T>.mapLatestIn(
    scope: CoroutineScope,
    initialValue: K,
    transform: suspend (T) -> K,
): StateFlow<K> = mapLatest {
    // While a newer value cancels this transform, collectors keep seeing the previous result, or
    // initialValue until the first transform completes.
    transform(it)
}.stateIn(scope, SharingStarted.Eagerly, initialValue)

/**
 * Maps a [StateFlow] without needing a scope; the current value is computed from the upstream value.
 */
fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> =
    object : StateFlow<R> {
        val mappedFlow = object : Flow<R> {
            override suspend fun collect(collector: FlowCollector<R>) {
                this@mapState.collect {
                    collector.emit(transform(it))
                }
            }
        }

        // Recomputed on every read, so transform runs each time and should be cheap and free of
        // side effects.
        override val value: R
            get() = transform(this@mapState.value)

        override val replayCache: List<R>
            get() = listOf(value)

        // Each collector gets its own StateFlow in its own scope, so equal consecutive mapped
        // values are emitted once. Collection never completes, hence Nothing.
        override suspend fun collect(collector: FlowCollector<R>): Nothing {
            coroutineScope {
                mappedFlow
                    .stateIn(this)
                    .collect(collector)
            }
        }
    }

/**
 * Use this if you are doing a heavy I/O operation
 */
suspend inline fun <T> runBlockingIo(crossinline blockingOperation: () -> T): T {
    // Blocking work runs on the IO pool, and the caller resumes on its own dispatcher afterwards.
    return withContext(Dispatchers.IO) {
        blockingOperation()
    }
}
