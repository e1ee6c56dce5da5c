/*
 * Binds a subscription-products module to a view model, two used click callbacks and three Kotlin
 * StateFlow values: item count, content and selected index. Setting the learn-more callback, the
 * indicator callback or the view model sets one bit in mDirtyFlags and requests a rebind, and so
 * does a flow change. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose masks they hit. Flow values reach the binding because
 * executeBindings registers each flow under a local field id (0, 1 or 2), and onFieldChange maps
 * those ids back to bits 0x1, 0x2 and 0x4. Bit 0x10 marks the learn-more callback, 0x20 the
 * indicator callback, 0x40 the view model and 0x80 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

public class ModuleShopSubscriptionBinding extends ShopSubscriptionBinding {

    /**
     * No included layouts are bound, so mapBindings resolves only views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block with view ids and the slots they take in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    @NonNull
    private final com.google.android.material.button.MaterialButton materialButton;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ModuleShopSubscriptionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root and returns an array of 9 views, slots 0 through 8, which the
        // private constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ModuleShopSubscriptionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 used with
        // updateStateFlowRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (ui.lineindicator.LineIndicatorView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.view.View) bindings[5]
        );
        // Clears the tags that marked these views for binding, now that each one is held in a
        // field.
        this.containerLineIndicatorHorizontalScroll.setTag(null);
        this.headerTitle.setTag(null);
        this.llLearnMore.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.materialButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.materialButton.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then queues the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @MainThread
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x80, so this single bit makes the
            // next pass refresh all bound views.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @MainThread
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the initial -1, means executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @MainThread
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a BR variable id to its typed setter; a value of the wrong type fails the cast
        // with ClassCastException, and an unknown id returns false.
        if (BR.onViewAllClick == variableId) {
            setOnViewAllClick(
                    (android.view.View.OnClickListener) variable);
        }
        else if (BR.onLearnMoreClick == variableId) {
            setOnLearnMoreClick(
                    (android.view.View.OnClickListener) variable);
        }
        else if (BR.onIndicatorClicked == variableId) {
            setOnIndicatorClicked(
                    (java.util.function.IntConsumer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel(
                    (app.shop.subscription.ui.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnViewAllClick(@Nullable android.view.View.OnClickListener OnViewAllClick) {
        this.mOnViewAllClick = OnViewAllClick;
    }

    @Override
    public void setOnLearnMoreClick(@Nullable android.view.View.OnClickListener OnLearnMoreClick) {
        // Bit 0x10 matches only the 0x90 mask, so the next pass reapplies just the learn-more
        // click listener.
        this.mOnLearnMoreClick = OnLearnMoreClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onLearnMoreClick);
        super.requestRebind();
    }
    @Override
    public void setOnIndicatorClicked(@Nullable java.util.function.IntConsumer OnIndicatorClicked) {
        // Bit 0x20 matches only the 0xa0 mask, which re-sets the indicator click listener.
        this.mOnIndicatorClicked = OnIndicatorClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onIndicatorClicked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.shop.subscription.ui.SubscriptionViewModel ViewModel) {
        // Bit 0x40 is in the 0xc1, 0xc2 and 0xc4 masks, so a new view model re-reads and
        // re-registers all three flows; with null, each value falls back to null or 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a flow was registered under in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onItemCountChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onContentChanged((kotlinx.coroutines.flow.StateFlow<app.cart.model.ProductContent>) object, fieldId);
            case 2 :
                return onSelectedIndexChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onItemCountChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> satchelProductsViewModelItemCount, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true reports it so a rebind
        // follows, and bit 0x1 limits that rebind to the item-count branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentChanged(kotlinx.coroutines.flow.StateFlow<app.cart.model.ProductContent> ContentValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedIndexChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> selectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter or flow that fires during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every branch below uses one consistent set of
        // inputs.
        android.view.View.OnClickListener onLearnMoreClick = mOnLearnMoreClick;
        java.util.function.IntConsumer onIndicatorClicked = mOnIndicatorClicked;
        // These defaults stand when a branch is skipped or the view model, flow or value is null;
        // each one is only applied to a view under the same mask that would have filled it.
        java.lang.String contentViewModelContentDeepLink = null;
        int viewModelItemCount = 0;
        java.lang.String contentViewModelContentTitle = null;
        app.shop.subscription.ui.SubscriptionViewModel viewModel = mViewModel;
        int selectedIndex = 0;

        // Each mask is the 0x80 full-invalidation bit plus the bits of the inputs a view depends
        // on; for example 0xc1 = 0x80 | 0x40 | 0x1, so the item count is refreshed after
        // invalidateAll, a new view model or an item-count emission.
        long dirtyFlagsAnd0xc1 = dirtyFlags & 0xc1L;
        long dirtyFlagsAnd0x80In0x80 = dirtyFlags & 0x80L;
        long dirtyFlagsAnd0xa0In0xa0 = dirtyFlags & 0xa0L;
        long dirtyFlagsAnd0xc7 = dirtyFlags & 0xc7L;
        long dirtyFlagsAnd0xc4 = dirtyFlags & 0xc4L;
        long dirtyFlagsAnd0xc2 = dirtyFlags & 0xc2L;
        long dirtyFlagsAnd0x90In0x90 = dirtyFlags & 0x90L;

        // 0xc7 is the union of the three flow masks, so the view model is not read at all when
        // only a callback changed.
        if (dirtyFlagsAnd0xc7 != 0L) {

            if (dirtyFlagsAnd0xc1 != 0) {

                kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelItemCount1 = null;
                java.lang.Integer viewModelItemCount11 = null;

                if (viewModel != null) {
                    // read viewModel.itemCount
                    viewModelItemCount1 = viewModel.getItemCount();
                }

                // Registers the current flow under local field 0 so that its emissions come back
                // through onFieldChange case 0; calling it again with another view model's flow
                // registers that flow in the same slot.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelItemCount1);

                if (viewModelItemCount1 != null) {
                    // read viewModel.itemCount.getValue()
                    viewModelItemCount11 = viewModelItemCount1.getValue();
                }

                // safeUnbox turns a null Integer into 0, so a missing view model, flow or value
                // gives a count of 0.
                viewModelItemCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemCount11);
            }
            if (dirtyFlagsAnd0xc2 != 0) {

                kotlinx.coroutines.flow.StateFlow<app.cart.model.ProductContent> contentViewModelContent1 = null;
                app.cart.model.ProductContent contentViewModelContentValue = null;

                if (viewModel != null) {
                    // read viewModel.content
                    contentViewModelContent1 = viewModel.getContent();
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, contentViewModelContent1);
                if (contentViewModelContent1 != null) {
                    // read viewModel.content.getValue()
                    contentViewModelContentValue = contentViewModelContent1.getValue();
                }

                // A null content value leaves both title and deep link null, and those nulls are
                // still pushed to the views under 0xc2.
                if (contentViewModelContentValue != null) {
                    // read viewModel.content.deepLink
                    contentViewModelContentDeepLink = contentViewModelContentValue.getDeepLink();
                    // read viewModel.content.title
                    contentViewModelContentTitle = contentViewModelContentValue.getTitle();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelSelectedIndex = null;
                java.lang.Integer viewModelSelectedIndexValue = null;

                if (viewModel != null) {
                    // read viewModel.selectedIndex
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSelectedIndex);

                if (viewModelSelectedIndex != null) {
                    // read viewModel.selectedIndex.getValue()
                    viewModelSelectedIndexValue = viewModelSelectedIndex.getValue();
                }

                // A missing view model or index also unboxes to 0 here.
                selectedIndex = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedIndexValue);
            }
        }
        // The indicator listener depends on no flow, so only bit 0x20 or a full invalidation
        // re-sets it.
        if (dirtyFlagsAnd0xa0In0xa0 != 0) {
            this.containerLineIndicatorHorizontalScroll.setLineIndicatorClickListener(onIndicatorClicked);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.containerLineIndicatorHorizontalScroll.setLineIndicatorCount(viewModelItemCount);
        }
        if (dirtyFlagsAnd0xc4 != 0) {
            this.containerLineIndicatorHorizontalScroll.setLineIndicatorSelectionIndex(selectedIndex);
        }
        if (dirtyFlagsAnd0xc2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, contentViewModelContentTitle);
            // Title and deep link come from the same content snapshot, so they are always updated
            // together.
            app.support.ViewBinder.setDeepLink(this.materialButton, contentViewModelContentDeepLink, null, null);
        }
        if (dirtyFlagsAnd0x80In0x80 != 0) {
            // Set only under 0x80, that is, on the first bind and after any later invalidateAll,
            // since no input changes it.
            app.support.ViewBinder.setHeadingForAccessibility(this.headerTitle, true);
        }
        if (dirtyFlagsAnd0x90In0x90 != 0) {
            this.llLearnMore.setOnClickListener(onLearnMoreClick);
        }
    }

    static {
        // Maps four view ids to slots 5 to 8 of the array that mapBindings fills, so those views
        // can be located by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 5);
        sViewsWithIds.put(R.id.button_learn_more, 6);
        sViewsWithIds.put(R.id.hsv_container, 7);
        sViewsWithIds.put(R.id.container_subscription_products, 8);
    }
}
