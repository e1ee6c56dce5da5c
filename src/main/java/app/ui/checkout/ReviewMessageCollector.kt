/*
 * Initializes the fragment's PayPal client from each client-token pair, passing the pair's Boolean
 * as the first argument and its string as the token.
 */
package app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import app.strings.StringLookup

/** Reacts to the client token pair from [PaymentInfoViewModel]. */
internal class ReviewMessageCollector(private val f: CheckoutScreenFragment) : FlowCollector<Pair<Boolean, String?>?> {
    override suspend fun emit(tokenWrapper: Pair<Boolean, String?>?) {
        with(f) {
            // Nothing happens when the pair or its string is null.
            tokenWrapper?.let { wrapper ->
                wrapper.second?.let {
                    initPayPalClient(
                        wrapper.first == true,
                        wrapper.second ?: StringLookup.lookup("11100")
                    )
                }
            }
        }
    }
}
