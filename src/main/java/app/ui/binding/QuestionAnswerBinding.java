package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.cart.model.FaqSection;

/**
 * Binds one FAQ item, where only the answer text depends on data. Dirty bits: 0x1 item replaced,
 * 0x2 full rebind.
 */
public class QuestionAnswerBinding extends SubscriptionFaqBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // tv_question is found by id only, in slot 2. Nothing in this binding writes to it.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_question, 2);
    }

    private final ConstraintLayout boundView0;

    private long dirtyFlags = -1L;

    /**
     * Binds {@code root} using the given component.
     *
     * @param bindingComponent component to be used when initializing sub-binders
     * @param root             view that is the root element for this layout
     */
    public QuestionAnswerBinding(DataBindingComponent bindingComponent,
                                 View root) {
        // 3 slots: 0 root, 1 answer text, 2 question text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * Wires the views found in {@code bindings} to this binding.
     *
     * @param bindingComponent      component to be used when initializing sub-binders
     * @param root                  view that is the root element for this layout
     * @param bindings              list of views that need to be bound, including ids and tags
     */
    private QuestionAnswerBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Local field count 0 means nothing observable is registered. onFieldChange therefore
        // always returns false, and only setItem or invalidateAll lead to a rebind.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]
        );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvAnswer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        FaqSection.FaqItem mItem = this.mItem;
        String mItemAnswer = null;
        boolean mItemJavaLangObjectNull = false;

        mItemJavaLangObjectNull = (mItem) != (null);

        // With a null item the answer stays null and null is still passed on.
        if ((dirtyFlags & 0x3L) != 0 && mItemJavaLangObjectNull) {
            mItemAnswer = mItem.getAnswer();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvAnswer, mItemAnswer);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. The 0x3 mask in executeBindings includes it, so the
            // answer is rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 is the item variable id, the same one setItem reports through notifyPropertyChanged.
        if (BR.item == variableId) {
            setItem((FaqSection.FaqItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(FaqSection.FaqItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
