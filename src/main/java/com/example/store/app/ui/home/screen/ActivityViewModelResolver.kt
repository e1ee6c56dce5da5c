/*
 * Resolves a MainActivityViewModel through Koin on each call. It asks the owner producer for an
 * owner and takes that owner's store. Creation extras come from the given producer if it returns
 * non-null, then from the owner's defaults if the owner is a ComponentActivity, then from the
 * fragment's defaults. The fragment's Koin scope is used, with the qualifier and parameters passed
 * through unchanged.
 */
package com.example.store.app.ui.home.screen

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.resources.MainActivityViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ActivityViewModelResolver<F : Fragment> constructor(
    private val fragment: F,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // The producer is called once per invoke, so the store, extras and scope all refer to the
        // same owner.
        return ownerProducer.invoke().let { owner ->
            Triple(
                owner.viewModelStore,
                extrasProducer?.invoke()
                    ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: fragment.defaultViewModelCreationExtras,
                fragment.getKoinScope()
            )
        }.let { (store, extras, scope) ->
            resolveViewModel(
                MainActivityViewModel::class,
                store,
                null,
                extras,
                qualifier,
                scope,
                parameters
            )
        }
    }
}
