/*
 * Feeds address suggestions into a dropdown. getCount and getItem read the held list, and getView
 * binds one suggestion to each row, reusing a passed-in row's binding when there is one. The
 * filter never narrows the list. It reports the held list unchanged and asks for a redraw when
 * results are published, so replacing the list and then running a filter pass refreshes the
 * dropdown.
 */
package app.ui.addressentry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;

import app.cart.model.SearchAddressResponse.AddressSuggestion;
import app.ui.binding.ItemDropdownAddressEntrySuggestionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The street address suggestions under an address form's street field, one
 * item_dropdown_address_entry_suggestion row each. A new list replaces the old one whole.
 */
public class AddressSuggestionAdapter extends BaseAdapter implements Filterable {

    /**
     * The constructor and setter store the given list by reference, so a caller that later changes
     * that list also changes what the rows show.
     */
    private List<AddressSuggestion> suggestionList;

    public AddressSuggestionAdapter() {
        // Starts with an empty list, so getCount returns 0 until suggestions arrive.
        this(new ArrayList<>());
    }

    public AddressSuggestionAdapter(List<AddressSuggestion> suggestionList) {
        this.suggestionList = suggestionList;
    }

    public List<AddressSuggestion> getSuggestionList() {
        return suggestionList;
    }

    public void setSuggestionList(List<AddressSuggestion> suggestionList) {
        this.suggestionList = suggestionList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return suggestionList.size();
    }

    @Override
    public AddressSuggestion getItem(int position) {
        return suggestionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id only means something until the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so a new row is inflated without
        // being attached to parent. Otherwise the binding already tied to the reused row is
        // fetched.
        ItemDropdownAddressEntrySuggestionBinding binding = convertView == null
                ? ItemDropdownAddressEntrySuggestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : DataBindingUtil.bind(convertView);
        binding.setSuggestion(getItem(position));
        // Applies the suggestion now rather than on the next frame, so a reused row does not
        // briefly show the previous item's text.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /** The service has already matched the typed text, so every suggestion passes. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint is ignored. Whatever list is held when filtering runs is
                // reported, and its size becomes the count, e.g. 3 suggestions give a count of 3.
                List<AddressSuggestion> suggestions = suggestionList;
                FilterResults results = new FilterResults();
                results.values = suggestions;
                results.count = suggestions.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            /** A picked suggestion's text goes into the field. */
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                String text = ((AddressSuggestion) resultValue).getSuggestion();
                // A suggestion with null text puts an empty string into the field instead of a
                // null.
                return text == null ? "" : text;
            }
        };
    }
}
