package app.cart.model

import androidx.annotation.DrawableRes
import app.resources.R

/**
 * Payment card brands and wallets. value is the code the payment services use, cardNumberLength
 * the number of digits of a card number, cvvLength the digits of its security code.
 */
enum class CardType(
    val value: String,
    private val brandName: String,
    val cardNumberLength: Int,
    val cvvLength: Int,
    @DrawableRes val brandDrawableId: Int
) {
    NONE("", "", 16, 3, 0),
    VISA("VISA", "Visa", 16, 3, R.drawable.ic_visa),
    MASTERCARD("MASTERCARD", "Mastercard", 16, 3, R.drawable.ic_mastercard),
    AMEX("AMEX", "American Express", 15, 4, R.drawable.ic_amex),
    DISCOVER("DISCOVER", "Discover", 16, 3, R.drawable.ic_discover),
    PAYPAL("PAYPAL", "PayPal", 0, 0, R.drawable.ic_paypal),
    APPLE_PAY("APPLE_PAY", "Apple Pay", 0, 0, R.drawable.ic_apple_pay),
    GOOGLE_PAY("GOOGLE_PAY", "Google Pay", 0, 0, R.drawable.ic_google_pay),
    GIFT_CARD("GIFT_CARD", "Gift Card", 0, 0, 0);

    fun toBrandName(): String = brandName

    companion object {
        /**
         * A wallet paid through PayPal, Apple Pay or Google Pay is that wallet whatever its card
         * brand; otherwise the card brand is matched by code or brand name, ignoring case.
         */
        fun getCardTypeByWalletBrand(cardType: String, payType: String): CardType =
            listOf(PAYPAL, APPLE_PAY, GOOGLE_PAY).firstOrNull { it.matches(payType) }
                ?: values().firstOrNull { it != NONE && it.matches(cardType) }
                ?: NONE

        /**
         * The brand of a card number, from its leading digits (IIN ranges); NONE when no card
         * brand starts that way.
         */
        fun getPaymentCardType(cardNumber: String): CardType {
            val two = cardNumber.take(2).toIntOrNull() ?: return if (cardNumber.startsWith("4")) VISA else NONE
            val four = cardNumber.take(4).toIntOrNull() ?: 0
            return when {
                cardNumber.startsWith("4") -> VISA
                two in 51..55 || four in 2221..2720 -> MASTERCARD
                two == 34 || two == 37 -> AMEX
                four == 6011 || two == 65 || cardNumber.take(3).toIntOrNull() in 644..649 -> DISCOVER
                else -> NONE
            }
        }

        private fun CardType.matches(text: String) =
            text.isNotEmpty() && (value.equals(text, true) || brandName.replace(" ", "").equals(text.replace(" ", ""), true))
    }
}
