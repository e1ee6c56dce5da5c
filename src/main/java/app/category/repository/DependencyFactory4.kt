package app.category.repository

import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo3.ApolloClient

/**
 * Zero-argument function that resolves ApolloClient with the qualifier and parameters it was built with.
 */
class DependencyFactory4(
    private val koinComponent: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<ApolloClient>(0), () -> ApolloClient {
    override fun invoke(): ApolloClient {
        val component = this.koinComponent
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(ApolloClient::class, this.qualifier, this.parameters)
    }
}
