/*
 * Keeps one shared observer that forwards lifecycle events from ProcessLifecycleOwner to
 * registered listeners. Callers get it through getOrCreateInstance, add listeners, then call
 * start. start registers the instance with the process lifecycle from a coroutine on the main
 * dispatcher. After that, onStateChanged passes each event to every listener present at that
 * moment.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.sdk.core.di.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class ProcessLifecycleObserver private constructor(): LifecycleEventObserver, CoroutineScope {
    
    private var started: Boolean = false
    
    private val observerList = arrayListOf<ProcessLifecycleListener>()
    
    private val job = Job()
    /**
     * Coroutines launched in this scope run on the IO dispatcher by default; start overrides this
     * with the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = job + DispatcherProvider.ioDispatcher
    
    val observers: List<ProcessLifecycleListener>
        get() = observerList
    
    companion object {
        @Volatile
        private var instance: ProcessLifecycleObserver? = null
        
        fun clearInstance() {
            instance = null
        }
        
        @Throws(IllegalStateException::class)
        fun getOrCreateInstance(): ProcessLifecycleObserver {
            // The check is repeated inside the lock so that concurrent first calls create only one
            // instance.
            return instance ?: synchronized(this@Companion) {
                instance ?: ProcessLifecycleObserver().also { instance = it }
            }
        }
    }
    
    fun addObserver(lifecycleObserver: ProcessLifecycleListener) {
        // Equal listeners are kept only once, and a duplicate add is ignored.
        if (!observerList.contains(lifecycleObserver)) {
            observerList.add(lifecycleObserver)
        }
    }
    
    // Registers with the process lifecycle on the main dispatcher, only once.
    fun start() {
        if (started) return
        synchronized(this@ProcessLifecycleObserver) {
            launch(DispatcherProvider.mainDispatcher) {
                // Checked again inside the coroutine because an earlier start call may already
                // have registered.
                if (started) return@launch
                ProcessLifecycleOwner.get().lifecycle.addObserver(this@ProcessLifecycleObserver)
                started = true
            }
        }
    }
    
    fun removeObserver(lifecycleObserver: ProcessLifecycleListener) {
        val observersToRemove = arrayListOf<ProcessLifecycleListener>()
        observerList.forEach { observer ->
            if (observer == lifecycleObserver) observersToRemove.add(observer)
        }
        // Matches are collected first, so the list is not modified while forEach walks it.
        observerList.removeAll(observersToRemove)
    }
    
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events from any other owner are dropped, and iterating a copy lets listeners remove
        // themselves mid-dispatch.
        if (source == ProcessLifecycleOwner.get()) observerList.toList().forEach { lifecycleObserver ->
            lifecycleObserver.onLifecycleEvent(source, event)
        }
    }
}
