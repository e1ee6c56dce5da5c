package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import app.cart.CartRepository

class AccountRepositoryLookup(
    private val component: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?
) : Function0<CartRepository> {
    /**
     * Resolves a CartRepository on every call, preferring the component's own scope over the root
     * one.
     */
    override fun invoke(): CartRepository {
        return ((component as? uk.b_2)?.a() ?: component.getKoin().e().d())
            .e(CartRepository::class, qualifier, parameters)
    }
}
