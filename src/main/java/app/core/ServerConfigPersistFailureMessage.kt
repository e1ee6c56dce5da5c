/*
 * Supplies the message logged when the server config cannot be persisted.
 */
package app.core

import kotlin.jvm.functions.Function0

internal object ServerConfigPersistFailureMessage : Function0<String> {
  override fun invoke(): String = "Could not persist server config to shared preferences."
}
