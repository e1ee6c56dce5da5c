package app.bootstrap.koin

import address.impl.AddressBookApi
import address.impl.AddressRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object SingleInstanceFactory9 : Function2<Scope, ParametersHolder,
    AddressBookApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AddressBookApi {
    // AddressRepositoryImpl is exposed only through AddressBookApi; scope and parameters are ignored.
    return AddressRepositoryImpl()
  }
}
