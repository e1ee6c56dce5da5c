/*
 * Bridges a Flow of home content sections to the fragment by forwarding each emitted list to
 * onHomeContentUpdated. Equality and hashing rest on the adapted function reference rather than on
 * identity.
 */
package com.example.store.app.ui.home.screen

import app.cart.model.ContentSection

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.flow.FlowCollector

internal class HomeContentCollector(private val homeScreen: HomeScreenFragment) : FlowCollector<List<ContentSection>>,
    FunctionAdapter {
    /**
     * Emission runs in the collector's coroutine, so the fragment handles each list as it arrives.
     */
    override suspend fun emit(value: List<ContentSection>) {
        homeScreen.onHomeContentUpdated(value)
    }

    /**
     * Compares against any collector that is also a FunctionAdapter, matching this class on its
     * delegate alone.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    /**
     * Matches equals, since both use functionDelegate.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    // Two collectors are equal when they forward to the same fragment's onHomeContentUpdated.
    override val functionDelegate: Function<*>
        get() = AdaptedFunctionReference(
        2, homeScreen, HomeScreenFragment::class.java, "onHomeContentUpdated", "onHomeContentUpdated(Ljava/util/List;)V", 4)
}
