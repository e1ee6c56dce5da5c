/*
 * Binds an app bar header layout to an AppBarModuleViewModel. The constructors map eight views,
 * wrap three click sources in ClickForwarder instances and mark the setup bit dirty. Setting the
 * view model, or an emission from its initials StateFlow, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Clicks come back through _internalCallbackOnClick with the id chosen
 * at construction, and that id picks the view-model method to call.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.content.appbar.AppBarModuleViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class HeaderBindingImpl extends ModuleAppBarTopLevelBinding 
implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the barrier a slot (7) by id, since it carries no binding expression but is still
     * handed to the base class.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier_app_logo, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private final android.widget.ImageButton mSearchButton;
    private final View mDivider;
    /**
     * The ids 1, 2 and 3 given to these forwarders are the sourceId values matched in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mSearchCallback;
    private final View.OnClickListener mSignInCallback;
    private final View.OnClickListener mAccountCallback;

    /**
     * Starts with all bits set until invalidateAll, called at the end of the constructor, replaces
     * the value with the setup bit.
     */
    private long mDirtyFlags = -1L;
    public HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into an array of eight slots; slots 0 to 7 are
        // then cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local field, the initials flow at local
        // id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
        );
        // Clears the tags that were used to locate these views while mapping.
        this.buttonAccount.setTag(null);
        this.buttonSignIn.setTag(null);
        this.imageLogoCelebration.setTag(null);
        this.imageLogoFlowers.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSearchButton = (android.widget.ImageButton) bindings[3];
        this.mSearchButton.setTag(null);
        this.mDivider = (View) bindings[6];
        this.mDivider.setTag(null);
        setRootTag(root);
        // listeners
        mSearchCallback = new ClickForwarder(this, 1);
        mSignInCallback = new ClickForwarder(this, 2);
        mAccountCallback = new ClickForwarder(this, 3);
        // Runs last so the first binding pass sees every field assigned, including the click
        // forwarders.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but it matches every mask in executeBindings (0x4 & 0x7 and 0x4
                // & 0x6 are both non-zero), so the pass sets the listeners, the text and the
                // visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognised; any other id returns false so the caller knows this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((AppBarModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AppBarModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both the 0x7 text mask and the 0x6 visibility mask, so a new view
            // model refreshes everything except the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the initials flow registered by updateStateFlowRegistration in
                // executeBindings; other ids are ignored.
                return onInitialsChanged((StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onInitialsChanged(StateFlow<java.lang.String> ViewModelInitialsObject, int fieldId) {
        // Only a BR._all notification marks initials dirty, and the true result tells the caller a
        // rebind is needed.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel
        AppBarModuleViewModel ViewModel = mViewModel;
        // read viewModel.isFlowersApp()
        boolean viewModelIsFlowersApp = false;
        // read !viewModel.isFlowersApp()
        boolean viewModelIsFlowersAppBooleanUnbox = false;
        // read viewModel.hasSearch
        boolean viewModelHasSearch = false;
        // read viewModel.hasDivider
        boolean viewModelHasDivider = false;
        // read viewModel.isShowAccountOnHeader()
        boolean viewModelIsShowAccountOnHeaderBooleanUnbox = false;
        // read viewModel.isShowSignInButtonOnHeader()
        boolean viewModelIsShowSignInButtonOnHeaderBooleanUnbox = false;
        // read viewModel.initials
        kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelInitialsObject = null;
        // read viewModel.initials.getValue
        java.lang.String viewModelInitialsObjectGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Skipped when only initials changed (0x1 & 0x6 == 0), so the visibility flags are not
            // re-read just for new text.
            if ((dirtyFlags & 0x6L) != 0) {

                // With no view model every flag stays false, so each view goes to
                // setVisible(false) except imageLogoCelebration, which gets !false = true.
                if (ViewModel != null) {
                    // read viewModel.isFlowersApp()
                    viewModelIsFlowersApp = ViewModel.isFlowersApp();
                    // read viewModel.hasSearch
                    viewModelHasSearch = ViewModel.getHasSearch();
                    // read viewModel.hasDivider
                    viewModelHasDivider = ViewModel.getHasDivider();
                    // read viewModel.isShowAccountOnHeader()
                    viewModelIsShowAccountOnHeaderBooleanUnbox = ViewModel.isShowAccountOnHeader();
                    // read viewModel.isShowSignInButtonOnHeader()
                    viewModelIsShowSignInButtonOnHeaderBooleanUnbox = ViewModel.isShowSignInButtonOnHeader();
                }


                // read !viewModel.isFlowersApp()
                viewModelIsFlowersAppBooleanUnbox = !viewModelIsFlowersApp;
            }

                if (ViewModel != null) {
                    // read viewModel.initials
                    ViewModelInitialsObject = ViewModel.getInitials();
                }
            // Keeps local field 0 observing whichever initials flow the current view model
            // exposes, so later emissions reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelInitialsObject);


                if (ViewModelInitialsObject != null) {
                    // read viewModel.initials.getValue
                    viewModelInitialsObjectGetValue = ViewModelInitialsObject.getValue();
                }
        }

        // Listeners are attached only on the setup pass, because each forwarder reads mViewModel
        // at click time rather than capturing it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonAccount.setOnClickListener(mAccountCallback);
            this.buttonSignIn.setOnClickListener(mSignInCallback);
            this.mSearchButton.setOnClickListener(mSearchCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text becomes null when there is no view model or no initials flow.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAccount, viewModelInitialsObjectGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBinder.setVisible(this.buttonAccount, viewModelIsShowAccountOnHeaderBooleanUnbox);
            ViewBinder.setVisible(this.buttonSignIn, viewModelIsShowSignInButtonOnHeaderBooleanUnbox);
            // The two logo images always take opposite visibility, so exactly one of them is
            // requested visible.
            ViewBinder.setVisible(this.imageLogoCelebration, viewModelIsFlowersAppBooleanUnbox);
            ViewBinder.setVisible(this.imageLogoFlowers, viewModelIsFlowersApp);
            ViewBinder.setVisible(this.mSearchButton, viewModelHasSearch);
            ViewBinder.setVisible(this.mDivider, viewModelHasDivider);
        }
    }
    /**
     * Reads mViewModel once into a local so that the null check and the call below use the same
     * object even if setViewModel runs meanwhile.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AppBarModuleViewModel ViewModel = mViewModel;

        // Source ids match those passed to ClickForwarder in the constructor; an unknown id does
        // nothing.
        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    ViewModel.navigateToLogin();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onAccountIconClicked();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onSearchClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.initials
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
