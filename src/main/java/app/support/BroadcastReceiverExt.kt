package app.support

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Run some async work within a [BroadcastReceiver.onReceive] callback. The [block] closure is
 * executed in [coroutineScope] with the [dispatcher] coroutine dispatcher; and the pending result
 * is finished automatically when [block] completes or fails.
 */
fun BroadcastReceiver.runAsyncWithResult(
    coroutineScope: CoroutineScope = GlobalScope,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    block: suspend () -> Unit
) {
    // Must run inside onReceive, before it returns. The broadcast stays pending until finish() is
    // called.
    val result = goAsync()
    coroutineScope.launch(dispatcher) {
        try {
            block()
        } finally {
            // Runs in finally, so the result is finished even if block throws or is cancelled.
            result.finish()
        }
    }
}
