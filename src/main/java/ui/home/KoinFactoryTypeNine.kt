package ui.home

import app.support.NetworkConnection as SupportService
import uk.b_2

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
class KoinFactoryTypeNine(
    private val injectionContext: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?
) : Function0<SupportService> {
  // Resolves from the component's own scope if it has one, else from the root scope.
  public override operator fun invoke(): SupportService {
    // Unchecked cast, which the suppression covers; a null parameters function stays null, and
    // both branches receive this same value.
    val parameters0 = parameters as (() -> Nothing)?
    return if (injectionContext is b_2) {
      injectionContext.a().e(SupportService::class, qualifier, parameters0)
    } else {
      injectionContext.getKoin().e().d().e(SupportService::class, qualifier, parameters0)
    }
  }
}
