package app.ui.billingaddress

import app.core.repository.datadog.DataDogRepository

import kotlin.jvm.internal.Lambda

// Service Providers with Qualifier
class DataDogRepositoryProvider(private val context: uk.a_2, private val qualifier: cl.a_2?, private val parameters: ti.a_2<Any?>?) : Lambda<Any?>(0), ti.a_2<Any?> {
    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override operator fun invoke(): Any? = (if (context is uk.b_2) (context as uk.b_2).a() else context.getKoin().e().d()).e(DataDogRepository::class, qualifier, parameters)
}
