/*
 * Binds a flex layout holding two text views to the title and body flows of a
 * PassportUserBarModuleViewModel, with the first view showing the title and the second the body.
 * Title and body have separate dirty bits, so a change to one flow re-reads and redraws only its
 * own view, while a new view model or invalidateAll refreshes both. Setters and flow callbacks set
 * bits under the object lock and request a rebind. executeBindings takes and clears the mask,
 * re-registers each affected flow and pushes its current value to the view.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.ui.content.userbar.PassportUserBarModuleViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.resources.BR;

public class TitleBodyBinding extends UserBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all three views are reached
        // through binding slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // long field holding dirty flags
    private long mDirtyFlags = -1L;

    public TitleBodyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the flex root, 1 the title view and 2 the body view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 is the title flow and 1 the body flow, matching
        // onFieldChange and the registrations in executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits in both the 0xd and 0xe masks, so the next pass refreshes both the
                // title and the body.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognised, and other ids return false; a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PassportUserBarModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PassportUserBarModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also sits in both masks, so a new model refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 map to title and body, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((StateFlow<CharSequence>) object, fieldId);
            case 1 :
                return onBodyChanged((MutableStateFlow<SpannedString>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(StateFlow<CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBodyChanged(MutableStateFlow<SpannedString> ViewModelBody, int fieldId) {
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
        // Copying and clearing under the lock means changes that arrive during the pass set new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PassportUserBarModuleViewModel viewModel = mViewModel;
        StateFlow<CharSequence> viewModelTitle = null;
        CharSequence viewModelTitleGetValue = null;
        MutableStateFlow<SpannedString> viewModelBody = null;
        SpannedString viewModelBodyGetValue = null;

        // 0xf is every bit, so this only checks that something is pending.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers the title, the view model and invalidate-all. For example, when the title
            // flow emits, onTitleChanged leaves 0x1; 0x1 & 0xd is 1 and 0x1 & 0xe is 0, so only
            // the title is re-read and only mboundView1 is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // try to null-safe watch title
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitle);
                // A null view model or flow leaves the value null, so the text view is cleared.
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }

            // 0xe covers the body, the view model and invalidate-all, so a lone title change skips
            // this block.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.body
                    viewModelBody = viewModel.getBody();
                }
                // try to null-safe watch body
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBody);
                if (viewModelBody != null) {
                    // read viewModel.body.getValue()
                    viewModelBodyGetValue = viewModelBody.getValue();
                }
            }
        }
        // This uses the same mask as the read above, so a view is written only in a pass where its
        // value was recomputed; otherwise it would receive the null default.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelBodyGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.body
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
