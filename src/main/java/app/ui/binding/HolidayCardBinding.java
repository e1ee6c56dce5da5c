/*
 * Binds a holiday card layout to a ContentCardState controller. The date text follows the
 * controller's holiday date label flow, the event name follows the holiday field of the
 * controller's content flow, and a click on the root layout calls the controller's deep link
 * navigation. All pending work is kept in mDirtyFlags, a bit set guarded by synchronizing on this
 * binding. setController, invalidateAll and the flow change handlers set bits; executeBindings
 * takes and clears them, then refreshes only the views whose bits were set. Flow registrations are
 * renewed on each pass that reads a flow, so a new controller moves observation to its own flows.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBindingKtx;

import app.ui.listeners.ClickForwarder;
import app.resources.BR;

public class HolidayCardBinding extends app.ui.binding.UpcomingCalendarItemBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id get slots 3 and 4 in the array that mapBindings fills. The root
        // and the two text views take slots 0 to 2, so the size 5 passed below must cover every
        // slot.
        sViewsWithIds.put(app.resources.R.id.iv_arrow, 3);
        sViewsWithIds.put(app.resources.R.id.v_header_divider, 4);
    }

    private final android.view.View.OnClickListener mCallback;
    /**
     * Bits are 0x1 for a date label flow change, 0x2 for a content flow change, 0x4 for a replaced
     * controller and 0x8 for a full invalidation. The constructor's invalidateAll overwrites this
     * all-ones start value with 8.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public HolidayCardBinding(final androidx.databinding.DataBindingComponent extensionSlot, final View rootView) {
        this(extensionSlot, rootView, mapBindings(extensionSlot, rootView, 5, sIncludes, sViewsWithIds));
    }

    private HolidayCardBinding(
            final androidx.databinding.DataBindingComponent extensionSlot,
            final View rootView,
            final Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1, which executeBindings uses for the date
        // label flow and the content flow. The casts assume each array slot holds the matching
        // view type from the layout.
        super(
                extensionSlot,
                rootView,
                2,
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1],
                (android.view.View) bindings[4]);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvEventName.setTag(null);
        setRootTag(rootView);
        // A single forwarder with source id 1 serves the root click, and _internalCallbackOnClick
        // ignores the id.
        mCallback = new ClickForwarder(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 replaces any narrower pending bits. That is harmless, because 8 alone
            // passes every mask in executeBindings, so both texts refresh and the click listener
            // is attached again.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit still set means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Only the controller variable is accepted. Any other id changes nothing and returns
        // false, so the caller can tell it was not applied.
        if (BR.controller == variableId) {
            setController((app.ui.location.ContentCardState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(final app.ui.location.ContentCardState Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new controller refreshes both texts.
            // It is not in 0x8, so the click listener is left alone; the listener reads
            // mController only when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHolidayDateLabel((kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeContent((kotlinx.coroutines.flow.StateFlow<app.cart.model.ProductContent>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHolidayDateLabel(final kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence> HolidayDateLabel, final int fieldId) {
        // Only a whole-object change (BR._all) marks the date dirty and returns true. Any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(final kotlinx.coroutines.flow.StateFlow<app.cart.model.ProductContent> Content, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: the content flow emits and bit 0x2 is set. In executeBindings, 0x2
                    // & 0xe is nonzero while 0x2 & 0xd and 0x2 & 0x8 are zero, so only the event
                    // name text is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence holidayEventTitle = null;
        app.ui.location.ContentCardState controller = mController;
        java.lang.CharSequence holidayDate = null;
        app.cart.model.ProductContent contentValue = null;
        kotlinx.coroutines.flow.StateFlow<app.cart.model.ProductContent> contentFlow = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence> holidayDateLabelFlow = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: a date label emission, a new controller or a full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                if (controller != null) {
                    // read controller.getHolidayDateLabel()
                    holidayDateLabelFlow = controller.getHolidayDateLabel();
                }
                // This runs even when the flow is null, which drops observation of a previous
                // controller's flow. With no controller the date text is then set to null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, holidayDateLabelFlow);

                if (holidayDateLabelFlow != null) {
                    // read controller.getHolidayDateLabel().getValue()
                    holidayDate = holidayDateLabelFlow.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (controller != null) {
                        // read controller.getContent()
                        contentFlow = controller.getContent();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, contentFlow);

                    if (contentFlow != null) {
                        // read controller.getContent().getValue()
                        contentValue = contentFlow.getValue();
                    }


                    // A null content value leaves the title null, which is what tvEventName then
                    // receives.
                    if (contentValue != null) {
                        // read controller.getContent().getValue().getHoliday()
                        holidayEventTitle = contentValue.getHoliday();
                    }
            }
        }
        // Only a full invalidation sets the listener, because the listener object never changes
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mRootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, holidayDate);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvEventName, holidayEventTitle);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        app.ui.location.ContentCardState controller = mController;
        boolean controllerJavaLangObjectNull = false;
        // A click while no controller is set does nothing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            controller.onNavigateToDeepLink();
        }
    }
}
