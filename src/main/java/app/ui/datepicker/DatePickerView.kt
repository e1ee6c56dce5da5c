/*
 * A three-part date selector for month, day and year, built on a ConstraintLayout. Each part opens
 * an anchored list popup, and a pick updates both the stored selection and the shown field.
 * Changes to month or year run updateDayOptions, which rebuilds the day choices from that month's
 * length and clears a day that no longer fits. Selections live in selectedMonth, selectedDay and
 * selectedYear, behind the public setters and getters, and a DateSelectListener is told of each
 * popup pick. A key hook reports key events from the system when certain device conditions hold.
 */
package app.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.resources.R
import app.ui.binding.DatePickerBinding
import app.support.createLocalDate
import app.support.getCurrentYear
import app.support.getMonthByNumber
import app.support.getNumberOnly
import app.support.orDefault
import androidx.appcompat.widget.ListPopupWindow
import app.DeviceUtil
import app.init.NativeBridge
import app.strings.StringLookup

class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built once from occasionMonthList. Keys are two-digit codes and values are month names, in
     * insertion order 01 to 12.
     */
    private val occasionMonthSelectionList: Map<String, String> by lazy { occasionMonthList }
    /**
     * Computed on first use, so the year range stays tied to the year at that moment for the life
     * of the view.
     */
    private val occasionYearSelectionList: List<String> by lazy { occasionYearList }
    /**
     * Starts with 31 entries, "01" to "31". updateDayOptions replaces it whenever the month or
     * year changes.
     */
    private var occasionDaySelectionList: List<String> = getOccasionDaysList()

    interface DateSelectListener {
        fun onMonthSelect(month: String)
        fun onDaySelect(day: String)
        fun onYearSelect(year: String?)
    }

    private var dateSelectListener: DateSelectListener? = null

    private lateinit var binding: DatePickerBinding

    /**
     * Holds the two-digit code, such as "03", not the month name shown in the field.
     */
    private var selectedMonth: String? = null
    private var selectedDay: String? = null
    private var selectedYear: String? = null

    /**
     * In edit mode binding is never assigned, so no click listeners are set.
     */
    init {
        if (isInEditMode) {
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_date_picker, this, true)
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_date_picker, this, true
            )
            binding.selectionMonth.setOnClickListener { showMonthPopup() }
            binding.selectionDay.setOnClickListener { showDayPopup() }
            binding.selectionYear.setOnClickListener { showYearPopup() }
        }
    }

    fun setDateSelectListener(dateSelectListener: DateSelectListener?) {
        this.dateSelectListener = dateSelectListener
    }

    private fun setMonthValue(month: String?) {
        month?.let {
            if (it.isNotEmpty()) {
                // Reverse lookup from the month name to its code. A name not in the map leaves
                // selectedMonth null.
                selectedMonth = occasionMonthSelectionList.filterValues { entity -> entity == month }.keys.firstOrNull()
                binding.selectionMonth.clear()
                binding.selectionMonth.value = month
                updateDayOptions()
            }
        }
    }

    fun setMonthValue(month: Int?) {
        // For example, 3 becomes "03" through the convert_to_2_digit format.
        selectedMonth = month?.formatTwoDigits()
        month?.let {
            binding.selectionMonth.reset()
            // A code outside 01 to 12, such as 13, finds no entry and shows an empty value.
            binding.selectionMonth.value = occasionMonthSelectionList.filterKeys { key -> key == selectedMonth }.values.firstOrNull().orEmpty()
        } ?: run {
            resetMonth()
        }
        // Runs for null too, so the day list is rebuilt with the default month.
        updateDayOptions()
    }

    private fun Int.formatTwoDigits() = context.getString(
        R.string.convert_to_2_digit,
        this
    )

    /**
     * For example, 30 gives "01" to "30", and 0 gives an empty list.
     */
    private fun getOccasionDaysList(noOfDaysInMonth: Int = 31): List<String> {
        val days = mutableListOf<String>()
        for (dayCode in 1..noOfDaysInMonth) {
            days.add(dayCode.formatTwoDigits())
        }
        return days
    }

    private val occasionMonthList: Map<String, String>
        get() {
            val months = LinkedHashMap<String, String>()
            for (monthCode in 1..12) {
                months[monthCode.formatTwoDigits()] = monthCode.getMonthByNumber()
            }
            return months
        }

    /**
     * For current year Y the list is "-", then Y-1 down to Y-101: 102 entries, newest first.
     */
    private val occasionYearList: List<String>
        get() {
            return with(getCurrentYear()) {
                val maxLimit = this - 1
                val minLimit = this - 101
                val years = mutableListOf<String>()
                years.add("-")
                for (year in maxLimit downTo minLimit) {
                    years.add(year.toString())
                }
                years
            }
        }

    private fun showMonthPopup() {
        binding.selectionMonth.run {
            val monthEntries = ArrayList(occasionMonthSelectionList.values)
            with(ListPopupWindow(context, null, androidx.appcompat.R.attr.listPopupWindowStyle)) {
                setAnchorView(this@run)
                setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, monthEntries))
                setOnItemClickListener(AdapterView.OnItemClickListener { _, view, position, _ ->
                    setMonthValue(monthEntries?.get(position))
                    dateSelectListener?.onMonthSelect(monthEntries[position])
                    dismiss()
                })
                show()
            }
        }
    }

    private fun showYearPopup() {
        binding.selectionYear.run {
            val years = occasionYearSelectionList
            with(ListPopupWindow(context, null, androidx.appcompat.R.attr.listPopupWindowStyle)) {
                setAnchorView(this@run)
                setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, years))
                setOnItemClickListener(AdapterView.OnItemClickListener { adapterView: AdapterView<*>, view1: View, position: Int, row: Long ->
                    val year = if (years[position].contains("-")) {
                        null
                    }
                    else {
                        years[position]
                    }
                    // Setting yearValue rebuilds the days. With month "02" and day "29", choosing
                    // a non-leap year clears the day.
                    yearValue = year
                    dateSelectListener?.onYearSelect(year)
                    dismiss()
                })

                show()
            }
        }
    }

    private fun showDayPopup() {
        binding.selectionDay.run {
            // Captured when the popup opens, so a rebuilt list only shows the next time the popup
            // opens.
            val days = occasionDaySelectionList
            with(ListPopupWindow(context, null, androidx.appcompat.R.attr.listPopupWindowStyle)) {
                setAnchorView(this@run)
                setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, days))
                setOnItemClickListener(AdapterView.OnItemClickListener { adapterView: AdapterView<*>, view1: View, position: Int, row: Long ->
                    dayValue = days[position]
                    dateSelectListener?.onDaySelect(dayValue.orEmpty())
                    dismiss()
                })
                show()
            }
        }
    }

    private fun resetMonth() {
        selectedMonth = null
        // Puts the field back to its month label text.
        binding.selectionMonth.resetToDefault(
            context.getString(
                R.string.label_module_reminder_label_month
            )
        )
    }

    private fun resetDay() {
        selectedDay = null
        binding.selectionDay.resetToDefault(context.getString(R.string.label_module_reminder_label_day))
    }

    private fun resetYear() {
        selectedYear = null
        binding.selectionYear.resetToDefault(context.getString(R.string.label_module_reminder_label_year))
        // Unlike month and day, the year field shows "-" after a reset, matching the first popup
        // entry.
        binding.selectionYear.value = "-"
    }

    private fun clearDay() {
        // Goes through the setter with null, so resetDay clears the field as well.
        dayValue = null
    }

    // Rebuilds the day choices for the selected month and year and clears a day that no longer fits
    private fun updateDayOptions() {
        // Used in place of the month or day whenever none is selected.
        val defaultValue = StringLookup.lookupStringFlagged("11996")
        // Length of the month, taken from its first day. The year defaults to the current one, so
        // month "02" gives 28 or 29 depending on that year.
        val noOfDaysInMonth = createLocalDate(
            1,
            selectedMonth.orDefault(defaultValue).toInt(),
            yearValue.orDefault(getCurrentYear().toString()).toInt()
        )
            .lengthOfMonth()
        occasionDaySelectionList = getOccasionDaysList(noOfDaysInMonth)
        // For example, day "31" followed by month "04" gives 30 days. Since 31 > 30, the day is
        // cleared.
        if (selectedDay.orDefault(defaultValue).toInt() > noOfDaysInMonth) {
            clearDay()
        }
    }

    fun getMonthValue() = selectedMonth

    /**
     * A non-empty value is written to the field. Null or empty resets the field to its label.
     */
    var dayValue: String?
        get() = selectedDay
        set(value) {
            selectedDay = value
            if (!value.isNullOrEmpty()) {
                binding.selectionDay.reset()
                binding.selectionDay.value = value
            } else {
                resetDay()
            }
        }

    var yearValue: String?
        get() = selectedYear?.getNumberOnly()
        set(value) {
            selectedYear = value
            if (value.isNullOrEmpty()) {
                resetYear()
            }
            // For null, this writes the same "-" that resetYear already set.
            binding.selectionYear.value = value.orDefault("-")
            updateDayOptions()
        }

    // Reports key events that arrive from the system instead of the keyboard
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Reports only when reporting is not suppressed, the device is not an emulator, the event
        // carries no flags, the action is down or up, and ADB is enabled.
        if (!NativeBridge.isReportingSuppressed() &&
            !DeviceUtil.isEmulator() && event.flags == 0 &&
            (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP) && DeviceUtil.isAdbEnabled()
        ) {
            // Falls back to a name built from the numeric id if the resource lookup throws, for
            // example when the view has no id.
            val viewId = try {
                resources.getResourceName(id)
            } catch (e: Exception) {
                "UNKNOWN_VIEW_$id"
            }
            NativeBridge.reportEvent(
                "d809217e60e646e25dfb3afcaaa0fcb3",
                "adbInputTextMethod",
                "detected input from system",
                StringLookup.lookupStringFlagged("12001"),
                viewId
            )
        }
        // The event is always passed on. Reporting never consumes it.
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * The day choices are not rebuilt here, so they keep the length last computed.
     */
    fun resetAllFields() {
        resetMonth()
        resetDay()
        resetYear()
    }

    /**
     * Only month and day are checked. The year may stay at "-".
     */
    fun validateFields() {
        binding.selectionMonth.validateField(
            errorMessage = context.getString(R.string.error_select_month)
        )
        binding.selectionDay.validateField(
            errorMessage = context.getString(R.string.error_select_day)
        )
    }
}
