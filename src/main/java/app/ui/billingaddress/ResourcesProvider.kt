/*
 * Fetches Android Resources from Koin each time it is invoked, so a Resources definition matching
 * the stored qualifier must be reachable from the chosen scope, or the lookup fails.
 */
package app.ui.billingaddress

import android.content.res.Resources
import org.koin.core.parameter.ParametersDefinition

import kotlin.jvm.internal.Lambda

class ResourcesProvider(private val context: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition?) : Lambda<Any?>(0), kotlin.Function0<Any?> {
    override operator fun invoke(): Any? = (if (context is org.koin.core.component.KoinScopeComponent) (context as org.koin.core.component.KoinScopeComponent).scope else context.getKoin().scopeRegistry.rootScope).get(Resources::class, qualifier, parameters)
}
