package app.ui.deliverydetails

import bl.a_2
import bl.b_2

/**
 * Returns the result of [b_2.b] for a single `false` argument.
 */
internal object FalseStateFlowProducer : () -> a_2 {
    override fun invoke(): a_2 {
        // Each call invokes b_2.b again with false.
        return b_2.b(false)
    }
}
