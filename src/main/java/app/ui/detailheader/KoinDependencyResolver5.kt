package app.ui.detailheader

import com.example.app.core.domain.login.LoginRepository
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies LoginRepository; nothing is cached, so each invoke repeats the lookup with the
 * stored qualifier and parameters.
 */
class KoinDependencyResolver5(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<LoginRepository>(0), Function0<LoginRepository> {
    override fun invoke(): LoginRepository {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(LoginRepository::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(LoginRepository::class, qualifier, parameters)
    }
}
