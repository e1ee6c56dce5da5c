/*
 * Starts the local server, takes the DynamicPriceApi from Koin and asks for prices for two part
 * numbers. The result map must hold only the known one, and its first sale SKU's total is checked
 * against a sum of two amounts.
 */
package dynamicprice.api

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** A product's dynamic SKU prices, through the app's Koin and pricing client: a guest pays the florist's service charge. */
@RunWith(RobolectricTestRunner::class)
class ProductPricingRepositoryImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun aListingsPartNumbersGetTheirSkuPrices() = runBlocking {
        LocalServer.start()
        val pricing = GlobalContext.get().get<DynamicPriceApi>()

        // getOrThrow turns a failed call into a thrown exception, and so into a failed test.
        val rules = pricing.getDynamicPriceListing(listOf("1001-P-RRB", "9999-P-NONE")).getOrThrow()
        assertEquals(setOf("1001-P-RRB"), rules.keys)
        val detail = rules.getValue("1001-P-RRB").skuDynamicPriceDetail
        assertEquals(listOf("1001-RRB-12", "1001-RRB-24"), detail.sale.map { it.skuPartNumber })
        // The expected total is 49.99 + 14.99 = 64.98, compared within 0.001 to allow for
        // floating-point rounding.
        assertEquals(49.99 + 14.99, detail.sale.first().total!!, 0.001)
    }
}
