package app.bootstrap.koin

import org.koin.core.parameter.ParametersHolder
import cart.impl.CartRepositoryImpl
import cart.impl.CartRepository
import org.koin.core.scope.Scope
import kotlin.Function2

internal object SingleInstanceFactory4 : Function2<Scope, ParametersHolder,
    CartRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CartRepository {
    // Builds CartRepositoryImpl for the feature.cart CartRepository type; scope and parameters stay unused.
    return CartRepositoryImpl()
  }
}
