/*
 * Binds a connection-failure screen to a ContentErrorViewModel. The model's two string StateFlows
 * fill the title and description text views. Clicks on the reconnect button, the customer-care
 * button and the image in slot 1 pass through ClickForwarder into _internalCallbackOnClick and on
 * to the model. setViewModel, onFieldChange and invalidateAll record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose bits are set, so the constructor ends with invalidateAll to make the first
 * pass attach listeners and read both flows.
 */
package app.ui.binding;

import android.view.View;

import app.resources.BR;
import app.resources.R;

public class ConnectionErrorBinding extends ScreenContentFailureBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views looked up by id the array slots 6 and 7, which the private constructor
     * casts to the guideline and the image content.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_content, 6);
        sViewsWithIds.put(R.id.guideline_top_image, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;

    public ConnectionErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array needs 8 slots, one for each index 0 to 7 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConnectionErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed local field ids, 0 for text and 1 for title, that
        // onFieldChange and executeBindings use.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonCallCustCare.setTag(null);
        this.buttonReconnect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textDescription.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.ui.listeners.ClickForwarder(this, 2);
        mCallback5 = new app.ui.listeners.ClickForwarder(this, 3);
        mCallback4 = new app.ui.listeners.ClickForwarder(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x8 is part of every mask checked in executeBindings
                // (0xd, 0xe and the listener check), so this bit alone forces every view update
                // and listener attachment.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set after executeBindings took its
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.contenterror.ContentErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.ui.contenterror.ContentErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new model refreshes both texts but does
            // not reattach click listeners, because their check needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the text flow and 1 the title flow, matching the ids passed to
        // updateStateFlowRegistration; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelText, int fieldId) {
        // Only a whole-value change (BR._all) marks the description dirty; other field ids return
        // false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelTitle, int fieldId) {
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
            // Flags are read and cleared under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelText = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelTitle = null;
        app.ui.contenterror.ContentErrorViewModel viewModel = mViewModel;
        java.lang.String viewModelTextGetValue = null;
        java.lang.String viewModelTitleValue = null;

            if ((dirtyFlags & 0xfL) != 0) {


                    // 0xd combines 0x8, 0x4 and 0x1: a full invalidation, a new model or a text
                    // emission. A text emission alone leaves 0x1, so 0x1 & 0xd is nonzero while
                    // 0x1 & 0xe is zero, and only the description is rebound.
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.text
                                viewModelText = viewModel.getText();
                            }
                            // Runs even when the model is null, so the slot 0 registration always
                            // follows whatever flow, or null, the current model supplies.
                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelText);


                            if (viewModelText != null) {
                                // read viewModel.text.getValue()
                                viewModelTextGetValue = viewModelText.getValue();
                            }
                    }
                    // 0xe combines 0x8, 0x4 and 0x2, the title counterpart of the text block
                    // above.
                    if ((dirtyFlags & 0xeL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.title
                                viewModelTitle = viewModel.getTitle();
                            }
                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitle);


                            if (viewModelTitle != null) {
                                // read viewModel.title.getValue()
                                viewModelTitleValue = viewModelTitle.getValue();
                            }
                    }
            }
        // Listeners do not depend on model values, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonCallCustCare.setOnClickListener(mCallback5);
            this.buttonReconnect.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model or no flow the value stays null and null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelTitleValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.ui.contenterror.ContentErrorViewModel viewModel = mViewModel;



        // The model is read at click time, so a click before setViewModel, or while the model is
        // null, does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onRefreshPage()
                    viewModel.onRefreshPage();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onCallUsClicked()
                    viewModel.onCallUsClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onNavigateBack()
                    viewModel.onNavigateBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
