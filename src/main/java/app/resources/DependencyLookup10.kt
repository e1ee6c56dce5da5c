package app.resources

import app.core.repository.datadog.DataDogRepository

/**
 * Each call to invoke repeats the lookup. The qualifier and parameters, either possibly null, are
 * forwarded to it unchanged.
 */
class DependencyLookup10(
    private val injectionContext: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?,
) : Function0<DataDogRepository> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): DataDogRepository =
        (
            if (injectionContext is uk.b_2) injectionContext.a() else injectionContext.getKoin().e().d()
        ).e<DataDogRepository>(
            DataDogRepository::class, qualifier, parameters
        )
}
