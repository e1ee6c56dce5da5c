package app.bootstrap.koin

import com.store.mobile.app.core.AttributeProvider
import app.account.api.ClickstreamAttributeProvider
import bl.ParametersHolder
import el.Scope
import ti.Function2

internal object SingleInstanceFactory38 : Function2<Scope, ParametersHolder,
    AttributeProvider> {
  override fun invoke(p1: Scope, p2: ParametersHolder): AttributeProvider {
    // Callers see only AttributeProvider; ClickstreamAttributeProvider needs no scope lookups or
    // parameters.
    return ClickstreamAttributeProvider()
  }
}
