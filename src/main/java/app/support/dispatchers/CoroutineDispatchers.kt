package app.support.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that the app's background work runs on; a test can hand in its own. */
class CoroutineDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)
