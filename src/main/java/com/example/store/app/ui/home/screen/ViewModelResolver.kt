/*
 * Resolves a LoginScreenViewModel through Koin on each call. It takes the store of the owner
 * returned by the producer and pairs it with creation extras. Those extras come from the producer,
 * or from the fragment's defaults when the producer is absent or yields null. The fragment's Koin
 * scope is also included.
 */
package com.example.store.app.ui.home.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.ui.login2.LoginScreenViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelResolver<F : Fragment> constructor(
    private val fragment: F,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    /**
     * The owner is never checked for its own default extras, so the fragment's defaults apply even
     * when the owner is another component.
     */
    override fun invoke(): ViewModel = ownerProducer.invoke()
        .viewModelStore
        .let { store -> Triple(store, extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope()) }
        .let { (store, extras, scope) ->
            resolveViewModel(
                LoginScreenViewModel::class,
                store,
                null,
                extras,
                qualifier,
                scope,
                parameters
            )
        }
}
