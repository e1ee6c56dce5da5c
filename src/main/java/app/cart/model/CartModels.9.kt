package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.ResourceStrings
import java.time.LocalDateTime

@Keep
class CartModels : Parcelable {
	@Keep
	class CartProduct(
		private val productCode: String,
		private val productName: String,
		private val productType: String,
		private val imageName: String?,
		private val imagePath: String?,
		private val seoUrl: String?,
		private val brandCode: String?,
		val isCodified: Boolean,
		private val parentProductCode: String?,
		private val parentProductName: String?,
		private val earliestShipDate: LocalDateTime?,
		private val latestShipDate: LocalDateTime?,
		private val availabilityStartDate: LocalDateTime?,
		private val availabilityEndDate: LocalDateTime?,
		val isDefaultSku: Boolean,
		private val shipAlone: String?,
		private val listPrice: Double,
		private val salePrice: Double,
		val isPassport: Boolean,
		val isPassportEligible: Boolean,
		val isShoprunnerEligible: Boolean,
		private val paymentMethod: String?,
		private val defaultDeliveryMethod: String?,
		private val deliveryIndicator: String?,
		private val tryMe: Boolean
	) : Parcelable {
		class SkuCreator : Parcelable.Creator<CartProduct> {
			override fun createFromParcel(parcel: Parcel): CartProduct {
				// Parcel is positional, so these reads must keep the exact order and types of
				// writeToParcel below. The three non-null strings throw if a null was written.
				// Booleans come back from 1/0 ints.
				return CartProduct(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					parcel.readSerializable() as LocalDateTime?,
					parcel.readSerializable() as LocalDateTime?,
					parcel.readSerializable() as LocalDateTime?,
					parcel.readSerializable() as LocalDateTime?,
					parcel.readInt() != 0,
					parcel.readString(),
					parcel.readDouble(),
					parcel.readDouble(),
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt() != 0
				)
			}

			/**
			 * The Parcelable.Creator contract requires an array of the requested size, and its
			 * slots stay null until filled by the caller.
			 */
			override fun newArray(size: Int): Array<CartProduct?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * Each field folds in as result = 31 * result + hash, with nulls adding 0. For example,
		 * hashes 1 and 2 for the first two fields give 31 * 1 + 2 = 33. Int overflow wraps
		 * silently.
		 */
		override fun hashCode(): Int {
			var result: Int = productCode.hashCode()
			result = 31 * result + productName.hashCode()
			result = 31 * result + productType.hashCode()
			result = 31 * result + (imageName?.hashCode() ?: 0)
			result = 31 * result + (imagePath?.hashCode() ?: 0)
			result = 31 * result + (seoUrl?.hashCode() ?: 0)
			result = 31 * result + (brandCode?.hashCode() ?: 0)
			result = 31 * result + isCodified.hashCode()
			result = 31 * result + (parentProductCode?.hashCode() ?: 0)
			result = 31 * result + (parentProductName?.hashCode() ?: 0)
			result = 31 * result + (earliestShipDate?.hashCode() ?: 0)
			result = 31 * result + (latestShipDate?.hashCode() ?: 0)
			result = 31 * result + (availabilityStartDate?.hashCode() ?: 0)
			result = 31 * result + (availabilityEndDate?.hashCode() ?: 0)
			result = 31 * result + isDefaultSku.hashCode()
			result = 31 * result + (shipAlone?.hashCode() ?: 0)
			result = 31 * result + listPrice.hashCode()
			result = 31 * result + salePrice.hashCode()
			result = 31 * result + isPassport.hashCode()
			result = 31 * result + isPassportEligible.hashCode()
			result = 31 * result + isShoprunnerEligible.hashCode()
			result = 31 * result + (paymentMethod?.hashCode() ?: 0)
			result = 31 * result + (defaultDeliveryMethod?.hashCode() ?: 0)
			result = 31 * result + (deliveryIndicator?.hashCode() ?: 0)
			result = 31 * result + tryMe.hashCode()
			return result
		}

		override fun toString(): String {
			// The label text between the values comes from ResourceStrings lookups, so the output
			// depends on those entries.
			return "${ResourceStrings.get("7541")}$productCode, productName=$productName, productType=$productType, imageName=$imageName, imagePath=$imagePath${ResourceStrings.get("7542")}$seoUrl, brandCode=$brandCode, isCodified=$isCodified, parentProductCode=$parentProductCode, parentProductName=$parentProductName${ResourceStrings.get("7543")}$earliestShipDate, latestShipDate=$latestShipDate, availabilityStartDate=$availabilityStartDate, availabilityEndDate=$availabilityEndDate, isDefaultSku=$isDefaultSku${ResourceStrings.get("7544")}$shipAlone, listPrice=$listPrice, salePrice=$salePrice, isPassport=$isPassport, isPassportEligible=$isPassportEligible${ResourceStrings.get("7545")}$isShoprunnerEligible, paymentMethod=$paymentMethod, defaultDeliveryMethod=$defaultDeliveryMethod, deliveryIndicator=$deliveryIndicator, tryMe=$tryMe${ResourceStrings.get("7546")}"
		}

		/**
		 * Field order here is the wire format that SkuCreator reads back. Add or reorder a field
		 * in both places together, or every later value shifts.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(productCode)
			dest.writeString(productName)
			dest.writeString(productType)
			dest.writeString(imageName)
			dest.writeString(imagePath)
			dest.writeString(seoUrl)
			dest.writeString(brandCode)
			dest.writeInt(if (isCodified) 1 else 0)
			dest.writeString(parentProductCode)
			dest.writeString(parentProductName)
			// LocalDateTime is Serializable, and a null date is written as null so that
			// readSerializable returns null for it.
			dest.writeSerializable(earliestShipDate)
			dest.writeSerializable(latestShipDate)
			dest.writeSerializable(availabilityStartDate)
			dest.writeSerializable(availabilityEndDate)
			dest.writeInt(if (isDefaultSku) 1 else 0)
			dest.writeString(shipAlone)
			dest.writeDouble(listPrice)
			dest.writeDouble(salePrice)
			dest.writeInt(if (isPassport) 1 else 0)
			dest.writeInt(if (isPassportEligible) 1 else 0)
			dest.writeInt(if (isShoprunnerEligible) 1 else 0)
			dest.writeString(paymentMethod)
			dest.writeString(defaultDeliveryMethod)
			dest.writeString(deliveryIndicator)
			dest.writeInt(if (tryMe) 1 else 0)
		}
	}

	@Keep
	data class AppliedPromotion(
		val promotionId: String,
		val promotionCode: String?,
		val membershipCode: String?,
		val promotionMessage: String?,
		val promotionStatus: String?,
		val isExclusive: Boolean?,
		val name: String?,
		val shortDesc: String?,
		val code: String?,
		val longDesc: String?,
		val exclusivityMsg: String?,
		val membershipPinType: String?
	) : Parcelable {
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<AppliedPromotion> = PromotionCreator()
		}

		class PromotionCreator : Parcelable.Creator<AppliedPromotion> {
			override fun createFromParcel(parcel: Parcel): AppliedPromotion {
				// The second readInt runs only when the presence flag is non-zero. This matches
				// the writer, which emits one int for null and two ints otherwise, so later
				// strings stay aligned.
				return AppliedPromotion(
					parcel.readString()!!,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<AppliedPromotion?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * Zero means no file descriptors are written into the parcel.
		 */
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * This compares the same twelve fields that hashCode hashes, so equal promotions always
		 * hash alike. Keep both lists in step.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is AppliedPromotion) return false

			return promotionId == other.promotionId
					&& promotionCode == other.promotionCode
					&& membershipCode == other.membershipCode
					&& promotionMessage == other.promotionMessage
					&& promotionStatus == other.promotionStatus
					&& isExclusive == other.isExclusive
					&& name == other.name
					&& shortDesc == other.shortDesc
					&& code == other.code
					&& longDesc == other.longDesc
					&& exclusivityMsg == other.exclusivityMsg
					&& membershipPinType == other.membershipPinType
		}

		override fun hashCode(): Int {
			var result: Int = promotionId.hashCode()
			result = 31 * result + (promotionCode?.hashCode() ?: 0)
			result = 31 * result + (membershipCode?.hashCode() ?: 0)
			result = 31 * result + (promotionMessage?.hashCode() ?: 0)
			result = 31 * result + (promotionStatus?.hashCode() ?: 0)
			result = 31 * result + (isExclusive?.hashCode() ?: 0)
			result = 31 * result + (name?.hashCode() ?: 0)
			result = 31 * result + (shortDesc?.hashCode() ?: 0)
			result = 31 * result + (code?.hashCode() ?: 0)
			result = 31 * result + (longDesc?.hashCode() ?: 0)
			result = 31 * result + (exclusivityMsg?.hashCode() ?: 0)
			result = 31 * result + (membershipPinType?.hashCode() ?: 0)
			return result
		}

		/**
		 * A null promotionCode becomes an empty string. The message, name, descriptions and
		 * exclusivity fields are dropped, and the type is always PROMOTIONAL.
		 */
		fun toDiscount() = Discount(
			promotionId,
			promotionCode.orEmpty(),
			membershipCode,
			DiscountType.PROMOTIONAL,
			promotionStatus
		)

		override fun toString(): String {
			return "${ResourceStrings.get("7599")}$promotionId, promotionCode=$promotionCode, membershipCode=$membershipCode, promotionMessage=$promotionMessage, promotionStatus=$promotionStatus${ResourceStrings.get("7600")}$isExclusive, name=$name, shortDesc=$shortDesc, code=$code, longDesc=$longDesc${ResourceStrings.get("7601")}$exclusivityMsg, membershipPinType=$membershipPinType)"
		}

		/**
		 * This order must mirror PromotionCreator. isExclusive takes one or two ints, depending on
		 * whether it is null.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(promotionId)
			dest.writeString(promotionCode)
			dest.writeString(membershipCode)
			dest.writeString(promotionMessage)
			dest.writeString(promotionStatus)
			// Nullable boolean: a presence flag, then the value only when present
			if (isExclusive == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(if (isExclusive) 1 else 0)
			}
			dest.writeString(name)
			dest.writeString(shortDesc)
			dest.writeString(code)
			dest.writeString(longDesc)
			dest.writeString(exclusivityMsg)
			dest.writeString(membershipPinType)
		}
	}
}
