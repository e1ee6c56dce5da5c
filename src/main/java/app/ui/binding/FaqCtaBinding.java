/*
 * Binds a passport FAQ block whose button forwards clicks to the current PassportViewModel. The
 * constructor builds a ClickForwarder with source id 1 that calls back into
 * _internalCallbackOnClick. executeBindings attaches that forwarder to the button only on a full
 * invalidate. A new view model only sets a dirty bit, because the click handler reads mViewModel
 * at the moment of the click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.ui.passport.PassportViewModel;

public class FaqCtaBinding
  extends ModulePassportLoyaltyFaqBinding
  implements ClickForwarder.ClickCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final View.OnClickListener mCallback86;
  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidate. Only 0x2 affects executeBindings.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_background, 2);
    sViewsWithIds.put(R.id.text_title, 3);
  }
  
  public FaqCtaBinding(DataBindingComponent bindingComponent, View root)
  {
    // Four slots: the root and the button come from binding tags, and the background image and the
    // title come from sViewsWithIds at indices 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private FaqCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Zero local fields means nothing here is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0, (Button)bindings[1], (ImageView)bindings[2], (TextView)bindings[3]);
    this.buttonCtaFaq.setTag(null);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    this.mCallback86 = new ClickForwarder(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View clickedView)
  {
    // The view model is read when the click happens, so a click before any view model is set does
    // nothing.
    PassportViewModel viewModel = this.mViewModel;
    if (viewModel != null) {
      viewModel.navigateToPassportSite();
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x2) != 0L) {
      // The forwarder is created once in the constructor, so each full invalidate attaches the
      // same listener object again.
      this.buttonCtaFaq.setOnClickListener(this.mCallback86);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled;
    if (variableId == BR.viewModel)
    {
      setViewModel((PassportViewModel)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void setViewModel(PassportViewModel viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
