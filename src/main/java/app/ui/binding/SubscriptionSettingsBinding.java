/*
 * Binds a subscription settings screen to SubscriptionViewModel. The view model and four observed
 * flows each own a dirty bit, and bit 5 forces a full refresh. setViewModel and flow emissions set
 * bits and request a rebind. executeBindings then recomputes only the groups whose mask matches.
 * Each group re-reads its flow from the view model and re-registers it so later emissions reach
 * onFieldChange under the same local id. It then writes the titles, the overlay and progress
 * visibility, and the markdown text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.subscription.repository.SubscriptionDetail;
import app.ui.datepicker.SelectionFieldView;
import app.ui.subscriptionsettings.SubscriptionViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class SubscriptionSettingsBinding extends SubscriptionSettingsBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with no binding expression are located by id into slots 7 to 12; the bound views and the
   * root fill slots 0 to 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.nsv_subscription_settings, 7);
    sViewsWithIds.put(R.id.ll_subscription_settings, 8);
    sViewsWithIds.put(R.id.text_subscription_set_frequency_duration, 9);
    sViewsWithIds.put(R.id.selection_subscription_interval, 10);
    sViewsWithIds.put(R.id.selection_subscription_duration, 11);
    sViewsWithIds.put(R.id.text_subscription_details_title, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // bits 0-3: observed flows, bit 4: viewModel, bit 5: invalidate all
  private long mDirtyFlags = -1L;

  public SubscriptionSettingsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SubscriptionSettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 reserves one observable slot for each flow handled in onFieldChange, ids 0 to 3.
    super(bindingComponent, root, 4
        , (Button) bindings[6]
        , (View) bindings[2]
        , (LinearLayout) bindings[8]
        , (NestedScrollView) bindings[7]
        , (CircularProgressIndicator) bindings[5]
        , (SelectionFieldView) bindings[11]
        , (SelectionFieldView) bindings[10]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        );
    // These tags were already used by mapBindings to place each view in its slot, so they are
    // cleared.
    this.buttonConfirmSubscription.setTag(null);
    this.disabledOverlay.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressSubscriptionDetail.setTag(null);
    this.textDeliveryTitle.setTag(null);
    this.textSubscriptionDetails.setTag(null);
    this.textSubscriptionNote.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-refresh bit is set, and every group mask in executeBindings includes 0x20,
        // so all views are rewritten.
        mDirtyFlags = 0x20L;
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
    // 113: viewModel variable id
    if (BR.viewModel == variableId) {
      // A value of any other type fails this cast, and any other variable id returns false without
      // touching the binding.
      setViewModel((SubscriptionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SubscriptionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 4 is in every group mask, so a new view model, or null, refreshes every view.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local ids match the slots passed to updateStateFlowRegistration in executeBindings. An
    // unknown id returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onFromManageSubscriptionChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onLoadingChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onManageScreenFlagChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onSubscriptionDetailChanged((kotlinx.coroutines.flow.MutableStateFlow<SubscriptionDetail>) object, fieldId);
    }
    return false;
  }

  private boolean onFromManageSubscriptionChanged(
      kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsFromManageSubscriptionScreen,
      int fieldId) {
    // Flow listeners report a new value with BR._all as the field id, which is the only case that
    // marks bit 0.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(
      kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsLoading,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onManageScreenFlagChanged(
      kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsFromManageSubscriptionScreen,
      int fieldId) {
    // Slot 2 listens to the same isFromManageSubscriptionScreen flow as slot 0, so one emission
    // sets bits 0 and 2 and refreshes both the texts and the overlay.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubscriptionDetailChanged(
      kotlinx.coroutines.flow.MutableStateFlow<SubscriptionDetail> ViewModelSubscriptionDetail,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Working from a snapshot lets a change that arrives mid-bind set a fresh bit and trigger
        // another pass.
        mDirtyFlags = 0;
    }
    // These defaults stand when the view model is null: no text, and false for every visibility
    // flag.
    java.lang.String viewModelSubscriptionNote = null;
    StateFlow<java.lang.Boolean> viewModelIsFromManageSubscriptionScreen = null;
    java.lang.String viewModelReoccurrenceSubHeaderTextViewModelGetStringGetStringViewModelGetReoccurrenceSubHeaderText = null;
    boolean viewModelIsLoadingGetValue = false;
    MutableStateFlow<SubscriptionDetail> viewModelSubscriptionDetail = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromManageSubscriptionScreenGetValue = false;
    boolean viewModelSubscriptionDetailGetValueJavaLangObjectNull = false;
    java.lang.String viewModelSubscriptionDetailGetOfferCopyViewModelSubscriptionDetailGetOfferCopy = null;
    MutableStateFlow<java.lang.Boolean> viewModelIsLoading = null;
    SubscriptionDetail viewModelSubscriptionDetailGetValue = null;
    SubscriptionViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromManageSubscriptionScreenGetValue1 = false;
    java.lang.String viewModelReoccurrenceHeaderTextViewModelGetStringGetStringViewModelGetReoccurrenceHeaderText = null;

    // 0x3f is bits 0 to 5. For example, an isLoading emission sets only 0x2; that matches 0x32 but
    // not 0x31, 0x34, 0x38 or 0x30, so only the progress indicator is recomputed.
    if ((dirtyFlags & 0x3fL) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
                // read viewModel.isFromManageSubscriptionScreen
                viewModelIsFromManageSubscriptionScreen = viewModel.isFromManageSubscriptionScreen();
            }
            // Passing null, when the view model is null, drops the listener on the previous flow
            // instead of leaving it attached.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsFromManageSubscriptionScreen);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFromManageSubscriptionScreen.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromManageSubscriptionScreenGetValue = ViewDataBinding.safeUnbox(viewModelIsFromManageSubscriptionScreen != null ? viewModelIsFromManageSubscriptionScreen.getValue() : null);
            if((dirtyFlags & 0x31L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromManageSubscriptionScreenGetValue) {
                        // These bits only record, in the local copy, which string branch was
                        // taken.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFromManageSubscriptionScreen.getValue()) ? R.string.reoccurrence_dialog_title : R.string.label_dialog_subscription_settings
                viewModelReoccurrenceHeaderTextViewModelGetStringGetStringViewModelGetReoccurrenceHeaderText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromManageSubscriptionScreenGetValue) ? (textDeliveryTitle.getResources().getString(R.string.reoccurrence_dialog_title)) : (textDeliveryTitle.getResources().getString(R.string.label_dialog_subscription_settings)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFromManageSubscriptionScreen.getValue()) ? R.string.button_save_occurrence : R.string.label_subscription_settings_confirm_subscription_settings
                viewModelReoccurrenceSubHeaderTextViewModelGetStringGetStringViewModelGetReoccurrenceSubHeaderText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromManageSubscriptionScreenGetValue) ? (buttonConfirmSubscription.getResources().getString(R.string.button_save_occurrence)) : (buttonConfirmSubscription.getResources().getString(R.string.label_subscription_settings_confirm_subscription_settings)));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
                // read viewModel.isFromManageSubscriptionScreen
                viewModelIsFromManageSubscriptionScreen = viewModel.isFromManageSubscriptionScreen();
            }
            // This second registration keeps bit 2, and so the overlay, tied to the same flow as
            // slot 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsFromManageSubscriptionScreen);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFromManageSubscriptionScreen.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromManageSubscriptionScreenGetValue1 = ViewDataBinding.safeUnbox(viewModelIsFromManageSubscriptionScreen != null ? viewModelIsFromManageSubscriptionScreen.getValue() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
                // read viewModel.subscriptionDetail
                viewModelSubscriptionDetail = viewModel.getSubscriptionDetail();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelSubscriptionDetail);


            if (viewModelSubscriptionDetail != null) {
                // read viewModel.subscriptionDetail.getValue()
                viewModelSubscriptionDetailGetValue = viewModelSubscriptionDetail.getValue();
            }


                // read (viewModel.subscriptionDetail.getValue()) != (null)
                viewModelSubscriptionDetailGetValueJavaLangObjectNull = (viewModelSubscriptionDetailGetValue) != (null);
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelSubscriptionDetailGetValueJavaLangObjectNull) {
                        // 0x800 is set only for a non-null detail and gates the getOfferCopy call
                        // below, so that call never runs on null.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The note is read as a plain value, not a flow, so it changes on screen only when the
            // view model is replaced or everything is invalidated, per mask 0x30.
            if (viewModel != null) {
                // read viewModel.subscriptionNote
                viewModelSubscriptionNote = viewModel.getSubscriptionNote();
            }
        }
    }
    java.lang.String viewModelSubscriptionDetailGetOfferCopy = null;
    if ((dirtyFlags & 0x800L) != 0) {

            if (viewModelSubscriptionDetailGetValue != null) {
                // read viewModel.subscriptionDetail.getValue().getOfferCopy()
                viewModelSubscriptionDetailGetOfferCopy = viewModelSubscriptionDetailGetValue.getOfferCopy();
            }
    }
    if ((dirtyFlags & 0x38L) != 0) {

            // read (viewModel.subscriptionDetail.getValue()) != (null) ? viewModel.subscriptionDetail.getValue().getOfferCopy() : null
            viewModelSubscriptionDetailGetOfferCopyViewModelSubscriptionDetailGetOfferCopy = ((viewModelSubscriptionDetailGetValueJavaLangObjectNull) ? (viewModelSubscriptionDetailGetOfferCopy) : (null));
    }
    if ((dirtyFlags & 0x31L) != 0) {

            // Both strings come from the same flag, so the title and button label always switch
            // together.
            TextViewBindingAdapter.setText(this.buttonConfirmSubscription, viewModelReoccurrenceSubHeaderTextViewModelGetStringGetStringViewModelGetReoccurrenceSubHeaderText);
            TextViewBindingAdapter.setText(this.textDeliveryTitle, viewModelReoccurrenceHeaderTextViewModelGetStringGetStringViewModelGetReoccurrenceHeaderText);
    }
    if ((dirtyFlags & 0x34L) != 0) {

            // The overlay follows the manage-screen flag that slot 2 observes and is passed false
            // when the flow or value is null.
            ViewBinder.setVisible(this.disabledOverlay, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromManageSubscriptionScreenGetValue1);
    }
    if ((dirtyFlags & 0x32L) != 0) {

            // A null isLoading flow or value passes false to setVisible.
            ViewBinder.setVisible(this.progressSubscriptionDetail, viewModelIsLoadingGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

            // Receives null when the subscription detail is absent, per the 0x800 branch above.
            ViewBinder.setMarkdownWithoutHtml(this.textSubscriptionDetails, viewModelSubscriptionDetailGetOfferCopyViewModelSubscriptionDetailGetOfferCopy);
    }
    if ((dirtyFlags & 0x30L) != 0) {

            // The note goes through the same markdown setter as the offer copy and may be null
            // when there is no view model.
            ViewBinder.setMarkdownWithoutHtml(this.textSubscriptionNote, viewModelSubscriptionNote);
    }
  }
}
