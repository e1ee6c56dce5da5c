/*
 * Builds a message naming the item that was not found, followed by a looked-up suffix fragment.
 */
package app.core

import app.strings.StringLookup
import kotlin.jvm.functions.Function0

internal class FailedToFindMessage(
    private val name: String,
) : Function0<String> {
    override fun invoke(): String = "Failed to find $name${StringLookup.lookupStringFlagged("1328")}"
}
