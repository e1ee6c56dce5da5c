/*
 * Gives one access point for the main and IO coroutine dispatchers, resolved on each read.
 */
package app.sdk.core.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    val mainDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
    val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
