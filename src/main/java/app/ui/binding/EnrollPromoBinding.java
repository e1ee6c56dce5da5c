/*
 * Connects a loyalty enrollment promo layout to a LoyaltyViewModel, and binds only the click
 * handling on its two buttons. The constructor maps the layout's views into an array, passes them
 * to the parent and builds two ClickForwarder listeners tagged with source ids 1 and 2. Clicks
 * come back through _internalCallbackOnClick, which picks the view-model action by that id and
 * reads the current view model at click time. executeBindings attaches the listeners, while
 * setViewModel only stores the model and marks bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.ui.content.loyalty.LoyaltyViewModel;

public class EnrollPromoBinding extends ModuleProductPromoBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback29;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Dirty bits: 1 means the view model changed and 2 means rebind everything. The value -1 holds
     * until invalidateAll in the constructor sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border, 3);
        sViewsWithIds.put(R.id.ic_gift_bordered, 4);
        sViewsWithIds.put(R.id.text_earn_points, 5);
        sViewsWithIds.put(R.id.text_earn_points_description, 6);
        sViewsWithIds.put(R.id.divider_product_promo, 7);
    }

    public EnrollPromoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private EnrollPromoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Slots 1 and 2 are absent from the id table and hold the two views that get click
        // listeners. Slots 3 to 7 come from the table above.
        super(bindingComponent, view, 0, (View) bindings[3], (Button) bindings[1], (TextView) bindings[2], (View) bindings[7], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.buttonEnroll.setTag(null);
        this.buttonSignIn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 routes
        // to onEnrollClicked and 2 to navigateToLogin.
        this.mCallback28 = new ClickForwarder(this, 1);
        this.mCallback29 = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        LoyaltyViewModel loyaltyViewModel;
        // With no view model set, the click is dropped. Any source id other than 1 or 2 is ignored
        // as well.
        if (sourceId != 1) {
            if (sourceId == 2 && (loyaltyViewModel = this.mViewModel) != null) {
                loyaltyViewModel.navigateToLogin();
            }
        } else if ((loyaltyViewModel = this.mViewModel) != null) {
            loyaltyViewModel.onEnrollClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 attaches the listeners. Example: setViewModel leaves the flags at 1, and 1 &
        // 2 = 0, so the listeners stay as they are. Each click still reaches the new model because
        // it reads mViewModel anew.
        if ((dirtyFlags & 2) != 0) {
            this.buttonEnroll.setOnClickListener(this.mCallback28);
            this.buttonSignIn.setOnClickListener(this.mCallback29);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((LoyaltyViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable LoyaltyViewModel loyaltyViewModel) {
        this.mViewModel = loyaltyViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
