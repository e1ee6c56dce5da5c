package app.ui.billingaddress

import org.koin.core.parameter.ParametersDefinition
import app.core.repository.datadog.DataDogRepository

import kotlin.jvm.internal.Lambda

// Service Providers with Qualifier
class DataDogRepositoryProvider(private val context: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition?) : Lambda<Any?>(0), kotlin.Function0<Any?> {
    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override operator fun invoke(): Any? = (if (context is org.koin.core.component.KoinScopeComponent) (context as org.koin.core.component.KoinScopeComponent).scope else context.getKoin().scopeRegistry.rootScope).get(DataDogRepository::class, qualifier, parameters)
}
