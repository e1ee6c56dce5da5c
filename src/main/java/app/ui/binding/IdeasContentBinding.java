/*
 * Data binding for the ideas screen layout. It ties a view model's three Boolean flows (error,
 * has-content and loading) to the visibility of an error layout, the scrolling content and a
 * progress indicator, and it sends clicks on the retry button to the view model's onLoadContents.
 * A call to setViewModel or a change in any observed flow only sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock,
 * re-reads and re-registers only the flows whose bits are set, and updates only the matching
 * views. The flow slots 0, 1 and 2 in onFieldChange are the same slots used for registration in
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.ideas2.IdeasScreenViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class IdeasContentBinding extends IdeasScreenBinding implements ClickForwarder.ClickCallback {

    /**
     * No included layouts, so mapBindings has nothing nested to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final Button retryButton;
    @NonNull
    private final LinearLayout errorLayout;
    @NonNull
    private final CircularProgressIndicator loadingIndicator;
    // listeners
    @Nullable
    private final View.OnClickListener retryCallback;
    // property fields
    // dirty bits: 0x1 isError, 0x2 hasContent, 0x4 isLoading, 0x8 viewModel, 0x10 invalidateAll
    private long mDirtyFlags;
    static {
        sIncludes = null;
        // Views located by id rather than by binding tag: the two containers land in slots 5 and 6
        // of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_ideas_content, 5);
        sViewsWithIds.put(R.id.container_ideas_blocks, 6);
    }

    /**
     * mapBindings walks the root's view tree into a 7-slot array, where slots 0 to 4 hold the
     * tagged views and slots 5 and 6 hold the views found by id in the table above; the private
     * constructor then unpacks that array.
     */
    public IdeasContentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    private IdeasContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 3 is the local field count, one slot per observed flow with ids 0 to 2. The parent
        // receives slot 6, slot 5 and the scroll view at slot 1, in the order its constructor
        // takes them.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (NestedScrollView) bindings[1]
        );
        // -1 sets every bit; invalidateAll at the end of this constructor replaces it with 0x10
        // before any binding pass can run.
        mDirtyFlags = -1L;

        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag is free once the
        // reference is held in a field.
        this.rootLayout.setTag(null);

        this.errorLayout = (LinearLayout) bindings[2];
        this.errorLayout.setTag(null);

        this.retryButton = (Button) bindings[3];
        this.retryButton.setTag(null);

        this.loadingIndicator = (CircularProgressIndicator) bindings[4];
        this.loadingIndicator.setTag(null);

        // scrollIdeasContent is the parent's field for slot 1, so its tag is cleared here along
        // with the others.
        this.scrollIdeasContent.setTag(null);


        // setRootTag attaches this binding to the root view, so it can be looked up again from
        // that view.
        setRootTag(root);
        // listeners
        retryCallback = new ClickForwarder(this, 1);

        // Must come after retryCallback is created, because the full rebind this schedules is what
        // sets that listener on the retry button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns instead of OR-ing: the 0x10 bit alone is enough, because every mask tested
            // in executeBindings contains it, so all three flows are re-read and the click
            // listener is set again.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // True from construction until the first executeBindings, and again whenever a setter
            // or a flow change has marked a bit that has not been bound yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only viewModel is handled, and any other id returns false to show the variable is not
        // part of this layout; a value of another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((IdeasScreenViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final IdeasScreenViewModel ViewModel) {

        // Stored before the dirty bit is set, so a rebind triggered by that bit already reads the
        // new model. The 0x8 bit alone re-reads all three flows, since each flow mask contains
        // 0x8, but leaves the click listener alone.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {

        // Read once into a local so that the null check and the call act on the same model even if
        // setViewModel runs at the same time; sourceId is not checked, because the only forwarder
        // created here uses id 1.
        final IdeasScreenViewModel mViewModel = this.mViewModel;
        // localize variables for thread safety
        if (mViewModel != null) {
            mViewModel.onLoadContents();
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Called when a registered flow changes; localFieldId is the slot given to
        // updateStateFlowRegistration. Any other slot returns false, so no rebind is requested for
        // it.
        switch (localFieldId) {
            case 0 :
                return onErrorChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 1 :
                return onHasContentChanged((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(final MutableStateFlow<Boolean> object, final int fieldId) {
        // Only a whole-value change (BR._all) marks the loading bit; returning true tells the base
        // class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorChanged(final MutableStateFlow<Boolean> object, final int fieldId) {
        // Same pattern for slot 0: the error bit 0x1 is set only for BR._all.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHasContentChanged(final StateFlow<Boolean> object, final int fieldId) {
        // Same pattern for slot 1: the has-content bit 0x2 is set only for BR._all.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while this method
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean isError = false;
        boolean hasContent = false;
        boolean isLoading = false;
        final StateFlow<Boolean> viewModelHasContent;
        final MutableStateFlow<Boolean> viewModelIsError;
        MutableStateFlow<Boolean> viewModelIsLoading;
        final IdeasScreenViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel.isError
        // viewModel.isError.getValue()
        // viewModel.hasContent
        // viewModel.hasContent.getValue()
        // viewModel.isLoading
        // viewModel.isLoading.getValue()
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setViewModel, dirty is 0x8, and 0x8 & 0x19 is nonzero, so the error
            // flow is re-read. If only the loading flow changed, dirty is 0x4, which passes 0x1f
            // and 0x1c but not 0x19 or 0x1a, so only the loading indicator is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.isError
                viewModelIsError = ((viewModel != null) ? viewModel.isError() : null);

                // Registering the current flow, or null when there is no model, moves slot 0 to
                // the model now in use, so a replaced model's flow no longer calls onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsError);

                Boolean viewModelIsErrorValue = false;
                boolean isErrorUnboxed = false;
                // read viewModel.isError.getValue()
                viewModelIsErrorValue = (viewModelIsError != null) ? viewModelIsError.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isError.getValue())
                isErrorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorValue);
                // safeUnbox turns a null value into false, so a null model or a null flow value
                // gives isError false.
                isError = isErrorUnboxed;
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasContent
                    viewModelHasContent = viewModel.getHasContent();
                } else {
                    viewModelHasContent = null;
                }

                // Slot 1 for the has-content flow, which is typed as a read-only StateFlow, unlike
                // the two MutableStateFlow slots.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelHasContent);

                Boolean viewModelHasContentValue = false;
                boolean hasContentUnboxed = false;
                // read viewModel.hasContent.getValue()
                viewModelHasContentValue = (viewModelHasContent != null) ? viewModelHasContent.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasContent.getValue())
                hasContentUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasContentValue);
                hasContent = hasContentUnboxed;
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsLoading);

                Boolean viewModelIsLoadingValue = false;
                boolean isLoadingUnboxed = false;
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingValue = (viewModelIsLoading != null) ? viewModelIsLoading.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                isLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
                // As with the other two flows, a null model gives isLoading false after safeUnbox.
                isLoading = isLoadingUnboxed;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same 0x19 mask as the read above, so whenever this runs, isError holds a
            // freshly read value and not just its default.
            ViewBinder.setVisible(this.errorLayout, isError);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full invalidate: the listener object never changes, so partial rebinds
            // skip this step.
            this.retryButton.setOnClickListener(retryCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBinder.setVisible(this.loadingIndicator, isLoading);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // scrollIdeasContent belongs to the parent binding; its visibility follows hasContent
            // under the same 0x1a mask used to read it.
            ViewBinder.setVisible(this.scrollIdeasContent, hasContent);
        }
    }


}
