/*
 * Supplies Koin with a parameter set holding a single false value.
 */
package app.ui.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object DefaultFalseLambda : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(false)
}
