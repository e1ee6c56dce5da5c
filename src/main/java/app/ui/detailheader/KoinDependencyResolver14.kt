package app.ui.detailheader

import app.pricing.location.LocationTypeProvider
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies LocationTypeProvider; nothing is cached, so each invoke repeats the lookup with
 * the stored qualifier and parameters.
 */
class KoinDependencyResolver14(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<LocationTypeProvider>(0), Function0<LocationTypeProvider> {
    override fun invoke(): LocationTypeProvider {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(LocationTypeProvider::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(LocationTypeProvider::class, qualifier, parameters)
    }
}
