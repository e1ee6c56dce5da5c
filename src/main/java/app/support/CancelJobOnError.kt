/*
 * Completion callback that cancels its Job for any throwable, including null.
 */
package app.support

import kotlinx.coroutines.Job

internal class CancelJobOnError(
    private val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        job.cancel()
    }
}
