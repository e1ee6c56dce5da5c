/*
 * Supplies a fixed line of asterisks used as a visual log separator.
 */
package app.core

import kotlin.jvm.functions.Function0

private object SeparatorMessage : Function0<String> {
  override fun invoke(): String = "******************************************************************"
}
