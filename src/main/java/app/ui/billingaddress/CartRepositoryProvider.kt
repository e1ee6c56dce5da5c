/*
 * Defers resolving CartRepository from Koin until invoke is called. A KoinScopeComponent context
 * supplies its own scope; any other KoinComponent falls back to the root scope of its Koin
 * instance.
 */
package app.ui.billingaddress

import app.cart.CartRepository
import org.koin.core.parameter.ParametersDefinition

import kotlin.jvm.internal.Lambda

class CartRepositoryProvider(private val context: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition?) : Lambda<Any?>(0), kotlin.Function0<Any?> {
    override operator fun invoke(): Any? = (if (context is org.koin.core.component.KoinScopeComponent) (context as org.koin.core.component.KoinScopeComponent).scope else context.getKoin().scopeRegistry.rootScope).get(CartRepository::class, qualifier, parameters)
}
