package app.ui.detailheader

import dynamicprice.api.DynamicPriceApi
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies DynamicPriceApi; nothing is cached, so each invoke repeats the lookup with the
 * stored qualifier and parameters.
 */
class KoinDependencyResolver7(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<DynamicPriceApi>(0), Function0<DynamicPriceApi> {
    override fun invoke(): DynamicPriceApi {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(DynamicPriceApi::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(DynamicPriceApi::class, qualifier, parameters)
    }
}
