/*
 * Fetches FeatureFlags from Koin every time it is invoked, using the qualifier and parameter
 * source fixed at construction and the scope that matches the injecting component.
 */
package ui.home

import app.analytics.tracking.FeatureFlags
import org.koin.core.component.KoinScopeComponent

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
class KoinFactoryTypeThree(
    private val injectionContext: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<*>?
) : Function0<FeatureFlags> {
  // Resolves from the component's own scope if it has one, else from the root scope.
  public override operator fun invoke(): FeatureFlags {
    // The cast keeps the same reference and only satisfies get's parameter type; because function
    // types are erased, it never fails at this point.
    val parameters0 = parameters as (() -> Nothing)?
    return if (injectionContext is KoinScopeComponent) {
      injectionContext.scope.get(FeatureFlags::class, qualifier, parameters0)
    } else {
      injectionContext.getKoin().scopeRegistry.rootScope.get(FeatureFlags::class, qualifier, parameters0)
    }
  }
}
