/*
 * Suspends while collecting next-screen events, passing each one to an OrderDetailsRefresher built
 * with this order's number and zip codes.
 */
package app.ui.orderdetails

internal suspend fun OrderDetailsScreenFragment.collectNextScreen(
    orderNumber: String,
    recipientsZipCode: String,
    billingZipCode: String
) {
    loginViewModelOf().navigatedToNextScreen.collect(
        OrderDetailsRefresher(this, orderNumber, recipientsZipCode, billingZipCode)
    )
}
