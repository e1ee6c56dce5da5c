/*
 * Resolves MainActivity's MainActivityViewModel through Koin when this object is invoked as a
 * no-argument function. The view model is bound to the activity's ViewModelStore.
 */
package app.resources

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Wrapper to capture Koin's viewModel context
 */
class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> MainActivityViewModel {
    override fun invoke(): MainActivityViewModel {
        val viewModelStore = activity.viewModelStore
        // Extras from the caller's producer take precedence. When no producer was given, the
        // activity's default creation extras are used instead.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The definition and its parameters are resolved against the Koin scope attached to the
        // activity.
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = MainActivityViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
