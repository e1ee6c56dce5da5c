/*
 * Function0 that looks up DataDogRepository in the Koin scope of the given ComponentCallbacks.
 */
package app.base.client.shop.ui.checkout.quickpay

import android.content.ComponentCallbacks
import app.core.repository.datadog.DataDogRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Constructs DataDogRepository via Koin lookup.
 */
class ServiceLookupFactory(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DataDogRepository> {
    /**
     * Each call queries the scope again; whether the same instance comes back depends on how the
     * binding is declared.
     */
    override fun invoke(): DataDogRepository = with(componentCallbacks.getKoinScope()) { get(DataDogRepository::class, qualifier, parameters) }
}
