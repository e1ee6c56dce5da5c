/*
 * Binds the occasion reminder layout to an OccasionReminderDialogViewModel. The constructor maps
 * 35 views, creates two click forwarders and marks everything dirty. Setters and the eighteen
 * observed state flows each OR a bit into mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits, re-reads and re-registers only the flows whose
 * bits are set (or all of them when the view model changes or everything is invalidated), and
 * pushes the values into visibility, checked, enabled, text and error setters. Four inverse
 * listeners write checkbox, switch and phone edits back into the view model's flows, and the click
 * callback routes two click sources to view-model methods.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

/**
 * Keeps the bound view model, two listener variables and the two click forwarders. Its only
 * mutable bookkeeping is mDirtyFlags, which the setters, the field-change handlers and
 * executeBindings read and write inside synchronized(this). It implements ClickCallback so the
 * forwarders built in the constructor can call back into _internalCallbackOnClick.
 */
public class ContentOccasionReminderBindingImpl extends ContentOccasionReminderBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    /**
     * Stays null because the layout has no included layouts, so mapBindings gets nothing to
     * resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 24 are taken by views that carry binding expressions, and these ten id-only
        // views follow in slots 25 to 34. That is why the public constructor asks mapBindings for
        // 35 slots.
        sViewsWithIds = new SparseIntArray();
        // For example, nsv_reminder lands in bindings[25], which the private constructor then
        // casts to NestedScrollView for the superclass.
        sViewsWithIds.put(R.Id.nsv_reminder, 25);
        sViewsWithIds.put(R.Id.guideline_start, 26);
        sViewsWithIds.put(R.Id.guideline_end, 27);
        sViewsWithIds.put(R.Id.image_add_contact, 28);
        sViewsWithIds.put(R.Id.text_add_new_contact, 29);
        sViewsWithIds.put(R.Id.selection_occasion_type, 30);
        sViewsWithIds.put(R.Id.text_layout_email, 31);
        sViewsWithIds.put(R.Id.view_divider_3, 32);
        sViewsWithIds.put(R.Id.view_divider_4, 33);
        // Slot 34 is the last index of the 35-slot array. Adding another id-only view needs a new
        // slot and a larger count passed to mapBindings.
        sViewsWithIds.put(R.Id.button_save_reminder, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The text field at slot 14, which has no public field in the superclass. The bind step only
     * sets reminderEmail text into it, and no inverse listener is attached to it here.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView14;
    /**
     * Set in the constructor to a ClickForwarder with source id 1 and attached to clAddNewContact
     * during a full bind, so its clicks reach case 1 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Set in the constructor to a ClickForwarder with source id 2 and attached to labelReminders
     * during a full bind, so its clicks reach case 2 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * mapBindings walks the view tree under root and fills a 35-slot array, using sViewsWithIds
     * for the id-only views. The private constructor then reads that array by index.
     */
    public ContentOccasionReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 18 passed to the superclass is the number of locally observed fields, matching local
     * field ids 0 to 17 used by onFieldChange and updateStateFlowRegistration. Each cast assumes
     * the layout puts that view type at that slot; a mismatch throws ClassCastException.
     */
    private ContentOccasionReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[13]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (app.ui.datepicker.DatePickerView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (app.ui.datepicker.SelectionFieldView) bindings[2]
            , (app.ui.datepicker.SelectionFieldView) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            );
        // Clears the tag that mapBindings used to locate each view with a binding expression, once
        // the view is held in a field.
        this.buttonDeleteReminder.setTag(null);
        this.buttonNotificationPermission.setTag(null);
        this.cbAppNotification.setTag(null);
        this.cbEmail.setTag(null);
        this.cbSms.setTag(null);
        this.clAddNewContact.setTag(null);
        this.clAppNotificationDisabled.setTag(null);
        this.dpvOccasionDate.setTag(null);
        this.editPhoneNumber.setTag(null);
        this.groupRemindMethod.setTag(null);
        this.labelRemindMe.setTag(null);
        this.labelReminders.setTag(null);
        this.labelRemindersError.setTag(null);
        this.llSendReminders.setTag(null);
        // Slot 0 holds the root ConstraintLayout. It is kept only so its tag can be cleared like
        // the other bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 14 is the email edit text, which is bound one way from reminderEmail.text in
        // executeBindings.
        this.mboundView14 = (com.google.android.material.textfield.TextInputEditText) bindings[14];
        this.mboundView14.setTag(null);
        this.rvReminders.setTag(null);
        this.selectionContact.setTag(null);
        this.switchRemindMe.setTag(null);
        this.textLayoutPhoneNumber.setTag(null);
        this.textTitle.setTag(null);
        this.tvNotificationEnabledInstructions.setTag(null);
        this.viewDivider1.setTag(null);
        this.viewDivider5.setTag(null);
        this.viewSpace.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback45 = new app.ui.listeners.ClickForwarder(this, 1);
        // Both forwarders exist before invalidateAll runs, so the first bind, under bit 0x200000,
        // can attach them to clAddNewContact and labelReminders.
        mCallback46 = new app.ui.listeners.ClickForwarder(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with only the full-invalidate bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x200000, which drops any other pending bits. That is enough because
     * 0x200000 is inside every view-update mask tested in executeBindings, so every view gets
     * refreshed. For example, 0x200000 & 0x300100 is nonzero, so the visibility of
     * buttonDeleteReminder is set again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning a setter or flow change has not been
     * applied yet. The layout has no child bindings, so nothing else is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id from BR to its typed setter and returns false for any id this layout
     * doesn't declare. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onNotificationPermissionClickListener == variableId) {
            setOnNotificationPermissionClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.ui.occasionreminder.OccasionReminderDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // True for the three known variables. Callers use false to learn that the variable is
            // not part of this layout.
            return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x40000, so the next executeBindings reads the new
     * value. That bit is inside the 0x240000 test and outside 0x33ffff, so only the permission
     * button's click listener is refreshed.
     */
    @Override
    public void setOnNotificationPermissionClickListener(@Nullable android.view.View.OnClickListener OnNotificationPermissionClickListener) {
        this.mOnNotificationPermissionClickListener = OnNotificationPermissionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.onNotificationPermissionClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 is tested only by the 0x280000 block, which sets cbAppNotification's click
     * listener. The view-model reading section is skipped, because 0x80000 & 0x33ffff is 0.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 appears in 0x33ffff and in every per-flow mask, such as 0x300040, so every flow
     * is read from the new view model and re-registered. With a null view model, each flow reads
     * as null, its registration is dropped, and the bound values fall back to false or null.
     */
    @Override
    public void setViewModel(@Nullable app.ui.occasionreminder.OccasionReminderDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps a local field id, the same number used in updateStateFlowRegistration, to its change
     * handler and returns whether that handler marked anything dirty. Ids outside 0 to 17 return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowSendReminderErrorChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNotificationEnabledInstructionChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onFromUpcomingCalendarChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onNotificationActionTextChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onEditReminderChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onReminderPhoneTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onEmailReminderChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onSendReminderOptionExpandedChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onEditReminderOptionChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onPhoneReminderChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onShowDateSelectionChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onNotificationSelectedChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onReminderEmailTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 13 :
                return onNotificationPermissionGrantedChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onNotificationEnabledDescriptionChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 15 :
                return onReminderPhoneErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 16 :
                return onRemindMeOnChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onRemindMeOnDisplayChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler ORs in bit 1 << localFieldId, for example id 0 gives 0x1, id 12 gives 0x1000
     * and id 17 gives 0x20000. It marks dirty only when fieldId is BR._all; any other fieldId
     * returns false and leaves the flags unchanged.
     */
    private boolean onShowSendReminderErrorChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShowSendReminderError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the 0x300002 block, which shows or hides clAppNotificationDisabled.
     */
    private boolean onNotificationEnabledInstructionChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelNotificationEnabledInstruction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads fromUpcomingCalendar, which switches between showing the contact picker and
     * showing the remind-me switch.
     */
    private boolean onFromUpcomingCalendarChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelFromUpcomingCalendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the action button text that setTextLink applies to
     * buttonNotificationPermission.
     */
    private boolean onNotificationActionTextChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelNotificationEnabledInstructionActionButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fields 4 and 8 both observe the flow returned by isEditReminder(). Bit 0x10 drives the title
     * text and bit 0x100 drives buttonDeleteReminder and viewDivider5.
     */
    private boolean onEditReminderChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelEditReminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only selects the inner phone-text branch of the combined 0x308020 block, so a text
     * change does not re-register the error-message flow.
     */
    private boolean onReminderPhoneTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelReminderPhoneText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes cbEmail's checked state, including after cbEmail's own inverse listener
     * has written the value.
     */
    private boolean onEmailReminderChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelEmailReminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 controls both the drawable on labelReminders and the visibility of rvReminders.
     */
    private boolean onSendReminderOptionExpandedChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelSendReminderOptionExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Second observer of isEditReminder(), under id 8. A change to that flow sets both 0x10 and
     * 0x100 when both registrations are active.
     */
    private boolean onEditReminderOptionChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelEditReminderOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 updates cbSms's checked state and whether editPhoneNumber is enabled, from the
     * same boolean.
     */
    private boolean onPhoneReminderChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelPhoneReminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 toggles visibility of the date picker dpvOccasionDate.
     */
    private boolean onShowDateSelectionChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShowDateSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 falls in both 0x300800 and 0x302800, so it sets cbAppNotification's checked state
     * and also calls setNotificationCheckBox.
     */
    private boolean onNotificationSelectedChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelNotificationSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 pushes reminderEmail's text into the view at slot 14.
     */
    private boolean onReminderEmailTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelReminderEmailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 falls in 0x302000 and 0x302800, so it updates cbAppNotification's enabled state
     * and calls setNotificationCheckBox again.
     */
    private boolean onNotificationPermissionGrantedChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelNotificationPermissionGranted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes the instructions text in tvNotificationEnabledInstructions.
     */
    private boolean onNotificationEnabledDescriptionChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelNotificationEnabledInstructionDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 selects only the error-message branch of the combined phone block, which feeds
     * setError on textLayoutPhoneNumber.
     */
    private boolean onReminderPhoneErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelReminderPhoneErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives switchRemindMe's checked state and, through the branch bits 0x800000 and
     * 0x400000, the visibility of llSendReminders.
     */
    private boolean onRemindMeOnChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelRemindMeOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observes the same isRemindMeOn() flow under id 17. Bit 0x20000 drives the group, divider,
     * space and app-notification checkbox visibility.
     */
    private boolean onRemindMeOnDisplayChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelRemindMeOnDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: it takes a snapshot of the dirty bits, reads and re-registers each
     * flow whose mask matches, then applies the values to views whose masks match. Local-only bits
     * above 0x200000 record which branch of a condition was taken, so later steps can decide
     * whether to make extra view-model calls.
     */
    @Override
    public void executeBindings() {
        // The snapshot and the reset happen together under the lock. A change that arrives during
        // the view updates sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals, so one pass uses one consistent value even if a
        // setter runs on another thread meanwhile.
        android.view.View.OnClickListener OnNotificationPermissionClickListener = mOnNotificationPermissionClickListener;
        android.view.View.OnClickListener OnClick = mOnClick;
        // Each value starts as false or null. Each view-update block below tests the same bits as
        // the block that computes its value, or a subset of them.
        boolean ViewModelNotificationPermissionGrantedGetValueReimplementationBoolean = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShowSendReminderError = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShowDateSelection = null;
        boolean ViewModelShowSendReminderErrorGetValueReimplementationBoolean = false;
        app.ui.occasionreminder.OccasionReminderDialogViewModel ViewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelFromUpcomingCalendar = null;
        java.lang.String ViewModelNotificationEnabledInstructionActionButtonTextGetValueReimplementationJavaLangString = null;
        boolean ViewModelEditReminderOptionGetValueReimplementationBoolean = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelEditReminder = null;
        java.lang.String ViewModelReminderEmailTextGetValueReimplementationJavaLangString = null;
        java.lang.String ViewModelReminderPhoneErrorMessageGetValueReimplementationJavaLangString = null;
        boolean notificationEnabledInstructionGetValueBoolean = false;
        boolean ViewModelRemindMeOnDisplayGetValueReimplementationBoolean = false;
        boolean ViewModelRemindMeOnGetValueReimplementationBoolean = false;
        boolean ViewModelEmailReminderGetValueReimplementationBoolean = false;
        boolean fromUpcomingCalendarGetValueNotFromUpcomingCalendar = false;
        boolean ViewModelPhoneReminderGetValueReimplementationBoolean = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelNotificationPermissionGranted = null;
        java.lang.String ViewModelReminderPhoneTextGetValueReimplementationJavaLangString = null;
        java.lang.String ViewModelNotificationEnabledInstructionDescriptionGetValueReimplementationJavaLangString = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelSendReminderOptionExpanded = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelRemindMeOnDisplay = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelRemindMeOn = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelEditReminderOption = null;
        java.lang.String textTitleAndroidStringTitleModuleReminderEditReminderAndroidStringTitleModuleReminderAddReminderViewModelEditReminderGetValueReimplementationBoolean = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelPhoneReminder = null;
        boolean ViewModelShowDateSelectionGetValueReimplementationBoolean = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelEmailReminder = null;
        boolean ViewModelFromUpcomingCalendarGetValueReimplementationBoolean = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelNotificationEnabledInstruction = null;
        boolean ViewModelSendReminderOptionExpandedGetValueReimplementationBoolean = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelNotificationSelected = null;
        boolean ViewModelNotificationSelectedGetValueReimplementationBoolean = false;
        boolean viewModelRemindMeOnGetValueReimplementationNotViewModelRemindMeOnGetValueReimplementation = false;

        // 0x33ffff covers the eighteen field bits, the view-model bit and the full-invalidate bit.
        // It leaves out the two listener bits, so a change to a listener alone skips every flow
        // read.
        if ((dirtyFlags & 0x33ffffL) != 0) {


            // Example: a change in showSendReminderError sets bit 0x1, and 0x1 & 0x300001 is
            // nonzero, so this block re-reads the flow and labelRemindersError's visibility is
            // updated below.
            if ((dirtyFlags & 0x300001L) != 0) {
                        // read viewModel.showSendReminderError
                        ViewModelShowSendReminderError = null;
                        // read viewModel.showSendReminderError.getValue()
                        java.lang.Boolean ViewModelShowSendReminderErrorGetValue = null;
                    // With no view model, the flow stays null. The registration call then removes
                    // any earlier observer for id 0, and the value unboxes to false.
                    if (ViewModel != null) {
                        // read viewModel.showSendReminderError
                        ViewModelShowSendReminderError = ViewModel.isShowSendReminderError();
                    }
                    // Ties local field id 0 to the current flow, replacing any earlier flow under
                    // that id, so its later changes come back through onFieldChange case 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelShowSendReminderError);


                    // safeUnbox below turns a null Boolean into false, so an unset or missing flow
                    // hides the error label.
                    if (ViewModelShowSendReminderError != null) {
                        // read viewModel.showSendReminderError.getValue()
                        ViewModelShowSendReminderErrorGetValue = ViewModelShowSendReminderError.getValue();
                    }

                    // read safeUnbox(viewModel.showSendReminderError.getValue())
                    ViewModelShowSendReminderErrorGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowSendReminderErrorGetValue);
            }
            // Walks viewModel to reminderEmail to text. A null at any step leaves the email text
            // null, and the registration for id 12 is cleared.
            if ((dirtyFlags & 0x301000L) != 0) {
                        // read viewModel.reminderEmail.text.value
                        ViewModelReminderEmailTextGetValueReimplementationJavaLangString = null;
                        // read viewModel.reminderEmail.text
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelReminderEmailText = null;
                        // read viewModel.reminderEmail
                        app.ui.location.ValidatedField ViewModelReminderEmail = null;
                    if (ViewModel != null) {
                        // read viewModel.reminderEmail
                        ViewModelReminderEmail = ViewModel.getReminderEmail();
                    }


                    // ValidatedField is only a holder here; its text flow is what gets observed,
                    // not the field itself.
                    if (ViewModelReminderEmail != null) {
                        // read viewModel.reminderEmail.text
                        ViewModelReminderEmailText = ViewModelReminderEmail.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 12, ViewModelReminderEmailText);


                    if (ViewModelReminderEmailText != null) {
                        // read viewModel.reminderEmail.text.value
                        ViewModelReminderEmailTextGetValueReimplementationJavaLangString = ViewModelReminderEmailText.getValue();
                    }
            }
            // Drives clAppNotificationDisabled. A missing flow or a null value unboxes to false
            // and hides it.
            if ((dirtyFlags & 0x300002L) != 0) {
                        // read viewModel.notificationEnabledInstruction
                        ViewModelNotificationEnabledInstruction = null;
                        // read viewModel.notificationEnabledInstruction.getValue()
                        java.lang.Boolean notificationEnabledInstructionGetValue = null;
                    if (ViewModel != null) {
                        // read viewModel.notificationEnabledInstruction
                        ViewModelNotificationEnabledInstruction = ViewModel.isShowNotificationEnabledInstruction();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ViewModelNotificationEnabledInstruction);


                    if (ViewModelNotificationEnabledInstruction != null) {
                        // read viewModel.notificationEnabledInstruction.getValue()
                        notificationEnabledInstructionGetValue = ViewModelNotificationEnabledInstruction.getValue();
                    }

                    // read safeUnbox(viewModel.notificationEnabledInstruction.getValue())
                    notificationEnabledInstructionGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(notificationEnabledInstructionGetValue);
            }
            // Computes the value and its negation together, so clAddNewContact and
            // selectionContact show when it is true and labelRemindMe and switchRemindMe show when
            // it is false.
            if ((dirtyFlags & 0x300004L) != 0) {
                        // read viewModel.fromUpcomingCalendar
                        ViewModelFromUpcomingCalendar = null;
                        // read viewModel.fromUpcomingCalendar.getValue()
                        java.lang.Boolean fromUpcomingCalendarGetValue = null;
                    if (ViewModel != null) {
                        // read viewModel.fromUpcomingCalendar
                        ViewModelFromUpcomingCalendar = ViewModel.isFromUpcomingCalendar();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ViewModelFromUpcomingCalendar);


                    if (ViewModelFromUpcomingCalendar != null) {
                        // read viewModel.fromUpcomingCalendar.getValue()
                        fromUpcomingCalendarGetValue = ViewModelFromUpcomingCalendar.getValue();
                    }

                    // read safeUnbox(viewModel.fromUpcomingCalendar.getValue())
                    ViewModelFromUpcomingCalendarGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(fromUpcomingCalendarGetValue);

                    // read safeUnbox(!safeUnbox(viewModel.fromUpcomingCalendar.getValue()))
                    fromUpcomingCalendarGetValueNotFromUpcomingCalendar = androidx.databinding.ViewDataBinding.safeUnbox(!ViewModelFromUpcomingCalendarGetValueReimplementationBoolean);
            }
            // 0x308020 merges the phone text bit 0x20 and the phone error bit 0x8000, so the view
            // model's reminderPhone is fetched once for both inner branches.
            if ((dirtyFlags & 0x308020L) != 0) {
                        // read viewModel.reminderPhone
                        ViewModelReminderPhoneErrorMessageGetValueReimplementationJavaLangString = null;
                        app.ui.location.ValidatedField ViewModelReminderPhone = null;
                        // read viewModel.reminderPhone.text.value
                        ViewModelReminderPhoneTextGetValueReimplementationJavaLangString = null;
                        // read viewModel.reminderPhone.text
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelReminderPhoneText = null;
                    // Read once and shared by both inner branches, which each test their own
                    // narrower mask.
                    if (ViewModel != null) {
                        // read viewModel.reminderPhone
                        ViewModelReminderPhone = ViewModel.getReminderPhone();
                    }
                    // Example: if only 0x8000 is set, this branch is skipped and the text flow
                    // registration under id 5 stays as it was.
                    if ((dirtyFlags & 0x300020L) != 0) {


                        if (ViewModelReminderPhone != null) {
                            // read viewModel.reminderPhone.text
                            ViewModelReminderPhoneText = ViewModelReminderPhone.getText();
                        }
                        // Re-registers id 5 only when the text, the view model or everything was
                        // invalidated.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, ViewModelReminderPhoneText);


                        if (ViewModelReminderPhoneText != null) {
                            // read viewModel.reminderPhone.text.value
                            ViewModelReminderPhoneTextGetValueReimplementationJavaLangString = ViewModelReminderPhoneText.getValue();
                        }
                    }
                    // Handles the error flow under id 15. Its value passes straight to setError on
                    // textLayoutPhoneNumber, null included.
                    if ((dirtyFlags & 0x308000L) != 0) {
                                // read viewModel.reminderPhone.errorMessage
                                kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelReminderPhoneErrorMessage = null;

                        if (ViewModelReminderPhone != null) {
                            // read viewModel.reminderPhone.errorMessage
                            ViewModelReminderPhoneErrorMessage = ViewModelReminderPhone.getErrorMessage();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 15, ViewModelReminderPhoneErrorMessage);


                        if (ViewModelReminderPhoneErrorMessage != null) {
                            // read viewModel.reminderPhone.errorMessage.getValue()
                            ViewModelReminderPhoneErrorMessageGetValueReimplementationJavaLangString = ViewModelReminderPhoneErrorMessage.getValue();
                        }
                    }
            }
            // The button text goes to setTextLink as read, and may be null.
            if ((dirtyFlags & 0x300008L) != 0) {
                        // read viewModel.notificationEnabledInstructionActionButtonText
                        kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelNotificationEnabledInstructionActionButtonText = null;
                    if (ViewModel != null) {
                        // read viewModel.notificationEnabledInstructionActionButtonText
                        ViewModelNotificationEnabledInstructionActionButtonText = ViewModel.getNotificationEnabledInstructionActionButtonText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, ViewModelNotificationEnabledInstructionActionButtonText);


                    if (ViewModelNotificationEnabledInstructionActionButtonText != null) {
                        // read viewModel.notificationEnabledInstructionActionButtonText.getValue()
                        ViewModelNotificationEnabledInstructionActionButtonTextGetValueReimplementationJavaLangString = ViewModelNotificationEnabledInstructionActionButtonText.getValue();
                    }
            }
            // Drives the title text. The boolean is local to this block because only the string
            // choice below needs it.
            if ((dirtyFlags & 0x300010L) != 0) {
                        // read viewModel.editReminder
                        ViewModelEditReminder = null;
                        // read viewModel.editReminder.getValue()
                        java.lang.Boolean ViewModelEditReminderGetValue = null;
                        // read safeUnbox(viewModel.editReminder.getValue())
                        boolean ViewModelEditReminderGetValueReimplementationBoolean1 = false;
                    if (ViewModel != null) {
                        // read viewModel.editReminder
                        ViewModelEditReminder = ViewModel.isEditReminder();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, ViewModelEditReminder);


                    if (ViewModelEditReminder != null) {
                        // read viewModel.editReminder.getValue()
                        ViewModelEditReminderGetValue = ViewModelEditReminder.getValue();
                    }

                    // read safeUnbox(viewModel.editReminder.getValue())
                    ViewModelEditReminderGetValueReimplementationBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelEditReminderGetValue);
                // Always true inside this block, since it repeats the outer mask. It records which
                // branch was taken in the local bits 0x2000000 or 0x1000000.
                if((dirtyFlags & 0x300010L) != 0) {
                    if(ViewModelEditReminderGetValueReimplementationBoolean1) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                // read safeUnbox(viewModel.editReminder.getValue()) ? @string/title_module_reminder_edit_reminder : @string/title_module_reminder_add_reminder
                textTitleAndroidStringTitleModuleReminderEditReminderAndroidStringTitleModuleReminderAddReminderViewModelEditReminderGetValueReimplementationBoolean = ((ViewModelEditReminderGetValueReimplementationBoolean1) ? (textTitle.getResources().getString(R.StringResources.title_module_reminder_edit_reminder)) : (textTitle.getResources().getString(R.StringResources.title_module_reminder_add_reminder)));
            }

            // Supplies cbEmail's checked state. Edits to the checkbox come back through
            // cbEmailandroidCheckedAttrChanged.
            if ((dirtyFlags & 0x300040L) != 0) {
                        // read viewModel.emailReminder
                        ViewModelEmailReminder = null;
                        // read viewModel.emailReminder.getValue()
                        java.lang.Boolean ViewModelEmailReminderGetValue = null;
                    if (ViewModel != null) {
                        // read viewModel.emailReminder
                        ViewModelEmailReminder = ViewModel.isEmailReminder();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, ViewModelEmailReminder);


                    if (ViewModelEmailReminder != null) {
                        // read viewModel.emailReminder.getValue()
                        ViewModelEmailReminderGetValue = ViewModelEmailReminder.getValue();
                    }

                    // read safeUnbox(viewModel.emailReminder.getValue())
                    ViewModelEmailReminderGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelEmailReminderGetValue);
            }
            // One boolean drives both the indicator drawable on labelReminders and whether
            // rvReminders is visible.
            if ((dirtyFlags & 0x300080L) != 0) {
                        // read viewModel.sendReminderOptionExpanded
                        ViewModelSendReminderOptionExpanded = null;
                        // read viewModel.sendReminderOptionExpanded.getValue()
                        java.lang.Boolean ViewModelSendReminderOptionExpandedGetValue = null;
                    if (ViewModel != null) {
                        // read viewModel.sendReminderOptionExpanded
                        ViewModelSendReminderOptionExpanded = ViewModel.isSendReminderOptionExpanded();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, ViewModelSendReminderOptionExpanded);


                    if (ViewModelSendReminderOptionExpanded != null) {
                        // read viewModel.sendReminderOptionExpanded.getValue()
                        ViewModelSendReminderOptionExpandedGetValue = ViewModelSendReminderOptionExpanded.getValue();
                    }

                    // read safeUnbox(viewModel.sendReminderOptionExpanded.getValue())
                    ViewModelSendReminderOptionExpandedGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSendReminderOptionExpandedGetValue);
            }
            // Reads isEditReminder() again, but registers it under id 8, so delete-button
            // visibility has its own dirty bit, 0x100.
            if ((dirtyFlags & 0x300100L) != 0) {
                        // read viewModel.editReminder
                        ViewModelEditReminderOption = null;
                        // read viewModel.editReminder.getValue()
                        java.lang.Boolean ViewModelEditReminderOptionGetValue = null;
                    if (ViewModel != null) {
                        // read viewModel.editReminder
                        ViewModelEditReminderOption = ViewModel.isEditReminder();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, ViewModelEditReminderOption);


                    if (ViewModelEditReminderOption != null) {
                        // read viewModel.editReminder.getValue()
                        ViewModelEditReminderOptionGetValue = ViewModelEditReminderOption.getValue();
                    }

                    // read safeUnbox(viewModel.editReminder.getValue())
                    ViewModelEditReminderOptionGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelEditReminderOptionGetValue);
            }
            // Supplies cbSms's checked state and editPhoneNumber's enabled state. cbSms edits flow
            // back through cbSmsandroidCheckedAttrChanged.
            if ((dirtyFlags & 0x300200L) != 0) {
                        // read viewModel.phoneReminder
                        ViewModelPhoneReminder = null;
                        // read viewModel.phoneReminder.getValue()
                        java.lang.Boolean ViewModelPhoneReminderGetValue = null;
                    if (ViewModel != null) {
                        // read viewModel.phoneReminder
                        ViewModelPhoneReminder = ViewModel.isPhoneReminder();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 9, ViewModelPhoneReminder);


                    if (ViewModelPhoneReminder != null) {
                        // read viewModel.phoneReminder.getValue()
                        ViewModelPhoneReminderGetValue = ViewModelPhoneReminder.getValue();
                    }

                    // read safeUnbox(viewModel.phoneReminder.getValue())
                    ViewModelPhoneReminderGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPhoneReminderGetValue);
            }
            // A null or false value hides dpvOccasionDate.
            if ((dirtyFlags & 0x300400L) != 0) {
                        // read viewModel.showDateSelection
                        ViewModelShowDateSelection = null;
                        // read viewModel.showDateSelection.getValue()
                        java.lang.Boolean ViewModelShowDateSelectionGetValue = null;
                    if (ViewModel != null) {
                        // read viewModel.showDateSelection
                        ViewModelShowDateSelection = ViewModel.isShowDateSelection();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 10, ViewModelShowDateSelection);


                    if (ViewModelShowDateSelection != null) {
                        // read viewModel.showDateSelection.getValue()
                        ViewModelShowDateSelectionGetValue = ViewModelShowDateSelection.getValue();
                    }

                    // read safeUnbox(viewModel.showDateSelection.getValue())
                    ViewModelShowDateSelectionGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowDateSelectionGetValue);
            }
            // Both flows are read in one block because setNotificationCheckBox needs both booleans
            // together. A change to either one re-reads and re-registers both.
            if ((dirtyFlags & 0x302800L) != 0) {
                        // read viewModel.notificationSelected
                        ViewModelNotificationSelected = null;
                        // read viewModel.notificationSelected.getValue()
                        java.lang.Boolean ViewModelNotificationSelectedGetValue = null;
                        // read viewModel.notificationPermissionGranted
                        ViewModelNotificationPermissionGranted = null;
                        // read viewModel.notificationPermissionGranted.getValue()
                        java.lang.Boolean ViewModelNotificationPermissionGrantedGetValue = null;
                    if (ViewModel != null) {
                        // read viewModel.notificationSelected
                        ViewModelNotificationSelected = ViewModel.isNotificationSelected();
                        // read viewModel.notificationPermissionGranted
                        ViewModelNotificationPermissionGranted = ViewModel.isNotificationPermissionGranted();
                    }
                    // Ids 11 and 13 are registered separately, so each flow's changes map to its
                    // own bit, 0x800 or 0x2000.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 11, ViewModelNotificationSelected);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 13, ViewModelNotificationPermissionGranted);


                    if (ViewModelNotificationSelected != null) {
                        // read viewModel.notificationSelected.getValue()
                        ViewModelNotificationSelectedGetValue = ViewModelNotificationSelected.getValue();
                    }
                    if (ViewModelNotificationPermissionGranted != null) {
                        // read viewModel.notificationPermissionGranted.getValue()
                        ViewModelNotificationPermissionGrantedGetValue = ViewModelNotificationPermissionGranted.getValue();
                    }

                    // read safeUnbox(viewModel.notificationSelected.getValue())
                    ViewModelNotificationSelectedGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelNotificationSelectedGetValue);
                    // read safeUnbox(viewModel.notificationPermissionGranted.getValue())
                    ViewModelNotificationPermissionGrantedGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelNotificationPermissionGrantedGetValue);
            }
            // The description string goes to tvNotificationEnabledInstructions as read, and may be
            // null.
            if ((dirtyFlags & 0x304000L) != 0) {
                        // read viewModel.notificationEnabledInstructionDescription
                        kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelNotificationEnabledInstructionDescription = null;
                    if (ViewModel != null) {
                        // read viewModel.notificationEnabledInstructionDescription
                        ViewModelNotificationEnabledInstructionDescription = ViewModel.getNotificationEnabledInstructionDescription();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 14, ViewModelNotificationEnabledInstructionDescription);


                    if (ViewModelNotificationEnabledInstructionDescription != null) {
                        // read viewModel.notificationEnabledInstructionDescription.getValue()
                        ViewModelNotificationEnabledInstructionDescriptionGetValueReimplementationJavaLangString = ViewModelNotificationEnabledInstructionDescription.getValue();
                    }
            }
            // Supplies switchRemindMe's checked state. The switch's own edits come back through
            // switchRemindMeandroidCheckedAttrChanged.
            if ((dirtyFlags & 0x310000L) != 0) {
                        // read viewModel.remindMeOn
                        ViewModelRemindMeOn = null;
                        // read viewModel.remindMeOn.getValue()
                        java.lang.Boolean ViewModelRemindMeOnGetValue = null;
                    if (ViewModel != null) {
                        // read viewModel.remindMeOn
                        ViewModelRemindMeOn = ViewModel.isRemindMeOn();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 16, ViewModelRemindMeOn);


                    if (ViewModelRemindMeOn != null) {
                        // read viewModel.remindMeOn.getValue()
                        ViewModelRemindMeOnGetValue = ViewModelRemindMeOn.getValue();
                    }

                    // read safeUnbox(viewModel.remindMeOn.getValue())
                    ViewModelRemindMeOnGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelRemindMeOnGetValue);
                // Records the branch in local bits. 0x800000 (true) permits the
                // isShowSendReminderModuleInAddressBook() call further down, and 0x400000 marks
                // false.
                if((dirtyFlags & 0x310000L) != 0) {
                    if(ViewModelRemindMeOnGetValueReimplementationBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Same flow as the previous block, but under id 17, so visibility for the
            // reminder-method views has its own dirty bit, 0x20000.
            if ((dirtyFlags & 0x320000L) != 0) {
                        // read viewModel.remindMeOn
                        ViewModelRemindMeOnDisplay = null;
                        // read viewModel.remindMeOn.getValue()
                        java.lang.Boolean ViewModelRemindMeOnDisplayGetValue = null;
                    if (ViewModel != null) {
                        // read viewModel.remindMeOn
                        ViewModelRemindMeOnDisplay = ViewModel.isRemindMeOn();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 17, ViewModelRemindMeOnDisplay);


                    if (ViewModelRemindMeOnDisplay != null) {
                        // read viewModel.remindMeOn.getValue()
                        ViewModelRemindMeOnDisplayGetValue = ViewModelRemindMeOnDisplay.getValue();
                    }

                    // read safeUnbox(viewModel.remindMeOn.getValue())
                    ViewModelRemindMeOnDisplayGetValueReimplementationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelRemindMeOnDisplayGetValue);
                // 0x8000000 marks true and lets the isShowAppNotification() call run below.
                // 0x4000000 marks false.
                if((dirtyFlags & 0x320000L) != 0) {
                    if(ViewModelRemindMeOnDisplayGetValueReimplementationBoolean) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read safeUnbox(!safeUnbox(viewModel.remindMeOn.getValue()))
                    viewModelRemindMeOnGetValueReimplementationNotViewModelRemindMeOnGetValueReimplementation = androidx.databinding.ViewDataBinding.safeUnbox(!ViewModelRemindMeOnDisplayGetValueReimplementationBoolean);
            }
        }
        // batch finished
        boolean ViewModelIsShowNotification = false;
        // Visibility for llSendReminders. It ends up true only when remindMeOn is true and the
        // view model returns true from isShowSendReminderModuleInAddressBook().
        boolean INVAlidateExpectedBehaviorAndroidLangBooleanTrueViewModelRemindMeOnGetValueReimplementationBoolean = false;
        // Visibility for cbAppNotification, worked out further down from remindMeOn and
        // isShowAppNotification().
        boolean viewDivider1AppandroidVisibleViewModelRemindMeOnDisplayGetValueReimplementationBooleanViewModelRemindMeOnGetValueReimplementationBooleanViewModelRemindMeOnDisplayGetValueReimplementationBoolean = false;
        // Bit 0x8000000 exists only in the local snapshot, set when remindMeOn read true under id
        // 17. isShowAppNotification() is therefore called only in that case.
        if ((dirtyFlags & 0x8000000L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.isShowAppNotification()
                    ViewModelIsShowNotification = ViewModel.isShowAppNotification();
                }
        }
        // Bit 0x800000 is set locally only when remindMeOn read true under id 16, so the
        // address-book call runs only then.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.isShowSendReminderModuleInAddressBook()
                    INVAlidateExpectedBehaviorAndroidLangBooleanTrueViewModelRemindMeOnGetValueReimplementationBoolean = ViewModel.isShowSendReminderModuleInAddressBook();
                }
        }
        // Forces false when the remindMeOn block didn't run or read false. Example: a false value
        // sets 0x400000 instead of 0x800000, so the call above is skipped and the value stays
        // false.
        if ((dirtyFlags & 0x310000L) == 0 || !ViewModelRemindMeOnGetValueReimplementationBoolean) {

                // the address book module is only shown while reminders are on
                INVAlidateExpectedBehaviorAndroidLangBooleanTrueViewModelRemindMeOnGetValueReimplementationBoolean = false;
        }
        // Example: remindMeOn true and isShowAppNotification() true shows cbAppNotification. If
        // remindMeOn is false, the checkbox hides without any view-model call.
        if ((dirtyFlags & 0x320000L) != 0) {

                // read safeUnbox(viewModel.remindMeOn.getValue()) ? viewModel.isShowAppNotification() : false
                viewDivider1AppandroidVisibleViewModelRemindMeOnDisplayGetValueReimplementationBooleanViewModelRemindMeOnGetValueReimplementationBooleanViewModelRemindMeOnDisplayGetValueReimplementationBoolean = ((ViewModelRemindMeOnDisplayGetValueReimplementationBoolean) ? (ViewModelIsShowNotification) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x300100L) != 0) {

            // Delete button and divider 5 follow isEditReminder() through id 8. Both show only
            // while editing.
            ViewBinder.setVisible(this.buttonDeleteReminder, ViewModelEditReminderOptionGetValueReimplementationBoolean);
            ViewBinder.setVisible(this.viewDivider5, ViewModelEditReminderOptionGetValueReimplementationBoolean);
        }
        if ((dirtyFlags & 0x240000L) != 0) {

            // Runs when the permission listener changes or on a full invalidate. A null listener
            // is set as given.
            this.buttonNotificationPermission.setOnClickListener(OnNotificationPermissionClickListener);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            // Runs on changes to the action-text flow, the view model, or everything.
            ViewBinder.setTextLink(this.buttonNotificationPermission, ViewModelNotificationEnabledInstructionActionButtonTextGetValueReimplementationJavaLangString);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            // All four views depend on remindMeOn read under id 17. The group and divider 1 show
            // with it and viewSpace shows without it.
            ViewBinder.setVisible(this.cbAppNotification, viewDivider1AppandroidVisibleViewModelRemindMeOnDisplayGetValueReimplementationBooleanViewModelRemindMeOnGetValueReimplementationBooleanViewModelRemindMeOnDisplayGetValueReimplementationBoolean);
            ViewBinder.setVisible(this.groupRemindMethod, ViewModelRemindMeOnDisplayGetValueReimplementationBoolean);
            ViewBinder.setVisible(this.viewDivider1, ViewModelRemindMeOnDisplayGetValueReimplementationBoolean);
            ViewBinder.setVisible(this.viewSpace, viewModelRemindMeOnGetValueReimplementationNotViewModelRemindMeOnGetValueReimplementation);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            // Follows notificationSelected alone. setNotificationCheckBox below is also called
            // with the same value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAppNotification, ViewModelNotificationSelectedGetValueReimplementationBoolean);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            // The checkbox is enabled only while notificationPermissionGranted reads true. A null
            // or missing flow disables it.
            this.cbAppNotification.setEnabled(ViewModelNotificationPermissionGrantedGetValueReimplementationBoolean);
        }
        if ((dirtyFlags & 0x280000L) != 0) {

            // Attaches the click listener from setOnClick. Bit 0x80000 alone is enough to reach
            // this point.
            this.cbAppNotification.setOnClickListener(OnClick);
        }
        if ((dirtyFlags & 0x302800L) != 0) {

            // Gets both booleans whenever either flow, the view model or everything changes.
            ViewBinder.setNotificationCheckBox(this.cbAppNotification, ViewModelNotificationSelectedGetValueReimplementationBoolean, ViewModelNotificationPermissionGrantedGetValueReimplementationBoolean);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            // Mirrors emailReminder into cbEmail. Whether the checkbox's change listener fires
            // again depends on the adapter.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbEmail, ViewModelEmailReminderGetValueReimplementationBoolean);
        }
        // Bit 0x200000 only, so the inverse listeners and click forwarders are attached once per
        // full invalidate, not on each flow change. Passing null as the first listener leaves no
        // separate check or text callback besides the inverse listener.
        if ((dirtyFlags & 0x200000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbEmail, null, cbEmailandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSms, null, cbSmsandroidCheckedAttrChanged);
            this.clAddNewContact.setOnClickListener(mCallback45);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhoneNumber, null, null, null, editPhoneNumberandroidTextAttrChanged);
            this.labelReminders.setOnClickListener(mCallback46);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchRemindMe, null, switchRemindMeandroidCheckedAttrChanged);
        }
        // cbSms and editPhoneNumber share phoneReminder: the field can be typed into only while
        // SMS reminders are checked.
        if ((dirtyFlags & 0x300200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSms, ViewModelPhoneReminderGetValueReimplementationBoolean);
            this.editPhoneNumber.setEnabled(ViewModelPhoneReminderGetValueReimplementationBoolean);
        }
        // Exactly one side shows at a time, because the second pair receives the negation of the
        // first pair's boolean.
        if ((dirtyFlags & 0x300004L) != 0) {

            ViewBinder.setVisible(this.clAddNewContact, ViewModelFromUpcomingCalendarGetValueReimplementationBoolean);
            ViewBinder.setVisible(this.labelRemindMe, fromUpcomingCalendarGetValueNotFromUpcomingCalendar);
            ViewBinder.setVisible(this.selectionContact, ViewModelFromUpcomingCalendarGetValueReimplementationBoolean);
            ViewBinder.setVisible(this.switchRemindMe, fromUpcomingCalendarGetValueNotFromUpcomingCalendar);
        }
        // Shows the notification-disabled section only while its flow reads true.
        if ((dirtyFlags & 0x300002L) != 0) {

            ViewBinder.setVisible(this.clAppNotificationDisabled, notificationEnabledInstructionGetValueBoolean);
        }
        // The date picker shows only while showDateSelection reads true.
        if ((dirtyFlags & 0x300400L) != 0) {

            ViewBinder.setVisible(this.dpvOccasionDate, ViewModelShowDateSelectionGetValueReimplementationBoolean);
        }
        // Pushes the phone text from the view model. editPhoneNumber's edits travel the other way
        // through its text inverse listener.
        if ((dirtyFlags & 0x300020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhoneNumber, ViewModelReminderPhoneTextGetValueReimplementationJavaLangString);
        }
        // Both setters get the same boolean, so the list and the label's drawable stay in step.
        if ((dirtyFlags & 0x300080L) != 0) {

            ViewBinder.setCompoundDrawablesWithIntrinsicBounds(this.labelReminders, ViewModelSendReminderOptionExpandedGetValueReimplementationBoolean);
            ViewBinder.setVisible(this.rvReminders, ViewModelSendReminderOptionExpandedGetValueReimplementationBoolean);
        }
        // The error label shows only while showSendReminderError reads true.
        if ((dirtyFlags & 0x300001L) != 0) {

            ViewBinder.setVisible(this.labelRemindersError, ViewModelShowSendReminderErrorGetValueReimplementationBoolean);
        }
        // llSendReminders uses the combined remindMeOn and address-book result. The switch gets
        // the raw remindMeOn value.
        if ((dirtyFlags & 0x310000L) != 0) {

            ViewBinder.setVisible(this.llSendReminders, INVAlidateExpectedBehaviorAndroidLangBooleanTrueViewModelRemindMeOnGetValueReimplementationBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchRemindMe, ViewModelRemindMeOnGetValueReimplementationBoolean);
        }
        // One way only: the email text reaches the field here, and this class writes nothing back.
        if ((dirtyFlags & 0x301000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, ViewModelReminderEmailTextGetValueReimplementationJavaLangString);
        }
        // A null message goes to setError unchanged.
        if ((dirtyFlags & 0x308000L) != 0) {

            ViewBinder.setError(this.textLayoutPhoneNumber, ViewModelReminderPhoneErrorMessageGetValueReimplementationJavaLangString);
        }
        // Applies the title string chosen earlier from editReminder.
        if ((dirtyFlags & 0x300010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textTitleAndroidStringTitleModuleReminderEditReminderAndroidStringTitleModuleReminderAddReminderViewModelEditReminderGetValueReimplementationBoolean);
        }
        // A null description goes to setText unchanged.
        if ((dirtyFlags & 0x304000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationEnabledInstructions, ViewModelNotificationEnabledInstructionDescriptionGetValueReimplementationJavaLangString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source id comes from the ClickForwarder built in the constructor: 1 for
        // clAddNewContact and 2 for labelReminders. Any other id does nothing.
        switch(sourceId) {
            // Source 1 opens the contact book through the view model. If no view model is set, the
            // click is ignored.
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.ui.occasionreminder.OccasionReminderDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reads mViewModel once into a local, so a concurrent setViewModel can't turn it
                // null between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openContactBook();
                }
                break;
            }
            // Source 2 handles clicks on the reminders label, which the view model uses for its
            // reminder-option label action.
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.ui.occasionreminder.OccasionReminderDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same single read of mViewModel as case 1, so the null check and the call use the
                // same object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickReminderOptionLabel();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener cbEmailandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies cbEmail's checked state into emailReminder. The resulting emission sets bit 0x40,
        // and the next bind applies that value to cbEmail again.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailReminder
            //         is viewModel.emailReminder.setValue((boolean) callbackArg_0)
            boolean callbackArg0 = cbEmail.isChecked();
            // localize variables for thread safety
            // viewModel
            app.ui.occasionreminder.OccasionReminderDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailReminder != null
            boolean viewModelEmailReminderJavaLangObjectNull = false;
            // viewModel.emailReminder
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelEmailReminder = null;



            // The value is dropped if there is no view model or if isEmailReminder() returns null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailReminder = viewModel.isEmailReminder();

                viewModelEmailReminderJavaLangObjectNull = (viewModelEmailReminder) != (null);
                if (viewModelEmailReminderJavaLangObjectNull) {




                    // A MutableStateFlow doesn't emit when the value equals the current one, so a
                    // repeated state causes no rebind.
                    viewModelEmailReminder.setValue(((boolean) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Inverse listener for cbSms. It is attached during a full bind and writes the checked state
     * into isPhoneReminder().
     */
    private InverseBindingListener cbSmsandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes cbSms's checked state into phoneReminder. The resulting emission sets bit 0x200,
        // which refreshes both cbSms and editPhoneNumber's enabled state.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneReminder
            //         is viewModel.phoneReminder.setValue((boolean) callbackArg_0)
            boolean callbackArg0 = cbSms.isChecked();
            // localize variables for thread safety
            // viewModel.phoneReminder != null
            boolean viewModelPhoneReminderJavaLangObjectNull = false;
            // viewModel
            app.ui.occasionreminder.OccasionReminderDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneReminder
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelPhoneReminder = null;



            // The value is dropped if there is no view model or if isPhoneReminder() returns null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneReminder = viewModel.isPhoneReminder();

                viewModelPhoneReminderJavaLangObjectNull = (viewModelPhoneReminder) != (null);
                if (viewModelPhoneReminderJavaLangObjectNull) {




                    viewModelPhoneReminder.setValue(((boolean) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Inverse listener for editPhoneNumber. It is attached as a text watcher during a full bind
     * and writes the current text into reminderPhone.text.
     */
    private InverseBindingListener editPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text of editPhoneNumber as a String and walks viewModel to
        // reminderPhone to text. A null at any step drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.reminderPhone.text
            //         is viewModel.reminderPhone.text.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhoneNumber);
            // localize variables for thread safety
            // viewModel.reminderPhone
            app.ui.location.ValidatedField viewModelReminderPhone = null;
            // viewModel.reminderPhone.text != null
            boolean viewModelReminderPhoneTextJavaLangObjectNull = false;
            // viewModel.reminderPhone.text
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelReminderPhoneText = null;
            // viewModel
            app.ui.occasionreminder.OccasionReminderDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.reminderPhone != null
            boolean viewModelReminderPhoneJavaLangObjectNull = false;



            // Three null checks guard the write: the view model, its reminderPhone field, and that
            // field's text flow.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReminderPhone = viewModel.getReminderPhone();

                viewModelReminderPhoneJavaLangObjectNull = (viewModelReminderPhone) != (null);
                if (viewModelReminderPhoneJavaLangObjectNull) {


                    viewModelReminderPhoneText = viewModelReminderPhone.getText();

                    viewModelReminderPhoneTextJavaLangObjectNull = (viewModelReminderPhoneText) != (null);
                    if (viewModelReminderPhoneTextJavaLangObjectNull) {



                        // Changing the value sets bit 0x20 through field id 5, and the next bind
                        // passes the text back to editPhoneNumber.
                        viewModelReminderPhoneText.setValue(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        }
    };
    /**
     * Inverse listener for switchRemindMe. It is attached during a full bind and writes the
     * checked state into isRemindMeOn().
     */
    private InverseBindingListener switchRemindMeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes the switch state into remindMeOn, which is observed under ids 16 and 17. One
        // change sets both 0x10000 and 0x20000, so the switch, llSendReminders and the
        // reminder-method views all refresh.
        @Override
        public void onChange() {
            // Inverse of viewModel.remindMeOn
            //         is viewModel.remindMeOn.setValue((boolean) callbackArg_0)
            boolean callbackArg0 = switchRemindMe.isChecked();
            // localize variables for thread safety
            // viewModel
            app.ui.occasionreminder.OccasionReminderDialogViewModel viewModel = mViewModel;
            // viewModel.remindMeOn
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelRemindMeOn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.remindMeOn != null
            boolean viewModelRemindMeOnJavaLangObjectNull = false;



            // The value is dropped if there is no view model or if isRemindMeOn() returns null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemindMeOn = viewModel.isRemindMeOn();

                viewModelRemindMeOnJavaLangObjectNull = (viewModelRemindMeOn) != (null);
                if (viewModelRemindMeOnJavaLangObjectNull) {


                    // A MutableStateFlow doesn't emit for an equal value, so rebinding the switch
                    // to its current state starts no further round trip.
                    viewModelRemindMeOn.setValue(((boolean) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
