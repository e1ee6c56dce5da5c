package app.subscription.repository

import com.example.app.core.domain.login.LoginRepository
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument provider for LoginRepository. Construction resolves nothing; every invoke call
 * repeats the lookup.
 */
internal class RepositoryFactory(
        private val injectionContext: uk.a_2,
        private val qualifier: cl.a_2?,
        private val parameters: ti.a_2<Any?>?
) : ti.a_2<Any?>, Lambda<Any?>(0) {
    override fun invoke(): Any? {
        // Resolves from the component's own scope if it has one, else from the root scope.
        val intrinsicContext = if (injectionContext is uk.b_2)
            injectionContext.a()
        else
            injectionContext.getKoin().e().d()
        // Qualifier and parameters are forwarded exactly as given.
        return intrinsicContext.e(LoginRepository::class, qualifier, parameters)
    }
}
