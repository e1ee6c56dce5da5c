package app.resources

import inappupdate.InAppUpdateRepository

/**
 * Each invoke repeats the lookup. The qualifier and parameters, either possibly null, are
 * forwarded to it unchanged.
 */
class DependencyLookup2(
    private val injectionContext: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?,
) : Function0<InAppUpdateRepository> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): InAppUpdateRepository = (
        if (injectionContext is uk.b_2) injectionContext.a() else injectionContext.getKoin().e().d()
    ).e<InAppUpdateRepository>(
        InAppUpdateRepository::class, qualifier, parameters
    )
}
