package app.ui.detailheader

import app.subscription.repository.SubscriptionService
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies SubscriptionService; nothing is cached, so each invoke repeats the lookup with
 * the stored qualifier and parameters.
 */
class KoinDependencyResolver12(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<SubscriptionService>(0), Function0<SubscriptionService> {
    override fun invoke(): SubscriptionService {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(SubscriptionService::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(SubscriptionService::class, qualifier, parameters)
    }
}
