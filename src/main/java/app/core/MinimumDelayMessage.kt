/*
 * Joins a StringLookup prefix with the timer's delay into log text; it changes no delay itself.
 */
package app.core

import app.strings.StringLookup

internal class MinimumDelayMessage(private val timer: DelayTimer) : Function0<Any> {
    override fun invoke(): Any {
        return StringLookup.lookupStringFlagged("1415") + "${timer.delay}), moving to minimum of 1000 ms"
    }
}
