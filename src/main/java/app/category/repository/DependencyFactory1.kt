package app.category.repository

import com.example.mobile.app.data.repository.topproducts.TopProductsRepository
import kotlin.jvm.internal.Lambda

/**
 * Deferred lookup of TopProductsRepository. Nothing is resolved until invoke runs, and every call
 * repeats the lookup with the same arguments.
 */
class DependencyFactory1(
    private val inject: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: (() -> Any?)?
) :
    Lambda<TopProductsRepository>(0), () -> TopProductsRepository {
    override fun invoke(): TopProductsRepository {
        val component = this.inject
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is uk.b_2) component.a() else component.getKoin().e().d()).e(TopProductsRepository::class, this.qualifier, this.parameters)
    }
}
