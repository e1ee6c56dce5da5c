/*
 * Binds the personalize-gift dialog layout to a PersonalizeGiftDialogViewModel. The view model's
 * CTA LiveData enables the save button, and its edit-personalization LiveData picks the title and
 * button texts. Setting the view model, a LiveData change or invalidateAll each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags under the
 * lock and refreshes only the views whose mask meets those bits. Both LiveData objects are
 * registered again on each pass, so later value changes come back through onFieldChange.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.ui.personalize.PersonalizeGiftDialogViewModel;

public class DialogPersonalizeGiftBinding extends ContentPersonalizeGiftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, after
     * slots 0 to 2, which hold the bound root, the title and the save button.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.text_sub_title, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
        sViewsWithIds.put(R.id.text_limitation_validation, 6);
    }

    /**
     * Bit set of pending work: 1 means the CTA LiveData changed, 2 the edit LiveData changed, 4
     * the view model was replaced, and 8 a full invalidation. It is read and written only while
     * holding this object's lock.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public DialogPersonalizeGiftBinding(DataBindingComponent component, View view) {
        // 7 slots: the root, the two views with expressions, and the four ids listed in
        // sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private DialogPersonalizeGiftBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 2 is the number of observable local fields: id 0 for the CTA LiveData and id 1 for the
        // edit LiveData, matching the cases in onFieldChange.
        super(component, view, 2,
                (MaterialButton) bindings[2],
                (LinearLayout) bindings[5],
                (NestedScrollView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Views that receive bound values get their tags reset to null; the root gets its own tag
        // from setRootTag instead.
        this.buttonSave.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: pending bits are replaced by 8, which lies in both
            // mask 13 and mask 14, so the next pass refreshes every bound view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // untouched, which tells the caller that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalizeGiftDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PersonalizeGiftDialogViewModel viewModel) {
        // The field is written outside the lock; the flag bit set under the lock is what makes
        // executeBindings read the view model again.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCtaButtonEnabledChanged((MutableLiveData) object, fieldId);
            case 1:
                return onEditPersonalizationChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onCtaButtonEnabledChanged(MutableLiveData<Boolean> ctaButtonEnabled, int fieldId) {
        // Only whole-value changes (BR._all) mark the binding dirty; any other property id returns
        // false and causes no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onEditPersonalizationChanged(MutableLiveData<Boolean> editPersonalization, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        String textTitleParamName2;
        String textTitleParamName1 = null;
        boolean ctaButtonEnabled = false;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PersonalizeGiftDialogViewModel viewModel = this.mViewModel;
        // Mask 15 covers all four bits; 13 is 1|4|8 and 14 is 2|4|8. For example, after a CTA
        // LiveData change the flags are 1, so only the enabled state is recomputed; after
        // setViewModel they are 4, so both branches run.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                LiveData<Boolean> ctaButtonEnabledInvalidated = viewModel != null ? viewModel.isCTAButtonEnabled() : null;
                // Registering on every pass moves the observer to the current LiveData, so a
                // replaced view model no longer drives this binding through its old LiveData.
                updateLiveDataRegistration(0, ctaButtonEnabledInvalidated);
                // safeUnbox turns a null Boolean into false, so with no view model, or no value
                // yet, the save button is disabled.
                ctaButtonEnabled = ViewDataBinding.safeUnbox(ctaButtonEnabledInvalidated != null ? (Boolean) ctaButtonEnabledInvalidated.getValue() : null);
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<Boolean> editPersonalizationInvalidated = viewModel != null ? viewModel.isEditPersonalization() : null;
                updateLiveDataRegistration(1, editPersonalizationInvalidated);
                boolean editPersonalization = ViewDataBinding.safeUnbox(editPersonalizationInvalidated != null ? (Boolean) editPersonalizationInvalidated.getValue() : null);
                if ((dirtyFlags & 14) != 0) {
                    dirtyFlags |= editPersonalization ? 160L : 80L;
                }
                if ((dirtyFlags & 14) != 0) {
                    // The update label applies when editing and the save label otherwise; the
                    // title below follows the same choice.
                    textTitleParamName2 = editPersonalization ? this.buttonSave.getResources().getString(R.string.label_dialog_personalize_gift_update) : this.buttonSave.getResources().getString(R.string.label_dialog_personalize_gift_save);
                } else {
                    textTitleParamName2 = null;
                }
                if ((dirtyFlags & 14) != 0) {
                    textTitleParamName1 = editPersonalization ? this.textTitle.getResources().getString(R.string.label_dialog_edit_personalize_gift_title) : this.textTitle.getResources().getString(R.string.label_dialog_personalize_gift_title);
                    // After this swap textTitleParamName1 holds the button label and
                    // textTitleParamName2 holds the title, matching the two setText calls below.
                    String str = textTitleParamName1;
                    textTitleParamName1 = textTitleParamName2;
                    textTitleParamName2 = str;
                } else {
                    String str2 = textTitleParamName1;
                    textTitleParamName1 = textTitleParamName2;
                    textTitleParamName2 = str2;
                }
            } else {
                textTitleParamName2 = null;
            }
        } else {
            textTitleParamName2 = null;
        }
        if ((dirtyFlags & 13) != 0) {
            // The enabled state is touched only when a bit in mask 13 is set, so a change to the
            // edit flag alone leaves it as it was.
            this.buttonSave.setEnabled(ctaButtonEnabled);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.buttonSave, textTitleParamName1);
            TextViewBindingAdapter.setText(this.textTitle, textTitleParamName2);
        }
    }
}
