/*
 * Wraps a Koin lookup of AddonRepository in a zero-argument function whose invoke resolves the
 * dependency at call time rather than at construction.
 */
package app.ui.detailheader

import app.addon.repository.AddonRepository
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver11(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<AddonRepository>(0), Function0<AddonRepository> {
    /**
     * A null qualifier selects the unqualified definition; when no definition matches, Koin's get
     * throws rather than returning null.
     */
    override fun invoke(): AddonRepository {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(AddonRepository::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(AddonRepository::class, qualifier, parameters)
    }
}
