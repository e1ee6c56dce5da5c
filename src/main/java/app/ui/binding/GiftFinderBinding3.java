/*
 * Binds a listing header layout, with a location selector and a location-type option included
 * inside it, to StateFlow values on a ListingHeaderViewModel. Setters and flow-change callbacks OR
 * bits into mDirtyFlags under the object lock and then request a rebind. executeBindings takes a
 * snapshot of those bits and clears them, reads only the flows whose bits are set, re-registers
 * each flow in its observation slot, and pushes the results into views. Zip code validity and
 * emptiness together choose which of two panels is shown. Start-over clicks reach the view model
 * through ClickForwarder, and the two included bindings receive the same lifecycle owner,
 * invalidation and pending checks as this one.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.content.listingheader.ListingHeaderViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements ClickCallback so that the ClickForwarder built in the constructor can route
 * start-over clicks back to _internalCallbackOnClick.
 */
public class GiftFinderBinding3 extends ModuleListingHeaderBinding
    implements ClickForwarder.ClickCallback {

  /**
   * Sized 20, the same slot count passed to mapBindings; the two included layouts live inside the
   * view at slot 5 and get binding slots 9 and 10.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to array slots 11–19, so mapBindings places those views where the private
   * constructor expects them.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(5, new String[]{"view_product_detail_location_selector", "view_location_type_option_selection"}, new int[]{9, 10}, new int[]{R.layout.view_product_detail_location_selector, R.layout.view_location_type_option_selection});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.guideline_left, 11);
    sViewsWithIds.put(R.id.guideline_right, 12);
    sViewsWithIds.put(R.id.image_content, 13);
    sViewsWithIds.put(R.id.text_title, 14);
    sViewsWithIds.put(R.id.text_description, 15);
    sViewsWithIds.put(R.id.tv_find_avail_gift, 16);
    sViewsWithIds.put(R.id.view_gift_finder_space, 17);
    sViewsWithIds.put(R.id.tv_showing_gifts_in, 18);
    sViewsWithIds.put(R.id.space_showing_gifts, 19);
  }

  // views
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView5;
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView6;
  // listeners
  private final android.view.View.OnClickListener startOverClickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x400. Bits
   * 0x1–0x20 stand for the six view-model flows in observation slots 0–5, 0x40 and 0x80 for the
   * included bindings in slots 6 and 7, 0x100 for the click listener, 0x200 for the view model and
   * 0x400 for a full rebind. Bits 0x800–0x4000 are only ever set on executeBindings' local copy,
   * where they record which way the zip code validity checks went.
   */
  private long mDirtyFlags = -1L;

  public GiftFinderBinding3(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // mapBindings fills a 20-element array that the private constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private GiftFinderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 8 is the number of observation slots, matching cases 0–7 in onFieldChange.
    super(bindingComponent, root, 8
        , (android.view.View) bindings[3]
        , (android.widget.Button) bindings[8]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.Space) bindings[19]
        , (android.widget.Space) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (app.ui.binding.LocationTypeOptionBinding) bindings[10]
        , (android.widget.Space) bindings[17]
        , (app.ui.binding.LocationSelectorBinding2) bindings[9]
        , (android.view.View) bindings[1]
        );
    this.anchorContentBottom.setTag(null);
    this.btnStartOver.setTag(null);
    this.flLocationSelector.setTag(null);
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    this.boundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
    this.boundView5.setTag(null);
    this.boundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
    this.boundView6.setTag(null);
    this.spaceTitle.setTag(null);
    this.tvZipcode.setTag(null);
    // Registers the included bindings as contained by this one, so that their state takes part in
    // this binding's rebinds.
    setContainedBinding(this.viewGiftFinderLocationType);
    setContainedBinding(this.viewGiftFinderZipcode);
    this.viewTornEdge.setTag(null);
    setRootTag(root);
    // listeners
    startOverClickListener = new ClickForwarder(this, 1);
    // Schedules the first bind, which runs every block because every view-update mask includes
    // 0x400.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x400 alone already selects every block. The included
        // bindings are invalidated too, since executeBindings runs them at its end.
        mDirtyFlags = 0x400L;
    }
    viewGiftFinderZipcode.invalidateAll();
    viewGiftFinderLocationType.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included bindings are checked as well because their pending work is flushed by this
    // binding's executeBindings.
    if (viewGiftFinderZipcode.hasPendingBindings()) {
        return true;
    }
    if (viewGiftFinderLocationType.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
        if (BR.onLocationTypeClicked == variableId) {
            setOnLocationTypeClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ListingHeaderViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setOnLocationTypeClicked(@androidx.annotation.Nullable android.view.View.OnClickListener OnLocationTypeClicked) {
    this.mOnLocationTypeClicked = OnLocationTypeClicked;
    synchronized(this) {
        // 0x100 only drives the listener hand-off to the location-type binding, through mask
        // 0x500.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.onLocationTypeClicked);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@androidx.annotation.Nullable ListingHeaderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x200 is part of every read mask, so a new view model makes all six flows be re-read and
        // re-registered against the new instance.
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewGiftFinderZipcode.setLifecycleOwner(lifecycleOwner);
    viewGiftFinderLocationType.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot a flow was registered in through updateStateFlowRegistration, or a
    // contained binding's slot. Each handler ORs its own bit, and a false result means nothing
    // needs rebinding.
    switch (localFieldId) {
      case 0 :
        return onChangeShowGiftFinder((StateFlow<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeZipCode((StateFlow<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeZipcodeValid((StateFlow<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeSelectedLocationType((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeShowTitleDescSpace((StateFlow<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeZipcodeInvalid((StateFlow<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeLocationTypeOption((app.ui.binding.LocationSelectorBinding2) object, fieldId);
      case 7 :
        return onChangeLocationSelector((app.ui.binding.LocationTypeOptionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShowGiftFinder(StateFlow<java.lang.Boolean> ShowGiftFinder, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the binding dirty; any other id returns
    // false and triggers no rebind.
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
  private boolean onChangeZipCode(StateFlow<java.lang.String> ZipCode, int fieldId) {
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
  private boolean onChangeZipcodeValid(StateFlow<java.lang.Boolean> ZipcodeValid, int fieldId) {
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
  private boolean onChangeSelectedLocationType(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> SelectedLocationType, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeShowTitleDescSpace(StateFlow<java.lang.Boolean> ShowTitleDescSpace, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeZipcodeInvalid(StateFlow<java.lang.Boolean> ZipcodeInvalid, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLocationTypeOption(app.ui.binding.LocationSelectorBinding2 LocationTypeOption, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLocationSelector(app.ui.binding.LocationTypeOptionBinding LocationSelector, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    ListingHeaderViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // When no view model is set, a start-over click does nothing.
    if (viewModelJavaLangObjectNull) {




        viewModel.onClickStartOver();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The copy and the reset happen under the same lock, so a change that arrives while binding is
    // in progress sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // field mOnLocationTypeClicked
        android.view.View.OnClickListener mOnLocationTypeClicked = this.mOnLocationTypeClicked;
        // field mViewModel
        ListingHeaderViewModel viewModel = this.mViewModel;
        // read viewModel.showGiftFinder.getValue
        boolean viewModelShowGiftFinder = false;
        // read viewModel.zipCode
        StateFlow<java.lang.String> viewModelZipCode = null;
        // read viewModel.zipCode.getValue
        String viewModelZipCodeGet = null;
        // read viewModel.zipcodeValid.getValue
        boolean viewModelZipcodeValid = false;
        // read viewModel.selectedLocationType.getValue
        String viewModelSelectedLocationTypeGetValue = null;
        // read viewModel.showTitleDescSpace.getValue
        boolean viewModelShowTitleDescSpace = false;
        // !viewModel.zipcodeValid.getValue
        boolean viewModelZipcodeInvalid = false;
        // viewModel.zipCode.getValue is empty
        boolean viewModelZipCodeGetEmpty = false;
        // zip code valid and not empty
        boolean zipcodeValidAndNotEmpty = false;
        // zip code invalid or empty
        boolean zipcodeInvalidOrEmpty = false;

    // Skips every flow read when the only dirty bits are 0x100 or those of the included bindings.
    if ((dirtyFlags & 0x63fL) != 0) {
      if ((dirtyFlags & 0x601L) != 0) {
            StateFlow<java.lang.Boolean> viewModelShowGiftFinderValue = null;

        if (viewModel != null) {
            // read viewModel.showGiftFinder
            viewModelShowGiftFinderValue = viewModel.isShowGiftFinder();
        }
            // Re-registers slot 0 with the current flow, so that a later emission calls
            // onFieldChange(0, …) and sets 0x1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelShowGiftFinderValue);
            // safeUnbox turns a missing flow or a null value into false, so without a view model
            // the gift finder views are hidden.
            viewModelShowGiftFinder = ViewDataBinding.safeUnbox((viewModelShowGiftFinderValue != null) ? viewModelShowGiftFinderValue.getValue() : null);
      }
      if ((dirtyFlags & 0x602L) != 0) {

        if (viewModel != null) {
            // read viewModel.zipCode
            viewModelZipCode = viewModel.getZipCode();
        }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelZipCode);
            viewModelZipCodeGet = (viewModelZipCode != null) ? viewModelZipCode.getValue() : null;
      }
      if ((dirtyFlags & 0x606L) != 0) {
            StateFlow<java.lang.Boolean> viewModelZipcodeValidValue = null;

        if (viewModel != null) {
            // read viewModel.zipcodeValid
            viewModelZipcodeValidValue = viewModel.isZipcodeValid();
        }
            // Slot 2 observes isZipcodeValid for the valid-and-not-empty panel.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelZipcodeValidValue);
            viewModelZipcodeValid = ViewDataBinding.safeUnbox((viewModelZipcodeValidValue != null) ? viewModelZipcodeValidValue.getValue() : null);

        if((dirtyFlags & 0x606L) != 0) {
            // Records the outcome on the local copy: 0x1000 when the zip is valid, 0x800 when it
            // is not. The block at 410 and the assignment at 422 depend on these bits.
            if(viewModelZipcodeValid) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
      }
      if ((dirtyFlags & 0x608L) != 0) {
            MutableStateFlow<java.lang.String> viewModelSelectedLocationType = null;

        if (viewModel != null) {
            // read viewModel.selectedLocationType
            viewModelSelectedLocationType = viewModel.getSelectedLocationType();
        }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelSelectedLocationType);

        // read viewModel.selectedLocationType.getValue
        viewModelSelectedLocationTypeGetValue = (viewModelSelectedLocationType != null) ? viewModelSelectedLocationType.getValue() : null;
      }
      if ((dirtyFlags & 0x610L) != 0) {
            StateFlow<java.lang.Boolean> viewModelShowTitleDescSpaceValue = null;

        if (viewModel != null) {
            // read viewModel.showTitleDescSpace
            viewModelShowTitleDescSpaceValue = viewModel.isShowTitleDescSpace();
        }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelShowTitleDescSpaceValue);
            viewModelShowTitleDescSpace = ViewDataBinding.safeUnbox((viewModelShowTitleDescSpaceValue != null) ? viewModelShowTitleDescSpaceValue.getValue() : null);
      }
      if ((dirtyFlags & 0x622L) != 0) {
            StateFlow<java.lang.Boolean> viewModelZipcodeInvalidValue = null;

        if (viewModel != null) {
            // read viewModel.zipcodeValid
            viewModelZipcodeInvalidValue = viewModel.isZipcodeValid();
        }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelZipcodeInvalidValue);
            viewModelZipcodeInvalid = !(ViewDataBinding.safeUnbox((viewModelZipcodeInvalidValue != null) ? viewModelZipcodeInvalidValue.getValue() : null));

        if((dirtyFlags & 0x622L) != 0) {
            // 0x4000 means the zip is invalid, 0x2000 that it is valid; only 0x2000 (valid) leads
            // to the emptiness check at 410.
            if(viewModelZipcodeInvalid) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
      }
    }

    // The zip code text is read only when one of the validity checks came out valid. For example,
    // with the zip valid and "12345", 0x1000 and 0x2000 are set, so empty is false,
    // zipcodeValidAndNotEmpty is true and zipcodeInvalidOrEmpty is false. With the zip valid but
    // empty, both results flip.
    if ((dirtyFlags & 0x3000L) != 0) {

        if (viewModel != null) {
            // read viewModel.zipCode
            viewModelZipCode = viewModel.getZipCode();
        }
            // Slot 1 is registered again here because this path can run when only the validity
            // bits were dirty.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelZipCode);
        if (viewModelZipCode != null) {
            viewModelZipCodeGet = viewModelZipCode.getValue();
        }
            // read viewModel.zipCode.getValue is empty
            viewModelZipCodeGetEmpty = TextUtils.isEmpty(viewModelZipCodeGet);
        if ((dirtyFlags & 0x1000L) != 0) {
            zipcodeValidAndNotEmpty = !viewModelZipCodeGetEmpty;
        }
    }
    // Forces false when zip validity was not recomputed in this pass or came out invalid, so the
    // valid panel cannot show an old true.
    if ((dirtyFlags & 0x606L) == 0 || !viewModelZipcodeValid) {
        zipcodeValidAndNotEmpty = false;
    }
    if ((dirtyFlags & 0x622L) != 0) {
        // For an invalid zip this is true without reading the text; otherwise it follows
        // emptiness. Example: valid but "" gives true.
        zipcodeInvalidOrEmpty = viewModelZipcodeInvalid ? true : viewModelZipCodeGetEmpty;
    }
    // batch finished
    if ((dirtyFlags & 0x601L) != 0) {

        ViewBinder.setVisible(this.anchorContentBottom, viewModelShowGiftFinder);
        ViewBinder.setVisible(this.flLocationSelector, viewModelShowGiftFinder);
    }
    if ((dirtyFlags & 0x400L) != 0) {

        this.btnStartOver.setOnClickListener(startOverClickListener);
        // The listener and setPaperRipVisible are applied only on a full rebind; nothing else
        // changes them.
        ViewBinder.setPaperRipVisible(this.viewTornEdge, null);
    }
    if ((dirtyFlags & 0x622L) != 0) {

        // boundView5 shows when the zip is invalid or empty, and boundView6 (below) when it is
        // valid and not empty, so the two show in opposite cases.
        ViewBinder.setVisible(boundView5, zipcodeInvalidOrEmpty);
    }
    if ((dirtyFlags & 0x606L) != 0) {

        ViewBinder.setVisible(boundView6, zipcodeValidAndNotEmpty);
    }
    if ((dirtyFlags & 0x610L) != 0) {

        ViewBinder.setVisible(this.spaceTitle, viewModelShowTitleDescSpace);
    }
    if ((dirtyFlags & 0x602L) != 0) {

        // Without a view model the value is null.
        TextViewBindingAdapter.setText(this.tvZipcode, viewModelZipCodeGet);
    }
    if ((dirtyFlags & 0x500L) != 0) {

        // 0x500 covers a new listener or a full rebind; the included binding receives the listener
        // unchanged.
        this.viewGiftFinderLocationType.setOnClick(mOnLocationTypeClicked);
    }
    if ((dirtyFlags & 0x608L) != 0) {

        this.viewGiftFinderLocationType.setLocationType(viewModelSelectedLocationTypeGetValue);
    }
    // The included bindings run after this one's values have been pushed into them, so they bind
    // the listener and location type set just above.
    executeBindingsOn(viewGiftFinderZipcode);
    executeBindingsOn(viewGiftFinderLocationType);
  }
}
