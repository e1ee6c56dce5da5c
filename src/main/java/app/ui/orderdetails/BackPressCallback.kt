/*
 * Forwards system back presses to the screen's navigateBackOf; the callback starts enabled.
 */
package app.ui.orderdetails

import androidx.activity.OnBackPressedCallback

internal class BackPressCallback(
    private val screen: OrderDetailsScreenFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        screen.navigateBackOf()
    }
}
