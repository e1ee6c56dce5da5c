/*
 * App-wide coroutine scope on the main dispatcher; code already on the main thread runs without
 * redispatch.
 */
package app.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object ImmediateMainScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.immediate
}
