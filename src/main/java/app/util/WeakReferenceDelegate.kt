package app.util

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * A property delegate that represents the value of the given type implicitly wrapped in the WeakReference
 */
internal class WeakReferenceDelegate<T> {

    private var value: WeakReference<T>? = null

    constructor()

    constructor(value: T) {
        this.value = WeakReference(value)
    }

    /**
     * Null both before any value is set through the no-arg constructor and after the referent is
     * collected.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return value?.get()
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = WeakReference(value)
    }

}
