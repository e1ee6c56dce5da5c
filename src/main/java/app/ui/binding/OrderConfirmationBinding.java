/*
 * Binds the order confirmation screen: it fills the email and order number text from the view
 * model's state flows, passes the fragment and a fixed title to the included app bar binding, and
 * wires three click handlers. Setters and flow callbacks record each changed input as a bit in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings takes and clears
 * those bits, then updates only the views whose inputs changed. The cart grid and the shop landing
 * button use ClickForwarder instances that call back into _internalCallbackOnClick, which reaches
 * the current view model. The included app bar is invalidated, rebound and given the lifecycle
 * owner together with this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.BR;

public class OrderConfirmationBinding extends OrderConfirmationBinding2 implements app.ui.listeners.ClickForwarder.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 11 view slots; slot 6, under the root at slot 0, is filled by the
        // included view_app_bar_back_navigation layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0, new String[] {"view_app_bar_back_navigation"},
            new int[] {6},
            new int[] {app.resources.R.layout.view_app_bar_back_navigation});
        // These views have ids but no binding expressions, so they get the fixed slots 7 to 10,
        // which are then handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.R.id.text_order_number_label, 7);
        sViewsWithIds.put(app.resources.R.id.text_order_email_label, 8);
        sViewsWithIds.put(app.resources.R.id.tv_check_mail_app, 9);
        sViewsWithIds.put(app.resources.R.id.container_assistance, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootContainer;
    @NonNull
    private final android.widget.TextView textEmail;
    @NonNull
    private final android.widget.Button buttonShopLanding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerCheckMailApp;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener cartClickListener;
    @Nullable
    private final android.view.View.OnClickListener shopLandingClickListener;
    // state
    private long mDirtyFlags = -1L;

    public OrderConfirmationBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views and fills an 11-slot array, indexed as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarBackNavigationBinding) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Registering the included app bar makes its changes arrive here as local field 0.
        setContainedBinding(this.appBar);
        // Tags on the bound views are cleared once mapBindings has used them to locate those
        // views.
        this.containerCardgrid.setTag(null);
        this.rootContainer = (android.widget.RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.textEmail = (android.widget.TextView) bindings[2];
        this.textEmail.setTag(null);
        this.buttonShopLanding = (android.widget.Button) bindings[3];
        this.buttonShopLanding.setTag(null);
        this.containerCheckMailApp = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.containerCheckMailApp.setTag(null);
        this.textOrderNumber.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view finds it.
        setRootTag(root);
        // listeners
        cartClickListener = new app.ui.listeners.ClickForwarder(this, 2);
        // Both forwarders are created once. Id 2 is the cart grid and id 1 is the shop button, and
        // these ids choose the branch in _internalCallbackOnClick.
        shopLandingClickListener = new app.ui.listeners.ClickForwarder(this, 1);
        // Marks everything dirty, so the first rebind sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is the full refresh bit. Every mask tested in executeBindings (0x52,
                // 0x54, 0x48, 0x40, 0x60) includes it, so all views are set on the next pass.
                mDirtyFlags = 0x40L;
        }
        // The app bar's own views are rebound by its own binding, so it has to be invalidated
        // separately.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when either this binding or the included app bar still has changes
            // that have not been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            // For a known id, a value of the wrong type fails at this cast with a
            // ClassCastException. An unknown id falls through and returns false.
            setFragment((app.ui.checkout.OrderConfirmationFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.ui.shop.checkout.OrderConfirmationViewModel) variable);
        }
        else if (BR.checkMailAppClickListener == variableId) {
            setCheckMailAppClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable app.ui.checkout.OrderConfirmationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 only drives the app bar's fragment in executeBindings, through mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.ui.shop.checkout.OrderConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes both the email branch (0x52) and the order number branch (0x54) read the
            // flows again from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCheckMailAppClickListener(@Nullable android.view.View.OnClickListener CheckMailAppClickListener) {
        this.mCheckMailAppClickListener = CheckMailAppClickListener;
        synchronized(this) {
            // 0x20 only re-applies the check mail container's listener, through mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.checkMailAppClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the contained app bar. Ids 1 and 2 are the email and order number flows
        // registered in executeBindings by updateStateFlowRegistration.
        switch (localFieldId) {
            case 0 :
                return onAppBarChanged((AppBarBackNavigationBinding) object, fieldId);
            case 1 :
                return onEmailChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onOrderNumberChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onAppBarChanged(AppBarBackNavigationBinding AppBar, int fieldId) {
        // Only BR._all, meaning the whole object changed, sets a bit. Any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 appears in no mask in executeBindings; the app bar is still rebound by
                    // executeBindingsOn at the end of every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> Email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // With 0x2 set, the next pass reads the flow's current value into the email
                    // text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrderNumberChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> OrderNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change flagged while the views
            // are updating is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGet = null;
        app.ui.checkout.OrderConfirmationFragment fragment = mFragment;
        java.lang.String viewModelOrderNumberGet = null;
        app.ui.shop.checkout.OrderConfirmationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener checkMailAppClickListener = mCheckMailAppClickListener;

        // Example: after setViewModel the flags are 0x10, and 0x10 & 0x52 is 0x10, which is
        // non-zero, so the email flow is fetched again.
        if ((dirtyFlags & 0x52L) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmail = null;
            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
            }
            // Registering slot 1 with the current flow, or with null, moves the observer off the
            // previous flow, so only the current view model's email triggers onEmailChanged.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelEmail);

            // If there is no view model or no flow, the email text is bound to null.
            if (viewModelEmail != null) {
                // read viewModel.email.getValue()
                viewModelEmailGet = viewModelEmail.getValue();
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOrderNumber = null;
            if (viewModel != null) {
                // read viewModel.orderNumber
                viewModelOrderNumber = viewModel.getOrderNumber();
            }
            // The same registration for slot 2; a new value from this flow arrives in
            // onOrderNumberChanged.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelOrderNumber);

            if (viewModelOrderNumber != null) {
                // read viewModel.orderNumber.getValue()
                viewModelOrderNumberGet = viewModelOrderNumber.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {

            // The fragment is passed to the app bar when it changes or on a full refresh, and a
            // null fragment is passed on as null.
            this.appBar.setFragment(fragment);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The title and the two forwarding listeners are fixed after construction, so they are
            // applied only on a full refresh (0x40).
            this.appBar.setAppBarTitle(getRoot().getResources().getString(app.resources.R.string.label_screen_order_confirmation_title));
            this.containerCardgrid.setOnClickListener(cartClickListener);
            this.buttonShopLanding.setOnClickListener(shopLandingClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Uses the listener given to setCheckMailAppClickListener; passing null removes the
            // container's click handler.
            this.containerCheckMailApp.setOnClickListener(checkMailAppClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOrderNumber, viewModelOrderNumberGet);
        }
        // The app bar runs its own pending bindings last, after it has received the fragment and
        // the title above.
        executeBindingsOn(appBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a click while no view model is set does
        // nothing.
        switch(sourceId) {
            case 2: {
                app.ui.shop.checkout.OrderConfirmationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToCartScreen();
                }
                break;
            }
            case 1: {
                app.ui.shop.checkout.OrderConfirmationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToShopLandingScreen();
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycle_owner_)  {
        super.setLifecycleOwner(lifecycle_owner_);
        // The app bar gets the same lifecycle owner, so its bindings follow the same lifecycle as
        // this screen.
        appBar.setLifecycleOwner(lifecycle_owner_);
    }
}
