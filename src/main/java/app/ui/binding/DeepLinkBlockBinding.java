/*
 * Binds a featured-content block to its view model: a title, a header, a description, an image URL
 * and a button that opens a deep link. The view model exposes each value as a StateFlow, and each
 * flow is watched in its own numbered slot. When a flow emits, onFieldChange sets the matching bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of the bits,
 * re-reads only the flows whose masks match, and pushes their values into the views. Clicks on the
 * button go through a ClickForwarder back into _internalCallbackOnClick.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.content.ContentViewModel;
import app.ui.content2.FeaturedContentModuleViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class DeepLinkBlockBinding extends FeaturedContentBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the border view is found by id; mapBindings puts it in slot 6 of the array that the
        // private constructor hands to the superclass.
        sViewsWithIds.put(R.id.border, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback130;

    public DeepLinkBlockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0–3 are the private views below, 4 is textTitle, 5 is imageContent and 6 is
        // border, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeepLinkBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, and it matches slots 0–3 used by
        // onFieldChange and updateStateFlowRegistration.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.imageContent.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.textTitle.setTag(null);
        // mapBindings used the view tags only to find the views, so they are cleared before the
        // root is tagged with this binding.
        setRootTag(root);
        // listeners
        mCallback130 = new ClickForwarder(this, 1);
        // This must come after mCallback130 is created, because the full pass it schedules
        // attaches that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings (0x31, 0x32,
                // 0x34, 0x38, 0x20) includes bit 0x20, so this one bit rebinds every view.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            // A value of another type makes this cast throw ClassCastException; any other variable
            // id returns false so the caller knows it was not handled.
            setViewModel((FeaturedContentModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateStateFlowRegistration, so slot 2 is the
        // title flow; returning true tells the base class a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onImageUrlChanged((StateFlow<String>) object, fieldId);
            case 1 :
                return onBlockHeaderChanged((MutableStateFlow<CharSequence>) object, fieldId);
            case 2 :
                return onTitleChanged((StateFlow<Spanned>) object, fieldId);
            case 3 :
                return onBlockDescriptionChanged((MutableStateFlow<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onImageUrlChanged(StateFlow<String> ViewModelImageUrl, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other fieldId is ignored
        // and reports false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBlockHeaderChanged(MutableStateFlow<CharSequence> ViewModelBlockHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(StateFlow<Spanned> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBlockDescriptionChanged(MutableStateFlow<CharSequence> ViewModelBlockDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FeaturedContentModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in all four value masks, so a new view model re-reads and
            // re-registers every flow; the once-only 0x20 work is not repeated.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a bit set by another thread
            // during this pass stays set for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        FeaturedContentModuleViewModel viewModel = mViewModel;
        Spanned androidXKotlinCoroutinesFlow2Value = null;
        String androidXKotlinCoroutinesFlow0Value = null;
        CharSequence viewModelBlockHeaderValue = null;
        CharSequence viewModelBlockDescriptionValue = null;
        // 0x3f covers all six flags; if none are set, the reads are skipped and no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                StateFlow<String> viewModelImageUrl = null;

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // The slot is re-registered each time this branch runs, so it follows the current
                // view model's flow; with no view model it receives null and the image gets a null
                // URL.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.getValue()
                    androidXKotlinCoroutinesFlow0Value = viewModelImageUrl.getValue();
                }
            }
            // Example: the header flow emits, so onFieldChange sets 0x2; 0x2 & 0x32 is nonzero
            // while the other three masks give 0, so only the header is re-read.
            if ((dirtyFlags & 0x32L) != 0) {
                MutableStateFlow<CharSequence> viewModelBlockHeader = null;

                if (viewModel != null) {
                    // read viewModel.blockHeader
                    viewModelBlockHeader = viewModel.getBlockHeader();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBlockHeader);


                if (viewModelBlockHeader != null) {
                    // read viewModel.blockHeader.getValue()
                    viewModelBlockHeaderValue = viewModelBlockHeader.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                StateFlow<Spanned> viewModelTitle = null;

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    androidXKotlinCoroutinesFlow2Value = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableStateFlow<CharSequence> viewModelBlockDescription = null;

                if (viewModel != null) {
                    // read viewModel.blockDescription
                    viewModelBlockDescription = viewModel.getBlockDescription();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBlockDescription);


                if (viewModelBlockDescription != null) {
                    // read viewModel.blockDescription.getValue()
                    viewModelBlockDescriptionValue = viewModelBlockDescription.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBinder.setImageUrl(this.imageContent, androidXKotlinCoroutinesFlow0Value, 0, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The title flow fills mboundView1, while the header flow fills textTitle further
            // down.
            TextViewBindingAdapter.setText(this.mboundView1, androidXKotlinCoroutinesFlow2Value);
        }
        // This branch runs only after invalidateAll, at construction or on an explicit call, so
        // the click listener and heading flags are not re-applied when the view model or a flow
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBinder.setHeadingForAccessibility(this.mboundView1, true);
            this.mboundView3.setOnClickListener(mCallback130);
            ViewBinder.setHeadingForAccessibility(this.textTitle, true);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelBlockDescriptionValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelBlockHeaderValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked; the only forwarder is built with id 1.
        ContentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set, or after it is set to null, does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onNavigateToDeepLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.blockHeader
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.blockDescription
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
