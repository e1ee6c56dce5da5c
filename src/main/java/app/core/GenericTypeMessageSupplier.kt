/*
 * Builds a log line from a looked-up prefix, then the subject's name, then a closing ">.",
 * evaluated only when invoked.
 */
package app.core

import app.strings.StringLookup

internal class GenericTypeMessageSupplier(private val subject: NamedValue) : Function0<String> {
    override fun invoke(): String = buildString {
        append(StringLookup.lookupStringFlagged("1404"))
        append(subject.name)
        append(">.")
    }
}
