package app.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Creates the ViewModel only on first access, through a ViewModelProvider on this owner's store.
 */
internal inline fun <reified T : ViewModel> ViewModelStoreOwner.injectViewModel(): Lazy<T> {
    return lazy { ViewModelProvider(this).get(T::class.java) }
}
