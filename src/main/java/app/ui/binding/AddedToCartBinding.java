/*
 * Binds the added-to-cart screen to an AddonViewModel. The product image, names, formatted price
 * and optional extra-charge label come from the model's cart item state flow. The app bar title
 * goes to the included toolbar binding, and the two buttons forward clicks to the model. Setters
 * and change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The cart flow is
 * local field 0 and the toolbar is field 1, so their changes arrive through onFieldChange.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.cart.model.CartModels;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.shell.browser.view.ui.controls.toolbar.AddonViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class AddedToCartBinding extends ContentAddonBinding implements ClickForwarder.ClickCallback  {

	/**
	 * Layout slot table with 14 slots in total: slot 0 (the root) includes view_app_bar_simple
	 * into slot 8, the id-only views below take slots 9 to 13, and slots 1 to 7 hold bound views.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(14);
		sIncludes.setIncludes(0, new String[] {"view_app_bar_simple"},new int[] {8},new int[] {R.Layout.view_app_bar_simple});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.Id.layout_added_to_cart, 9);
		sViewsWithIds.put(R.Id.tv_added_to_cart, 10);
		sViewsWithIds.put(R.Id.layout_product, 11);
		sViewsWithIds.put(R.Id.tvTitle, 12);
		sViewsWithIds.put(R.Id.rv_addon, 13);
	}

	private final View.OnClickListener mContinueShoppingClick;
	private final View.OnClickListener mProceedToCheckoutClick;
	private final ConstraintLayout mRootLayout;
	/**
	 * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8, the
	 * full-refresh bit.
	 */
	private long mDirtyFlags = -1;

	public AddedToCartBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	private AddedToCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The count 2 lines up with the two local field ids that onFieldChange handles: 0 for the
		// cart item flow and 1 for the toolbar. Each cast picks the view from its slot in the
		// mapBindings array.
		super(bindingComponent, root, 2, (MaterialButton) bindings[7], (MaterialButton) bindings[6], (ImageView) bindings[1], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[11], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[13], (TextView) bindings[5], (AppBarSimpleBinding) bindings[8], (TextView) bindings[10], (TextView) bindings[12]);
		// Clears the binding tags that mapBindings used to find these views.
		this.buttonContinueShopping.setTag(null);
		this.buttonProceedToCheckout.setTag(null);
		this.imgProduct.setTag(null);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.productName.setTag(null);
		this.productParentName.setTag(null);
		this.productPrice.setTag(null);
		this.textPriceBreakdown.setTag(null);
		// Registers the included toolbar binding as a child so it is rebound together with this
		// one.
		setContainedBinding(this.toolbar);
		setRootTag(root);
		// The ids 2 and 1 are what _internalCallbackOnClick switches on: 2 leads to
		// continueShopping and 1 to proceedToCart.
		mContinueShoppingClick = new ClickForwarder(this, 2);
		mProceedToCheckoutClick = new ClickForwarder(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		boolean unused = 1 != 0;
		synchronized (this) {
			// Assigns rather than ORs: 0x8 alone passes every mask tested in executeBindings (0xd,
			// 0xc and 0x8), so the next pass refreshes everything, including the click listeners.
			mDirtyFlags = 0x8L;
		}
		// The toolbar keeps its own flags, so it is invalidated separately.
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		boolean unused = 1 != 0;
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included toolbar also counts, even when this binding's own flags are
		// clear.
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean unused = 1 != 0;
		boolean variableSet = true;
		// Only the viewModel variable is accepted; any other id returns false and leaves state
		// unchanged.
		if (BR.viewModel == variableId) {
			setViewModel((AddonViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(AddonViewModel ViewModel) {
		boolean unused = 1 != 0;
		this.mViewModel = ViewModel;
		synchronized (this) {
			// Bit 0x4 feeds both the 0xd mask (cart views) and the 0xc mask (app bar title), so a
			// new model refreshes all model-driven views but not the click listeners.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		boolean unused = 1 != 0;
		long dirtyFlags;
		synchronized (this) {
			// The flags are read and cleared under the lock, so a change that arrives while
			// binding runs sets fresh bits and schedules another pass instead of being wiped.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		MutableStateFlow<CartModels.CartItem2> cartItem = null;
		AddonViewModel viewModel = mViewModel;
		java.lang.String viewModelAppBarTitle = null;

		// Example: a cart item emission alone leaves 0x1. Since 0x1 & 0xd is nonzero but 0x1 & 0xc
		// is zero, the title is not reread and the toolbar title stays as it was.
		if ((dirtyFlags & 0xdL) != 0) {
			if ((dirtyFlags & 0xcL) != 0) {
				if (viewModel != null) {
					viewModelAppBarTitle = viewModel.getAppBarTitle();
				}
			}
		}

		if ((dirtyFlags & 0xdL) != 0) {
			if (viewModel != null) {
				cartItem = viewModel.getCartItem();
			}
		}

		CartModels.CartItem2 cartItemGetValue = null;
		double productTotalPrice = 0.0;
		java.lang.String viewModelImage = null;
		CartModels.CartProduct cartItemProduct = null;
		String productExtraChargeLabel = null;
		boolean showProductExtraChargeLabel = false;

		if ((dirtyFlags & 0xdL) != 0) {
			// Subscribes local field 0 to the current model's flow, so later emissions reach
			// onCartItemChanged through onFieldChange.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, cartItem);
			if (cartItem != null) {
				cartItemGetValue = cartItem.getValue();
			}

			CartModels.CartItem2 item = cartItemGetValue;

			// With no item every value falls back: the price is 0.0, the texts and image are null,
			// and the label is hidden.
			productTotalPrice = item != null ? item.getProductTotalPrice(1 != 0) : 0;
			cartItemProduct = item != null ? item.getProduct() : null;
			productExtraChargeLabel = item != null ? item.getProductExtraChargeLabel() : null;
			showProductExtraChargeLabel = item != null ? item.isShowProductExtraChargeLabel() : false;
			viewModelImage = item != null ? item.getImage() : null;
		}

		java.lang.String regularPriceLocalizedString = null;
		if ((dirtyFlags & 0xdL) != 0) {
			// The price is always formatted, even with no item; in that case 0.0 is placed into
			// the template_price_plain resource.
			regularPriceLocalizedString = this.productPrice.getResources().getString(R.StringResources.template_price_plain, productTotalPrice);
		}

		java.lang.String cartItemProductProductName = null;
		java.lang.String cartItemProductParentProductName = null;

		if ((dirtyFlags & 0xdL) != 0) {
			cartItemProductProductName = cartItemProduct != null ? cartItemProduct.getProductName() : null;
			cartItemProductParentProductName = cartItemProduct != null ? cartItemProduct.getParentProductName() : null;
		}

		// Listeners are attached only on a full refresh (bit 0x8). They are fixed forwarders that
		// read mViewModel at click time, so a model change needs no reattachment.
		if ((dirtyFlags & 0x8L) != 0) {
			this.buttonContinueShopping.setOnClickListener(mContinueShoppingClick);
			this.buttonProceedToCheckout.setOnClickListener(mProceedToCheckoutClick);
		}

		if ((dirtyFlags & 0xdL) != 0) {
			ViewBinder.setImageUrl(this.imgProduct, viewModelImage, 0, false);
			TextViewBindingAdapter.setText(this.productName, cartItemProductProductName);
			TextViewBindingAdapter.setText(this.productParentName, cartItemProductParentProductName);
			TextViewBindingAdapter.setText(this.productPrice, regularPriceLocalizedString);
			TextViewBindingAdapter.setText(this.textPriceBreakdown, productExtraChargeLabel);
			// Visibility follows isShowProductExtraChargeLabel regardless of whether the label
			// text is null.
			ViewBinder.setVisible(this.textPriceBreakdown, showProductExtraChargeLabel);
		}

		if ((dirtyFlags & 0xcL) != 0) {
			this.toolbar.setTitle(viewModelAppBarTitle);
		}

		// Runs the included toolbar's pending bindings after its title has been set above.
		executeBindingsOn(toolbar);
	}

	@Override
	public final void _internalCallbackOnClick(int id, View view) {
		boolean unused = 1 != 0;
		AddonViewModel viewModel;
		// A null model makes either click a no-op.
		switch (id) {
			case 1:
				viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.proceedToCart();
				}
				break;
			case 2:
				viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.continueShopping();
				}
				break;
		}
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean rebind = 1 != 0;
		switch (localFieldId) {
			case 0 :
				// Returning true tells the base class that a rebind is needed.
				return onCartItemChanged((MutableStateFlow) object, fieldId);
			case 1 :
				return onToolbarChanged((AppBarSimpleBinding) object, fieldId);
		}
		return false;
	}
	private boolean onCartItemChanged(MutableStateFlow<CartModels.CartItem2> CartItem, int fieldId) {
		boolean unused = 1 != 0;
		switch (fieldId) {
			// Only fieldId 0 counts as a change; other ids return false and do not trigger a
			// rebind.
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return unused;
			}
		}
		return false;
	}
	private boolean onToolbarChanged(AppBarSimpleBinding Toolbar, int fieldId) {
		boolean unused = 1 != 0;
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					// No mask in executeBindings tests bit 0x2; the toolbar's own views are
					// updated through executeBindingsOn.
					mDirtyFlags |= 0x2L;
				}
				return unused;
			}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		boolean unused = 1 != 0;
		// The toolbar gets the same owner so its own observations follow the same lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbar.setLifecycleOwner(lifecycleOwner);
	}
	//flag mapping
	//flag 0 (0x1L): cartItem
	//flag 1 (0x2L): toolbar
	//flag 2 (0x4L): viewModel
	//flag 3 (0x8L): null
	//end
}
