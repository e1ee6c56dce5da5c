package app.ui.billingaddress

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.R

/**
 * The navigation directions of BillingAddressScreenFragment, as the navigation plug-in generates
 * them from the graph: the action to the country menu, which takes the country names.
 */
class BillingAddressScreenFragmentDirections private constructor() {
    class ActionShowCountryMenu : NavDirections {
        var argCountries: Array<String>? = null

        override val actionId: Int = R.id.action_show_country_menu

        override val arguments: Bundle
            get() = Bundle().apply { putStringArray("argCountries", argCountries) }
    }

    companion object {
        fun actionShowCountryMenu(): ActionShowCountryMenu = ActionShowCountryMenu()
    }
}
