/*
 * Binds a live-notification banner: a thumbnail loaded from a URL, a title formatted through a
 * string template, an elapsed-time line chosen from plural resources, and close and call-to-action
 * buttons that get listeners from the caller. Three view-model state flows sit in observed slots 0
 * to 2. A flow change or a setter call ORs a bit into mDirtyFlags under a lock and asks for a
 * rebind. executeBindings takes and clears the bits, re-registers each flow it reads and touches
 * only views whose bits are set. The bits are 0x1 image URL, 0x2 title, 0x4 minutes, 0x8
 * call-to-action listener, 0x10 close listener, 0x20 view model and 0x40 full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;

public class LiveNotificationBannerBinding extends DialogLiveNotificationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The image found by id takes slot 6 of the seven-slot array; the other slots come from tagged
    // views.
    sViewsWithIds.put(R.Id.image_live_notification_banner, 6);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Held in this class rather than the parent, and used only to receive the call-to-action
   * listener.
   */
  private final Button ctaButton;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x40.
   */
  private long mDirtyFlags = -1L;

  public LiveNotificationBannerBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LiveNotificationBannerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observed flows: image URL, title and minutes ago.
    super(bindingComponent, root, 3
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.buttonClose.setTag(null);
    this.imageLiveThumbnail.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ctaButton = (android.widget.Button) bindings[5];
    this.ctaButton.setTag(null);
    this.textLiveTime.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    // runs the data binding update
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed. 0x40 appears in every mask in executeBindings, so this bit alone
      // rebinds every view.
      mDirtyFlags = 0x40L;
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
    // Listeners and the view model can be set in any order: each setter only marks its bit, and
    // the views change on the next executeBindings. Unknown ids return false.
    if (BR.onCtaClicked == variableId) {
      setOnCtaClicked((android.view.View.OnClickListener) variable);
    }
    else if (BR.onCloseClicked == variableId) {
      setOnCloseClicked((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((f42acb252.sc82eaa8d.t44728154.ve3767449.ui.notificationdialog.NotificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnCtaClicked(android.view.View.OnClickListener OnCtaClicked) {
    this.mOnCtaClicked = OnCtaClicked;
    synchronized(this) {
      // 0x8 is tested only in mask 0x48, so only the call-to-action button's listener is updated.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onCtaClicked);
    super.requestRebind();
  }

  @Override
  public void setOnCloseClicked(android.view.View.OnClickListener OnCloseClicked) {
    this.mOnCloseClicked = OnCloseClicked;
    synchronized(this) {
      // Mask 0x50 reacts to this bit by setting the close button's listener alone.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.onCloseClicked);
    super.requestRebind();
  }

  @Override
  public void setViewModel(f42acb252.sc82eaa8d.t44728154.ve3767449.ui.notificationdialog.NotificationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // A new view model is in masks 0x61, 0x62 and 0x64, so all three flows are read again and
      // re-registered against it.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These slot numbers match the indexes passed to updateStateFlowRegistration in
    // executeBindings: 0 image URL, 1 title, 2 minutes ago.
    switch (localFieldId) {
      case 0 :
        return onImageUrlChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 1 :
        return onTitleChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence>) object, fieldId);
      case 2 :
        return onMinutesAgoChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onImageUrlChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelImageUrl, int fieldId) {
    // Only a whole-value change sets the bit. Other field ids return false, so no rebind is
    // requested.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onMinutesAgoChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelMinutesAgo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
      // Swapping the flags out under the lock keeps changes that land during this pass for the
      // next one.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onCtaClicked = mOnCtaClicked;
    android.view.View.OnClickListener onCloseClicked = mOnCloseClicked;
    f42acb252.sc82eaa8d.t44728154.ve3767449.ui.notificationdialog.NotificationViewModel viewModel = mViewModel;
    java.lang.String viewmodelImageUrl1 = null;
    java.lang.String textLiveTimeAndroidStringTemplate_dialog_live_notification_timeViewModelMinutesAgo = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo = 0;
    java.lang.CharSequence viewModelTitle = null;
    java.lang.String textTitleAndroidStringTemplate_dialog_live_notification_titleViewModelTitle = null;
    java.lang.String textLiveTimeAndroidStringPlural_dialog_live_notification_timeAndroidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgoAndroidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelImageUrl = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelMinutesAgo = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence> viewModelTitle1 = null;

    // 0x67 joins the three flow bits with the view-model and full-refresh bits; each inner block
    // then narrows to its own flow.
    if ((dirtyFlags & 0x67L) != 0) {

      if ((dirtyFlags & 0x61L) != 0) {

          if (viewModel != null) {
            // read viewModel.imageUrl
            viewModelImageUrl = viewModel.getImageUrl();
          }
          // Passing the current flow, or null when there is no view model, keeps slot 0 on the
          // flow now shown.
          ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelImageUrl);


          // With no flow the URL stays null and is still handed to setImageUrl.
          if (viewModelImageUrl != null) {
            // read viewModel.imageUrl.getValue()
            viewmodelImageUrl1 = viewModelImageUrl.getValue();
          }
      }
      if ((dirtyFlags & 0x62L) != 0) {

          if (viewModel != null) {
            // read viewModel.title
            viewModelTitle1 = viewModel.getTitle();
          }
          ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitle1);


          // With no title flow, viewModelTitle stays null and the template is still formatted with
          // that null argument.
          if (viewModelTitle1 != null) {
            // read viewModel.title.getValue()
            viewModelTitle = viewModelTitle1.getValue();
          }


        // read (textTitle.getResources().getString(R.string.template_dialog_live_notification_title,viewModel.title.getValue()))
        textTitleAndroidStringTemplate_dialog_live_notification_titleViewModelTitle = textTitle.getResources().getString(R.StringResources.template_dialog_live_notification_title, viewModelTitle);
      }
      if ((dirtyFlags & 0x64L) != 0) {

          if (viewModel != null) {
            // read viewModel.minutesAgo
            viewModelMinutesAgo = viewModel.getMinutesAgo();
          }
          ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelMinutesAgo);


          // safeUnbox maps a null value to 0, so a missing flow or value counts as 0 minutes.
          if (viewModelMinutesAgo != null) {
            // read viewModel.minutesAgo.getValue()
            androidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo = ViewDataBinding.safeUnbox(viewModelMinutesAgo.getValue());
          }


        textLiveTime.getResources().getQuantityString(R.LabelStringIds.plural_dialog_live_notification_time, (androidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo), (androidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo));
        // read (textLiveTime.getResources().getQuantityString(R.plurals.plural_dialog_live_notification_time,androidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo,androidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo))
        textLiveTimeAndroidStringPlural_dialog_live_notification_timeAndroidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgoAndroidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo = textLiveTime.getResources().getQuantityString(R.LabelStringIds.plural_dialog_live_notification_time, (androidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo), (androidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo));


        // The count both picks the plural form and fills its placeholder. Under English plural
        // rules, 1 selects the "one" form formatted with 1, and 5 selects the "other" form
        // formatted with 5. The result becomes the live-time text.
        textLiveTimeAndroidStringTemplate_dialog_live_notification_timeViewModelMinutesAgo = textLiveTimeAndroidStringPlural_dialog_live_notification_timeAndroidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgoAndroidxDatabindingViewDataBindingSafeUnboxViewModelMinutesAgo;
      }
    }
    // Each listener is applied when its own bit or the full-refresh bit is set, and a null
    // listener is passed through as is.
    if ((dirtyFlags & 0x50L) != 0) {

      this.buttonClose.setOnClickListener(onCloseClicked);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      // Runs whenever the URL, the view model or a full refresh is dirty; the 0 and false
      // arguments are the same on every call.
      app.support.ViewBinder.setImageUrl(this.imageLiveThumbnail, viewmodelImageUrl1, 0, false);
    }
    if ((dirtyFlags & 0x48L) != 0) {

      this.ctaButton.setOnClickListener(onCtaClicked);
    }
    // Each text view updates only for its own flow, the view model or a full refresh, so a title
    // change leaves the time text alone.
    if ((dirtyFlags & 0x64L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLiveTime, textLiveTimeAndroidStringTemplate_dialog_live_notification_timeViewModelMinutesAgo);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textTitleAndroidStringTemplate_dialog_live_notification_titleViewModelTitle);
    }
  }

}
