/*
 * Binds a promotional dialog whose layout holds four buttons and four copies of an included
 * benefit row, each row given its own icon and string. The fragment and view model are stored by
 * their setters but read only at click time: the four buttons reach _internalCallbackOnClick with
 * source ids 1 to 4, which calls the view model for the join button and the fragment for the rest.
 * executeBindings does its own view work only on a full refresh (bit 0x40), then always runs each
 * row's pending bindings. Lifecycle owner, invalidation and pending checks are also passed down to
 * the four row bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.ui.passport2.PassportPromoDialogViewModel;

public class PassportPromoDialogBindingImpl extends PassportPromoDialogBinding implements app.ui.listeners.ClickForwarder.ClickCallback {
	
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// There are thirteen bound slots in total. Slot 1, the inner constraint layout, holds four
		// includes of the same benefit layout at slots 6 to 9.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
		sIncludes.setIncludes(1, 
			new String[] {"view_promo_modal_benefit", "view_promo_modal_benefit", "view_promo_modal_benefit", "view_promo_modal_benefit"},
			new int[] {6, 7, 8, 9},
			new int[] {app.resources.R.layout.view_promo_modal_benefit,
				app.resources.R.layout.view_promo_modal_benefit,
				app.resources.R.layout.view_promo_modal_benefit,
				app.resources.R.layout.view_promo_modal_benefit});
		// Views found only by id (logo, header, background) fill slots 10 to 12, after the tagged
		// and included slots.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(app.resources.R.id.image_logo, 10);
		sViewsWithIds.put(app.resources.R.id.text_header, 11);
		sViewsWithIds.put(app.resources.R.id.view_background, 12);
	}
	// views
	@NonNull
	private final android.widget.FrameLayout mboundView0;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallbackShop;
	@Nullable
	private final android.view.View.OnClickListener mCallbackLearnMore;
	@Nullable
	private final android.view.View.OnClickListener mCallbackJoin;
	@Nullable
	private final android.view.View.OnClickListener mCallbackClose;
	
	public PassportPromoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
		
	}
	@SuppressWarnings("unchecked")
	private PassportPromoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		
		// Declares four observed local fields, ids 0 to 3, one for each benefit row; see
		// onFieldChange for the mapping.
		super(bindingComponent, root, 4
			, ((android.widget.ImageButton) bindings[5])
			, ((android.widget.Button) bindings[2])
			, ((android.widget.Button) bindings[3])
			, ((android.widget.Button) bindings[4])
			, ((android.widget.ImageView) bindings[10])
			, ((android.widget.TextView) bindings[11])
			, ((android.view.View) bindings[12])
			, ((app.ui.binding.PromoModalBenefitBinding) bindings[9])
			, ((app.ui.binding.PromoModalBenefitBinding) bindings[8])
			, ((app.ui.binding.PromoModalBenefitBinding) bindings[7])
			, ((app.ui.binding.PromoModalBenefitBinding) bindings[6])
			);
		// Once mapBindings has located these views, their layout tags are cleared.
		this.buttonClose.setTag(null);
		this.buttonCtaJoin.setTag(null);
		this.buttonCtaLearnMore.setTag(null);
		this.buttonShop.setTag(null);
		this.mboundView0 = ((android.widget.FrameLayout) bindings[0]);
		this.mboundView0.setTag(null);
		this.mboundView1 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
		this.mboundView1.setTag(null);
		// Registers each row as a child of this binding, so a row's rebind request is forwarded
		// here instead of being scheduled on its own.
		setContainedBinding(this.viewBenefitGift);
		setContainedBinding(this.viewBenefitMember);
		setContainedBinding(this.viewBenefitPoints);
		setContainedBinding(this.viewBenefitShipping);
		setRootTag(root);
		// listeners
		mCallbackShop = new app.ui.listeners.ClickForwarder(this, 3);
		mCallbackLearnMore = new app.ui.listeners.ClickForwarder(this, 2);
		mCallbackJoin = new app.ui.listeners.ClickForwarder(this, 1);
		mCallbackClose = new app.ui.listeners.ClickForwarder(this, 4);
		// Starts fully dirty so the first pass wires the buttons and fills all four rows.
		invalidateAll();
		
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The dialog counts as pending if any row still has unapplied work, even when its own
		// flags are clear.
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
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
				// Replaces all bits with the full-refresh bit, then invalidates each row so that a
				// full refresh also redraws the rows' content.
				mDirtyFlags = 0x40L;
		}
		this.viewBenefitShipping.invalidateAll();
		this.viewBenefitPoints.invalidateAll();
		this.viewBenefitMember.invalidateAll();
		this.viewBenefitGift.invalidateAll();
		requestRebind();
		
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Fragment and view model are the only variables; any other id returns false.
		if (BR.fragment == variableId) {
			setFragment((app.ui.passport2.PassportPromoNonSubDialogFragment) variable);
		}
		else if (BR.viewModel == variableId) {
			setViewModel((app.ui.passport2.PassportPromoDialogViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void setFragment(@androidx.annotation.Nullable app.ui.passport2.PassportPromoNonSubDialogFragment Fragment) {
		this.mFragment = Fragment;
		synchronized (this) {
			// Bit 0x10 only records the change. executeBindings tests only 0x40, and clicks read
			// mFragment directly, so a new fragment takes effect at the next tap.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.fragment);
		super.requestRebind();
		
	}
	@Override
	public void setViewModel(@androidx.annotation.Nullable PassportPromoDialogViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// Works the same way for the view model, under bit 0x20.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
		
	}
	
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// The rows get the same owner, so any lifecycle-aware data they observe follows the
		// dialog's lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		this.viewBenefitShipping.setLifecycleOwner(lifecycleOwner);
		this.viewBenefitPoints.setLifecycleOwner(lifecycleOwner);
		this.viewBenefitMember.setLifecycleOwner(lifecycleOwner);
		this.viewBenefitGift.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Field ids 0 to 3 are the gift, member, points and shipping rows, and set bits 0x1, 0x2,
		// 0x4 and 0x8 in that order; unknown ids return false.
		switch (localFieldId) {
			case 0 :
			return onGiftBenefitChanged((app.ui.binding.PromoModalBenefitBinding) object, fieldId);
			case 1 :
			return onMemberBenefitChanged((app.ui.binding.PromoModalBenefitBinding) object, fieldId);
			case 2 :
			return onPointsBenefitChanged((app.ui.binding.PromoModalBenefitBinding) object, fieldId);
			case 3 :
			return onShippingBenefitChanged((app.ui.binding.PromoModalBenefitBinding) object, fieldId);
		}
		return false;
		
	}
	
	private boolean onGiftBenefitChanged(app.ui.binding.PromoModalBenefitBinding GiftBenefit, int fieldId) {
		// Only a whole-object change counts; other field ids are ignored, and the other three row
		// handlers follow the same rule.
		if (fieldId == BR._all) {
			synchronized (this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
		
	}
	
	private boolean onMemberBenefitChanged(app.ui.binding.PromoModalBenefitBinding MemberBenefit, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
		
	}
	
	private boolean onPointsBenefitChanged(app.ui.binding.PromoModalBenefitBinding PointsBenefit, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
		
	}
	
	private boolean onShippingBenefitChanged(app.ui.binding.PromoModalBenefitBinding ShippingBenefit, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
		
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear under the lock so that changes made during the pass are kept for
			// the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Icons, labels and listeners are all constant, so they are set only on a full refresh.
		// For example, dirtyFlags 0x20 from a new view model skips this whole block.
		if ((dirtyFlags & 0x40L) != 0) {
			this.buttonClose.setOnClickListener(mCallbackClose);
			this.buttonCtaJoin.setOnClickListener(mCallbackJoin);
			this.buttonCtaLearnMore.setOnClickListener(mCallbackLearnMore);
			this.buttonShop.setOnClickListener(mCallbackShop);
			// AppCompatResources resolves the drawable against the root view's context, vector
			// drawables included.
			this.viewBenefitGift.setSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), app.resources.R.drawable.ic_promo_gift));
			this.viewBenefitGift.setText(getRoot().getResources().getString(app.resources.R.string.label_dialog_passport_promo_benefit_gifts));
			this.viewBenefitMember.setSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), app.resources.R.drawable.ic_promo_member));
			this.viewBenefitMember.setText(getRoot().getResources().getString(app.resources.R.string.label_dialog_passport_promo_benefit_member));
			this.viewBenefitPoints.setSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), app.resources.R.drawable.ic_promo_points));
			this.viewBenefitPoints.setText(getRoot().getResources().getString(app.resources.R.string.label_dialog_passport_promo_benefit_points));
			this.viewBenefitShipping.setSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), app.resources.R.drawable.ic_promo_truck));
			this.viewBenefitShipping.setText(getRoot().getResources().getString(app.resources.R.string.label_dialog_passport_promo_benefit_shipping));
		}
		// Runs on every pass, whatever the dirty bits, so each row applies its own pending
		// changes, such as the icon and text just set.
		executeBindingsOn(viewBenefitShipping);
		executeBindingsOn(viewBenefitPoints);
		executeBindingsOn(viewBenefitMember);
		executeBindingsOn(viewBenefitGift);
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// fragment
		app.ui.passport2.PassportPromoNonSubDialogFragment fragment = mFragment;
		// fragment != null
		boolean fragmentJavaLangObjectNull = false;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		app.ui.passport2.PassportPromoDialogViewModel viewModel = mViewModel;
		
		// The fragment is checked once up front because three of the four branches use it; the
		// view model is checked only in the join branch.
		fragmentJavaLangObjectNull = (fragment) != (null);
		switch(sourceId) {
			case 3: {
				if (fragmentJavaLangObjectNull) {
					// Shop closes with true and the close button with false. Ids outside 1 to 4 do
					// nothing, and so does any click while the needed target is null.
					fragment.onClose(true);
				}
				break;
			}
			case 2: {
				if (fragmentJavaLangObjectNull) {
					fragment.onNavigateToPassportLanding();
				}
				break;
			}
			case 1: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.activatePassport();
				}
				break;
			}
			case 4: {
				if (fragmentJavaLangObjectNull) {
					fragment.onClose(false);
				}
				break;
			}
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewBenefitGift
        flag 1 (0x2L): viewBenefitMember
        flag 2 (0x4L): viewBenefitPoints
        flag 3 (0x8L): viewBenefitShipping
        flag 4 (0x10L): fragment
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
