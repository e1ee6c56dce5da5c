package com.brabebex.androidapp2.handlers;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.adapter.PlaceSuggestionAdapter;

/**
 * An address field with its place suggestions: the field, the suggestions' adapter (which puts a tapped suggestion
 * into the field) and the list that shows them; where the list is in a popup, the popup shows under the field while
 * there are suggestions. Its callers name each of its parts under several names (the payment, shipping address,
 * modify order screens; the gift finder named it PlacesHelper).
 */
public class AddressAutoCompleteHelper {

    private EditText addressInput;
    private PlaceSuggestionAdapter adapter;
    private RecyclerView list;
    private PopupWindow popup;

    public AddressAutoCompleteHelper(Activity activity) {
    }

    /** The gift finder's form: its popup shows the suggestions under the field. */
    public void initialize(Activity activity, PopupWindow popup, EditText field) {
        this.popup = popup;
        setAddressView(field);
    }

    public void setAddressView(EditText field) {
        addressInput = field;
        if (adapter != null) {
            adapter.setField(field);
        }
    }

    public void attachAddressInput(EditText field) {
        setAddressView(field);
    }

    public void attach(EditText field) {
        setAddressView(field);
    }

    public void setAutoCompleteView(EditText field) {
        setAddressView(field);
    }

    public EditText getAddressView() {
        return addressInput;
    }

    public EditText getAddressInput() {
        return addressInput;
    }

    public EditText getAutoCompleteView() {
        return addressInput;
    }

    public void setSuggestionAdapter(PlaceSuggestionAdapter adapter) {
        this.adapter = adapter;
        if (addressInput != null) {
            adapter.setField(addressInput);
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showPopup(adapter.getItemCount() > 0);
            }
        });
        if (list != null) {
            list.setAdapter(adapter);
        }
    }

    public void setPlaceAdapter(PlaceSuggestionAdapter adapter) {
        setSuggestionAdapter(adapter);
    }

    public PlaceSuggestionAdapter getSuggestionAdapter() {
        return adapter;
    }

    public PlaceSuggestionAdapter getAdapter() {
        return adapter;
    }

    public PlaceSuggestionAdapter getAutoCompleteAdapter() {
        return adapter;
    }

    public void setRecyclerView(RecyclerView list) {
        this.list = list;
        list.setAdapter(adapter);
    }

    public void bindRecyclerView(RecyclerView list) {
        setRecyclerView(list);
    }

    public void setSuggestionList(RecyclerView list) {
        setRecyclerView(list);
    }

    public void setResultsView(RecyclerView list) {
        setRecyclerView(list);
    }

    private void showPopup(boolean show) {
        if (popup == null || addressInput == null) {
            return;
        }
        if (show && !popup.isShowing() && addressInput.getWindowToken() != null) {
            popup.showAsDropDown(addressInput);
        } else if (!show && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
