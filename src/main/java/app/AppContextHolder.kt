package app

import android.content.Context

/**
 * The application context for code that runs outside any component (the protection layer's
 * receivers, proxy monitor and IP lookup). AppInitializer sets it at start; listeners added before
 * that hear when it arrives.
 */
object AppContextHolder {

    private var context: Context? = null
    private val listeners = mutableListOf<ContextSetListener>()

    @JvmStatic
    fun get(): Context? = synchronized(this) { context }

    @JvmStatic
    fun set(context: Context) {
        val waiting = synchronized(this) {
            this.context = context.applicationContext ?: context
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { it.onContextSet() }
    }

    /** A listener added once the context is set hears at once. */
    @JvmStatic
    fun addContextSetListener(listener: ContextSetListener) {
        val isSet = synchronized(this) {
            if (context == null) listeners.add(listener)
            context != null
        }
        if (isSet) listener.onContextSet()
    }
}
