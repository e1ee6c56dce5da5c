/*
 * Immutable holder for four batching limits, with equality and copy supplied because it is a data
 * class.
 */
package feature

internal data class BatchConfiguration(
  val maxItemSize: Long,
  val maxItemsPerBatch: Int,
  val maxBatchSize: Long,
  val oldBatchThreshold: Long
)
