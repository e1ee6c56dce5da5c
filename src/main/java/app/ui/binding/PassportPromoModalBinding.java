/*
 * Binds a promo modal layout to a PassportEnrollmentBannerModuleViewModel: a sign-in button, a
 * renewal-price line and four included benefit rows. Setting the view model, a change in either of
 * its two StateFlows, or a change reported by a benefit child sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the lock and updates only
 * the views whose mask matches. The static benefit icons and texts and the click listener are
 * applied only on a full invalidation. Lifecycle owners, invalidation, pending checks and
 * execution are all passed on to the four child bindings.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.strings.StringLookup;
import app.ui.enrollmentbanner.PassportEnrollmentBannerModuleViewModel;
import app.ui.listeners.ClickForwarder;

import kotlinx.coroutines.flow.StateFlow;

public class PassportPromoModalBinding extends PassportEnrollmentBannerBinding implements ClickForwarder.ClickCallback {
    /**
     * Four included benefit layouts, each inflated from view_promo_modal_benefit into binding
     * slots 3 to 6 under the root slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids that carry no binding expression to their slots 7 to 12, so mapBindings can
     * find them.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits used: 1 gift, 2 logged-in flow, 4 renew-price flow, 8 member, 16 points, 32 shipping,
     * 64 view model, 128 full invalidation. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll overwrites it with 128.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickCallback;

    static {
        // The capacity of 13 must match the slot count given to mapBindings; slots 0 to 12 are
        // used.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includes = includedLayouts;
        String benefitTag = StringLookup.lookupStringFlagged("9514");
        // All four includes share the same tag string obtained from StringLookup.
        includedLayouts.setIncludes(0, new String[]{benefitTag, benefitTag, benefitTag, benefitTag}, new int[]{3, 4, 5, 6}, new int[]{R.Layout.view_promo_modal_benefit, R.Layout.view_promo_modal_benefit, R.Layout.view_promo_modal_benefit, R.Layout.view_promo_modal_benefit});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.Id.image_logo, 7);
        sparseIntArray.put(R.Id.view_banner_background, 8);
        sparseIntArray.put(R.Id.text_header, 9);
        sparseIntArray.put(R.Id.text_description, 10);
        sparseIntArray.put(R.Id.button_cta_join, 11);
        sparseIntArray.put(R.Id.space_below, 12);
    }

    public PassportPromoModalBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree and fills a 13-slot array, using the include and id
        // tables built above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, includes, viewsWithIds));
    }

    private PassportPromoModalBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 6 is the number of local observable slots, ids 0 to 5, which onFieldChange
        // dispatches on. Slot 11 goes to the Button and slot 2 goes to buttonSignIn as a TextView.
        super(dataBindingComponent, view, 6, (Button) bindings[11], (TextView) bindings[2], (ImageView) bindings[7], (Space) bindings[12], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[1], (View) bindings[8], (PromoModalBenefitBinding) bindings[6], (PromoModalBenefitBinding) bindings[5], (PromoModalBenefitBinding) bindings[4], (PromoModalBenefitBinding) bindings[3]);
        // Clears the tag that mapBindings used to locate these views, so the views keep no binding
        // tag afterwards.
        this.buttonSignIn.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.textRenewsCancelAnytime.setTag(null);
        // Links each included benefit binding to this one as its container.
        setContainedBinding(this.viewBenefitGift);
        setContainedBinding(this.viewBenefitMember);
        setContainedBinding(this.viewBenefitPoints);
        setContainedBinding(this.viewBenefitShipping);
        // Associates the root view with this binding so it can be looked up from the view later.
        setRootTag(view);
        // The forwarder gets this object as its callback with source id 1. This is the only click
        // source, so _internalCallbackOnClick ignores the id.
        this.clickCallback = new ClickForwarder(this, 1);
        // Requests the first full bind with bit 128 set.
        invalidateAll();
    }

    private boolean onGiftBenefitChanged(PromoModalBenefitBinding promoModalBenefitBinding, int fieldId) {
        // Only the whole-object id BR._all marks the bit. Any other field id returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onMemberBenefitChanged(PromoModalBenefitBinding promoModalBenefitBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onLoggedInChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onRenewPriceChanged(StateFlow<Double> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onShippingBenefitChanged(PromoModalBenefitBinding promoModalBenefitBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onPointsBenefitChanged(PromoModalBenefitBinding promoModalBenefitBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        PassportEnrollmentBannerModuleViewModel passportEnrollmentBannerModuleViewModel;
        // Reads the view model once. Before setViewModel, or after it is set to null, a click does
        // nothing.
        passportEnrollmentBannerModuleViewModel = this.mViewModel;
        if (passportEnrollmentBannerModuleViewModel != null) {
            passportEnrollmentBannerModuleViewModel.navigateToLogin();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the same lock the change handlers use. A change
            // that arrives during the rest of this method therefore sets fresh bits for the next
            // pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PassportEnrollmentBannerModuleViewModel viewModel = this.mViewModel;
        boolean hasRenewPrice = false;
        String renewsText = null;
        boolean signInVisible;
        Double renewPrice;
        // 198 covers bits 2, 4, 64 and 128. For example, a logged-in change alone (2) enters here,
        // matches 194 but not 196, so only the button visibility is recomputed.
        if ((dirtyFlags & 198) != 0) {
            if ((dirtyFlags & 194) != 0) {
                // With no view model the flow is null. safeUnbox(null) gives false, so the button
                // is shown.
                StateFlow<Boolean> loggedIn = viewModel != null ? viewModel.isLoggedIn() : null;
                // Re-registers slot 1 on the current flow, replacing any earlier one, so a later
                // emission reaches onLoggedInChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loggedIn);
                // The sign-in button is only shown while the user is logged out
                signInVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(loggedIn != null ? loggedIn.getValue() : null)));
            } else {
                signInVisible = false;
            }
            long renewPriceDirty = dirtyFlags & 196;
            if (renewPriceDirty != 0) {
                // The same pattern on slot 2. A missing view model or a null flow value leaves
                // hasRenewPrice false.
                StateFlow<Double> passportRenewPrice = viewModel != null ? viewModel.getPassportRenewPrice() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, passportRenewPrice);
                renewPrice = passportRenewPrice != null ? passportRenewPrice.getValue() : null;
                hasRenewPrice = renewPrice != null;
                if (renewPriceDirty != 0) {
                    dirtyFlags |= hasRenewPrice ? 512L : 256L;
                }
            } else {
                renewPrice = null;
            }
        } else {
            signInVisible = false;
            renewPrice = null;
        }
        // The price is passed as the single format argument. A flow value of 19.5 formats 19.5; a
        // null value formats 29.99.
        long renewsTextDirty = dirtyFlags & 196;
        if (renewsTextDirty != 0) {
            // Falls back to the default price while none is known
            renewsText = this.textRenewsCancelAnytime.getResources().getString(R.String.label_screen_passport_landing_renews_cancel_anytime, new Object[]{Double.valueOf(hasRenewPrice ? renewPrice.doubleValue() : 29.99)});
        }
        // Runs only on a full invalidation (128), not on setViewModel alone (64). The listener,
        // icons and labels do not depend on the view model.
        if ((dirtyFlags & 128) != 0) {
            this.buttonSignIn.setOnClickListener(this.clickCallback);
            this.viewBenefitGift.setSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.Drawable.ic_promo_gift));
            this.viewBenefitGift.setText(getRoot().getResources().getString(R.String.label_dialog_passport_promo_benefit_gifts));
            this.viewBenefitMember.setSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.Drawable.ic_promo_member));
            this.viewBenefitMember.setText(getRoot().getResources().getString(R.String.label_dialog_passport_promo_benefit_member));
            this.viewBenefitPoints.setSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.Drawable.ic_promo_points));
            this.viewBenefitPoints.setText(getRoot().getResources().getString(R.String.label_dialog_passport_promo_benefit_points));
            this.viewBenefitShipping.setSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.Drawable.ic_promo_truck));
            this.viewBenefitShipping.setText(getRoot().getResources().getString(R.String.label_dialog_passport_promo_benefit_shipping));
        }
        if ((dirtyFlags & 194) != 0) {
            // Applies the visibility computed above only when bit 2, 64 or 128 was set.
            ViewBinder.setVisible(this.buttonSignIn, signInVisible);
        }
        if (renewsTextDirty != 0) {
            TextViewBindingAdapter.setText(this.textRenewsCancelAnytime, renewsText);
        }
        // Children run after this binding has pushed src and text into them, so they show those
        // values in the same pass.
        ViewDataBinding.executeBindingsOn(this.viewBenefitShipping);
        ViewDataBinding.executeBindingsOn(this.viewBenefitPoints);
        ViewDataBinding.executeBindingsOn(this.viewBenefitMember);
        ViewDataBinding.executeBindingsOn(this.viewBenefitGift);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then each child; any pending child makes the whole
            // binding pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewBenefitShipping.hasPendingBindings()) {
            return true;
        }
        if (this.viewBenefitPoints.hasPendingBindings()) {
            return true;
        }
        if (this.viewBenefitMember.hasPendingBindings()) {
            return true;
        }
        if (this.viewBenefitGift.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 128 instead of OR-ing, dropping other bits. That is enough because 128 lies
            // in every mask that executeBindings tests.
            this.mDirtyFlags = 128L;
        }
        this.viewBenefitShipping.invalidateAll();
        this.viewBenefitPoints.invalidateAll();
        this.viewBenefitMember.invalidateAll();
        this.viewBenefitGift.invalidateAll();
        // Schedules executeBindings for this binding and its children.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 3, 4 and 5 are the gift, member, points and shipping children, 1 is the
        // logged-in flow and 2 is the renew-price flow. Unknown ids return false, so no rebind is
        // requested.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            return onShippingBenefitChanged((PromoModalBenefitBinding) object, fieldId);
                        }
                        return onPointsBenefitChanged((PromoModalBenefitBinding) object, fieldId);
                    }
                    return onMemberBenefitChanged((PromoModalBenefitBinding) object, fieldId);
                }
                return onRenewPriceChanged((StateFlow) object, fieldId);
            }
            return onLoggedInChanged((StateFlow) object, fieldId);
        }
        return onGiftBenefitChanged((PromoModalBenefitBinding) object, fieldId);
    }

    @Override // app.ui.binding.PassportEnrollmentBannerBinding, androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.viewBenefitShipping.setLifecycleOwner(lifecycleOwner);
        this.viewBenefitPoints.setLifecycleOwner(lifecycleOwner);
        this.viewBenefitMember.setLifecycleOwner(lifecycleOwner);
        this.viewBenefitGift.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.ui.binding.PassportEnrollmentBannerBinding, androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false and leaves state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((PassportEnrollmentBannerModuleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override // app.ui.binding.PassportEnrollmentBannerBinding
    public void setViewModel(PassportEnrollmentBannerModuleViewModel passportEnrollmentBannerModuleViewModel) {
        // The field is stored before bit 64 is set, so the rebind that follows reads the new view
        // model. Bit 64 lies in masks 194 and 196, so both flows are re-registered on it.
        this.mViewModel = passportEnrollmentBannerModuleViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
