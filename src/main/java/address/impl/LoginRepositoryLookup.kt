package address.impl

import org.koin.core.parameter.ParametersDefinition
import com.example.app.core.domain.login.LoginRepository

/**
 * Acts as a provider function: every invoke repeats the scope lookup, and nothing is cached here.
 */
internal class LoginRepositoryLookup(
    private val component: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LoginRepository {

    override fun invoke(): LoginRepository {
        // Uses the component's own scope if it provides one, else one from its Koin instance.
        val context = if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return context.get(LoginRepository::class, qualifier, parameters)
    }
}
