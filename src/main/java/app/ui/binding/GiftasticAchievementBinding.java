/*
 * Binds an achievement dialog layout to a view model that exposes twelve MutableStateFlow values
 * (text colors, progress, drawables, texts, sparkle visibility), and to a dialog fragment that is
 * used only by a button click. Setters and flow-change handlers never touch views. They only set
 * bits in mDirtyFlags and request a rebind, and executeBindings later snapshots those bits and
 * pushes just the affected values into the views. Each flow owns one bit (local field ids 0 to 11
 * map to 0x1 through 0x800), the fragment owns 0x1000, the view model 0x2000 and a full
 * invalidation 0x4000. A ClickForwarder routes the button's clicks back into
 * _internalCallbackOnClick, which dismisses the fragment.
 */
package app.ui.binding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.support.CustomProgressBar;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.achievement.AchievementDialogFragment;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.achievement.AchievementViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Inherits the view fields and the mFragment and mViewModel fields from
 * ContentTierAchievementBinding, and implements ClickCallback so one forwarder instance can call
 * back into this binding.
 */
public class GiftasticAchievementBinding extends ContentTierAchievementBinding implements ClickForwarder.ClickCallback {
  /**
   * There are no included layouts, so null is handed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array for the three views found by id rather than by
   * binding tag; they take slots 12 to 14, the top of the 15-slot array.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Root view at slot 0; it is kept only so its binding tag can be cleared.
   */
  private final ConstraintLayout mboundView0;

  /**
   * Button at slot 11; its only binding is the click listener installed on a full invalidation.
   */
  private final MaterialButton mboundView11;

  /**
   * Progress bar at slot 2; it receives progressBarValue.
   */
  private final CustomProgressBar mboundView2;

  /**
   * Created once in the constructor so every rebind installs the same listener instance.
   */
  private final android.view.View.OnClickListener mCallback63;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 0x4000. Every
   * read and write holds the instance lock, so a bit set during executeBindings cannot be lost by
   * that method's reset.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot numbers here and in the private constructor must agree with the 15 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_achievement, 12);
    sViewsWithIds.put(R.id.text_achievement_type, 13);
    sViewsWithIds.put(R.id.text_gifty, 14);
  }

  public GiftasticAchievementBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the total view count, matching slots 0 to 14 that the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private GiftasticAchievementBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 12 is the local field count, one for each observed flow id 0 to 11. The casts must follow
    // both the superclass constructor's parameter order and the slot numbers, and a mismatch fails
    // with ClassCastException.
    super(bindingComponent, root, 12
        , (ImageView) bindings[1]
        , (LottieAnimationView) bindings[4]
        , (LottieAnimationView) bindings[3]
        , (RelativeLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[14]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        );
    // Clearing the tags the layout used to mark bound views leaves each view's tag free once
    // lookup is done.
    this.iconAchievement.setTag(null);
    this.iconSparkleGiftastic.setTag(null);
    this.iconSparkleGifted.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (MaterialButton) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (CustomProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    this.textDescriptionOne.setTag(null);
    this.textDescriptionTwo.setTag(null);
    this.textGiftastic.setTag(null);
    this.textGifted.setTag(null);
    this.textMainDescription.setTag(null);
    this.textTitleAchievement.setTag(null);
    // Stores this binding on the root view so the binding can later be found from the view.
    setRootTag(root);
    // listeners
    mCallback63 = new ClickForwarder(this, 1);
    // Schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x4000 appears in every mask in executeBindings, so this single
        // bit makes every value be reread and every view be set, including the click listener that
        // only the bare 0x4000 mask installs.
        mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the fragment-only 0x1000, which binds nothing.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare, so the caller knows the value was
    // ignored. A variable of the wrong type throws ClassCastException on the cast.
    boolean variableSet = true;
    // 19: fragment, 113: viewModel
    if (BR.fragment == variableId) {
      setFragment((AchievementDialogFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((AchievementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable AchievementDialogFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // 0x1000 is in no mask of executeBindings, so a fragment change updates no view; the
      // fragment is read only when the button is clicked.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AchievementViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2000 is in every flow mask, so a new view model makes all twelve flows be fetched again
      // and re-registered under their field ids.
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateStateFlowRegistration in executeBindings, and the
    // casts rely on each id having been registered with the matching flow type. Unknown ids return
    // false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onAchievementTextColorTwoChanged((MutableStateFlow<Integer>) object, fieldId);
      case 1 :
        return onProgressBarValueChanged((MutableStateFlow<Integer>) object, fieldId);
      case 2 :
        return onIconAchievementOneChanged((MutableStateFlow<Drawable>) object, fieldId);
      case 3 :
        return onTitleAchievementChanged((MutableStateFlow<String>) object, fieldId);
      case 4 :
        return onShowSparkleGiftasticChanged((MutableStateFlow<Boolean>) object, fieldId);
      case 5 :
        return onAchievementTextColorOneChanged((MutableStateFlow<Integer>) object, fieldId);
      case 6 :
        return onIconAchievementMainChanged((MutableStateFlow<Drawable>) object, fieldId);
      case 7 :
        return onDescriptionOneChanged((MutableStateFlow<String>) object, fieldId);
      case 8 :
        return onIconAchievementTwoChanged((MutableStateFlow<Drawable>) object, fieldId);
      case 9 :
        return onShowSparkleGiftedChanged((MutableStateFlow<Boolean>) object, fieldId);
      case 10 :
        return onDescriptionTwoChanged((MutableStateFlow<String>) object, fieldId);
      case 11 :
        return onMainDescriptionChanged((MutableStateFlow<String>) object, fieldId);
    }
    return false;
  }

  // field id 0 marks a change of the whole observed value
  private boolean onAchievementTextColorTwoChanged(MutableStateFlow<Integer> AchievementTextColorTwo,
      int fieldId) {
    // Returning true makes the base class schedule a rebind. For example, a color emission sets
    // 0x1; in executeBindings only the 0x6001 block rereads its flow, and only textGiftastic's
    // color is set.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onProgressBarValueChanged(MutableStateFlow<Integer> ProgressBarValue,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Only the progress bar update depends on 0x2.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onIconAchievementOneChanged(MutableStateFlow<Drawable> IconAchievementOne,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x4 drives only the start drawable of textDescriptionOne.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleAchievementChanged(MutableStateFlow<String> TitleAchievement,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onShowSparkleGiftasticChanged(MutableStateFlow<Boolean> ShowSparkleGiftastic,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x10 drives only the visibility of iconSparkleGiftastic.
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onAchievementTextColorOneChanged(MutableStateFlow<Integer> AchievementTextColorOne,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onIconAchievementMainChanged(MutableStateFlow<Drawable> IconAchievementMain,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x40 drives only the image of iconAchievement.
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onDescriptionOneChanged(MutableStateFlow<String> DescriptionOne, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onIconAchievementTwoChanged(MutableStateFlow<Drawable> IconAchievementTwo,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onShowSparkleGiftedChanged(MutableStateFlow<Boolean> ShowSparkleGifted,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x200 drives only the visibility of iconSparkleGifted.
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onDescriptionTwoChanged(MutableStateFlow<String> DescriptionTwo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onMainDescriptionChanged(MutableStateFlow<String> MainDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x800 is the highest flow bit; together with 0x1 to 0x400 it makes up the 0xfff part of
        // the 0x6fff mask.
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock. A bit set by an emission after this point stays in
      // mDirtyFlags and triggers another pass instead of being wiped when this pass ends.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so a concurrent setViewModel cannot change it partway through the pass.
    AchievementViewModel viewModel = mViewModel;
    // These defaults reach the views when the view model or a flow is null: 0 for colors and
    // progress, false for visibilities, null for drawables and texts.
    int AchievementTextColorTwoGet = 0;
    int ProgressBarValueGet = 0;
    android.graphics.drawable.Drawable IconAchievementOneGet = null;
    java.lang.String TitleAchievementGet = null;
    boolean ShowSparkleGiftasticGet = false;
    int AchievementTextColorOneGet = 0;
    android.graphics.drawable.Drawable IconAchievementMainGet = null;
    java.lang.String DescriptionOneGet = null;
    android.graphics.drawable.Drawable IconAchievementTwoGet = null;
    boolean ShowSparkleGiftedGet = false;
    java.lang.String DescriptionTwoGet = null;
    java.lang.String MainDescriptionGet = null;

    // 0x6fff covers all twelve flow bits plus the view-model and full-invalidation bits, but not
    // 0x1000, so a fragment-only change skips every read.
    if ((dirtyFlags & 0x6fffL) != 0) {


      // Each read block runs for its own flow bit, for 0x2000 (new view model) or for 0x4000 (full
      // invalidation).
      if ((dirtyFlags & 0x6001L) != 0) {
            // read ViewModelAchievementTextColorTwo
            MutableStateFlow<Integer> ViewModelAchievementTextColorTwo = null;
            if (viewModel != null) {
              // read viewModel.achievementTextColorTwo
              ViewModelAchievementTextColorTwo = viewModel.getAchievementTextColorTwo();
            }
            // Re-registering on each pass moves observation to the current flow under id 0, or
            // drops it when the flow is null, so later emissions arrive in onFieldChange with that
            // id.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelAchievementTextColorTwo);
            // read viewModel.achievementTextColorTwo.get()
            AchievementTextColorTwoGet = ViewDataBinding.safeUnbox(ViewModelAchievementTextColorTwo != null ? ViewModelAchievementTextColorTwo.getValue() : null);
      }
      if ((dirtyFlags & 0x6002L) != 0) {
            // read ViewModelProgressBarValue
            MutableStateFlow<Integer> ViewModelProgressBarValue = null;
            if (viewModel != null) {
              // read viewModel.progressBarValue
              ViewModelProgressBarValue = viewModel.getProgressBarValue();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ViewModelProgressBarValue);
            // read viewModel.progressBarValue.get()
            ProgressBarValueGet = ViewDataBinding.safeUnbox(ViewModelProgressBarValue != null ? ViewModelProgressBarValue.getValue() : null);
      }
      if ((dirtyFlags & 0x6004L) != 0) {
            // read ViewModelIconAchievementOne
            MutableStateFlow<Drawable> ViewModelIconAchievementOne = null;
            if (viewModel != null) {
              // read viewModel.iconAchievementOne
              ViewModelIconAchievementOne = viewModel.getIconAchievementOne();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ViewModelIconAchievementOne);
            // read viewModel.iconAchievementOne.get()
            IconAchievementOneGet = ViewModelIconAchievementOne != null ? ViewModelIconAchievementOne.getValue() : null;
      }
      if ((dirtyFlags & 0x6008L) != 0) {
            // read ViewModelTitleAchievement
            MutableStateFlow<String> ViewModelTitleAchievement = null;
            if (viewModel != null) {
              // read viewModel.titleAchievement
              ViewModelTitleAchievement = viewModel.getTitleAchievement();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, ViewModelTitleAchievement);
            // read viewModel.titleAchievement.get()
            TitleAchievementGet = ViewModelTitleAchievement != null ? ViewModelTitleAchievement.getValue() : null;
      }
      if ((dirtyFlags & 0x6010L) != 0) {
            // read ViewModelShowSparkleGiftastic
            MutableStateFlow<Boolean> ViewModelShowSparkleGiftastic = null;
            if (viewModel != null) {
              // read viewModel.showSparkleGiftastic
              ViewModelShowSparkleGiftastic = viewModel.getShowSparkleGiftastic();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, ViewModelShowSparkleGiftastic);
            // read viewModel.showSparkleGiftastic.get()
            ShowSparkleGiftasticGet = ViewDataBinding.safeUnbox(ViewModelShowSparkleGiftastic != null ? ViewModelShowSparkleGiftastic.getValue() : null);
      }
      if ((dirtyFlags & 0x6020L) != 0) {
            // read ViewModelAchievementTextColorOne
            MutableStateFlow<Integer> ViewModelAchievementTextColorOne = null;
            if (viewModel != null) {
              // read viewModel.achievementTextColorOne
              ViewModelAchievementTextColorOne = viewModel.getAchievementTextColorOne();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, ViewModelAchievementTextColorOne);
            // read viewModel.achievementTextColorOne.get()
            AchievementTextColorOneGet = ViewDataBinding.safeUnbox(ViewModelAchievementTextColorOne != null ? ViewModelAchievementTextColorOne.getValue() : null);
      }
      if ((dirtyFlags & 0x6040L) != 0) {
            // read ViewModelIconAchievementMain
            MutableStateFlow<Drawable> ViewModelIconAchievementMain = null;
            if (viewModel != null) {
              // read viewModel.iconAchievementMain
              ViewModelIconAchievementMain = viewModel.getIconAchievementMain();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, ViewModelIconAchievementMain);
            // read viewModel.iconAchievementMain.get()
            IconAchievementMainGet = ViewModelIconAchievementMain != null ? ViewModelIconAchievementMain.getValue() : null;
      }
      if ((dirtyFlags & 0x6080L) != 0) {
            // read ViewModelDescriptionOne
            MutableStateFlow<String> ViewModelDescriptionOne = null;
            if (viewModel != null) {
              // read viewModel.descriptionOne
              ViewModelDescriptionOne = viewModel.getDescriptionOne();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 7, ViewModelDescriptionOne);
            // read viewModel.descriptionOne.get()
            DescriptionOneGet = ViewModelDescriptionOne != null ? ViewModelDescriptionOne.getValue() : null;
      }
      if ((dirtyFlags & 0x6100L) != 0) {
            // read ViewModelIconAchievementTwo
            MutableStateFlow<Drawable> ViewModelIconAchievementTwo = null;
            if (viewModel != null) {
              // read viewModel.iconAchievementTwo
              ViewModelIconAchievementTwo = viewModel.getIconAchievementTwo();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 8, ViewModelIconAchievementTwo);
            // read viewModel.iconAchievementTwo.get()
            IconAchievementTwoGet = ViewModelIconAchievementTwo != null ? ViewModelIconAchievementTwo.getValue() : null;
      }
      if ((dirtyFlags & 0x6200L) != 0) {
            // read ViewModelShowSparkleGifted
            MutableStateFlow<Boolean> ViewModelShowSparkleGifted = null;
            if (viewModel != null) {
              // read viewModel.showSparkleGifted
              ViewModelShowSparkleGifted = viewModel.getShowSparkleGifted();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 9, ViewModelShowSparkleGifted);
            // read viewModel.showSparkleGifted.get()
            ShowSparkleGiftedGet = ViewDataBinding.safeUnbox(ViewModelShowSparkleGifted != null ? ViewModelShowSparkleGifted.getValue() : null);
      }
      if ((dirtyFlags & 0x6400L) != 0) {
            // read ViewModelDescriptionTwo
            MutableStateFlow<String> ViewModelDescriptionTwo = null;
            if (viewModel != null) {
              // read viewModel.descriptionTwo
              ViewModelDescriptionTwo = viewModel.getDescriptionTwo();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, ViewModelDescriptionTwo);
            // read viewModel.descriptionTwo.get()
            DescriptionTwoGet = ViewModelDescriptionTwo != null ? ViewModelDescriptionTwo.getValue() : null;
      }
      if ((dirtyFlags & 0x6800L) != 0) {
            // read ViewModelMainDescription
            MutableStateFlow<String> ViewModelMainDescription = null;
            if (viewModel != null) {
              // read viewModel.mainDescription
              ViewModelMainDescription = viewModel.getMainDescription();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 11, ViewModelMainDescription);
            // read viewModel.mainDescription.get()
            MainDescriptionGet = ViewModelMainDescription != null ? ViewModelMainDescription.getValue() : null;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x6040L) != 0) {
      // View writes reuse the read masks, so a view is written only in a pass where its value was
      // just read.
      ImageViewBindingAdapter.setImageDrawable(this.iconAchievement, IconAchievementMainGet);
    }
    if ((dirtyFlags & 0x6010L) != 0) {
      ViewBinder.setVisible(this.iconSparkleGiftastic, ShowSparkleGiftasticGet);
    }
    if ((dirtyFlags & 0x6200L) != 0) {
      ViewBinder.setVisible(this.iconSparkleGifted, ShowSparkleGiftedGet);
    }
    if ((dirtyFlags & 0x4000L) != 0) {
      // Runs only on full invalidation; the listener is not changed afterward.
      this.mboundView11.setOnClickListener(mCallback63);
    }
    if ((dirtyFlags & 0x6002L) != 0) {
      // With no view model the progress is set to 0.
      this.mboundView2.setProgress(ProgressBarValueGet);
    }
    if ((dirtyFlags & 0x6004L) != 0) {
      TextViewBindingAdapter.setDrawableStart(this.textDescriptionOne, IconAchievementOneGet);
    }
    if ((dirtyFlags & 0x6080L) != 0) {
      TextViewBindingAdapter.setText(this.textDescriptionOne, DescriptionOneGet);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
      TextViewBindingAdapter.setDrawableStart(this.textDescriptionTwo, IconAchievementTwoGet);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
      TextViewBindingAdapter.setText(this.textDescriptionTwo, DescriptionTwoGet);
    }
    if ((dirtyFlags & 0x6001L) != 0) {
      // textGiftastic takes achievementTextColorTwo (bit 0x1), while textGifted below takes
      // achievementTextColorOne (bit 0x20).
      this.textGiftastic.setTextColor(AchievementTextColorTwoGet);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
      this.textGifted.setTextColor(AchievementTextColorOneGet);
    }
    if ((dirtyFlags & 0x6800L) != 0) {
      TextViewBindingAdapter.setText(this.textMainDescription, MainDescriptionGet);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
      TextViewBindingAdapter.setText(this.textTitleAchievement, TitleAchievementGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // callback bound item 1
    AchievementDialogFragment Fragment = mFragment;
    // callback bound item 1 != null
    boolean FragmentJavaLangObjectNull = false;



    // The fragment is read at click time from mFragment, so a click before setFragment, or after
    // it is set to null, does nothing. sourceId is not checked because only callback id 1 exists.
    FragmentJavaLangObjectNull = (Fragment) != (null);
    if (FragmentJavaLangObjectNull) {





      Fragment.dismiss();
    }
  }
}
