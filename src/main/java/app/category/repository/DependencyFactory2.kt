package app.category.repository

import dynamicprice.api.DynamicPriceApi
import kotlin.jvm.internal.Lambda

/**
 * Produces a DynamicPriceApi on demand. The qualifier and parameters captured at construction are
 * passed unchanged to every lookup.
 */
class DependencyFactory2(
    private val inject: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: (() -> Any?)?
) :
    Lambda<DynamicPriceApi>(0), () -> DynamicPriceApi {
    override fun invoke(): DynamicPriceApi {
        val component = this.inject
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is uk.b_2) component.a() else component.getKoin().e().d()).e(DynamicPriceApi::class, this.qualifier, this.parameters)
    }
}
