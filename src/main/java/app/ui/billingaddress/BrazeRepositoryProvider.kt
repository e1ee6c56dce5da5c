/*
 * Turns a Koin lookup of BrazeRepository into a zero-argument function the caller can invoke
 * lazily. Each call re-picks the scope and queries it with the stored qualifier and parameters; no
 * result is cached here.
 */
package app.ui.billingaddress

import org.koin.core.parameter.ParametersDefinition
import com.example.app.core.data.repository.braze.BrazeRepository

import kotlin.jvm.internal.Lambda

class BrazeRepositoryProvider(private val context: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition?) : Lambda<Any?>(0), kotlin.Function0<Any?> {
    override operator fun invoke(): Any? = (if (context is org.koin.core.component.KoinScopeComponent) (context as org.koin.core.component.KoinScopeComponent).scope else context.getKoin().scopeRegistry.rootScope).get(BrazeRepository::class, qualifier, parameters)
}
