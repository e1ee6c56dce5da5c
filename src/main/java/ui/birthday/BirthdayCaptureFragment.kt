/*
 * Lets the user pick a birth date from a spinner-style date picker, shows it formatted in a text
 * field, and passes day, month and year to the view model to save. Click handlers bound into the
 * layout call showDatePicker or submitBirthday. The picker's listener writes the chosen values
 * into the fragment's fields and its calendar, which also sets the date the next picker opens on.
 * onCreate builds that listener and the loading dialog, so it must run before either is used.
 * onStart wires loading state and error messages to the screen, and the save callback dismisses
 * the parent dialog fragment.
 */
package ui.birthday

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.resources.R
import app.support.showToast
import app.ui.binding.BirthdayCaptureBinding
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdayCaptureFragment : BindingFragment<BirthdayCaptureBinding>() {

    private lateinit var loadingDialog: AlertDialog
    private var startedJob: Job? = null
    private val viewModel: BirthdayCaptureDialogViewModel by lazy { ViewModelProvider(this).get(BirthdayCaptureDialogViewModel::class.java) }


    /**
     * All three stay 0 until a date is picked, so submitting before a pick sends 0, 0, 0.
     */
    private var _day: Int = 0
    private var _month: Int = 0
    private var _year: Int = 0

    /**
     * Starts at the current time and then holds the last picked date, which the picker opens on.
     */
    private val myCalendar = Calendar.getInstance()
    private lateinit var date: DatePickerDialog.OnDateSetListener

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): BirthdayCaptureBinding {
        return BirthdayCaptureBinding.inflate(inflater, container, false).apply {
            viewModel = this@BirthdayCaptureFragment.viewModel
            onShowDatePicker = ShowDatePickerHandler(this@BirthdayCaptureFragment)

            onSelectedBirthDate = SelectedBirthDateHandler(this@BirthdayCaptureFragment)


            onSaveBirthday = SaveBirthdayHandler(this@BirthdayCaptureFragment)
        }
    }

    private fun showDatePicker() {
        // We'll now invoke the date pickers in this function. For this, we will first
        // create an object for "DatePickerDialog".
        binding.editBirthday.setText("")
        DatePickerDialog(
            requireContext(),
            R.style.MySpinnerDatePickerStyle,
            date,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }


    private fun submitBirthday() {
        // The month is 1-based here, with January as 1.
        viewModel.saveBirthday(_day, _month, _year) {
            dismiss()
        }
    }

    private fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    private fun showLoadingDialog(isLoading: Boolean) {
        if (isLoading) loadingDialog.show()
        else loadingDialog.dismiss()
    }

    private fun updateDateText() {
        // Shows the selected date in the birthday field.
        val format = SimpleDateFormat("MMMM d, yyyy", Locale.US)

        binding.editBirthday.setText(format.format(myCalendar.time))
    }

    private fun showErrorMessage(errorMessage: String) {
        // An empty message shows no toast.
        if (errorMessage.isNotEmpty()) showToast(
            requireContext(),
            errorMessage,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())

        date = DateSetListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Returns early while the earlier job is still active, so reaching the started state again
        // does not add duplicate collectors.
        if (startedJob?.isActive == true) return
        // The block is suspended whenever the view lifecycle is below STARTED.
        startedJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch { viewModel.isLoading.collect { showLoadingDialog(it) } }
            launch {
                with(viewModel) {
                    errorMessage
                        .observe(viewLifecycleOwner) { showErrorMessage(it) }
                }
            }

        }

    }

    private class DateSetListener(private val host: BirthdayCaptureFragment) :
        DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            host.apply {
                _day = dayOfMonth

                // Month starts with 0, so add 1
                _month = month + 1
                _year = year

                // Calendar.MONTH takes the picker's 0-based month as is, so a picker month of 2
                // stores March here while _month becomes 3.
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                this.updateDateText()
            }
        }
    }


    private class ShowDatePickerHandler(private val host: BirthdayCaptureFragment) : View.OnClickListener {

        override fun onClick(view: View?) {
            host.showDatePicker()
        }
    }

    /**
     * Does the same as ShowDatePickerHandler but is bound to a separate layout variable.
     */
    private class SelectedBirthDateHandler(val host: BirthdayCaptureFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            host.showDatePicker()
        }
    }

    private class SaveBirthdayHandler(private val host: BirthdayCaptureFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            host.submitBirthday()
        }
    }

}
