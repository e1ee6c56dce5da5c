/*
 * Binds the galvevia layout to a GalveviaScreenFragment so the close button's clicks reach it. The
 * listener is set only when bit 0x4 is dirty, which happens on the first pass after construction;
 * the fragment is read from mFragment at each click, so replacing it later needs no new listener.
 * Nothing is observed: the local field count is 0 and onFieldChange reports no change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.galvevia.ui.GalveviaScreenViewModel;
import app.galvevia.ui.GalveviaScreenFragment;

/**
 * Binds the galvevia screen. Only the close button is bound, and it forwards clicks to the
 * fragment.
 */
public class GalveviaBinding extends GalveviaBinding2 implements ClickForwarder.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout boundView0;

  @NonNull
  private final View.OnClickListener mCallback146;

  /**
   * All bits set until the constructor's invalidateAll replaces them with 4L.
   */
  private long mDirtyFlags = -1L;

  static {
    // No included layouts, so mapBindings gets null for includes.
    sIncludes = null;
    // Slots 2 and 3 hold views with ids but no expressions; slot 0 is the root and slot 1 the
    // close button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Id.view_pager_galvevia, 2);
    sViewsWithIds.put(R.Id.container_galvevia_status_bar, 3);
  }

  public GalveviaBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    // mapBindings returns a four-slot array indexed as above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GalveviaBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull android.view.View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[1],
        (android.widget.LinearLayout) bindings[3],
        (androidx.viewpager2.widget.ViewPager2) bindings[2]);
    this.buttonClose.setTag(null);
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback146 = new ClickForwarder(this, 1);
    // Invalidate all to trigger an initial bind to the views
    invalidateAll();
  }

  /**
   * The local copy keeps the null check and the call on the same reference; a null fragment makes
   * the click a no-op.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
     // localize variables for thread safety
    GalveviaScreenFragment fragment = mFragment;
    if (fragment != null) {
      fragment.onFinishedGalvevia();
    }

  }

  @Override
  public void executeBindings() {
      // The mapping of the dirty flags
      long dirtyFlags = 0;
      // Bit 0x1 from setFragment is cleared here without any view update, since only bit 0x4 has a
      // block.
      synchronized (this) {
        dirtyFlags = this.mDirtyFlags;
        this.mDirtyFlags = 0L;
      }
      // Update each binding for the given per-flag mappings, only if dirty


    // batch finished
    if ((dirtyFlags & 4L) != 0) {
      // view.setOnClickListener
      this.buttonClose.setOnClickListener(this.mCallback146);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Replaces any pending bits with the full-rebind bit so the listener is set again.
        this.mDirtyFlags = 4L;
    }
    // requests rebind if bound to the view
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean hasVariable = false;
    // Fragment and viewModel are the two accepted ids; any other returns false.
    if (BR.fragment == variableId) {
      setFragment((GalveviaScreenFragment) variable);
      hasVariable = true;
    } 
    else if (BR.viewModel == variableId) { 
      setViewModel((GalveviaScreenViewModel) variable);
      hasVariable = true;
    }
    return hasVariable;
  }

  @Override
  public void setFragment(@Nullable GalveviaScreenFragment Fragment) {
    this.mFragment = Fragment;
    synchronized (this) {
      // Bit 0x1 is set and a rebind requested, yet the click path needs nothing from it because
      // the fragment is read on each click.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable GalveviaScreenViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
}
