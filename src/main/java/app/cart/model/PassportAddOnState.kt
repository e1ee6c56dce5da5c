package app.cart.model

/**
 * States of the loyalty membership add-on shown on product and cart pages.
 */
enum class PassportAddOnState {
    NON_PASSPORT,
    NON_PASSPORT_EMPTY_CART,
    NON_PASSPORT_ADD_TO_CART,
    NON_PASSPORT_ADD_TO_CART_DEFAULT,
    ADDED_TO_CART,
    ADDED_TO_CART_WITH_BUTTON,
    ADDED_TO_CART_WITH_CHECK,
    REMOVE_WITH_CHECK,
    EXISTING_MEMBER,
    EXISTING_MEMBER_LANDING,
    EXISTING_MEMBER_ADD_TO_CART_DEFAULT,
    EXPIRING_MEMBER;

    companion object {
        /**
         * A product page starts with the add-to-cart offer when the eligible-rubric flag is on,
         * and with the plain non-member state otherwise.
         */
        fun createInitialState(flagPassportEastRubic: Boolean): PassportAddOnState =
            if (flagPassportEastRubic) NON_PASSPORT_ADD_TO_CART_DEFAULT else NON_PASSPORT
    }
}
