/*
 * Single-method callback that receives each process lifecycle event with its source owner.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun interface ProcessLifecycleListener {
    fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event)
}
