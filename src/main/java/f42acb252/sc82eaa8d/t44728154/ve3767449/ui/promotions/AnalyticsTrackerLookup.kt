package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import org.koin.core.parameter.ParametersDefinition
import com.example.app.core.domain.login.LoginRepository

class AnalyticsTrackerLookup(
    private val component: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<LoginRepository> {
    /**
     * Resolves a LoginRepository on each invoke, using the component's scope when it is a org.koin.core.component.KoinScopeComponent
     * and the root scope otherwise.
     */
    override fun invoke(): LoginRepository {
        return ((component as? org.koin.core.component.KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(LoginRepository::class, qualifier, parameters)
    }
}
