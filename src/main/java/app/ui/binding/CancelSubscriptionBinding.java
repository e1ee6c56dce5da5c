/*
 * Binds the cancel-subscription layout to a CancelSubscriptionViewModel: the cancel button is
 * enabled only while the view model's subscriptionCancelled StateFlow holds false, and clicking it
 * calls onPositiveButtonClick. Setters and the flow observer set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the lock and updates only the
 * views tied to them. Bit 0x1 marks a flow change, 0x2 a new view model and 0x4 a full
 * invalidation. The included app bar binding is kept in step through invalidation, the lifecycle
 * owner and pending checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.subscription.cancel.ui.CancelSubscriptionViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class CancelSubscriptionBinding extends CancelSubscriptionBinding2
    implements ClickForwarder.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final AppBarSimpleBinding boundView0;

  @NonNull
  private final View boundView2;

  @NonNull
  private final View.OnClickListener mCallback134;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 4L, so the
   * first executeBindings runs the one-time block.
   */
  private long mDirtyFlags = -1L;

  static {
    // Ten binding slots in all; the root in slot 0 contains the included view_app_bar_simple
    // layout, which lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(
        0, new String[] { "view_app_bar_simple" }, new int[] { 3 },
        new int[] { R.Layout.view_app_bar_simple });
    // Views that have ids but no expressions go to slots 4 to 9 so mapBindings can place them in
    // the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Id.cl_center_view, 4);
    sViewsWithIds.put(R.Id.image_delivery, 5);
    sViewsWithIds.put(R.Id.tv_cancel_subscription_title, 6);
    sViewsWithIds.put(R.Id.tv_cancel_subscription_description, 7);
    sViewsWithIds.put(R.Id.cl_buttons_view, 8);
    sViewsWithIds.put(R.Id.btn_negative, 9);
  }

  public CancelSubscriptionBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CancelSubscriptionBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull android.view.View root, @NonNull Object[] bindings) {
    // The 1 is the local field count, matching the single observed field: the StateFlow registered
    // as field 0 in executeBindings.
    super(bindingComponent, root, 1, (com.google.android.material.button.MaterialButton) bindings[1],
        (com.google.android.material.button.MaterialButton) bindings[9],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (android.widget.ImageView) bindings[5],
        (android.widget.LinearLayout) bindings[0],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[6]);
    this.btnCancelMySubscription.setTag(null);
    this.llContainer.setTag(null);
    this.boundView0 = (app.ui.binding.AppBarSimpleBinding) bindings[3];
    setContainedBinding(this.boundView0);
    this.boundView2 = (android.view.View) bindings[2];
    this.boundView2.setTag(null);
    // Stores this binding on the root view so a later bind on the same root finds it.
    setRootTag(root);
    // listeners
    mCallback134 = new ClickForwarder(this, 1);
    // Invalidate all to trigger an initial bind to the views
    invalidateAll();
  }

  /**
   * Only one listener exists (source id 1), so sourceId is not checked; a null view model makes
   * the click do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
     // localize variables for thread safety
    // viewModel
    CancelSubscriptionViewModel viewModel = mViewModel;

    if (viewModel != null) {
      viewModel.onPositiveButtonClick();
    }

  }

  @Override
  public void executeBindings() {
      // The mapping of the dirty flags
      long dirtyFlags = 0;
      // Reading and resetting under the setters' lock means a bit set while the views below update
      // survives to the next pass.
      synchronized (this) {
        dirtyFlags = this.mDirtyFlags;
        this.mDirtyFlags = 0L;
      }
      // View Models
      CancelSubscriptionViewModel viewModel = mViewModel;
        
      // Update each binding for the given per-flag mappings, only if dirty


    if ((dirtyFlags & 7L) != 0L) {
      // read viewModel.subscriptionCancelled
      StateFlow<Boolean> subscriptionCancelled =
          viewModel != null ? viewModel.isSubscriptionCancelled() : null;
      // Registers the flow as local field 0, replacing any earlier flow; when it emits,
      // onFieldChange gets field 0 and sets bit 0x1.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, subscriptionCancelled);
      // read !safeUnbox(viewModel.subscriptionCancelled)
      boolean subscriptionCancelledBoolean2 = !ViewDataBinding.safeUnbox(
          subscriptionCancelled != null ? subscriptionCancelled.getValue() : null);
      // read safeUnbox(!safeUnbox(viewModel.subscriptionCancelled))
      boolean viewModelSubscriptionCancelledBoolean25SubscriptionCancelledBoolean =
          ViewDataBinding.safeUnbox(subscriptionCancelledBoolean2);
    // isEnabled
      boolean btnCancelMySubscriptionIsEnabled = viewModelSubscriptionCancelledBoolean25SubscriptionCancelledBoolean;
      if((dirtyFlags & 7L) != 0) {
          // Enabled is the negated flow value: true disables the button, while a null view model,
          // flow or value unboxes to false and leaves it enabled.
          this.btnCancelMySubscription.setEnabled(btnCancelMySubscriptionIsEnabled);
      }
    }
    // batch finished
    if ((dirtyFlags & 4L) != 0) {
      // view.setOnClickListener
      this.btnCancelMySubscription.setOnClickListener(this.mCallback134);

      // Bit 0x4 comes only from invalidateAll, so the listener, title and paper-rip view are
      // applied on the first pass and after each full invalidation.
      java.lang.String appBarTitle = getRoot().getResources().getString(R.StringResources.cancel_subscription_title);
      // Setting the title
      this.boundView0.setTitle(appBarTitle);
      ViewBinder.setPaperRipVisible(this.boundView2, null);
    }
      // Executes the bindings of the included app bar
      executeBindingsOn(boundView0);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }

    // The included app bar keeps its own dirty state, so its pending work counts as pending here.
    if (boundView0.hasPendingBindings()) { return true; }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, replacing any bits already set with the full-rebind bit.
        this.mDirtyFlags = 4L;
    }
    // The included binding is invalidated too; executeBindingsOn then runs it at the end of each
    // pass.
    boundView0.invalidateAll();
    // requests rebind if bound to the view
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSubscriptionCancelledChanged((StateFlow<Boolean>) object, fieldId
            );
    }
    return false;
  }

  private boolean onSubscriptionCancelledChanged(StateFlow<Boolean> subscriptionCancelled,
      int fieldId) {
      // Only a whole-object change (BR._all) marks the flow dirty; any other field id reports no
      // change.
      if (fieldId == BR._all) {
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
      }
    return false;
  }

  // bind to lifecycle owner to a subcomponent if not `null`
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included app bar gets the same owner as this binding, whose flow registration collects
    // within that owner's lifecycle.
    boundView0.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean hasVariable = false;
    if (BR.viewModel == variableId) {
      setViewModel((CancelSubscriptionViewModel) variable);
      hasVariable = true;
    }
    // False for any other id tells the caller this layout declares no such variable.
    return hasVariable;
  }

  @Override
  public void setViewModel(@Nullable CancelSubscriptionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x2 makes the next pass re-read the view model and re-register its flow, without
      // rerunning the 0x4 block.
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
