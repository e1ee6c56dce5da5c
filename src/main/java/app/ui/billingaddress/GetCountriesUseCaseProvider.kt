/*
 * Resolves GetCountriesUseCase lazily from Koin. Nothing is held between calls besides the
 * context, qualifier and parameters, so every invoke performs a fresh lookup in the scope chosen
 * from the context's type.
 */
package app.ui.billingaddress

import app.countries.GetCountriesUseCase
import org.koin.core.parameter.ParametersDefinition

import kotlin.jvm.internal.Lambda

class GetCountriesUseCaseProvider(private val context: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition?) : Lambda<Any?>(0), kotlin.Function0<Any?> {
    override operator fun invoke(): Any? = (if (context is org.koin.core.component.KoinScopeComponent) (context as org.koin.core.component.KoinScopeComponent).scope else context.getKoin().scopeRegistry.rootScope).get(GetCountriesUseCase::class, qualifier, parameters)
}
