/*
 * Binds an order-summary layout of price rows to sixteen state flows from a view model, and sends
 * taps on four info buttons to a fragment. Each flow is registered in a numbered slot from 0 to
 * 15. When a flow emits, onFieldChange calls that slot's handler, which sets dirty bit 1 << slot,
 * and requestRebind later runs executeBindings. That pass takes a snapshot of the bit mask and
 * clears it. It then recomputes text and visibility only for rows whose own bit, the view-model
 * bit or the full-refresh bit is set, and writes just those views.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.ordersummary.OrderSummaryModuleFragment;
import app.ui.ordersummary.OrderSummaryViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Extends the layout's base binding, which declares the view fields and the mFragment and
 * mViewModel variables used here. It also acts as the click callback for the ClickForwarder
 * instances built in the constructor, each tagged with a source id from 1 to 4.
 */
public class OrderSummaryBinding extends OrderSummaryModuleBinding implements ClickForwarder.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of six views that no expression or listener touches to slots 31 to 36 of the
     * bindings array, so mapBindings can place them by id. Slots 0 to 30 hold the root and the
     * views this binding writes to.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_item_surcharges, 31);
        sViewsWithIds.put(R.id.recycler_item_discount_summary, 32);
        sViewsWithIds.put(R.id.barrier_charge, 33);
        sViewsWithIds.put(R.id.text_taxes_title, 34);
        sViewsWithIds.put(R.id.view_divider_order_total, 35);
        sViewsWithIds.put(R.id.text_order_total_title, 36);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Each listener is routed by the source id given to its ClickForwarder: mCallback108 carries 1
     * (service), mCallback109 carries 2 (shipping), mCallback110 carries 3 (fuel) and mCallback111
     * carries 4 (regulatory fee).
     */
    private final View.OnClickListener mCallback108;
    private final View.OnClickListener mCallback109;
    private final View.OnClickListener mCallback110;
    private final View.OnClickListener mCallback111;

    /**
     * Bit mask of pending work, always read and written under the instance lock. Bits 0x1 to
     * 0x8000 are the flows in slots 0 to 15 (bit = 1 << slot); 0x10000 is the fragment, 0x20000
     * the view model and 0x40000 the full refresh. The start value of -1 marks every bit until the
     * constructor's invalidateAll replaces it with 0x40000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Constructor
     *
     * @param bindingComponent {@link DataBindingComponent}
     * @param root  {@link View}
     */
    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings to collect 37 views (slots 0 to 36) from the inflated root, using
        // sViewsWithIds for the six id-only views, then passes the array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor
     *
     * @param bindingComponent {@link DataBindingComponent}
     * @param root  {@link View}
     * @param bindings {@link Object[]}
     */
    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 16 tells the base class how many observed slots to track, matching slots 0 to 15
        // used with updateStateFlowRegistration and onFieldChange. The array indices below must
        // stay in step with the slots mapBindings fills. A view of the wrong type fails with a
        // ClassCastException, and one of the same type is silently bound to the wrong row.
        super(bindingComponent, root, 16,
                (Barrier) bindings[33],
                (ImageButton) bindings[15],
                (ImageButton) bindings[17],
                (ImageButton) bindings[6],
                (ImageButton) bindings[13],
                (RecyclerView) bindings[32],
                (RecyclerView) bindings[31],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[16],
                (TextView) bindings[14],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[30],
                (TextView) bindings[36],
                (TextView) bindings[19],
                (TextView) bindings[18],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[21],
                (TextView) bindings[20],
                (TextView) bindings[27],
                (TextView) bindings[34],
                (TextView) bindings[1],
                (TextView) bindings[26],
                (TextView) bindings[25],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[28],
                (TextView) bindings[29],
                (View) bindings[35],
                (View) bindings[24]);

        // Resets each bound view's tag to null once mapping is done, so these views carry no tag
        // from the layout afterwards.
        this.buttonFuelChargeInfo.setTag(null);
        this.buttonRegulatoryFeeInfo.setTag(null);
        this.buttonServiceInfo.setTag(null);
        this.buttonShippingInfo.setTag(null);

        // Slot 0 is the root layout. It is kept in this class because the base constructor above
        // receives only the child views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.textDtwCharges.setTag(null);
        this.textDtwChargesTitle.setTag(null);
        this.textFuelCharge.setTag(null);
        this.textFuelChargeTitle.setTag(null);
        this.textMerchandise.setTag(null);
        this.textMerchandiseTitle.setTag(null);
        this.textOrderTotal.setTag(null);
        this.textRegulatoryFee.setTag(null);
        this.textRegulatoryFeeTitle.setTag(null);
        this.textServiceCharge.setTag(null);
        this.textServiceChargeTitle.setTag(null);
        this.textServiceDiscount.setTag(null);
        this.textServiceDiscountTitle.setTag(null);
        this.textShipping.setTag(null);
        this.textShippingChargeTitle.setTag(null);
        this.textShippingDiscount.setTag(null);
        this.textShippingDiscountTitle.setTag(null);
        this.textTaxes.setTag(null);
        this.textTitleSummary.setTag(null);
        this.textTotalBeforeTax.setTag(null);
        this.textTotalBeforeTaxTitle.setTag(null);
        this.textUpCharges.setTag(null);
        this.textUpChargesTitle.setTag(null);
        this.tvGiftCardTitle.setTag(null);
        this.tvGiftCardValue.setTag(null);
        this.viewDividerTax.setTag(null);

        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);

        // listeners
        mCallback108 = new ClickForwarder(this, 1);
        mCallback109 = new ClickForwarder(this, 2);
        mCallback110 = new ClickForwarder(this, 3);
        mCallback111 = new ClickForwarder(this, 4);

        // Sets the full-refresh bit and schedules a pass. The first executeBindings therefore
        // attaches the click listeners, sets the heading and writes every row, even before a view
        // model is set. With no view model, each row that has a visibility rule is hidden.
        invalidateAll();
    }

    // Each change handler only reacts to field id 0, which stands for "all properties".

    private boolean onServiceDiscountChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        // Slot 0 handler, called from onFieldChange with the flow that emitted. The flow argument
        // is not read, because executeBindings fetches the current value through the view model.
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x1 (slot 0) makes the next pass redo only the service discount row.
                mDirtyFlags |= 0x1L;
            }
        }
        // Returning true tells the base class that the binding became dirty, and it then schedules
        // a rebind.
        return touched;
    }

    private boolean onShippingChargeChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x2 for slot 1. On the next pass it refreshes the shipping amount, its title
                // and the shipping info button together.
                mDirtyFlags |= 0x2L;
            }
        }
        return touched;
    }

    private boolean onMerchandiseTotalChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x8 for slot 3, the merchandise total amount and its title.
                mDirtyFlags |= 0x8L;
            }
        }
        return touched;
    }

    private boolean onRegulatoryFeeChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x4 for slot 2 drives the regulatory fee amount, its title's visibility and
                // the regulatory info button. The title's text has its own bit, 0x80.
                mDirtyFlags |= 0x4L;
            }
        }
        return touched;
    }

    private boolean onDtwChargeChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x20 for slot 5, textDtwCharges and its title.
                mDirtyFlags |= 0x20L;
            }
        }
        return touched;
    }

    private boolean onFuelLineItemChanged(MutableStateFlow<String> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x40 for slot 6. This flow carries text, and the pass writes it into
                // textFuelChargeTitle rather than into an amount view.
                mDirtyFlags |= 0x40L;
            }
        }
        return touched;
    }

    private boolean onRegulatoryFeeLabelChanged(MutableStateFlow<String> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x80 for slot 7. Its string becomes the text of textRegulatoryFeeTitle.
                mDirtyFlags |= 0x80L;
            }
        }
        return touched;
    }

    private boolean onTaxesChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x400 for slot 10, textTaxes only, which has no visibility rule.
                mDirtyFlags |= 0x400L;
            }
        }
        return touched;
    }

    private boolean onServiceChargeChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x800 for slot 11 refreshes the service charge amount, its title and
                // buttonServiceInfo together.
                mDirtyFlags |= 0x800L;
            }
        }
        return touched;
    }

    private boolean onTotalBeforeTaxChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x1000 for slot 12, the total-before-tax amount and its title.
                mDirtyFlags |= 0x1000L;
            }
        }
        return touched;
    }

    private boolean onShippingDiscountChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x2000 for slot 13, the shipping discount amount and its title.
                mDirtyFlags |= 0x2000L;
            }
        }
        return touched;
    }

    private boolean onUpChargeChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x4000 for slot 14, textUpCharges and its title.
                mDirtyFlags |= 0x4000L;
            }
        }
        return touched;
    }

    private boolean onFuelChargeChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x8000 for slot 15 updates the fuel amount, buttonFuelChargeInfo and the
                // visibility of textFuelChargeTitle. That title's text comes from bit 0x40
                // instead.
                mDirtyFlags |= 0x8000L;
            }
        }
        return touched;
    }

    /**
     * Takes a read-only StateFlow, unlike the other handlers, matching the type
     * getHasAdditionalCharges returns in executeBindings.
     */
    private boolean onHasAdditionalChargesChanged(StateFlow<Boolean> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x100 for slot 8 shows or hides the tax divider viewDividerTax.
                mDirtyFlags |= 0x100L;
            }
        }
        return touched;
    }

    private boolean onGiftCardAmountChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x10 for slot 4, the gift card title and value.
                mDirtyFlags |= 0x10L;
            }
        }
        return touched;
    }

    private boolean onOrderTotalChanged(MutableStateFlow<Double> changedValue, int fieldId) {
        boolean touched = false;
        if (fieldId == BR._all) {
            touched = true;
            synchronized (this) {
                // Bit 0x200 for slot 9, textOrderTotal only. This binding never changes that
                // view's visibility.
                mDirtyFlags |= 0x200L;
            }
        }
        return touched;
    }

    /**
     * run the binding actions
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags_local;
        synchronized (this) {
            // Copying and zeroing the mask under the lock means a flow that emits during this pass
            // sets a fresh bit. That change then gets its own later pass instead of being cleared
            // unseen.
            mDirtyFlags_local = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        // Read once into a local. If it is null, every flow below resolves to null, and null is
        // what gets passed to updateStateFlowRegistration for each slot.
        OrderSummaryViewModel viewModel = mViewModel;
        Double fuelChargeValue = null;
        boolean buttonVisible_shippingcharge;
        boolean visibleValue_shippingcharge;
        String stringProviderValue_regulatoryFee;
        boolean visibleValue_regulatoryFee;
        boolean visibleValue_fuelcharge;
        String stringProviderValue_upcharge;
        String stringProviderValue_shippingcharge;
        String stringProviderValue_merchandiseTotal;
        String stringProviderValue_giftcard;
        String stringProviderValue_servicediscount;
        boolean buttonVisible_fuelcharge;
        String stringProviderValue_regulatoryFeeLabel;
        boolean booleanValue_hasadditionalcharges;
        String stringProviderValue_orderTotal;
        String stringProviderValue_taxes;
        String stringProviderValue_fuelLineItem;
        String stringProviderValue_servicecharge;
        String stringProviderValue_totalbeforetax;
        boolean visibleValue_servicecharge;
        String stringProviderValue_shippingdiscount;
        String stringProviderValue_fuelcharge;
        boolean buttonVisible_servicecharge;
        String stringProviderValue_dtwcharge;
        boolean visibleValue_dtwcharge;
        boolean visibleValue_merchandiseTotal;
        boolean visibleValue_servicediscount;
        boolean visibleValue_totalbeforetax;
        boolean visibleValue_shippingdiscount;
        boolean visibleValue_upcharge;
        boolean visibleValue_giftcard;

        // 0x6ffff covers the sixteen flow bits plus the view-model and full-refresh bits, but not
        // the fragment bit 0x10000. A pass triggered only by setFragment therefore skips every
        // read and leaves all views as they are.
        if ((mDirtyFlags_local & 0x6ffffL) != 0L) {
            // Each row mask joins its own flow bit with 0x60000, so a new view model or a full
            // refresh recomputes every row. For example, a service discount emission leaves only
            // 0x1 set. Since 0x1 & 0x60001 is nonzero, this block runs. The other blocks leave
            // their locals null or false, and their writers below are skipped too, so those views
            // keep their contents.
            if ((mDirtyFlags_local & 0x60001L) != 0L) {
                MutableStateFlow<Double> flowValue_servicediscount;
                if (viewModel != null) {
                    flowValue_servicediscount = viewModel.getServiceDiscount();
                } else {
                    flowValue_servicediscount = null;
                }
                // Points slot 0 at the current view model's flow, so later emissions come back
                // through onFieldChange as localFieldId 0. A new view model's flow takes the place
                // of the old one in this slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flowValue_servicediscount);
                // The value is read when the pass runs, so several emissions before one pass
                // collapse into a single update showing the latest value.
                Double serviceDiscountValue = flowValue_servicediscount != null ? flowValue_servicediscount.getValue() : null;
                // safeUnbox turns a missing value into 0.0, so a null value hides the row instead
                // of throwing while unboxing.
                double serviceDiscountAmount = ViewDataBinding.safeUnbox(serviceDiscountValue);
                // Uses the promo price template, as the shipping discount and gift card rows do.
                // The boxed value, which may be null, is the format argument.
                stringProviderValue_servicediscount = this.textServiceDiscount.getResources().getString(
                        R.string.template_price_promo_plain, serviceDiscountValue);
                // Only strictly positive discounts show. A value of 0.0, or a negative one such as
                // -2.5, hides both the amount and its title.
                visibleValue_servicediscount = serviceDiscountAmount > 0.0;
            } else {
                stringProviderValue_servicediscount = null;
                visibleValue_servicediscount = false;
            }

            if ((mDirtyFlags_local & 0x60002L) != 0L) {
                MutableStateFlow<Double> flowValue_shippingcharge;
                if (viewModel != null) {
                    flowValue_shippingcharge = viewModel.getShippingCharge();
                } else {
                    flowValue_shippingcharge = null;
                }
                // The slot number here must match onFieldChange case 1 and the bit 0x2 set by
                // onShippingChargeChanged, or emissions will mark the wrong row.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flowValue_shippingcharge);
                Double shippingChargeValue = flowValue_shippingcharge != null ? flowValue_shippingcharge.getValue() : null;
                // Formatted before unboxing, so a missing value reaches the template as null
                // rather than 0.0.
                stringProviderValue_shippingcharge = this.textShipping.getResources().getString(
                        R.string.template_price_plain, shippingChargeValue);
                double shippingChargeAmount = ViewDataBinding.safeUnbox(shippingChargeValue);
                // The info button and the amount use the same test: 4.99 shows both, and 0.0 or
                // null hides both.
                buttonVisible_shippingcharge = shippingChargeAmount > 0.0;
                visibleValue_shippingcharge = shippingChargeAmount > 0.0;
            } else {
                stringProviderValue_shippingcharge = null;
                visibleValue_shippingcharge = false;
                buttonVisible_shippingcharge = false;
            }

            if ((mDirtyFlags_local & 0x60004L) != 0L) {
                MutableStateFlow<Double> flowValue_regulatoryFee;
                if (viewModel != null) {
                    flowValue_regulatoryFee = viewModel.getRegulatoryFee();
                } else {
                    flowValue_regulatoryFee = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flowValue_regulatoryFee);
                Double regulatoryFeeValue = flowValue_regulatoryFee != null ? flowValue_regulatoryFee.getValue() : null;
                stringProviderValue_regulatoryFee = this.textRegulatoryFee.getResources().getString(
                        R.string.template_price_plain, regulatoryFeeValue);
                // There is no separate button flag here; buttonRegulatoryFeeInfo reuses this value
                // below.
                visibleValue_regulatoryFee = ViewDataBinding.safeUnbox(regulatoryFeeValue) > 0.0;
            } else {
                stringProviderValue_regulatoryFee = null;
                visibleValue_regulatoryFee = false;
            }

            if ((mDirtyFlags_local & 0x60008L) != 0L) {
                MutableStateFlow<Double> flowValue_merchandiseTotal;
                if (viewModel != null) {
                    flowValue_merchandiseTotal = viewModel.getMerchandiseTotal();
                } else {
                    flowValue_merchandiseTotal = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flowValue_merchandiseTotal);
                Double merchandiseTotalValue = flowValue_merchandiseTotal != null ? flowValue_merchandiseTotal.getValue() : null;
                double merchandiseTotalAmount = ViewDataBinding.safeUnbox(merchandiseTotalValue);
                stringProviderValue_merchandiseTotal = this.textMerchandise.getResources().getString(
                        R.string.template_price_plain, merchandiseTotalValue);
                visibleValue_merchandiseTotal = merchandiseTotalAmount > 0.0;
            } else {
                stringProviderValue_merchandiseTotal = null;
                visibleValue_merchandiseTotal = false;
            }

            if ((mDirtyFlags_local & 0x60010L) != 0L) {
                MutableStateFlow<Double> flowValue_giftcard;
                if (viewModel != null) {
                    flowValue_giftcard = viewModel.getGiftCardAmount();
                } else {
                    flowValue_giftcard = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flowValue_giftcard);
                Double giftCardValue = flowValue_giftcard != null ? flowValue_giftcard.getValue() : null;
                double giftCardAmount = ViewDataBinding.safeUnbox(giftCardValue);
                stringProviderValue_giftcard = this.tvGiftCardValue.getResources().getString(
                        R.string.template_price_promo_plain, giftCardValue);
                // Unlike the other amounts, the gift card row shows for any non-zero value. So
                // -10.0 is shown, while 0.0 or null is hidden.
                visibleValue_giftcard = giftCardAmount != 0.0;
            } else {
                stringProviderValue_giftcard = null;
                visibleValue_giftcard = false;
            }

            if ((mDirtyFlags_local & 0x60020L) != 0L) {
                MutableStateFlow<Double> flowValue_dtwcharge;
                if (viewModel != null) {
                    flowValue_dtwcharge = viewModel.getDtwCharge();
                } else {
                    flowValue_dtwcharge = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, flowValue_dtwcharge);
                Double dtwChargeValue = flowValue_dtwcharge != null ? flowValue_dtwcharge.getValue() : null;
                stringProviderValue_dtwcharge = this.textDtwCharges.getResources().getString(
                        R.string.template_price_plain, dtwChargeValue);
                visibleValue_dtwcharge = ViewDataBinding.safeUnbox(dtwChargeValue) > 0.0;
            } else {
                stringProviderValue_dtwcharge = null;
                visibleValue_dtwcharge = false;
            }

            if ((mDirtyFlags_local & 0x60040L) != 0L) {
                MutableStateFlow<String> flowValue_fuelLineItem;
                if (viewModel != null) {
                    flowValue_fuelLineItem = viewModel.getFuelLineItem();
                } else {
                    flowValue_fuelLineItem = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, flowValue_fuelLineItem);
                // Text flows are passed through unchanged. A null view model or null flow yields
                // null, which leaves the title empty.
                if (flowValue_fuelLineItem != null) {
                    stringProviderValue_fuelLineItem = flowValue_fuelLineItem.getValue();
                } else {
                    stringProviderValue_fuelLineItem = null;
                }
            } else {
                stringProviderValue_fuelLineItem = null;
            }

            if ((mDirtyFlags_local & 0x60080L) != 0L) {
                MutableStateFlow<String> flowValue_regulatoryFeeLabel;
                if (viewModel != null) {
                    flowValue_regulatoryFeeLabel = viewModel.getRegulatoryFeeLabel();
                } else {
                    flowValue_regulatoryFeeLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, flowValue_regulatoryFeeLabel);
                if (flowValue_regulatoryFeeLabel != null) {
                    stringProviderValue_regulatoryFeeLabel = flowValue_regulatoryFeeLabel.getValue();
                } else {
                    stringProviderValue_regulatoryFeeLabel = null;
                }
            } else {
                stringProviderValue_regulatoryFeeLabel = null;
            }

            if ((mDirtyFlags_local & 0x60100L) != 0L) {
                StateFlow<Boolean> flowValue_hasadditionalcharges;
                if (viewModel != null) {
                    flowValue_hasadditionalcharges = viewModel.getHasAdditionalCharges();
                } else {
                    flowValue_hasadditionalcharges = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, flowValue_hasadditionalcharges);
                // A missing flag unboxes to false, so the tax divider stays hidden until the flow
                // reports true.
                booleanValue_hasadditionalcharges = ViewDataBinding.safeUnbox(
                        flowValue_hasadditionalcharges != null ? flowValue_hasadditionalcharges.getValue() : null);
            } else {
                booleanValue_hasadditionalcharges = false;
            }

            if ((mDirtyFlags_local & 0x60200L) != 0L) {
                MutableStateFlow<Double> flowValue_orderTotal;
                if (viewModel != null) {
                    flowValue_orderTotal = viewModel.getOrderTotal();
                } else {
                    flowValue_orderTotal = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, flowValue_orderTotal);
                // The order total is formatted but has no visibility test, so it shows even for
                // 0.0.
                Double orderTotalValue = flowValue_orderTotal != null ? flowValue_orderTotal.getValue() : null;
                stringProviderValue_orderTotal = this.textOrderTotal.getResources().getString(
                        R.string.template_price_plain, orderTotalValue);
            } else {
                stringProviderValue_orderTotal = null;
            }

            if ((mDirtyFlags_local & 0x60400L) != 0L) {
                MutableStateFlow<Double> flowValue_taxes;
                if (viewModel != null) {
                    flowValue_taxes = viewModel.getTaxes();
                } else {
                    flowValue_taxes = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, flowValue_taxes);
                Double taxesValue = flowValue_taxes != null ? flowValue_taxes.getValue() : null;
                stringProviderValue_taxes = this.textTaxes.getResources().getString(
                        R.string.template_price_plain, taxesValue);
            } else {
                stringProviderValue_taxes = null;
            }

            if ((mDirtyFlags_local & 0x60800L) != 0L) {
                MutableStateFlow<Double> flowValue_servicecharge;
                if (viewModel != null) {
                    flowValue_servicecharge = viewModel.getServiceCharge();
                } else {
                    flowValue_servicecharge = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, flowValue_servicecharge);
                Double serviceChargeValue = flowValue_servicecharge != null ? flowValue_servicecharge.getValue() : null;
                stringProviderValue_servicecharge = this.textServiceCharge.getResources().getString(
                        R.string.template_price_plain, serviceChargeValue);
                // Unboxed once and used for both the amount row and buttonServiceInfo.
                double serviceChargeAmount = ViewDataBinding.safeUnbox(serviceChargeValue);
                visibleValue_servicecharge = serviceChargeAmount > 0.0;
                buttonVisible_servicecharge = serviceChargeAmount > 0.0;
            } else {
                stringProviderValue_servicecharge = null;
                buttonVisible_servicecharge = false;
                visibleValue_servicecharge = false;
            }

            if ((mDirtyFlags_local & 0x61000L) != 0L) {
                MutableStateFlow<Double> flowValue_totalbeforetax;
                if (viewModel != null) {
                    flowValue_totalbeforetax = viewModel.getTotalBeforeTax();
                } else {
                    flowValue_totalbeforetax = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, flowValue_totalbeforetax);
                Double totalBeforeTaxValue = flowValue_totalbeforetax != null ? flowValue_totalbeforetax.getValue() : null;
                double totalBeforeTaxAmount = ViewDataBinding.safeUnbox(totalBeforeTaxValue);
                stringProviderValue_totalbeforetax = this.textTotalBeforeTax.getResources().getString(
                        R.string.template_price_plain, totalBeforeTaxValue);
                visibleValue_totalbeforetax = totalBeforeTaxAmount > 0.0;
            } else {
                stringProviderValue_totalbeforetax = null;
                visibleValue_totalbeforetax = false;
            }

            if ((mDirtyFlags_local & 0x62000L) != 0L) {
                MutableStateFlow<Double> flowValue_shippingdiscount;
                if (viewModel != null) {
                    flowValue_shippingdiscount = viewModel.getShippingDiscount();
                } else {
                    flowValue_shippingdiscount = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, flowValue_shippingdiscount);
                Double shippingDiscountValue = flowValue_shippingdiscount != null ? flowValue_shippingdiscount.getValue() : null;
                stringProviderValue_shippingdiscount = this.textShippingDiscount.getResources().getString(
                        R.string.template_price_promo_plain, shippingDiscountValue);
                visibleValue_shippingdiscount = ViewDataBinding.safeUnbox(shippingDiscountValue) > 0.0;
            } else {
                stringProviderValue_shippingdiscount = null;
                visibleValue_shippingdiscount = false;
            }

            if ((mDirtyFlags_local & 0x64000L) != 0L) {
                MutableStateFlow<Double> flowValue_upcharge;
                if (viewModel != null) {
                    flowValue_upcharge = viewModel.getUpCharge();
                } else {
                    flowValue_upcharge = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, flowValue_upcharge);
                Double upChargeValue = flowValue_upcharge != null ? flowValue_upcharge.getValue() : null;
                stringProviderValue_upcharge = this.textUpCharges.getResources().getString(
                        R.string.template_price_plain, upChargeValue);
                visibleValue_upcharge = ViewDataBinding.safeUnbox(upChargeValue) > 0.0;
            } else {
                stringProviderValue_upcharge = null;
                visibleValue_upcharge = false;
            }

            if ((mDirtyFlags_local & 0x68000L) != 0L) {
                MutableStateFlow<Double> flowValue_fuelcharge;
                if (viewModel != null) {
                    flowValue_fuelcharge = viewModel.getFuelCharge();
                } else {
                    flowValue_fuelcharge = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, flowValue_fuelcharge);
                if (flowValue_fuelcharge != null) {
                    // fuelChargeValue starts as null at the top of the method. With no flow, that
                    // null is formatted and unboxes to 0.0, which hides the row and its button.
                    fuelChargeValue = flowValue_fuelcharge.getValue();
                }
                stringProviderValue_fuelcharge = this.textFuelCharge.getResources().getString(
                        R.string.template_price_plain, fuelChargeValue);
                double fuelChargeAmount = ViewDataBinding.safeUnbox(fuelChargeValue);
                visibleValue_fuelcharge = fuelChargeAmount > 0.0;
                buttonVisible_fuelcharge = fuelChargeAmount > 0.0;
            } else {
                stringProviderValue_fuelcharge = null;
                buttonVisible_fuelcharge = false;
                visibleValue_fuelcharge = false;
            }
        } else {
            // No flow or view-model bit is set, as in a pass caused only by setFragment. The
            // locals just need values here, since every writer block below is skipped for such a
            // mask.
            stringProviderValue_shippingcharge = null;
            stringProviderValue_servicecharge = null;
            stringProviderValue_regulatoryFee = null;
            stringProviderValue_fuelcharge = null;
            stringProviderValue_dtwcharge = null;
            stringProviderValue_fuelLineItem = null;
            stringProviderValue_merchandiseTotal = null;
            stringProviderValue_orderTotal = null;
            stringProviderValue_regulatoryFeeLabel = null;
            stringProviderValue_servicediscount = null;
            stringProviderValue_shippingdiscount = null;
            stringProviderValue_taxes = null;
            stringProviderValue_totalbeforetax = null;
            stringProviderValue_upcharge = null;
            stringProviderValue_giftcard = null;
            buttonVisible_servicecharge = false;
            visibleValue_servicecharge = false;
            visibleValue_dtwcharge = false;
            buttonVisible_fuelcharge = false;
            visibleValue_shippingcharge = false;
            buttonVisible_shippingcharge = false;
            visibleValue_regulatoryFee = false;
            visibleValue_fuelcharge = false;
            visibleValue_upcharge = false;
            visibleValue_totalbeforetax = false;
            visibleValue_shippingdiscount = false;
            visibleValue_servicediscount = false;
            visibleValue_merchandiseTotal = false;
            visibleValue_giftcard = false;
            booleanValue_hasadditionalcharges = false;
        }

        // one-time setup: click listeners and accessibility heading
        if ((mDirtyFlags_local & 0x40000L) != 0L) {
            // Attached only when the full-refresh bit is set, which invalidateAll and the initial
            // mask provide. A later view-model change does not reattach them, and none is needed,
            // because the callback reads mFragment at click time.
            this.buttonFuelChargeInfo.setOnClickListener(mCallback110);
            this.buttonRegulatoryFeeInfo.setOnClickListener(mCallback111);
            this.buttonServiceInfo.setOnClickListener(mCallback108);
            this.buttonShippingInfo.setOnClickListener(mCallback109);
            // Marks the summary title as an accessibility heading through ViewBinder.
            ViewBinder.setHeadingForAccessibility(this.textTitleSummary, true);
        }
        // Each writer block tests the same mask as its compute block above, so a view is touched
        // only when its values were just recomputed.
        if ((mDirtyFlags_local & 0x68000L) != 0L) {
            ViewBinder.setVisible(this.buttonFuelChargeInfo, buttonVisible_fuelcharge);
            TextViewBindingAdapter.setText(this.textFuelCharge, stringProviderValue_fuelcharge);
            ViewBinder.setVisible(this.textFuelCharge, visibleValue_fuelcharge);
            ViewBinder.setVisible(this.textFuelChargeTitle, visibleValue_fuelcharge);
        }
        if ((mDirtyFlags_local & 0x60004L) != 0L) {
            // The button follows the fee amount's own visibility, so it shows only when the fee is
            // above 0.0.
            ViewBinder.setVisible(this.buttonRegulatoryFeeInfo, visibleValue_regulatoryFee);
            TextViewBindingAdapter.setText(this.textRegulatoryFee, stringProviderValue_regulatoryFee);
            ViewBinder.setVisible(this.textRegulatoryFee, visibleValue_regulatoryFee);
            ViewBinder.setVisible(this.textRegulatoryFeeTitle, visibleValue_regulatoryFee);
        }
        if ((mDirtyFlags_local & 0x60800L) != 0L) {
            ViewBinder.setVisible(this.buttonServiceInfo, buttonVisible_servicecharge);
            TextViewBindingAdapter.setText(this.textServiceCharge, stringProviderValue_servicecharge);
            ViewBinder.setVisible(this.textServiceCharge, visibleValue_servicecharge);
            ViewBinder.setVisible(this.textServiceChargeTitle, visibleValue_servicecharge);
        }
        if ((mDirtyFlags_local & 0x60002L) != 0L) {
            ViewBinder.setVisible(this.buttonShippingInfo, buttonVisible_shippingcharge);
            TextViewBindingAdapter.setText(this.textShipping, stringProviderValue_shippingcharge);
            ViewBinder.setVisible(this.textShipping, visibleValue_shippingcharge);
            ViewBinder.setVisible(this.textShippingChargeTitle, visibleValue_shippingcharge);
        }
        if ((mDirtyFlags_local & 0x60020L) != 0L) {
            TextViewBindingAdapter.setText(this.textDtwCharges, stringProviderValue_dtwcharge);
            ViewBinder.setVisible(this.textDtwCharges, visibleValue_dtwcharge);
            ViewBinder.setVisible(this.textDtwChargesTitle, visibleValue_dtwcharge);
        }
        if ((mDirtyFlags_local & 0x60040L) != 0L) {
            // Sets the fuel title's text from slot 6, while its visibility comes from the 0x68000
            // block above. The text and the visibility can therefore change on different passes.
            TextViewBindingAdapter.setText(this.textFuelChargeTitle, stringProviderValue_fuelLineItem);
        }
        if ((mDirtyFlags_local & 0x60008L) != 0L) {
            TextViewBindingAdapter.setText(this.textMerchandise, stringProviderValue_merchandiseTotal);
            ViewBinder.setVisible(this.textMerchandise, visibleValue_merchandiseTotal);
            ViewBinder.setVisible(this.textMerchandiseTitle, visibleValue_merchandiseTotal);
        }
        if ((mDirtyFlags_local & 0x60200L) != 0L) {
            TextViewBindingAdapter.setText(this.textOrderTotal, stringProviderValue_orderTotal);
        }
        if ((mDirtyFlags_local & 0x60080L) != 0L) {
            // Same split as the fuel title: the text comes from slot 7, and the visibility from
            // the regulatory fee amount block.
            TextViewBindingAdapter.setText(this.textRegulatoryFeeTitle, stringProviderValue_regulatoryFeeLabel);
        }
        if ((mDirtyFlags_local & 0x60001L) != 0L) {
            TextViewBindingAdapter.setText(this.textServiceDiscount, stringProviderValue_servicediscount);
            ViewBinder.setVisible(this.textServiceDiscount, visibleValue_servicediscount);
            ViewBinder.setVisible(this.textServiceDiscountTitle, visibleValue_servicediscount);
        }
        if ((mDirtyFlags_local & 0x62000L) != 0L) {
            TextViewBindingAdapter.setText(this.textShippingDiscount, stringProviderValue_shippingdiscount);
            ViewBinder.setVisible(this.textShippingDiscount, visibleValue_shippingdiscount);
            ViewBinder.setVisible(this.textShippingDiscountTitle, visibleValue_shippingdiscount);
        }
        if ((mDirtyFlags_local & 0x60400L) != 0L) {
            // Taxes and the order total change text only; this binding does not set their
            // visibility.
            TextViewBindingAdapter.setText(this.textTaxes, stringProviderValue_taxes);
        }
        if ((mDirtyFlags_local & 0x61000L) != 0L) {
            TextViewBindingAdapter.setText(this.textTotalBeforeTax, stringProviderValue_totalbeforetax);
            ViewBinder.setVisible(this.textTotalBeforeTax, visibleValue_totalbeforetax);
            ViewBinder.setVisible(this.textTotalBeforeTaxTitle, visibleValue_totalbeforetax);
        }
        if ((mDirtyFlags_local & 0x64000L) != 0L) {
            TextViewBindingAdapter.setText(this.textUpCharges, stringProviderValue_upcharge);
            ViewBinder.setVisible(this.textUpCharges, visibleValue_upcharge);
            ViewBinder.setVisible(this.textUpChargesTitle, visibleValue_upcharge);
        }
        if ((mDirtyFlags_local & 0x60010L) != 0L) {
            // The gift card title and value both follow the same non-zero test from slot 4.
            ViewBinder.setVisible(this.tvGiftCardTitle, visibleValue_giftcard);
            TextViewBindingAdapter.setText(this.tvGiftCardValue, stringProviderValue_giftcard);
            ViewBinder.setVisible(this.tvGiftCardValue, visibleValue_giftcard);
        }
        if ((mDirtyFlags_local & 0x60100L) != 0L) {
            // The divider depends only on the flag from slot 8, not on whether any charge row is
            // showing.
            ViewBinder.setVisible(this.viewDividerTax, booleanValue_hasadditionalcharges);
        }
    }

    /**
     * invalidate UI contents, react on new data (set dirty flags)
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it. Because 0x40000 is part of every row
            // mask, this one bit still makes the next pass redo all rows as well as the one-time
            // setup.
            mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    /**
     * Check if the components contain new data
     *
     * @return {@code boolean}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the fragment bit 0x10000, which leads to no view
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Dispatches a change of an observed flow to its handler.
     *
     * @return True if anything is invalid (updated)
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration. The casts rely on each
        // slot holding the flow type registered for it in executeBindings.
        switch (localFieldId) {
            case 0:
                return onServiceDiscountChanged((MutableStateFlow<Double>) object, fieldId);
            case 1:
                return onShippingChargeChanged((MutableStateFlow<Double>) object, fieldId);
            case 2:
                return onRegulatoryFeeChanged((MutableStateFlow<Double>) object, fieldId);
            case 3:
                return onMerchandiseTotalChanged((MutableStateFlow<Double>) object, fieldId);
            case 4:
                return onGiftCardAmountChanged((MutableStateFlow<Double>) object, fieldId);
            case 5:
                return onDtwChargeChanged((MutableStateFlow<Double>) object, fieldId);
            case 6:
                return onFuelLineItemChanged((MutableStateFlow<String>) object, fieldId);
            case 7:
                return onRegulatoryFeeLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 8:
                return onHasAdditionalChargesChanged((StateFlow<Boolean>) object, fieldId);
            case 9:
                return onOrderTotalChanged((MutableStateFlow<Double>) object, fieldId);
            case 10:
                return onTaxesChanged((MutableStateFlow<Double>) object, fieldId);
            case 11:
                return onServiceChargeChanged((MutableStateFlow<Double>) object, fieldId);
            case 12:
                return onTotalBeforeTaxChanged((MutableStateFlow<Double>) object, fieldId);
            case 13:
                return onShippingDiscountChanged((MutableStateFlow<Double>) object, fieldId);
            case 14:
                return onUpChargeChanged((MutableStateFlow<Double>) object, fieldId);
            case 15:
                return onFuelChargeChanged((MutableStateFlow<Double>) object, fieldId);
        }

        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }

    /**
     * Forwards clicks on the info buttons to the fragment.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // Read at click time into a local, so the latest fragment set through setFragment gets the
        // call. A click before any fragment is set does nothing.
        OrderSummaryModuleFragment mFragment = this.mFragment;

        // Source ids match the ClickForwarder constructor arguments: 1 service, 2 shipping, 3
        // fuel, 4 regulatory fee. Any other id falls through and is ignored.
        if (sourceId == 1) {
            if (mFragment != null) {
                mFragment.onClickServiceChargeInfo();
            }
            return;
        }

        if (sourceId == 2) {
            if (mFragment != null) {
                mFragment.onClickShippingChargeInfo();
            }
            return;
        }

        if (sourceId == 3) {
            if (mFragment != null) {
                mFragment.onClickFuelChargeInfo();
            }
            return;
        }

        if (sourceId == 4) {
            if (mFragment != null) {
                mFragment.onClickRegulatoryFeeInfo();
            }
            return;
        }
    }

    /**
     * binds the given variable to the current layout
     *
     * @return true if the variable is known to this binding, false otherwise
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any variable id other than fragment and viewModel, so callers can tell
        // whether this layout declares that variable.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((OrderSummaryModuleFragment) value);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderSummaryViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * setter for the fragment instance
     */
    @Override
    public void setFragment(OrderSummaryModuleFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Sets bit 0x10000, which no block in executeBindings tests, so the requested pass
            // changes no view. The new fragment is used on the next click.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * setter for the viewmodel instance
     */
    @Override
    public void setViewModel(OrderSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20000 is in every row mask, so the next pass re-reads all sixteen flows from
            // the new view model and moves each slot to the new flow. Passing null hides every row
            // that has a visibility rule.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
