/*
 * Starts the local content server, collects the view model's paging flow into a ProductListAdapter
 * on a main-thread scope, and then sets a search term. It polls the main looper until the adapter
 * holds items or ten seconds pass. The assertions then read the adapter's snapshot for a known
 * title and compare its item count with the view model's total count.
 */
package com.shop.mobile.app.ui.screens.search.results

import android.os.Looper
import app.ui.search.results.ProductListAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/**
 * A search term set on the results' view model pages the matching products from the content server into the
 * results screen's own list adapter, and counts them for the header.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsViewModelTest {

    /**
     * Stops the global Koin context, so a later test's startKoin does not find one already
     * running.
     */
    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun aSearchTermPagesItsProductsIntoTheList() {
        LocalServer.start()
        val viewModel = SearchResultsViewModel()
        val adapter = ProductListAdapter(viewModel.flagPassportEligibleRubrics)
        val screen = MainScope()
        // collectLatest drops a page submission still in progress when a newer PagingData arrives,
        // and null emissions are skipped.
        screen.launch { viewModel.productResultsPagingData.collectLatest { it?.let { adapter.submitData(it) } } }

        viewModel.searchTerm.value = "rose"
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass drains the Robolectric main looper, where the scope's coroutines run, and then
        // sleeps so work on other threads can post back. The loop ends at the first item or at the
        // deadline, and a timeout then shows up as a failed assertion below.
        while (adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Cancelling the scope stops the collector before the assertions, so no later page changes
        // the adapter while it is read.
        screen.cancel()

        assertEquals(true, "Classic Red Rose Bouquet" in adapter.snapshot().items.map { it.title })
        assertEquals(adapter.itemCount, viewModel.totalItemCount.value)
    }
}
