/*
 * Places an order as a guest through PaymentViewModel, then loads that order back from OrderApi to
 * check the billing details that were stored. The billing address is set straight into the
 * repository's cachedBillingAddress, and the contact and card fields are typed into the view
 * model. The test waits until the repository holds an order number before querying the order
 * service.
 */
package app.ui.deliverydetails

import app.cart.carlePlaceRecipient
import app.cart.cookieTin
import app.cart.emptyCartOfTheLocalServer
import app.cart.model.AddToCartRequest
import app.cart.model.CardType
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.testing.awaitMain
import kotlinx.coroutines.runBlocking
import order.api.OrderApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A guest's order placed from the payment step, read back from the order service: the typed card and the billing sheet's address are on it. */
@RunWith(RobolectricTestRunner::class)
class PlacedOrderTest {
    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun aPlacedOrderCarriesTheCardAndBillingAddressThatWereEntered() {
        val repository = emptyCartOfTheLocalServer()
        runBlocking { repository.addToCart(AddToCartRequest(cookieTin()), carlePlaceRecipient(), product = null) }
        // The address that the billing sheet keeps once it is saved.
        repository.cachedBillingAddress.value = Address(
            firstName = "Robin", lastName = "Gray", addressLineOne = "42 Elm Street", city = "Springfield", stateProvince = "IL",
            postalCode = "62701", country = "USA", defaultBillingAddress = true,
        )
        val viewModel = PaymentViewModel()
        viewModel.contactInfoEmail.text.value = "robin.gray@example.com"
        viewModel.cardName.text.value = "Robin Gray"
        viewModel.cardNumber.text.value = "4111 1111 1111 1111"
        viewModel.cardExpiration.text.value = "12/35"
        viewModel.cardCVV.text.value = "123"
        // The callback runs only for an invalid field, so throwing here turns any validation
        // failure into a test failure.
        viewModel.onPlaceOrder { throw AssertionError("invalid field $it") }
        awaitMain { repository.orderNumber.value != null }

        // Loads the order by the number the placement produced. Each !! fails the test if the
        // details or their billing section are missing.
        val billing = runBlocking { GlobalContext.get().get<OrderApi>().loadOrderDetails(repository.orderNumber.value!!, "11514", null) }!!.billingDetails!!
        assertEquals(CardType.VISA, billing.cardType)
        // The stored card number is masked except for its last four digits.
        assertEquals("************1111", billing.cardNumber)
        assertEquals("Robin Gray", billing.name)
        // The street is on the first line, and city, state and postal code are on the second.
        // Neither the name nor the country is part of this string.
        assertEquals("42 Elm Street\nSpringfield, IL 62701", billing.address)
    }
}
