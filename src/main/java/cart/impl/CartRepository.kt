package cart.impl

import app.cart.model.CartItem
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

/**
 * Interface for managing gathering and signaling of cart state to the UI
 **/
interface CartRepository {
	val itemQuantity: StateFlow<Int>
	val items: StateFlow<List<CartItem>>
	val includePassport: StateFlow<Boolean>

	fun add(item: CartItem): UUID

	/**
	 * Deleting means setting the quantity to zero, so setQuantity must treat zero as removal.
	 */
	fun delete(cacheId: UUID) {
		setQuantity(cacheId, 0)
	}

	operator fun get(cacheId: UUID): CartItem?

	fun setQuantity(cacheId: UUID, quantity: Int)

	fun setPassport(include: Boolean)

	fun getCartProduct(skuID: String): CartItem?
}
