/*
 * Builds a lazy failure message with the rejected authentication signature on its own line.
 */
package app.core

import kotlin.jvm.functions.Function0

private class SignatureFailureMessage(private val signature: String) : Function0<String> {
  override fun invoke(): String {
    return "Failed to set SDK authentication signature on device.\n$signature"
  }
}
