/*
 * Declares typed access to the views of the contact form screen layout. Seventeen final view
 * fields, each set once by the constructor, cover the buttons, the first and last name inputs with
 * their wrapping layouts, the address and reminder lists, the relationship selector and the
 * container for the mailing address form. Every static inflate and bind overload ends in a
 * ViewDataBinding call for R.layout.screen_contact_form. The view model is passed in through the
 * abstract setViewModel, and getViewModel reads it back from mViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.ui.contactform.ContactFormViewModel;
import app.ui.datepicker.SelectionFieldView;

public abstract class ContactFormBinding extends ViewDataBinding {
    public final MaterialButton btnAddAddress;
    public final MaterialButton btnAddReminder;
    public final MaterialButton btnDeleteContact;
    public final MaterialButton btnImportFromMyPhone;
    public final MaterialButton btnSaveContact;
    public final FragmentContainerView containerModuleMailingAddressForm;
    public final TextInputEditText editContactFirstName;
    public final TextInputEditText editContactLastName;
    public final LinearLayout llContainer;
    public final NestedScrollView nsvAddNewAddress;
    public final RecyclerView recyclerAddresses;
    public final RecyclerView recyclerReminder;
    public final SelectionFieldView selectionRelationship;
    public final TextInputLayout textLayoutContactFirstName;
    public final TextInputLayout textLayoutContactLastName;
    public final TextView tvMailingAddresses;
    public final TextView tvOrAddNewAddress;
    /**
     * Protected so that the concrete subclass's setViewModel can store the view model here. It
     * stays null until something assigns it.
     */
    protected ContactFormViewModel mViewModel;

    /**
     * The concrete binding implements this. getViewModel only reports what that implementation
     * wrote into mViewModel.
     */
    public abstract void setViewModel(ContactFormViewModel contactFormViewModel);

    /**
     * localFieldCount goes unchanged to ViewDataBinding. The views arrive in a fixed order, and each one is
     * stored in the field of the same name.
     */
    public ContactFormBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton btnAddAddress, MaterialButton btnAddReminder, MaterialButton btnDeleteContact, MaterialButton btnImportFromMyPhone, MaterialButton btnSaveContact, FragmentContainerView containerModuleMailingAddressForm, TextInputEditText editContactFirstName, TextInputEditText editContactLastName, LinearLayout llContainer, NestedScrollView nsvAddNewAddress, RecyclerView recyclerAddresses, RecyclerView recyclerReminder, SelectionFieldView selectionRelationship, TextInputLayout textLayoutContactFirstName, TextInputLayout textLayoutContactLastName, TextView tvMailingAddresses, TextView tvOrAddNewAddress) {
        super(bindingComponent, view, localFieldCount);
        this.btnAddAddress = btnAddAddress;
        this.btnAddReminder = btnAddReminder;
        this.btnDeleteContact = btnDeleteContact;
        this.btnImportFromMyPhone = btnImportFromMyPhone;
        this.btnSaveContact = btnSaveContact;
        this.containerModuleMailingAddressForm = containerModuleMailingAddressForm;
        this.editContactFirstName = editContactFirstName;
        this.editContactLastName = editContactLastName;
        this.llContainer = llContainer;
        this.nsvAddNewAddress = nsvAddNewAddress;
        this.recyclerAddresses = recyclerAddresses;
        this.recyclerReminder = recyclerReminder;
        this.selectionRelationship = selectionRelationship;
        this.textLayoutContactFirstName = textLayoutContactFirstName;
        this.textLayoutContactLastName = textLayoutContactLastName;
        this.tvMailingAddresses = tvMailingAddresses;
        this.tvOrAddNewAddress = tvOrAddNewAddress;
    }

    /**
     * Returns null until a view model has been stored in mViewModel.
     */
    public ContactFormViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Uses the default binding component. attachToParent decides whether the new root is attached to viewGroup.
     */
    public static ContactFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Forwards to the four-argument overload. This is the same as passing
        // DataBindingUtil.getDefaultComponent() explicitly.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast assumes that the binding built for screen_contact_form is a ContactFormBinding.
        // If the layout maps to another binding class, this line throws a ClassCastException.
        return (ContactFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.screen_contact_form, viewGroup, attachToParent, bindingComponent);
    }

    public static ContactFormBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root comes back detached and the caller must add it to a view
        // hierarchy.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactFormBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The parent is null and attaching is false, so LayoutInflater has no parent to build
        // layout parameters from. The root's XML layout attributes are therefore not turned into
        // LayoutParams.
        return (ContactFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.screen_contact_form, null, false, bindingComponent);
    }

    public static ContactFormBinding bind(View view) {
        // Wraps a view that was already inflated from screen_contact_form instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactFormBinding bind(View view, Object bindingComponent) {
        // The view passed in must be the root of a screen_contact_form layout, because
        // ViewDataBinding.bind resolves the binding by that layout id.
        return (ContactFormBinding) bind(bindingComponent, view, R.layout.screen_contact_form);
    }
}
