package ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream string to whether it is non-blank.
class MappedCartFlow : Flow<Boolean> {
  private val unsafeTransform: Flow<String?>

  public constructor(unsafeFlow: Flow<String?>) {
    this.unsafeTransform = unsafeFlow
  }

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect call wraps its collector afresh and maps upstream values one by one, in order.
    this.unsafeTransform.collect(MappedCartFlowCollector<String?>(collector))
  }
}
