/*
 * Builds an error line naming the mite and the subscription's described state, joined by a
 * looked-up fragment. The text is assembled only when the logger invokes it.
 */
package app.core

import app.strings.StringLookup
import kotlin.jvm.functions.Function0

internal class DustSubscriptionErrorMessage(
    private val mite: String,
    private val subscription: DustSubscription,
) : Function0<String> {
    override fun invoke(): String = StringBuilder()
        .append("Cannot start a dust subscription with mite ")
        .append(mite)
        .append(StringLookup.lookupStringFlagged("1621"))
        .append(subscription.state.describe())
        .toString()
}
