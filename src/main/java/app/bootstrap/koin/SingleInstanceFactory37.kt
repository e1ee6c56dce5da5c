/*
 * Supplies a HomeMessageProvider by constructing HomeMessageProviderImpl with no arguments; Scope
 * and ParametersHolder are ignored, so every invoke yields a new instance.
 */
package app.bootstrap.koin

import app.home.message.HomeMessageProvider
import com.store.mobile.app.core.feature.home.message.HomeMessageProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object SingleInstanceFactory37 : Function2<Scope, ParametersHolder, HomeMessageProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): HomeMessageProvider {
    return HomeMessageProviderImpl()
  }
}
