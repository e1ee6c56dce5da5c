/*
 * Supplies HomeRepository by constructing HomeRepositoryImpl with no arguments; scope and
 * parameters stay unread, so no other definition must be registered first.
 */
package app.bootstrap.koin

import app.home.HomeRepository
import com.store.mobile.app.core.feature.home.HomeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object SingleInstanceFactory5 : Function2<Scope, ParametersHolder,
    HomeRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): HomeRepository {
    return HomeRepositoryImpl()
  }
}
