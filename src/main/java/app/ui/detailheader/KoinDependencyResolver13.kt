package app.ui.detailheader

import app.support.AnalyticsTracker
import kotlin.jvm.internal.Lambda

/**
 * Resolves the support-package AnalyticsTracker, a different class from the one
 * KoinDependencyResolver9 resolves; lookup is keyed by class.
 */
class KoinDependencyResolver13(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<AnalyticsTracker>(0), Function0<AnalyticsTracker> {
    override fun invoke(): AnalyticsTracker {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(AnalyticsTracker::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(AnalyticsTracker::class, qualifier, parameters)
    }
}
