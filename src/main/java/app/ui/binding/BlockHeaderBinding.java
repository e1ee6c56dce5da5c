/*
 * Binds a view model's two state flows to one title text view: the first flow supplies the title
 * text, and the second supplies a product list whose state decides the value passed to
 * ViewBinder.setVisible for that same title. Setting the view model, calling invalidateAll or an
 * emission from a registered flow sets a bit in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the parts whose bits are set.
 * Bit 0x1 is the title flow, 0x2 the list flow, 0x4 the view model and 0x8 a full refresh.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.cart.model.ProductContent;
import app.ui.trending.cardgrid.CardGridTrendingViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class BlockHeaderBinding extends TrendingCardGridBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Index 2 of the mapped bindings array is the view found by this id; the constructor passes it
    // to the superclass as the FlexboxLayout.
    viewsWithIds.put(R.Id.flex_card_container, 2);
  }

  // views
  private final ConstraintLayout rootLayout;

  public BlockHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // Three views are mapped: index 0 is the root ConstraintLayout, index 1 the title TextView and
    // index 2 the flex container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private BlockHeaderBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
    // The 2 is the local field count, one slot for each observed flow: slot 0 holds the title flow
    // and slot 1 the list flow, matching the cases in onFieldChange.
    super(bindingComponent, root0, 2
        , (com.google.android.flexbox.FlexboxLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that was used to find the view during mapping.
    this.rootLayout.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root0);
    // Runs last, so the first rebind applies every binding only once all views are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x8 alone matches both the 0xd and 0xe masks in
      // executeBindings, so both bindings are refreshed.
      dirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CardGridTrendingViewModel) variable);
    }
    else {
      // Any other id returns false, which tells the caller that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CardGridTrendingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 falls in both masks, so the next pass re-reads both flows from the new view model
      // and moves their registrations to them.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // These slot numbers must match the ones passed to updateStateFlowRegistration in
        // executeBindings.
        return onBlockHeaderChanged((MutableStateFlow<CharSequence>) object, fieldId);
      case 1 :
        return onFeaturedSubContentsChanged((MutableStateFlow<java.util.List<ProductContent>>) object, fieldId);
    }
    return false;
  }
  private boolean onBlockHeaderChanged(MutableStateFlow<CharSequence> domainVariable, int dirtyFlagSet) {
    switch (dirtyFlagSet) {
      // Only fieldId 0 marks the title dirty; any other id returns false and triggers no rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFeaturedSubContentsChanged(MutableStateFlow<java.util.List<ProductContent>> domainVariable, int dirtyFlagSet) {
    switch (dirtyFlagSet) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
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
      // fresh bits and gets its own rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    CharSequence blockHeaderJavaLangObjectNull = null;
    java.util.List<ProductContent> featuredSubContentsGetValue = null;
    boolean featuredSubContentsGetValueIsEmptyViewVisibilityGone = false;
    CardGridTrendingViewModel viewModel = this.mViewModel;
    MutableStateFlow<java.util.List<ProductContent>> featuredSubContents = null;
    MutableStateFlow<CharSequence> blockHeader = null;

    if ((dirtyFlags & 0xfL) != 0) {



      // 0xd is 0x1, 0x4 and 0x8 combined: the title flow, the view model or a full refresh.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          blockHeader = viewModel.getBlockHeader();
        }
        // Runs even when blockHeader is null, so a null view model drops the old registration;
        // with a flow present, later emissions reach onFieldChange as slot 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, blockHeader);


        if (blockHeader != null) {
          // read viewModel.blockHeader.getValue()
          blockHeaderJavaLangObjectNull = blockHeader.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          featuredSubContents = viewModel.getFeaturedSubContents();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, featuredSubContents);


        // The value passed on is true when the list is null or non-empty and false only for an
        // empty list; for example, three items give true and zero items give false.
        if (featuredSubContents != null) {
          // read viewModel.featuredSubContents.getValue()
          featuredSubContentsGetValue = featuredSubContents.getValue();
        }


        // read viewModel.featuredSubContents.getValue().isEmpty()
        featuredSubContentsGetValueIsEmptyViewVisibilityGone = (featuredSubContentsGetValue) != null ? !featuredSubContentsGetValue.isEmpty() : true;
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // With a null view model or a null flow the title text is set to null.
      TextViewBindingAdapter.setText(this.textTitle, blockHeaderJavaLangObjectNull);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      ViewBinder.setVisible(this.textTitle, featuredSubContentsGetValueIsEmptyViewVisibilityGone);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
   /* flag mapping
       flag 0 (0x1L): blockHeader
       flag 1 (0x2L): featuredSubContents
       flag 2 (0x4L): viewModel
       flag 3 (0x8L): null
    flag mapping end*/
}
