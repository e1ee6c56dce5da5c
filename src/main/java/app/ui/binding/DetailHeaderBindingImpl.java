/*
 * Binds a detail-header layout to a PassportAddOnViewModel and an optional click listener, keeping
 * one bit per observed value in a dirty mask. Setters and flow notifications only set bits and ask
 * for a rebind; executeBindings later takes the mask, re-reads just the StateFlows whose bits are
 * set, re-registers observation on them, and pushes values to the views. The viewModel bit
 * (0x10000) and the full-invalidate bit (0x20000) are part of every block's mask, so swapping the
 * view model or invalidating refreshes everything. The mask is guarded by synchronizing on the
 * binding, so callers on any thread can mark changes while binding happens later.
 */
package app.ui.binding;

import android.text.SpannedString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import passport.ui.addon.PassportAddOnViewModel;
import app.ui.detailheader.DetailHeaderViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Views with a binding role are held as superclass fields (buttonAdd, checkAddOn, topContainer and
 * others); only the root layout and four Space views are private to this class.
 */
public class DetailHeaderBindingImpl extends ModulePassportAddOnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to fixed slots 13 to 16 of the bindings array, so views that have
        // no binding expression can still be located by id during mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_container_left, 13);
        sViewsWithIds.put(R.id.spacer_header, 14);
        sViewsWithIds.put(R.id.space_container_top, 15);
        sViewsWithIds.put(R.id.image_logo, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Space spaceBeforeCheckbox;
    @NonNull
    private final android.widget.Space spaceAfterCheckbox;
    @NonNull
    private final android.widget.Space spaceTopMargin;
    @NonNull
    private final android.widget.Space spaceBottomMargin;
    /**
     * Bit layout: 0x1 to 0x2000 are the fourteen observed flows in onFieldChange order, 0x4000 is
     * onClick, 0x10000 is viewModel and 0x20000 means rebind everything; invalidateAll in the
     * constructor replaces the starting value of -1 with 0x20000.
     */
    private long mDirtyFlags = -1L;

    public DetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots are needed because the highest view index used is 16, the logo
        // ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed here is the number of observable local fields, ids 0 to 13, matching the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.Button) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so each view keeps no leftover layout tag.
        this.buttonAdd.setTag(null);
        this.checkAddOn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spaceBeforeCheckbox = (android.widget.Space) bindings[2];
        this.spaceBeforeCheckbox.setTag(null);
        this.spaceAfterCheckbox = (android.widget.Space) bindings[3];
        this.spaceAfterCheckbox.setTag(null);
        this.spaceTopMargin = (android.widget.Space) bindings[6];
        this.spaceTopMargin.setTag(null);
        this.spaceBottomMargin = (android.widget.Space) bindings[7];
        this.spaceBottomMargin.setTag(null);
        this.spaceCta.setTag(null);
        this.textDescription.setTag(null);
        this.textHeader.setTag(null);
        this.textLearnMore.setTag(null);
        this.topContainer.setTag(null);
        this.viewAddOn.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views show view-model values even if no setter is
        // called afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x20000 is part of every
                // mask tested in executeBindings and so covers all other bits.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidate bit, counts as pending until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id so the caller can tell that this layout does
        // not declare that variable.
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.detailHeaderViewModel == variableId) {
            setDetailHeaderViewModel((DetailHeaderViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PassportAddOnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the bit is set, so a rebind triggered by this bit reads the
        // new listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.onClick);
        // notifyPropertyChanged tells observers of this binding about the new value, and
        // requestRebind schedules executeBindings to apply the 0x4000 bit.
        super.requestRebind();
    }
    @Override
    public void setDetailHeaderViewModel(@Nullable DetailHeaderViewModel DetailHeaderViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mDetailHeaderViewModel = DetailHeaderViewModel;
    }
    @Override
    public void setViewModel(@Nullable PassportAddOnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because every block's mask includes 0x10000, a new view model makes each flow be
            // fetched again and observation moved to the new flows.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateStateFlowRegistration, so slot 3, for
        // example, always carries the checked flow and sets bit 0x8; an unknown id returns false
        // and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onBgDrawableChanged((MutableStateFlow<Integer>) object, fieldId);
            case 1 :
                return onHeaderChanged((MutableStateFlow<SpannedString>) object, fieldId);
            case 2 :
                return onShowPassportChanged((StateFlow<Boolean>) object, fieldId);
            case 3 :
                return onCheckedChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 4 :
                return onHasStandardTopMarginChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 5 :
                return onDescriptionVisibleChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 6 :
                return onCtaRenewChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 7 :
                return onDescriptionChanged((MutableStateFlow<SpannedString>) object, fieldId);
            case 8 :
                return onAddToCartDisabledChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 9 :
                return onCtaVisibleChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 10 :
                return onCtaLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 11 :
                return onCheckBoxVisibleChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 12 :
                return onLearnMoreVisibleChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 13 :
                return onFromPDPChanged((MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onBgDrawableChanged(MutableStateFlow<Integer> BgDrawable, int fieldId) {
        // Only a whole-value notification (BR._all) sets the bit and returns true to request a
        // rebind; any other field id is ignored. The thirteen handlers that follow use the same
        // pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(MutableStateFlow<SpannedString> Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPassportChanged(StateFlow<Boolean> ShowPassport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(MutableStateFlow<Boolean> Checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasStandardTopMarginChanged(MutableStateFlow<Boolean> HasStandardTopMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionVisibleChanged(MutableStateFlow<Boolean> DescriptionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onCtaRenewChanged(MutableStateFlow<Boolean> CtaRenew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(MutableStateFlow<SpannedString> Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddToCartDisabledChanged(MutableStateFlow<Boolean> AddToCartDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onCtaVisibleChanged(MutableStateFlow<Boolean> CtaVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onCtaLabelChanged(MutableStateFlow<String> CtaLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckBoxVisibleChanged(MutableStateFlow<Boolean> CheckBoxVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onLearnMoreVisibleChanged(MutableStateFlow<Boolean> LearnMoreVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFromPDPChanged(MutableStateFlow<Boolean> FromPDP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        PassportAddOnViewModel viewModel = mViewModel;
        boolean checkedValue;
        boolean noStandardTopMargin;
        SpannedString descriptionText;
        boolean showPassportValue;
        boolean addToCartEnabled;
        boolean learnMoreVisibleValue;
        boolean ctaVisibleValue;
        int bgDrawableRes;
        String ctaLabelText;
        boolean checkBoxHidden;
        boolean descriptionVisibleValue;
        boolean hasStandardTopMarginValue;
        boolean ctaRenewValue;
        boolean checkBoxVisibleValue;
        SpannedString headerText;
        // Covers every flow bit, onClick, viewModel and invalidate; if none is set, the defaults
        // below are used and no view-model flow is read.
        if ((0x37fffL & dirtyFlags) != 0L) {
            // Each block's mask is its own bit plus 0x10000 and 0x20000; for example, a bgDrawable
            // emission sets 0x1, so only this block runs and only the background is reapplied
            // further down.
            if ((dirtyFlags & 0x30001L) != 0L) {
                MutableStateFlow<Integer> bgDrawable;
                if (viewModel != null) {
                    bgDrawable = viewModel.getBgDrawable();
                } else {
                    bgDrawable = null;
                }
                // Moves observation of slot 0 to the current flow, which may be a new instance
                // after a view-model swap; a null flow leaves the slot without a flow to observe.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, bgDrawable);
                // safeUnbox turns a missing value or a null flow into 0, so a null view model
                // yields a resource id of 0.
                bgDrawableRes = ViewDataBinding.safeUnbox(bgDrawable != null ? bgDrawable.getValue() : null);
            } else {
                bgDrawableRes = 0;
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                MutableStateFlow<SpannedString> header;
                if (viewModel != null) {
                    header = viewModel.getHeader();
                } else {
                    header = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, header);
                if (header != null) {
                    headerText = header.getValue();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                StateFlow<Boolean> showPassport;
                if (viewModel != null) {
                    showPassport = viewModel.isShowPassport();
                } else {
                    showPassport = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, showPassport);
                showPassportValue = ViewDataBinding.safeUnbox(showPassport != null ? showPassport.getValue() : null);
            } else {
                showPassportValue = false;
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                MutableStateFlow<Boolean> checked;
                if (viewModel != null) {
                    checked = viewModel.isChecked();
                } else {
                    checked = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, checked);
                checkedValue = ViewDataBinding.safeUnbox(checked != null ? checked.getValue() : null);
            } else {
                checkedValue = false;
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                MutableStateFlow<Boolean> hasStandardTopMargin;
                if (viewModel != null) {
                    hasStandardTopMargin = viewModel.getHasStandardTopMargin();
                } else {
                    hasStandardTopMargin = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, hasStandardTopMargin);
                hasStandardTopMarginValue = ViewDataBinding.safeUnbox(hasStandardTopMargin != null
                        ? hasStandardTopMargin.getValue() : null);
                // Computes the inverse once, so exactly one of the two margin spaces is shown:
                // true shows spaceTopMargin and false shows spaceBottomMargin.
                noStandardTopMargin = ViewDataBinding.safeUnbox(Boolean.valueOf(!hasStandardTopMarginValue));
            } else {
                hasStandardTopMarginValue = false;
                noStandardTopMargin = false;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                MutableStateFlow<Boolean> descriptionVisible;
                if (viewModel != null) {
                    descriptionVisible = viewModel.isDescriptionVisible();
                } else {
                    descriptionVisible = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, descriptionVisible);
                descriptionVisibleValue = ViewDataBinding.safeUnbox(descriptionVisible != null
                        ? descriptionVisible.getValue() : null);
            } else {
                descriptionVisibleValue = false;
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                MutableStateFlow<Boolean> ctaRenew;
                if (viewModel != null) {
                    ctaRenew = viewModel.isCtaRenew();
                } else {
                    ctaRenew = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, ctaRenew);
                ctaRenewValue = ViewDataBinding.safeUnbox(ctaRenew != null ? ctaRenew.getValue() : null);
            } else {
                ctaRenewValue = false;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                MutableStateFlow<SpannedString> description;
                if (viewModel != null) {
                    description = viewModel.getDescription();
                } else {
                    description = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, description);
                if (description != null) {
                    descriptionText = description.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0x30100L) != 0L) {
                MutableStateFlow<Boolean> addToCartDisabled;
                if (viewModel != null) {
                    addToCartDisabled = viewModel.isAddToCartDisabled();
                } else {
                    addToCartDisabled = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, addToCartDisabled);
                // The flow holds a disabled flag, so it is negated for setEnabled; a null value
                // unboxes to false and leaves the button enabled.
                addToCartEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                        addToCartDisabled != null ? addToCartDisabled.getValue() : null)));
            } else {
                addToCartEnabled = false;
            }
            // This mask also contains the fromPDP bit 0x2000, so a fromPDP change re-reads
            // ctaVisible, which decides whether fromPDP is read at all.
            long ctaVisibleFlags = dirtyFlags & 0x32200L;
            if (ctaVisibleFlags != 0L) {
                MutableStateFlow<Boolean> ctaVisible;
                if (viewModel != null) {
                    ctaVisible = viewModel.getCtaVisible();
                } else {
                    ctaVisible = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, ctaVisible);
                ctaVisibleValue = ViewDataBinding.safeUnbox(ctaVisible != null ? ctaVisible.getValue() : null);
                if (ctaVisibleFlags != 0L) {
                    // marks which branch depends on fromPDP
                    if (ctaVisibleValue) {
                        // The 0x200000 bit is tested below to fetch fromPDP only while the CTA is
                        // visible; when the CTA is hidden, fromPDP cannot change the result and is
                        // not read.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                ctaVisibleValue = false;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                MutableStateFlow<String> ctaLabel;
                if (viewModel != null) {
                    ctaLabel = viewModel.getCtaLabel();
                } else {
                    ctaLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, ctaLabel);
                if (ctaLabel != null) {
                    ctaLabelText = ctaLabel.getValue();
                } else {
                    ctaLabelText = null;
                }
            } else {
                ctaLabelText = null;
            }
            // This mask also contains the onClick bit 0x4000, so a new listener re-reads
            // checkBoxVisible, which decides whether the listener is attached.
            long checkBoxVisibleFlags = dirtyFlags & 0x34800L;
            if (checkBoxVisibleFlags != 0L) {
                MutableStateFlow<Boolean> checkBoxVisible;
                if (viewModel != null) {
                    checkBoxVisible = viewModel.getCheckBoxVisible();
                } else {
                    checkBoxVisible = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, checkBoxVisible);
                checkBoxVisibleValue = ViewDataBinding.safeUnbox(checkBoxVisible != null
                        ? checkBoxVisible.getValue() : null);
                if (checkBoxVisibleFlags != 0L) {
                    dirtyFlags |= checkBoxVisibleValue ? 524288L : 262144L;
                }
                // The hidden flag is only computed for the visibility bits; an onClick change
                // alone leaves it false, and it is also only applied under the 0x30800 mask.
                if ((dirtyFlags & 0x30800L) != 0L) {
                    checkBoxHidden = ViewDataBinding.safeUnbox(Boolean.valueOf(!checkBoxVisibleValue));
                } else {
                    checkBoxHidden = false;
                }
            } else {
                checkBoxVisibleValue = false;
                checkBoxHidden = false;
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                MutableStateFlow<Boolean> learnMoreVisible;
                if (viewModel != null) {
                    learnMoreVisible = viewModel.isLearnMoreVisible();
                } else {
                    learnMoreVisible = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, learnMoreVisible);
                learnMoreVisibleValue = ViewDataBinding.safeUnbox(learnMoreVisible != null
                        ? learnMoreVisible.getValue() : null);
            } else {
                learnMoreVisibleValue = false;
            }
        } else {
            ctaLabelText = null;
            descriptionText = null;
            headerText = null;
            ctaVisibleValue = false;
            checkBoxVisibleValue = false;
            descriptionVisibleValue = false;
            checkBoxHidden = false;
            addToCartEnabled = false;
            noStandardTopMargin = false;
            ctaRenewValue = false;
            hasStandardTopMarginValue = false;
            checkedValue = false;
            showPassportValue = false;
            bgDrawableRes = 0;
            learnMoreVisibleValue = false;
        }
        boolean notFromPDP;
        // Set only in the ctaVisible block above, and only when the CTA is visible, so fromPDP is
        // observed only while it can affect the add button.
        if ((dirtyFlags & 0x200000L) != 0L) {
            MutableStateFlow<Boolean> fromPDP;
            if (viewModel != null) {
                fromPDP = viewModel.isFromPDP();
            } else {
                fromPDP = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 13, fromPDP);
            // A null flow or value unboxes to false, so notFromPDP becomes true and the add button
            // is shown whenever the CTA is visible.
            notFromPDP = !ViewDataBinding.safeUnbox(fromPDP != null ? fromPDP.getValue() : null);
        } else {
            notFromPDP = false;
        }
        long checkBoxVisibleFlags = dirtyFlags & 0x34800L;
        android.view.View.OnClickListener topContainerClickListener;
        if (checkBoxVisibleFlags != 0L) {
            // The container becomes clickable only while the checkbox is visible; otherwise the
            // listener is cleared with null.
            topContainerClickListener = !checkBoxVisibleValue ? null : onClick;
        } else {
            topContainerClickListener = null;
        }
        long ctaVisibleFlags = dirtyFlags & 0x32200L;
        // The button shows only when ctaVisible is true and fromPDP is false; for example,
        // ctaVisible true with fromPDP true gives false, and ctaVisible false gives false without
        // reading fromPDP.
        boolean showAddButton = ctaVisibleFlags != 0L ? !ctaVisibleValue ? false : notFromPDP : false;
        if ((dirtyFlags & 0x30100L) != 0L) {
            this.buttonAdd.setEnabled(addToCartEnabled);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            TextViewBindingAdapter.setText(this.buttonAdd, ctaLabelText);
        }
        if (ctaVisibleFlags != 0L) {
            ViewBinder.setVisible(this.buttonAdd, showAddButton);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkAddOn, checkedValue);
        }
        // Uses 0x30800 rather than the wider checkbox mask, so a change to onClick alone does not
        // reapply these four visibilities.
        if ((0x30800L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.checkAddOn, checkBoxVisibleValue);
            ViewBinder.setVisible(this.spaceBeforeCheckbox, checkBoxVisibleValue);
            // spaceAfterCheckbox takes the inverse, so it is visible only when the checkbox and
            // its leading space are gone.
            ViewBinder.setVisible(this.spaceAfterCheckbox, checkBoxHidden);
            ViewBinder.setVisible(this.viewAddOn, checkBoxVisibleValue);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            ViewBinder.setVisible(this.spaceTopMargin, hasStandardTopMarginValue);
            ViewBinder.setVisible(this.spaceBottomMargin, noStandardTopMargin);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            ViewBinder.setVisible(this.spaceCta, ctaRenewValue);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            TextViewBindingAdapter.setText(this.textDescription, descriptionText);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            ViewBinder.setVisible(this.textDescription, descriptionVisibleValue);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            TextViewBindingAdapter.setText(this.textHeader, headerText);
        }
        if ((0x31000L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.textLearnMore, learnMoreVisibleValue);
        }
        if (checkBoxVisibleFlags != 0L) {
            // Runs for checkbox-visibility, onClick, view-model and invalidate changes, since each
            // can change which listener the container should hold.
            this.topContainer.setOnClickListener(topContainerClickListener);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            ViewBinder.setBackgroundDrawable(this.topContainer, bgDrawableRes);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            // showPassport toggles the whole top container, so with a null view model the value is
            // false and the container is hidden.
            ViewBinder.setVisible(this.topContainer, showPassportValue);
        }
    }
}
