/*
 * Keeps the galvevia end module's views in step with its GalveviaEndModuleViewModel. mDirtyFlags
 * records why a rebind is needed: bit 1 when the splash StateFlow emits, bit 2 when a new view
 * model is set, and bit 4 on full invalidation. executeBindings takes and clears those bits,
 * re-reads the flow, keeps it registered as observed field 0 so later emissions reach
 * onFieldChange, and writes the three texts. The read-article button's listener is a
 * ClickForwarder built around this binding, and _internalCallbackOnClick calls
 * onRealAllArticlesClicked when a view model is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.cart.model.ProductContent;
import app.ui.listicleend.GalveviaEndModuleViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds the galvevia end module. The title, message and read-article button take their text from
 * the view model's splash data flow, and any null value falls back to a string resource.
 */
public class GalveviaModuleBinding
  extends GalveviaEndBinding
  implements ClickForwarder.ClickCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * This ClickForwarder is given this binding as its ClickCallback, with source id 1.
   * _internalCallbackOnClick does not look at the source id.
   */
  private final View.OnClickListener mCallback;
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  
  public GalveviaModuleBinding(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings fills a five-slot array. Slot 0 is the root ConstraintLayout. Slots 1 to 3 are
    // the two text views and the button. Slot 4 is the ImageButton registered under
    // R.Id.button_previous in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private GalveviaModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 1, (ImageButton)bindings[4], (Button)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
    buttonReadArticle.setTag(null);
    mboundView0 = ((ConstraintLayout)bindings[0]);
    mboundView0.setTag(null);
    textMessage.setTag(null);
    textTitle.setTag(null);
    setRootTag(root);
    mCallback = new ClickForwarder(this, 1);
    invalidateAll();
  }
  
  static
  {
    boolean bool = true;
    sIncludes = null;
    if (!bool) {}
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Id.button_previous, 4);
  }
  
  private boolean onSplashDataChanged(MutableStateFlow<ProductContent> mutableStateFlow, int fieldId)
  {
    // Only a whole-value change of the flow sets bit 1. Any other field id is reported as not
    // handled and marks nothing dirty.
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    GalveviaEndModuleViewModel localGalveviaEndModuleViewModel = mViewModel;
    if (localGalveviaEndModuleViewModel != null) {
      localGalveviaEndModuleViewModel.onRealAllArticlesClicked();
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The bits are read and cleared under the lock, so a change that arrives during the bind
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    GalveviaEndModuleViewModel localGalveviaEndModuleViewModel = mViewModel;
    // 0x7 covers bits 1, 2 and 4, so a new flow value, a new view model or a full invalidation
    // each cause the data to be re-read. For example, a lone setViewModel gives dirtyFlags 2: the
    // texts are refreshed, but the click listener is left as it is.
    long l1 = dirtyFlags & 0x7;
    boolean ctaMissing = false;
    String buttonText = null;
    String description;
    String title;
    String ctaLabel;
    boolean descriptionMissing;
    boolean titleMissing;
    if (l1 != 0L)
    {
      MutableStateFlow<ProductContent> localMutableStateFlow;
      if (localGalveviaEndModuleViewModel != null) {
        localMutableStateFlow = localGalveviaEndModuleViewModel.getTrendingProductsSplashData();
      } else {
        localMutableStateFlow = null;
      }
      // This call makes observation of local field 0 follow whatever flow the current view model
      // returns, including none.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, localMutableStateFlow);
      ProductContent localProductContent;
      if (localMutableStateFlow != null) {
        localProductContent = localMutableStateFlow.getValue();
      } else {
        localProductContent = null;
      }
      if (localProductContent != null)
      {
        description = localProductContent.getDescription();
        title = localProductContent.getTitle();
        ctaLabel = localProductContent.getCtaLabel();
      }
      else
      {
        ctaLabel = null;
        description = null;
        title = null;
      }
      // For example, a ProductContent with title "Deals" and a null description shows "Deals" as
      // the title and copy_module_galvevia_end_message as the message.
      descriptionMissing = description == null;
      titleMissing = title == null;
      if (ctaLabel == null) {
        ctaMissing = true;
      }
      if (l1 != 0L) {
        dirtyFlags |= descriptionMissing ? 64L : 32L;
      }
      if ((dirtyFlags & 0x7) != 0L) {
        dirtyFlags |= titleMissing ? 256L : 128L;
      }
      if ((dirtyFlags & 0x7) != 0L) {
        dirtyFlags |= ctaMissing ? 16L : 8L;
      }
    }
    else
    {
      descriptionMissing = false;
      titleMissing = false;
      ctaLabel = null;
      description = null;
      title = null;
    }
    long l2 = dirtyFlags & 0x7;
    String messageText;
    String titleText;
    if (l2 != 0L)
    {
      // Missing splash values fall back to the default copy
      buttonText = ctaMissing ? buttonReadArticle.getResources().getString(R.StringResources.copy_module_galvevia_read_article) : ctaLabel;
      messageText = descriptionMissing ? textMessage.getResources().getString(R.StringResources.copy_module_galvevia_end_message) : description;
      titleText = titleMissing ? textTitle.getResources().getString(R.StringResources.copy_module_galvevia_see_more) : title;
    }
    else
    {
      messageText = null;
      titleText = null;
    }
    // Only a full invalidation sets bit 4, and the constructor performs one, so this is where the
    // listener is attached. Later view model or flow changes do not reassign it.
    if ((dirtyFlags & 0x4) != 0L) {
      buttonReadArticle.setOnClickListener(mCallback);
    }
    // With no view model set, the flow and its content are null, so all three views show their
    // string resource fallbacks.
    if (l2 != 0L)
    {
      TextViewBindingAdapter.setText(buttonReadArticle, buttonText);
      TextViewBindingAdapter.setText(textMessage, messageText);
      TextViewBindingAdapter.setText(textTitle, titleText);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field 0 is the splash flow registered in executeBindings. The constructor declares one
    // observed field, so no other id carries data.
    if (localFieldId != 0) {
      return false;
    }
    return onSplashDataChanged((MutableStateFlow<ProductContent>)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean bool = true;
    if (!bool) {}
    if (BR.viewModel == variableId)
    {
      setViewModel((GalveviaEndModuleViewModel)variable);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(GalveviaEndModuleViewModel viewModel)
  {
    mViewModel = viewModel;
    synchronized (this)
    {
      // Bit 2 makes the next executeBindings fetch the splash flow from the new view model and
      // move the flow registration to it.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
