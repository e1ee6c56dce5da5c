/*
 * A function object that returns a LoginRepository on each call by asking Koin for it, using the
 * stored qualifier and parameter definition, which may be null.
 */
package app.ui.occasionreminder

import com.example.app.core.domain.login.LoginRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class LoginRepositoryInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LoginRepository {
    override operator fun invoke(
    ): LoginRepository {
        // Scoped components resolve within their own scope so scoped definitions are found. Plain
        // components use the root scope.
        val scope: Scope = if (koinComponent is KoinScopeComponent) koinComponent.scope
        else koinComponent.getKoin().scopeRegistry.rootScope

        return scope.get(
            clazz=LoginRepository::class,
            qualifier=qualifier, parameters=parameters)
    }
}
