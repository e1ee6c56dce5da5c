/*
 * Resolves app.subscription.repository.SubscriptionRepository from Koin each time invoke is
 * called; SubscriptionService is only a local import alias, so the lookup key is the repository
 * class itself.
 */
package app.ui.detailheader

import app.subscription.repository.SubscriptionRepository as SubscriptionService
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver12(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<SubscriptionService>(0), Function0<SubscriptionService> {
    /**
     * The parameters function is passed straight to the matching definition, which can use it when
     * building the instance.
     */
    override fun invoke(): SubscriptionService {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(SubscriptionService::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(SubscriptionService::class, qualifier, parameters)
    }
}
