package app.ui.detailheader

import app.passport.repository.PassportManager
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies PassportManager; nothing is cached, so each invoke repeats the lookup with the
 * stored qualifier and parameters.
 */
class KoinDependencyResolver6(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<PassportManager>(0), Function0<PassportManager> {
    override fun invoke(): PassportManager {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(PassportManager::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(PassportManager::class, qualifier, parameters)
    }
}
