package ui.home

import com.example.app.core.data.repository.braze.BrazeRepository
import uk.b_2

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
class KoinFactoryTypeSix(
    private val injectionContext: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?
) : Function0<BrazeRepository> {
  // Resolves from the component's own scope if it has one, else from the root scope.
  public override operator fun invoke(): BrazeRepository {
    // Unchecked cast, which the suppression covers; a null parameters function stays null, and
    // both lookup branches below receive this same value.
    val parameters0 = parameters as (() -> Nothing)?
    return if (injectionContext is b_2) {
      injectionContext.a().e(BrazeRepository::class, qualifier, parameters0)
    } else {
      injectionContext.getKoin().e().d().e(BrazeRepository::class,
          qualifier, parameters0)
    }
  }
}
