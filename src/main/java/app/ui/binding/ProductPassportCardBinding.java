/*
 * Binds a FrameLayout root that includes the product passport card layout, giving that included
 * binding the current value of a ContentCardState's content flow. setController, invalidateAll and
 * flow emissions each OR a bit into mDirtyFlags and request a rebind. executeBindings clears the
 * bits, re-reads the flow when 0x1, 0x4 or 0x8 is set, passes the value to the included binding's
 * setContent, then runs the included binding's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the included binding, so the two act as one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.cart.model.ProductContent;
import app.ui.location.ContentCardState;

import kotlinx.coroutines.flow.StateFlow;

public class ProductPassportCardBinding extends ModuleCardPassportLpBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Two binding slots: index 0 is the root and index 1 the included card; setIncludes records
    // that the root includes module_card_product_passport_lp in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0
        , new String[] {"module_card_product_passport_lp"}
        , new int[] {1}
        , new int[] {R.Layout.module_card_product_passport_lp});
    // No views are looked up by ID; the root and the include are found through the include table
    // alone.
    sViewsWithIds = null;
  }

  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ProductPassportCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ProductPassportCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count: id 0 for the content flow and id 1 for the included card
    // binding.
    super(bindingComponent, root, 2
        , (PassportProductCardBinding) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included card as a child of this binding.
    setContainedBinding(this.moduleCardProduct);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies in the 0xd mask, so the next pass re-reads the content flow even without a
      // controller change.
      this.mDirtyFlags = 0x8L;
    }
    // Invalidates the child as well, so a full reset rebinds the included card too.
    moduleCardProduct.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either this binding or the included card still has work to do.
    if (moduleCardProduct.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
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
      // 0x4 is in the 0xd mask; a new controller, or null, re-registers the content flow on the
      // next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.controller);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Pass the lifecycle owner on to the included card binding.
    this.moduleCardProduct.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the content flow registered in executeBindings; 1 is the included card
    // binding.
    switch (localFieldId) {
      case 0 :
        return onContentChanged((StateFlow<ProductContent>) object, fieldId);
      case 1 :
        return onModuleCardChanged((PassportProductCardBinding) object, fieldId);
    }
    return false;
  }

  private boolean onContentChanged(StateFlow<ProductContent> Content, int fieldId) {
    boolean result = true;
    switch (fieldId) {
      // Only field id 0 marks a change; other ids return false and leave the flags as they are.
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      default : {
        result = false;
        break;
      }
    }
    return result;
  }

  private boolean onModuleCardChanged(PassportProductCardBinding ModuleCard, int fieldId) {
    boolean result = true;
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      default : {
        result = false;
        break;
      }
    }
    return result;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so emissions during the pass set bits for the following
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContentCardState controller = mController;
    StateFlow<ProductContent> controllerContent = null;
    ProductContent controllerContentAndroidxFlowStateFlowGetValue1 = null;

    // Example: a content emission reaches onFieldChange with local id 0 and field id 0, setting
    // 0x1; 0x1 & 0xd is nonzero, so the flow is read here and its value passed to the card below.
    // 0x2 alone does not pass this test.
    if ((dirtyFlags & 0xdL) != 0) {
      if (controller != null) {
        // read controller.content
        controllerContent = controller.getContent();
      }
      // Moves the observer under id 0 to the controller's current flow, or drops it when there is
      // no controller or flow.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controllerContent);


      if (controllerContent != null) {
        // read controller.content.getValue()
        controllerContentAndroidxFlowStateFlowGetValue1 = controllerContent.getValue();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Receives null when the controller or its flow is null.
      this.moduleCardProduct.setContent(controllerContentAndroidxFlowStateFlowGetValue1);
    }
    // Sits outside the mask checks, so the included card flushes its own pending changes on every
    // pass.
    executeBindingsOn(moduleCardProduct);
  }
}
