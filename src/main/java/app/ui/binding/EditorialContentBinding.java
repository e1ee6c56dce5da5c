/*
 * Binds the editorial content module: a header TextView fed from the view model's title StateFlow,
 * plus three included item cards whose bindings run as children. All pending work lives in one
 * mDirtyFlags word. Bits 0x1 to 0x4 mark the three cards, 0x8 a title emission, 0x10 a new view
 * model and 0x20 a full invalidation. Setters and change callbacks only set bits and request a
 * rebind. executeBindings later takes and clears the word under the lock, updates the header for
 * the bits it cares about, then runs each card's own bindings.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.content.ContentViewModel;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.editorial.EditorialContentViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class EditorialContentBinding extends ModuleEditorialContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine view slots: 0 is the root, 1 the header, 2 to 4 the included cards, and 5 to 8 the
        // views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"item_editorial_content", "item_editorial_content", "item_editorial_content"},
            new int[] {2, 3, 4},
            new int[] {R.LayoutIds.item_editorial_content, R.LayoutIds.item_editorial_content, R.LayoutIds.item_editorial_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.image_torn_top, 5);
        sViewsWithIds.put(R.Id.line_top, 6);
        sViewsWithIds.put(R.Id.line_bottom, 7);
        sViewsWithIds.put(R.Id.space_bottom, 8);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public EditorialContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EditorialContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: ids 0 to 2 for the cards and id 3 for the
        // title flow, matching onFieldChange. The arguments follow the base constructor's
        // parameter order, which takes slot 7 ahead of slot 6.
        super(bindingComponent, root, 4, (EditorialContentItemBinding) bindings[2], (EditorialContentItemBinding) bindings[3],
            (EditorialContentItemBinding) bindings[4], (View) bindings[5], (View) bindings[7], (View) bindings[6], (Space) bindings[8],
            (TextView) bindings[1]);
        this.setContainedBinding(this.card1);
        this.setContainedBinding(this.card2);
        this.setContainedBinding(this.card3);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits; 0x20 alone is enough because
                // every header branch in executeBindings tests it.
                mDirtyFlags = 32L;
        }
        card1.invalidateAll();
        card2.invalidateAll();
        card3.invalidateAll();
        // The cards are invalidated before the rebind request, so their bindings are also pending
        // when this one runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (card1.hasPendingBindings()) {
            return true;
        }
        if (card2.hasPendingBindings()) {
            return true;
        }
        if (card3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.viewModel :
                setViewModel((EditorialContentViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditorialContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x10 is set, so the next pass rereads the title (0x10 is inside 0x38) but skips
            // the accessibility call, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        card1.setLifecycleOwner(lifecycleOwner);
        card2.setLifecycleOwner(lifecycleOwner);
        card3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int id, Object object, int fieldId) {
        switch(id) {
            case 0 :
                return onCard1Changed((EditorialContentItemBinding) object, fieldId);
            case 1 :
                return onCard2Changed((EditorialContentItemBinding) object, fieldId);
            case 2 :
                return onCard3Changed((EditorialContentItemBinding) object, fieldId);
            case 3 :
                // Id 3 is the field id that executeBindings registers the title flow under, so
                // each emission arrives here and sets 0x8.
                return onTitleChanged((StateFlow<Spanned>) object, fieldId);
        }
        return false;
    }

    private boolean onCard1Changed(EditorialContentItemBinding Card1, int fieldId) {
        // BR._all means the whole observed object changed; any narrower field id returns false,
        // and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCard2Changed(EditorialContentItemBinding Card2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCard3Changed(EditorialContentItemBinding Card3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(StateFlow<Spanned> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means bits set while this pass runs survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentViewModel viewModel = mViewModel;
        StateFlow<Spanned> title = null;
        android.text.Spanned viewModelTitleValue = null;

        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                // Re-registering on each such pass points field id 3 at the current view model's
                // flow, so a replaced view model's flow stops driving this binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, title);


                if (title != null) {
                    // read viewModel.title.value
                    viewModelTitleValue = title.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // With a null view model or a null flow the value stays null, so the header text is
            // set to null.
            TextViewBindingAdapter.setText(this.textHeader, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBinder.setHeadingForAccessibility(this.textHeader, true);
        }
        // Children run after the header whether or not a card bit was set; each card decides from
        // its own flags whether it has work.
        executeBindingsOn(card1);
        executeBindingsOn(card2);
        executeBindingsOn(card3);
    }
}
