/*
 * Supplies ModifyOrderRepository, aliased here as CatalogRepository, with a new
 * ModifyOrderRepositoryImpl per invoke; the alias changes only the local name, not the type.
 */
package app.bootstrap.koin

import app.order.modify.ModifyOrderRepository as CatalogRepository
import app.order.modify.ModifyOrderRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object SingleInstanceFactory39 : Function2<Scope, ParametersHolder,
    CatalogRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogRepository {
    return ModifyOrderRepositoryImpl()
  }
}
