/*
 * Defers resolution of LoginRepository until invoke is called, returning whatever Koin's matching
 * definition produces.
 */
package app.ui.detailheader

import org.koin.core.parameter.ParametersDefinition
import com.example.app.core.domain.login.LoginRepository
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver5(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<LoginRepository>(0), Function0<LoginRepository> {
    /**
     * A null qualifier picks the unqualified binding; a non-null one picks only the definition
     * registered under that qualifier, and parameters reaches that definition unchanged.
     */
    override fun invoke(): LoginRepository {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(LoginRepository::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(LoginRepository::class, qualifier, parameters)
    }
}
