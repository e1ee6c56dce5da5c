/*
 * Calls validateAddToCart on the held view model with the seven arguments in the same order and
 * returns its Boolean result, so the call can be passed around as a suspend function value.
 */
package app.ui.detailheader

import app.cart.model.GetCalendarResponse

// Suspend adapter bound to DetailHeaderViewModel::validateAddToCart.
private class AddToCartValidatorReference(
    private val receiver: DetailHeaderViewModel,
) : suspend (
    Boolean, String?, GetCalendarResponse.CalendarDate?, Boolean,
    String?, Boolean?, Boolean?,
) -> Boolean {
    /**
     * Arguments are passed by position, so this order must match validateAddToCart exactly;
     * swapping two same-typed arguments would still compile.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override suspend operator fun invoke(
        clearExistingCart: Boolean,
        transferExistingDeliveryBookings: String?,
        selectedDate: GetCalendarResponse.CalendarDate?,
        callApi: Boolean,
        upsellRuleId: String?,
        filterResultFound: Boolean?,
        showAutoAddMessage: Boolean?,
    ): Boolean = receiver.validateAddToCart(
        clearExistingCart, transferExistingDeliveryBookings,
        selectedDate, callApi, upsellRuleId, filterResultFound, showAutoAddMessage,
    )
}
