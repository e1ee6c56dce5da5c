package com.brabebex.androidapp2.handlers;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.adapter.PlaceSuggestionAdapter;

/**
 * The gift finder's address search: the address field, the popup and list of the places suggested for it, and the
 * adapter that looks them up.
 */
public class PlacesHelper {

    private static final PlacesHelper instance = new PlacesHelper();

    private PopupWindow popup;
    private EditText addressView;
    private PlaceSuggestionAdapter suggestionAdapter;
    private RecyclerView recyclerView;

    public static PlacesHelper getInstance() {
        return instance;
    }

    public void initialize(Activity activity, PopupWindow popup, EditText addressView) {
        this.popup = popup;
        this.addressView = addressView;
    }

    public EditText getAddressView() {
        return addressView;
    }

    public void setAddressView(EditText addressView) {
        this.addressView = addressView;
    }

    public PlaceSuggestionAdapter getSuggestionAdapter() {
        return suggestionAdapter;
    }

    public void setSuggestionAdapter(PlaceSuggestionAdapter suggestionAdapter) {
        this.suggestionAdapter = suggestionAdapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(suggestionAdapter);
    }

    /** Shows the suggestions under the address field, or closes them when there are none. */
    public void showSuggestions(boolean any) {
        if (popup == null || addressView == null) {
            return;
        }
        if (any && !popup.isShowing() && addressView.getWindowToken() != null) {
            popup.showAsDropDown(addressView);
        } else if (!any && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
