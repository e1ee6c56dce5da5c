/*
 * Shows a holo-light date picker whose behaviour is chosen by pageType. "Login" and "Reminder"
 * preset year 2000 with the stored month and day, hide the year column, and write "Mon d" to
 * dateField. Any other page caps the date at today, writes MM/d/yyyy to dateText and stores the
 * choice on the host DatePickerHostDialog. onCreateDialog builds the dialog and decorateDialog
 * restyles it through reflection. On API 24, replaceSpinnerDelegate first swaps in a spinner
 * delegate. onDateSet is the listener for every variant.
 */
package com.brabebex.androidapp2.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.AddSmileReminderActivity;
import com.brabebex.androidapp2.dialog.DatePickerHostDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogTheme extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * The text field filled on the Login and Reminder pages; only the five-argument constructor
     * sets it.
     */
    private EditText dateField;

    private Context context;
    /**
     * The label and host dialog used by the default page; only the seven-argument constructor sets
     * them.
     */
    private TextView dateText;
    private Dialog dialog;
    private int day;

    /**
     * Read only on the API 24 path of onCreateDialog.
     */
    private int theme;
    /**
     * "Login" and "Reminder" select their own behaviour; any other value, including the default,
     * selects the capped default page.
     */
    private String pageType = "";
    /**
     * The preset month is a 0-based index, as DatePicker.updateDate expects, so 0 is January.
     */
    private int month;

    /**
     * The min argument becomes the preset month and day becomes the preset day; both are applied
     * with year 2000.
     */
    public DatePickerDialogTheme(Context context, String emailPage, int min, int day, EditText dateField) {
        this.context = context;
        this.pageType = emailPage;
        this.day = day;
        this.month = min;
        this.dateField = dateField;
    }

    /**
     * The system's re-creation (rotation, restored process) goes through this one. The field, host
     * dialog and context that the picker reports to are not kept, so onCreate closes it.
     */
    public DatePickerDialogTheme() {
    }

    /**
     * A non-null bundle means the system re-created this fragment. setShowsDialog(false) before
     * dismiss keeps onCreateDialog from running against fields that were never restored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    private int getDialogWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Also sets the title header height. For example, a 1080-pixel-wide screen gives (int)
        // 183.6 = 183.
        return (int) (screenWidth * 0.17); // 17% of screen width
    }

    private int getSidePadding() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Used as the title's left and top padding; 1080 pixels wide gives 54.
        return (int) (screenWidth * 0.05); // 5% of screen width
    }

    /**
     * Tries the expected name first. Otherwise it returns the first declared field whose type is
     * exactly fieldClass (a subclass does not match), or null. Java does not define the order of
     * getDeclaredFields, so with several fields of that type the match is not fixed.
     */
    private Field findField(Class objectClass, Class fieldClass, String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            // ignore
        }

        // search for it if it wasn't found under the expectedName.
        for (Field searchField : objectClass.getDeclaredFields()) {
            if (searchField.getType() == fieldClass) {
                searchField.setAccessible(true);
                return searchField;
            }
        }
        return null;
    }

    private DatePickerDialog replaceSpinnerDelegate(DatePickerDialog dialog) {

        try {

            // Read the DatePicker mode from the hidden internal styleable.
            Class<?> stylableClass = Class.forName("com.android.internal.R$styleable");
            Field datePickerStyleableField = stylableClass.getField("DatePicker");
            int[] datePickerStyleable = (int[]) datePickerStyleableField.get(null);

            // The styled attributes are read through the fragment's stored context with the
            // platform's datePickerStyle, so the mode matches what the picker itself resolved.
            final TypedArray a = context.obtainStyledAttributes(null, datePickerStyleable, android.R.attr.datePickerStyle, 0);
            Field datePickerModeStyleableField = stylableClass.getField("DatePicker_datePickerMode");
            int datePickerModeStyleable = datePickerModeStyleableField.getInt(null);
            int datePickerMode = a.getInt(datePickerModeStyleable, 2); // default to 2.
            a.recycle();

            // The picker is rebuilt only when the resolved mode equals 2. When it is, or when the
            // current delegate is already the spinner delegate, the method falls through and
            // returns null.
            if (datePickerMode == 2) {

                // Replace the delegate with a spinner delegate if it is not one already.
                Class<?> delegateClass = Class.forName("android.widget.DatePicker$DatePickerDelegate");
                Field delegateField = findField(DatePicker.class, delegateClass, "mDelegate");

                Object delegate = delegateField.get(dialog.getDatePicker());
                Class<?> spinnerDelegateClass = Class.forName("android.widget.DatePickerSpinnerDelegate");
                if (delegate.getClass() != spinnerDelegateClass) {
                    delegateField.set(dialog.getDatePicker(), null);  // throw out the current delegate
                    dialog.getDatePicker().removeAllViews(); // remove the mismatching content!

                    Constructor spinnerDelegateConstructor = spinnerDelegateClass.getDeclaredConstructor(DatePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                    spinnerDelegateConstructor.setAccessible(true);
                    // Instantiate a DatePickerSpinnerDelegate
                    Object spinnerDelegate = spinnerDelegateConstructor.newInstance(dialog.getDatePicker(), context, null,  android.R.attr.datePickerStyle, 0);
                    delegateField.set(dialog.getDatePicker(), spinnerDelegate); // set the DatePicker.mDelegate to spinnerDelegate
                    // Presets year 2000 with the stored month and day, as the Login and Reminder
                    // paths do.
                    dialog.getDatePicker().updateDate(2000, month, day);

                    dialog.getDatePicker().setCalendarViewShown(false);
                    dialog.setTitle("");

                    return decorateDialog(dialog);
                }
            }

        } catch (Exception ex) {

            // Any reflective failure, such as a missing class, field or constructor, becomes an
            // unchecked exception, so dialog creation fails.
            throw new RuntimeException(ex);

        }

        return null; // no need to replace delegate.
    }

    private DatePickerDialog decorateDialog(DatePickerDialog mydialog)
    {
        DatePicker datePicker = mydialog.getDatePicker();
        // This assumes the spinner layout: the picker's first child holds a layout whose children
        // are NumberPickers. Any other structure fails the casts with ClassCastException.
        LinearLayout ll = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout ll2 = (LinearLayout) ll.getChildAt(0);
        if(pageType.equals("Login") || pageType.equals("Reminder")) {
            // From API 21 the year column is found by the platform id "year". Earlier versions
            // scan the picker's own fields for the known year-picker names.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                // Year Picker
                int yearPickerId = getResources().getIdentifier("year", "id", "android");

                View yearPicker = datePicker.findViewById(yearPickerId);
                yearPicker.setVisibility(View.GONE);

            } else  {
                Field[] datePickerDialogFields = datePicker.getClass().getDeclaredFields();
                for (Field datePickerDialogField : datePickerDialogFields) {
                    if(datePickerDialogField.getName().equals("mYearPicker")|| datePickerDialogField.getName().equals("mYearSpinner")) {
                        datePickerDialogField.setAccessible(true);

                        Object yearPicker = null;
                        try {
                            yearPicker = datePickerDialogField.get(datePicker);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }

                        ((View) yearPicker).setVisibility(View.GONE);


                    }
                }
            }
        }
        int childCount = ll2.getChildCount();
        for (int i=0; i < childCount; i++){
            // Every child is cast, so a non-NumberPicker child throws ClassCastException.
            NumberPicker picker = (NumberPicker) ll2.getChildAt(i);

            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                // Only the selection divider field is replaced with the app drawable. The loop
                // stops at the first match.
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, getResources().getDrawable(R.drawable.age_verification_dialog_style));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }

        }
        int dialogWidth = getDialogWidth();
        LinearLayout titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.VERTICAL);
        titleContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dialogWidth
        ));
        TextView dialogTitle = new TextView(context);
        // Only Reminder gets the reminder title; Login and the default page both read "Set Date of
        // Birth".
        if(pageType.equals("Reminder")) {
            dialogTitle.setText("Set Reminder Date");
        }
        else {
            dialogTitle.setText("Set Date of Birth");
        }
        dialogTitle.setGravity(Gravity.LEFT);
        dialogTitle.setPadding(getSidePadding(), getSidePadding(), 10, 10); // Add padding
        dialogTitle.setBackground(getResources().getDrawable(R.drawable.bg_white_bottom_grey));
        dialogTitle.setTextSize(20);
        dialogTitle.setTextColor(Color.BLACK); // Set text color
        // The title is 2 pixels shorter than its container, leaving room for the 2-pixel divider
        // below it. For example, 183 becomes 181 + 2.
        dialogTitle.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dialogWidth-2
        ));
        titleContainer.addView(dialogTitle);
        View dividerView = new View(context);
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                2
        ));


        titleContainer.addView(dividerView);

        // The header is appended as the picker's last child.
        datePicker.addView(titleContainer);
        FrameLayout.LayoutParams params2=(FrameLayout.LayoutParams) ll.getLayoutParams();
        // The picker content's existing params are changed in place, pushing it down by half the
        // header height, for example 91 pixels when dialogWidth is 183.
        params2.setMargins(0,dialogWidth/2,0,0); //substitute parameters for left, top, right, bottom

        return mydialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar c = Calendar.getInstance();
        // These locals shadow the month and day fields; the presets are read below as this.month
        // and this.day.
        int year = 0 ,year_x=0, month = 0, day = 0;
        if(pageType.equals("Login")) {
            c.set(Calendar.YEAR, 2000);
            // year_x is set only for Login; Reminder leaves it 0 and relies on the updateDate call
            // that follows.
            year_x = c.get(Calendar.YEAR);
        }
        else
            year = c.get(Calendar.YEAR);

        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // Only API level 24 exactly takes the reflective spinner path; every other level builds
        // the dialog directly.
        if(sdkVersion == 24) {
            return replaceSpinnerDelegate(new DatePickerDialog(getActivity(), this, theme, month, day));
        }
        else {
            if(pageType.equals("Login")) {

                DatePickerDialog mydialog = new DatePickerDialog(getActivity(),
                        AlertDialog.THEME_HOLO_LIGHT , this, year_x, month, day);
                // Overrides today's month and day, passed to the constructor, with the stored
                // presets in year 2000.
                mydialog.updateDate(2000,this.month,this.day);
                mydialog.setTitle("");
                return decorateDialog(mydialog);
            }
            else if(pageType.equals("Reminder")) {

                DatePickerDialog mydialog = new DatePickerDialog(getActivity(),
                        AlertDialog.THEME_HOLO_LIGHT , this, year_x, month, day);
                // The dialog is created with year 0 from year_x and corrected to 2000 here.
                mydialog.updateDate(2000,this.month,this.day);
                mydialog.setTitle("");
                return decorateDialog(mydialog);
            }
            else {

                DatePickerDialog mydialog = new DatePickerDialog(getActivity(),
                        AlertDialog.THEME_HOLO_LIGHT  , this, year, month, day);
                // Opens on today and blocks any later date.
                mydialog.getDatePicker().setMaxDate(new Date().getTime());
                mydialog.setTitle("");
                return decorateDialog(mydialog);
            }
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        if(pageType.equals("Login")) {

            String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            // For example, monthOfYear 2 and dayOfMonth 7 give "Mar 7". The year is not shown.
            String selectedMonthName = monthNames[monthOfYear]; // monthOfYear is the selected month (0-indexed)
            dateField.setText(selectedMonthName +" "+ dayOfMonth);
            String monthText = String.format("%02d", monthOfYear + 1);  // Format month with leading zero
        }
        else if(pageType.equals("Reminder")) {
            String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            String selectedMonthName = monthNames[monthOfYear]; // monthOfYear is the selected month (0-indexed)
            // The stored context must be an AddSmileReminderActivity, or the cast on the next line
            // throws ClassCastException.
            dateField.setText(selectedMonthName +" "+ dayOfMonth);
            ((AddSmileReminderActivity)this.context).setSelectedDate(year, monthOfYear, dayOfMonth);
        }
        else {

            String monthText = String.format("%02d", monthOfYear + 1);
            // Only the month is zero-padded. Month index 2 and day 7 give "03/7/" followed by the
            // year.
            dateText.setText(monthText + "/" + dayOfMonth + "/" + year);
            ((DatePickerHostDialog) dialog).titleView.setTextColor(context.getResources().getColor(R.color.new_header_color));
            ((DatePickerHostDialog) dialog).selectedYear = year;
            ((DatePickerHostDialog) dialog).selectedMonth = monthOfYear;
            ((DatePickerHostDialog) dialog).selectedDay = dayOfMonth;
        }
    }

    /**
     * For the default page. dialog must be a DatePickerHostDialog and dateText non-null, because
     * onDateSet casts and writes to both.
     */
    public DatePickerDialogTheme(Dialog dialog, Context context, String emailPage, int min, int day, int theme, TextView dateText) {
        this.dialog =dialog;
        this.context = context;
        this.pageType = emailPage;
        this.day = day;
        this.month = min ;
        this.theme = theme;
        this.dateText = dateText;


    }

}
