package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GetMyCartResponse {

    /**
     * Gson creates this class through its no-arg constructor, so the initializers run and a
     * missing key leaves an empty list or false rather than null.
     */
    @get:SerializedName("recipients")
    val recipients: MutableList<Recipient> = mutableListOf()

    @get:SerializedName("crossSabreAddAllowed")
    val crossSabreAddAllowed: Boolean = false

    @Keep
    class Recipient {
        @get:SerializedName("items")
        val items: MutableList<CartItem> = mutableListOf()

        @get:SerializedName("id")
        val id: String = ""

        @get:SerializedName("sabre")
        val sabre: Boolean = false

        @get:SerializedName("recipientAddress")
        val recipientAddress: RecipientAddress? = null



        /**
         * This data class has no no-arg constructor, so Gson builds it without running the
         * constructor. Defaults such as addressStatus = "" are not applied, and absent keys leave
         * even non-null properties like address1 null.
         */
        @Keep
        data class RecipientAddress(
            @SerializedName("address1")
            val address1: String,
            @SerializedName("address2")
            val address2: String?,
            @SerializedName("address3")
            val address3: String?,
            @SerializedName("addressId")
            val addressId: String?,
            @SerializedName("city")
            val city: String?,
            @SerializedName("country")
            val country: String?,
            @SerializedName("dpvIndicator")
            val dpvIndicator: String?,
            @SerializedName("email")
            val email: String?,
            @SerializedName("firstName")
            val firstName: String?,
            @SerializedName("isAddressVerified")
            val isAddressVerified: Boolean,
            @SerializedName("addressStatus")
            val addressStatus: String? = "",
            @SerializedName("lastName")
            val lastName: String?,
            @SerializedName("locationType")
            val locationType: String?,
            @SerializedName("mobileNumber")
            val mobileNumber: String?,
            @SerializedName("organizationName")
            val organizationName: String?,
            @SerializedName("phoneNumber")
            val phoneNumber: String?,
            @SerializedName("state")
            val state: String?,
            @SerializedName("zipCode")
            val zipCode: String?
        )


        @Keep
        class CartItem {

            /**
             * With no SerializedName here, each JSON key must equal the property name exactly.
             */
            @Keep
            data class Flex(
                val calendarDate: String,
                val defaultOption: String,
                val flexAmount: String,
                val flexDate: String,
                val flexMsg: Map<String, String>,
                val forcedDelDate: String,
                val optionCode: String,
                val optionKey: String,
                val rangeEndDate: String,
                val rangeStartDate: String
            )


            @Keep
            data class Option(
                @SerializedName("optionCd")
                val optionCd: String,
                @SerializedName("optionGroupKey")
                val optionGroupKey: String,
                @SerializedName("optionKey")
                val optionKey: String,
                @SerializedName("qty")
                val qty: String
            )

            /**
             * isRefundAllowed reads the JSON key "isRefundAllow", so renaming the property does
             * not change the key.
             */
            @Keep
            data class AdditionalDetails(
                @SerializedName("isFullfillmentCancelAllow")
                val isFullfillmentCancelAllow: Boolean,
                @SerializedName("isShippingChargesRemoved")
                val isShippingChargesRemoved: Boolean,
                @SerializedName("isRefundAllow")
                val isRefundAllowed: Boolean,
                @SerializedName("fullfillmentStartDate")
                val fullfillmentStartDate: String,
                @SerializedName("fullfillmentStartDateMsg")
                val fullfillmentStartDateMsg: String
            )

        }
    }

}
