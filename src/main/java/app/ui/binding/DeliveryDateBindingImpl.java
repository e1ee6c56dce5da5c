/*
 * Binds a delivery-date layout with three choices (first available, next available and a picked
 * date) to a DeliveryDateOption item, three click listeners and a DetailHeaderViewModel whose
 * state flows drive highlighting and label text. Setters and flow callbacks only OR a source bit
 * into the shared mDirtyFlags word under the object lock and request a rebind. executeBindings
 * later takes and clears that word, adds higher bits for each branch of its conditional
 * expressions, and writes text, colours, tints and listeners only to views whose masks intersect
 * the result. The constructor's call to invalidateAll queues the first full pass, and the flows
 * are only subscribed when a pass reads them.
 */
package app.ui.binding;

import adapters.ColorStateListHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.CheckedClickBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.cart.model.DeliveryDateOption;
import app.ui.detailheader.DetailHeaderViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Each view slot, variable and observed flow below is tied to a fixed bit in mDirtyFlags, so
 * adding a binding means choosing new bits and widening every mask that depends on it.
 */
public class DeliveryDateBindingImpl extends DeliveryDateBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions are placed by id into slots 13 to 15 of the
     * bindings array, which the constructor casts to the title text, the spacer and the calendar
     * image.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.text_title, 13);
        sViewsWithIds.put(R.Id.space_title_dates, 14);
        sViewsWithIds.put(R.Id.image_calendar, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Sixteen is the size of the bindings array, one slot per view indexed 0 to 15, filled by
     * mapBindings from layout tags and from sViewsWithIds.
     */
    public DeliveryDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DeliveryDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the count of local observed-field ids, matching the cases 0 to 5 in onFieldChange
        // and the ids passed to updateStateFlowRegistration; the casts must keep the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Space) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Slot 0 holds the layout root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These tags are how mapBindings found the bound views, and they are cleared once each
        // view has been stored in a field.
        this.mboundView0.setTag(null);
        this.textFirstAvailableAdditional.setTag(null);
        this.textFirstAvailableDate.setTag(null);
        this.textFirstAvailableLabel.setTag(null);
        this.textNextAvailableAdditional.setTag(null);
        this.textNextAvailableDate.setTag(null);
        this.textNextAvailableLabel.setTag(null);
        this.textSelectDate.setTag(null);
        this.textSelectDateAdditional.setTag(null);
        this.textSelectDateLabel.setTag(null);
        this.viewBackgroundFirstAvailable.setTag(null);
        this.viewBackgroundNextAvailable.setTag(null);
        this.viewBackgroundSelectDate.setTag(null);
        // setRootTag links the root view to this binding before invalidateAll schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any pending bits, including the all-ones start value
        // of mDirtyFlags; 0x800 alone is enough because it is part of every mask that tests a
        // source bit, so the next pass recomputes and writes every view.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any source bit waits for executeBindings, which zeroes the word when it takes
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id leaves every field unchanged and returns false; a value of the wrong type for
     * a known id fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((app.cart.model.DeliveryDateOption) variable);
        }
        else if (BR.onNextClick == variableId) {
            setOnNextClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onSelectDateClick == variableId) {
            setOnSelectDateClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onFirstClick == variableId) {
            setOnFirstClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.ui.detailheader.DetailHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the item marks bit 0x40, which falls inside masks such as 0xc58, 0x840 and 0xc67, so
     * item texts, prices and highlights are recomputed while the listener masks 0x880, 0x900 and
     * 0xa00 stay untouched.
     */
    public void setItem(@Nullable app.cart.model.DeliveryDateOption Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears only with 0x800 in mask 0x880, so a new listener rewrites just the
     * next-available background's click listener.
     */
    public void setOnNextClick(@Nullable android.view.View.OnClickListener OnNextClick) {
        this.mOnNextClick = OnNextClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onNextClick);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reaches only mask 0x900, the select-date background's listener.
     */
    public void setOnSelectDateClick(@Nullable android.view.View.OnClickListener OnSelectDateClick) {
        this.mOnSelectDateClick = OnSelectDateClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onSelectDateClick);
        super.requestRebind();
    }
    /**
     * Bit 0x200 reaches only mask 0xa00, the first-available background's listener.
     */
    public void setOnFirstClick(@Nullable android.view.View.OnClickListener OnFirstClick) {
        this.mOnFirstClick = OnFirstClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onFirstClick);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in each mask that reads a view-model flow, so a new view model re-reads and
     * re-registers all six flows; it is not in 0x840, so the item date texts are not rewritten by
     * this change alone.
     */
    public void setViewModel(@Nullable app.ui.detailheader.DetailHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local ids given to updateStateFlowRegistration in
        // executeBindings; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onSelectADateSelectedChanged((MutableStateFlow) object, fieldId);
            case 1 :
                return onFirstAvailableSelectedChanged((MutableStateFlow) object, fieldId);
            case 2 :
                return onDeliveryDateChanged((StateFlow) object, fieldId);
            case 3 :
                return onSelectedDateChanged((MutableStateFlow) object, fieldId);
            case 4 :
                return onSelectedDateChargeChanged((MutableStateFlow) object, fieldId);
            case 5 :
                return onNextAvailableSelectedChanged((MutableStateFlow) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) is recorded, as bit 0x1; returning true tells the base
     * class the binding needs a rebind, which re-derives the select-date background.
     */
    private boolean onSelectADateSelectedChanged(MutableStateFlow<java.lang.Boolean> ViewModelIsSelectADateSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads to the first-available background being recomputed through mask 0xc46.
     */
    private boolean onFirstAvailableSelectedChanged(MutableStateFlow<java.lang.Boolean> ViewModelIsFirstAvailableSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in the label-colour mask 0xc04 and in each background mask, since a null delivery
     * date greys labels and paints all three backgrounds beige.
     */
    private boolean onDeliveryDateChanged(StateFlow<DeliveryDateOption> ViewModelDeliveryDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-derives the select-date text and label through mask 0xc48.
     */
    private boolean onSelectedDateChanged(MutableStateFlow<java.lang.String> ViewModelSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-derives the select-date charge text through mask 0xc50.
     */
    private boolean onSelectedDateChargeChanged(MutableStateFlow<java.lang.String> ViewModelSelectedDateCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches the next-available background through mask 0xc64.
     */
    private boolean onNextAvailableSelectedChanged(MutableStateFlow<java.lang.Boolean> ViewModelIsNextAvailableSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The word is copied and zeroed under the lock, so changes arriving during the pass land
        // in mDirtyFlags for the next pass; the branch bits OR-ed below live only in this local
        // copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound field is read once into a local, and the rest of the pass uses only these
        // copies.
        DeliveryDateOption item = mItem;
        android.view.View.OnClickListener onNextClick = mOnNextClick;
        android.view.View.OnClickListener onSelectDateClick = mOnSelectDateClick;
        android.view.View.OnClickListener onFirstClick = mOnFirstClick;
        DetailHeaderViewModel viewModel = mViewModel;
        boolean itemDateSelectedNull;
        boolean itemNull;
        java.lang.String itemFirstAvailableDate;
        java.lang.String itemNextAvailableDate;
        java.lang.String itemDateSelected;

        // Mask 0xc58 is invalidateAll, viewModel, item, selectedDateCharge or selectedDate, the
        // inputs of the select-date text and charge, all of which hinge on whether
        // item.dateSelected is null.
        if ((dirtyFlags & 0xc58L) != 0) {
                if (item != null) {
                    // read item.dateSelected
                    itemDateSelected = item.getDateSelected();
                }
                else {
                    itemDateSelected = null;
                }
                // read item.dateSelected == null
                itemDateSelectedNull = (itemDateSelected) == (null);
            // Under mask 0xc48 the non-null branch sets 0x4000000000 and 0x10000, which later gate
            // reading viewModel.selectedDate; the null branch sets 0x8000000000 and 0x20000
            // instead.
            if((dirtyFlags & 0xc48L) != 0) {
                if(itemDateSelectedNull) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            // Under mask 0xc50 bit 0x100000000000 is set only when a date is selected, and it
            // alone gates reading viewModel.selectedDateCharge.
            if((dirtyFlags & 0xc50L) != 0) {
                if(itemDateSelectedNull) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            // Mask 0x840 is invalidateAll or item; a present item sets 0x40000000 (first price)
            // and 0x4000 (next date check), a missing one sets 0x80000000 and 0x8000.
            if ((dirtyFlags & 0x840L) != 0) {
                    if (item != null) {
                        // read item.nextAvailableDate
                        itemNextAvailableDate = item.getNextAvailableDate();
                        // read item.firstAvailableDate
                        itemFirstAvailableDate = item.getFirstAvailableDate();
                    }
                    else {
                        itemNextAvailableDate = null;
                        itemFirstAvailableDate = null;
                    }
                    // read item == null
                    itemNull = (item) == (null);
                if(itemNull) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            else {
                // The item did not change, so its dates stay null here; that is harmless because
                // they are only written under the same 0x840 mask.
                itemNextAvailableDate = null;
                itemFirstAvailableDate = null;
                itemNull = false;
            }
        }
        else {
            // No input of the item-derived values changed in this pass.
            itemDateSelected = null;
            itemNextAvailableDate = null;
            itemFirstAvailableDate = null;
            itemDateSelectedNull = false;
            itemNull = false;
        }

        boolean viewModelDeliveryDateNull;
        int textNextAvailableLabelColor;
        int textFirstAvailableLabelColor;
        int textSelectDateLabelColor;
        // Mask 0xc67 covers every input of any background tint or label colour, so the
        // delivery-date flow is re-read here whenever one of them changes.
        if ((dirtyFlags & 0xc67L) != 0) {
                StateFlow<DeliveryDateOption> viewModelDeliveryDate;
                if (viewModel != null) {
                    // read viewModel.deliveryDate
                    viewModelDeliveryDate = viewModel.getDeliveryDate();
                }
                else {
                    viewModelDeliveryDate = null;
                }
                // Subscribes the flow under local id 2, replacing the earlier registration for
                // that id, so later emissions arrive as onFieldChange case 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDeliveryDate);

                // read viewModel.deliveryDate.getValue() == null
                viewModelDeliveryDateNull = (viewModelDeliveryDate != null ? viewModelDeliveryDate.getValue() : null) == (null);
            // Under mask 0xc64 a present delivery date sets 0x1000, which asks for
            // item.nextAvailableDate at the 0x5000 check.
            if((dirtyFlags & 0xc64L) != 0) {
                if(viewModelDeliveryDateNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc04L) != 0) {
                if(viewModelDeliveryDateNull) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // Under mask 0xc46 a present delivery date sets 0x1000000, which triggers the
            // first-available highlight; a missing one leads to beige further down.
            if((dirtyFlags & 0xc46L) != 0) {
                if(viewModelDeliveryDateNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // Under mask 0xc45 a present delivery date sets 0x1000000000, which triggers the
            // select-a-date highlight.
            if((dirtyFlags & 0xc45L) != 0) {
                if(viewModelDeliveryDateNull) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // For example, when the delivery date value is null all three labels get deep_gray;
            // otherwise all three get black.
            if((dirtyFlags & 0xc04L) != 0) {
                // read viewModel.deliveryDate.getValue() == null ? @color/deep_gray : @color/black
                textNextAvailableLabelColor = getColorFromResource(textNextAvailableLabel, viewModelDeliveryDateNull ? R.color.deep_gray : R.color.black);
                textFirstAvailableLabelColor = getColorFromResource(textFirstAvailableLabel, viewModelDeliveryDateNull ? R.color.deep_gray : R.color.black);
                textSelectDateLabelColor = getColorFromResource(textSelectDateLabel, viewModelDeliveryDateNull ? R.color.deep_gray : R.color.black);
            }
            else {
                // These zeros are never written, because the label colours are applied under the
                // same 0xc04 mask.
                textNextAvailableLabelColor = 0;
                textFirstAvailableLabelColor = 0;
                textSelectDateLabelColor = 0;
            }
        }
        else {
            // Nothing that affects delivery-date colours changed in this pass.
            viewModelDeliveryDateNull = false;
            textNextAvailableLabelColor = 0;
            textFirstAvailableLabelColor = 0;
            textSelectDateLabelColor = 0;
        }

        boolean itemNextAvailableDateNull;
        java.lang.String textFirstAvailableAdditionalText;
        boolean itemDateSelectedNotNull;
        // Mask 0x1041005000 combines the non-null delivery-date branches for select-date
        // (0x1000000000), first-available (0x1000000) and next-available (0x1000) with the
        // present-item branches 0x40000000 and 0x4000.
        if ((dirtyFlags & 0x1041005000L) != 0) {
            // item.dateSelected is read again because a pass started only by a flow bit skips the
            // first block and leaves itemDateSelected null; when the item is null the earlier
            // value is kept.
            if((dirtyFlags & 0x1001000000L) != 0) {
                        if (item != null) {
                            // read item.dateSelected
                            itemDateSelected = item.getDateSelected();
                        }
                        // read item.dateSelected != null
                        itemDateSelectedNotNull = (itemDateSelected) != (null);
            }
            else {
                itemDateSelectedNotNull = false;
            }
            // For example, a first-available extra of 2.5 is boxed as Double 2.5 and passed as the
            // format argument of template_price_additional; a null item would pass 0.0.
            if((dirtyFlags & 0x40000000L) != 0) {
                    // read item.firstAvailableAdditional
                    double itemFirstAvailableAdditional = item != null ? item.getFirstAvailableAdditional() : 0.0;
                    textFirstAvailableAdditionalText = textFirstAvailableAdditional.getResources().getString(R.StringResources.template_price_additional, java.lang.Double.valueOf(itemFirstAvailableAdditional));
            }
            else {
                textFirstAvailableAdditionalText = null;
            }
            // The next date is needed both for its text when the item is present (0x4000) and for
            // the beige check when the delivery date is present (0x1000).
            if((dirtyFlags & 0x5000L) != 0) {
                    if (item != null) {
                        // read item.nextAvailableDate
                        itemNextAvailableDate = item.getNextAvailableDate();
                    }
                    // read item.nextAvailableDate == null
                    itemNextAvailableDateNull = (itemNextAvailableDate) == (null);
            }
            else {
                itemNextAvailableDateNull = false;
            }
        }
        else {
            itemNextAvailableDateNull = false;
            itemDateSelectedNotNull = false;
            textFirstAvailableAdditionalText = null;
        }

        int viewBackgroundSelectDateColor;
        java.lang.String viewModelSelectedDateGetValue;
        java.lang.String textSelectDateLabelText;
        java.lang.String viewModelSelectedDateChargeGetValue;
        int viewBackgroundFirstAvailableColor;
        // Mask 0x105001010000 joins the non-null dateSelected branches (0x100000000000,
        // 0x4000000000, 0x10000) with the non-null delivery-date branches for select-date and
        // first-available.
        if ((dirtyFlags & 0x105001010000L) != 0) {
            // Only reached when the delivery date is present, so a missing date never reads this
            // flow.
            if((dirtyFlags & 0x1000000000L) != 0) {
                    MutableStateFlow<java.lang.Boolean> viewModelIsSelectADateSelected;
                    if (viewModel != null) {
                        // read viewModel.isSelectADateSelected
                        viewModelIsSelectADateSelected = viewModel.isSelectADateSelected();
                    }
                    else {
                        viewModelIsSelectADateSelected = null;
                    }
                    // Registers local id 0, so a later emission reaches
                    // onSelectADateSelectedChanged.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsSelectADateSelected);

                    // safeUnbox turns a null flow or value into false; for example, a true flow
                    // with item.dateSelected present gives true and section_bg, and any other mix
                    // gives white.
                    boolean selectADateHighlighted = safeUnbox(viewModelIsSelectADateSelected != null ? viewModelIsSelectADateSelected.getValue() : null) & itemDateSelectedNotNull;
                    if(selectADateHighlighted) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                    viewBackgroundSelectDateColor = getColorFromResource(this.viewBackgroundSelectDate, selectADateHighlighted ? R.color.section_bg : R.color.white);
            }
            else {
                viewBackgroundSelectDateColor = 0;
            }
            // Same rule for the first-available background, with the flow registered as local id
            // 1.
            if((dirtyFlags & 0x1000000L) != 0) {
                    MutableStateFlow<java.lang.Boolean> viewModelIsFirstAvailableSelected;
                    if (viewModel != null) {
                        // read viewModel.isFirstAvailableSelected
                        viewModelIsFirstAvailableSelected = viewModel.isFirstAvailableSelected();
                    }
                    else {
                        viewModelIsFirstAvailableSelected = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsFirstAvailableSelected);

                    boolean firstAvailableHighlighted = safeUnbox(viewModelIsFirstAvailableSelected != null ? viewModelIsFirstAvailableSelected.getValue() : null) & itemDateSelectedNotNull;
                    if(firstAvailableHighlighted) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                    viewBackgroundFirstAvailableColor = getColorFromResource(this.viewBackgroundFirstAvailable, firstAvailableHighlighted ? R.color.section_bg : R.color.white);
            }
            else {
                viewBackgroundFirstAvailableColor = 0;
            }
            // selectedDate is read only when item.dateSelected is present, since otherwise its
            // value is never shown.
            if((dirtyFlags & 0x4000010000L) != 0) {
                    MutableStateFlow<java.lang.String> viewModelSelectedDate;
                    if (viewModel != null) {
                        // read viewModel.selectedDate
                        viewModelSelectedDate = viewModel.getSelectedDate();
                    }
                    else {
                        viewModelSelectedDate = null;
                    }
                    // Registers local id 3 for onSelectedDateChanged.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelSelectedDate);

                    if (viewModelSelectedDate != null) {
                        // read viewModel.selectedDate.getValue()
                        viewModelSelectedDateGetValue = viewModelSelectedDate.getValue();
                    }
                    else {
                        viewModelSelectedDateGetValue = null;
                    }
                // With the view-model date null the label reads label_product_detail_select_date;
                // otherwise it reads label_product_detail_date_selected.
                if((dirtyFlags & 0x10000L) != 0) {
                        // read viewModel.selectedDate.getValue() == null
                        boolean viewModelSelectedDateGetValueNull = (viewModelSelectedDateGetValue) == (null);
                        if(viewModelSelectedDateGetValueNull) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                        if(viewModelSelectedDateGetValueNull) {
                            textSelectDateLabelText = textSelectDateLabel.getResources().getString(R.StringResources.label_product_detail_select_date);
                        }
                        else {
                            textSelectDateLabelText = textSelectDateLabel.getResources().getString(R.StringResources.label_product_detail_date_selected);
                        }
                }
                else {
                    textSelectDateLabelText = null;
                }
            }
            else {
                textSelectDateLabelText = null;
                viewModelSelectedDateGetValue = null;
            }
            // The charge is read only when item.dateSelected is present, and its flow is
            // registered as local id 4.
            if((dirtyFlags & 0x100000000000L) != 0) {
                    MutableStateFlow<java.lang.String> viewModelSelectedDateCharge;
                    if (viewModel != null) {
                        // read viewModel.selectedDateCharge
                        viewModelSelectedDateCharge = viewModel.getSelectedDateCharge();
                    }
                    else {
                        viewModelSelectedDateCharge = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelSelectedDateCharge);

                    if (viewModelSelectedDateCharge != null) {
                        // read viewModel.selectedDateCharge.getValue()
                        viewModelSelectedDateChargeGetValue = viewModelSelectedDateCharge.getValue();
                    }
                    else {
                        viewModelSelectedDateChargeGetValue = null;
                    }
            }
            else {
                viewModelSelectedDateChargeGetValue = null;
            }
        }
        else {
            // Nothing that feeds these highlights or texts changed in this pass.
            viewModelSelectedDateChargeGetValue = null;
            textSelectDateLabelText = null;
            viewModelSelectedDateGetValue = null;
            viewBackgroundFirstAvailableColor = 0;
            viewBackgroundSelectDateColor = 0;
        }

        boolean viewModelDeliveryDateNullOrItemNextAvailableDateNull;
        // The next-available background is beige when the delivery date value is null or the next
        // date is missing; only the false branch (0x4000000) goes on to compute the highlight.
        if ((dirtyFlags & 0xc64L) != 0) {
                viewModelDeliveryDateNullOrItemNextAvailableDateNull = viewModelDeliveryDateNull ? true : itemNextAvailableDateNull;
            if(viewModelDeliveryDateNullOrItemNextAvailableDateNull) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        else {
            viewModelDeliveryDateNullOrItemNextAvailableDateNull = false;
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // without an item the next available date counts as missing and no first price is shown
            if (itemNull) {
                itemNextAvailableDateNull = true;
            }
            if (itemNull) {
                textFirstAvailableAdditionalText = null;
            }
            // A present next date sets 0x100000000, which formats the next-available price below.
            if(itemNextAvailableDateNull) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        else {
            // The item did not change, so no item text is written in this pass.
            textFirstAvailableAdditionalText = null;
            itemNextAvailableDateNull = false;
        }

        java.lang.String textSelectDateText;
        // When the item has no dateSelected, the label falls back to the select-date string and
        // the date text is cleared, regardless of the view-model flow; otherwise the label from
        // the 0x10000 block stands.
        if ((dirtyFlags & 0xc48L) != 0) {
            if (itemDateSelectedNull) {
                textSelectDateLabelText = textSelectDateLabel.getResources().getString(R.StringResources.label_product_detail_select_date);
            }
            textSelectDateText = itemDateSelectedNull ? null : viewModelSelectedDateGetValue;
        }
        else {
            textSelectDateText = null;
            textSelectDateLabelText = null;
        }
        // A null delivery date overrides the highlight colour with beige; otherwise the colour
        // from the first-available highlight is kept.
        if ((dirtyFlags & 0xc46L) != 0) {
            if (viewModelDeliveryDateNull) {
                viewBackgroundFirstAvailableColor = getColorFromResource(this.viewBackgroundFirstAvailable, R.color.beige);
            }
        }
        else {
            viewBackgroundFirstAvailableColor = 0;
        }
        // Same override for the select-date background.
        if ((dirtyFlags & 0xc45L) != 0) {
            if (viewModelDeliveryDateNull) {
                viewBackgroundSelectDateColor = getColorFromResource(this.viewBackgroundSelectDate, R.color.beige);
            }
        }
        else {
            viewBackgroundSelectDateColor = 0;
        }
        // The charge is shown only when item.dateSelected is present, and is null otherwise.
        java.lang.String textSelectDateAdditionalText = (dirtyFlags & 0xc50L) != 0 ? (itemDateSelectedNull ? null : viewModelSelectedDateChargeGetValue) : null;

        java.lang.String textNextAvailableAdditionalText;
        if ((dirtyFlags & 0x104000000L) != 0) {
            // Recomputed here because the earlier read runs only on the select-date or
            // first-available delivery-date branches, which a change to isNextAvailableSelected
            // alone does not reach.
            if ((dirtyFlags & 0x4000000L) != 0) {
                // read item.dateSelected != null
                itemDateSelectedNotNull = (item != null ? item.getDateSelected() : itemDateSelected) != null;
            }
            // Formats the next-available extra the same way as the first, and only when a next
            // date exists.
            if ((dirtyFlags & 0x100000000L) != 0) {
                // read item.nextAvailableAdditional
                double itemNextAvailableAdditional = item != null ? item.getNextAvailableAdditional() : 0.0;
                textNextAvailableAdditionalText = textNextAvailableAdditional.getResources().getString(R.StringResources.template_price_additional, java.lang.Double.valueOf(itemNextAvailableAdditional));
            }
            else {
                textNextAvailableAdditionalText = null;
            }
        }
        else {
            textNextAvailableAdditionalText = null;
        }

        int viewBackgroundNextAvailableSelectedColor;
        // For example, isNextAvailableSelected true with a dateSelected present gives section_bg,
        // and any other mix gives white; the flow is registered as local id 5.
        if ((dirtyFlags & 0x4000000L) != 0) {
                MutableStateFlow<java.lang.Boolean> viewModelIsNextAvailableSelected;
                if (viewModel != null) {
                    // read viewModel.isNextAvailableSelected
                    viewModelIsNextAvailableSelected = viewModel.isNextAvailableSelected();
                }
                else {
                    viewModelIsNextAvailableSelected = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelIsNextAvailableSelected);

                boolean nextAvailableHighlighted = safeUnbox(viewModelIsNextAvailableSelected != null ? viewModelIsNextAvailableSelected.getValue() : null) & itemDateSelectedNotNull;
                if(nextAvailableHighlighted) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
                viewBackgroundNextAvailableSelectedColor = getColorFromResource(this.viewBackgroundNextAvailable, nextAvailableHighlighted ? R.color.section_bg : R.color.white);
        }
        else {
            viewBackgroundNextAvailableSelectedColor = 0;
        }

        // Beige wins when the delivery date or the next date is missing; otherwise the highlight
        // colour from the 0x4000000 branch is used.
        long nextAvailableBackgroundFlags = dirtyFlags & 0xc64L;
        int viewBackgroundNextAvailableColor = nextAvailableBackgroundFlags != 0
                ? (viewModelDeliveryDateNullOrItemNextAvailableDateNull ? getColorFromResource(this.viewBackgroundNextAvailable, R.color.beige) : viewBackgroundNextAvailableSelectedColor)
                : 0;
        long itemFlags = dirtyFlags & 0x840L;
        // The next price text is shown only with an item change pending and a next date present,
        // so a missing date clears it.
        java.lang.String textNextAvailableAdditionalValue = itemFlags != 0 && !itemNextAvailableDateNull ? textNextAvailableAdditionalText : null;

        // The item texts are written only when the item or invalidateAll is in this pass, using
        // the values read under the same mask.
        if (itemFlags != 0) {
            TextViewBindingAdapter.setText(this.textFirstAvailableAdditional, textFirstAvailableAdditionalText);
            TextViewBindingAdapter.setText(this.textFirstAvailableDate, itemFirstAvailableDate);
            TextViewBindingAdapter.setText(this.textNextAvailableAdditional, textNextAvailableAdditionalValue);
            TextViewBindingAdapter.setText(this.textNextAvailableDate, itemNextAvailableDate);
        }
        // Label colours change only with invalidateAll, the view model or its delivery date.
        if ((dirtyFlags & 0xc04L) != 0) {
            this.textFirstAvailableLabel.setTextColor(textFirstAvailableLabelColor);
            this.textNextAvailableLabel.setTextColor(textNextAvailableLabelColor);
            this.textSelectDateLabel.setTextColor(textSelectDateLabelColor);
        }
        // The select-date text and label are written under the same mask that computed them.
        if ((dirtyFlags & 0xc48L) != 0) {
            TextViewBindingAdapter.setText(this.textSelectDate, textSelectDateText);
            TextViewBindingAdapter.setText(this.textSelectDateLabel, textSelectDateLabelText);
        }
        if ((dirtyFlags & 0xc50L) != 0) {
            TextViewBindingAdapter.setText(this.textSelectDateAdditional, textSelectDateAdditionalText);
        }
        // Each tint is turned into a ColorStateList before it is handed to the background-tint
        // adapter.
        if ((dirtyFlags & 0xc46L) != 0) {
            CheckedClickBindingAdapter.setBackgroundTint(this.viewBackgroundFirstAvailable, ColorStateListHelper.toColorStateList(viewBackgroundFirstAvailableColor));
        }
        // Listeners are rewritten only when their own bit or invalidateAll is set, so a data
        // change never replaces them.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.viewBackgroundFirstAvailable.setOnClickListener(onFirstClick);
        }
        // Uses the mask saved before the bit changes above, the same one that chose this colour.
        if (nextAvailableBackgroundFlags != 0) {
            CheckedClickBindingAdapter.setBackgroundTint(this.viewBackgroundNextAvailable, ColorStateListHelper.toColorStateList(viewBackgroundNextAvailableColor));
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.viewBackgroundNextAvailable.setOnClickListener(onNextClick);
        }
        // Applies the select-date tint chosen by the highlight or the beige override.
        if ((dirtyFlags & 0xc45L) != 0) {
            CheckedClickBindingAdapter.setBackgroundTint(this.viewBackgroundSelectDate, ColorStateListHelper.toColorStateList(viewBackgroundSelectDateColor));
        }
        // Writes the select-date listener under its own bit 0x100 or invalidateAll.
        if ((dirtyFlags & 0x900L) != 0) {
            this.viewBackgroundSelectDate.setOnClickListener(onSelectDateClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelectADateSelected
        flag 1 (0x2L): viewModel.isFirstAvailableSelected
        flag 2 (0x4L): viewModel.deliveryDate
        flag 3 (0x8L): viewModel.selectedDate
        flag 4 (0x10L): viewModel.selectedDateCharge
        flag 5 (0x20L): viewModel.isNextAvailableSelected
        flag 6 (0x40L): item
        flag 7 (0x80L): onNextClick
        flag 8 (0x100L): onSelectDateClick
        flag 9 (0x200L): onFirstClick
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
        higher flags mark the branches of intermediate expressions
    */
}
