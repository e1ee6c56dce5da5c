/*
 * Binds a ContentCardState controller to a title layout made of a root LinearLayout, an image, a
 * title text and a button. Setting the controller marks a dirty bit and requests a rebind.
 * executeBindings then reads the controller's title and imageUrl StateFlows, registers them as
 * local fields 0 and 1 so that emissions mark bits 1 and 2, and pushes their current values into
 * the text and image views. The initial pass, flagged by bit 8 from invalidateAll, also marks the
 * title as an accessibility heading and attaches a click forwarder that calls the controller's
 * onNavigateToDeepLink. mDirtyFlags is only touched inside synchronized(this).
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.location.ContentCardState;

import kotlinx.coroutines.flow.StateFlow;
import app.resources.BR;

public class ShoppertainmentTitleBinding extends ContentLandingHeaderBinding implements ClickForwarder.ClickCallback {
  /**
   * Left null by the static block, so mapBindings gets no include table and no id table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  private final ImageView mboundView1;

  private final TextView mboundView2;

  private final Button mboundView3;

  /**
   * Single listener for the button. It forwards clicks with source id 1 to
   * _internalCallbackOnClick.
   */
  private final View.OnClickListener mCallback85;

  /**
   * Bit set of pending work, one bit per input as listed in the flag mapping at the end. Read and
   * written only under synchronized(this).
   */
  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ShoppertainmentTitleBinding(DataBindingComponent bindingComponent,
      View root) {
    // 4 is the number of bound views mapBindings collects, filling indices 0 to 3 of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ShoppertainmentTitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields: slot 0 for the title flow and slot 1 for the image URL flow, matching
    // onFieldChange and the registrations in executeBindings.
    super(bindingComponent, root, 2
        );
    // All bits set, so hasPendingBindings reports true even before invalidateAll runs.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find this view. The same is done for each bound view
    // below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback85 = new ClickForwarder(this, 1);
    // Runs after mCallback85 is assigned, because the first bind installs that listener on the
    // button.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
            // Only bit 8 is set, yet every branch of executeBindings runs, since 8 is in both
            // masks 0xd and 0xe.
            mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the controller variable is recognised. Any other id returns false to signal that it was
    // not applied.
    if (BR.controller == variableId) {
      setController((ContentCardState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setController(ContentCardState Controller) {
    this.mController = Controller;
    synchronized(this) {
        // Bit 4 is in both 0xd and 0xe, so a new controller refreshes both the title and the
        // image.
        mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.controller);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateStateFlowRegistration calls. Any other slot is ignored and
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((StateFlow<Spanned>) object, fieldId);
      case 1 :
        return onImageUrlChanged((StateFlow<String>) object, fieldId);
    }
    return false;
  }

  private boolean onTitleChanged(StateFlow<Spanned> Title, int fieldId) {
    // Only a change of the whole value marks bit 1. Returning true lets the base class schedule a
    // rebind, and other field ids cause none.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onImageUrlChanged(StateFlow<String> ImageUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes that arrive during this pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrlValue = null;
    ContentCardState controller = mController;
    StateFlow<java.lang.String> imageUrl = null;
    StateFlow<android.text.Spanned> title = null;
    android.text.Spanned titleValue = null;

    // 0xd covers title (1), controller (4) and initial (8). Example: a new controller sets 4, and
    // 4 & 0xd is 4, so the title is read again.
    if ((dirtyFlags & 0xdL) != 0) {

        if (controller != null) {
          // read controller.getTitle()
          title = controller.getTitle();
        }
        // Called even when title is null, so slot 0 follows only the current controller's flow and
        // a previous flow is replaced.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, title);


        if (title != null) {
          // read controller.getTitle().getValue()
          titleValue = title.getValue();
        }
    }
    // 0xe covers imageUrl (2), controller (4) and initial (8). A title emission alone (bit 1)
    // gives 1 & 0xe = 0 and skips this block.
    if ((dirtyFlags & 0xeL) != 0) {

        if (controller != null) {
          // read controller.getImageUrl()
          imageUrl = controller.getImageUrl();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, imageUrl);


        if (imageUrl != null) {
          // read controller.getImageUrl().getValue()
          imageUrlValue = imageUrl.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {

      // imageUrlValue is still null when there is no controller or no flow, and it is passed on as
      // is.
      ViewBinder.setImageUrl(this.mboundView1, imageUrlValue, 0, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // titleValue stays null when the controller or its title flow is null.
      TextViewBindingAdapter.setText(this.mboundView2, titleValue);
    }
    // Runs only on the initial pass, since the heading flag and the click listener depend on no
    // variable.
    if ((dirtyFlags & 0x8L) != 0) {

      ViewBinder.setHeadingForAccessibility(this.mboundView2, true);
      this.mboundView3.setOnClickListener(mCallback85);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // controller
    ContentCardState controller = mController;
    // controller != null
    boolean controllerJavaLangObjectNull = false;



    // True when a controller is present. A click with no controller set does nothing.
    controllerJavaLangObjectNull = (controller) != (null);
    if (controllerJavaLangObjectNull) {



      // mController is read into a local once, so the check and the call use the same object even
      // if setController runs meanwhile.
      controller.onNavigateToDeepLink();
    }
  }
  /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): controller
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
