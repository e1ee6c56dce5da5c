/*
 * Waits one second, then runs the filter callback if one was given.
 */
package ui.billingaddress

import kotlinx.coroutines.delay

internal suspend fun delayedFilterInvoke(setFilter:(()->Unit)?) {
    delay(1000)
    setFilter?.invoke()
}
