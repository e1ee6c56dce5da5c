/*
 * Produces a CartRepository on each invoke by asking Koin with the stored qualifier and
 * parameters, in the scope that matches the injecting component, so single or factory semantics
 * come from the registered definition.
 */
package ui.home

import app.cart.CartRepository
import org.koin.core.component.KoinScopeComponent

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
class KoinFactoryTypeFive(
    private val injectionContext: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<*>?
) : Function0<CartRepository> {
  // Resolves from the component's own scope if it has one, else from the root scope.
  public override operator fun invoke(): CartRepository {
    // The unchecked cast only fits get's signature and passes the same reference through; a null
    // value supplies no parameters.
    val parameters0 = parameters as (() -> Nothing)?
    return if (injectionContext is KoinScopeComponent) {
      injectionContext.scope.get(CartRepository::class, qualifier, parameters0)
    } else {
      injectionContext.getKoin().scopeRegistry.rootScope.get(CartRepository::class, qualifier, parameters0)
    }
  }
}
