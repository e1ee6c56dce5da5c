/*
 * Binds a carousel module layout to CarouselSiloModuleViewModel. Five view-model flows drive a
 * background tint, a title, a description, a button label and that button's visibility. A click on
 * the button calls onNavigateToDeepLink. Each flow change sets its own dirty bit through
 * onFieldChange, while setViewModel and invalidateAll set wider bits. executeBindings swaps
 * mDirtyFlags to 0 under the lock. Then, for each flow whose mask matches, it re-registers the
 * flow at its local field id, reads the current value and updates only the views that depend on
 * it.
 */
package app.ui.binding;

import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.content.ContentViewModel;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carouselsilo.CarouselSiloModuleViewModel;
import app.resources.BR;
import app.resources.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class ModuleCarouselSiloBindingImpl extends ModuleCarouselSiloBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These five views are found by id and fill slots 5 to 9 of the ten-slot array. Slots 0 to
        // 4 are the root, the tinted background view, the title, the description and the button,
        // as the constructor casts them.
        sparseIntArray.put(R.id.guideline_top, 5);
        sparseIntArray.put(R.id.guideline_left, 6);
        sparseIntArray.put(R.id.guideline_right, 7);
        sparseIntArray.put(R.id.space_background, 8);
        sparseIntArray.put(R.id.container_blade, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final MaterialButton mboundView4;
    /**
     * Attached to the button only on a full rebind; it is built from this binding and the id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback69;
    // Bits 0-4 track the view model's flows, bit 5 the view model itself, bit 6 a full rebind.
    private long mDirtyFlags;

    public ModuleCarouselSiloBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ModuleCarouselSiloBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Five observed fields, matching local ids 0 to 4 in onFieldChange and executeBindings.
        // The superclass takes its arguments in a different order from the slots: container 9,
        // left guideline 6, right 7, top 5, space 8, description 3, title 2.
        super(bindingComponent, root, 5, (FragmentContainerView) objects[9], (Guideline) objects[6], (Guideline) objects[7], (Guideline) objects[5], (Space) objects[8], (TextView) objects[3], (TextView) objects[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        View view = (View) objects[1];
        this.mboundView1 = view;
        view.setTag(null);
        MaterialButton materialButton = (MaterialButton) objects[4];
        this.mboundView4 = materialButton;
        materialButton.setTag(null);
        this.textDescription.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, since the first executeBindings attaches it to the
        // button.
        this.mCallback69 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order in which executeBindings registers flows: 0 background
        // colour, 1 title, 2 description, 3 button label, 4 deep-link flag. Any other id returns
        // false.
        if (localFieldId == 0) {
            return onBgColorResChanged((MutableStateFlow) object, fieldId);
        }
        if (localFieldId == 1) {
            return onTitleChanged((StateFlow) object, fieldId);
        }
        if (localFieldId == 2) {
            return onDescriptionChanged((StateFlow) object, fieldId);
        }
        if (localFieldId == 3) {
            return onCtaLabelChanged((StateFlow) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onHasDeepLinkChanged((StateFlow) object, fieldId);
    }

    private boolean onBgColorResChanged(MutableStateFlow<Integer> flow, int fieldId) {
        // Each handler reacts only to BR._all and sets one bit: 1, 2, 4, 8 and 16 for local ids 0
        // to 4.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onTitleChanged(StateFlow<Spanned> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onDescriptionChanged(StateFlow<Spanned> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onCtaLabelChanged(StateFlow<CharSequence> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onHasDeepLinkChanged(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((CarouselSiloModuleViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CarouselSiloModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 is part of every per-flow mask, so a new view model re-reads and re-registers
            // all five flows.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Spanned spannedTitle;
        Spanned spannedDescription;
        CharSequence ctaLabel;
        boolean hasDeepLink;
        int bgColorRes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CarouselSiloModuleViewModel viewModel = this.mViewModel;
        // 127 covers all seven bits. Each per-flow mask is its own bit plus 32 and 64; for
        // example, 97 = 64 + 32 + 1 for the background colour. Example: only the title flow emits,
        // so dirtyFlags is 2. Only mask 98 matches, so the title is re-read and only textTitle is
        // updated.
        if ((127 & dirtyFlags) != 0) {
            if ((dirtyFlags & 97) != 0) {
                MutableStateFlow<Integer> bgColorRes2 = viewModel != null ? viewModel.getBgColorRes() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, bgColorRes2);
                // safeUnbox turns a missing view model, flow or value into 0 here, and into false
                // for the deep-link flag below.
                bgColorRes = ViewDataBinding.safeUnbox(bgColorRes2 != null ? bgColorRes2.getValue() : null);
            } else {
                bgColorRes = 0;
            }
            if ((dirtyFlags & 98) != 0) {
                StateFlow<Spanned> title = viewModel != null ? viewModel.getTitle() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, title);
                if (title != null) {
                    spannedTitle = title.getValue();
                } else {
                    spannedTitle = null;
                }
            } else {
                // Values whose masks did not match keep defaults but are never applied, because
                // each view update below checks the same mask.
                spannedTitle = null;
            }
            if ((dirtyFlags & 100) != 0) {
                StateFlow<Spanned> description = viewModel != null ? viewModel.getDescription() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, description);
                if (description != null) {
                    spannedDescription = description.getValue();
                } else {
                    spannedDescription = null;
                }
            } else {
                spannedDescription = null;
            }
            if ((dirtyFlags & 104) != 0) {
                StateFlow<CharSequence> ctaLabel2 = viewModel != null ? viewModel.getCtaLabel() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, ctaLabel2);
                if (ctaLabel2 != null) {
                    ctaLabel = ctaLabel2.getValue();
                } else {
                    ctaLabel = null;
                }
            } else {
                ctaLabel = null;
            }
            if ((dirtyFlags & 112) != 0) {
                StateFlow<Boolean> hasDeepLink2 = viewModel != null ? viewModel.getHasDeepLink() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, hasDeepLink2);
                hasDeepLink = ViewDataBinding.safeUnbox(hasDeepLink2 != null ? hasDeepLink2.getValue() : null);
            } else {
                hasDeepLink = false;
            }
        } else {
            hasDeepLink = false;
            spannedDescription = null;
            bgColorRes = 0;
            ctaLabel = null;
            spannedTitle = null;
        }
        if ((dirtyFlags & 97) != 0) {
            ViewBinder.setBackgroundColorTint(this.mboundView1, bgColorRes);
        }
        // The click listener and the heading flag depend on no view-model data, so they are set
        // only on a full rebind (bit 64).
        if ((64 & dirtyFlags) != 0) {
            this.mboundView4.setOnClickListener(this.mCallback69);
            ViewBinder.setHeadingForAccessibility(this.textTitle, true);
        }
        if ((dirtyFlags & 104) != 0) {
            // mboundView4 is the MaterialButton. Its label and its visibility come from separate
            // flows and are updated independently.
            TextViewBindingAdapter.setText(this.mboundView4, ctaLabel);
        }
        if ((dirtyFlags & 112) != 0) {
            ViewBinder.setVisible(this.mboundView4, hasDeepLink);
        }
        if ((dirtyFlags & 100) != 0) {
            ViewBinder.setTextOrHide(this.textDescription, spannedDescription);
        }
        if ((dirtyFlags & 98) != 0) {
            ViewBinder.setTextOrHide(this.textTitle, spannedTitle);
        }
    }

    @Override // app.ui.listeners.ClickForwarder.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the bound view model at click time. Before setViewModel, or after it is set to
        // null, a click does nothing. sourceId and the clicked view are not used.
        ContentViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onNavigateToDeepLink();
        }
    }
}
