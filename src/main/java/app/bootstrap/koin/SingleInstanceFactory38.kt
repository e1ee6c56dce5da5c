/*
 * Supplies GaIdentifierProvider, aliased locally as AttributeProvider, by constructing
 * ClickstreamAttributeProvider with no arguments.
 */
package app.bootstrap.koin

import app.account.api.GaIdentifierProvider as AttributeProvider
import app.account.api.ClickstreamAttributeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object SingleInstanceFactory38 : Function2<Scope, ParametersHolder,
    AttributeProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AttributeProvider {
    // Each invoke builds a new object; scope and parameters are never read.
    return ClickstreamAttributeProvider()
  }
}
