/*
 * Drives a gift message row from a GiftMessage and a click listener. Each setter records a dirty
 * bit and requests a rebind, and executeBindings later turns the pending bits into checkbox, icon,
 * text and visibility updates. When a signature is present, the row shows the message, the sender
 * and the edit icon; otherwise it shows a header and makes the whole container clickable. The
 * constructor maps the layout's views, clears their binding tags and calls invalidateAll, so the
 * first pass binds everything.
 */
package app.ui.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;
import app.cart.model.GiftMessage;
import app.support.ViewBinder;

import app.strings.StringLookup;

public class GiftMessageBindingImpl extends OptionalGiftMessageBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views without binding expressions to slots 7 to 9 of the bindings array;
     * slots 0 to 6 hold the root and the views that have expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.start_space_checkbox, 7);
        sViewsWithIds.put(R.Id.spacer_header, 8);
        sViewsWithIds.put(R.Id.constraint_gift_message, 9);
    }

    public GiftMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indexes 0 to 9: the root, six bound views and the three id-only views
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GiftMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Tags are cleared once the views are mapped, so the views no longer carry the layout's
        // binding markers.
        this.checkGiftMessage.setTag(null);
        this.imageGiftMessageEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textGiftMessage.setTag(null);
        this.textGiftMessageSender.setTag(null);
        this.textHeader.setTag(null);
        this.topContainer.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of or-ing them: bit 0x4 alone satisfies the 0x5, 0x6
                // and 0x7 checks in executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.giftMessage == variableId) {
            setGiftMessage((GiftMessage) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftMessage(GiftMessage GiftMessage) {
        this.mGiftMessage = GiftMessage;
        synchronized(this) {
            // Bit 0x1 marks the gift message; the lock pairs with the snapshot in executeBindings,
            // so a change that arrives during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.giftMessage);
        super.requestRebind();
    }

    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 reaches only the listener branches, so a new listener leaves the texts and
            // checkbox alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so no field change can
        // dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; bits set after this point stay pending for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftMessage giftMessage = mGiftMessage;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String giftMessageMessage = null;
        boolean giftMessageNoGiftMessageSelected = false;
        java.lang.String headerText = null;
        boolean giftMessageSignatureEmpty = false;
        java.lang.String senderText = null;
        boolean giftMessageSignatureNotEmpty = false;
        boolean checkGiftMessageChecked = false;
        boolean imageGiftMessageEditVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (giftMessage != null) {
                    giftMessageMessage = giftMessage.getMessage();
                    giftMessageNoGiftMessageSelected = giftMessage.isNoGiftMessageSelected();
                }
                if (giftMessageNoGiftMessageSelected) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
                // Example: with noGiftMessageSelected true the header uses the looked-up string;
                // with false, or with a null GiftMessage, it uses the add_optional_gift_message
                // resource.
                headerText = giftMessageNoGiftMessageSelected ? StringLookup.lookupStringFlagged("9488")
                        : textHeader.getResources().getString(R.StringResources.add_optional_gift_message);
            }

            // The signature is read under the wider 0x7 mask because the container listener at the
            // end depends on it even when only onClick changed (flags 0x2).
            java.lang.String giftMessageSignature = null;
            if (giftMessage != null) {
                giftMessageSignature = giftMessage.getSignature();
            }
            // Null and empty signatures both count as empty, so a null GiftMessage shows the
            // header and hides the message and sender.
            giftMessageSignatureEmpty = TextUtils.isEmpty(giftMessageSignature);
            if((dirtyFlags & 0x7L) != 0) {
                if(giftMessageSignatureEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                giftMessageSignatureNotEmpty = !giftMessageSignatureEmpty;
                senderText = textGiftMessageSender.getResources().getString(R.StringResources.template_screen_cart_gift_message_sender, giftMessageSignature);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Checked when no message was chosen or when a signature exists. Example: signature
            // "Ann" with noGiftMessageSelected false gives checked true, a visible edit icon, the
            // message and sender shown, and the header hidden.
            checkGiftMessageChecked = giftMessageNoGiftMessageSelected ? true : giftMessageSignatureNotEmpty;
            if (checkGiftMessageChecked) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            imageGiftMessageEditVisible = checkGiftMessageChecked;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                CompoundButtonBindingAdapter.setChecked(checkGiftMessage, checkGiftMessageChecked);

                ViewBinder.setVisible(imageGiftMessageEdit, imageGiftMessageEditVisible);

                TextViewBindingAdapter.setText(textGiftMessage, giftMessageMessage);

                ViewBinder.setVisible(textGiftMessage, giftMessageSignatureNotEmpty);

                TextViewBindingAdapter.setText(textGiftMessageSender, senderText);

                ViewBinder.setVisible(textGiftMessageSender, giftMessageSignatureNotEmpty);

                ViewBinder.setVisible(textHeader, giftMessageSignatureEmpty);

                TextViewBindingAdapter.setText(textHeader, headerText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.imageGiftMessageEdit.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // The container forwards clicks only while the signature is empty; once a
                // signature exists, it gets a null listener and clicks reach onClick through the
                // edit icon.
                this.topContainer.setOnClickListener(giftMessageSignatureEmpty ? onClick : null);
        }
    }
    // dirty flag: 0x1 giftMessage, 0x2 onClick, 0x4 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
