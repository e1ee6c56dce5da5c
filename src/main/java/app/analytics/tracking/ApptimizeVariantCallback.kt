/*
 * Resumes a pending getApptimizeABTestVariant call with BASELINE or VARIATION_1, depending on
 * which callback method is invoked; a second resume on the same continuation would throw.
 */
package app.analytics.tracking

import app.payload.ApptimizeVariantCallbackBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ApptimizeVariantCallback(private val continuation: Continuation<ApptimizeABTestVariant>) :
    ApptimizeVariantCallbackBase() {
    override fun baseline() {
        continuation.resume(ApptimizeABTestVariant.BASELINE)
    }

    fun variation1() {
        continuation.resume(ApptimizeABTestVariant.VARIATION_1)
    }
}
