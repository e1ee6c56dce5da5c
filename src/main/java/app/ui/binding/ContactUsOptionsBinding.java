/*
 * Binds a contact-options layout to ContactUsViewModel. The view model's options list flow decides
 * which of two views, the RecyclerView or the fallback TextView, is made visible. setViewModel and
 * flow changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-registers the flow so that later emissions reach
 * onFieldChange, and sets both visibilities. Bit 1 marks the flow, bit 2 the view model and bit 4
 * a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import ui.contactus.ContactUsViewModel;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ContactUsOptionsBinding extends ContentContactUsOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only text_title is found by id; it fills slot 3 of the four-slot array from mapBindings.
        // Slots 0 to 2 are the root, the RecyclerView and the fallback TextView, as the
        // constructor casts them.
        sparseIntArray.put(R.id.text_title, 3);
    }

    public ContactUsOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactUsOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 1 is the number of observed fields: local field 0, which holds the options flow
        // registered in executeBindings.
        super(bindingComponent, root, 1, (RecyclerView) objects[1], (TextView) objects[3]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objects[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objects[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        this.recyclerSortingOption.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 4, so the first executeBindings passes the mask-7 checks and
        // computes both flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration this binding makes, so any other id reports no
        // change.
        return localFieldId != 0 ? false : onContactUsOptionsChanged((MutableStateFlow) object, fieldId);
    }

    private boolean onContactUsOptionsChanged(MutableStateFlow<List<String>> flow, int fieldId) {
        // Only a whole-value change (BR._all) marks the list dirty; other field ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ContactUsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ContactUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings fetch the flow from the new view model and
            // register local field 0 against it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean hasOptions;
        boolean emptyListBoolean;
        long dirtyFlags;
        int size;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContactUsViewModel viewModel = this.mViewModel;
        // Starts true so that it stays true only when size is 0; the two flags computed below are
        // always opposites.
        boolean nestedListBoolean = true;
        // Mask 7 covers all three dirty bits, so any change recomputes both flags.
        if ((dirtyFlags & 7) != 0) {
            MutableStateFlow<List<String>> contactUsOptions2 = viewModel != null ? viewModel.getContactUsOptions() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, contactUsOptions2);
            // A null view model, null flow or null list all give size 0. Example: a list of 3
            // options gives hasOptions true and emptyListBoolean false, so setVisible gets true
            // for the RecyclerView and false for mboundView2. An empty or missing list flips both.
            List<String> contactUsOptionsList = contactUsOptions2 != null ? contactUsOptions2.getValue() : null;
            if (contactUsOptionsList != null) {
                size = contactUsOptionsList.size();
            } else {
                size = 0;
            }
            hasOptions = size > 0;
            if (size != 0) {
                nestedListBoolean = false;
            }
            emptyListBoolean = nestedListBoolean;
        } else {
            hasOptions = false;
            emptyListBoolean = false;
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBinder.setVisible(this.mboundView2, emptyListBoolean);
            ViewBinder.setVisible(this.recyclerSortingOption, hasOptions);
        }
    }
}
