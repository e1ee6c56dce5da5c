/*
 * Binds a nullable string item and a click listener to an age-verification layout. When the item
 * is null, the button is shown and the detail row is hidden; otherwise the row is shown with the
 * item as its text. The setters record which input changed as a bit in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears that mask under a lock, then updates only the
 * views tied to the set bits. Text typed into the text view flows back through an inverse listener
 * into setItem, so the item and the displayed text stay in step.
 */
package app.ui.binding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

public class AgeVerificationBindingImpl extends ProductDetailsAgeVerificationBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers the title view at index 5 so mapBindings returns it even though it has no
        // binding expression; the constructor passes index 5 to the superclass as its fourth view.
        sViewsWithIds.put(R.Id.text_title, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textBirthdayAndZipandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back through setItem
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textBirthdayAndZip);
            java.lang.String item = mItem;
            // setItem sets bit 0x1, so the next pass rewrites the text view and the visibilities
            // from the value just read out of it.
            setItem(callbackArg0);
        }
    };

    public AgeVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Six slots, indexes 0 to 5, hold the root, the relative layout, the image, the text, the
        // button and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AgeVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The tags mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.buttonAgeVerification.setTag(null);
        this.imageAgeVerificationEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textBirthdayAndZip.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with 0x4 only, so the first pass also installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still passes the 0x5 and 0x6 tests in executeBindings (0x4 & 0x5 =
                // 0x4), so a full invalidation refreshes every view.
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
        // Unknown variable IDs leave everything unchanged and return false, telling the caller the
        // variable is not part of this layout.
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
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
    public void setItem(java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask together under the lock means a setter that runs during
        // this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
        android.view.View.OnClickListener onClick = mOnClick;

        boolean itemJavaLangObjectNull = false;
        boolean itemJavaLangObjectNullItem = false;

        // Mask 0x5 is the item bit or the initial bit.
        if ((dirtyFlags & 0x5L) != 0) {


                // read item == null
                itemJavaLangObjectNull = (item) == (null);


                // read item != null
                itemJavaLangObjectNullItem = (item) != (null);
        }
        // Mask 0x6 is the onClick bit or the initial bit; the button and the edit image share one
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonAgeVerification.setOnClickListener(onClick);
            this.imageAgeVerificationEdit.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Exactly one of the two is visible: item null shows the button and hides the row, and
            // item "x" does the reverse.
            ViewBinder.setVisible(this.buttonAgeVerification, itemJavaLangObjectNull);
            ViewBinder.setVisible(this.mboundView1, itemJavaLangObjectNullItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBirthdayAndZip, item);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the 0x4 pass, so the watcher is attached after invalidateAll rather
            // than on every item change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textBirthdayAndZip, null, null, null, textBirthdayAndZipandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
