/*
 * Binds the delete-account confirmation dialog to a view model and a click listener. The view
 * model supplies the dialog title and body, the confirm-label text and a confirmChecked
 * MutableStateFlow. That flow's value both ticks the checkbox and enables the apply button. Taps
 * on the checkbox or on its surrounding layout go back to the view model's onConfirmClicked, while
 * the onDeleteAccountClick listener goes straight onto the apply button. Changes set bits in
 * mDirtyFlags (0x1 flow, 0x2 listener, 0x4 view model, 0x8 setup), and executeBindings updates
 * only the views whose masks match.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.listeners.ClickForwarder;
import app.resources.BR;

public class DeleteAccountDialogBinding extends DeleteAccountContentBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    private long mDirtyFlags = -1L;
    public DeleteAccountDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are collected: indices 2 to 6 go to the parent's fields, and 0 and 1 are
        // kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeleteAccountDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field: the confirmChecked flow, in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.btnApply.setTag(null);
        this.cbConfirm.setTag(null);
        this.llCheckboxLayout.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDeleteCheckboxLabel.setTag(null);
        this.tvDeleteDisclaimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback95 = new ClickForwarder(this, 2);
        // The ids 1 and 2 are the source ids that _internalCallbackOnClick switches on.
        // mCallback94 (1) goes on the checkbox row and mCallback95 (2) on the checkbox itself.
        mCallback94 = new ClickForwarder(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps every mask used in executeBindings (0xa, 0xc and 0xd), so the first
                // pass sets every view and listener.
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
        // Two variable ids are recognised; any other id returns false.
        if (BR.onDeleteAccountClick == variableId) {
            setOnDeleteAccountClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount.DeleteAccountContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnDeleteAccountClick(@Nullable android.view.View.OnClickListener OnDeleteAccountClick) {
        this.mOnDeleteAccountClick = OnDeleteAccountClick;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a new listener rebinds just the apply button's click
            // handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onDeleteAccountClick);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount.DeleteAccountContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc and 0xd. The texts and the checkbox state are refreshed, and
            // the flow observer is re-registered on the new view model's flow.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmChecked((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmChecked(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ConfirmChecked, int fieldId) {
        // Only an all-fields change counts. It sets 0x1, which is in mask 0xd but not 0xc, so a
        // tick re-reads the flow without re-reading the texts.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onDeleteAccountClick = mOnDeleteAccountClick;
        java.lang.Boolean confirmCheckedGetValue = null;
        f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount.DeleteAccountContentViewModel viewModel = mViewModel;
        java.lang.String dialogContentBody = null;
        java.lang.CharSequence viewModelUpdatedConfirmText = null;
        java.lang.String dialogContentTitle = null;
        boolean confirmCheckedJavaLangObjectNullBoolean = false;
        app.cart.model.ProductContent dialogContent = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> confirmChecked = null;

        // 0xd is flow (0x1), view model (0x4) and setup (0x8) together.
        if ((dirtyFlags & 0xdL) != 0) {

            // The texts need 0xc, meaning a new view model or the setup pass; a flow change alone
            // (0x1) skips them.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dialogContent
                    dialogContent = viewModel.getDialogContent();
                    // read viewModel.updatedConfirmText
                    viewModelUpdatedConfirmText = viewModel.getUpdatedConfirmText();
                }

                if (dialogContent != null) {
                    // read viewModel.dialogContent.title
                    dialogContentTitle = dialogContent.getTitle();
                    // read viewModel.dialogContent.body
                    dialogContentBody = dialogContent.getBody();
                }
            }


                if (viewModel != null) {
                    // read viewModel.confirmChecked
                    confirmChecked = viewModel.isConfirmChecked();
                }
                // Runs even with a null flow, so slot 0 always follows the current view model.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, confirmChecked);


                if (confirmChecked != null) {
                    // read viewModel.confirmChecked.getValue()
                    confirmCheckedGetValue = confirmChecked.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.confirmChecked.getValue())
                confirmCheckedJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(confirmCheckedGetValue);
        }
        // 0xa is listener (0x2) and setup (0x8) together.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnApply.setOnClickListener(onDeleteAccountClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null value into false. With no view model or flow, the button is
            // disabled and the box unticked.
            this.btnApply.setEnabled(confirmCheckedJavaLangObjectNullBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbConfirm, confirmCheckedJavaLangObjectNullBoolean);
        }
        // Both tap listeners are attached once, on the setup pass; they read mViewModel only when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cbConfirm.setOnClickListener(mCallback95);
            this.llCheckboxLayout.setOnClickListener(mCallback94);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The title goes through ViewBinder.setHtmlText and the body through
            // ViewBinder.setMarkdown, while the label is set as a plain CharSequence.
            app.support.ViewBinder.setHtmlText(this.mboundView1, dialogContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeleteCheckboxLabel, viewModelUpdatedConfirmText);
            app.support.ViewBinder.setMarkdown(this.tvDeleteDisclaimer, dialogContentBody);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids lead to onConfirmClicked, so tapping the box or its row has the same
        // effect; with no view model the tap is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount.DeleteAccountContentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirmClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount.DeleteAccountContentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirmClicked();
                }
                break;
            }
        }
    }
}
