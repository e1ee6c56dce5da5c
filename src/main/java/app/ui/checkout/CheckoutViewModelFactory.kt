/*
 * Lazily resolves a CheckoutViewModel from Koin for a fragment. The store comes from the owner
 * producer, the extras come from the producer or the fragment's defaults, and the lookup runs in
 * the fragment's Koin scope.
 */
package app.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition

class CheckoutViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val ownerProducer: Function0<Any>,
    private val extrasProducer: Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner producer must return a ViewModelStoreOwner, or the cast throws
        // ClassCastException.
        val viewModelStore: ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        // The fragment's defaults are used only when the extras producer is absent or yields null.
        val extras: androidx.lifecycle.viewmodel.CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val owner = fragment.getKoinScope()
        return resolveViewModel(
            CheckoutViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            owner,
            parameters
        )
    }
}
