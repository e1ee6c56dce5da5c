package app.resources

import app.support.AnalyticsTracker

/**
 * Each invoke repeats the lookup. The qualifier and parameters, either possibly null, are
 * forwarded to it unchanged.
 */
class DependencyLookup3(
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
