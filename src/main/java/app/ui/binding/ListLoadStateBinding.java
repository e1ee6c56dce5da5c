/*
 * Binds a four-view footer layout to two click listeners and two flags. Each setter stores its
 * value, sets a dirty bit and requests a rebind; executeBindings later pushes only the changed
 * values onto the views. Inside methods, every read and write of mDirtyFlags, the state these
 * methods share, happens while holding this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.BR;

public class ListLoadStateBinding extends SearchResultsFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    static {
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.Button mboundView3;

    public ListLoadStateBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array from the root. Slot 0 is the root layout, slots 1 and 2
        // go to the superclass as btnViewMore and tvLoadError, and slot 3 is the button that gets
        // the retry listener.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListLoadStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnViewMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLoadError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here because 0x10 is part of every mask in
                // executeBindings, so the next pass rewrites all four view properties.
                mDirtyFlags = 0x10L;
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
        if (BR.loadNextPage == variableId) {
            setLoadNextPage((android.view.View.OnClickListener) variable);
        }
        else if (BR.retry == variableId) {
            setRetry((android.view.View.OnClickListener) variable);
        }
        else if (BR.isError == variableId) {
            setIsError((boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadNextPage(android.view.View.OnClickListener LoadNextPage) {
        // The value is stored before its bit is set because executeBindings reads the field once
        // it sees the bit. The other three setters follow the same order with their own bits.
        this.mLoadNextPage = LoadNextPage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadNextPage);
        super.requestRebind();
    }
    @Override
    public void setRetry(android.view.View.OnClickListener Retry) {
        this.mRetry = Retry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.retry);
        super.requestRebind();
    }
    @Override
    public void setIsError(boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a setter running during this
            // pass sets a fresh bit and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener loadNextPage = mLoadNextPage;
        android.view.View.OnClickListener retry = mRetry;
        boolean isError = mIsError;
        boolean isLoading = mIsLoading;
        // Each mask pairs one input's bit with the invalidateAll bit 0x10. Example: after only
        // setRetry the bits are 0x2, and 0x2 & 0x12 is nonzero, so only the retry listener is
        // reassigned because 0x11, 0x14 and 0x18 each give zero.
        long dirtyFlagsOffset1 = dirtyFlags & 0x12L;
        long dirtyFlagsOffset2 = dirtyFlags & 0x14L;
        long dirtyFlagsOffset3 = dirtyFlags & 0x18L;
        if ((dirtyFlags & 0x11L) != 0) {
            this.btnViewMore.setOnClickListener((android.view.View.OnClickListener)(loadNextPage));
        }
        if ((dirtyFlagsOffset3) != 0) {
            app.support.ViewBinder.setVisible(this.btnViewMore, (boolean)(isLoading));
        }
        if ((dirtyFlagsOffset1) != 0) {
            this.mboundView3.setOnClickListener((android.view.View.OnClickListener)(retry));
        }
        if ((dirtyFlagsOffset2) != 0) {
            // The same isError value goes to both the retry button and the error text, so the two
            // always change together.
            app.support.ViewBinder.setVisible(this.mboundView3, (boolean)(isError));
            app.support.ViewBinder.setVisible(this.tvLoadError, (boolean)(isError));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadNextPage
        flag 1 (0x2L): retry
        flag 2 (0x4L): isError
        flag 3 (0x8L): isLoading
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
