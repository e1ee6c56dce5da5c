package app.flowers.ui.productdetail

import app.cart.CartRepository
import app.cart.CartRepositoryImpl
import app.cart.model.ContentSection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** Through the app's own Koin and GraphQL client on the local server: a product page loads by its url or its SKU, with other products below it; a url with none ends in the error state. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun productPageLoadsByUrl() = runBlocking {
        val viewModel = loaded("/classic-red-rose-bouquet-1001rrb")
        assertFalse(viewModel.isError.value)
        assertTrue(viewModel.hasContent.value)
        assertEquals("Classic Red Rose Bouquet", viewModel.title.value)
        assertEquals(2, viewModel.productPage.value?.product?.productSkus?.size)
    }

    @Test
    fun unknownUrlEndsInTheErrorState() = runBlocking {
        val viewModel = loaded("/no-such-product")
        assertTrue(viewModel.isError.value)
        assertFalse(viewModel.hasContent.value)
        assertFalse(viewModel.isLoading.value)
    }

    /** The carousel of other products below the page leaves out the product shown, and links to no page of its own. */
    @Test
    fun theOtherProductsLeaveOutTheProductShown() = runBlocking {
        val viewModel = loaded("/classic-red-rose-bouquet-1001rrb")
        viewModel.loadOtherContentsImpl()
        val carousel = viewModel.otherPageBlocks.value.filterIsInstance<ContentSection.VariantColorBlock>().first().content
        assertEquals(listOf("Personalized Cookie Gift Tin", "Peaceful White Sympathy Basket", "Red Wine Duo"), carousel.subContents.map { it.title })
        assertEquals(null, carousel.deepLink)
    }

    /** An order's item or a subscription opens its product by the SKU's part number, which leads to the product's url. */
    @Test
    fun aProductOpensByItsSku() = runBlocking {
        val viewModel = loaded(url = null, sku = "1001-RRB-24")
        assertEquals("/classic-red-rose-bouquet-1001rrb", viewModel.productUrl)
        assertEquals("Classic Red Rose Bouquet", viewModel.title.value)
    }

    /** A product without its seo data has no link to share: the app bar gets nothing to share, and the page stays up. */
    @Test
    fun aProductWithoutItsSeoDataHasNothingToShare() = runBlocking {
        val viewModel = loaded("/classic-red-rose-bouquet-1001rrb")
        val page = viewModel.productPage.value!!
        // A copy of the product has no seo data, which its equality leaves out, so the flow is cleared first.
        viewModel.productPage.value = null
        viewModel.productPage.value = page.copy(product = page.product!!.copy())
        assertEquals(null, viewModel.productDataForShare())
    }

    private suspend fun loaded(url: String?, sku: String? = null): ProductDetailViewModel {
        LocalServer.start()
        // The app's modules register no cart repository yet (its module is still left out).
        loadKoinModules(module { single<CartRepository> { CartRepositoryImpl() } })
        return ProductDetailViewModel().apply {
            productUrl = url
            productSku = sku
            onLoadProductImpl()
        }
    }
}
