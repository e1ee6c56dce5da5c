/*
 * Binds a help-style screen whose base type is ScreenLoginBinding. The screen has a title
 * TextView, a decorative view, an included app bar, an included privacy module inside a
 * FrameLayout, and three buttons found by id. LoginScreenViewModel drives the title text and the
 * toolbar's hidden state. PrivacyModuleViewModel is only passed through to the privacy include.
 * Setters and child callbacks set bits in mDirtyFlags and request a rebind; executeBindings takes
 * the bits, pushes values to views and includes, then runs both child bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.login2.LoginScreenViewModel;
import ui.privacy.PrivacyModuleViewModel;

import app.strings.StringLookup;

public class HelpScreenBinding extends ScreenLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 title, 2 the paper-rip view, 3 the FrameLayout, 4 the app bar include,
        // 5 the privacy include, and 6 to 8 the three buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"view_app_bar_simple"}, new int[] {4}, new int[] {R.LayoutIds.view_app_bar_simple});
        // The privacy module is included inside slot 3 rather than the root, and its tag name
        // comes from StringLookup.
        sIncludes.setIncludes(3, new String[] {StringLookup.lookupStringFlagged("9507")}, new int[] {5}, new int[] {R.LayoutIds.view_privacy_module});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.button_sign_in, 6);
        sViewsWithIds.put(R.Id.button_track_order, 7);
        sViewsWithIds.put(R.Id.button_call_us, 8);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final View mboundView2;
    private final FrameLayout mboundView3;

    public HelpScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HelpScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers local field ids 0 and 1, the two child bindings handled by onFieldChange.
        // The buttons reach the base constructor as slot 8, then 6, then 7, following its
        // parameter order.
        super(bindingComponent, root, 2,(Button) bindings[8], (Button) bindings[6], (Button) bindings[7],
            (ViewPrivacyModuleBinding) bindings[5], (AppBarSimpleBinding) bindings[4]);
        this.setContainedBinding(this.layoutPrivacy);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. 0x1 and 0x2 track the privacy and app bar
                // children, 0x4 the privacy view model and 0x8 the main view model.
                mDirtyFlags = 16L;
        }
        toolbar.invalidateAll();
        layoutPrivacy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutPrivacy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.privacyViewModel :
                setPrivacyViewModel((PrivacyModuleViewModel) variable);
                return true;
            case BR.viewModel :
                setViewModel((LoginScreenViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setPrivacyViewModel(PrivacyModuleViewModel PrivacyViewModel) {
        this.mPrivacyViewModel = PrivacyViewModel;
        synchronized(this) {
            // Only the pass-through branch is marked, so the next pass hands the new model to
            // layoutPrivacy without rereading the main view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.privacyViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(LoginScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutPrivacy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int id, Object object, int fieldId) {
        switch(id) {
            case 0 :
                return onPrivacyModuleChanged((ViewPrivacyModuleBinding) object, fieldId);
            case 1 :
                return onAppBarChanged((AppBarSimpleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onPrivacyModuleChanged(ViewPrivacyModuleBinding PrivacyModule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAppBarChanged(AppBarSimpleBinding AppBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps bits raised during the pass
            // for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyModuleViewModel privacyViewModel = mPrivacyViewModel;
        LoginScreenViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        boolean viewModelCelebrationApp = false;
        boolean viewModelHideToolbar = false;

        if ((dirtyFlags & 0x18L) != 0) {

                // A null view model leaves both flags false, which gives an empty title and
                // setHideToolbar(false).
                if (viewModel != null) {
                    // read viewModel.hideToolbar
                    viewModelHideToolbar = viewModel.getHideToolbar();
                    // read viewModel.celebrationApp
                    viewModelCelebrationApp = viewModel.isCelebrationApp();
                }
                // The branch bit goes only into the local copy, so it never persists into
                // mDirtyFlags.
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelCelebrationApp) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.celebrationApp ? @string/label_the_giving_is_easy : ""
                viewModelTitle = viewModelCelebrationApp ? mboundView1.getResources().getString(R.string.label_the_giving_is_easy) : "";
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            this.layoutPrivacy.setViewModel(privacyViewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            this.toolbar.setHideToolbar(viewModelHideToolbar);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only on a full refresh, so the paper-rip call happens on the first pass
            // and after invalidateAll.
            ViewBinder.setPaperRipVisible(this.mboundView2, null);
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutPrivacy);
    }
}
