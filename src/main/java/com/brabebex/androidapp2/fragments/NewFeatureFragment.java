/*
 * Hosts the new home page. onCreateView inflates the layout and creates and initializes a
 * NewHomeVariantFragmentHandler over that view and the hosting HomeActivity; both sides of the
 * settings check do the same. onActivityResult forwards search text and text-to-speech extras to
 * that handler. onResume makes the handler's controller refresh when AppContainer has flagged a
 * refresh, then clears the flag.
 */
package com.brabebex.androidapp2.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.handlers.NewHomeVariantFragmentHandler;
import com.brabebex.androidapp2.utils.AppConstants;

/**
 * Builds the new home page through NewHomeVariantFragmentHandler and passes search results on to it.
 */
public class NewFeatureFragment extends Fragment {
    private HomeActivity activity;
    /**
     * Each instance has its own handler. The most recent onCreateView decides
     * which view it works on.
     */
    private NewHomeVariantFragmentHandler handler;

    public NewFeatureFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only when the result is OK and both extras are non-null. The handler is set
        // only in onCreateView with an attached activity, so this relies on the view having been
        // created.
        if (resultCode == Activity.RESULT_OK && data != null
                && data.getStringExtra(AppConstants.EXTRA_SEARCH_TEXT) != null
                && data.getStringExtra(AppConstants.EXTRA_TEXT_TO_SPEECH) != null) {
            String searchText = data.getStringExtra(AppConstants.EXTRA_SEARCH_TEXT);
            String textToSpeech = data.getStringExtra(AppConstants.EXTRA_TEXT_TO_SPEECH);
            handler.handleSearchResult(searchText, textToSpeech);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_feature, container, false);

        activity = (HomeActivity) getActivity();

        if (activity != null) {
            // Both branches build and initialize the handler the same way, so whether the page
            // data is null does not change the result.
            if (activity.pageSettings.getNew_home_page_data() != null) {
                handler = new NewHomeVariantFragmentHandler(view, (HomeActivity) getActivity());
                handler.initialize();
            } else {
                handler = new NewHomeVariantFragmentHandler(view, (HomeActivity) getActivity());
                handler.initialize();
            }
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only after a refresh actually ran. Without a handler it stays set
        // for a later resume.
        if (AppContainer.getInstance(activity).isRefreshRequired()) {
            if (handler != null) {
                handler.getController().refresh();
                AppContainer.getInstance(activity).setRefreshRequired(false);
            }
        }
    }
}
