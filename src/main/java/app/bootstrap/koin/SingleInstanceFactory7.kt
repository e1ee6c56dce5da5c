package app.bootstrap.koin

import bl.ParametersHolder
import content.api.ContentApi
import com.store.mobile.app.core.feature.content.ContentApiImpl
import el.Scope
import ti.Function2

internal object SingleInstanceFactory7 : Function2<Scope, ParametersHolder,
    ContentApi> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ContentApi {
    // ContentApiImpl is returned as ContentApi; nothing is resolved from the scope.
    return ContentApiImpl()
  }
}
