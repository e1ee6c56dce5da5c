/*
 * Resolves the type imported under the alias OccasionRepository, which is AddressBookApi, from
 * Koin when invoked. The lookup scope is the component's own for KoinScopeComponent contexts and
 * the root scope otherwise.
 */
package app.ui.billingaddress

import address.impl.AddressBookApi as OccasionRepository
import org.koin.core.parameter.ParametersDefinition

import kotlin.jvm.internal.Lambda

class OccasionRepositoryProvider(private val context: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition?) : Lambda<Any?>(0), kotlin.Function0<Any?> {
    override operator fun invoke(): Any? = (if (context is org.koin.core.component.KoinScopeComponent) (context as org.koin.core.component.KoinScopeComponent).scope else context.getKoin().scopeRegistry.rootScope).get(OccasionRepository::class, qualifier, parameters)
}
