/*
 * Keeps the cart in memory as StateFlows and mirrors it into SharedPreferences. Construction
 * restores the passport flag and the cart JSON from preferences, then derives the item count. Each
 * mutator replaces the item list or the passport flag, recomputes the count and then writes both
 * back, so observers and storage change together.
 */
package cart.impl

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import app.broadcast.PreferencesReader
import app.cart.model.CartItem
import app.strings.StringLookup
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID

class CartRepositoryImpl : CartRepository, KoinComponent {
	companion object {
		private const val TAG = "CartScreenRepositoryImpl"
	}

	private val _itemQuantity: MutableStateFlow<Int> = MutableStateFlow(0)
	private val _includePassport: MutableStateFlow<Boolean>
	private val _items: MutableStateFlow<List<CartItem>>

	private val sharedPrefs: SharedPreferences by inject()
	private val mapper: ObjectMapper by inject()

	init {
		// A failing preference read falls back to no passport rather than aborting construction.
		val includePassport = try {
			sharedPrefs.getBoolean("cartIncludePassport", false)
		} catch (e: Exception) {
			Log.w(TAG, "unable to parse passport cart status", e)
			false
		}
		_includePassport = MutableStateFlow(includePassport)

		// This must run after the passport flow exists, because updateItemQuantity reads it.
		_items = MutableStateFlow(parseCachedCart(PreferencesReader.getString(sharedPrefs, StringLookup.lookup("8772"), null)))
		updateItemQuantity()
	}

	/**
	 * Missing or unparseable JSON yields an empty cart instead of an error.
	 */
	private fun parseCachedCart(cartCache: String?): List<CartItem> {
		return if (null != cartCache) {
			try {
				val cartItemArray: Array<CartItem> = mapper.readValue(cartCache, object : TypeReference<Array<CartItem>>() {})
				cartItemArray.toList()
			} catch (e: Exception) {
				Log.w(TAG, "unable to parse cached cart JSON", e)
				listOf()
			}
		} else {
			listOf()
		}
	}

	/**
	 * Counts entries, not units: two entries with a positive converted quantity plus the passport
	 * give 3.
	 */
	private fun updateItemQuantity() {
		val updatedCarts = _items.value
			.map { cartItem -> cartItem.toProductCart() }
			.filter { it.quantity > 0 }

		val passPortItem = if (_includePassport.value) 1 else 0
		_itemQuantity.value = updatedCarts.size + passPortItem
	}

	private fun persistCart() {
		val serialized = serializeItems(_items.value)
		sharedPrefs.edit {
			putString("cartCache", serialized)
			putBoolean(StringLookup.lookup("8773"), _includePassport.value)
		}
	}

	private fun serializeItems(items: List<CartItem>): String {
		val array = items.toTypedArray()
		return mapper.writeValueAsString(array)
	}

	override fun add(item: CartItem): UUID {
		// Appends without checking for an existing cacheId or SKU, so a repeated add becomes a
		// separate entry.
		_items.value += item
		updateItemQuantity()
		persistCart()
		return item.cacheId
	}

	override fun get(cacheId: UUID): CartItem? {
		return _items.value.find { it.cacheId == cacheId }
	}

	/**
	 * Returns the first entry with that SKU.
	 */
	override fun getCartProduct(skuID: String): CartItem? {
		return items.value
			.find { skuID == it.skuId }
	}

	/**
	 * An unknown cacheId changes nothing and persists nothing. A quantity of zero or below removes
	 * the entry, which is how delete works.
	 */
	override fun setQuantity(cacheId: UUID, quantity: Int) {
		val cartWorker = _items.value.toMutableList()
		val itemIndex = cartWorker.indexOfFirst { it.cacheId == cacheId }
		if (itemIndex > -1) {
			if (quantity > 0) {
				cartWorker[itemIndex] = cartWorker[itemIndex].copy(quantity = quantity)
			} else {
				cartWorker.removeAt(itemIndex)
			}
			_items.value = cartWorker
			updateItemQuantity()
			persistCart()
		}
	}

	override fun setPassport(include: Boolean) {
		_includePassport.value = include
		updateItemQuantity()
		persistCart()
	}

	override val itemQuantity: StateFlow<Int>
		get() = _itemQuantity

	override val items: StateFlow<List<CartItem>>
		get() = _items

	override val includePassport: StateFlow<Boolean>
		get() = _includePassport
}
