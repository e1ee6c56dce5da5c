/*
 * Resolves a LoginScreenViewModel through Koin by taking the store from the produced owner,
 * picking creation extras and taking the fragment's Koin scope, then passing these with the
 * qualifier and parameters to resolveViewModel.
 */
package app.ui.orderdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.login2.LoginScreenViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class KoinViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<LoginScreenViewModel> {
    override fun invoke(): LoginScreenViewModel {
        // The owner producer is called on each invoke, and the store it returns decides which
        // existing ViewModel instance is reused.
        val owner = ownerProducer.invoke()
        val viewModelStore = owner.viewModelStore
        // Explicit extras win over the fragment's defaults
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // When non-null, the qualifier selects among several LoginScreenViewModel definitions.
        return resolveViewModel(
            LoginScreenViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
