/*
 * Binds a cart entry view model to a card layout. Six string state flows on the view model drive
 * the image, date, price, quantity, size and title views, and the delete button sends clicks back
 * to the view model. Each change sets a bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings then takes and clears those bits, re-reads and re-registers only the
 * flows whose bits are set, and writes their values into the views. onFieldChange turns a flow's
 * local field id back into its bit, so id n always maps to bit 1 << n.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.content.cart.entry.CartEntryViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class CartItemBinding extends ModuleCardCartBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

    private final View.OnClickListener mCallback8;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Puts the guidelines and the image space into slots 8 to 12 of the array that mapBindings
        // returns. They have no bound expressions, so the private constructor reads them from
        // those fixed slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 8);
        sViewsWithIds.put(R.id.guideline_right, 9);
        sViewsWithIds.put(R.id.guideline_top, 10);
        sViewsWithIds.put(R.id.guideline_bottom, 11);
        sViewsWithIds.put(R.id.space_image, 12);
    }

    public CartItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 is the size of that array, slots 0 to 12, and matches the highest index the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one slot for each observed flow, ids 0 to 5. Those ids
        // are the ones updateStateFlowRegistration and onFieldChange use.
        super(bindingComponent, root, 6
            , (ImageButton) bindings[7]
            , (Guideline) bindings[11]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (ImageView) bindings[1]
            , (Space) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Starts with every bit set, but invalidateAll below replaces this with 0x80 before any
        // bind runs.
        this.mDirtyFlags = -1L;
        this.buttonDelete.setTag(null);
        this.imageProduct.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDate.setTag(null);
        this.textPrice.setTag(null);
        this.textQuantity.setTag(null);
        this.textSize.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback8 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, since 0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0 and 0xe0 all contain 0x80. So this one bit rebinds all six fields and also
                // attaches the click listener.
                mDirtyFlags = 0x80L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((CartEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CartEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every field mask but is not 0x80. A new view model therefore re-reads and
            // re-registers all six flows, but leaves the click listener as it is.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets the bit for its id. For example, id 3 is the quantity flow and sets 0x8.
        // An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onDateLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onSizeLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 2 :
                return onImageUrlChanged((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onQuantityLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 4 :
                return onTitleChanged((MutableStateFlow<String>) object, fieldId);
            case 5 :
                return onPriceLabelChanged((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    private boolean onPriceLabelChanged(MutableStateFlow<String> PriceLabel, int fieldId) {
        // Only a whole-object change (BR._all) marks price dirty. Any other fieldId returns false
        // and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onDateLabelChanged(MutableStateFlow<String> DateLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableStateFlow<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onQuantityLabelChanged(MutableStateFlow<String> QuantityLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSizeLabelChanged(MutableStateFlow<String> SizeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageUrlChanged(MutableStateFlow<String> ImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A flow that emits while the views
        // are being written sets a fresh bit, which leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableStateFlow<String> viewModelImageUrl = null;
        String viewModelImageUrlGet = null;
        MutableStateFlow<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        MutableStateFlow<String> viewModelQuantityLabel = null;
        String viewModelQuantityLabelGet = null;
        MutableStateFlow<String> viewModelSizeLabel = null;
        String viewModelSizeLabelGet = null;
        MutableStateFlow<String> viewModelPriceLabel = null;
        MutableStateFlow<String> viewModelDateLabel = null;
        String viewModelDateLabelGet = null;
        String viewModelPriceLabelGet = null;
        CartEntryViewModel viewModel = mViewModel;

        // 0xff covers all eight bits. When the flags are zero, no flow is read and no view is
        // touched.
        if (((dirtyFlags & 0xffL) != 0)) {


            // Example: the date flow emits, so onFieldChange(0) sets 0x1. Then 0x1 & 0xc1 is not
            // zero, while every other mask ANDs to zero. Only textDate is read and updated in that
            // pass.
            if (((dirtyFlags & 0xc1L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.dateLabel
                        viewModelDateLabel = viewModel.getDateLabel();
                    }
                    // Registers slot 0 to the current date flow, which is null when there is no
                    // view model. A view model that has been replaced then stops feeding this
                    // binding.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDateLabel);


                    // With a null flow or null view model, the string stays null, and null is what
                    // gets written to textDate.
                    if (viewModelDateLabel != null) {
                        // read viewModel.dateLabel.getValue()
                        viewModelDateLabelGet = viewModelDateLabel.getValue();
                    }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.sizeLabel
                        viewModelSizeLabel = viewModel.getSizeLabel();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSizeLabel);


                    if (viewModelSizeLabel != null) {
                        // read viewModel.sizeLabel.getValue()
                        viewModelSizeLabelGet = viewModelSizeLabel.getValue();
                    }
            }
            if (((dirtyFlags & 0xc4L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.getValue()
                        viewModelImageUrlGet = viewModelImageUrl.getValue();
                    }
            }
            if (((dirtyFlags & 0xc8L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.quantityLabel
                        viewModelQuantityLabel = viewModel.getQuantityLabel();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelQuantityLabel);


                    if (viewModelQuantityLabel != null) {
                        // read viewModel.quantityLabel.getValue()
                        viewModelQuantityLabelGet = viewModelQuantityLabel.getValue();
                    }
            }
            if (((dirtyFlags & 0xd0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if (((dirtyFlags & 0xe0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.priceLabel
                        viewModelPriceLabel = viewModel.getPriceLabel();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelPriceLabel);


                    if (viewModelPriceLabel != null) {
                        // read viewModel.priceLabel.getValue()
                        viewModelPriceLabelGet = viewModelPriceLabel.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only when 0x80 is set, which means after invalidateAll. Setting a new view
            // model does not attach the listener again.
            this.buttonDelete.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The image view gets the current URL value, or null when there is no flow. The other
            // two arguments stay the same on every call.
            ViewBinder.setImageUrl(this.imageProduct, viewModelImageUrlGet, 0, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.textDate, viewModelDateLabelGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.textPrice, viewModelPriceLabelGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.textQuantity, viewModelQuantityLabelGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Size goes through ViewBinder.setTextOrHide instead of the plain setText used for the
            // other labels.
            ViewBinder.setTextOrHide(this.textSize, viewModelSizeLabelGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CartEntryViewModel viewModel = mViewModel;



        // Reads mViewModel into a local variable once. A click that arrives before any view model
        // is set does nothing. The source id is not checked, since buttonDelete is the only view
        // with a forwarder.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDeleteClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dateLabel
        flag 1 (0x2L): viewModel.sizeLabel
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.quantityLabel
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.priceLabel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag mapping end*/
}
