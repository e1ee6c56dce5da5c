package app.ui.billingaddress

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.resources.R

/**
 * The country menu that the billing address screen opens (action_show_country_menu): it lists the
 * country names handed to it (argCountries) and gives the one picked back to the screen, under
 * KEY_SELECTED_COUNTRY of the screen's back stack entry.
 */
class CountryMenuDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val countries = requireArguments().getStringArray(ARG_COUNTRIES).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.label_screen_billing_address_country)
            .setItems(countries) { _, which ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_SELECTED_COUNTRY, countries[which])
            }
            .create()
    }

    companion object {
        const val ARG_COUNTRIES = "argCountries"
        const val KEY_SELECTED_COUNTRY = "selectedCountry"
    }
}
