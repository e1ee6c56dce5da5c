/*
 * Binds a simple toolbar: the title text, the visibility of the toolbar and the visibility of its
 * back button. Each of the three setters sets its own dirty bit (0x1 hideToolbar, 0x2 title, 0x4
 * hideBackButton) and requests a rebind, and invalidateAll sets 0x8. executeBindings then updates
 * only the views whose mask meets the pending bits.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.ViewBinder;
import app.resources.BR;

public class ToolbarBinding extends AppBarSimpleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no id map, all three views in the 3-slot array are found through their binding tags: root
   * at 0, back button at 1, title at 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final TextView textTitle;
  // binding
  private long mDirtyFlags = -1l;

  public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
        3, sIncludes, sViewsWithIds));
  }

  private ToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Add'l view objects
    super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[1]);

    this.buttonBack.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textTitle = (android.widget.TextView) bindings[2];
    this.textTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is part of every mask, so a full bind sets up the back button and applies all three
      // values.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false; passing null for either boolean id throws when the cast unboxes
    // it.
    if (BR.hideToolbar == variableId) {
      setHideToolbar((boolean) variable);
    } else if (BR.title == variableId) {
      setTitle((CharSequence) variable);
    } else if (BR.hideBackButton == variableId) {
      setHideBackButton((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHideToolbar(boolean hideToolbar) {
    this.mHideToolbar = hideToolbar;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hideToolbar);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable CharSequence title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setHideBackButton(boolean hideBackButton) {
    this.mHideBackButton = hideBackButton;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.hideBackButton);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hideToolbar = mHideToolbar;
    java.lang.CharSequence title = mTitle;
    boolean hideBackButton = mHideBackButton;
    if ((dirtyFlags & 0x8L) != 0) {

      // Set up only on a full bind, since no setter affects whether the button acts as a back
      // button.
      ViewBinder.setAsBackButton(this.buttonBack, true);
    }
    // 0x9 is hideToolbar or a full bind; the whole root FrameLayout is hidden, title and button
    // included.
    if ((dirtyFlags & 0x9L) != 0) {

      ViewBinder.setVisible(this.rootLayout, !(hideToolbar));
    }
    // 0xc is hideBackButton or a full bind, so the button's own visibility is independent of
    // hideToolbar.
    if ((dirtyFlags & 0xcL) != 0) {

      ViewBinder.setVisible(this.buttonBack, !(hideBackButton));
    }
    // 0xa is title or a full bind; for example setTitle alone sets 0x2, and only this block runs.
    if ((dirtyFlags & 0xaL) != 0) {

      TextViewBindingAdapter.setText(this.textTitle, title);
    }
  }
}
