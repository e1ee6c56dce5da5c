/*
 * Fetches the DataDogRepository from the Koin scope of the given component callbacks. It passes
 * the optional qualifier and parameters through, and each invocation performs a new lookup in that
 * scope.
 */
package app.ui.checkout

import org.koin.core.parameter.ParametersDefinition
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import app.core.repository.datadog.DataDogRepository
import kotlin.jvm.internal.Lambda

class ComponentResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<DataDogRepository>(0), Function0<DataDogRepository> {
    override fun invoke(): DataDogRepository = callbacks.getKoinScope()
        .get(DataDogRepository::class, qualifier, parameters)
}
