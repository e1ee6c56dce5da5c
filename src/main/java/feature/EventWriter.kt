/*
 * Events are written directly, or through a callback that receives an SdkContext and a
 * BatchMergeChecker, and forceNewBatch defaults to false.
 */
package feature

import core.SdkContext

interface EventWriter {
  fun writeEvent(event: Any)

  fun withWriteContext(
    forceNewBatch: Boolean = false, callback: (
      context: SdkContext,
      checker: BatchMergeChecker
    ) -> Unit
  )
}
