/*
 * Builds a lazy value with no locking; access it from one thread only.
 */
package app.support

fun <T> lazyUnsynchronized(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
