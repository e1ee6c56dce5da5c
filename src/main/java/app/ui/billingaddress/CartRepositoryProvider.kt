package app.ui.billingaddress

import app.cart.CartRepository

import kotlin.jvm.internal.Lambda

class CartRepositoryProvider(private val context: uk.a_2, private val qualifier: cl.a_2?, private val parameters: ti.a_2<Any?>?) : Lambda<Any?>(0), ti.a_2<Any?> {
    /**
     * Fetches CartRepository under the given qualifier; the result is Any?, so callers cast it.
     */
    override operator fun invoke(): Any? = (if (context is uk.b_2) (context as uk.b_2).a() else context.getKoin().e().d()).e(CartRepository::class, qualifier, parameters)
}
