/*
 * Pushes the four StateFlows of a GalveviaHeroViewModel (image URL, title, description and
 * call-to-action label) into the hero layout, and hands start-button clicks to the view model. A
 * change arrives either through setViewModel or through onFieldChange when a registered flow
 * emits. Each one sets a bit in mDirtyFlags under a lock, and a rebind follows. executeBindings
 * then takes and clears those bits. It re-reads and re-registers only the flows whose own bit, the
 * view-model bit or the full-refresh bit is set, and writes just the matching views. The
 * constructor ends with invalidateAll, because the full-refresh bit is the only path that attaches
 * the click listener and the accessibility heading.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.content.ContentViewModel;
import app.ui.galvevia.GalveviaHeroViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds a GalveviaHeroViewModel into the galvevia hero layout. Each observed StateFlow has one
 * dirty bit, and a button click comes back through _internalCallbackOnClick.
 */
public class GalveviaFeatureBinding extends GalveviaHeroBinding implements ClickForwarder.ClickCallback {

  /**
   * No included sub-layouts, so mapBindings has none to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to binding slots for views found by id rather than by tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * A single listener instance, built once in the constructor and holding this binding as callback
   * with source id 1; it is attached to buttonStart only in passes that carry the 0x20 bit.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback84;

  // dirty flag
  private  long mDirtyFlags = 0xffffffff;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // view_line lands in slot 5, which becomes the plain View passed to the superclass.
    sViewsWithIds.put(R.id.view_line, 5);
  }

  /**
   * mapBindings walks root and fills six slots: 0 the root layout, 1 title, 2 image, 3
   * description, 4 start button, 5 view_line. The private constructor casts each slot to its view
   * type.
   */
  public GalveviaFeatureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private GalveviaFeatureBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observable slots, one for each StateFlow registered in executeBindings
    // under ids 0 to 3.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        );
    // Clears each bound view's tag once the view has been looked up.
    this.buttonStart.setTag(null);
    this.imageContent.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textDescription.setTag(null);
    this.textTitle.setTag(null);
    // Associates this binding with the root view so it can later be retrieved from that view.
    setRootTag(root);
    // listeners
    mCallback84 = new ClickForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by 0x20 alone. That is still a
        // full refresh, because 0x20 is contained in every section mask (0x31, 0x32, 0x34, 0x38).
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any change until executeBindings takes and clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a value
    // of the wrong type fails at the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((GalveviaHeroViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GalveviaHeroViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in every section mask. For example, mDirtyFlags of 0x10 makes 0x31, 0x32, 0x34 and
      // 0x38 all nonzero, so all four flows are re-read and re-registered, while the 0x20 listener
      // block is skipped.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the id given to updateStateFlowRegistration: 0 image URL, 1 title, 2
    // description, 3 CTA label. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onImageUrlChanged((StateFlow<String>) object, fieldId);
      case 1 :
        return onTitleChanged((StateFlow<Spanned>) object, fieldId);
      case 2 :
        return onDescriptionChanged((StateFlow<Spanned>) object, fieldId);
      case 3 :
        return onCtaLabelChanged((StateFlow<CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onImageUrlChanged(StateFlow<String> ImageUrl, int fieldId) {
        // Only fieldId 0 marks the bit (0x1 here; 0x2, 0x4 and 0x8 in the three handlers below)
        // and reports a change; other field ids return false and leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
  }
  private boolean onTitleChanged(StateFlow<Spanned> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
  }
  private boolean onDescriptionChanged(StateFlow<Spanned> Description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
  }
  private boolean onCtaLabelChanged(StateFlow<CharSequence> CtaLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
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
      // Taking and clearing under the lock means a flow that emits while views are being written
      // sets a fresh bit for another pass instead of being lost in this one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence ctaButtonTextViewModelCtaLabelString = null;
    java.lang.String viewModelImageUrlValue = null;
    StateFlow<java.lang.String> viewModelImageUrl = null;
    boolean ctaLabelNull = false;
    android.text.Spanned viewModelTitleJavaLangObjectNullSpanned = null;
    StateFlow<android.text.Spanned> viewModelTitleAppTypeSpanned = null;
    java.lang.CharSequence viewModelCtaLabelValue = null;
    StateFlow<java.lang.CharSequence> viewModelCtaLabel = null;
    ContentViewModel viewModel = mViewModel;
    android.text.Spanned viewModelDescriptionJavaLangObjectNullSpanned = null;
    StateFlow<android.text.Spanned> viewModelDescriptionAppTypeSpanned = null;

    // 0x3f covers bits 0 to 5; if none is set, nothing is read and every local stays null.
    if ((dirtyFlags & 0x3fL) != 0) {
        // 0x31 is the image bit 0x1 plus the view-model bit 0x10 plus the full-refresh bit 0x20;
        // 0x32, 0x34 and 0x38 follow the same pattern for the other three flows.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // This runs even when the view model is null: registering null drops the old
                // flow's observer, and the image view then receives a null URL.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelImageUrl);
                boolean viewModelImageUrlJavaLangObjectNull = false;
                // read viewModel.imageUrl != null
                viewModelImageUrlJavaLangObjectNull = (viewModelImageUrl) != (null);
            if (viewModelImageUrlJavaLangObjectNull) {
                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.value
                        viewModelImageUrlValue = viewModelImageUrl.getValue();
                    }
            }
        }
        // For example, a title emission leaves only 0x2 set: this block runs, the image,
        // description and CTA blocks are skipped, and only textTitle is rewritten.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleAppTypeSpanned = viewModel.getTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitleAppTypeSpanned);


                if (viewModelTitleAppTypeSpanned != null) {
                    // read viewModel.title.value
                    viewModelTitleJavaLangObjectNullSpanned = viewModelTitleAppTypeSpanned.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescriptionAppTypeSpanned = viewModel.getDescription();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDescriptionAppTypeSpanned);


                if (viewModelDescriptionAppTypeSpanned != null) {
                    // read viewModel.description.value
                    viewModelDescriptionJavaLangObjectNullSpanned = viewModelDescriptionAppTypeSpanned.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ctaLabel
                    viewModelCtaLabel = viewModel.getCtaLabel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCtaLabel);


                // A null flow leaves the value null as well, so a missing flow and a null emission
                // both end with the button showing the label_module_galvevia_feature_tap_to_start
                // string from the button's resources.
                if (viewModelCtaLabel != null) {
                    // read viewModel.ctaLabel.value
                    viewModelCtaLabelValue = viewModelCtaLabel.getValue();
                }
                // read viewModel.ctaLabel.value == null
                ctaLabelNull = (viewModelCtaLabelValue) == (null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(ctaLabelNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.ctaLabel.value == null ? @string/label_module_galvevia_feature_tap_to_start : viewModel.ctaLabel.value
                ctaButtonTextViewModelCtaLabelString = ctaLabelNull ? buttonStart.getResources().getString(R.string.label_module_galvevia_feature_tap_to_start) : viewModelCtaLabelValue;
        }
    }
    // The button text is written whenever any bit of 0x38 is set, using the value chosen above.
    if ((dirtyFlags & 0x38L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonStart, ctaButtonTextViewModelCtaLabelString);
    }
    // Only a full refresh attaches the click listener and marks textTitle as an accessibility
    // heading; a view-model change alone does not repeat either step.
    if ((dirtyFlags & 0x20L) != 0) {

        this.buttonStart.setOnClickListener(mCallback84);
        ViewBinder.setHeadingForAccessibility(this.textTitle, true);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // The URL may be null here when there is no view model or no flow, and it is passed on as
        // is.
        ViewBinder.setImageUrl(this.imageContent, viewModelImageUrlValue, 0, false);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelTitleJavaLangObjectNullSpanned);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, viewModelDescriptionJavaLangObjectNullSpanned);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ContentViewModel viewModel = mViewModel;



    // The click is dropped when no view model is set. sourceId is not consulted, because this
    // binding constructs only one click source.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



        viewModel.onNavigateToDeepLink();
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.ctaLabel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.ctaLabel.value == null ? @string/label_module_galvevia_feature_tap_to_start : viewModel.ctaLabel.value
        flag 7 (0x80L): viewModel.ctaLabel.value == null ? @string/label_module_galvevia_feature_tap_to_start : viewModel.ctaLabel.value
    flag mapping end*/
}
