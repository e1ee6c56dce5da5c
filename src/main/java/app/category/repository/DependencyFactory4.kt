package app.category.repository

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo3.ApolloClient

/**
 * Zero-argument function that resolves ApolloClient with the qualifier and parameters it was built with.
 */
class DependencyFactory4(
    private val inject: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: (() -> Any?)?
) :
    Lambda<ApolloClient>(0), () -> ApolloClient {
    override fun invoke(): ApolloClient {
        val component = this.inject
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is uk.b_2) component.a() else component.getKoin().e().d()).e(ApolloClient::class, this.qualifier, this.parameters)
    }
}
