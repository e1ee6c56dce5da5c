package feature

import core.SdkContext

/**
 * Interface that should be implemented to define how to create the request.
 */
internal interface RequestFactory {
  /**
   * Called when a request needs to be created.
   * @param context current context information
   * @param batchData batch data to send in the request body
   * @return request to be used by the SDK
   */
  fun createRequest(context: SdkContext, batchData: List<ByteArray>, batchMetadata: ByteArray): Request
}
