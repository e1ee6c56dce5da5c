/*
 * Handler that cancels the wrapped Job, ignoring the error argument, even null.
 */
package app.support

import kotlinx.coroutines.Job

internal class CancelJobOnException(
    private val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        job.cancel()
    }
}
