/*
 * Fills a passport cart row from a cart view model and a quick-pay flag, with one bit of
 * mDirtyFlags per input: 0x1 image, 0x2 price, 0x4 title, 0x8 membership price, 0x10 quick-pay
 * flag, 0x20 view model and 0x40 full invalidation. The setters and the state-flow change handlers
 * only set bits. executeBindings then takes a snapshot of the bits and refreshes just the views
 * whose mask matches. The four flows are registered in executeBindings under local field ids 0 to
 * 3, and onFieldChange routes callbacks by those same ids.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import ui.passport.cart.PassportCartViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class PassportCartItemBinding extends PassportCartModuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These seven views are mapped to slots 6 to 12 of the 13-slot array built below, and slot
        // 0 is the root.
        sViewsWithIds.put(R.Id.guideline_left, 6);
        sViewsWithIds.put(R.Id.guideline_right, 7);
        sViewsWithIds.put(R.Id.guideline_top, 8);
        sViewsWithIds.put(R.Id.space_image, 9);
        sViewsWithIds.put(R.Id.text_learn_more_description, 10);
        sViewsWithIds.put(R.Id.barrier, 11);
        sViewsWithIds.put(R.Id.guideline_bottom, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout root;

    // values
    private long mDirtyFlags = -1L;

    public PassportCartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PassportCartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four state flows registered under ids 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4,
                (androidx.constraintlayout.widget.Barrier) bindings[11],
                (android.widget.ImageButton) bindings[5],
                (androidx.constraintlayout.widget.Guideline) bindings[12],
                (androidx.constraintlayout.widget.Guideline) bindings[6],
                (androidx.constraintlayout.widget.Guideline) bindings[7],
                (androidx.constraintlayout.widget.Guideline) bindings[8],
                (android.widget.ImageView) bindings[1],
                (android.widget.Space) bindings[9],
                (android.widget.TextView) bindings[3],
                (app.ui.datepicker.AnnotatedTextView) bindings[10],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2]);
        // Tags are cleared on the bound views before setRootTag tags the root with this binding.
        this.buttonDelete.setTag(null);
        this.imageProduct.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.textDescription.setTag(null);
        this.textPrice.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings contains 0x40, so a full invalidation refreshes
            // every bound view in one pass.
            mDirtyFlags = 0x40L;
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
        if (BR.isQuickPayCheckout == variableId) {
            // A variable of the wrong type fails the cast with a ClassCastException.
            setIsQuickPayCheckout((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PassportCartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsQuickPayCheckout(@Nullable Boolean isQuickPayCheckout) {
        this.mIsQuickPayCheckout = isQuickPayCheckout;
        synchronized(this) {
            // Only the 0x50 mask contains 0x10. A new flag therefore recomputes visibility and
            // leaves the image, the texts and the flow registrations alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isQuickPayCheckout);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PassportCartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in the 0x61, 0x62, 0x64 and 0x68 masks, so a new view model refetches
            // and re-registers all four flows. It does not touch visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registration order in executeBindings: 0 image, 1 price, 2 title, 3
        // membership price.
        switch (localFieldId) {
            case 0 :
                return onImageChanged((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onPriceChanged((StateFlow<Double>) object, fieldId);
            case 2 :
                return onTitleChanged((MutableStateFlow<Spanned>) object, fieldId);
            case 3 :
                return onPassportPriceChanged((MutableStateFlow<Double>) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onTitleChanged(MutableStateFlow<Spanned> mutableStateFlow, int fieldId) {
        // Only BR._all sets the bit, and returning true lets the base class request a rebind. Any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the description text.
     */
    private boolean onPriceChanged(StateFlow<Double> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 drives the product image.
     */
    private boolean onImageChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the price text.
     */
    private boolean onPassportPriceChanged(MutableStateFlow<Double> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a bit set while this pass runs survives
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isQuickPayCheckout = mIsQuickPayCheckout;
        PassportCartViewModel viewModel = mViewModel;
        boolean isVisibleCheckout = false;
        Spanned title = null;
        String image = null;
        String description = null;
        String priceText = null;

        MutableStateFlow<String> viewModelImage = null;
        StateFlow<Double> viewModelPrice = null;
        MutableStateFlow<Spanned> viewModelTitle = null;
        MutableStateFlow<Double> viewModelPassportMembershipPrice = null;
        Double viewModelPriceGetValue = null;
        Double viewModelPassportMembershipPriceGetValue = null;

        // delete button and price are shown only outside quick pay checkout
        if ((dirtyFlags & 0x50L) != 0) {
            // A null flag unboxes to false, so the row shows the delete button and the price. Only
            // true hides them.
            isVisibleCheckout = safeUnbox(Boolean.valueOf(!safeUnbox(isQuickPayCheckout)));
        }

        // 0x6f is the union of the four flow masks below, so this block is skipped when only the
        // quick-pay bit is set.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelImage = viewModel.getImage();
                }
                // Registration happens even when the view model is null. Passing null drops the
                // listener on field 0, so a flow from a previous view model stops driving this
                // row.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelImage);
                if (viewModelImage != null) {
                    image = viewModelImage.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelPrice = viewModel.getPrice();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPrice);
                if (viewModelPrice != null) {
                    viewModelPriceGetValue = viewModelPrice.getValue();
                }
                // The description is formatted whenever its bit is set, with the current price,
                // possibly null, as the format argument.
                description = textDescription.getResources().getString(R.String.label_module_passport_cart_description, viewModelPriceGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelPassportMembershipPrice = viewModel.getPassportMembershipPrice();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelPassportMembershipPrice);
                if (viewModelPassportMembershipPrice != null) {
                    viewModelPassportMembershipPriceGetValue = viewModelPassportMembershipPrice.getValue();
                }
                // The price text comes from the membership price flow, not from getPrice, which
                // feeds only the description.
                priceText = textPrice.getResources().getString(R.String.template_price_plain, viewModelPassportMembershipPriceGetValue);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Both views share one flag. With bit 0x10 set alone, only these two calls run.
            ViewBinder.setVisible(buttonDelete, isVisibleCheckout);
            ViewBinder.setVisible(textPrice, isVisibleCheckout);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBinder.setImageUrl(imageProduct, image, 0, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBinder.setTextOrHide(textDescription, description);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // textPrice gets its text under bit 0x8 and its visibility under 0x10, so either can
            // change without the other.
            TextViewBindingAdapter.setText(textPrice, priceText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(textTitle, title);
        }
    }
}
