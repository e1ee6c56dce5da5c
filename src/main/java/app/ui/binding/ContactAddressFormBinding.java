/*
 * Binds a contact form layout to a ContactFormViewModel whose values are exposed as StateFlows,
 * using the data binding dirty-flag scheme. Construction maps the inflated views, including an
 * embedded app bar binding, and marks everything dirty. Each observed flow change arrives through
 * onFieldChange, which sets one bit in mDirtyFlags. The framework later calls executeBindings,
 * which re-reads only the flows behind the set bits and pushes their values into views. The first
 * and last name fields are two-way: their text watchers write typed text back into the view model
 * flows, and that in turn schedules a rebind. With no view model set, every flow reads as null and
 * every boolean as false.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import inputfilter.TextInputFilterKt;
import app.cart.model.ContactModels;
import app.ui.datepicker.SelectionFieldView;
import app.ui.contactform.ContactFormViewModel;
import app.ui.location.ValidatedField;

import app.strings.StringLookup;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class ContactAddressFormBinding extends ContactFormBinding {

    /**
     * Describes the include for the 21-slot binding array: slot 12 receives the binding for the
     * included app bar layout, which is nested under the root view at slot 0.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(21);
    /**
     * Maps ids of views that carry no binding expressions to slots 13 to 20 of the array that
     * mapBindings fills, so the constructor can cast them by index.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Inverse listener for two-way binding of the first name field. When the text changes, it
     * reads the current text and stores it in the view model's first-name text flow, stopping
     * quietly if the view model, the field or its flow is null. Writing that flow fires
     * onFieldChange with id 5, so the value is bound back on the next pass.
     */
    private InverseBindingListener editContactFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ContactAddressFormBinding.this.editContactFirstName);
            ContactFormViewModel contactFormViewModel = ContactAddressFormBinding.this.mViewModel;
            if (contactFormViewModel != null) {
                ValidatedField contactFirstName = contactFormViewModel.getContactFirstName();
                if (contactFirstName != null) {
                    MutableStateFlow<String> text = contactFirstName.getText();
                    if (text != null) {
                        text.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same two-way path for the last name field: it writes into the last-name text flow, whose
     * change comes back as field id 7.
     */
    private InverseBindingListener editContactLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ContactAddressFormBinding.this.editContactLastName);
            ContactFormViewModel contactFormViewModel = ContactAddressFormBinding.this.mViewModel;
            if (contactFormViewModel != null) {
                ValidatedField contactLastName = contactFormViewModel.getContactLastName();
                if (contactLastName != null) {
                    MutableStateFlow<String> text = contactLastName.getText();
                    if (text != null) {
                        text.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Binding of the included app bar layout. It is registered as a contained binding, so its
     * pending state, invalidation, lifecycle owner and execution follow this binding.
     */
    private final AppBarSimpleBinding mboundView01;
    private final LinearLayoutCompat mboundView1;
    private final View mboundView10;
    private final LinearLayout mboundView8;
    /**
     * Bit set of pending work. Bits 0x1 to 0x200 each mark one flow and match local field ids 0 to
     * 9 in onFieldChange. 0x400 marks a new view model and 0x800 a full invalidation. Every group
     * mask in executeBindings includes 0x400 and 0x800, so either one re-reads all groups. Read
     * and written under the object lock.
     */
    private long mDirtyFlags;

    static {
        // The app bar include tag name is read through StringLookup; the included layout is
        // view_app_bar_simple.
        includes.setIncludes(0, new String[]{StringLookup.get("9479")}, new int[]{12},
                new int[]{R.layout.view_app_bar_simple});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nsv_add_new_address, 13);
        viewsWithIds.put(R.id.btn_import_from_my_phone, 14);
        viewsWithIds.put(R.id.tv_or_add_new_address, 15);
        viewsWithIds.put(R.id.selection_relationship, 16);
        viewsWithIds.put(R.id.recycler_reminder, 17);
        viewsWithIds.put(R.id.tv_mailing_addresses, 18);
        viewsWithIds.put(R.id.recycler_addresses, 19);
        viewsWithIds.put(R.id.btn_add_address, 20);
    }

    public ContactAddressFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an array of 21 slots, which the private
        // constructor casts into typed view references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    private ContactAddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 10 is the number of local field ids this binding can observe, matching the ten
        // cases in onFieldChange.
        super(bindingComponent, root, 10, (MaterialButton) bindings[20], (MaterialButton) bindings[6], (MaterialButton) bindings[11], (MaterialButton) bindings[14], (MaterialButton) bindings[9], (FragmentContainerView) bindings[7], (TextInputEditText) bindings[3], (TextInputEditText) bindings[5], (LinearLayout) bindings[0], (NestedScrollView) bindings[13], (RecyclerView) bindings[19], (RecyclerView) bindings[17], (SelectionFieldView) bindings[16], (TextInputLayout) bindings[2], (TextInputLayout) bindings[4], (TextView) bindings[18], (TextView) bindings[15]);
        // The -1 marker is replaced by invalidateAll at the end of the constructor, which leaves
        // only the full-invalidation bit.
        this.mDirtyFlags = -1;
        this.btnAddReminder.setTag(null);
        this.btnDeleteContact.setTag(null);
        this.btnSaveContact.setTag(null);
        this.containerModuleMailingAddressForm.setTag(null);
        this.editContactFirstName.setTag(null);
        this.editContactLastName.setTag(null);
        this.llContainer.setTag(null);
        this.mboundView01 = (AppBarSimpleBinding) bindings[12];
        // Registering the include ties it into this binding's rebind cycle.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.textLayoutContactFirstName.setTag(null);
        this.textLayoutContactLastName.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind; views show no bound values until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set, or if the included app bar binding still
        // has pending work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The single 0x800 bit already selects every group in
            // executeBindings, and it is also the only bit that installs the input filters and
            // text watchers.
            this.mDirtyFlags = 2048;
        }
        // The included binding is invalidated too, and requestRebind schedules executeBindings.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration in executeBindings, and
        // each slot maps to one handler that sets one dirty bit. For example, a change in the
        // reminder-empty flow (slot 8) sets bit 256. Unknown ids return false, which means no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onSaveButtonTextChanged((MutableStateFlow) object, fieldId);
            case 1:
                return onRecipientChanged((MutableStateFlow) object, fieldId);
            case 2:
                return onContactLastNameErrorChanged((StateFlow) object, fieldId);
            case 3:
                return onGetAddressFromContactChanged((MutableStateFlow) object, fieldId);
            case 4:
                return onNewAddressTitleChanged((MutableStateFlow) object, fieldId);
            case 5:
                return onContactFirstNameTextChanged((MutableStateFlow) object, fieldId);
            case 6:
                return onContactFirstNameErrorChanged((StateFlow) object, fieldId);
            case 7:
                return onContactLastNameTextChanged((MutableStateFlow) object, fieldId);
            case 8:
                return onReminderListEmptyChanged((MutableStateFlow) object, fieldId);
            case 9:
                return onEditContactChanged((MutableStateFlow) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below reacts only to the whole-value notification BR._all. It sets its bit
     * under the lock and returns true so the framework schedules a rebind; any other field id is
     * ignored. Bit 1 belongs to the save button text.
     */
    private boolean onSaveButtonTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onRecipientChanged(MutableStateFlow<ContactModels.AddressBookResponse.AddressBookContact> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onContactLastNameErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onGetAddressFromContactChanged(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onNewAddressTitleChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onContactFirstNameTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onContactFirstNameErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onContactLastNameTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onReminderListEmptyChanged(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 512 drives three views in executeBindings: the delete button, the layout at slot 1 and
     * the view at slot 10.
     */
    private boolean onEditContactChanged(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots the bits and clears them under the lock. A flow change that arrives while
        // views are being updated therefore sets fresh bits and causes another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once for the whole pass. A null model yields null flows, null
        // strings and false booleans in every group.
        ContactFormViewModel viewModel = this.mViewModel;
        String saveButtonTextValue;
        int recipientMissing;
        boolean addressFromContact;
        boolean mailingAddressesVisible;
        String lastNameError;
        String lastNameText;
        String firstNameText;
        String firstNameError;
        String newAddressTitleValue;
        String addReminderText;
        boolean editContact;
        boolean notEditContact;
        // 0xfff covers all flow bits plus 0x400 and 0x800. When none is set, every value keeps its
        // default and no view below is touched, apart from the nested app bar pass.
        if ((0xfffL & dirtyFlags) != 0L) {
            // 0xc01 is the save-text bit plus 0x400 and 0x800. Each group re-registers its flow in
            // its slot before reading it, so after a view model swap the binding listens to the
            // new flows.
            if ((dirtyFlags & 0xc01L) != 0L) {
                MutableStateFlow<String> saveButtonText;
                if (viewModel != null) {
                    saveButtonText = viewModel.getSaveButtonText();
                } else {
                    saveButtonText = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, saveButtonText);
                if (saveButtonText != null) {
                    saveButtonTextValue = saveButtonText.getValue();
                } else {
                    saveButtonTextValue = null;
                }
            } else {
                saveButtonTextValue = null;
            }
            // 0xc0a joins the recipient bit (2) and the address-from-contact bit (8), because both
            // views that depend on them need both values.
            long recipientFlags = dirtyFlags & 0xc0aL;
            if (recipientFlags != 0L) {
                MutableStateFlow<ContactModels.AddressBookResponse.AddressBookContact> recipient;
                MutableStateFlow<Boolean> getAddressFromContact;
                if (viewModel != null) {
                    recipient = viewModel.getRecipient();
                    getAddressFromContact = viewModel.isGetAddressFromContact();
                } else {
                    recipient = null;
                    getAddressFromContact = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, recipient);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, getAddressFromContact);
                ContactModels.AddressBookResponse.AddressBookContact recipientValue;
                if (recipient != null) {
                    recipientValue = recipient.getValue();
                } else {
                    recipientValue = null;
                }
                Boolean addressFromContactValue = getAddressFromContact != null ? getAddressFromContact.getValue() : null;
                // recipientMissing is 1 for a null recipient, and that includes the case where the
                // view model or the flow is null.
                if (recipientValue == null) {
                    recipientMissing = 1;
                } else {
                    recipientMissing = 0;
                }
                boolean recipientPresent = recipientValue != null;
                addressFromContact = ViewDataBinding.safeUnbox(addressFromContactValue);
                // The extra bits 0x2000 and 0x1000 record which recipient branch was taken in the
                // local snapshot only; 0x1000 is read later to choose the form container
                // visibility.
                if (recipientFlags != 0L) {
                    if (recipientMissing != 0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The mailing address list shows only for a chosen recipient whose address is not
                // taken from the contact. Recipient set with flag false gives true, recipient set
                // with flag true gives false, and no recipient gives false. A null flag unboxes to
                // false.
                mailingAddressesVisible = recipientPresent & !addressFromContact;
            } else {
                mailingAddressesVisible = false;
                addressFromContact = false;
                recipientMissing = 0;
            }
            // 0xc84 selects the last-name group when either its error bit (4) or its text bit
            // (128) is set. The field is fetched once, and each part is re-read only if its own
            // bit is set.
            if ((dirtyFlags & 0xc84L) != 0L) {
                ValidatedField contactLastName;
                if (viewModel != null) {
                    contactLastName = viewModel.getContactLastName();
                } else {
                    contactLastName = null;
                }
                if ((dirtyFlags & 0xc04L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (contactLastName != null) {
                        errorMessage = contactLastName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, errorMessage);
                    if (errorMessage != null) {
                        lastNameError = errorMessage.getValue();
                    } else {
                        lastNameError = null;
                    }
                } else {
                    lastNameError = null;
                }
                if ((dirtyFlags & 0xc80L) != 0L) {
                    MutableStateFlow<String> text;
                    if (contactLastName != null) {
                        text = contactLastName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, text);
                    if (text != null) {
                        lastNameText = text.getValue();
                    } else {
                        lastNameText = null;
                    }
                } else {
                    lastNameText = null;
                }
            } else {
                lastNameText = null;
                lastNameError = null;
            }
            // The first-name group works the same way, with text bit 32 and error bit 64 (0xc60).
            if ((dirtyFlags & 0xc60L) != 0L) {
                ValidatedField contactFirstName;
                if (viewModel != null) {
                    contactFirstName = viewModel.getContactFirstName();
                } else {
                    contactFirstName = null;
                }
                if ((dirtyFlags & 0xc20L) != 0L) {
                    MutableStateFlow<String> text;
                    if (contactFirstName != null) {
                        text = contactFirstName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, text);
                    if (text != null) {
                        firstNameText = text.getValue();
                    } else {
                        firstNameText = null;
                    }
                } else {
                    firstNameText = null;
                }
                if ((dirtyFlags & 0xc40L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (contactFirstName != null) {
                        errorMessage = contactFirstName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, errorMessage);
                    if (errorMessage != null) {
                        firstNameError = errorMessage.getValue();
                    } else {
                        firstNameError = null;
                    }
                } else {
                    firstNameError = null;
                }
            } else {
                firstNameText = null;
                firstNameError = null;
            }
            // 0xc10 covers the title passed to the included app bar.
            if ((dirtyFlags & 0xc10L) != 0L) {
                MutableStateFlow<String> newAddressTitle;
                if (viewModel != null) {
                    newAddressTitle = viewModel.getNewAddressTitle();
                } else {
                    newAddressTitle = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, newAddressTitle);
                if (newAddressTitle != null) {
                    newAddressTitleValue = newAddressTitle.getValue();
                } else {
                    newAddressTitleValue = null;
                }
            } else {
                newAddressTitleValue = null;
            }
            // 0xd00 is the reminder-empty bit plus 0x400 and 0x800.
            long reminderFlags = dirtyFlags & 0xd00L;
            if (reminderFlags != 0L) {
                MutableStateFlow<Boolean> reminderListEmptyFlow;
                if (viewModel != null) {
                    reminderListEmptyFlow = viewModel.isReminderListEmpty();
                } else {
                    reminderListEmptyFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, reminderListEmptyFlow);
                // safeUnbox turns a null value into false. With no view model or no flow, the
                // button therefore reads button_add_another_reminder, not button_add_reminder.
                boolean reminderListEmpty = ViewDataBinding.safeUnbox(reminderListEmptyFlow != null ? reminderListEmptyFlow.getValue()
                        : null);
                if (reminderFlags != 0L) {
                    // Records the chosen text branch in the local snapshot only; the stored flags
                    // are not changed.
                    dirtyFlags |= reminderListEmpty ? 32768L : 16384L;
                }
                Resources resources;
                int buttonTextRes;
                if (reminderListEmpty) {
                    resources = btnAddReminder.getResources();
                    buttonTextRes = R.string.button_add_reminder;
                } else {
                    resources = btnAddReminder.getResources();
                    buttonTextRes = R.string.button_add_another_reminder;
                }
                // The string is resolved from the button's own resources on each pass that reaches
                // here.
                addReminderText = resources.getString(buttonTextRes);
            } else {
                addReminderText = null;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                MutableStateFlow<Boolean> editContactFlow;
                if (viewModel != null) {
                    editContactFlow = viewModel.isEditContact();
                } else {
                    editContactFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, editContactFlow);
                editContact = ViewDataBinding.safeUnbox(editContactFlow != null ? editContactFlow.getValue() : null);
                // notEditContact is the plain negation of editContact, so each pass through this
                // group shows exactly one of the two visibility sets.
                notEditContact = ViewDataBinding.safeUnbox(Boolean.valueOf(!editContact));
            } else {
                editContact = false;
                notEditContact = false;
            }
        } else {
            editContact = false;
            firstNameText = null;
            firstNameError = null;
            saveButtonTextValue = null;
            mailingAddressesVisible = false;
            addressFromContact = false;
            recipientMissing = 0;
            lastNameText = null;
            lastNameError = null;
            newAddressTitleValue = null;
            addReminderText = null;
            notEditContact = false;
        }
        boolean visibleWithoutRecipient;
        boolean visibleWithRecipient;
        // visibleWithoutRecipient is always true. visibleWithRecipient is true only when the
        // recipient branch set 0x1000 and the address comes from the contact. Example: recipient
        // set with flag true shows the form container and hides the list; recipient set with flag
        // false hides the form and shows the list.
        if ((dirtyFlags & 0x1000L) != 0L) {
            visibleWithoutRecipient = true;
            if (addressFromContact) {
                visibleWithRecipient = true;
            } else {
                visibleWithRecipient = false;
            }
        } else {
            visibleWithoutRecipient = true;
            visibleWithRecipient = false;
        }
        long recipientFlags = dirtyFlags & 0xc0aL;
        // The address form shows when no recipient is picked, or when the address comes from the contact.
        boolean containerVisible = recipientFlags != 0L ? recipientMissing == 0 ? visibleWithRecipient : visibleWithoutRecipient : false;
        // From here on, each view is written only when a bit its value depends on is set, so views
        // whose inputs did not change are left alone.
        if ((dirtyFlags & 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(btnAddReminder, addReminderText);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            // In edit mode the delete button and the view at slot 10 show and the layout at slot 1
            // hides; outside edit mode it is the reverse.
            ViewBinder.setVisible(btnDeleteContact, editContact);
            ViewBinder.setVisible(mboundView1, notEditContact);
            ViewBinder.setVisible(mboundView10, editContact);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(btnSaveContact, saveButtonTextValue);
        }
        // Both recipient-driven views are updated together because they depend on the same pair of
        // flows.
        if (recipientFlags != 0L) {
            ViewBinder.setVisible(containerModuleMailingAddressForm, containerVisible);
            ViewBinder.setVisible(mboundView8, mailingAddressesVisible);
        }
        if ((0xc20L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(editContactFirstName, firstNameText);
        }
        // Only a full invalidation installs the alphabetic input filters and the text watchers
        // that feed the two inverse listeners. A view model change alone (0x400) keeps the ones
        // already installed.
        if ((0x800L & dirtyFlags) != 0L) {
            ViewBinder.setInputFilter(editContactFirstName, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(editContactFirstName, null, null, null, editContactFirstNameandroidTextAttrChanged);
            ViewBinder.setInputFilter(editContactLastName, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(editContactLastName, null, null, null, editContactLastNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(editContactLastName, lastNameText);
        }
        if ((0xc10L & dirtyFlags) != 0L) {
            // The title is handed to the included app bar binding as one of its variables.
            mboundView01.setTitle(newAddressTitleValue);
        }
        if ((0xc40L & dirtyFlags) != 0L) {
            // A null error here comes from a missing view model, field or flow.
            ViewBinder.setError(textLayoutContactFirstName, firstNameError);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            ViewBinder.setError(textLayoutContactLastName, lastNameError);
        }
        // Runs the included binding's own pending work in the same pass, after its title has been
        // set.
        ViewDataBinding.executeBindingsOn(mboundView01);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to the included binding lets its flow observations follow the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((ContactFormViewModel) value);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContactFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1024 is in every group mask, so the next pass re-reads and re-registers every
            // flow of the new model. The text watchers and filters are not reinstalled.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings instead of running it at once.
        super.requestRebind();
    }
}
