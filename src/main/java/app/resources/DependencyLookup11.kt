package app.resources

import com.client.app.resources.api.AccountApi

/**
 * Each invoke repeats the lookup. The qualifier and parameters, either possibly null, are passed
 * through unchanged.
 */
class DependencyLookup11(
    private val injectionContext: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?,
) : Function0<AccountApi> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): AccountApi = (
        if (injectionContext is uk.b_2) injectionContext.a() else injectionContext.getKoin().e().d()
    ).e<AccountApi>(
        AccountApi::class, qualifier, parameters
    )
}
