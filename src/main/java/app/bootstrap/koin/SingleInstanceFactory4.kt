package app.bootstrap.koin

import org.koin.core.parameter.ParametersHolder
import cart.impl.CartRepositoryImpl
import cart.impl.CartRepository
import org.koin.core.scope.Scope
import kotlin.Function2

internal object SingleInstanceFactory4 : Function2<Scope, ParametersHolder,
    CartRepository> {
  override fun invoke(p1: Scope, p2: ParametersHolder): CartRepository {
    // Builds CartRepositoryImpl for the feature.cart CartRepository type; p1 and p2 stay unused.
    return CartRepositoryImpl()
  }
}
