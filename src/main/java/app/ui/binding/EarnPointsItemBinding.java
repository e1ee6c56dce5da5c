/*
 * Concrete binding for one ways-to-earn entry row. It finds the row's views once through a fixed
 * index table, then copies the entry's action text into textAction whenever the entry changes or
 * all bindings are invalidated. Dirty bits in mDirtyFlags, guarded by the instance lock, link the
 * setters to executeBindings: bit value 1 marks a new entry and 2 marks full invalidation.
 * executeBindings clears both bits before it applies the text.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;
import app.cart.model.PassportWaysToEarnEntry;
import app.ui.datepicker.AnnotatedTextView;

public class EarnPointsItemBinding extends ItemPassportWaysToEarnBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots of the array that mapBindings fills. Slots 0 and 1, the root and
     * textAction, are not listed because they are found through the layout's binding tags, not by
     * ID.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.image_icon, 2);
        sparseIntArray.put(R.id.badge_done, 3);
        sparseIntArray.put(R.id.text_points, 4);
        sparseIntArray.put(R.id.button_earn_points, 5);
        sparseIntArray.put(R.id.text_point_value, 6);
        sparseIntArray.put(R.id.icon_caret, 7);
        sparseIntArray.put(R.id.group_button_earn_points, 8);
        sparseIntArray.put(R.id.view_underline, 9);
        sparseIntArray.put(R.id.view_divider, 10);
        sViewsWithIds = sparseIntArray;
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public EarnPointsItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: slot 0 for the root, slot 1 for textAction and slots 2 to 10 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EarnPointsItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // localFieldCount is 0 because nothing observable is bound, which is why onFieldChange
        // returns false. Slots go in the superclass's parameter order, not numeric order; for
        // example slot 3 (badge_done) comes first.
        super(bindingComponent, root, 0, (ImageView) views[3], (TextView) views[5], (Group) views[8], (ImageView) views[7], (ImageView) views[2], (AnnotatedTextView) views[1], (TextView) views[6], (TextView) views[4], (View) views[10], (View) views[9]);
        // -1 sets every bit, but invalidateAll below replaces it at once with 2.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        this.textAction.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so textAction is filled even before setEntry is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending entry bit is dropped; that is harmless because
            // executeBindings handles bits 1 and 2 in the same way.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the entry variable is accepted; any other ID returns false so the caller knows it
        // was not set. A non-null value of another type makes the cast below throw
        // ClassCastException.
        if (BR.entry != variableId) {
            return false;
        }
        setEntry((PassportWaysToEarnEntry) variable);
        return true;
    }

    @Override
    public void setEntry(PassportWaysToEarnEntry Entry) {
        // Stored before the dirty bit is set, so the rebind that the bit triggers reads the new
        // entry.
        this.mEntry = Entry;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.entry);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String textToString = null;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setEntry that arrives while
            // binding runs sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PassportWaysToEarnEntry Entry = this.mEntry;
        // Mask 3 covers both the entry bit and the invalidate bit. For example, after only
        // invalidateAll the flags are 2, j is 2 and the text is rebound.
        long j = 3 & dirtyFlags;
        // With a null entry the text stays null, so setText below clears textAction instead of
        // keeping stale text.
        if (!(j == 0 || Entry == null)) {
            textToString = Entry.getAction();
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.textAction, textToString);
        }
    }
}
