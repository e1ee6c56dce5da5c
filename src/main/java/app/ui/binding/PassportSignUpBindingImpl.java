/*
 * Binds the passport sign-up screen to a PassportSignUpViewModel. The sign-up button's label is
 * formatted from the view model's passport-price StateFlow, and the sign-up button and sign-in
 * text forward clicks to the view model. The dirty bits are 1 for a price change, 2 for a new view
 * model and 4 for invalidate-all, all kept in one word guarded by synchronizing on this. Whenever
 * any of the three bits is set, executeBindings registers the flow in observed slot 0. A later
 * emission then reaches onFieldChange, which sets bit 1 so that the label is rebuilt. The click
 * listeners are attached only on the invalidate-all pass.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.passport.ui.signup.PassportSignUpViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class PassportSignUpBindingImpl extends PassportSignUpBinding implements ClickForwarder.ClickCallback {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    /**
     * Source ids 1 and 2 route clicks to sign-up and sign-in respectively in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback31;


    private long mDirtyFlags = -1L;


    private final ConstraintLayout mboundView0;


    public PassportSignUpBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Uses 7 slots: 0 to 2 are the root and the two clickable views, found by tag; 3 to 6 come
        // from the ids in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PassportSignUpBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observed-field slot, used at index 0 for the price StateFlow.
        super(bindingComponent, view, 1, (Button) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[3]);
        this.buttonSignUp.setTag((Object) null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);

        this.textSignIn.setTag((Object) null);

        setRootTag(view);

        this.mCallback30 = new ClickForwarder(this, 1);

        this.mCallback31 = new ClickForwarder(this, 2);

        invalidateAll();

    }


    static {
        boolean z = true;
        if (!z) {
            boolean z2 = z & true;
        }
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.Id.view_background, 3);
        sViewsWithIds.put(R.Id.text_title, 4);
        sViewsWithIds.put(R.Id.text_description, 5);
        sViewsWithIds.put(R.Id.recycler_passport_feature, 6);
    }




    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // With a null view model, either click does nothing; unknown source ids are ignored.
        switch (sourceId) {
            case 1:
                PassportSignUpViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.onSignUpClicked();
                    return;
                } else {
                    return;
                }
            case 2:
                PassportSignUpViewModel passportSignUpViewModel = this.mViewModel;
                if (passportSignUpViewModel != null) {
                    passportSignUpViewModel.onSignInClicked();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void executeBindings() {
        String string;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Stays null when there is no flow, and is passed as-is as the format argument.
        Double price = null;
        PassportSignUpViewModel passportSignUpViewModel = this.mViewModel;
        // Mask 7 covers all three bits. For example, after setViewModel, dirtyFlags is 2, and 2 &
        // 7 = 2, so the flow is fetched again and the label is recomputed.
        if ((dirtyFlags & 7) != 0) {
            StateFlow<Double> passportPrice = passportSignUpViewModel != null ? passportSignUpViewModel.getPassportPrice() : null;
            // Re-registered on each such pass, so the flow of a newly set view model takes slot 0
            // and its emissions come back through onFieldChange with localFieldId 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, passportPrice);
            Resources resources = this.buttonSignUp.getResources();


            if (passportPrice != null) {
                // Reads the price current at bind time; later values arrive through the
                // registration above.
                price = passportPrice.getValue();
            }
            string = resources.getString(R.StringResources.label_screen_passport_sign_up, price);
        } else {
            string = null;
        }
        // Only the invalidate-all bit attaches listeners, since they are fixed objects created in
        // the constructor.
        if ((dirtyFlags & 4) != 0) {
            this.buttonSignUp.setOnClickListener(this.mCallback30);
            this.textSignIn.setOnClickListener(this.mCallback31);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.buttonSignUp, string);
        }

    }


    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 4. Since 4 & 7 is non-zero, the label is still
            // recomputed.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onPassportPriceChanged((StateFlow) object, fieldId);
    }

    private boolean onPassportPriceChanged(StateFlow<Double> stateFlow, int fieldId) {
        boolean z = false;
        if (!z) {
            z = false | false;
        }
        // Only whole-object notifications (BR._all) mark the price dirty. Returning true lets
        // ViewDataBinding request a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    public void setViewModel(PassportSignUpViewModel passportSignUpViewModel) {
        boolean z = true;
        if (!z) {

            z = z;
        }
        this.mViewModel = passportSignUpViewModel;
        synchronized (this) {
            // ORs in bit 2, keeping any pending price or invalidate-all bits.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than viewModel is rejected with false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((PassportSignUpViewModel) variable);
        return true;
    }
}
