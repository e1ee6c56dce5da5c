/*
 * Connects a carousel's line indicator to a CarouselViewModel. Three StateFlows from the model
 * (selected index, item count, page-indicator visibility) and a click callback are pushed into the
 * LineIndicatorView. Setters and flow-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads and
 * re-registers just the dirty flows, then updates only the view properties whose bits were set.
 * The constructor ends with invalidateAll so the first pass applies everything.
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
import app.zenritia.silomodule.CarouselViewModel;
import ui.lineindicator.LineIndicatorView;

import java.util.function.IntConsumer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class LineIndicatorBinding extends CardCarouselBinding {
  /**
   * The layout has no included layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to binding-array slots for views located by id rather than by binding tag:
    // slot 2 is the horizontal scroll container and slot 3 the carousel container. Slots 0 and 1
    // are the root and the indicator.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Id.container_horizontal_scroll, 2);
    sViewsWithIds.put(R.Id.container_carousel, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public LineIndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the layout's four views into an array indexed by those slots before the private
    // constructor passes them to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LineIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed local fields. It matches the flow slots 0 to 2 used by
    // onFieldChange and updateStateFlowRegistration.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[3]
        , (HorizontalScrollView) bindings[2]
        , (LineIndicatorView) bindings[1]
        );
    // Clears the tags by which mapBindings located the indicator and the root, so these views no
    // longer carry binding markers.
    this.containerLineIndicator.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so DataBindingUtil.getBinding can find it from that
    // view.
    setRootTag(root);
    // Sets the invalidateAll bit, which every mask in executeBindings includes, so the first pass
    // applies visibility, click listener, count and selection.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigns rather than ORs. 0x20 appears in every mask tested in executeBindings, so any
          // other bits already set would add nothing.
          mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one set by a flow emission, means a rebind has not yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for variable ids this layout does not declare, so the caller can tell the
    // value was ignored. A value of the wrong type fails on the cast.
    if (BR.onIndicatorClicked == variableId) {
      setOnIndicatorClicked((IntConsumer) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((CarouselViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnIndicatorClicked(@Nullable IntConsumer OnIndicatorClicked) {
    this.mOnIndicatorClicked = OnIndicatorClicked;
    synchronized(this) {
        // Bit 0x8 is tested only by mask 0x28, so a new callback reapplies the click listener and
        // nothing else.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onIndicatorClicked);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable CarouselViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x10 is in masks 0x31, 0x32 and 0x34 but not in 0x28. Replacing the model re-reads
        // and re-registers all three flows but leaves the click listener alone.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateStateFlowRegistration: 0 is the selected index, 1
    // the item count and 2 the page-indicator flag. Any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onSelectedIndexChanged((MutableStateFlow<Integer>) object, fieldId);
        case 1 :
            return onItemCountChanged((StateFlow<Integer>) object, fieldId);
        case 2 :
            return onShowPageIndicatorChanged((StateFlow<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onSelectedIndexChanged(MutableStateFlow<Integer> ViewModelSelectedIndex, int fieldId) {
    // Only a whole-value change (BR._all), which is how a flow emission arrives, sets the bit.
    // Returning true tells the base class a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onItemCountChanged(StateFlow<Integer> ViewModelItemCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onShowPageIndicatorChanged(StateFlow<Boolean> ViewModelShowPageIndicator, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshots and resets under the lock, so a setter running during this pass sets fresh bits
      // and triggers another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    IntConsumer onIndicatorClicked = mOnIndicatorClicked;
    CarouselViewModel viewModel = mViewModel;
    java.lang.Integer viewModelSelectedIndexValue = null;
    java.lang.Integer viewModelItemCountValue = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelShowPageIndicator = null;
    java.lang.Boolean viewModelShowPageIndicatorValue = null;
    boolean viewModelShowPageIndicatorGetValue = false;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelSelectedIndex = null;
    int viewModelSelectedIndexGetValue = 0;
    kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelItemCount = null;
    int viewModelItemCountGetValue = 0;

    // 0x37 covers the three value bits plus viewModel and invalidateAll. A pass triggered only by
    // the click callback (0x8) skips every flow read.
    if ((dirtyFlags & 0x37L) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {

            // With a null model the flow stays null, the slot-0 registration is dropped, and
            // safeUnbox turns the missing value into 0.
            if (viewModel != null) {
                // read viewModel.selectedIndex
                viewModelSelectedIndex = viewModel.getSelectedIndex();
            }
            // Points slot 0 at the current flow, so a later emission reaches
            // onSelectedIndexChanged. Passing a different flow replaces the previous observer.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSelectedIndex);


            if (viewModelSelectedIndex != null) {
                // read viewModel.selectedIndex.getValue()
                viewModelSelectedIndexValue = viewModelSelectedIndex.getValue();
            }


            // read ViewModelSelectedIndex.getValue()
            viewModelSelectedIndexGetValue = ViewDataBinding.safeUnbox(viewModelSelectedIndexValue);
        }

        // Example: if only the item count emits, dirtyFlags is 0x2. This block runs because 0x2 &
        // 0x32 is non-zero, while the selected-index and visibility blocks are skipped.
        if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
                // read viewModel.itemCount
                viewModelItemCount = viewModel.getItemCount();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelItemCount);


            if (viewModelItemCount != null) {
                // read viewModel.itemCount.getValue()
                viewModelItemCountValue = viewModelItemCount.getValue();
            }


            // read ViewModelItemCount.getValue()
            viewModelItemCountGetValue = ViewDataBinding.safeUnbox(viewModelItemCountValue);
        }

        if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
                // read viewModel.showPageIndicator
                viewModelShowPageIndicator = viewModel.getShowPageIndicator();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelShowPageIndicator);


            // A null flow or null value leaves the Boolean null, which safeUnbox turns into false
            // before it reaches setVisible.
            if (viewModelShowPageIndicator != null) {
                // read viewModel.showPageIndicator.getValue()
                viewModelShowPageIndicatorValue = viewModelShowPageIndicator.getValue();
            }


            // read ViewModelShowPageIndicator.getValue()
            viewModelShowPageIndicatorGetValue = ViewDataBinding.safeUnbox(viewModelShowPageIndicatorValue);
        }
    }
    // Each view update uses the same mask as its read above, so a setter only runs with a value
    // computed in this pass and never with the default 0 or false.
    if ((dirtyFlags & 0x34L) != 0) {

        ViewBinder.setVisible(this.containerLineIndicator, viewModelShowPageIndicatorGetValue);
    }
    // 0x28 is the callback bit plus invalidateAll. A null callback is passed through as is.
    if ((dirtyFlags & 0x28L) != 0) {

        this.containerLineIndicator.setLineIndicatorClickListener(onIndicatorClicked);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        this.containerLineIndicator.setLineIndicatorCount(viewModelItemCountGetValue);
    }
    // With a null model both count and selection are applied as 0.
    if ((dirtyFlags & 0x31L) != 0) {

        this.containerLineIndicator.setLineIndicatorSelectionIndex(viewModelSelectedIndexGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedIndex.getValue()
      flag 1 (0x2L): viewModel.itemCount.getValue()
      flag 2 (0x4L): viewModel.showPageIndicator.getValue()
      flag 3 (0x8L): onIndicatorClicked
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
