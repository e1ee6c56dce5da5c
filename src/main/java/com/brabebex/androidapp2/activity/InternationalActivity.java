/*
 * Shows a list of international delivery entries read from the local database through a loader,
 * inside the shared base screen's header and toolbar. setupContent looks up the header views,
 * loads the entries and attaches an adapter only when there are any. refreshContent then wires
 * back, search and cart clicks onto those same header fields, so it relies on setupContent having
 * assigned them first. A flag set in bindViews from the launching intent makes back navigation
 * continue on to the home screen once.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.InternationalListAdapter;
import com.cyvavia.bean.location.InternationalDeliveryModel;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.db.dao.InternationalDeliveryLoader;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class InternationalActivity extends BaseActivity {
    /**
     * Re-read from the cart service on every cart tap and used only to pick which cart screen
     * opens.
     */
    private int cartItemCount=0;
    private ListView internationalList;
    private ArrayList<InternationalDeliveryModel> deliveryModels = new ArrayList<>();
    private TextView monthText;
    private InternationalListAdapter listAdapter;
    /**
     * True when the launching intent carries a location extra but not the news-feed extra;
     * onBackPressed clears it after its one reroute to home.
     */
    boolean returnToLocation;

    private TextView topTitleView;
    private RelativeLayout backLayout;
    private TextView searchIcon;
    private TextView cartIcon;
    private TextView actionView;

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {
        // Both extras are checked, so a screen opened from the news feed keeps plain back
        // behaviour even when it also passes a location.
        if (getIntent().hasExtra("LOCATION") && !getIntent().hasExtra("fromNewsFeed")) {
            returnToLocation = true;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first. Clearing the flag before opening home means the
        // reroute happens once, and a later back press behaves normally.
        if (returnToLocation) {
            returnToLocation = false;
            openHomeActivity();
        }
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        initToolbar();
        setupLeftMenuAndHeader();
        // These header views belong to the base activity; the listeners set in refreshContent read
        // these fields, so they must be assigned here first.
        topTitleView   = getBackTextView();
        backLayout     = getBackLayout();
        searchIcon     = getRightLeftTextView();
        cartIcon       = getRightMiddleTextView();
        actionView     = getRightMostTextView();
        setTitle2(getResources().getString(R.string.international));
        cartIcon.setVisibility(View.VISIBLE);
        actionView.setVisibility(View.VISIBLE);
        setBackBackground(hostActivity.getResources().getDrawable(R.drawable.ic_back_black));

        monthText = (TextView)findViewById(R.id.international_txtMonth);
        internationalList = (ListView)findViewById(R.id.international_list);
        hideSearchIcon();
        InternationalDeliveryLoader deliveryLoader = new InternationalDeliveryLoader(DatabaseProvider.getInstance());
        // The loader's result is cast to ArrayList; the class-level unchecked suppression covers
        // this cast.
        deliveryModels = (ArrayList<InternationalDeliveryModel>) deliveryLoader.getDeliveryList();

        // With no entries no adapter is created, so listAdapter stays null and onResume skips its
        // refresh.
        if (deliveryModels.size() > 0) {
            listAdapter = new InternationalListAdapter(InternationalActivity.this, deliveryModels);
            internationalList.setAdapter(listAdapter);
        }

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showThreeDotsMenu(actionView, null);
            }
        });

    }

    @Override
    protected void refreshContent() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hostActivity, SearchActivity.class);
                // REORDER_TO_FRONT brings an existing search screen in the task forward instead of
                // stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });

        cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartItemCount = CartService2.Companion.getItemCount();
                // Only a positive count opens MyCartActivity. For example, 3 items opens
                // MyCartActivity, while 0 items opens CartActivity.
                if (cartItemCount > 0) {
                    Intent intent = new Intent(hostActivity, MyCartActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(hostActivity, CartActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international);
        onNewIntent(getIntent());
        logMessage("International_dataset_view");
        logAppboyEvent("Viewed_International_Dataset");
    }

    protected void onResume() {
        super.onResume();
        // Null when the loader returned no entries, because setupContent then attaches no adapter.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }
}
