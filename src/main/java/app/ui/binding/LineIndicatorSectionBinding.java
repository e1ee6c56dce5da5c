/*
 * Drives a line-indicator strip from a CarouselViewModel: the number of lines, which one is
 * selected, whether the strip is shown, and the callback for taps on a line. Setters store the
 * view model or callback and set a dirty bit. Three state flows on the view model are registered
 * as observed fields 0, 1 and 2, and their changes come back through onFieldChange, which sets the
 * matching bit. executeBindings snapshots and clears the bits under the lock. It then re-reads
 * only the flows whose own bit or the view-model bit is set, and pushes each value to the
 * indicator view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.scroll.CarouselViewModel;
import ui.lineindicator.LineIndicatorView;

import java.util.function.IntConsumer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class LineIndicatorSectionBinding extends ModuleShoppertainmentZenriTiaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    // Dirty bits: 1 selectedIndex, 2 itemCount, 4 showPageIndicator, 8 onIndicatorClicked, 16 viewModel, 32 rebind all
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_horizontal_scroll, 2);
        sViewsWithIds.put(R.id.container_carousel, 3);
        sViewsWithIds.put(R.id.container_live_shopping, 4);
    }

    public LineIndicatorSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private LineIndicatorSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The 3 is the number of observed fields. It matches the registration slots 0 to 2 used in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, view, 3, (LinearLayout) bindings[3], (HorizontalScrollView) bindings[2], (LineIndicatorView) bindings[1], (LinearLayout) bindings[4]);
        this.containerLineIndicatorHorizontalScroll.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean visible;
        int itemCount;
        int selectedIndex;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IntConsumer intConsumer = this.mOnIndicatorClicked;
        CarouselViewModel carouselViewModel = this.mViewModel;
        long j2 = dirtyFlags;
        // 40 is listener bit 8 plus rebind-all bit 32, so the click listener is reapplied only
        // when it was set or when everything is rebound.
        long j3 = 40 & j2;
        // 55 joins the three flow bits, view-model bit 16 and bit 32. The masks below are 49 =
        // 1|16|32, 50 = 2|16|32 and 52 = 4|16|32, so a new view model re-reads all three flows,
        // while a flow change re-reads only its own.
        if ((55 & j2) != 0) {
            if ((j2 & 49) != 0) {
                MutableStateFlow<Integer> selectedIndex2 = carouselViewModel != null ? carouselViewModel.getSelectedIndex() : null;
                // Registers slot 0 against the flow of the current view model, so a later emission
                // calls onFieldChange with id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, selectedIndex2);
                // safeUnbox turns a missing value into 0, so with no view model the selection
                // index is 0.
                selectedIndex = ViewDataBinding.safeUnbox(selectedIndex2 != null ? selectedIndex2.getValue() : null);
            } else {
                selectedIndex = 0;
            }
            if ((j2 & 50) != 0) {
                StateFlow<Integer> itemCount2 = carouselViewModel != null ? carouselViewModel.getItemCount() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, itemCount2);
                itemCount = ViewDataBinding.safeUnbox(itemCount2 != null ? itemCount2.getValue() : null);
            } else {
                itemCount = 0;
            }
            if ((j2 & 52) != 0) {
                StateFlow<Boolean> showPageIndicator = carouselViewModel != null ? carouselViewModel.getShowPageIndicator() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, showPageIndicator);
                // A null flow or a null value gives false here.
                visible = ViewDataBinding.safeUnbox(showPageIndicator != null ? showPageIndicator.getValue() : null);
            } else {
                visible = false;
            }
        } else {
            visible = false;
            itemCount = 0;
            selectedIndex = 0;
        }
        // Example: showPageIndicator emits, onShowPageIndicatorChanged sets bit 4, and the flags
        // are 4. Since 4 & 52 = 4, visibility is updated. Since 4 & 49 and 4 & 50 are 0, the count
        // and the selection keep their last values.
        if ((j2 & 52) != 0) {
            ViewBinder.setVisible(this.containerLineIndicatorHorizontalScroll, visible);
        }
        if (j3 != 0) {
            // A null intConsumer is passed on as it is.
            this.containerLineIndicatorHorizontalScroll.setLineIndicatorClickListener(intConsumer);
        }
        if ((j2 & 50) != 0) {
            this.containerLineIndicatorHorizontalScroll.setLineIndicatorCount(itemCount);
        }
        if ((j2 & 49) != 0) {
            this.containerLineIndicatorHorizontalScroll.setLineIndicatorSelectionIndex(selectedIndex);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots: 0 is the selection index, 1 the item
        // count and 2 the page-indicator visibility. Any other id reports no change.
        if (localFieldId == 0) {
            return onSelectedIndexChanged((MutableStateFlow) object, fieldId);
        }
        if (localFieldId == 1) {
            return onItemCountChanged((StateFlow) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onShowPageIndicatorChanged((StateFlow) object, fieldId);
    }

    @Override
    public void setOnIndicatorClicked(@Nullable IntConsumer intConsumer) {
        this.mOnIndicatorClicked = intConsumer;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.onIndicatorClicked);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.onIndicatorClicked == variableId) {
            setOnIndicatorClicked((IntConsumer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CarouselViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CarouselViewModel carouselViewModel) {
        this.mViewModel = carouselViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onSelectedIndexChanged(MutableStateFlow<Integer> mutableStateFlow, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning true tells the base
        // class a rebind is needed, while false ignores the event.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onItemCountChanged(StateFlow<Integer> stateFlow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onShowPageIndicatorChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
}
