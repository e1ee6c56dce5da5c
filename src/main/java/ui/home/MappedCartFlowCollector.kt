/*
 * Wraps a Boolean collector so that upstream strings arrive as flags; MappedCartFlow creates a new
 * one for each collection.
 */
package ui.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards whether each upstream string is non-blank.
 */
class MappedCartFlowCollector<T> : FlowCollector<T> {
  public val unsafeFlow: FlowCollector<Boolean>

  public constructor(unsafeTransform: FlowCollector<Boolean>) {
    this.unsafeFlow = unsafeTransform
  }

  public override suspend fun emit(value: T) {
    // Null, empty and whitespace-only strings all emit false.
    this.unsafeFlow.emit(!(value as String?).isNullOrBlank())
  }
}
