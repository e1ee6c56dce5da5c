package app.ui.detailheader

import android.os.Looper
import app.cart.model.SkuPricing
import app.flowers.ui.productdetail.ProductDetailViewModel
import app.pricing.dynamic.SkuDynamicPriceDetail
import app.pricing.dynamic.SkuPriceRules
import app.pricing.dynamic.SkuPricingInfo
import app.resources.R
import app.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/**
 * The product header's rules for the SKU that is offered and what it costs, on products that the app's own Koin and
 * GraphQL client load from the local server: the default SKU, the price and its sale, the dynamic price that replaces
 * them, and when the zip code and location type are asked for.
 */
@RunWith(RobolectricTestRunner::class)
class SkuAndPriceRulesTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    private val header by lazy { DetailHeaderViewModel().apply { onLoadProductDetail(false) } }

    private fun open(url: String): DetailHeaderViewModel {
        LocalServer.start()
        runBlocking { ProductDetailViewModel().apply { productUrl = url }.onLoadProductImpl() }
        // The options follow the product once its dynamic prices have come.
        awaitMain { header.product.value?.url?.endsWith(url) == true && header.productOptions.value.map { it.id } == header.product.value?.productSkus?.map { it.id } }
        shadowOf(Looper.getMainLooper()).idle()
        return header
    }

    private fun priceText(value: Double) = RuntimeEnvironment.getApplication().getString(R.string.template_price_plain, value)

    @Test
    fun theChosenSkuSetsThePriceItsSaleAndWhereItShips() {
        open("/classic-red-rose-bouquet-1001rrb")
        val (twelve, twentyFour) = header.productOptions.value
        // A sale below the retail price is what is charged, the retail price struck through.
        assertEquals(listOf(49.99, 59.99), listOf(twelve.currentPrice, twelve.originalPrice))
        assertEquals(priceText(49.99), header.price.value)

        header.productOptionSelected.value = twentyFour
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(priceText(69.99), header.price.value)

        // The retail price alone is charged; a SKU that ships to the US and Canada asks for the zip code, and ships to the first.
        open("/peaceful-white-sympathy-basket-1001pws")
        assertEquals("S1002A", header.productOptionSelected.value?.id)
        assertEquals(84.99, header.productOptionSelected.value?.currentPrice)
        assertEquals(priceText(84.99), header.price.value)
        assertEquals(listOf(true, "USA"), listOf(header.isShowLocationTypeAndZipCode.value, header.selectedCountryCode.value))
    }

    @Test
    fun aRetailPriceAloneIsNotStruckThrough() {
        // Neither the dynamic price nor the catalogue's strikes a retail price through beside itself.
        val option = open("/peaceful-white-sympathy-basket-1001pws").productOptionSelected.value!!
        val catalogueOption = header.product.value!!.productSkus.first().toProductOption()
        assertEquals(listOf(84.99, null, null), listOf(option.currentPrice, option.originalPrice, catalogueOption.originalPrice))
    }

    @Test
    fun defaultSkuShippingAndDynamicPriceRules() {
        val product = open("/classic-red-rose-bouquet-1001rrb").product.value!!
        // The SKU flagged as default, else the first in price order.
        assertEquals("S1001A", header.defaultSku(product)?.id)
        assertEquals("S1001B", header.defaultSku(product.copy(productSkus = product.productSkus.map { it.copy(isDefaultSku = false) }))?.id)

        // The zip code and location type: for a domestic SKU with no country list, or one that lists the US or Canada.
        assertEquals(
            listOf(true, false, true, false),
            listOf(null to false, emptyList<String>() to true, listOf("GBR", "CAN") to true, listOf("GBR") to false)
                .map { (countries, international) -> header.isShowZipCodeAndLocationType(international, countries) },
        )

        // A dynamic price for the SKU: its sale is charged, the retail price kept only when higher.
        val sku = product.productSkus.first()
        fun priced(sale: Double, retail: Double, partNumber: String = sku.id) = with(header) {
            val detail = SkuDynamicPriceDetail(
                sale = listOf(SkuPricingInfo(total = sale, displayCharges = false)),
                retail = listOf(SkuPricingInfo(total = retail, displayCharges = false)),
            )
            sku.toProductOption().applyDynamicPricing(mapOf("rules" to SkuPriceRules(partNumber, listOf("R1"), detail)), sku)
                .let { listOf(it.currentPrice, it.originalPrice) }
        }
        assertEquals(listOf(40.0, 50.0), priced(40.0, 50.0))
        assertEquals(listOf(50.0, null), priced(50.0, 50.0))
        assertEquals(listOf(49.99, 59.99), priced(40.0, 50.0, partNumber = "other"))
        // The breakdown for the SKU is its sale when no retail price matches it.
        val sale = SkuPricingInfo(skuPartNumber = sku.id, total = 40.0, displayCharges = false)
        assertEquals(SkuPricing.SkuPriceSingle(sale), SkuDynamicPriceDetail(sale = listOf(sale)).getProductSkuDynamicPriceDetail(sku.id))
    }
}
