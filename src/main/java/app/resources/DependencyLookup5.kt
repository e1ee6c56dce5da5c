package app.resources

import com.client.app.resources.api.data.kochava.AnalyticsTracker

/**
 * Resolves the AnalyticsTracker type imported from the api data package, distinct from the one in
 * the support package.
 */
class DependencyLookup5(
    private val injectionContext: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?,
) : Function0<AnalyticsTracker> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): AnalyticsTracker = (
        if (injectionContext is uk.b_2) injectionContext.a() else injectionContext.getKoin().e().d()
    ).e<AnalyticsTracker>(
        AnalyticsTracker::class, qualifier, parameters
    )
}
