package app.ui.deliverydetails

import bl.a_2
import bl.b_2

/**
 * An object implementing a parameterless function that returns the result of [b_2.b] for a single
 * `false` argument.
 */
internal object FalseFlowProducer : () -> a_2 {

    /**
     * Calls [b_2.b] with `false`.
     *
     * @return The value built from `false`.
     */
    override fun invoke(): a_2 {
        // No state is kept, and each call invokes b_2.b again.
        return b_2.b(false)
    }
}
