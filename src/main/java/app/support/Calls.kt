package app.support

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Operation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// Running the content server's queries, retrying work, and combining many flows.

/** Runs the query and gives its data; a network failure or a response with errors throws. */
suspend fun <D : Operation.Data> ApolloCall<D>.awaitData(): D = execute().dataAssertNoErrors

suspend fun <D : Operation.Data> ApolloCall<D>.await(): D = awaitData()

suspend fun <D : Operation.Data> ApolloCall<D>.awaitResponse(): D = awaitData()

suspend fun <D : Operation.Data> ApolloCall<D>.awaitResult(): D = awaitData()

suspend fun <D : Operation.Data> ApolloCall<D>.fetchData(): D = awaitData()

suspend fun <D : Operation.Data> ApolloCall<D>.executeSafely(): D = awaitData()

suspend fun <D : Operation.Data> ApolloCall<D>.safeExecute(): D = awaitData()

/**
 * Runs [block] in [scope] up to [times] times, waiting [initialDelayMillis] before the second try
 * and [factor] times longer before each later one. The last failure is thrown; a cancellation is
 * not retried.
 */
suspend fun <T> retryWithBackoff(
    scope: CoroutineScope,
    times: Int = 3,
    initialDelayMillis: Long = 500,
    factor: Double = 2.0,
    block: suspend () -> T,
): T = scope.async {
    var delayMillis = initialDelayMillis
    repeat(times - 1) {
        try {
            return@async block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            delay(delayMillis)
            delayMillis = (delayMillis * factor).toLong()
        }
    }
    block()
}.await()

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, R> combineSevenFlows(
    flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>,
    flow5: Flow<T5>, flow6: Flow<T6>, flow7: Flow<T7>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R,
): Flow<R> = combine(flow1, flow2, flow3, flow4, flow5, flow6, flow7) { values ->
    transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6, values[6] as T7)
}

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combineEightFlows(
    flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>,
    flow5: Flow<T5>, flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R,
): Flow<R> = combine(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8) { values ->
    transform(
        values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4,
        values[4] as T5, values[5] as T6, values[6] as T7, values[7] as T8,
    )
}
