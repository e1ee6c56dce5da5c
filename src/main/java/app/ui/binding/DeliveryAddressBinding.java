/*
 * Keeps an address entry layout in step with an AddressEntryDialogViewModel. The title StateFlow
 * feeds a TextView, and the address StateFlow feeds editAddress in both directions. A listener
 * writes user edits back into the address flow. Changes are recorded as bits in mDirtyFlags: 0x1
 * means the title flow emitted, 0x2 the address flow emitted, 0x4 the view model was replaced, and
 * 0x8 a full invalidation. Setters and flow callbacks set these bits and request a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.BR;
import app.resources.R;
import app.ui.addressentry.AddressEntryDialogViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class DeliveryAddressBinding extends ContentAddressEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler has no binding expression, but listing it here makes mapBindings place it
        // at bindings[3] so it can be handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_address_suggestions, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener editAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Inverse of the address binding. It reads the field's current text and writes it into
        // viewModel.address. If the view model or its address flow is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.value
            //         is viewModel.address.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editAddress);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddressEntryDialogViewModel viewModel = mViewModel;
            // viewModel.address
            MutableStateFlow<String> viewModelAddress = null;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull1 = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.getAddress();

                // viewModel.address != null
                viewModelAddressJavaLangObjectNull1 = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull1) {




                    viewModelAddress.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Every read and write of this field happens under synchronized(this). The constructor's
     * invalidateAll replaces this starting value with 0x8.
     */
    private long mDirtyFlags = -1;

    public DeliveryAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into 4 slots: 0 is the LinearLayout root, 1 the
        // title TextView, 2 editAddress and 3 the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeliveryAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 tracks viewModel.title and slot 1 tracks viewModel.address,
        // matching the cases in onFieldChange.
        super(bindingComponent, root
            , 2
            , (TextInputEditText) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // The tags that located these views during mapBindings are cleared now that the views are
        // held in fields.
        this.editAddress.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both texts and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both the 0xd and the 0xe masks in executeBindings, so every
                // binding runs on the next pass.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration. An unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged(((MutableStateFlow<CharSequence>) object), fieldId);
            case 1 :
                return onAddressChanged(((MutableStateFlow<String>) object), fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(MutableStateFlow<CharSequence> ViewModelTitle, int fieldId) {
        // Only the whole-value id BR._all marks the title dirty. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressChanged(MutableStateFlow<String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((AddressEntryDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressEntryDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reruns both the title and the address bindings. That pass also moves the
            // flow registrations to the new model's flows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        @Nullable CharSequence viewModelTitleValue = null;
        @Nullable String viewModelAddressValue = null;
        // viewModel
        AddressEntryDialogViewModel viewModel = mViewModel;
        // viewModel.title.value
        CharSequence viewModelTitleValue1 = null;
        // viewModel.address
        MutableStateFlow<String> viewModelAddress = null;
        // viewModel.title
        MutableStateFlow<CharSequence> viewModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the title, view-model and full-invalidation bits. For example, an
            // address-only change (0x2 & 0xd = 0) leaves the title untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registering a null flow when there is no view model releases whatever flow slot
                // 0 watched before.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleValue1 = viewModelTitle.getValue();
                }
                // read viewModel.title.value == null
                boolean viewModelTitleValueNull = false;
                // A null title value falls back to the label_delivery_detail_sending_to string,
                // read through mboundView1's resources.
                viewModelTitleValueNull = ((viewModelTitleValue1) == (null));
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelTitleValueNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.title.value == null ? @string/label_delivery_detail_sending_to : viewModel.title.value
                viewModelTitleValue = ((viewModelTitleValueNull) ? (mboundView1.getResources().getString(R.string.label_delivery_detail_sending_to)) : (viewModelTitleValue1));
            }
            // 0xe covers the address, view-model and full-invalidation bits. A title-only change
            // (0x1 & 0xe = 0) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                // Slot 1 now follows the current address flow, or nothing if there is no view
                // model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelAddress);

                if (viewModelAddress != null) {
                    // read viewModel.address.value
                    viewModelAddressValue = viewModelAddress.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged. A
            // value that onChange has just echoed back therefore does not reset the cursor or
            // start a loop.
            TextViewBindingAdapter.setText(this.editAddress, viewModelAddressValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full invalidation. In practice that happens once
            // after construction, not on every view model or value change.
            TextViewBindingAdapter.setTextWatcher(this.editAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editAddressandroidTextAttrChanged);
        }
    }
}
