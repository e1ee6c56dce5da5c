/*
 * Supplies LoginRepository as a Function0 for lazy injection. Scope-bound components resolve it
 * from their own scope, other components from the root scope; the qualifier and parameters given
 * at construction go unchanged to each lookup.
 */
package app.ui.billingaddress

import org.koin.core.parameter.ParametersDefinition
import com.example.app.core.domain.login.LoginRepository

import kotlin.jvm.internal.Lambda

class LoginRepositoryProvider(private val context: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition?) : Lambda<Any?>(0), kotlin.Function0<Any?> {
    override operator fun invoke(): Any? = (if (context is org.koin.core.component.KoinScopeComponent) (context as org.koin.core.component.KoinScopeComponent).scope else context.getKoin().scopeRegistry.rootScope).get(LoginRepository::class, qualifier, parameters)
}
