package com.shop.mobile.app.ui.screens.search.results

import android.os.Looper
import app.ui.search.results.ProductListAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** A search term pages in the local server's products that match it, and counts them. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aTermPagesInTheProductsThatMatchIt() {
        LocalServer.start()
        val viewModel = SearchResultsViewModel()
        val adapter = ProductListAdapter(false)
        val scope = MainScope()

        viewModel.searchTerm.value = "rose"
        waitFor { viewModel.productResultsPagingData.value != null }
        scope.launch { adapter.submitData(viewModel.productResultsPagingData.value!!) }
        waitFor { adapter.snapshot().isNotEmpty() }
        scope.cancel()

        // "rose" begins a word of the bouquet's name and of the basket's description, and of no other product's text.
        assertEquals(setOf("Classic Red Rose Bouquet", "Peaceful White Sympathy Basket"), adapter.snapshot().items.map { it.title }.toSet())
        assertEquals(2, viewModel.totalItemCount.value)
    }
}
