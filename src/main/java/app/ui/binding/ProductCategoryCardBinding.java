/*
 * Binds a product category card to a FilterViewModel and a FilterFragment. Each observed state
 * flow, on the view model or its card header, has a local field id whose change handler ORs one
 * bit into mDirtyFlags. executeBindings snapshots those bits, rereads only the affected flows and
 * pushes the values into the views. Some reads are chained: the load-more flag decides whether the
 * screen name is read, and the filter-header flag decides whether view-all and the no-data flag
 * are read. Three click forwarders route clicks into _internalCallbackOnClick, and an included
 * filter header binding is given the same view model, fragment and lifecycle owner.
 */
package app.ui.binding;

import app.ui.listeners.ClickForwarder;
import app.ui.content.filter.FilterFragment;
import app.ui.content.filter.FilterViewModel;
import app.ui.location.ContentCardViewModel;
import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Dirty bits used below: 0x1 to 0x1000 match local field ids 0 to 12 in order, 0x2000 is the
 * fragment, 0x4000 the view model and 0x8000 a full invalidation. The bits from 0x10000 upward are
 * set only inside executeBindings, to carry decisions from one step to the next.
 */
public class ProductCategoryCardBinding extends ModuleCardGridBinding implements ClickForwarder.ClickCallback {

    /**
     * Describes the included content_filter_header layout: slot 2 of the bindings array holds it,
     * and its binding lands in slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the flex card container id to slot 11, so mapBindings finds a view that has no binding
     * expression of its own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * The three forwarders carry source ids 2, 3 and 1, which are the cases handled in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback34;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8000
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[]{"content_filter_header"}, new int[]{10}, new int[]{R.LayoutIds.content_filter_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flex_card_container, 11);
    }

    /**
     * Instantiates the {@link ViewDataBinding}
     *
     * @param bindingComponent The data binding component.
     * @param view             The view to bind.
     */
    public ProductCategoryCardBinding(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for 12 slots, indices 0 to 11, which the private constructor casts into
        // typed views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ProductCategoryCardBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        // The 13 passed up is the number of observable local fields, ids 0 to 12, that
        // onFieldChange dispatches on. Slot 10 is the included header binding and slot 11 the flex
        // container.
        super(bindingComponent, view, 13, (com.google.android.material.button.MaterialButton) bindings[8], (com.google.android.material.button.MaterialButton) bindings[9], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (ContentFilterHeaderBinding) bindings[10], (FlexboxLayout) bindings[11], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[1]);
        this.btnViewMore.setTag(null);
        this.btnViewMoreShopScreen.setTag(null);
        this.containerCardHeader.setTag(null);
        this.containerProductHeaders.setTag(null);
        // Registers the included header as a child binding of this one.
        setContainedBinding(this.filterInfoContainer);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.textTitleCategory.setTag(null);
        this.textTitleProduct.setTag(null);
        this.viewBackground.setTag(null);
        // Tags the root view with this binding after each bound view's own tag has been reset to
        // null.
        setRootTag(view);
        // listeners
        this.mCallback35 = new ClickForwarder(this, 2);
        this.mCallback36 = new ClickForwarder(this, 3);
        this.mCallback34 = new ClickForwarder(this, 1);
        // Sets only 0x8000, which is part of every read mask in executeBindings, so the first pass
        // reads every value and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the number passed to updateStateFlowRegistration for that flow. An
        // unknown id returns false, so no rebind is triggered.
        switch (localFieldId) {
            case 0:
                return onHasContentChanged((StateFlow) object, fieldId);
            case 1:
                return onHeaderTitleChanged((MutableStateFlow<Spanned>) object, fieldId);
            case 2:
                return onProductChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 3:
                return onTitleTextChanged((MutableStateFlow<String>) object, fieldId);
            case 4:
                return onNoDataFoundChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 5:
                return onProductTitleVisibleChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 6:
                return onFilterInfoChanged((ContentFilterHeaderBinding) object, fieldId);
            case 7:
                return onImageUrlChanged((MutableStateFlow<String>) object, fieldId);
            case 8:
                return onHasLoadMoreCtaChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 9:
                return onFilterHeaderVisibleChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 10:
                return onProductViewAllChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 11:
                return onBackgroundColorChanged((MutableStateFlow<Integer>) object, fieldId);
            case 12:
                return onCategoryTitleVisibleChanged((MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onHasLoadMoreCtaChanged(MutableStateFlow<Boolean> field, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. Returning true makes the base class
        // schedule a rebind, while any other field id is ignored. The same shape holds for every
        // handler below, and each differs only in the bit it sets.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onProductViewAllChanged(MutableStateFlow<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoDataFoundChanged(MutableStateFlow<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleTextChanged(MutableStateFlow<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageUrlChanged(MutableStateFlow<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onFilterHeaderVisibleChanged(MutableStateFlow<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onProductTitleVisibleChanged(MutableStateFlow<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onProductChanged(MutableStateFlow<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCategoryTitleVisibleChanged(MutableStateFlow<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onBackgroundColorChanged(MutableStateFlow<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onHasContentChanged(StateFlow<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFilterInfoChanged(ContentFilterHeaderBinding field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderTitleChanged(MutableStateFlow<Spanned> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Ids 2 and 3 come from the two view-more buttons, and both load more data through the
            // fragment.
            case 2: {
                FilterFragment fragment = mFragment;
                // fragment != null
                if (fragment != null) {
                    fragment.populateMoreData();
                }
                break;
            }
            case 3: {
                FilterFragment fragment = mFragment;
                // fragment != null
                if (fragment != null) {
                    fragment.populateMoreData();
                }
                break;
            }
            // Id 1 comes from the card header container.
            case 1: {
                FilterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ContentCardViewModel header = viewModel.getCardHeader();
                    if (header != null) {
                        header.onNavigateToDeepLink();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a flow change that arrives during this
        // pass sets fresh bits and is applied on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FilterFragment fragment = mFragment;
        boolean headerVisible = false;
        Spanned headerTitle = null;
        String headerImage = null;
        boolean productHeaderVisible = false;
        String productHeaderTitle = null;
        boolean mobilePrice = false;
        int headerProductBG = 0;
        boolean categoryTitleVisible = false;
        boolean productIsViewAll = false;
        boolean noDataFound = false;
        FilterViewModel viewModel = mViewModel;
        boolean hasLoadMore = false;
        boolean filterHeaderVisible = false;
        boolean viewMore = false;
        boolean viewMoreShopScreen = false;
        boolean shopScreen = false;
        boolean notShopScreen = false;
        String tone = null;

        ContentCardViewModel header = null;
        // Mask 0xdfbf leaves out only the fragment bit (0x2000) and the 0x40 bit, so a
        // fragment-only change skips every flow read and touches only the included header.
        if ((dirtyFlags & 0xdfbfL) != 0) {

            // 0xc083 covers the three header-derived flows plus the view model and full
            // invalidation. The header is fetched once and shared by the three reads below.
            if ((dirtyFlags & 0xc083L) != 0) {
                if (viewModel != null) {
                    header = viewModel.getCardHeader();
                }

                if ((dirtyFlags & 0xc001L) != 0) {
                    StateFlow hasContentFlow = null;
                    if (header != null) {
                        hasContentFlow = header.getHasContent();
                    }
                    // Points local field 0 at the current header's flow, so after the view model
                    // or header changes, updates come from the new flow. A null header leaves
                    // headerVisible false.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, hasContentFlow);
                    if (hasContentFlow != null) {
                        headerVisible = safeUnbox((Boolean) hasContentFlow.getValue());
                    }
                }

                if ((dirtyFlags & 0xc002L) != 0) {
                    MutableStateFlow headerTitleFLow = null;
                    if (header != null) {
                        headerTitleFLow = header.getTitle();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, headerTitleFLow);
                    if (headerTitleFLow != null) {
                        headerTitle = (Spanned) headerTitleFLow.getValue();
                    }
                }

                if ((dirtyFlags & 0xc080L) != 0) {
                    MutableStateFlow imageFlow = null;
                    if (header != null) {
                        imageFlow = header.getImageUrl();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, imageFlow);
                    if (imageFlow != null) {
                        headerImage = (String) imageFlow.getValue();
                    }
                }
            }

            if ((dirtyFlags & 0xc004L) != 0) {

                MutableStateFlow isProductFlow = null;
                if (viewModel != null) {
                    isProductFlow = viewModel.isProduct();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isProductFlow);

                // A missing flow or a null value unboxes to false, so the background is shown. For
                // example, when isProduct is true, mobilePrice is false and viewBackground is
                // hidden at the end of the pass.
                mobilePrice = !safeUnbox(isProductFlow != null ? (Boolean) isProductFlow.getValue() : null);
            }

            if ((dirtyFlags & 0xc008L) != 0) {

                MutableStateFlow productTitleFlow = null;
                if (viewModel != null) {
                    productTitleFlow = viewModel.getTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, productTitleFlow);

                if (productTitleFlow != null) {
                    productHeaderTitle = (String) productTitleFlow.getValue();
                }
            }

            if ((dirtyFlags & 0xc020L) != 0) {

                MutableStateFlow productTitleFlow = null;
                if (viewModel != null) {
                    productTitleFlow = viewModel.getProductTitleVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, productTitleFlow);
                if (productTitleFlow != null) {
                    productHeaderVisible = safeUnbox((Boolean) productTitleFlow.getValue());
                }
            }

            if ((dirtyFlags & 0xc100L) != 0) {

                MutableStateFlow isLoadMoreFlow = null;
                if (viewModel != null) {
                    isLoadMoreFlow = viewModel.getHasLoadMoreCta();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, isLoadMoreFlow);
                if (isLoadMoreFlow != null) {
                    hasLoadMore = safeUnbox((Boolean) isLoadMoreFlow.getValue());
                }

                // When the load-more flag is true, bits 0x20000 and 0x800000 are set so the screen
                // name is read below. When it is false, the screen name is not read and both
                // view-more buttons end up hidden.
                if ((dirtyFlags & 0xc100L) != 0) {
                    if (hasLoadMore) {
                        dirtyFlags |= 0x820000L;
                    } else {
                        dirtyFlags |= 0x410000L;
                    }
                }
            }

            // Mask 0xc610 includes the view-all and no-data bits as well as the filter-header bit,
            // because the filter header's visibility is derived from all three.
            if ((dirtyFlags & 0xc610L) != 0) {

                MutableStateFlow filterHeaderFlow = null;
                if (viewModel != null) {
                    filterHeaderFlow = viewModel.getFilterHeaderVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, filterHeaderFlow);

                if (filterHeaderFlow != null) {
                    filterHeaderVisible = safeUnbox((Boolean) filterHeaderFlow.getValue());
                }

                if ((dirtyFlags & 0xc610L) != 0) {
                    // Bit 0x200000 requests the view-all read below, which happens only when the
                    // filter header flag is true. Otherwise productIsViewAll stays false.
                    if (filterHeaderVisible) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }

            if ((dirtyFlags & 0xc800L) != 0) {
                // read viewModel.getBackgroundColor()
                MutableStateFlow headerProductBGFlow = null;
                if (viewModel != null) {
                    headerProductBGFlow = viewModel.getBackgroundColor();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, headerProductBGFlow);

                if (headerProductBGFlow != null) {
                    headerProductBG = safeUnbox((Integer) headerProductBGFlow.getValue());
                }
            }

            if ((dirtyFlags & 0xd000L) != 0) {
                // read viewModel.getCategoryTitleVisible()
                MutableStateFlow categoryTitleVisibleFlow = null;
                if (viewModel != null) {
                    categoryTitleVisibleFlow = viewModel.getCategoryTitleVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, categoryTitleVisibleFlow);

                if (categoryTitleVisibleFlow != null) {
                    categoryTitleVisible = safeUnbox((Boolean) categoryTitleVisibleFlow.getValue());
                }
            }
        }

        // Only reached when the load-more branch set its true-case bits, so tone stays null
        // whenever hasLoadMore is false.
        if ((dirtyFlags & 0x820000L) != 0) {
            if (viewModel != null) {
                tone = viewModel.getScreenName();
            }

            // the screen name is compared by content with the literal
            if ((dirtyFlags & 0x20000L) != 0) {
                shopScreen = "shop".equals(tone);
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                notShopScreen = !"shop".equals(tone);
            }
        }

        if ((dirtyFlags & 0x200000L) != 0) {
            // read viewModel.getProductViewAll()
            MutableStateFlow productAllFlow = null;
            if (viewModel != null) {
                productAllFlow = viewModel.getProductViewAll();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, productAllFlow);

            if (productAllFlow != null) {
                productIsViewAll = safeUnbox((Boolean) productAllFlow.getValue());
            }
        }

        // Exactly one button can be visible. With hasLoadMore true and screen name "shop",
        // viewMoreShopScreen is true and viewMore is false. Any other name, including null, flips
        // them. With hasLoadMore false, both are false.
        if ((dirtyFlags & 0xc100L) != 0) {
            // read shopScreen
            viewMoreShopScreen = hasLoadMore ? (shopScreen) : false;
            // read !shopScreen
            viewMore = hasLoadMore ? (notShopScreen) : false;
        }

        boolean showValForWebShop = false;
        if ((dirtyFlags & 0xc610L) != 0) {
            // With filterHeaderVisible true and productViewAll true, the result is true and bit
            // 0x80000 is set. If either is false, bit 0x40000 is set, which requests the no-data
            // read below.
            showValForWebShop = (filterHeaderVisible) ? productIsViewAll : false;
            if ((dirtyFlags & 0xc610L) != 0) {
                if (showValForWebShop) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }

        // The no-data flow is read and registered only on this path, when the view-all result is
        // false.
        if ((dirtyFlags & 0x40000L) != 0) {
            // read viewModel.isNoDataFoundAfterFilter()
            MutableStateFlow isNoDataFoundFlow = null;
            if (viewModel != null) {
                isNoDataFoundFlow = viewModel.isNoDataFoundAfterFilter();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, isNoDataFoundFlow);

            if (isNoDataFoundFlow != null) {
                noDataFound = safeUnbox((Boolean) isNoDataFoundFlow.getValue());
            }
        }

        // the filter header shows when "view all" is on, otherwise when filtering found no data
        if ((dirtyFlags & 0xc610L) != 0) {
            if (showValForWebShop) {
                noDataFound = true;
            }
        } else {
            noDataFound = false;
        }

        // Bit 0x8000 comes only from invalidateAll, so the listeners and accessibility headings
        // are applied once per full invalidation rather than on every flow change.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.btnViewMore.setOnClickListener(this.mCallback35);
            this.btnViewMoreShopScreen.setOnClickListener(this.mCallback36);
            this.containerCardHeader.setOnClickListener(this.mCallback34);
            ViewBinder.setHeadingForAccessibility(this.textTitleCategory, true);
            ViewBinder.setHeadingForAccessibility(this.textTitleProduct, true);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            ViewBinder.setVisible(this.btnViewMore, viewMore);
            ViewBinder.setVisible(this.btnViewMoreShopScreen, viewMoreShopScreen);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            ViewBinder.setVisible(this.containerCardHeader, headerVisible);
        }
        // Mask 0xa000 forwards the fragment whenever it is set or the binding is fully
        // invalidated.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.filterInfoContainer.setFragment(fragment);
        }
        if ((dirtyFlags & 0xc610L) != 0) {
            // Visible when both the filter-header and view-all flags are true, or else when
            // isNoDataFoundAfterFilter is true. For example, header true, view-all false and
            // no-data true gives visible.
            ViewBinder.setVisible(this.filterInfoContainer.getRoot(), noDataFound);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // The view model is handed to the included header on a view model change or full
            // invalidation, not on individual flow changes.
            this.filterInfoContainer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            ViewBinder.setImageUrl(this.mboundView6, headerImage, 0, false);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            ViewBinder.setTextOrHide(this.mboundView7, headerTitle);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // Both title views show the same text, and the two visibility flags below decide which
            // of them appears.
            TextViewBindingAdapter.setText(this.textTitleCategory, productHeaderTitle);
            TextViewBindingAdapter.setText(this.textTitleProduct, productHeaderTitle);
        }

        if ((dirtyFlags & 0xd000L) != 0) {
            ViewBinder.setVisible(this.textTitleCategory, categoryTitleVisible);
        }

        if ((dirtyFlags & 0xc020L) != 0) {
            ViewBinder.setVisible(this.textTitleProduct, productHeaderVisible);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            ViewBinder.setBackgroundColorTint(this.viewBackground, headerProductBG);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // Hidden exactly when the view model's isProduct flow holds true.
            ViewBinder.setVisible(this.viewBackground, mobilePrice);
        }
        // Runs the included binding's pending work in the same pass, so the fragment and view
        // model just forwarded take effect immediately.
        ViewDataBinding.executeBindingsOn(this.filterInfoContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // The binding also counts as pending while the included header has unapplied changes of
        // its own.
        if (filterInfoContainer.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because 0x8000 alone drives every read in
            // executeBindings. The included header is invalidated too, so both rebind together.
            mDirtyFlags = 0x8000L;
        }
        filterInfoContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Sets the lifecycle owner.
     *
     * @param lifecycleOwner The lifecycleOwner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same owner, so its flow observation follows the same
        // lifecycle as this binding.
        filterInfoContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets the given value to the specific variable.
     *
     * @param variableId  The field id based on which the value should be updated.
     * @param variableVal The object value.
     * @return true if the value was changed; false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableVal) {
        // Returns false for any id other than fragment or viewModel, and the value is cast without
        // a type check.
        if (BR.fragment == variableId) {
            setFragment((FilterFragment) variableVal);
        } else if (BR.viewModel == variableId) {
            setViewModel((FilterViewModel) (variableVal));
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable FilterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x2000 only affects forwarding the fragment to the included header, and it does
            // not cause any flow to be reread.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4000 is in every read mask, so a new view model rereads all flows and
            // re-registers each observed flow against it.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
