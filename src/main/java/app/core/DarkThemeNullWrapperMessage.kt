/*
 * Supplies the message for applying a dark theme without a themes wrapper.
 */
package app.core

import kotlin.jvm.functions.Function0

private object DarkThemeNullWrapperMessage : Function0<String> {
  override fun invoke(): String = "Cannot apply dark theme with a null themes wrapper"
}
