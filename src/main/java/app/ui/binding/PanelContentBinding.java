/*
 * Binds the homepage hero panel layout to a HomepageHeroViewModel that exposes four state flows:
 * title, description, CTA label and image URL. Each flow is observed in its own local field slot,
 * 0 to 3, and a change in a slot sets that slot's dirty bit, while setting the view model sets bit
 * 16. executeBindings re-reads and re-registers only the flows whose own bit, or the view-model or
 * full-rebind bit, is set, and updates only the matching views. Clicks on the CTA button reach
 * onButtonClickEvent on whichever view model is current, by way of a ClickForwarder.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.homepage.hero.HomepageHeroViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class PanelContentBinding extends HomepageHeroBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCtaCallback;
    // Bit 1: title, 2: description, 4: CTA label, 8: image content, 16: view model, 32: full rebind.
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final MaterialButton mCtaButton;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five ids get slots 5 to 9 and are passed to the base constructor; slot 6 is cast
        // to PlayerView and slot 7 to a plain View.
        sViewsWithIds.put(R.id.guideline_left, 5);
        sViewsWithIds.put(R.id.video_content, 6);
        sViewsWithIds.put(R.id.panel_title, 7);
        sViewsWithIds.put(R.id.space_text_end, 8);
        sViewsWithIds.put(R.id.container_blade, 9);
    }

    public PanelContentBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 10 slots: slot 0 is the ConstraintLayout root, 1 to 4 are tagged views, and 5 to 9 are
        // the id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, PanelContentBinding.sIncludes, PanelContentBinding.sViewsWithIds));
    }

    private PanelContentBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // 4 local observable fields, one per flow slot, which onFieldChange dispatches by number.
        super(dataBindingComponent, view, 4, ((FragmentContainerView)bindings[9]), ((Guideline)bindings[5]), ((ImageView)bindings[1]), ((View)bindings[7]), ((Space)bindings[8]), ((TextView)bindings[3]), ((TextView)bindings[2]), ((PlayerView)bindings[6]));
        // -1 sets all six bits, so the first pass reads every flow, attaches the listener and
        // binds every view.
        this.mDirtyFlags = -1L;
        this.imageContent.setTag(null);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.mCtaButton = (MaterialButton)bindings[4];
        this.mCtaButton.setTag(null);
        this.textDescription.setTag(null);
        this.textTitle.setTag(null);
        this.setRootTag(view);
        // Created once with source id 1 and attached only on a full rebind.
        this.mCtaCallback = new ClickForwarder(this, 1);
        this.invalidateAll();
    }

    private boolean onCtaLabelChanged(StateFlow<CharSequence> ctaLabelFlow, int fieldId) {
        if(fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 4 is caught by mask 52 (4|16|32), which limits the work to the CTA label.
            this.mDirtyFlags |= 4L;
            return true;
        }
    }

    @Override  // ClickForwarder$ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // The view model is read at click time; with no view model the click is ignored.
        HomepageHeroViewModel homepageHeroViewModel = this.mViewModel;
        if(homepageHeroViewModel != null) {
            homepageHeroViewModel.onButtonClickEvent();
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        StateFlow<Spanned> titleFlow;
        CharSequence ctaLabel;
        StateFlow<Spanned> descriptionFlow;
        Spanned titleText;
        StateFlow<CharSequence> ctaLabelFlow;
        Spanned descriptionText;
        MutableStateFlow<String> imageContentFlow;
        Spanned description;
        String imageUrl;
        Spanned title;
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a notification that arrives
            // mid-pass schedules another pass rather than being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomepageHeroViewModel homepageHeroViewModel = this.mViewModel;
        // 63 covers all six bits; when it is zero nothing is read and no view is touched.
        if((dirtyFlags & 63L) != 0L) {
            // 49 is 1|16|32. For example, a description-only change gives flags 2, and 2 & 49 is
            // 0, so the title is neither read nor set, because its setter below uses the same
            // mask.
            if((dirtyFlags & 49L) == 0L) {
                title = null;
            }
            else {
                if(homepageHeroViewModel == null) {
                    titleFlow = null;
                }
                else {
                    titleFlow = homepageHeroViewModel.getTitle();
                }

                // Re-registering slot 0 on each relevant pass makes it follow the title flow of
                // the current view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, titleFlow);
                if(titleFlow == null) {
                    title = null;
                }
                else {
                    title = titleFlow.getValue();
                }
            }

            // 50 is 2|16|32: the description is refreshed on its own change, on a new view model,
            // or on a full rebind.
            if((dirtyFlags & 50L) == 0L) {
                description = null;
            }
            else {
                if(homepageHeroViewModel == null) {
                    descriptionFlow = null;
                }
                else {
                    descriptionFlow = homepageHeroViewModel.getDescription();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, descriptionFlow);
                if(descriptionFlow == null) {
                    description = null;
                }
                else {
                    description = descriptionFlow.getValue();
                }
            }

            // 52 is 4|16|32 for the CTA label.
            if((dirtyFlags & 52L) == 0L) {
                ctaLabel = null;
            }
            else {
                if(homepageHeroViewModel == null) {
                    ctaLabelFlow = null;
                }
                else {
                    ctaLabelFlow = homepageHeroViewModel.getCtaLabel();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ctaLabelFlow);
                if(ctaLabelFlow == null) {
                    ctaLabel = null;
                }
                else {
                    ctaLabel = ctaLabelFlow.getValue();
                }
            }

            // 56 is 8|16|32 for the image URL. The title and description are copied into titleText
            // and descriptionText in every branch, so they are set whatever the image flow holds.
            if((dirtyFlags & 56L) == 0L) {
                descriptionText = description;
                titleText = title;
                imageUrl = null;
            }
            else {
                if(homepageHeroViewModel == null) {
                    imageContentFlow = null;
                }
                else {
                    imageContentFlow = homepageHeroViewModel.getImageContent();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, imageContentFlow);
                if(imageContentFlow == null) {
                    descriptionText = description;
                    titleText = title;
                    imageUrl = null;
                }
                else {
                    imageUrl = imageContentFlow.getValue();
                    descriptionText = description;
                    titleText = title;
                }
            }
        }
        else {
            // Placeholders only; every update below tests a mask contained in 63, so none of them
            // runs.
            titleText = null;
            descriptionText = null;
            imageUrl = null;
            ctaLabel = null;
        }

        if((dirtyFlags & 56L) != 0L) {
            // With no view model or image flow, a null URL is passed on.
            ViewBinder.setImageUrl(this.imageContent, imageUrl, 0, false);
        }

        // Bit 32 only comes from invalidateAll and the initial -1, so the click listener and the
        // heading flag on the title are applied once per full rebind.
        if((dirtyFlags & 32L) != 0L) {
            this.mCtaButton.setOnClickListener(this.mCtaCallback);
            ViewBinder.setHeadingForAccessibility(this.textTitle, true);
        }

        if((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.mCtaButton, ctaLabel);
        }

        if((50L & dirtyFlags) != 0L) {
            // Receives null when there is no view model or description flow.
            ViewBinder.setTextOrHide(this.textDescription, descriptionText);
        }

        if((dirtyFlags & 49L) != 0L) {
            ViewBinder.setTextOrHide(this.textTitle, titleText);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized(this) {
            if(this.mDirtyFlags == 0L) {
                pending = false;
            }
            return pending;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is bit 32, which every mask includes, so all four flows and views are
            // refreshed.
            this.mDirtyFlags = 0x20L;
        }

        this.requestRebind();
    }

    private boolean onDescriptionChanged(StateFlow<Spanned> descriptionFlow, int fieldId) {
        if(fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }

    private boolean onImageContentChanged(MutableStateFlow<String> imageContentFlow, int fieldId) {
        if(fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indices that executeBindings passes to
        // updateStateFlowRegistration: 0 title, 1 description, 2 CTA label, 3 image.
        switch(localFieldId) {
            case 0: {
                return this.onTitleChanged(((StateFlow)object), fieldId);
            }
            case 1: {
                return this.onDescriptionChanged(((StateFlow)object), fieldId);
            }
            case 2: {
                return this.onCtaLabelChanged(((StateFlow)object), fieldId);
            }
            case 3: {
                return this.onImageContentChanged(((MutableStateFlow)object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Like the other slot handlers, only a BR._all notification marks the title dirty, here
     * through bit 1.
     */
    private boolean onTitleChanged(StateFlow<Spanned> titleFlow, int fieldId) {
        if(fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if(BR.viewModel == variableId) {
            // The cast throws ClassCastException for a variable that is not a
            // HomepageHeroViewModel.
            this.setViewModel(((HomepageHeroViewModel)variable));
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override  // HomepageHeroBinding
    public void setViewModel(@Nullable HomepageHeroViewModel homepageHeroViewModel) {
        this.mViewModel = homepageHeroViewModel;
        synchronized(this) {
            // Bit 16 is part of all four field masks, so a new view model re-registers and rereads
            // every flow on the next pass.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
