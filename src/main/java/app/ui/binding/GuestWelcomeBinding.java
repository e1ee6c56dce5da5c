/*
 * Binds a login/sign-up screen layout, with a simple app bar binding included as toolbar, to a
 * LoginSignUpScreenViewModel. setViewModel and a change to the toolbar binding OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings then reads hideToolbar when the view model or
 * a full rebind is dirty, passes it to the toolbar, applies setPaperRipVisible only on a full
 * rebind, and finally runs the toolbar's own pending bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.loginsignup.LoginSignUpScreenViewModel;

public class GuestWelcomeBinding extends ScreenLoginSignupBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    String[] toolbarIncludes = new String[]{"view_app_bar_simple"};
    int[] toolbarIncludesRes = new int[]{R.layout.view_app_bar_simple};
    // The app bar layout is included under the root, at slot 0, and gets binding slot 2, which the
    // super constructor receives as the toolbar.
    sIncludes.setIncludes(0, toolbarIncludes, new int[]{2}, toolbarIncludesRes);
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 3);
    sViewsWithIds.put(R.id.img_app_logo, 4);
    sViewsWithIds.put(R.id.text_title, 5);
    sViewsWithIds.put(R.id.text_description, 6);
    sViewsWithIds.put(R.id.button_create_account, 7);
    sViewsWithIds.put(R.id.button_continue_as_guest, 8);
    sViewsWithIds.put(R.id.tv_sign_in, 9);
    sViewsWithIds.put(R.id.bottom_space, 10);
  }

  // views
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout boundView0;
  @androidx.annotation.NonNull
  private final android.view.View boundView1;

  /**
   * Bits: 0x1 marks a change to the toolbar binding, 0x2 a new view model and 0x4 a full rebind.
   * The -1 initial value is replaced by 0x4 in the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public GuestWelcomeBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private GuestWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Space) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.Button) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (app.ui.binding.AppBarSimpleBinding) bindings[2]
        , (android.widget.TextView) bindings[9]
        );
    this.boundView0 = (android.widget.LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    this.boundView1 = (android.view.View) bindings[1];
    this.boundView1.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough because both view-update masks, 0x4 and 0x6, include it. The toolbar
        // is invalidated as well so that its views are redone too.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's pending work counts as pending here, because executeBindings flushes it.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginSignUpScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable LoginSignUpScreenViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 makes the next pass re-read hideToolbar from the new view model.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.ui.binding.AppBarSimpleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.ui.binding.AppBarSimpleBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks this binding dirty. No block tests 0x1 by itself, but the rebind it
      // requests reaches executeBindingsOn(toolbar).
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // field mViewModel
        LoginSignUpScreenViewModel viewModel = mViewModel;
        // read viewModel.hideToolbar
        boolean viewModelHideToolbar = ((dirtyFlags & 0x6L) != 0 && viewModel != null) ? viewModel.getHideToolbar() : false;

    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only on a full rebind; the null argument is passed through unchanged.
        ViewBinder.setPaperRipVisible(this.boundView1, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.toolbar.setHideToolbar(viewModelHideToolbar);
    }
    // Runs last, so the toolbar binds the hideToolbar value that was set on it just above.
    executeBindingsOn(toolbar);
  }
}
