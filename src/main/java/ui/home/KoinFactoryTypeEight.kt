/*
 * Hands Koin a lazy source of ClickstreamService: each invoke runs a fresh lookup with the stored
 * qualifier and parameter source, in a scope picked by the kind of injecting component, so what it
 * returns depends on how that definition is registered.
 */
package ui.home

import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import org.koin.core.component.KoinScopeComponent

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
class KoinFactoryTypeEight(
    private val injectionContext: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<*>?
) : Function0<ClickstreamService> {
  // Resolves from the component's own scope if it has one, else from the root scope.
  public override operator fun invoke(): ClickstreamService {
    // The cast only satisfies the signature of get and passes the same reference through
    // unchanged; null means no parameters.
    val parameters0 = parameters as (() -> Nothing)?
    return if (injectionContext is KoinScopeComponent) {
      injectionContext.scope.get(ClickstreamService::class, qualifier, parameters0)
    } else {
      injectionContext.getKoin().scopeRegistry.rootScope.get(ClickstreamService::class,
          qualifier, parameters0)
    }
  }
}
