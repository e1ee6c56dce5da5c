package app.ui.checkout

import android.content.ComponentCallbacks
import app.core.repository.datadog.DataDogRepository
import kotlin.jvm.internal.Lambda

class ComponentResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<Any>?
) : Lambda<DataDogRepository>(0), Function0<DataDogRepository> {
    /**
     * Looks up DataDogRepository by type; a null qualifier or null parameters are passed on
     * unchanged.
     */
    override fun invoke(): DataDogRepository = lk.a_2.a(callbacks)
        .e(DataDogRepository::class, qualifier, parameters)
}
