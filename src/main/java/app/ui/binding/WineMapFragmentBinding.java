/*
 * Binds the wine map screen to a WineMapDialogViewModel. It renders the view model's content text
 * as markdown into textContents and sets up the bottom button as a back button. The content text
 * is a MutableStateFlow registered as observed local field 0, so each emitted value sets bit 1
 * through onFieldChange and schedules a rebind. setViewModel sets bit 2 and invalidateAll sets bit
 * 4; executeBindings snapshots and clears these bits under the lock and applies only the updates
 * their masks select.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.wine.ui.detail.WineMapDialogViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class WineMapFragmentBinding extends ContentWineMapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids without binding expressions follow slots 0 to 2, which hold the root, the content text
     * view and the bottom button.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout_wine_map, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.image_wine_map, 7);
    }

    /**
     * Bit 1 means the content flow emitted, bit 2 the view model was replaced, and bit 4 a full
     * invalidation; all are guarded by this object's lock.
     */
    private long mDirtyFlags;
    private final CoordinatorLayout mboundView0;

    public WineMapFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8,
                sIncludes, sViewsWithIds
        ));
    }

    private WineMapFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // One local field, id 0, for the content StateFlow handled in onFieldChange.
        super(component, view, 1,
                (AppBarLayout) bindings[3],
                (MaterialButton) bindings[2],
                (CollapsingToolbarLayout) bindings[4],
                (ImageView) bindings[7],
                (NestedScrollView) bindings[6],
                (TextView) bindings[1],
                (Toolbar) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.buttonBackBottom.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textContents.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced by 4; because 4 is also in mask 7, the markdown text is
            // refreshed along with the back-button setup.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WineMapDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WineMapDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContentTextChanged((MutableStateFlow) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onContentTextChanged(MutableStateFlow<CharSequence> contentText, int fieldId) {
        // Only BR._all counts; any other id returns false and schedules nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WineMapDialogViewModel viewModel = this.mViewModel;
        CharSequence charSequence = null;
        // Mask 7 means any of the three bits reads the flow again. For example, a new emission
        // sets 1: 1&7 is nonzero, so the text updates, while 1&4 is zero, so the button is left
        // alone.
        if ((7 & dirtyFlags) != 0) {
            MutableStateFlow<CharSequence> contentTextInvalidated = viewModel != null ? viewModel.getContentText() : null;
            // The registration follows the current view model's flow; with a null view model no
            // flow is observed and charSequence stays null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, contentTextInvalidated);
            if (contentTextInvalidated != null) {
                charSequence = (CharSequence) contentTextInvalidated.getValue();
            }
        }
        // Only bit 4 runs this, so the back-button setup happens on the first pass and after each
        // invalidateAll, not when the view model or its text changes.
        if ((dirtyFlags & 4) != 0) {
            ViewBinder.setAsBackButton(this.buttonBackBottom, true);
        }
        if ((dirtyFlags & 7) != 0) {
            // setMarkdown receives null when there is no view model or no flow.
            ViewBinder.setMarkdown(this.textContents, charSequence);
        }
    }
}
