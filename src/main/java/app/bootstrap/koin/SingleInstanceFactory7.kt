/*
 * Supplies ContentApi by constructing ContentApiImpl with no arguments, ignoring scope and
 * parameters, so each invoke returns a separate new instance.
 */
package app.bootstrap.koin

import org.koin.core.parameter.ParametersHolder
import content.api.ContentApi
import com.store.mobile.app.core.feature.content.ContentApiImpl
import org.koin.core.scope.Scope
import kotlin.Function2

internal object SingleInstanceFactory7 : Function2<Scope, ParametersHolder,
    ContentApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ContentApi {
    return ContentApiImpl()
  }
}
