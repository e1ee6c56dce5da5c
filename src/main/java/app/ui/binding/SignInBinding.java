/*
 * Binds the sign-in dialog content: a scroll view root, a plain view in slot 1, and the sign-in
 * button found by id in slot 2. The only binding work is a ViewBinder.setPaperRipVisible call on
 * the slot-1 view. That call runs when the full-refresh bit 0x2 from invalidateAll is set, and
 * setViewModel only stores the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.login2.LoginScreenViewModel;

public class SignInBinding extends ContentLoginDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_sign_in, 2);
  }

  // views
  private final NestedScrollView mboundView0;

  private final View mboundView1;

  // runtime

  private long mDirtyFlags = -1;

  public SignInBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0, the tagged view at 1 and the button at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      );
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings reads, so this is what triggers the
        // setPaperRipVisible call.
        mDirtyFlags = 0x2L;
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
    // Any other variable id returns false and is left unset.
    if (BR.viewModel == variableId) {
      setViewModel((LoginScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(LoginScreenViewModel ViewModel) {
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
        // The flags are taken and cleared under the lock, so a later invalidateAll schedules
        // another pass.
        mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      {
        ViewBinder.setPaperRipVisible(this.mboundView1, null);
      }
    }
  }
}
