/*
 * Binds the cart screen to a CartViewModel. It watches five state flows: empty cart, item
 * quantity, order total and the two passport flags. Each change ORs a bit into mDirtyFlags under a
 * lock on this binding. executeBindings takes a snapshot of that mask and clears it, then rereads
 * and sets only the views whose bits are set. Four ClickForwarder listeners pass a source id of 1
 * to 4 to _internalCallbackOnClick, which calls the view model. The constructor must map the
 * views, create the listeners and then call invalidateAll, so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import ui.cart.CartViewModel;
import app.support.ViewBinder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class CartBinding extends CartScreenBinding implements ClickForwarder.ClickCallback {
  /**
   * No included layouts, so mapBindings is given null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views with ids but no bound values go to slots 13 to 22 of the bindings array. Slots 0 to 12
   * hold the root and the views that the bindings change.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Each listener carries the source id that _internalCallbackOnClick switches on: 87 is 1
   * (mboundView6), 88 is 2 (checkout), 89 is 3 (call icon) and 90 is 4 (call button).
   */
  private final View.OnClickListener mCallback89;

  private final View.OnClickListener mCallback87;

  private final View.OnClickListener mCallback90;

  private final View.OnClickListener mCallback88;

  // Bits 0x1-0x10 mark the observed flows, 0x20 the view model, 0x40 a full rebind.
  private long mDirtyFlags = -1L;

  /**
   * The root layout. It has no bound values and only has its tag cleared.
   */
  private final CoordinatorLayout mboundView0;

  /**
   * Shown only when the cart is not empty (mask 0x61 in executeBindings).
   */
  private final ConstraintLayout mboundView3;

  /**
   * Gets mCallback87, which leads to goToShopLanding.
   */
  private final Button mboundView6;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Id.container_app_bar, 13);
    sViewsWithIds.put(R.Id.nsv_cart_content, 14);
    sViewsWithIds.put(R.Id.constraint_products, 15);
    sViewsWithIds.put(R.Id.recycler_product_cart, 16);
    sViewsWithIds.put(R.Id.text_subtotal_title, 17);
    sViewsWithIds.put(R.Id.lottie_content, 18);
    sViewsWithIds.put(R.Id.text_title, 19);
    sViewsWithIds.put(R.Id.text_description, 20);
    sViewsWithIds.put(R.Id.constraint_cart_footer, 21);
    sViewsWithIds.put(R.Id.container_recommended_products, 22);
  }

  public CartBinding(DataBindingComponent bindingComponent, View root) {
    // Fills a 23-slot array (indices 0 to 22) from the view tree before the private constructor
    // casts each slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private CartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observed fields. It matches the local field ids 0 to 4 that
    // onFieldChange switches on.
    super(bindingComponent, root, 5
        , (TextView) bindings[12]
        , (Button) bindings[9]
        , (ConstraintLayout) bindings[21]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[15]
        , (FragmentContainerView) bindings[13]
        , (FragmentContainerView) bindings[7]
        , (FragmentContainerView) bindings[2]
        , (FragmentContainerView) bindings[22]
        , (Space) bindings[8]
        , (ImageView) bindings[11]
        , (LottieAnimationView) bindings[18]
        , (NestedScrollView) bindings[14]
        , (RecyclerView) bindings[16]
        , (TextView) bindings[20]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        );
    // Mapped views have their tags reset to null. setRootTag then links the root view to this
    // binding.
    this.buttonCallUs.setTag(null);
    this.buttonCheckout.setTag(null);
    this.constraintContacts.setTag(null);
    this.constraintEmptyCart.setTag(null);
    this.containerPassportAddOnBottom.setTag(null);
    this.containerPassportAdded.setTag(null);
    this.divider.setTag(null);
    this.iconCallUs.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (Button) bindings[6];
    this.mboundView6.setTag(null);
    this.textItemsTitle.setTag(null);
    this.textSubtotal.setTag(null);
    setRootTag(root);
    // listeners
    mCallback89 = new ClickForwarder(this, 3);
    mCallback87 = new ClickForwarder(this, 1);
    mCallback90 = new ClickForwarder(this, 4);
    mCallback88 = new ClickForwarder(this, 2);
    // Replaces the initial -1 mask with 0x40. Each mask checked in executeBindings includes 0x40,
    // so the first pass registers all five flows, sets every view and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Pending per-flow bits can be dropped because 0x40 already
        // covers them.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still owed. Nothing outside this object's own mask is
        // checked.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. Any other id returns false and changes nothing. A
    // non-CartViewModel value for that id fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((CartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CartViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x20 is part of every flow mask (0x61, 0x62, 0x64, 0x68, 0x70), so all five flows are
        // fetched again from the new model. It is not 0x40, so listeners are not attached again;
        // they read mViewModel at click time.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateStateFlowRegistration in executeBindings. An unknown
    // id returns false and requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onEmptyCartChanged((MutableStateFlow<Boolean>) object, fieldId);
      case 1 :
        return onItemQuantityChanged((MutableStateFlow<Integer>) object, fieldId);
      case 2 :
        return onOrderTotalChanged((MutableStateFlow<Double>) object, fieldId);
      case 3 :
        return onShowPassportAddOnChanged((StateFlow<Boolean>) object, fieldId);
      case 4 :
        return onShowPassportAddedChanged((MutableStateFlow<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * This and the next four handlers mark their own bit (0x1, 0x2, 0x4, 0x8, 0x10) only when
   * fieldId is BR._all, and then return true. Any other fieldId leaves the mask as it is.
   */
  private boolean onEmptyCartChanged(MutableStateFlow<Boolean> EmptyCart, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onItemQuantityChanged(MutableStateFlow<Integer> ItemQuantity, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onOrderTotalChanged(MutableStateFlow<Double> OrderTotal, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onShowPassportAddOnChanged(StateFlow<Boolean> ShowPassportAddOn, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onShowPassportAddedChanged(MutableStateFlow<Boolean> ShowPassportAdded,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under the lock means a change that arrives during this pass sets bits
    // for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The model is read once per pass. If it is null, every flow stays null and the values fall
    // back to false or null.
    CartViewModel productsViewModel = mViewModel;
    boolean emptyCart = false;
    boolean notEmptyCart = false;
    boolean booleanShowPassportAddOnGetValue = false;
    boolean booleanShowPassportAddedGetValue = false;
    String itemsTitleText = null;
    String subtotalText = null;

    // 0x7f covers all seven bits. A second call with nothing dirty (mask 0) skips all the work.
    if ((dirtyFlags & 0x7fL) != 0) {
        // 0x61 is the empty-cart bit 0x1 plus the model bit 0x20 plus the full bit 0x40. Either a
        // flow emission or a new model gets here.
        if ((dirtyFlags & 0x61L) != 0) {
            MutableStateFlow<Boolean> productsViewModelIsEmptyCart = null;
            if (productsViewModel != null) {
                productsViewModelIsEmptyCart = productsViewModel.isEmptyCart();
            }
            // Points slot 0 at the current flow, or clears it when the flow is null. Later
            // emissions then arrive as localFieldId 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, productsViewModelIsEmptyCart);
            Boolean productsViewModelIsEmptyCartGetValue = null;
            if (productsViewModelIsEmptyCart != null) {
                productsViewModelIsEmptyCartGetValue = productsViewModelIsEmptyCart.getValue();
            }
            // safeUnbox maps null to false. A missing model or value therefore gives emptyCart
            // false and notEmptyCart true, so the filled-cart layout shows.
            emptyCart = ViewDataBinding.safeUnbox(productsViewModelIsEmptyCartGetValue);
            notEmptyCart = ViewDataBinding.safeUnbox(Boolean.valueOf(!emptyCart));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            MutableStateFlow<Integer> productsViewModelItemQuantity = null;
            if (productsViewModel != null) {
                productsViewModelItemQuantity = productsViewModel.getItemQuantity();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, productsViewModelItemQuantity);
            Integer productsViewModelItemQuantityGetValue = null;
            if (productsViewModelItemQuantity != null) {
                productsViewModelItemQuantityGetValue = productsViewModelItemQuantity.getValue();
            }
            // Passes the quantity as a format argument to the string resource.
            itemsTitleText = textItemsTitle.getResources().getString(R.StringResources.plural_screen_cart_items, productsViewModelItemQuantityGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            MutableStateFlow<Double> productsViewModelOrderTotal = null;
            if (productsViewModel != null) {
                productsViewModelOrderTotal = productsViewModel.getOrderTotal();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, productsViewModelOrderTotal);
            Double productsViewModelOrderTotalGetValue = null;
            if (productsViewModelOrderTotal != null) {
                productsViewModelOrderTotalGetValue = productsViewModelOrderTotal.getValue();
            }
            // Formats the order total as the argument of the price template.
            subtotalText = textSubtotal.getResources().getString(R.StringResources.template_price_plain, productsViewModelOrderTotalGetValue);
        }
        // 0x68 is the add-on bit 0x8 with 0x20 and 0x40.
        if ((dirtyFlags & 0x68L) != 0) {
            StateFlow<Boolean> productsViewModelShowPassportAddOn = null;
            if (productsViewModel != null) {
                productsViewModelShowPassportAddOn = productsViewModel.getShowPassportAddOn();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, productsViewModelShowPassportAddOn);
            Boolean productsViewModelShowPassportAddOnGetValue = null;
            if (productsViewModelShowPassportAddOn != null) {
                productsViewModelShowPassportAddOnGetValue = productsViewModelShowPassportAddOn.getValue();
            }
            booleanShowPassportAddOnGetValue = ViewDataBinding.safeUnbox(productsViewModelShowPassportAddOnGetValue);
        }
        // 0x70 is the added bit 0x10 with 0x20 and 0x40.
        if ((dirtyFlags & 0x70L) != 0) {
            MutableStateFlow<Boolean> productsViewModelShowPassportAdded = null;
            if (productsViewModel != null) {
                productsViewModelShowPassportAdded = productsViewModel.getShowPassportAdded();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, productsViewModelShowPassportAdded);
            Boolean productsViewModelShowPassportAddedGetValue = null;
            if (productsViewModelShowPassportAdded != null) {
                productsViewModelShowPassportAddedGetValue = productsViewModelShowPassportAdded.getValue();
            }
            booleanShowPassportAddedGetValue = ViewDataBinding.safeUnbox(productsViewModelShowPassportAddedGetValue);
        }
    }

    if ((dirtyFlags & 0x40L) != 0) {
        // Only a full rebind attaches listeners. They are final, so one attachment lasts for the
        // binding's life.
        this.buttonCallUs.setOnClickListener(mCallback90);
        this.buttonCheckout.setOnClickListener(mCallback88);
        this.iconCallUs.setOnClickListener(mCallback89);
        this.mboundView6.setOnClickListener(mCallback87);
    }
    // Views are written under the same masks used to compute their values. Otherwise the default
    // false or null would overwrite views whose data did not change. If emptyCart is true, only
    // constraintEmptyCart shows; if it is false, the other five show and it hides.
    if ((dirtyFlags & 0x61L) != 0) {
        ViewBinder.setVisible(this.buttonCheckout, notEmptyCart);
        ViewBinder.setVisible(this.constraintContacts, notEmptyCart);
        ViewBinder.setVisible(this.constraintEmptyCart, emptyCart);
        ViewBinder.setVisible(this.divider, notEmptyCart);
        ViewBinder.setVisible(this.mboundView3, notEmptyCart);
        ViewBinder.setVisible(this.textItemsTitle, notEmptyCart);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        ViewBinder.setVisible(this.containerPassportAddOnBottom, booleanShowPassportAddOnGetValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        ViewBinder.setVisible(this.containerPassportAdded, booleanShowPassportAddedGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // Uses mask 0x62, so itemsTitleText is always computed when it is written.
        TextViewBindingAdapter.setText(this.textItemsTitle, itemsTitleText);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.textSubtotal, subtotalText);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The model is read at click time, so a model set after the listeners were attached is used.
    // With a null model, or an id outside 1 to 4, the click does nothing.
    CartViewModel productsViewModel = mViewModel;
    switch (sourceId) {
      case 1 :
        if (productsViewModel != null) {
            productsViewModel.goToShopLanding();
        }
        break;
      case 2 :
        if (productsViewModel != null) {
            productsViewModel.beginCheckout();
        }
        break;
      // Both the icon (3) and the button (4) lead to the same call.
      case 3 :
        if (productsViewModel != null) {
            productsViewModel.onCallUsClicked();
        }
        break;
      case 4 :
        if (productsViewModel != null) {
            productsViewModel.onCallUsClicked();
        }
        break;
    }
  }
}
