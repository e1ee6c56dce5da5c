/*
 * Function0 that resolves CheckoutViewModel through Koin, using the fragment's Koin scope and the
 * store of whichever owner ownerProducer returns.
 */
package app.base.client.shop.ui.checkout.quickpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.checkout.CheckoutViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Creates the CheckoutViewModel using Koin's scoped viewModel factory.
 */
class CheckoutViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CheckoutViewModel> {
    override fun invoke(): CheckoutViewModel {
        // The store comes from ownerProducer, which need not be this fragment.
        val viewModelStore = ownerProducer().viewModelStore
        // When no extras producer is given, the fragment's default creation extras are used
        // instead.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Qualifier and parameters are passed through unchanged to choose and build the binding.
        return resolveViewModel(
            CheckoutViewModel::class, viewModelStore,
            extras = extras, qualifier = qualifier, scope = scope, parameters = parameters
        )
    }
}
