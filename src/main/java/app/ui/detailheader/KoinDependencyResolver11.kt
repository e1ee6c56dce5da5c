package app.ui.detailheader

import app.addon.repository.AddonRepository
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies AddonRepository; nothing is cached, so each invoke repeats the lookup with the
 * stored qualifier and parameters.
 */
class KoinDependencyResolver11(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<AddonRepository>(0), Function0<AddonRepository> {
    override fun invoke(): AddonRepository {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(AddonRepository::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(AddonRepository::class, qualifier, parameters)
    }
}
