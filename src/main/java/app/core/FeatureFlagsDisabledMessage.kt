/*
 * Supplies the message logged when a feature flag refresh is skipped.
 */
package app.core

import kotlin.jvm.functions.Function0

internal object FeatureFlagsDisabledMessage : Function0<String> {
  override fun invoke(): String = "Feature flags not enabled. Not refreshing feature flags."
}
