package app.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.deliverydetails.PaymentViewModel
import kotlin.jvm.internal.Lambda

class PaymentViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val ownerProducer: Function0<Any>,
    private val extrasProducer: Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val parameters: Function0<Any>?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The cast throws if the producer returns a non-owner; the ViewModel is kept in this
        // store.
        val viewModelStore: ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        // Extras from the producer win; a null producer or a null result falls back to the
        // fragment's defaults.
        val extras: androidx.lifecycle.viewmodel.CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val owner = lk.a_2.a(fragment)
        return qk.a_2.c(
            PaymentViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            owner,
            parameters,
            4,
            null
        )
    }
}
