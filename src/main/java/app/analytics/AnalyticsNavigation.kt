/*
 * Maps a bottom navigation menu item id to the analytics event for its click; a null id, or any id
 * other than the five handled menu entries, gives null.
 */
package app.analytics

import app.cart.model.AnalyticsEvent as AnalyticsEventName
import app.resources.R

fun getAnalyticsBottomNavigationMenuEventName(itemId: Int? = null): AnalyticsEventName? {
    return when (itemId) {
        R.id.home_nav_graph -> AnalyticsEventName.HOME_MENU_CLICK_EVENT
        R.id.shop_nav_graph -> AnalyticsEventName.SHOP_MENU_CLICK_EVENT
        R.id.screen_ideas -> AnalyticsEventName.IDEAS_MENU_CLICK_EVENT
        R.id.screen_cart -> AnalyticsEventName.CART_MENU_CLICK_EVENT
        R.id.screen_account -> AnalyticsEventName.ACCOUNT_MENU_CLICK_EVENT
        else -> null
    }
}
