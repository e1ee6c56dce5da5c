/*
 * Shows the search results held in the SearchActivity's searchResultsAdapter as a list, with an
 * empty-state text. The activity is passed in the constructor; when it is missing, it is taken
 * from the host, and loadPageSettings is also called on it. Each resume attaches the adapter only
 * if the adapter has items.
 */
package com.brabebex.androidapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.SearchActivity;
import com.cyvavia.util.KeyboardUtils;

public class SearchFragment extends Fragment {

    private SearchActivity activity;
    private ListView listView;
    private TextView emptyText;
    public RelativeLayout fragmentLayout;

    public SearchFragment() {
        // Required empty public constructor
    }

    public SearchFragment(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Only this fallback path calls loadPageSettings. An activity passed through the
        // constructor is used as it is.
        if(activity ==null)
        {
            // The host must be a SearchActivity, or the cast throws.
            activity = (SearchActivity) getActivity();
            activity.loadPageSettings();
        }
        listView = view.findViewById(R.id.search_listItems);
        emptyText = view.findViewById(R.id.centerText);
        fragmentLayout = view.findViewById(R.id.search_fragment);
        // The keyboard is hidden each time the view is created.
        KeyboardUtils.hideKeyboard(activity);
        fragmentLayout.setBackgroundColor(getResources().getColor(R.color.white));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs activity and its searchResultsAdapter to be set by this point. An empty adapter is
        // not attached, and the empty text is shown instead.
        if(activity.searchResultsAdapter.getCount() > 0) {
            listView.setAdapter(activity.searchResultsAdapter);
            emptyText.setVisibility(View.GONE);
        }
        else
            emptyText.setVisibility(View.VISIBLE);

    }

}
