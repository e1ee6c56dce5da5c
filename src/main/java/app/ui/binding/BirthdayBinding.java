/*
 * Binds a birthday-capture layout to click listeners. The constructor maps six view slots from the
 * root, hands five views to the superclass, keeps the root container, clears the views' tags and
 * calls invalidateAll. Two setters record a bit in mDirtyFlags and request a rebind: the
 * date-picker listener and the save listener. executeBindings later takes and clears those bits
 * under the same lock and attaches each listener to its view. The selected-birth-date listener and
 * view model setters only store the value, and executeBindings never reads them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;

public class BirthdayBinding extends BirthdayCaptureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are views with ids but no binding expressions; slots 0 to 2 hold the root,
        // the edit field and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_earn_bonus_points, 3);
        sViewsWithIds.put(R.id.text_layout_birthday, 4);
        sViewsWithIds.put(R.id.text_footer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BirthdayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array and covers indices 0 to 5, matching the highest slot
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BirthdayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false; each cast must match the slot the view was mapped
        // to.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Clears the marker tags read during mapping, so the views carry no leftover tag.
        this.buttonAddBirthday.setTag(null);
        this.editBirthday.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 lies in both masks used by executeBindings,
                // 0x18 and 0x11, so a full refresh resets both listeners even when they are null.
                mDirtyFlags = 0x10L;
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
        // An unknown id leaves variableSet false; a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.onShowDatePicker == variableId) {
            setOnShowDatePicker((android.view.View.OnClickListener) variable);
        }
        else if (BR.onSelectedBirthDate == variableId) {
            setOnSelectedBirthDate((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ui.birthday.BirthdayCaptureDialogViewModel) variable);
        }
        else if (BR.onSaveBirthday == variableId) {
            setOnSaveBirthday((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnShowDatePicker(@Nullable android.view.View.OnClickListener OnShowDatePicker) {
        this.mOnShowDatePicker = OnShowDatePicker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onShowDatePicker);
        super.requestRebind();
    }
    @Override
    public void setOnSelectedBirthDate(@Nullable android.view.View.OnClickListener OnSelectedBirthDate) {
        this.mOnSelectedBirthDate = OnSelectedBirthDate;
    }
    @Override
    public void setViewModel(@Nullable ui.birthday.BirthdayCaptureDialogViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    @Override
    public void setOnSaveBirthday(@Nullable android.view.View.OnClickListener OnSaveBirthday) {
        this.mOnSaveBirthday = OnSaveBirthday;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onSaveBirthday);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and zeroes the flags under the lock, so a setter that runs during binding sets
        // a fresh bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onShowDatePicker = mOnShowDatePicker;
        android.view.View.OnClickListener onSaveBirthday = mOnSaveBirthday;
        // 0x18 is the save bit 0x8 plus the refresh bit 0x10. For example, after only
        // setOnSaveBirthday the flags are 0x8: 0x8 & 0x18 is nonzero, so the button is updated,
        // while 0x8 & 0x11 is 0, so the edit field is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            this.buttonAddBirthday.setOnClickListener(onSaveBirthday);
        }
        // 0x11 is the date-picker bit 0x1 plus the refresh bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            this.editBirthday.setOnClickListener(onShowDatePicker);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onShowDatePicker
        flag 3 (0x8L): onSaveBirthday
        flag 4 (0x10L): null
    flag mapping end*/
}
