/*
 * Concrete binding for a one-button layout: the button shows the current label from the
 * controller's StateFlow, and a click calls the controller's deep-link navigation. Setting the
 * controller, a new label value arriving through onFieldChange, and invalidateAll each set a dirty
 * bit and request a rebind. executeBindings takes and clears the bits under the lock, moves the
 * observer to the current controller's label flow, reads its value and writes the text. Clicks
 * reach _internalCallbackOnClick through a ClickForwarder that is attached only on a full rebind.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.ui.listeners.ClickForwarder;
import app.ui.location.ContentCardState;

import kotlinx.coroutines.flow.StateFlow;

public class CtaButtonBinding extends ItemQuickLinkButtonBinding implements ClickForwarder.ClickCallback {
  /**
   * Both are null: the layout has no included layouts and no id-only views for mapBindings to
   * collect.
   */
  private static final @Nullable ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final @Nullable SparseIntArray sViewsWithIds = null;

  private final @NonNull Button ctaButton;

  /**
   * Created once in the constructor with this binding as its callback and id 1; it is the only
   * click source in this class.
   */
  private final @Nullable View.OnClickListener clickListener;

  // 0x1: CTA label flow changed, 0x2: controller set, 0x4: full rebind
  private long mDirtyFlags = -1L;

  public CtaButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for one view, and index 0 of the result is the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CtaButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // A local field count of 1 gives the single slot, id 0, that holds the label flow.
    super(bindingComponent, root, 1);
    this.ctaButton = (Button) bindings[0];
    this.ctaButton.setTag(null);
    setRootTag(root);
    this.clickListener = new ClickForwarder(this, 1);
    // Schedules the first pass, which attaches the listener and sets the label.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed: bit 0x4 alone makes executeBindings set the listener and
        // re-read the label.
        mDirtyFlags = 4;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.controller == variableId) {
      // Only the controller variable is known here; any other id returns false so the caller can
      // tell it was not taken.
      setController((ContentCardState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setController(@Nullable ContentCardState Controller) {
    // The field is written before the flag is set under the lock, so a pass that sees 0x2 also
    // reads this controller.
    this.mController = Controller;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.controller);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds only the label flow that executeBindings registers, which makes this cast
        // hold.
        return onCtaLabelChanged((StateFlow<CharSequence>) object, fieldId);
    }
    return false;
  }

  private boolean onCtaLabelChanged(@NonNull StateFlow<CharSequence> ControllerCtaLabel,
      int fieldId) {
    // Only a whole-value change (BR._all) marks the label dirty and returns true to request a
    // rebind; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock keeps changes that arrive during this pass for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CharSequence controllerCtaLabelGetValue = null;
    ContentCardState controller = mController;

    if ((dirtyFlags & 0x7L) != 0) {
        StateFlow<CharSequence> ctaLabelFlow;
        if (controller != null) {
          ctaLabelFlow = controller.getCtaLabel();
        }
        else {
          ctaLabelFlow = null;
        }
        // Moves slot 0 to the current controller's flow, or clears it when the controller is null,
        // so an old controller's label no longer triggers rebinds.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ctaLabelFlow);

        if (ctaLabelFlow != null) {
          controllerCtaLabelGetValue = ctaLabelFlow.getValue();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener object never changes, so it is attached only on a full rebind.
      this.ctaButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With no controller the label stays null and the button text is cleared.
      TextViewBindingAdapter.setText(this.ctaButton, controllerCtaLabelGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    ContentCardState controller = mController;
    // A click before any controller is set, or after it is set to null, does nothing.
    if (controller != null) {
      controller.onNavigateToDeepLink();
    }
  }
}
