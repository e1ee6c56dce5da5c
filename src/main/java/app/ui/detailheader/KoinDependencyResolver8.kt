package app.ui.detailheader

import app.core.repository.datadog.DataDogRepository
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies DataDogRepository; nothing is cached, so each invoke repeats the lookup with the
 * stored qualifier and parameters.
 */
class KoinDependencyResolver8(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<DataDogRepository>(0), Function0<DataDogRepository> {
    override fun invoke(): DataDogRepository {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(DataDogRepository::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(DataDogRepository::class, qualifier, parameters)
    }
}
