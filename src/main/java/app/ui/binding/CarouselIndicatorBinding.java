/*
 * Keeps the carousel's line indicator and learn-more text in step with a ZenriTiaModuleViewModel
 * and two click callbacks. Each setter and each StateFlow change sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the object lock and
 * reads only the view-model values whose bits are set. It also re-registers observers on the three
 * StateFlows and pushes the results into the views. Bit 0x40 stands for a full refresh and is part
 * of every mask, so invalidateAll makes every view update run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.support.CarouselLayout;
import app.cart.model.ContentVariation;
import ui.zenritia.ZenriTiaModuleViewModel;
import ui.lineindicator.LineIndicatorView;

import java.util.function.IntConsumer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the carousel page indicator and the learn-more text from a ZenriTiaModuleViewModel,
 * observing three of its StateFlows.
 */
public class CarouselIndicatorBinding extends ModuleZenriTiaBinding {
  /**
   * Null because the layout has no included sub-layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids that carry no binding expression to their slot in the bindings array, so
   * mapBindings still stores the scroll container at slot 3 and the carousel at slot 4.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_horizontal_scroll, 3);
    sViewsWithIds.put(R.id.container_carousel, 4);
  }

  /**
   * Root LinearLayout of the layout, taken from slot 0; it is kept here only so its tag can be
   * cleared.
   */
  private final LinearLayout mboundView0;

  public CarouselIndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and fills 5 slots: 0 is the root, 1 is the learn-more
    // TextView, 2 is the LineIndicatorView, and 3 and 4 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CarouselIndicatorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observed local fields, the selectedIndex, itemCount and showPageIndicator
    // flows; it must match the slots used in onFieldChange and updateStateFlowRegistration, and
    // the casts depend on the slot order from mapBindings.
    super(bindingComponent, root, 3
        , (CarouselLayout) bindings[4]
        ,(HorizontalScrollView) bindings[3]
        , (LineIndicatorView) bindings[2]
        , (TextView) bindings[1]);
    // Clears the tags that mapBindings used to find these views.
    this.containerLineIndicatorHorizontalScroll.setTag(null);
          this.mboundView0 = (LinearLayout) bindings[0];
          this.mboundView0.setTag(null);
          this.tvLearnMore.setTag(null);
    // Attaches this binding to root so it can be looked up from the view later.
    setRootTag(root);
    // Makes the first executeBindings pass refresh every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigns rather than ORs, because 0x40 is in every mask in executeBindings and other
          // bits add nothing; this also replaces the all-ones starting value.
          mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including one left by a change that has not yet been bound.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // variable ids: 61 onIndicatorClicked, 62 onLearnMoreClick, 113 viewModel
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An id other than the three below leaves everything unchanged and returns false, while a null
    // value for a known id is still stored.
    boolean variableSet = true;
    if (BR.onIndicatorClicked == variableId) {
      setOnIndicatorClicked((IntConsumer) variable);
    }
    else if (BR.onLearnMoreClick == variableId) {
      setOnLearnMoreClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ZenriTiaModuleViewModel) variable);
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
      // Bit 0x8 appears only in mask 0x48, so a new indicator callback re-applies the click
      // listener without re-reading the view model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onIndicatorClicked);
    super.requestRebind();
  }
  @Override
  public void setOnLearnMoreClick(@Nullable android.view.View.OnClickListener OnLearnMoreClick) {
    this.mOnLearnMoreClick = OnLearnMoreClick;
    synchronized(this) {
      // Bit 0x10 appears only in mask 0x50, so only the learn-more click listener is re-applied.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.onLearnMoreClick);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ZenriTiaModuleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is in every view-model mask (0x61, 0x60, 0x62, 0x64), so a new view model
      // re-reads all four of its values and moves the three observers to its flows; with null, the
      // slots are cleared and the views get 0 and false.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateStateFlowRegistration: 0 is selectedIndex, 1 is
    // itemCount and 2 is showPageIndicator. Returning true marks the change as needing a rebind,
    // and any other slot returns false.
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
  private boolean onSelectedIndexChanged(MutableStateFlow<Integer> Flow, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, a change of the flow's whole value, sets bit 0x1; every other id is
      // ignored.
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onItemCountChanged(StateFlow<Integer> Flow, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onShowPageIndicatorChanged(StateFlow<Boolean> Flow, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits for another pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int selectedIndexGetValue = 0;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> selectedIndex = null;
    boolean showPageIndicatorGetValueBoolean = false;
    int itemCountGetValue = 0;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> showPageIndicator = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.Integer> itemCount = null;
    boolean variationIsShopSubscriptionCategory = false;
    ContentVariation variation = null;

    IntConsumer onIndicatorClicked = mOnIndicatorClicked;
    android.view.View.OnClickListener onLearnMoreClick = mOnLearnMoreClick;
    ZenriTiaModuleViewModel viewModel = mViewModel;
    // Mask 0x67 covers the view-model bits and 0x40, so a pass caused only by the click callbacks
    // (0x8 or 0x10) skips all view-model reads.
    if ((dirtyFlags & 0x67L) != 0) {


      if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
          // read viewModel.selectedIndex
          selectedIndex = viewModel.getSelectedIndex();
        }
        // Moves slot 0's observer onto the current flow and drops any earlier one; with a null
        // flow the slot is only cleared, so a replaced view model stops triggering rebinds here.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, selectedIndex);


        // safeUnbox turns a null value into 0, so with no value the indicator selects position 0.
        if (selectedIndex != null) {
          // read viewModel.selectedIndex.getValue()
          selectedIndexGetValue = ViewDataBinding.safeUnbox(selectedIndex.getValue());
        }
      }
      // variation is read but not observed, so the learn-more visibility only refreshes when the
      // view model is set or on a full refresh; a null variation keeps the text hidden.
      if ((dirtyFlags & 0x60L) != 0) {

        if (viewModel != null) {
          // read viewModel.variation
          variation = viewModel.getVariation();
        }


        if (variation != null) {
          variationIsShopSubscriptionCategory = variation.equals(ContentVariation.SHOP_SUBSCRIPTION_CATEGORY);
        }
      }
        if((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
              // read viewModel.itemCount
              itemCount = viewModel.getItemCount();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, itemCount);


            // A null flow or value gives a count of 0.
            if (itemCount != null) {
              // read viewModel.itemCount.getValue()
              itemCountGetValue = ViewDataBinding.safeUnbox(itemCount.getValue());
            }
          }
          if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
              // read viewModel.showPageIndicator
              showPageIndicator = viewModel.getShowPageIndicator();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, showPageIndicator);


            // A null value gives false, which hides the indicator container.
            if (showPageIndicator != null) {
              // read viewModel.showPageIndicator.getValue()
              showPageIndicatorGetValueBoolean = ViewDataBinding.safeUnbox(showPageIndicator.getValue());
            }
          }
    }
    // Example: if showPageIndicator emits, the dirty bits are 0x4, and this is the only view
    // update that runs, since 0x4 is not in 0x48, 0x62, 0x61, 0x60 or 0x50.
    if ((dirtyFlags & 0x64L) != 0) {

      ViewBinder.setVisible(this.containerLineIndicatorHorizontalScroll, showPageIndicatorGetValueBoolean);
    }
    if ((dirtyFlags & 0x48L) != 0) {

      this.containerLineIndicatorHorizontalScroll.setLineIndicatorClickListener(onIndicatorClicked);
    }
    // When the count and the index change in the same pass, the count is pushed before the index.
    if ((dirtyFlags & 0x62L) != 0) {

     this.containerLineIndicatorHorizontalScroll.setLineIndicatorCount(itemCountGetValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.containerLineIndicatorHorizontalScroll.setLineIndicatorSelectionIndex(selectedIndexGetValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      ViewBinder.setVisible(this.tvLearnMore, variationIsShopSubscriptionCategory);
    }
    // Runs on a new callback or a full refresh; a null callback is passed straight to
    // setOnClickListener.
    if ((dirtyFlags & 0x50L) != 0) {

      this.tvLearnMore.setOnClickListener(onLearnMoreClick);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectedIndex
      flag 1 (0x2L): itemCount
      flag 2 (0x4L): showPageIndicator
      flag 3 (0x8L): onIndicatorClicked
      flag 4 (0x10L): onLearnMoreClick
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
