package app.ui.detailheader

import com.example.mobile.app.data.feature.cart.CartUseCase
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies CartUseCase; nothing is cached, so each invoke repeats the lookup with the
 * stored qualifier and parameters.
 */
class KoinDependencyResolver4(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<CartUseCase>(0), Function0<CartUseCase> {
    override fun invoke(): CartUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(CartUseCase::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(CartUseCase::class, qualifier, parameters)
    }
}
