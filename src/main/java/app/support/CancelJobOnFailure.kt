/*
 * Completion handler, used by ImageLoadListener, that cancels its Job whatever error it receives.
 */
package app.support

import kotlinx.coroutines.Job

internal class CancelJobOnFailure(
    private val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        job.cancel()
    }
}
