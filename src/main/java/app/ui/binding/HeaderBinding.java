/*
 * Binds an app bar layout to an AppBarModuleViewModel. The view model's flags set the visibility
 * of the account, back, share, sign-in and search buttons, its title flow fills the title text,
 * and its initials flow fills the account button's text. State lives in the dirty-bit mask
 * mDirtyFlags: setters and flow callbacks set bits while holding the object's lock, and
 * executeBindings takes and clears the mask in one locked step, then updates only the views whose
 * bits were set. Clicks on the five buttons go through ClickForwarder instances back into
 * _internalCallbackOnClick, which routes them by source id to the current view model.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.content.appbar.AppBarModuleViewModel;
import app.ui.datepicker.AnnotatedTextView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class HeaderBinding extends AppBarBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expression, keyed to their slot in the array that
     * mapBindings fills, so the two guidelines land at indices 7 and 8.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ImageButton searchButton;
    private final View.OnClickListener mAccountCallback;
    private final View.OnClickListener mBackCallback;
    private final View.OnClickListener mSearchCallback;
    private final View.OnClickListener mShareCallback;
    private final View.OnClickListener mSignInCallback;
    // bit 0: title flow, bit 1: initials flow, bit 2: view model, bit 3: full rebind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.guideline_start, 7);
        sViewsWithIds.put(R.Id.guideline_end, 8);
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 9 views into an array indexed by slot, and the private constructor
        // then picks them out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // The local field count of 2 gives the title flow slot 0 and the initials flow slot 1,
        // matching the cases in onFieldChange.
        super(dataBindingComponent, view, 2, (MaterialButton)objectArray[6], (ImageButton)objectArray[1], (ImageButton)objectArray[4], (MaterialButton)objectArray[5], (Guideline)objectArray[8], (Guideline)objectArray[7], (AnnotatedTextView)objectArray[2]);
        this.buttonAccount.setTag(null);
        this.buttonBack.setTag(null);
        this.buttonShare.setTag(null);
        this.buttonSignIn.setTag(null);
        this.rootLayout = (ConstraintLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.searchButton = (ImageButton)objectArray[3];
        this.searchButton.setTag(null);
        this.textTitle.setTag(null);
        this.setRootTag(view);
        // The int given to each ClickForwarder is the source id that _internalCallbackOnClick
        // switches on: 1 back, 2 search, 3 share, 4 sign in, 5 account.
        this.mBackCallback = new ClickForwarder(this, 1);
        this.mSearchCallback = new ClickForwarder(this, 2);
        this.mShareCallback = new ClickForwarder(this, 3);
        this.mSignInCallback = new ClickForwarder(this, 4);
        this.mAccountCallback = new ClickForwarder(this, 5);
        // Replaces the initial -1 mask with only the full-rebind bit, so the first executeBindings
        // also attaches the click listeners and marks the title as a heading.
        this.invalidateAll();
    }

    /**
     * Only a BR._all change marks the title dirty. Any other field id returns false and schedules
     * nothing.
     */
    private boolean onTitleChanged(MutableStateFlow<Spanned> mutableStateFlow, int fieldId) {
        boolean isAnyField = fieldId == BR._all;
        if (isAnyField) {
            HeaderBinding headerBinding = this;
            synchronized (headerBinding) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same rule as the title but sets bit 1, so only the account initials are rebound.
     */
    private boolean onInitialsChanged(StateFlow<String> stateFlow, int fieldId) {
        boolean isAnyField = fieldId == BR._all;
        if (isAnyField) {
            HeaderBinding headerBinding = this;
            synchronized (headerBinding) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            default: {
                return;
            }
            case 4: {
                AppBarModuleViewModel signInViewModel = super.mViewModel;
                if (signInViewModel == null) return;
                signInViewModel.navigateToLogin();
                return;
            }
            case 3: {
                AppBarModuleViewModel shareViewModel = super.mViewModel;
                if (shareViewModel == null) return;
                shareViewModel.onShareIconClicked();
                return;
            }
            case 2: {
                AppBarModuleViewModel searchViewModel = super.mViewModel;
                if (searchViewModel == null) return;
                searchViewModel.onSearchClicked();
                return;
            }
            case 1: {
                AppBarModuleViewModel backViewModel = super.mViewModel;
                if (backViewModel == null) return;
                backViewModel.onBackClicked();
                return;
            }
            case 5: 
        }
        AppBarModuleViewModel appBarModuleViewModel = super.mViewModel;
        if (appBarModuleViewModel == null) return;
        appBarModuleViewModel.onAccountIconClicked();
    }

    @Override
    public void executeBindings() {
        boolean showAccount;
        boolean showSignIn;
        boolean showShare;
        boolean showBack;
        boolean hasSearch;
        String initials;
        Spanned title;
        long dirtyFlags;
        HeaderBinding headerBinding = this;
        // The mask is copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits and is kept for the next pass.
        synchronized (headerBinding) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppBarModuleViewModel appBarModuleViewModel = super.mViewModel;
        if ((dirtyFlags & 15L) != 0L) {
            // 12 covers the view model bit (4) and the full-rebind bit (8). For example, after
            // setViewModel the mask is 4, so all five flags are read. With no view model the other
            // four flags are false, but hideBackButton is false too, so showBack comes out true.
            if ((dirtyFlags & 12L) != 0L) {
                boolean hideBackButton;
                if (appBarModuleViewModel != null) {
                    showSignIn = appBarModuleViewModel.isShowSignInOnHeaderModule();
                    showShare = appBarModuleViewModel.isShowShareButton();
                    hideBackButton = appBarModuleViewModel.getHideBackButton();
                    hasSearch = appBarModuleViewModel.getHasSearch();
                    showAccount = appBarModuleViewModel.isShowAccountOnModule();
                } else {
                    showSignIn = false;
                    showShare = false;
                    hideBackButton = false;
                    hasSearch = false;
                    showAccount = false;
                }
                showBack = !hideBackButton;
            } else {
                showSignIn = false;
                showShare = false;
                showBack = false;
                hasSearch = false;
                showAccount = false;
            }
            // 13 is the title bit plus the view model and full-rebind bits. Each such pass moves
            // the slot 0 observer to the current view model's title flow and reads its current
            // value at once.
            if ((dirtyFlags & 13L) != 0L) {
                MutableStateFlow<Spanned> mutableStateFlow = appBarModuleViewModel != null ? appBarModuleViewModel.getTitle() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mutableStateFlow);
                if (mutableStateFlow != null) {
                    title = mutableStateFlow.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // 14 is the initials bit plus the view model and full-rebind bits, and it registers
            // the initials flow in slot 1. A lone title emission (mask 1) skips this block, since
            // 1 & 14 is 0.
            if ((dirtyFlags & 14L) != 0L) {
                StateFlow<String> stateFlow = appBarModuleViewModel != null ? appBarModuleViewModel.getInitials() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow);
                if (stateFlow != null) {
                    initials = stateFlow.getValue();
                } else {
                    initials = null;
                }
            } else {
                initials = null;
            }
        } else {
            showBack = false;
            showShare = false;
            showSignIn = false;
            hasSearch = false;
            showAccount = false;
            title = null;
            initials = null;
        }
        // Listeners and the accessibility heading are set only on a full rebind, because the
        // ClickForwarder fields never change after construction.
        if ((dirtyFlags & 8L) != 0L) {
            this.buttonAccount.setOnClickListener(this.mAccountCallback);
            this.buttonBack.setOnClickListener(this.mBackCallback);
            this.buttonShare.setOnClickListener(this.mShareCallback);
            this.buttonSignIn.setOnClickListener(this.mSignInCallback);
            this.searchButton.setOnClickListener(this.mSearchCallback);
            ViewBinder.setHeadingForAccessibility(this.textTitle, true);
        }
        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.buttonAccount, initials);
        }
        if ((dirtyFlags & 12L) != 0L) {
            ViewBinder.setVisible(this.buttonAccount, showAccount);
            ViewBinder.setVisible(this.buttonBack, showBack);
            ViewBinder.setVisible(this.buttonShare, showShare);
            ViewBinder.setVisible(this.buttonSignIn, showSignIn);
            ViewBinder.setVisible(this.searchButton, hasSearch);
        }
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        HeaderBinding headerBinding = this;
        synchronized (headerBinding) {
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        HeaderBinding headerBinding = this;
        synchronized (headerBinding) {
            // Assigns rather than ORs, because every test mask in executeBindings (15, 12, 13, 14)
            // includes bit 8, so it alone triggers all updates.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onInitialsChanged((StateFlow<String>)object, fieldId);
            }
            case 0: 
        }
        return this.onTitleChanged((MutableStateFlow<Spanned>)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only BR.viewModel is accepted. Other ids return false, which tells the caller the
        // variable does not belong to this binding.
        boolean handled = false;
        switch (variableId) {
            case BR.viewModel: {
                this.setViewModel((AppBarModuleViewModel)object);
                handled = true;
                break;
            }
        }
        return handled;
    }

    @Override
    public void setViewModel(AppBarModuleViewModel appBarModuleViewModel) {
        // The model is stored before bit 2 is set, so the pass started by requestRebind reads the
        // new model and rebinds visibility, title and initials.
        super.mViewModel = appBarModuleViewModel;
        HeaderBinding headerBinding = this;
        synchronized (headerBinding) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
