/*
 * Builds the log text for a new auth signature; a null signature prints as null.
 */
package app.core

internal class SdkAuthSignatureMessage(private val signature: String?) : Function0<Any> {
    override fun invoke(): Any {
        return "Got new sdk auth signature $signature"
    }
}
