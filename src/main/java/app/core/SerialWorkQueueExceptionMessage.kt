/*
 * Supplies the fixed log text for an exception while waiting on earlier serial work queue tasks.
 */
package app.core

internal object SerialWorkQueueExceptionMessage : Function0<Any> {
    override fun invoke() = "Caught exception while waiting for previous tasks in serial work queue to finish."
}
