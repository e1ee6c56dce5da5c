package feature

/**
 * Upload configuration of a feature.
 * @param requestFactory interface that allows to create a request.
 */
internal data class FeatureUploadConfiguration(
  val requestFactory: RequestFactory
)
