/*
 * Binds an app-bar header layout to an AppBarModuleViewModel. An account button shows the user's
 * initials from a StateFlow, two view-model flags decide the visibility values of the sign-in and
 * account buttons, and each button's click is routed back into the view model. Setters and the
 * flow observer only record bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits and updates only the views they affect. Clicks travel from ClickForwarder
 * instances into _internalCallbackOnClick, keyed by a source id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

public class AccountHeaderBindingImpl extends ModuleAppBarCheckoutBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the logo's view id to slot 3 of the bindings array, so mapBindings collects it even
     * though no expression binds it.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_logo, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final com.google.android.material.button.MaterialButton signInButton;
    // listeners
    private final android.view.View.OnClickListener signInCallback;
    private final android.view.View.OnClickListener accountIconCallback;

    public AccountHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root layout, 1 the sign-in button, 2 the account button
        // and 3 the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable local fields; slot 0 is the initials flow
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.buttonAccount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signInButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        this.signInCallback = new app.ui.listeners.ClickForwarder(this, 1);
        // Source ids 1 and 2 select the branch taken in _internalCallbackOnClick.
        this.accountIconCallback = new app.ui.listeners.ClickForwarder(this, 2);
        // Marks every binding dirty, so the first pass also installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone still passes every mask in executeBindings,
                // so all views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable is accepted; any other id leaves the binding unchanged and
        // returns false, and a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.content.appbar.AppBarModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.ui.content.appbar.AppBarModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read the visibility flags and the initials flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInitialsChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the initials dirty and returns true; any other
     * field id is ignored and returns false.
     */
    private boolean onInitialsChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelInitialsGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowAccountOnHeader = false;
        java.lang.String viewModelInitialsGetValue = null;
        boolean viewModelShowSignInButtonOnHeader = false;
        app.ui.content.appbar.AppBarModuleViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelInitials = null;

        // Mask 0x7 covers all three flags. Example: a new initials emission sets only 0x1, so this
        // block runs, but 0x1 & 0x6 is 0, so the visibility block below is skipped and visibility
        // is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                // With no view model, both visibility values stay false.
                if (viewModel != null) {
                    // read viewModel.showAccountOnHeader
                    viewModelShowAccountOnHeader = viewModel.isShowAccountOnHeader();
                    // read viewModel.showSignInButtonOnHeader
                    viewModelShowSignInButtonOnHeader = viewModel.isShowSignInButtonOnHeader();
                }
            }


                if (viewModel != null) {
                    // read viewModel.initials
                    viewModelInitials = viewModel.getInitials();
                }
                // Runs on every pass, so the flow of a newly set view model takes local field 0,
                // and its emissions come back through onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelInitials);


                if (viewModelInitials != null) {
                    // read viewModel.initials.getValue()
                    viewModelInitialsGetValue = viewModelInitials.getValue();
                }
        }
        // The click listeners depend on no variable, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonAccount.setOnClickListener(this.accountIconCallback);
            this.signInButton.setOnClickListener(this.signInCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAccount, viewModelInitialsGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.support.ViewBinder.setVisible(this.buttonAccount, viewModelShowAccountOnHeader);
            app.support.ViewBinder.setVisible(this.signInButton, viewModelShowSignInButtonOnHeader);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Sign-in click: mViewModel is read once into a local, and the call is skipped when it
            // is null.
            case 1: {
                // callback: signInCallback
                app.ui.content.appbar.AppBarModuleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.navigateToLogin()
                boolean viewModelNavigateToLogin0RequireNonNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelNavigateToLogin0RequireNonNull = true;
                }
                if (viewModelNavigateToLogin0RequireNonNull) {
                    viewModel.navigateToLogin();
                }
                break;
            }
            // Account-icon click; like case 1, it does nothing without a view model. Source ids
            // other than 1 and 2 match no case and do nothing.
            case 2: {
                // callback: accountIconCallback
                app.ui.content.appbar.AppBarModuleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAccountIconClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.initials
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
