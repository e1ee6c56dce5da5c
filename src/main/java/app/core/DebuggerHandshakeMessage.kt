/*
 * Supplies the fixed log text for a debugger handshake, produced only when invoked.
 */
package app.core

internal object DebuggerHandshakeMessage : Function0<Any> {
    override fun invoke(): Any {
        return "Doing Debugger Handshake."
    }
}
