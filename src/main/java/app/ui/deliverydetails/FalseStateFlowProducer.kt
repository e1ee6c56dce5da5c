package app.ui.deliverydetails

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Returns the result of [parametersOf] for a single `false` argument.
 */
internal object FalseStateFlowProducer : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        // Each call invokes parametersOf again with false.
        return parametersOf(false)
    }
}
