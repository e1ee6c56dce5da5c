/*
 * Holds a direct reference to each view of the occasion reminder layout, plus the three variables
 * the layout reads: a general click listener, a notification permission click listener and the
 * dialog view model. The static bind and inflate overloads all end in ViewDataBinding.bind or
 * inflateInternal with the content_occasion_reminder layout ID and cast the result to this type.
 * Where no component is given, the default from DataBindingUtil is filled in. A concrete subclass
 * passes the views in through the constructor and implements the three abstract setters. The
 * getters only read the protected fields, which stay null until something assigns them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.ui.occasionreminder.OccasionReminderDialogViewModel;
import app.ui.datepicker.DatePickerView;
import app.ui.datepicker.SelectionFieldView;

public abstract class ContentOccasionReminderBinding extends ViewDataBinding {

    public final MaterialButton buttonDeleteReminder;

    public final Button buttonNotificationPermission;

    public final MaterialButton buttonSaveReminder;

    public final MaterialCheckBox cbAppNotification;

    public final MaterialCheckBox cbEmail;

    public final MaterialCheckBox cbSms;

    public final ConstraintLayout clAddNewContact;

    public final ConstraintLayout clAppNotificationDisabled;

    public final DatePickerView dpvOccasionDate;

    public final TextInputEditText editPhoneNumber;

    /**
     * A ConstraintLayout Group controls the visibility of every view it references, so hiding this
     * one hides all the remind-method views at once, not a single view.
     */
    public final Group groupRemindMethod;

    /**
     * Guidelines only position other views and draw nothing, so holding them here matters only for
     * changing constraints at runtime.
     */
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final ImageView imageAddContact;

    public final TextView labelRemindMe;

    public final TextView labelReminders;

    public final TextView labelRemindersError;

    public final LinearLayout llSendReminders;

    /**
     * Protected so the concrete binding can assign it; it is null until then, and getOnClick
     * returns it as is.
     */
    protected View.OnClickListener mOnClick;

    protected View.OnClickListener mOnNotificationPermissionClickListener;

    protected OccasionReminderDialogViewModel mViewModel;

    public final NestedScrollView nsvReminder;

    public final RecyclerView rvReminders;

    public final SelectionFieldView selectionContact;

    public final SelectionFieldView selectionOccasionType;

    public final SwitchCompat switchRemindMe;

    public final TextView textAddNewContact;

    public final TextInputLayout textLayoutEmail;

    public final TextInputLayout textLayoutPhoneNumber;

    public final TextView textTitle;

    public final TextView tvNotificationEnabledInstructions;

    public final View viewDivider1;

    public final View viewDivider3;

    public final View viewDivider4;

    public final View viewDivider5;

    public final View viewSpace;

    /**
     * Binds a view that was already inflated from this layout, using the default component, by
     * delegating to the two-argument overload.
     */
    public static ContentOccasionReminderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true the root is added to viewGroup. When false the caller must
     * attach it.
     */
    public static ContentOccasionReminderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentOccasionReminderBinding bind(View view, Object bindingComponent) {
        // The cast succeeds only if the layout ID resolves to a binding of this class;
        // bindingComponent is passed through untyped.
        return (ContentOccasionReminderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.content_occasion_reminder);
    }

    @Deprecated
    public static ContentOccasionReminderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent false, viewGroup still supplies layout parameters for the root, but
        // the root is not added.
        return (ContentOccasionReminderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_occasion_reminder, viewGroup, attachToParent, bindingComponent);
    }

    public static ContentOccasionReminderBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent at all, through the two-argument overload with the default
        // component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentOccasionReminderBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The parent is null and attachToParent is false, so the root is neither attached nor
        // given layout parameters from a container; the caller must add it.
        return (ContentOccasionReminderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_occasion_reminder, null, false, bindingComponent);
    }

    /**
     * localFieldCount goes to the superclass as the observed local field count. The 33 views must be passed in
     * this exact order, since a subclass supplies them positionally. All fields are final, so the
     * same view instances are held for the binding's lifetime.
     */
    public ContentOccasionReminderBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton buttonDeleteReminder, Button buttonNotificationPermission, MaterialButton buttonSaveReminder, MaterialCheckBox cbAppNotification, MaterialCheckBox cbEmail, MaterialCheckBox cbSms, ConstraintLayout clAddNewContact, ConstraintLayout clAppNotificationDisabled, DatePickerView dpvOccasionDate, TextInputEditText editPhoneNumber, Group groupRemindMethod, Guideline guidelineEnd, Guideline guidelineStart, ImageView imageAddContact, TextView labelRemindMe, TextView labelReminders, TextView labelRemindersError, LinearLayout llSendReminders, NestedScrollView nsvReminder, RecyclerView rvReminders, SelectionFieldView selectionContact, SelectionFieldView selectionOccasionType, SwitchCompat switchRemindMe, TextView textAddNewContact, TextInputLayout textLayoutEmail, TextInputLayout textLayoutPhoneNumber, TextView textTitle, TextView tvNotificationEnabledInstructions, View viewDivider1, View viewDivider3, View viewDivider4, View viewDivider5, View viewSpace) {
        super(bindingComponent, view, localFieldCount);
        // Each view is stored unchanged and none is checked, so a null argument leaves its field
        // null for the binding's lifetime.
        this.buttonDeleteReminder = buttonDeleteReminder;
        this.buttonNotificationPermission = buttonNotificationPermission;
        this.buttonSaveReminder = buttonSaveReminder;
        this.cbAppNotification = cbAppNotification;
        this.cbEmail = cbEmail;
        this.cbSms = cbSms;
        this.clAddNewContact = clAddNewContact;
        this.clAppNotificationDisabled = clAppNotificationDisabled;
        this.dpvOccasionDate = dpvOccasionDate;
        this.editPhoneNumber = editPhoneNumber;
        this.groupRemindMethod = groupRemindMethod;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imageAddContact = imageAddContact;
        this.labelRemindMe = labelRemindMe;
        this.labelReminders = labelReminders;
        this.labelRemindersError = labelRemindersError;
        this.llSendReminders = llSendReminders;
        this.nsvReminder = nsvReminder;
        this.rvReminders = rvReminders;
        this.selectionContact = selectionContact;
        this.selectionOccasionType = selectionOccasionType;
        this.switchRemindMe = switchRemindMe;
        this.textAddNewContact = textAddNewContact;
        this.textLayoutEmail = textLayoutEmail;
        this.textLayoutPhoneNumber = textLayoutPhoneNumber;
        this.textTitle = textTitle;
        this.tvNotificationEnabledInstructions = tvNotificationEnabledInstructions;
        this.viewDivider1 = viewDivider1;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
        this.viewDivider5 = viewDivider5;
        this.viewSpace = viewSpace;
    }

    /**
     * Returns whatever listener was last stored in mOnClick, or null if none has been stored.
     */
    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }

    public View.OnClickListener getOnNotificationPermissionClickListener() {
        return this.mOnNotificationPermissionClickListener;
    }

    /**
     * Abstract, so the concrete binding decides how the listener is stored and which views receive
     * it.
     */
    public abstract void setOnClick(View.OnClickListener onClickListener);

    /**
     * Like setOnClick, but for the listener read back by getOnNotificationPermissionClickListener.
     */
    public abstract void setOnNotificationPermissionClickListener(View.OnClickListener onClickListener);

    /**
     * Returns the view model last stored in mViewModel, or null before any is set.
     */
    public OccasionReminderDialogViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract; storing the model and refreshing the views that depend on it is left to the
     * concrete binding.
     */
    public abstract void setViewModel(OccasionReminderDialogViewModel occasionReminderDialogViewModel);
}
