/*
 * Binds the delivery-time content layout to a DeliveryTimeContentFragment. The only behaviour it
 * wires up is the save button's click, which goes through a ClickForwarder back into
 * _internalCallbackOnClick and then to the fragment's onSaveDeliveryTime. setFragment stores the
 * fragment and sets dirty bit 1, while invalidateAll sets bit 2. executeBindings attaches the
 * listener only when bit 2 is set. Because the click path reads mFragment at click time, changing
 * the fragment needs no re-attach of the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.ui.checkout.dtw.DeliveryTimeContentFragment;

public class DeliveryTimeBindingImpl extends DeliveryTimeContentBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created once in the constructor and reused. ClickForwarder calls back into this binding with
     * source id 1.
     */
    private final View.OnClickListener mCallback165;


    private long mDirtyFlags = -1L;


    private final ConstraintLayout mboundView0;


    public DeliveryTimeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Uses 4 slots: 0 is the root and 1 is the save button, both found by tag; 2 is the title
        // and 3 is the recycler, both found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }


    private DeliveryTimeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        // Clears the tag that was used to find the button while mapping.
        this.btnSaveDeliveryTime.setTag((Object) null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);

        setRootTag(view);

        // The 1 comes back as sourceId in _internalCallbackOnClick. There is only one callback, so that
        // value is never checked.
        this.mCallback165 = new ClickForwarder(this, 1);

        // Sets bit 2 so that the first executeBindings installs the click listener.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.tv_delivery_time_title, 2);
        sViewsWithIds.put(R.Id.recycler_view, 3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        DeliveryTimeContentFragment mFragment = this.mFragment;
        // A click that arrives before setFragment, or after the fragment is set to null, is
        // ignored.
        if (mFragment != null) {
            mFragment.onSaveDeliveryTime();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 attaches the listener. Bit 1 from setFragment alone does not re-set it,
        // because the listener reaches the fragment through this binding at click time.
        if ((dirtyFlags & 2) != 0) {
            this.btnSaveDeliveryTime.setOnClickListener(this.mCallback165);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the word, dropping a pending bit 1, which drives no view update here.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(DeliveryTimeContentFragment deliveryTimeContentFragment) {
        this.mFragment = deliveryTimeContentFragment;
        synchronized (this) {
            // ORs in bit 1 so that a pending invalidate-all bit survives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than fragment is rejected with false.
        if (BR.fragment != variableId) {
            return false;
        }
        setFragment((DeliveryTimeContentFragment) variable);
        return true;
    }
}
