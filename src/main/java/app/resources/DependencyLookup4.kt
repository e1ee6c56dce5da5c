package app.resources

import com.example.app.core.data.repository.braze.BrazeRepository

/**
 * Each invoke repeats the lookup. The qualifier and parameters, either possibly null, are
 * forwarded to it unchanged.
 */
class DependencyLookup4(
    private val injectionContext: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?,
) : Function0<BrazeRepository> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): BrazeRepository = (
        if (injectionContext is uk.b_2) injectionContext.a() else injectionContext.getKoin().e().d()
    ).e<BrazeRepository>(
        BrazeRepository::class, qualifier, parameters
    )
}
