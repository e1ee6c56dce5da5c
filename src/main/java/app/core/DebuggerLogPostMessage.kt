/*
 * Supplies the log message written before posting the debugger logs request.
 */
package app.core

import kotlin.jvm.functions.Function0

private object DebuggerLogPostMessage : Function0<String> {
  override fun invoke(): String = "Posting SDK Debugger Logs request."
}
