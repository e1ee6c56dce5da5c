/*
 * Casts whatever the producer returns to a store owner, throwing ClassCastException if it is not
 * one.
 */
package com.example.store.app.ui.home.screen

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
