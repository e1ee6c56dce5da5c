package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import java.time.LocalDateTime
import org.koin.core.component.KoinComponent

@Keep
class CartModels(
    private val dateCreated: LocalDateTime,
    private val lastUpdated: LocalDateTime,
) : Parcelable {
  
  
  
  @Keep
  class CartItem2(
      val selectedFlexOption: FlexOption?,
      val deliveryInfo: DeliveryInfo?,
      val attributes: List<ShippingMethodAttribute>,
      val greetingMessage: CartGreeting?,
      val addons: List<Addon>?,
      val cartItemId: String,
      val itemInfo: CartItemInfo,
      val product: CartProduct,
      val itemShipping: ItemShipping?,
      val itemTaxes: TaxBreakdown?,
      val cartItemStatus: String,
      val itemDiscounts: ItemDiscount?,
      val dateCreated: LocalDateTime,
      val lastUpdated: LocalDateTime,
      val subscription: Subscription?,
      val personalization: Personalization?,
      val greetingCards: List<GreetingCard>?,
      val components: List<CartItem>?,
      val logicalOrderNumber: String,
      @JsonIgnore
      var productExtraChargeLabel: String?,
      @JsonIgnore
      var pricingBreakDown: SkuPricing?,
  ) : Parcelable , KoinComponent {
    
    
    /**
     * Fields are written in a fixed order with no names, so CartItemCreator.createFromParcel must
     * read them back in exactly this order. Adding, removing or reordering a field here without
     * the same change there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Each nullable object is preceded by a presence int: 0 for null, or 1 followed by its
      // payload. The reader treats any nonzero value as present.
      if (selectedFlexOption == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        selectedFlexOption.writeToParcel(dest, flags)
      }
      if (deliveryInfo == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        deliveryInfo.writeToParcel(dest, flags)
      }
      // attributes is non-null, so only its size is written, with no presence flag. An empty list
      // writes 0 and reads back as an empty list.
      dest.writeInt(attributes.size)
      attributes.forEach { it.writeToParcel(dest, flags) }
      if (greetingMessage == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        greetingMessage.writeToParcel(dest, flags)
      }
      // Nullable lists write a presence flag and then the size, so null and empty stay distinct.
      // Null writes 0, while an empty list writes 1 then 0.
      if (addons == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(addons.size)
        addons.forEach { it.writeToParcel(dest, flags) }
      }
      dest.writeString(cartItemId)
      itemInfo.writeToParcel(dest, flags)
      product.writeToParcel(dest, flags)
      if (itemShipping == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        itemShipping.writeToParcel(dest, flags)
      }
      if (itemTaxes == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        itemTaxes.writeToParcel(dest, flags)
      }
      dest.writeString(cartItemStatus)
      if (itemDiscounts == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        itemDiscounts.writeToParcel(dest, flags)
      }
      // LocalDateTime goes through Java serialization. The reader casts the result back to a
      // non-null LocalDateTime, so anything else stored at this position fails when read.
      dest.writeSerializable(dateCreated)
      dest.writeSerializable(lastUpdated)
      if (subscription == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        subscription.writeToParcel(dest, flags)
      }
      if (personalization == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        personalization.writeToParcel(dest, flags)
      }
      if (greetingCards == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(greetingCards.size)
        greetingCards.forEach { it.writeToParcel(dest, flags) }
      }
      if (components == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(components.size)
        components.forEach { it.writeToParcel(dest, flags) }
      }
      dest.writeString(logicalOrderNumber)
      // Both @JsonIgnore fields are still parceled, so they survive a parcel round trip even
      // though JSON skips them.
      dest.writeString(productExtraChargeLabel)
      // writeParcelable records the class name and handles null itself, so no presence flag is
      // written. The reader passes a class loader to resolve that name.
      dest.writeParcelable(pricingBreakDown, flags)
    }
    
    override fun describeContents(): Int {
      return 0
    }
    
    class CartItemCreator : Parcelable.Creator<CartItem2> {
      
      override fun createFromParcel(source: Parcel): CartItem2 {
        val selectedFlexOption =
            if (source.readInt() == 0) {
              null
            } else {
              FlexOption.CREATOR.createFromParcel(source)
            }
        val deliveryInfo =
            if (source.readInt() == 0) {
              null
            } else {
              DeliveryInfo.CREATOR.createFromParcel(source)
            }
        val attributesSize = source.readInt()
        val attributes = ArrayList<ShippingMethodAttribute>(attributesSize)
        repeat(attributesSize) { attributes.add(ShippingMethodAttribute.CREATOR.createFromParcel(source)) }
        val greetingMessage =
            if (source.readInt() == 0) {
              null
            } else {
              CartGreeting.CREATOR.createFromParcel(source)
            }
        val addons =
            if (source.readInt() == 0) {
              null
            } else {
              val addonsSize = source.readInt()
              val addons = ArrayList<Addon>(addonsSize)
              repeat(addonsSize) { addons.add(Addon.CREATOR.createFromParcel(source)) }
              addons
            }
        // The !! throws if a null string is read here. The matching field is a non-null String, so
        // this only fails on a parcel that is out of step with writeToParcel.
        val cartItemId = source.readString()!!
        val itemInfo = CartItemInfo.CREATOR.createFromParcel(source)
        val product = CartProduct.CREATOR.createFromParcel(source)
        val itemShipping =
            if (source.readInt() == 0) {
              null
            } else {
              ItemShipping.CREATOR.createFromParcel(source)
            }
        val itemTaxes =
            if (source.readInt() == 0) {
              null
            } else {
              TaxBreakdown.CREATOR.createFromParcel(source)
            }
        val cartItemStatus = source.readString()!!
        val itemDiscounts =
            if (source.readInt() == 0) {
              null
            } else {
              ItemDiscount.CREATOR.createFromParcel(source)
            }
        val dateCreated = source.readSerializable() as LocalDateTime
        val lastUpdated = source.readSerializable() as LocalDateTime
        val subscription =
            if (source.readInt() == 0) {
              null
            } else {
              Subscription.CREATOR.createFromParcel(source)
            }
        val personalization =
            if (source.readInt() == 0) {
              null
            } else {
              Personalization.CREATOR.createFromParcel(source)
            }
        val greetingCards =
            if (source.readInt() == 0) {
              null
            } else {
              val greetingCardsSize = source.readInt()
              val greetingCards = ArrayList<GreetingCard>(greetingCardsSize)
              repeat(greetingCardsSize) { greetingCards.add(GreetingCard.CREATOR.createFromParcel(source)) }
              greetingCards
            }
        val components =
            if (source.readInt() == 0) {
              null
            } else {
              val componentsSize = source.readInt()
              val components = ArrayList<CartItem>(componentsSize)
              // Components are read as CartItem, matching CartItem.writeToParcel: itemInfo then
              // product, with no presence flags.
              repeat(componentsSize) { components.add(CartItem.CREATOR.createFromParcel(source)) }
              components
            }
        val logicalOrderNumber = source.readString()!!
        // This label is nullable and writeString already encodes null, so it is read without !!.
        val productExtraChargeLabel = source.readString()
        val pricingBreakDown =
            source.readParcelable<SkuPricing?>(CartItem2::class.java.classLoader)
        return CartItem2(
            selectedFlexOption,
            deliveryInfo,
            attributes,
            greetingMessage,
            addons,
            cartItemId,
            itemInfo,
            product,
            itemShipping,
            itemTaxes,
            cartItemStatus,
            itemDiscounts,
            dateCreated,
            lastUpdated,
            subscription,
            personalization,
            greetingCards,
            components,
            logicalOrderNumber,
            productExtraChargeLabel,
            pricingBreakDown,
        )
      }
      
      override fun newArray(size: Int): Array<CartItem2?> {
        return arrayOfNulls(size)
      }
    }
    
    companion object { @JvmField val CREATOR: Parcelable.Creator<CartItem2> = CartItemCreator() }
  }
  
  @Keep
  data class ChargeType(
      val chargeTypeName: String?,
      val chargeTypeCode: String?,
      val chargeSubTypeCode: String?,
      val amount: Double?,
  ) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(chargeTypeName)
      dest.writeString(chargeTypeCode)
      dest.writeString(chargeSubTypeCode)
      // writeDouble cannot carry null, so amount gets a 0/1 presence flag. The strings above need
      // none because writeString already handles null.
      if (amount == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeDouble(amount)
      }
    }
    
    override fun describeContents(): Int {
      return 0
    }
    
    class ChargeTypeCreator : Parcelable.Creator<ChargeType> {
      override fun createFromParcel(source: Parcel): ChargeType {
        return ChargeType(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) {
              null
            } else {
              source.readDouble()
            },
        )
      }
      
      override fun newArray(size: Int): Array<ChargeType?> {
        return arrayOfNulls(size)
      }
    }
    
    companion object { @JvmField val CREATOR: Parcelable.Creator<ChargeType> = ChargeTypeCreator() }
  }
  
  /**
   * Represents a line for a cart product which includes line info and product info
   *
   * @property itemInfo Contains information about the product line
   * @property product Contains information about the product being ordered
   */
  @Keep
  data class CartItem(
      val itemInfo: CartItemInfo,
      val product: CartProduct,
  ) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
      itemInfo.writeToParcel(dest, flags)
      product.writeToParcel(dest, flags)
    }
    
    override fun describeContents(): Int {
      return 0
    }
    
    class CartProductLineCreator : Parcelable.Creator<CartItem> {
      override fun createFromParcel(source: Parcel) =
          CartItem(
              itemInfo = CartItemInfo.CREATOR.createFromParcel(source),
              product = CartProduct.CREATOR.createFromParcel(source),
          )
      
      override fun newArray(size: Int): Array<CartItem?> = arrayOfNulls(size)
    }
    
    companion object { @JvmField val CREATOR: Parcelable.Creator<CartItem> = CartProductLineCreator() }
  }
}
