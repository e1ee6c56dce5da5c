/*
 * Binds a testimonial carousel whose title and line indicator follow three StateFlows on an
 * IdeasPageViewModel (sub-contents, selected index and title), plus a click listener for the
 * indicator. Setters and flow callbacks set bits in mDirtyFlags, and a rebind follows.
 * executeBindings snapshots and clears those bits. It re-registers and reads a flow only when that
 * flow's own bit, the view-model bit or the initial-bind bit is set, then updates just the
 * matching views. The flow slots 0, 1 and 2 used in updateStateFlowRegistration must match the
 * cases in onFieldChange.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.BR;
import app.resources.R;
import app.cart.model.ProductContent;
import app.support.ViewBinder;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.IdeasPageViewModel;
import ui.lineindicator.LineIndicatorView;

import java.util.List;
import java.util.function.IntConsumer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class TestimonialCarouselBinding extends ModuleTestimonialExchangeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Views with these ids have no binding expressions and sit at indexes 3 to 5 of the 6-slot map
    // filled in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_background, 3);
    sViewsWithIds.put(R.id.text_description, 4);
    sViewsWithIds.put(R.id.view_pager_testimonial, 5);
  }

  // views
  private final LineIndicatorView mboundView2;

  // flags: 0x1 subContents, 0x2 selectedIndex, 0x4 title, 0x8 onIndicatorClicked, 0x10 viewModel, 0x20 initial bind
  private long mDirtyFlags = -1L;

  @Override
  public void setOnIndicatorClicked(IntConsumer OnIndicatorClicked) {
    this.mOnIndicatorClicked = OnIndicatorClicked;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.notifyPropertyChanged(BR.onIndicatorClicked);
    super.requestRebind();
  }

  @Override
  public void setViewModel(IdeasPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Setting 0x10 makes the next pass re-register all three flows against the new view model
      // and refresh the count, index and title.
      mDirtyFlags |= 0x10L;
    }
    super.notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public TestimonialCarouselBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TestimonialCarouselBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindingMap) {
    // 3 is the number of observed slots, one per flow. The map's root at 0 becomes frameLayout and
    // index 1 becomes textTitle, while index 2, the indicator, is kept here as mboundView2.
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindingMap[0]
        , (TextView) bindingMap[4]
        , (TextView) bindingMap[1]
        , (View) bindingMap[3]
        , (ViewPager2) bindingMap[5]
        );
    this.frameLayout.setTag(null);
    this.mboundView2 = (LineIndicatorView) bindingMap[2];
    this.mboundView2.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    if (BR.onIndicatorClicked == variableId) {
      setOnIndicatorClicked((IntConsumer) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((IdeasPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Each handler sets only its own bit and returns true for fieldId 0, which lets the base
        // request a rebind. An emission from one flow therefore refreshes only the views fed by
        // that flow.
        return onSubContentsChanged((StateFlow<List<ProductContent>>) object, fieldId);
      case 1 :
        return onSelectedIndexChanged((MutableStateFlow<Integer>) object, fieldId);
      case 2 :
        return onTitleChanged((StateFlow<Spanned>) object, fieldId);
    }
    return false;
  }

  private boolean onSubContentsChanged(StateFlow<List<ProductContent>> ViewModelSubContents, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onSelectedIndexChanged(MutableStateFlow<Integer> ViewModelSelectedIndex, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onTitleChanged(StateFlow<Spanned> ViewModelTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IntConsumer onIndicatorClicked = mOnIndicatorClicked;
    IdeasPageViewModel viewModel = mViewModel;
    // These defaults reach the views only when the matching mask is set, so a pass for one flow
    // never resets the others.
    int subContentsSize = 0;
    int selectedIndex = 0;
    Spanned titleValue = null;

    // 0x37 covers the three flow bits, the view-model bit and the initial bind, so flow work is
    // skipped when only the listener changed.
    if ((dirtyFlags & 0x37L) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        StateFlow<List<ProductContent>> viewModelSubContents = null;
        if (viewModel != null) {
          viewModelSubContents = viewModel.getSubContents();
        }
        // Observes the current flow in slot 0 in place of the previous one; a null flow, as with a
        // null view model, leaves the slot with nothing observed.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSubContents);
        List<ProductContent> subContentsValue = null;
        if (viewModelSubContents != null) {
          subContentsValue = viewModelSubContents.getValue();
        }
        if (subContentsValue != null) {
          subContentsSize = subContentsValue.size();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        MutableStateFlow<Integer> viewModelSelectedIndex = null;
        if (viewModel != null) {
          viewModelSelectedIndex = viewModel.getSelectedIndex();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSelectedIndex);
        // safeUnbox turns a missing index into 0, so with no view model the indicator shows count
        // 0 and selection 0.
        selectedIndex = safeUnbox(viewModelSelectedIndex != null ? viewModelSelectedIndex.getValue() : null);
      }
      if ((dirtyFlags & 0x34L) != 0) {
        StateFlow<Spanned> viewModelTitle = null;
        if (viewModel != null) {
          viewModelTitle = viewModel.getTitle();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTitle);
        if (viewModelTitle != null) {
          titleValue = viewModelTitle.getValue();
        }
      }
    }
    // 0x28 is the listener bit or the initial bind, independent of the view model.
    if ((dirtyFlags & 0x28L) != 0) {
      mboundView2.setLineIndicatorClickListener(onIndicatorClicked);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // Example: a view model whose list holds 4 items gives count 4 on the pass after
      // setViewModel. A later emission of 5 items sets only 0x1 and updates just the count.
      mboundView2.setLineIndicatorCount(subContentsSize);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      mboundView2.setLineIndicatorSelectionIndex(selectedIndex);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(textTitle, titleValue);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Runs once per full invalidation, since 0x20 is set only by invalidateAll, which the
      // constructor calls.
      ViewBinder.setHeadingForAccessibility(textTitle, true);
    }
  }
}
