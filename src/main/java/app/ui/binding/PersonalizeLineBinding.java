/*
 * Binds one Line to a text input: the line's text fills editLineText, and the hint of
 * textLineLayout shows a string resource formatted with the line number. setLine stores the line,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings tests
 * both bits through the 0x3 mask, so either bit refreshes both views together.
 */
package app.ui.binding;

import app.cart.model.Line;
import app.resources.BR;
import app.resources.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PersonalizeLineBinding extends PersonalizeGiftTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, so hasPendingBindings is true until the first pass; the constructor's
     * invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1;
    
    private final LinearLayout mboundView0;

    public PersonalizeLineBinding(DataBindingComponent dataBindingComponent, 
                                  View root) {
        // There are three slots: 0 for the root LinearLayout, 1 for the TextInputLayout and 2 for
        // the TextInputEditText. sViewsWithIds is null because every mapped view is bound.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private PersonalizeLineBinding(DataBindingComponent dataBindingComponent, 
                                   View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            );
        this.editLineText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLineLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String lineLineNumber = null;
        java.lang.String lineText = null;
        java.lang.String textLineLayoutAndroidStringLabelDialogPersonalizeGiftLineLabelLineLineNumber = null;
        // The flags are taken and reset under the lock, so a setLine call during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Line line = mLine;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null line, lineText and lineLineNumber stay null and the field is given
                // null text.
                if (line != null) {
                    // read line.text
                    lineText = line.getText();
                    // read line.lineNumber
                    lineLineNumber = line.getLineNumber();
                }

                // the hint is formatted with the line number, also when no line is set
                textLineLayoutAndroidStringLabelDialogPersonalizeGiftLineLabelLineLineNumber = textLineLayout.getResources().getString(R.string.label_dialog_personalize_gift_line_label, lineLineNumber);
        }
        // The hint is computed above and applied here, so both views change in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.editLineText, lineText);
            this.textLineLayout.setHint(textLineLayoutAndroidStringLabelDialogPersonalizeGiftLineLabelLineLineNumber);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is needed because the 0x3 mask covers it. For example, setLine followed
                // by invalidateAll leaves 0x2, which still gives a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.line is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.line == variableId) {
            setLine((Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLine(@androidx.annotation.Nullable Line Line) {
        this.mLine = Line;
        synchronized(this) {
            // Sets bit 0x1 so the next pass rereads the text and the line number.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }
}
