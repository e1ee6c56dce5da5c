package app.ui.deliverydetails

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * An object implementing a parameterless function that returns the result of [parametersOf] for a single
 * `false` argument.
 */
internal object FalseFlowProducer : () -> ParametersHolder {

    /**
     * Calls [parametersOf] with `false`.
     *
     * @return The value built from `false`.
     */
    override fun invoke(): ParametersHolder {
        // No state is kept, and each call invokes parametersOf again.
        return parametersOf(false)
    }
}
