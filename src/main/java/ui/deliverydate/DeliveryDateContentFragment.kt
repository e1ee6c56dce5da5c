/*
 * Shows the flex delivery options for one calendar date and returns the user's choice to the
 * parent dialog. onCreate loads the date from the arguments into a shared view model. onStart
 * collects that view model's option list and rebuilds one bound row per option. onContinue reads
 * the selected option and the date from the view model, posts them as a fragment result on the
 * parent, and dismisses it.
 */
package ui.deliverydate

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.strings.StringLookup

import app.resources.R
import app.cart.model.GetCalendarResponse.CalendarDate
import app.cart.model.GetCalendarResponse.FlexDetailsOption as FlexOptionItem
import app.ui.binding.ContentDeliveryDateBinding
import app.ui.binding.ItemFlexOptionBinding
import app.base.ui.BindingFragment
import kotlinx.coroutines.Job

class DeliveryDateContentFragment : BindingFragment<ContentDeliveryDateBinding>() {

    companion object {
        const val ARG_CALENDAR_DATE = "calendarDate"
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(DeliveryDateContentViewModel::class.java)
    }
    /**
     * Cancelling this job before relaunching in onStart keeps a single collector, so the rows are
     * not rebuilt twice per emission.
     */
    private var optionItemsJob: Job? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentDeliveryDateBinding {
        return ContentDeliveryDateBinding.inflate(inflater, container, false).also { binding ->
            binding.viewModel = viewModel
            binding.fragment = this
        }
    }

    /**
     * Posts the option code under a looked-up key, the option under "flexDetailsOption" and the
     * date's variant id, all null when nothing is set. It does nothing unless the parent is a
     * DialogFragment.
     */
    fun onContinue() {
        // Retrieve a reference to the parent host fragment, so that we can return our data back to the parent fragment.
        val parent = parentFragment as? DialogFragment ?: return
        val bundle = bundleOf(
            StringLookup.lookupStringFlagged("10399") to (viewModel.selected.value as FlexOptionItem?)?.optionCode,

            "flexDetailsOption" to (viewModel.selected.value as FlexOptionItem?)
        )

        bundle.putString(
            "variantId",
            (viewModel.calendarDate.value as CalendarDate?)?.flexDetails?.variantId
        )

        parent.setFragmentResult("flexOption", bundle)
        // Allowing state loss keeps dismissal from failing when it happens after the parent's
        // state was saved.
        parent.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments leave the date null; below API 33 a stored value of another type also
        // becomes null through the safe cast.
        viewModel.calendarDate.value = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_CALENDAR_DATE, CalendarDate::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(ARG_CALENDAR_DATE) as? CalendarDate
            }
        }
    }

    override fun onStart() {
        super.onStart()

        optionItemsJob?.cancel()
        optionItemsJob = lifecycleScope.launchWhenStarted {
            viewModel.optionItems
                .collect { repopulateItems(it) }
        }
    }

    /**
     * Clears and rebuilds every row on each emission, with a separator before all but the first;
     * three items give three rows and two separators.
     */
    private fun repopulateItems(items: List<FlexOptionItem>) {
        val container = binding.containerFlexOptions
        container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())

        var rowIndex = -1
        for (item in items) {
            rowIndex += 1

            if (rowIndex > 0) {
                inflater.inflate(R.layout.item_flex_option_separator, container, true)
            }

            ItemFlexOptionBinding.inflate(inflater, container, true).let { rowBinding ->
                rowBinding.viewModel = viewModel
                rowBinding.item = item
                // Lets each row's binding observe the view model for as long as the fragment's
                // view exists.
                rowBinding.lifecycleOwner = viewLifecycleOwner
            }
        }
    }
}
