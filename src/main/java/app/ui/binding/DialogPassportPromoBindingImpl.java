/*
 * Concrete binding for dialog_passport_promo that routes two button clicks to the bound
 * PassportModalFragment. The constructor maps the layout's views into a 15-slot array and passes
 * them to the abstract parent. It then creates two ClickForwarder listeners that call back into
 * _internalCallbackOnClick with ids 1 and 2. The listeners are attached in executeBindings only
 * when the full-invalidation bit is set. Each click reads mFragment at the moment it happens, so a
 * fragment set later is still used and a null fragment makes the click do nothing.
 */
package app.ui.binding;

import android.view.View;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.ui.passport2.PassportModalFragment;

public class DialogPassportPromoBindingImpl extends DialogPassportPromoBinding implements ClickForwarder.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 3 to 14. Slots 0 to 2 (the
     * root, buttonLanding and buttonClose) are missing from this map, so mapBindings must locate
     * them another way.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 3);
        sViewsWithIds.put(R.id.image_logo, 4);
        sViewsWithIds.put(R.id.text_header, 5);
        sViewsWithIds.put(R.id.text_sub_header, 6);
        sViewsWithIds.put(R.id.image_benefits_points, 7);
        sViewsWithIds.put(R.id.text_benefit, 8);
        sViewsWithIds.put(R.id.view_torn_edge, 9);
        sViewsWithIds.put(R.id.text_description, 10);
        sViewsWithIds.put(R.id.image_benefit_members, 11);
        sViewsWithIds.put(R.id.text_promo_benefit_members, 12);
        sViewsWithIds.put(R.id.image_benefit_gift, 13);
        sViewsWithIds.put(R.id.text_promo_benefit_gift, 14);
    }
    // views
    private final android.widget.FrameLayout layoutRoot;
    private final android.widget.Button buttonLanding;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public DialogPassportPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 15 slots are indices 0 to 14, covering the three unmapped views plus the twelve in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogPassportPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views, leaving each view's tag
        // free once the views are resolved.
        this.buttonClose.setTag(null);
        this.layoutRoot = (android.widget.FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.buttonLanding = (android.widget.Button) bindings[1];
        this.buttonLanding.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickForwarder(this, 1);
        mCallback1 = new ClickForwarder(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings, which attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.fragment is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.fragment == variableId) {
            setFragment((PassportModalFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(PassportModalFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Sets only bit 0x1. That does not reattach the listeners, and it does not need to,
            // because the click handler reads mFragment each time a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the parent was given a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonClose.setOnClickListener(mCallback1);
            this.buttonLanding.setOnClickListener(mCallback2);
        }
    }

    /**
     * For example, a tap on buttonClose arrives here with sourceId 2 and calls fragment.onClose().
     * Any sourceId other than 1 or 2 falls through the switch and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // fragment != null
        boolean fragmentNotNull = false;
        // fragment
        PassportModalFragment fragment = mFragment;

        switch(sourceId) {
            case 1: {
                // fragment.onNavigateToPassportLanding()
                fragmentNotNull = (fragment) != (null);
                // fragment != null
                if (fragmentNotNull) {


                    fragment.onNavigateToPassportLanding();
                }
                break;
            }
            case 2: {
                // fragment.onClose()
                fragmentNotNull = (fragment) != (null);
                // fragment != null
                if (fragmentNotNull) {


                    fragment.onClose();
                }
                break;
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
