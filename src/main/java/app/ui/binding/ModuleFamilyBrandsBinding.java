package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.contactsuccess.ContactViewModel;

/**
 * Base binding for module_family_brands. The concrete subclass implements setViewModel and decides
 * how mViewModel reaches the views.
 */
public abstract class ModuleFamilyBrandsBinding extends ViewDataBinding {
    // variables
    protected ContactViewModel mViewModel;

    //--------------------------------------------------------------------------------------- Binding Inflation

    public ModuleFamilyBrandsBinding(Object bindingComponent, View root, int localFieldCount, FlexboxLayout containerSponsors, ImageView imageBackground, TextView textTitle) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.containerSponsors = containerSponsors;
        this.imageBackground = imageBackground;
        this.textTitle = textTitle;
    }

    public static ModuleFamilyBrandsBinding bind(View root) {
        // Uses the default binding component registered with DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ModuleFamilyBrandsBinding inflate(LayoutInflater injectedLayoutInflater, ViewGroup injectedParent, boolean injectedAttachToContainer) {
        return inflate(injectedLayoutInflater, injectedParent, injectedAttachToContainer, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleFamilyBrandsBinding bind(View root, Object bindingComponent) {
        // The cast holds only when root was inflated from module_family_brands.
        return (ModuleFamilyBrandsBinding)bind(bindingComponent, root, R.layout.module_family_brands);
    }

    /**
     * This method receives the specified bindingComponent to both inflate the layout and bind it with
     * the variables specified in the `<layout>` tag in the layout xml file.
     */
    @Deprecated
    public static ModuleFamilyBrandsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ModuleFamilyBrandsBinding)inflateInternal(inflater, R.layout.module_family_brands, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout with the default binding component.
     */
    public static ModuleFamilyBrandsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the specified bindingComponent and uses it
     * for data-binding.
     */
    @Deprecated
    public static ModuleFamilyBrandsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and false, so the returned root is unattached and the caller must add
        // it to a hierarchy.
        return (ModuleFamilyBrandsBinding)inflateInternal(inflater, R.layout.module_family_brands, null, false, bindingComponent);
    }

    //--------------------------------------------------------------------------------------- Accessors

    public ContactViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the value in mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(ContactViewModel viewModel);

    public final com.google.android.flexbox.FlexboxLayout containerSponsors;

    /**
     * An image view that represents the background of the module.
     */
    public final ImageView imageBackground;

    /**
     * A text view that represents the title of the module.
     */
    public final TextView textTitle;
}
