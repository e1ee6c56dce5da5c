/*
 * Gives Koin a parameter set with one false argument, as DefaultFalseLambda does.
 */
package app.ui.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object ReturnFalseLambda : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(false)
}
