package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import android.content.res.Resources
import org.koin.core.parameter.ParametersDefinition

/**
 * Nothing is resolved at construction. Every invoke repeats the Resources lookup with the stored
 * qualifier and parameters.
 */
class ResourcesLookup(
    private val component: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Resources> {
    override fun invoke(): Resources {
        // Resolve from the component's own scope if it has one, else from the root scope
        return ((component as? org.koin.core.component.KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(Resources::class, qualifier, parameters)
    }
}
