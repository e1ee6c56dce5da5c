/*
 * Abstract data-binding class for the dialog_mailing_address_content layout. It holds final
 * references to the layout's buttons, default-address checkbox, fragment container, layout
 * sections, scroll view, title texts and a divider view, and it carries a
 * MailingAddressDialogContentViewModel. A concrete subclass receives the view model through the
 * abstract setViewModel and keeps it in mViewModel. The static inflate overloads create the view
 * tree through ViewDataBinding.inflateInternal with the fixed layout id, and the bind overloads
 * attach to an existing view. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.ui.mailingaddress.MailingAddressDialogContentViewModel;

public abstract class DialogMailingAddressContentBinding extends ViewDataBinding {
    public final MaterialButton btnDeleteAddress;
    public final MaterialButton btnImportFromMyContact;
    public final MaterialButton btnSave;
    public final AppCompatCheckBox checkboxDefaultAddress;
    /**
     * A FragmentContainerView, so the address form shown inside this dialog is hosted as a
     * separate fragment in this container.
     */
    public final FragmentContainerView containerModuleMailingAddressForm;
    public final ConstraintLayout layoutButtons;
    public final ConstraintLayout layoutMailingAddressRoot;
    public final ConstraintLayout layoutTop;
    public final NestedScrollView nsvMailingAddress;
    public final TextView tvAddAddressTitle;
    public final TextView tvOrAddNewAddress;
    public final View viewBreakerDeleteButton;
    /**
     * Stays null until a subclass assigns it in its setViewModel, so getViewModel can return null
     * before the view model is bound.
     */
    protected MailingAddressDialogContentViewModel mViewModel;

    /**
     * Subclasses call this after they look up the views. The view arguments must arrive in this
     * declared order, because each one is stored straight into the final field of the same name.
     */
    public DialogMailingAddressContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton btnDeleteAddress,
            MaterialButton btnImportFromMyContact, MaterialButton btnSave,
            AppCompatCheckBox checkboxDefaultAddress, FragmentContainerView containerModuleMailingAddressForm,
            ConstraintLayout layoutButtons, ConstraintLayout layoutMailingAddressRoot,
            ConstraintLayout layoutTop, NestedScrollView nsvMailingAddress, TextView tvAddAddressTitle,
            TextView tvOrAddNewAddress, View viewBreakerDeleteButton) {
        // _localFieldCount tells the base class how many observable fields the subclass will track
        // for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteAddress = btnDeleteAddress;
        this.btnImportFromMyContact = btnImportFromMyContact;
        this.btnSave = btnSave;
        this.checkboxDefaultAddress = checkboxDefaultAddress;
        this.containerModuleMailingAddressForm = containerModuleMailingAddressForm;
        this.layoutButtons = layoutButtons;
        this.layoutMailingAddressRoot = layoutMailingAddressRoot;
        this.layoutTop = layoutTop;
        this.nsvMailingAddress = nsvMailingAddress;
        this.tvAddAddressTitle = tvAddAddressTitle;
        this.tvOrAddNewAddress = tvOrAddNewAddress;
        this.viewBreakerDeleteButton = viewBreakerDeleteButton;
    }

    public abstract void setViewModel(MailingAddressDialogContentViewModel viewModel);

    public MailingAddressDialogContentViewModel getViewModel() {
        return mViewModel;
    }

    public static DialogMailingAddressContentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The component-free entry point; it delegates to the overload below with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMailingAddressContentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast depends on the library returning the binding class registered for
        // dialog_mailing_address_content. When attachToRoot is true, the inflated tree is added to
        // root.
        return (DialogMailingAddressContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mailing_address_content, root, attachToRoot, component);
    }

    public static DialogMailingAddressContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMailingAddressContentBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null parent and attachToRoot false give back a detached root, so the caller must add
        // it to a container.
        return (DialogMailingAddressContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mailing_address_content, null, false, component);
    }

    public static DialogMailingAddressContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMailingAddressContentBinding bind(View view,
            Object component) {
        // Binds an existing view. That view must have been inflated from this same layout, or the
        // cast fails.
        return (DialogMailingAddressContentBinding)bind(component, view, R.layout.dialog_mailing_address_content);
    }
}
