/*
 * Builds CartRepositoryImpl for CartRepository exactly as SingleInstanceFactory4 does; each invoke
 * creates a new instance and reads neither scope nor parameters.
 */
package app.bootstrap.koin

import cart.impl.CartRepository
import cart.impl.CartRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object SingleInstanceFactory8 : Function2<Scope, ParametersHolder,
    CartRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CartRepository {
    return CartRepositoryImpl()
  }
}
