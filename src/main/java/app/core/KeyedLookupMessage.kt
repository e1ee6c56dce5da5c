/*
 * Produces log text only when invoked, by asking the provider to look up the key.
 */
package app.core

internal class KeyedLookupMessage(private val key: Long, private val provider: KeyedLookupProvider) : Function0<Any> {
    override fun invoke(): Any {
        return provider.lookup(key)
    }
}
