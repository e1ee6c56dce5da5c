/*
 * Builds a log line from a looked-up text fragment, the class and the owning registry, each added
 * through its string form.
 */
package app.core

import app.strings.StringLookup
import kotlin.jvm.functions.Function0

class ClassBindingLogMessage(
    private val type: Class<*>,
    private val owner: ClassRegistry,
) : Function0<String> {
    override fun invoke(): String = StringBuilder()
        .append(StringLookup.lookupStringFlagged("1698"))
        .append(type)
        .append(" this ")
        .append(owner)
        .toString()
}
