/*
 * Binds the assistance contact-us layout: it marks the header as an accessibility heading and
 * routes clicks on the contact button to the fragment. The button gets one ClickForwarder that
 * calls back into _internalCallbackOnClick. That callback reads the current fragment at click
 * time, so setFragment only needs to store the field. Dirty bit 0x1 is the fragment and 0x4 is the
 * full refresh set by invalidateAll, and executeBindings acts only on 0x4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import com.example.mobile.app.ui.content.assistance.AssistanceModuleFragment;
import com.example.mobile.app.ui.content.assistance.AssistanceModuleViewModel;

public class ContactUsBinding extends AssistanceBinding implements ClickForwarder.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The subtitle has no binding expression and is found by id in slot 3; slots 0 to 2 hold the
    // tagged root, the button and the title.
    sViewsWithIds.put(R.id.header_sub_title, 3);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Created once in the constructor and reused, so rebinding attaches the same listener each time.
   */
  private final android.view.View.OnClickListener mCallback80;

  // runtime

  private long mDirtyFlags = -1;

  public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
    this.buttonContactUs.setTag(null);
    this.headerTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback80 = new ClickForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (BR.fragment == variableId) {
      setFragment((AssistanceModuleFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((AssistanceModuleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(AssistanceModuleFragment Fragment) {
    // Sets bit 0x1 and asks for a rebind, but no view depends on that bit; the new fragment takes
    // effect on the next click, which reads the stored field.
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(AssistanceModuleViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    // Only a full refresh reattaches the listener and the heading flag. For example, flags of 0x1
    // after setFragment give 0x1 & 0x4 = 0, so no view is touched.
    if ((dirtyFlags & 0x4L) != 0) {
      {
        this.buttonContactUs.setOnClickListener(mCallback80);
        ViewBinder.setHeadingForAccessibility(this.headerTitle, true);
      }
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    AssistanceModuleFragment fragment = mFragment;
    boolean fragmentJavaLangObjectNull = false;

    // The flag is true when a fragment is set, so a click before setFragment does nothing.
    fragmentJavaLangObjectNull = (fragment) != (null);
    if (fragmentJavaLangObjectNull) {
      fragment.onContactUsOptions();
    }
  }
}
