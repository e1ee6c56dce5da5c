/*
 * Hosts two child fragments: a country module added to the countries container from this
 * fragment's arguments, and an assistance module placed in the assistance container each time the
 * fragment is created. The binding is inflated without attaching it to the container.
 */
package app.ui.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources.R
import app.ui.binding.InternationalCountriesBinding
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.content.assistance.AssistanceModuleFragment
import app.strings.StringLookup

class InternationalCollectionFragment : BindingFragment<InternationalCountriesBinding>() {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): InternationalCountriesBinding {
        return InternationalCountriesBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The module is added only when there is no saved state, because the child fragment
        // manager restores the earlier one on recreation and adding it again would duplicate it.
        // Without arguments, no country module is added.
        if (args != null && savedInstanceState == null) {
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val fragment = InternationalCountriesModuleFragment.invoke(
                args.getBoolean("is_on_shop_screen"),
                args.getString(StringLookup.lookup("10081"))
            )
            transaction.add(R.id.container_countries, fragment, tag)
            transaction.commit()
        }
        val assistanceFragmentManager = childFragmentManager
        val assistanceTransaction = assistanceFragmentManager.beginTransaction()
        // Unlike the country module, this runs on every onCreate, and replace swaps out any
        // restored assistance fragment. commitAllowingStateLoss lets the commit proceed even after
        // state has been saved.
        val assistanceFragment = AssistanceModuleFragment("International Collection")
        assistanceTransaction.replace(R.id.container_assistance, assistanceFragment)
        assistanceTransaction.commitAllowingStateLoss()
    }

}
