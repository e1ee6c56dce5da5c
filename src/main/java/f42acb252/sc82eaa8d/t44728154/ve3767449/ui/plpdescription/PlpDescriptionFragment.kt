/*
 * Binds a title and a description, both read from the fragment's arguments, into the full
 * description layout.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.plpdescription

import android.view.LayoutInflater
import android.view.ViewGroup

import app.base.ui.BindingFragment

import app.support.unwrapFirstGroup

import app.ui.binding.ContentPlpFullDescriptionBinding

class PlpDescriptionFragment : BindingFragment<ContentPlpFullDescriptionBinding>() {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ContentPlpFullDescriptionBinding =
        ContentPlpFullDescriptionBinding.inflate(inflater, container, false).apply {
            // If there are no arguments or a key is missing, the value is null.
            title = arguments?.getString(PlpDescriptionDialogFragment.ARG_PLP_TITLE)
            // unwrapFirstGroup runs only when a description string exists; otherwise null is
            // bound.
            description = arguments?.getString("plp_description")?.unwrapFirstGroup()
        }
}
