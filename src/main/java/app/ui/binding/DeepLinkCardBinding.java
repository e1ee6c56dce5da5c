/*
 * Binds a card layout to a CarouselModuleViewModel held by the base class, turning five of its
 * state flows into a background tint, title, description, button label and button visibility. Each
 * flow is registered under a local field id from 0 to 4. When one emits, onFieldChange maps that
 * id to a bit in dirtyFlags, and executeBindings later reads only the flows and writes only the
 * views whose bits are set. Setting a new view model or calling invalidateAll sets wider bits that
 * make every flow be fetched and registered again. A click on the button comes back to this
 * binding, which asks the view model to navigate to the deep link.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.content.ContentViewModel;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel.CarouselModuleViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class DeepLinkCardBinding extends CarouselArticleBinding implements ClickForwarder.ClickCallback {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places the views that carry no binding expression at slots 5 to 9 of the bindings array;
     * slots 0 to 4 hold the root and the views this class writes to.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline_top, 5);
        viewsWithIds.put(R.id.guideline_left, 6);
        viewsWithIds.put(R.id.guideline_right, 7);
        viewsWithIds.put(R.id.space_background, 8);
        viewsWithIds.put(R.id.container_blade, 9);
    }

    private final ConstraintLayout boundView0;
    private final View boundView1;
    private final MaterialButton boundView4;
    /**
     * Shared listener for the button; it is attached in the pass that invalidateAll schedules.
     */
    private final View.OnClickListener callback;

    /**
     * Bits: 0x1 background flow, 0x2 title flow, 0x4 description flow, 0x8 label flow, 0x10
     * deep-link flow, 0x20 new view model, 0x40 full rebind. Every read and write is done under
     * synchronized (this). The constructor's invalidateAll replaces the starting -1L with 0x40.
     */
    private long dirtyFlags = -1L;

    /**
     * Binds {@code root} using the given component.
     *
     * @param bindingComponent component to be used when initializing sub-binders
     * @param root             view that is the root element for this layout
     */
    public DeepLinkCardBinding(DataBindingComponent bindingComponent,
                               View root) {
        // Ten slots: the five views with bindings, root included, plus the five id-only views
        // listed in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    /**
     * Wires the views found in {@code bindings} to this binding.
     *
     * @param bindingComponent      component to be used when initializing sub-binders
     * @param root                  view that is the root element for this layout
     * @param bindings              list of views that need to be bound, including ids and tags
     */
    private DeepLinkCardBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // The local field count of 5 gives one slot to each state flow registered in
        // executeBindings.
        super(bindingComponent, root, 5,
                (androidx.fragment.app.FragmentContainerView) bindings[9],
                (androidx.constraintlayout.widget.Guideline) bindings[6],
                (androidx.constraintlayout.widget.Guideline) bindings[7],
                (androidx.constraintlayout.widget.Guideline) bindings[5],
                (android.widget.Space) bindings[8],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]
        );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to find the views.
        this.boundView0.setTag(null);
        this.boundView1 = (android.view.View) bindings[1];
        this.boundView1.setTag(null);
        this.boundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.boundView4.setTag(null);
        this.textDescription.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new ClickForwarder(this, 1);
        // Schedules the first pass with 0x40, which every mask in executeBindings contains, so
        // each view is set once.
        invalidateAll();
    }

    /**
     * Marks the background color binding dirty when the whole flow changes (field id 0).
     */
    private boolean updateBgColorRes(MutableStateFlow<Integer> flow, int fieldId) {
        // Only field id 0 counts; any other id returns false, so no rebind is requested for it.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 falls only in the masks 0x7f and 0x61, so only the background read
                    // and write run again.
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the title binding dirty when the whole flow changes (field id 0).
     */
    private boolean updateTitle(StateFlow<Spanned> flow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 selects the title read and write through mask 0x62.
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the description binding dirty when the whole flow changes (field id 0).
     */
    private boolean updateDescription(StateFlow<Spanned> flow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the call-to-action label binding dirty when the whole flow changes (field id 0).
     */
    private boolean updateCtaLabel(StateFlow<CharSequence> flow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the deep link visibility binding dirty when the whole flow changes (field id 0).
     */
    private boolean updateHasDeepLink(StateFlow<Boolean> flow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the slots passed to updateStateFlowRegistration in executeBindings. The
        // casts are unchecked, so a slot must only ever hold the flow type its case expects.
        switch (localFieldId) {
            case 0:
                return updateBgColorRes(
                        (MutableStateFlow<Integer>) object,
                        fieldId);
            case 1:
                return updateTitle(
                        (StateFlow<Spanned>) object,
                        fieldId);
            case 2:
                return updateDescription(
                        (StateFlow<Spanned>) object,
                        fieldId);
            case 3:
                return updateCtaLabel(
                        (StateFlow<CharSequence>) object,
                        fieldId);
            case 4:
                return updateHasDeepLink(
                        (StateFlow<Boolean>) object,
                        fieldId);
            // This binding never registers ids outside 0 to 4, so they report no change.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a flow that emits during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableStateFlow<Integer> flowBgColorRes = null;
        int bgColorResGetValue = 0;
        StateFlow<Boolean> flowHasDeepLink = null;
        boolean hasDeepLinkGetValue = false;
        StateFlow<Spanned> flowTitle = null;
        Spanned titleGetValue = null;
        // The view model is read once. With null, every flow stays null, each slot is registered
        // with null, and the unboxed values fall back to 0 and false.
        CarouselModuleViewModel viewModel = mViewModel;
        CharSequence ctaLabelGetValue = null;
        StateFlow<Spanned> flowDescription = null;
        Spanned descriptionGetValue = null;
        StateFlow<CharSequence> flowCtaLabel = null;

        // register the state flows and read their current values
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x61 is the view model bit, the full-rebind bit and this flow's own bit. For
            // example, a background emission sets 0x1: 0x1 & 0x61 is nonzero, while 0x1 & 0x62 is
            // zero, so the title block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    flowBgColorRes = viewModel.getBgColorRes();
                }
                // Registering under slot 0 routes later emissions to onFieldChange with
                // localFieldId 0; passing another flow here replaces the one registered before.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flowBgColorRes);
                // safeUnbox turns a null flow or a null value into 0.
                bgColorResGetValue = ViewDataBinding.safeUnbox(flowBgColorRes != null ? flowBgColorRes.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    flowTitle = viewModel.getTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flowTitle);
                if (flowTitle != null) {
                    titleGetValue = flowTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    flowDescription = viewModel.getDescription();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flowDescription);
                if (flowDescription != null) {
                    descriptionGetValue = flowDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    flowCtaLabel = viewModel.getCtaLabel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flowCtaLabel);
                if (flowCtaLabel != null) {
                    ctaLabelGetValue = flowCtaLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    flowHasDeepLink = viewModel.getHasDeepLink();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flowHasDeepLink);
                // A null flow or a null value unboxes to false.
                hasDeepLinkGetValue = ViewDataBinding.safeUnbox(flowHasDeepLink != null ? flowHasDeepLink.getValue() : null);
            }
        }
        // Each write uses the same mask as its read above, so a local is only applied in a pass
        // that filled it.
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBinder.setBackgroundColorTint(this.boundView1, bgColorResGetValue);
        }
        // Only invalidateAll sets 0x40, so the listener and the heading flag are applied after
        // construction or an explicit invalidation, not when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.boundView4.setOnClickListener(callback);
            ViewBinder.setHeadingForAccessibility(this.textTitle, true);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.boundView4, ctaLabelGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBinder.setVisible(this.boundView4, hasDeepLinkGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBinder.setTextOrHide(this.textDescription, descriptionGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBinder.setTextOrHide(this.textTitle, titleGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: the other bits add nothing, since 0x40 is in every mask.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, such as the 0x20 left by setViewModel, means the views are stale.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is handled and any other id returns false; an object of
        // another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CarouselModuleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CarouselModuleViewModel viewModel) {
        // Bit 0x20 is in all five read masks, so the next pass fetches every flow from the new
        // model and replaces the earlier registrations.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ContentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // With no view model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNavigateToDeepLink();
        }
    }
}
