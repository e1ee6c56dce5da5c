/*
 * Resolves MainActivityViewModel through Koin inside the ViewModelStore of whatever owner
 * ownerProducer returns. The owner therefore decides how widely the instance is shared. Creation
 * extras and the Koin scope are gathered first, then passed to a single resolveViewModel call.
 */
package com.shop.mobile.app.ui.checkout.cart

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/** Resolves injections for CartScreenFragment. */
class MainActivityViewModelProvider(
    private val fragment: androidx.fragment.app.Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val ownerProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner>,
    private val extrasProducer: (kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>)?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?) : kotlin.jvm.functions.Function0<app.resources.MainActivityViewModel> {
    override fun invoke(): app.resources.MainActivityViewModel {
        // The owner is requested on every invocation instead of being stored at construction.
        val owner = ownerProducer.invoke()
        val viewModelStore = owner.viewModelStore
        var extras: androidx.lifecycle.viewmodel.CreationExtras? = extrasProducer?.invoke()
        // Without explicit extras, use the owner's defaults, or the fragment's if the owner is no activity
        if (extras == null) {
            val activity = owner as? androidx.activity.ComponentActivity
            extras = if (activity != null) {
                activity.defaultViewModelCreationExtras
            } else {
                fragment.defaultViewModelCreationExtras
            }
        }
        // The Koin scope always comes from the fragment, not the owner, even when the store
        // belongs to the activity.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            app.resources.MainActivityViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
