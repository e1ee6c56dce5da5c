package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GetMyCartResponse {





    @Keep

    class Recipient {

        @Keep

        class CartItem {

            @SerializedName("product") private var product: Product? = null

            @Keep

            class GreetingCard {

                /**
                 * Gson sets this val through reflection, so the null initializer holds only when
                 * the JSON has no "product" key.
                 */
                @SerializedName("product") private val product: Product? = null

                /**
                 * Gson builds this without calling the constructor. A missing key leaves a
                 * non-null String as null, and a Double or Boolean as 0.0 or false.
                 */
                @Keep

                data class Product(

                    @SerializedName("availabilityEndDate") val availabilityEndDate: String?,
                    @SerializedName("availabilityStartDate") val availabilityStartDate: String?,
                    @SerializedName("brandCode") val brandCode: String?,
                    @SerializedName("earliestShipDate") val earliestShipDate: String?,
                    @SerializedName("imageName") val imageName: String?,
                    @SerializedName("imagePath") val imagePath: String?,
                    @SerializedName("isCodified") val isCodified: Boolean?,
                    @SerializedName("isDefaultSku") val isDefaultSku: Boolean?,
                    @SerializedName("isPassport") val isPassport: Boolean?,
                    @SerializedName("isPassportEligible") val isPassportEligible: Boolean?,
                    @SerializedName("isShoprunnerEligible") val isShoprunnerEligible: Boolean?,
                    @SerializedName("lastestShipDate") val lastestShipDate: String?,
                    @SerializedName("listPrice") val listPrice: Double,
                    @SerializedName("parentProductCode") val parentProductCode: String,
                    @SerializedName("parentProductName") val parentProductName: String,
                    @SerializedName("paymentMethod") val paymentMethod: String?,
                    @SerializedName("productCode") val productCode: String,
                    @SerializedName("productName") val productName: String,
                    @SerializedName("productType") val productType: String,
                    @SerializedName("salePrice") val salePrice: Double,
                    @SerializedName("seoUrl") val seoUrl: String?,
                    @SerializedName("shipAlone") val shipAlone: String?,
                    @SerializedName("sympathyValue") val sympathyValue: String?,
                    @SerializedName("tryMe") val tryMe: Boolean

                )
            }
        }
    }
}
