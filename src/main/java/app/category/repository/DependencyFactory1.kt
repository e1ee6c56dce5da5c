/*
 * Lazily resolves TopProductsRepository from Koin as a zero-argument function, so the lookup
 * happens at each invoke call rather than at construction.
 */
package app.category.repository

import com.example.mobile.app.data.repository.topproducts.TopProductsRepository
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

/**
 * Holds the component, qualifier and parameters for later; a null qualifier selects the
 * unqualified definition.
 */
class DependencyFactory1(
    private val koinComponent: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<TopProductsRepository>(0), () -> TopProductsRepository {
    override fun invoke(): TopProductsRepository {
        // Koin's get throws if no matching definition is registered.
        val component = this.koinComponent
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(TopProductsRepository::class, this.qualifier, this.parameters)
    }
}
