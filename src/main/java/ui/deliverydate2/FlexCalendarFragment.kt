/*
 * Lets the user pick a delivery date, either from a month or week list or from a calendar widget,
 * depending on the calendar type passed in. onCreate loads the fragment arguments into the shared
 * view model and registers for flex option results. onViewCreated seeds the selected date and sets
 * up whichever widget applies. onApply either opens DeliveryDateHostFragment for dates with flex
 * options or writes the choice to the previous back stack entry. handleFlexOptionResult writes the
 * fuller result set once a flex option comes back.
 */
package ui.deliverydate2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.strings.StringLookup
import app.cart.model.CalendarType
import app.cart.model.GetCalendarResponse
import app.ui.binding.DeliveryDateSelectorBinding2 as DeliveryDateSelectorBinding
import app.support.AppFlavor
import app.support.epochMillisToLocalDate
import app.support.orDefault
import app.base.ui.BindingFragment
import ui.deliverydate.DeliveryDateHostFragment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

class FlexCalendarFragment : BindingFragment<DeliveryDateSelectorBinding>() {

    /**
     * ViewModelProvider creates the view model on first access, so it is scoped to this fragment
     * and kept across configuration changes.
     */
    private val viewModel by lazy(FlexCalendarViewModelInitializer(owner = this))

    // Hide the global UI components if we are doing quick checkout
    override val hideGlobalComponents: Boolean by lazy {
        arguments?.getBoolean("isQuickPayCheckout", false).orDefault()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): DeliveryDateSelectorBinding =
        DeliveryDateSelectorBinding.inflate(inflater, container, false).also {
            it.setViewModel(viewModel)
            it.setFragment(this)
        }

    /**
     * Finishes the selection with the date the view model currently holds. The Braze attribute is
     * set after either branch, even when the host dialog is only being opened.
     */
    fun onApply() {
        // Special handling if Flex Options are included
        val selectedCalendarDate = viewModel.getCurrentCalendarDate()
        val options = selectedCalendarDate?.flexDetails?.option
        // A null date, null flexDetails, null list and empty list all take the else branch.
        if (!options.isNullOrEmpty()) {
            DeliveryDateHostFragment().apply {
                // The chosen flex option is expected back under REQUEST_FLEX_OPTION on
                // childFragmentManager, which routes it to handleFlexOptionResult.
                arguments = bundleOf("calendarDate" to selectedCalendarDate)
            }.show(childFragmentManager, null)
        } else {
            // Otherwise place our results on the previous screen
            putNavResult("selectedDate", viewModel.deliveryDate.value to viewModel.deliveryRangeStartDate.value)
            putNavResult(StringLookup["11266"], selectedCalendarDate)
            // Writing null overwrites any option id stored in the previous entry's
            // SavedStateHandle by an earlier pass.
            putNavResult(KEY_SELECTED_FLEX_OPTION_ID, null)

            dispatchEventBus()
        }

        if (AppFlavor.isFlowersApp()) {
            // A null localDate is passed through when nothing is selected.
            viewModel.setBrazeAttribute(selectedCalendarDate?.localDate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set arguments
        arguments?.let { arguments ->
            val amount = arguments.getDouble(ARG_GUARANTEED_CHARGE)
            // A missing array becomes an empty list. Every element is cast through
            // CalendarDateCaster, so a non-CalendarDate element throws.
            val calendarDates = arguments.getParcelableArray(ARG_CALENDAR_DATES)?.asSequence()?.map(CalendarDateCaster)?.toList().orEmpty()
            // as? gives null when the value is absent or is not a LocalDate.
            val startDate = arguments.getSerializable(ARG_START_DATE) as? LocalDate
            // A missing type becomes an empty string, which later selects the calendar widget
            // branch.
            val calendarType = arguments.getString(StringLookup["11267"]).orEmpty()
            viewModel.initialize(calendarDates, startDate, amount, calendarType)
        }

        // Register result listeners
        childFragmentManager.setFragmentResultListener(REQUEST_FLEX_OPTION, this, ::handleFlexOptionResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentlySelectedDate = arguments?.getSerializable(ARG_CURRENT_SELECTED_DATE) as? LocalDateTime
        // The LocalDateTime is taken as system-zone local time, turned into epoch millis, then
        // converted back to a LocalDate for the view model.
        val date = currentlySelectedDate?.atZone(ZoneId.systemDefault())?.toInstant()
        val milli = date?.toEpochMilli()
        val localDate = epochMillisToLocalDate(milli)
        // Setting the current selected date
        localDate?.let {
            // The view model's existing date is left untouched when no date was passed in.
            viewModel.deliveryDate.value = it
        }
        when (viewModel.calendarType.value) {
            // Only these two types use the list; any other value, including the empty default,
            // falls to the calendar widget.
            CalendarType.MONTH.calendarType, CalendarType.WEEK.calendarType -> {
                binding.textDeliveryMonth.text = viewModel.getSelectedDate(currentlySelectedDate)
                binding.rvMonths.run {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter =
                        DeliveryMonthAdapter(currentlySelectedDate?.toLocalDate(), viewModel.calendarType.value, viewModel.calendarDates) {
                            // Each pick updates both the view model date and the header text.
                            viewModel.deliveryDate.value = it.localDate
                            binding.textDeliveryMonth.text = it.monthOrWeekString
                        }
                }
            }
            else -> {
                binding.viewCalendar.run {
                    // The view model is the date change listener, so taps update it directly.
                    setOnDateChangeListener(viewModel)
                    // Configure our min date, if we have one
                    viewModel.getMinDate()?.let {
                        minDate = it.toEpochMillis()
                    }
                    // Configure our max date, if we have one
                    viewModel.getMaxDate()?.let {
                        maxDate = it.toEpochMillis()
                    }
                    // This pinpoints the user to the current selected date.
                    if (currentlySelectedDate != null && date != null) {
                        date.let { setDate(it.toEpochMilli()) }
                    }
                    // Set our last selected date explicitly
                    epochMillisToLocalDate(this.date)?.let {
                        viewModel.deliveryDate.value = it
                    }
                }
            }
        }
    }


    // region Nav Result Helpers
    private fun putNavResult(key: String, result: Any?) {
        // With no previous back stack entry, the result is dropped without error.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    // Returns result back up the chain of command
    private fun handleFlexOptionResult(requestKey: String, bundle: Bundle) {
        val flexOptionId = bundle.getString(KEY_SELECTED_FLEX_OPTION_ID)
        val flexDetails = bundle.getParcelable<GetCalendarResponse.FlexDetailsOption>(KEY_SELECTED_FLEX_DETAILS_OPTION)
        val flexVariantKey = StringLookup["11265"]
        val flexVariantId = bundle.getString(flexVariantKey)

        // Place our results on the previous screen
        putNavResult("selectedDate", viewModel.deliveryDate.value to viewModel.deliveryRangeStartDate.value)
        putNavResult(KEY_SELECTED_CALENDAR_DATE, viewModel.getCurrentCalendarDate())
        putNavResult(KEY_SELECTED_FLEX_OPTION_ID, flexOptionId)
        putNavResult(KEY_SELECTED_FLEX_DETAILS_OPTION, flexDetails)
        // The same looked-up key is used both to read the variant id and to store it.
        putNavResult(flexVariantKey, flexVariantId)

        dispatchEventBus()
    }
    // endregion

    private fun LocalDate.toEpochMillis(): Long = atTime(LocalTime.MIDNIGHT).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    companion object {
        // @JvmField exposes these looked-up keys to Java as plain static fields, resolved when the
        // companion is initialized.
        @JvmField
        val KEY_SELECTED_DATE = StringLookup["11263"]
        const val KEY_SELECTED_CALENDAR_DATE = "selectedCalendarDate"
        const val KEY_SELECTED_FLEX_OPTION_ID = "selectedFlexOptionId"
        const val KEY_SELECTED_FLEX_DETAILS_OPTION = "flexDetailsOption"
        const val KEY_SELECTED_FLEX_VARIANT_ID = "variantId"
        const val REQUEST_FLEX_OPTION = "flexOption"

        const val ARG_GUARANTEED_CHARGE = "guaranteedCharge"
        const val ARG_CALENDAR_DATES = "calendarDates"
        const val ARG_START_DATE = "startDate"
        @JvmField
        val ARG_CALENDAR_TYPE = StringLookup["11262"]
        const val ARG_CURRENT_SELECTED_DATE = "currentlySelectedDate"
    }
}
