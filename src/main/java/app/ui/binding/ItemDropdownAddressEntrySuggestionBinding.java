/*
 * Declares the binding type for the item_dropdown_address_entry_suggestion layout. It exposes the
 * layout's container LinearLayout, a bottom view, and an AddressSuggestion that a concrete
 * subclass applies through setSuggestion. Every bind and inflate overload resolves to
 * ViewDataBinding with that layout id, and the shorter ones supply DataBindingUtil's default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.SearchAddressResponse;

public abstract class ItemDropdownAddressEntrySuggestionBinding extends ViewDataBinding {

    public final LinearLayout clContainer;
    protected SearchAddressResponse.AddressSuggestion mSuggestion;
    public final View viewBottom;

    /**
     * The views are passed in by the caller and kept as public final fields; the bottomView
     * argument is stored as viewBottom.
     */
    public ItemDropdownAddressEntrySuggestionBinding(Object object, View view, int localFieldCount, LinearLayout clContainer, View bottomView) {
        super(object, view, localFieldCount);
        this.clContainer = clContainer;
        this.viewBottom = bottomView;
    }

    public static ItemDropdownAddressEntrySuggestionBinding bind(View view) {
        return ItemDropdownAddressEntrySuggestionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDropdownAddressEntrySuggestionBinding bind(View view, Object object) {
        // Binds a view that is already inflated. The cast works only when that view came from this
        // layout.
        return (ItemDropdownAddressEntrySuggestionBinding)ViewDataBinding.bind(object, view, R.Layout.item_dropdown_address_entry_suggestion);
    }

    public static ItemDropdownAddressEntrySuggestionBinding inflate(LayoutInflater layoutInflater) {
        return ItemDropdownAddressEntrySuggestionBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDropdownAddressEntrySuggestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ItemDropdownAddressEntrySuggestionBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDropdownAddressEntrySuggestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object object) {
        // attachToParent decides whether the new root is added to viewGroup. The parent, when
        // given, also supplies the layout parameters for the root.
        return (ItemDropdownAddressEntrySuggestionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.Layout.item_dropdown_address_entry_suggestion, viewGroup, attachToParent, object);
    }

    @Deprecated
    public static ItemDropdownAddressEntrySuggestionBinding inflate(LayoutInflater layoutInflater, Object object) {
        return (ItemDropdownAddressEntrySuggestionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.Layout.item_dropdown_address_entry_suggestion, null, false, object);
    }

    /**
     * Returns the suggestion a subclass last stored, or null before any has been set.
     */
    public SearchAddressResponse.AddressSuggestion getSuggestion() {
        return this.mSuggestion;
    }

    public abstract void setSuggestion(SearchAddressResponse.AddressSuggestion suggestion);
}
