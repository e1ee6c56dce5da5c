/*
 * Models the JSON body for completing a cart: a customer with a nested billing address, a payment,
 * and a source app name. Gson writes each property under the key in its SerializedName, so Kotlin
 * property names can change without changing the JSON. Every type carries Keep so that shrinking
 * keeps these classes and the field names that reflection-based serialization reads. Opt-in and
 * flag values are typed as String, not Boolean, so callers must pass their text form.
 */
package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three constructor parameters are non-null with no defaults, so a request can't be built
 * without a customer, a payment and a sourceApp.
 */
@Keep
data class CompleteCartRequest(
    @SerializedName("customer")
    val customer: Customer,
    @SerializedName("payment")
    val payment: Payment,
    @SerializedName("sourceApp")
    val sourceApp: String
) {

    /**
     * All five fields are required and non-null, so with a default Gson instance each of them
     * always appears in the JSON.
     */
    @Keep
    data class Customer(
        @SerializedName("billingAddress")
        val billingAddress: BillingAddress,
        @SerializedName("cellNumber")
        val cellNumber: String,
        @SerializedName("emailOptIn")
        val emailOptIn: String,
        @SerializedName("passportTermsAndConditionChecked")
        val passportTermsAndConditionChecked: String,
        @SerializedName("smsOptIn")
        val smsOptIn: String
    ) {
        /**
         * All fourteen fields are required non-null strings, so a caller with nothing for a line
         * such as address2 or address3 must still pass a string value.
         */
        @Keep
        data class BillingAddress(
                @SerializedName("address1")
                val address1: String,
                @SerializedName("address2")
                val address2: String,
                @SerializedName("address3")
                val address3: String,
                @SerializedName("city")
                val city: String,
                @SerializedName("country")
                val country: String,
                @SerializedName("dpvIndicator")
                val dpvIndicator: String,
                @SerializedName("email")
                val email: String,
                @SerializedName("firstName")
                val firstName: String,
                @SerializedName("lastName")
                val lastName: String,
                @SerializedName("mobileNumber")
                val mobileNumber: String,
                @SerializedName("organizationName")
                val organizationName: String,
                @SerializedName("phoneNumber")
                val phoneNumber: String,
                @SerializedName("state")
                val state: String,
                @SerializedName("zipCode")
                val zipCode: String
        )
    }

    /**
     * Every field is nullable and defaults to null, so callers set only what applies by using
     * named arguments, for example Payment(walletId = id, amount = total). A default Gson instance
     * leaves null fields out of the JSON entirely.
     */
    @Keep
    data class Payment(
        @SerializedName("accountNumber")
        val accountNumber: String? = null,
        @SerializedName("amount")
        val amount: String?= null,
        @SerializedName("brand")
        val brand: String? = null,
        @SerializedName("cvv")
        val cvv: String? = null,
        @SerializedName("expirationMonth")
        val expirationMonth: String? = null,
        @SerializedName("expirationYear")
        val expirationYear: String? = null,
        @SerializedName("isCardTokenized")
        val isCardTokenized: String? = null,
        @SerializedName("nameOnCreditCard")
        val nameOnCreditCard: String? = null,
        @SerializedName("paymentMethod")
        val paymentMethod: String? = null,
        @SerializedName("rewards")
        val rewards: Rewards?= null,
        @SerializedName("savePaymentMethod")
        val savePaymentMethod: String?= null,
        @SerializedName("walletId")
        val walletId: String?= null
    ) {

        /**
         * Rewards is the only object-typed field of Payment, and both of its strings are required
         * once a Rewards is given.
         */
        @Keep
        data class Rewards(
                @SerializedName("amount")
            val amount: String,
                @SerializedName("points")
            val points: String
        )

        /**
         * Attribute and ApplePay are nested, not inner, classes, so each can be built on its own
         * as CompleteCartRequest.Payment.Attribute(...) without a Payment instance.
         */
        @Keep
        data class Attribute(
                @SerializedName("attributeName")
            val attributeName: String,
                @SerializedName("attributeValue")
            val attributeValue: String
        )

        @Keep
        data class ApplePay(
                @SerializedName("ephemeralPublicKey")
            val ephemeralPublicKey: String,
                @SerializedName("publicKeyHash")
            val publicKeyHash: String,
                @SerializedName("signature")
            val signature: String,
                @SerializedName("transactionId")
            val transactionId: String,
                @SerializedName("version")
            val version: String
        )
    }
}
