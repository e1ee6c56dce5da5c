/*
 * Keeps seven TextView labels in step with seven StateFlow<SpannedString> values exposed by a
 * ModifyOrdersViewModel. A dirty mask records what changed: setViewModel raises the view-model
 * bit, each flow emission reaches onFieldChange and raises that flow's bit, and invalidateAll
 * raises the full-rebind bit. executeBindings then takes and clears the mask. It re-reads and
 * re-registers only the flows whose bit, or the view-model or full bit, is set, and writes only
 * the matching labels. Every access to the mask is synchronized on the binding.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.spans.ModifyOrdersFragment;
import app.ui.spans.ModifyOrdersViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The label fields, mFragment and mViewModel come from ModuleOrderNoticeBinding; this class fills
 * them and drives their updates.
 */
public class ModifyTextItemsBinding extends ModuleOrderNoticeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that have an id but no binding expression get fixed slots after the tagged ones. Slot
    // 0 is the root and slots 1 to 7 are the labels, so the background view and spacer go to 8 and
    // 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_background, 8);
    sViewsWithIds.put(R.id.view_space, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // bits 0-6: view model flows, 0x100: viewModel, 0x200: full rebind
  private long mDirtyFlags = -1L;

  public ModifyTextItemsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills a 10-slot array, which the private constructor
    // unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ModifyTextItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the local field count, one per observed flow. Ids 0 to 6 match the onFieldChange
    // cases and the updateStateFlowRegistration calls.
    super(bindingComponent, root, 7
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[8]
        , (androidx.legacy.widget.Space) bindings[9]
        );
    // The tags only served to locate the views during mapping, so they are cleared once the lookup
    // is done.
    this.labelModifyTextItem1.setTag(null);
    this.labelModifyTextItem2.setTag(null);
    this.labelModifyTextItem3.setTag(null);
    this.labelModifyTextItem4.setTag(null);
    this.labelNoModifyTextItem1.setTag(null);
    this.labelTitle1.setTag(null);
    this.labelTitle2.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every label.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough here. 0x200 is in every mask tested in
        // executeBindings, so all seven read blocks and setters run.
        mDirtyFlags = 0x200L;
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
    // Returns false for ids other than fragment and viewModel. A value of the wrong type fails the
    // cast with ClassCastException.
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((ModifyOrdersFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ModifyOrdersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable ModifyOrdersFragment Fragment) {
    // Only stores the fragment: no dirty bit is set and no rebind is requested, since
    // executeBindings never reads it.
    this.mFragment = Fragment;
  }

  @Override
  public void setViewModel(@Nullable ModifyOrdersViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x100 is in every per-flow mask. The next pass therefore re-reads all seven flows from
        // the new model and moves each registration to them, or drops them if the model is null.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // localFieldId is the id a flow was registered under in executeBindings. Each case casts the
    // object back to its flow and sets that flow's bit; unknown ids return false, so no rebind
    // follows.
    switch (localFieldId) {
        case 0 :
            return markModifyTextItem4Dirty((kotlinx.coroutines.flow.MutableStateFlow<android.text.SpannedString>) object, fieldId);
        case 1 :
            return markModifyTextItem3Dirty((kotlinx.coroutines.flow.MutableStateFlow<android.text.SpannedString>) object, fieldId);
        case 2 :
            return markModifyTextItem2Dirty((kotlinx.coroutines.flow.MutableStateFlow<android.text.SpannedString>) object, fieldId);
        case 3 :
            return markModifyTextItem1Dirty2((kotlinx.coroutines.flow.MutableStateFlow<android.text.SpannedString>) object, fieldId);
        case 4 :
            // Local field 4 is registered for noModifyTextItem1, so its bit 0x10 refreshes
            // labelNoModifyTextItem1.
            return markModifyTextItem1Dirty((kotlinx.coroutines.flow.MutableStateFlow<android.text.SpannedString>) object, fieldId);
        case 5 :
            return markTitle1Dirty((kotlinx.coroutines.flow.MutableStateFlow<android.text.SpannedString>) object, fieldId);
        case 6 :
            return markTitle2Dirty((kotlinx.coroutines.flow.MutableStateFlow<android.text.SpannedString>) object, fieldId);
    }
    return false;
  }

  private boolean markModifyTextItem4Dirty(MutableStateFlow<SpannedString> MutableStateFlow, int fieldId) {
    // Only a whole-value change (BR._all) counts. The flow argument is unused because the field id
    // already tells which flow changed, and a true result lets the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
      return true;
    }
    return false;
  }

  private boolean markModifyTextItem3Dirty(MutableStateFlow<SpannedString> MutableStateFlow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
      return true;
    }
    return false;
  }

  private boolean markModifyTextItem2Dirty(MutableStateFlow<SpannedString> MutableStateFlow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
      return true;
    }
    return false;
  }

  private boolean markModifyTextItem1Dirty2(MutableStateFlow<SpannedString> MutableStateFlow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
      return true;
    }
    return false;
  }

  private boolean markModifyTextItem1Dirty(MutableStateFlow<SpannedString> MutableStateFlow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
      return true;
    }
    return false;
  }

  private boolean markTitle1Dirty(MutableStateFlow<SpannedString> MutableStateFlow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
      return true;
    }
    return false;
  }

  private boolean markTitle2Dirty(MutableStateFlow<SpannedString> MutableStateFlow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The mask is copied and zeroed under the lock. A flow that emits while this pass runs
    // therefore sets a fresh bit for another pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ModifyOrdersViewModel viewModel = mViewModel;
    SpannedString modifyTextItem4Get = null;
    SpannedString modifyTextItem3Get = null;
    SpannedString modifyTextItem2Get = null;
    SpannedString modifyTextItem1Get = null;
    SpannedString noModifyTextItem1Get = null;
    SpannedString titleModel1Get = null;
    SpannedString titleModel2Get = null;

    // 0x37f is the union of bits 0-6, the view-model bit and the full bit. For example, a lone
    // title1 emission leaves 0x20, so only the title1 block runs and only labelTitle1 is set.
    if ((dirtyFlags & 0x37fL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                    MutableStateFlow<SpannedString> modifyTextItem4 = null;
                    if (viewModel != null) {
                        // read viewModel.modifyTextItem4
                        modifyTextItem4 = viewModel.getModifyTextItem4();
                    }
                    // Registers the current flow under local id 0 so its emissions come back
                    // through onFieldChange with that id. A null flow, as from a null model, drops
                    // the earlier registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modifyTextItem4);
                    // With no model or no flow the value stays null.
                    if (modifyTextItem4 != null) {
                        // read viewModel.modifyTextItem4.getValue()
                        modifyTextItem4Get = modifyTextItem4.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    MutableStateFlow<SpannedString> modifyTextItem3 = null;
                    if (viewModel != null) {
                        // read viewModel.modifyTextItem3
                        modifyTextItem3 = viewModel.getModifyTextItem3();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modifyTextItem3);
                    if (modifyTextItem3 != null) {
                        // read viewModel.modifyTextItem3.getValue()
                        modifyTextItem3Get = modifyTextItem3.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    MutableStateFlow<SpannedString> modifyTextItem2 = null;
                    if (viewModel != null) {
                        // read viewModel.modifyTextItem2
                        modifyTextItem2 = viewModel.getModifyTextItem2();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, modifyTextItem2);
                    if (modifyTextItem2 != null) {
                        // read viewModel.modifyTextItem2.getValue()
                        modifyTextItem2Get = modifyTextItem2.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    MutableStateFlow<SpannedString> modifyTextItem1 = null;
                    if (viewModel != null) {
                        // read viewModel.modifyTextItem1
                        modifyTextItem1 = viewModel.getModifyTextItem1();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, modifyTextItem1);
                    if (modifyTextItem1 != null) {
                        // read viewModel.modifyTextItem1.getValue()
                        modifyTextItem1Get = modifyTextItem1.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    MutableStateFlow<SpannedString> noModifyTextItem1 = null;
                    if (viewModel != null) {
                        // read viewModel.noModifyTextItem1
                        noModifyTextItem1 = viewModel.getNoModifyTextItem1();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, noModifyTextItem1);
                    if (noModifyTextItem1 != null) {
                        // read viewModel.noModifyTextItem1.getValue()
                        noModifyTextItem1Get = noModifyTextItem1.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    MutableStateFlow<SpannedString> title1 = null;
                    if (viewModel != null) {
                        // read viewModel.title1
                        title1 = viewModel.getTitle1();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, title1);
                    if (title1 != null) {
                        // read viewModel.title1.getValue()
                        titleModel1Get = title1.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    MutableStateFlow<SpannedString> title2 = null;
                    if (viewModel != null) {
                        // read viewModel.title2
                        title2 = viewModel.getTitle2();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, title2);
                    if (title2 != null) {
                        // read viewModel.title2.getValue()
                        titleModel2Get = title2.getValue();
                    }
            }
        }
        // Each setter reuses its read block's mask, so a label is written only when its own flow,
        // the model or the full bit changed. A value read as null is written as null.
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.labelModifyTextItem1, modifyTextItem1Get);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.labelModifyTextItem2, modifyTextItem2Get);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.labelModifyTextItem3, modifyTextItem3Get);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.labelModifyTextItem4, modifyTextItem4Get);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.labelNoModifyTextItem1, noModifyTextItem1Get);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.labelTitle1, titleModel1Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.labelTitle2, titleModel2Get);
        }
    }
}
