package feature

import core.Storage
import privacy.Consent

interface FeatureManager {
  /**
   * Returns the [EventWriter] for the given feature.
   */
  fun getWriter(featureName: String): EventWriter

  /**
   * Registers a receiver for the given feature.
   *
   * @param featureName name of feature
   * @param receiver receiver of feature events
   */
  fun registerReceiver(featureName: String, receiver: EventConsumer)

  fun deregisterFeature(featureName: String)
  fun updateConsent(consent: Consent)
  /**
   * The result is nullable, so callers must handle a feature that has no data.
   */
  fun getFeatureData(featureName: String): Map<String, Any>?
  fun observeFeature(featureName: String, updateCallback: (Map<String, Any>) -> Unit)
  fun getStoredCount(): Int
  fun getStorage(): Storage
}
