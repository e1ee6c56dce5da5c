package app.ui.detailheader

import android.os.Looper
import app.flowers.ui.productdetail.ProductDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** Through the app's own Koin and GraphQL client on the local server: the page that the product screen loads reaches the header, which offers its SKUs, selects the default one and
 * sets the fields that the selected SKU decides. */
@RunWith(RobolectricTestRunner::class)
class DetailHeaderViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun loadedProductOffersItsSkusWithTheDefaultSelected() {
        LocalServer.start()
        runBlocking { ProductDetailViewModel().apply { productUrl = "/classic-red-rose-bouquet-1001rrb" }.onLoadProductImpl() }
        val header = DetailHeaderViewModel()
        header.onLoadProductDetail(false)
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (header.productOptions.value.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("S1001A", "S1001B"), header.productOptions.value.map { it.id })
        assertEquals("S1001A", header.productOptionSelected.value?.id)
        assertEquals("Classic Red Rose Bouquet", header.productName.value)
        // The selected SKU ships to the US alone, so the header takes the delivery country from it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("USA", header.selectedCountryCode.value)
    }
}
