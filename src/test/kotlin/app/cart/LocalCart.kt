package app.cart

import app.cart.model.AddToCartRequest
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import server.LocalServer

/** The cart of the local server through the app's own Koin graph and client, without items or promotions. */
fun emptyCartOfTheLocalServer(): CartRepository {
    LocalServer.start()
    val repository = GlobalContext.get().get<CartRepository>()
    runBlocking {
        repository.loadCheckout(reload = true)
        repository.unFilteredItems.value.forEach { repository.removeItemFromCart(it.cartItemId) }
        repository.lastLoadedResponse.value.appliedPromotions.orEmpty().forEach { repository.removePromo(it.promotionId) }
    }
    return repository
}

/** A recipient in Carle Place, NY, where the local server delivers. */
fun carlePlaceRecipient() =
    AddToCartRequest.Recipient(firstName = "Pat", lastName = "Lee", address1 = "1 Main St", city = "Carle Place", state = "NY", zipCode = "11514", country = "US")

/** [quantity] of the local server's personalized cookie gift tin. */
fun cookieTin(quantity: Int = 1) = AddToCartRequest.ProductEntry(productCode = "1019-CGT-24", brandCode = "1019", quantity = quantity)
