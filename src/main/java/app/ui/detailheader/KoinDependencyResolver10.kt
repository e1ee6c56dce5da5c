package app.ui.detailheader

import app.analytics.tracking.FeatureFlags
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies FeatureFlags; nothing is cached, so each invoke repeats the lookup with the
 * stored qualifier and parameters.
 */
class KoinDependencyResolver10(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<FeatureFlags>(0), Function0<FeatureFlags> {
    override fun invoke(): FeatureFlags {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(FeatureFlags::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(FeatureFlags::class, qualifier, parameters)
    }
}
