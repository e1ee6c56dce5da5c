/*
 * Binds a countries module layout to an InternationalCountriesModuleViewModel and a click
 * listener, tracking what has changed in a bit mask. Setters and flow-change callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears the mask under the
 * object's lock and updates only the views whose inputs changed. Two StateFlows from the view
 * model, a Boolean shop-screen flag and a Spanned title, are observed in local field slots 0 and
 * 1, so a new emission marks them dirty. The flag drives the visibility of the title, description
 * and view-all row, and the title flow supplies the title text.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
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
import app.support.ViewBinder;
import app.ui.actions.InternationalCountriesModuleViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class CountriesSectionBinding extends ModuleInternationalCountriesBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 7 of the bindings array; slots 0 to 3 hold the views whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flex_container, 4);
        sViewsWithIds.put(R.id.tv_country_name, 5);
        sViewsWithIds.put(R.id.iv_right_arrow, 6);
        sViewsWithIds.put(R.id.v_header_divider, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 shop flag flow changed, 0x2 title flow changed, 0x4 view model set, 0x8 click
     * listener set, 0x10 full invalidate. The field starts at all ones, and the constructor's
     * invalidateAll then sets it to 0x10 alone.
     */
    private long mDirtyFlags = -1L;

    public CountriesSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, the highest slot index 7 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CountriesSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two flow slots handled in onFieldChange.
        super(bindingComponent, root, 2
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , (com.google.android.flexbox.FlexboxLayout) bindings[4]
              , (android.widget.ImageView) bindings[6]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[1]
              , (android.view.View) bindings[7]
              );
        // Tags are cleared once the views have been captured into the bindings array.
        this.clViewAllCountries.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // Lets later lookups on the root view find this binding; invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is in every mask that executeBindings tests, so
                // one full invalidate forces every step, including the accessibility heading that
                // only this bit triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids change nothing and make the method return false.
        if (BR.viewModel == variableId) {
            setViewModel((InternationalCountriesModuleViewModel) variable);
        }
        else if (BR.onViewMoreCountriesClick == variableId) {
            setOnViewMoreCountriesClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InternationalCountriesModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 hits masks 0x17, 0x15 and 0x16 but not 0x18, so a new view model re-reads both
            // flows while the click listener is left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOnViewMoreCountriesClick(@Nullable android.view.View.OnClickListener OnViewMoreCountriesClick) {
        this.mOnViewMoreCountriesClick = OnViewMoreCountriesClick;
        synchronized(this) {
            // 0x8 appears only in mask 0x18, so only the click listener is reassigned.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onViewMoreCountriesClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings, 0 for the shop flag flow and 1
        // for the title flow; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onShopScreenChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
        }
        return false;
    }

    private boolean onShopScreenChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ShopScreen, int fieldId) {
        // Only BR._all marks the field dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the bind sets bits for
            // the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mOnViewMoreCountriesClick = this.mOnViewMoreCountriesClick;
        boolean shopValue = false;
        MutableStateFlow<java.lang.Boolean> sShopScreen = null;
        java.lang.Boolean shopScreenGetValue = null;
        StateFlow<Spanned> titleObservable = null;
        InternationalCountriesModuleViewModel mViewModel = this.mViewModel;
        Spanned titleGetValue = null;

        // 0x17 covers both flow bits, the view model bit and full invalidate; a mask holding only
        // 0x8 skips reading the view model.
        if ((dirtyFlags & 0x17L) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel
                InternationalCountriesModuleViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.isOnShopScreen()
                    sShopScreen = null;
                if (viewModelJavaLangObjectNull) {

                    sShopScreen = viewModel.isOnShopScreen();
                }

                // Registers the current flow, possibly null, in slot 0 so its emissions reach
                // onFieldChange with id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sShopScreen);

                if (sShopScreen != null) {
                    // read viewModel.isOnShopScreen().getValue()
                    shopScreenGetValue = sShopScreen.getValue();
                }

                    // read safeUnbox(viewModel.isOnShopScreen().getValue())
                    shopValue = androidx.databinding.ViewDataBinding.safeUnbox(shopScreenGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    // read viewModel.getTitle()
                    titleObservable = null;
                if (viewModelJavaLangObjectNull) {

                    titleObservable = viewModel.getTitle();
                }
                // Same registration for the title flow, in slot 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, titleObservable);

                if (titleObservable != null) {
                    // read viewModel.getTitle().getValue()
                    titleGetValue = titleObservable.getValue();
                }
            }
        }
        // Set when the listener changed or on a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {
            this.clViewAllCountries.setOnClickListener(mOnViewMoreCountriesClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: after only setViewModel the mask is 0x4; 0x4 & 0x15 is 0x4, so visibility
            // is reapplied, 0x4 & 0x16 sets the title, and 0x4 & 0x18 and 0x4 & 0x10 are zero.
            ViewBinder.setVisible(this.clViewAllCountries, shopValue);
            ViewBinder.setVisible(this.tvDescription, shopValue);
            ViewBinder.setVisible(this.tvTitle, shopValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // titleGetValue stays null when the view model or its flow is null, so the text is
            // then set from null.
            TextViewBindingAdapter.setText(this.tvTitle, titleGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full-invalidate bit applies this, so it runs on the first bind and after
            // each invalidateAll, not on flow changes.
            ViewBinder.setHeadingForAccessibility(this.tvTitle, true);
        }
    }
}
