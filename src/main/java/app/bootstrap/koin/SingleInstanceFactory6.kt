/*
 * Supplies TopProductsRepository through TopProductsRepositoryImpl without resolving anything from
 * the scope, so it needs no other definition loaded first.
 */
package app.bootstrap.koin

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.example.mobile.app.data.repository.topproducts.TopProductsRepository
import com.example.mobile.app.data.repository.topproducts.TopProductsRepositoryImpl
import kotlin.Function2

/**
 * The factory object is shared; each invoke still returns a new repository.
 */
internal object SingleInstanceFactory6 : Function2<Scope, ParametersHolder,
    TopProductsRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TopProductsRepository {
    // TopProductsRepositoryImpl takes no constructor arguments, so scope and parameters go unused.
    return TopProductsRepositoryImpl()
  }
}
