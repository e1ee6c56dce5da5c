/*
 * Gift finder landing screen built on BaseActivity, with ButterKnife-bound views for a brand list,
 * a search bar, an offers row and an international-shopping row. onCreate restores the
 * intentConsumed flag before handling the redirect extra, so a recreated activity does not reopen
 * the variant search. onResume rebuilds the NewGiftFinderHandler and ShopOfferHandler each time
 * and releases the previous ones. onActivityResult passes a picked contact's name to the current
 * finder handler or reopens its address-book dialog. Leaving with Back also opens the home screen.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.BrandsAdapter;
import com.brabebex.androidapp2.handlers.NewGiftFinderHandler;
import com.brabebex.androidapp2.handlers.ShopOfferHandler;
import com.brabebex.androidapp2.model.BrandModel;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.cyvavia.util.ToastUtils;

public class GiftFinderActivity extends BaseActivity {
    /**
     * This field is replaced on every onResume, so code that runs later, such as the delayed
     * address-book call, sees the newest instance. It is null until the first onResume.
     */
    public NewGiftFinderHandler giftFinderHandler;
    @BindView(R.id.recycler_shop_from_family)
    RecyclerView recyclerShopFromFamily;
    @BindView(R.id.radio_offer)
    RelativeLayout radioOffer;
    @BindView(R.id.lin_search_bar)
    public LinearLayout linSearchBar;
    @BindView(R.id.shop_international)
    RelativeLayout shopInternational;
    @BindView(R.id.rootLayout)
    public View mRootLayout;
    @BindView(R.id.img_call)
    ImageView mImgcall;
    @BindView(R.id.img_faq)
    ImageView mImgFaq;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    private BrandModel brandModel;
    private ShopOfferHandler offerHandler;
    private String screenName = "GiftFinderActivity";

    // Tracks whether the redirect intent has already been handled
    private boolean intentConsumed = false;
    /**
     * Bundle key under which onSaveInstanceState stores intentConsumed and restoreState reads it
     * back.
     */
    private static final String SAVED_INSTANCE_STATE_CONSUMED_INTENT = "SAVED_INSTANCE_STATE_CONSUMED_INTENT";

    private void handleRedirectIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle intentData = intent.getExtras();
            // Only the "reDirectScreenName" extra matters here. When the key is present its value
            // must be non-null, because equalsIgnoreCase is called on it.
            if (intentData != null && intentData.containsKey("reDirectScreenName")) {
                String screenName = intentData.getString("reDirectScreenName");
                // Opens the variant search at most once per intent, even across recreation,
                // because the flag is saved and restored.
                if (!intentConsumed && screenName.equalsIgnoreCase("NewGiftVariantSearchActivity")) {
                    openVariantSearch();
                    intentConsumed = true;
                }
            }
        }
    }

    private void openVariantSearch() {
        Intent occasionSearch = new Intent(hostActivity, NewGiftVariantSearchActivity.class);
        startActivity(occasionSearch);
    }

    private void setAccessibilityRoles() {
        AccessibilityUtils.setAccessibilityRole(linSearchBar, "Link");
        AccessibilityUtils.setAccessibilityRole(radioOffer, "Button");
        AccessibilityUtils.setAccessibilityRole(shopInternational, "Button");
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected void setupContent() {
        // Binding must happen here, before bindViews touches recyclerShopFromFamily. brandModel is
        // also set here, so bindViews depends on setupContent running first.
        ButterKnife.bind(this);
        setupHeaderViews();
        hideCartHeader();
        lockDrawer();
        setNavListeners(mImgFaq,mImgcall);
        brandModel = new ZipCodeLookup().getBrandModel(this);
    }

    @Override
    protected void bindViews() {
        recyclerShopFromFamily.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        BrandsAdapter brandsAdapter = new BrandsAdapter(hostActivity, brandModel);
        recyclerShopFromFamily.setAdapter(brandsAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 963) {
                if (intent != null && intent.getData() != null) {
                    Uri contactData = intent.getData();
                    // For request 963, the picked contact URI is queried for its _ID and
                    // HAS_PHONE_NUMBER columns, and only the first row is read.
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    if (c != null && c.moveToFirst()) {
                        String contactId, hasNumber;

                        int contactIdIdx = c.getColumnIndex(ContactsContract.Contacts._ID);
                        // A contact row without an _ID column shows the "please select contact"
                        // toast instead.
                        if (contactIdIdx != -1) {
                            contactId = c.getString(contactIdIdx);
                            hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            // HAS_PHONE_NUMBER is read as a string and compared with "1". Any
                            // other value leaves the relationship unchanged.
                            if (hasNumber.equalsIgnoreCase("1")) {
                                // Phone rows are filtered by CONTACT_ID, and the display name from
                                // the first row becomes the relationship text.
                                Cursor phones = hostActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                                if (phones != null && phones.moveToFirst() && giftFinderHandler != null) {
                                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                    giftFinderHandler.setRelationship(name);
                                }
                                if (phones != null) phones.close();
                            }
                        } else {
                            ToastUtils.showToast(hostActivity, getString(R.string.please_select_contact));
                        }
                    }
                    // Both cursors are closed on every path that opened them, including when
                    // moveToFirst finds no row.
                    if (c != null) c.close();
                }
            } else if (requestCode == 741) {
                // onActivityResult runs before onResume, which replaces giftFinderHandler. Because
                // the Runnable reads the field 500 ms later, it uses the handler onResume created
                // rather than the one just dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        giftFinderHandler.showAddressBookDialog();
                    }
                }, 500);
            }
        }
    }


    @OnClick({R.id.lin_search_bar, R.id.radio_offer, R.id.shop_international})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_search_bar:
                openVariantSearch();
                break;
            case R.id.radio_offer:
                // offerHandler is created in onResume, so it is set by the time a click arrives.
                offerHandler.showOffers();
                break;
            case R.id.shop_international:
                Intent international = new Intent(hostActivity, InternationalActivity.class);
                international.putExtra(AppConstants.FROM_SCREEN, screenName);
                // Brings an existing InternationalActivity to the front instead of stacking a
                // second copy.
                international.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(international);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the default back handling, so Back also opens the home screen.
        openHomeActivity();
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // hostActivity is set before anything else, so the handlers and adapters built later
        // receive this activity as their context.
        this.hostActivity = this;
        setContentView(R.layout.activity_giftfinder);

        // Restoring comes first so that handleRedirectIntent sees the saved intentConsumed value.
        restoreState(paramBundle);
        handleRedirectIntent();
        setAccessibilityRoles();
    }

    protected void onDestroy() {
        if (giftFinderHandler != null) {
            giftFinderHandler.dismissDialogs();
        }
        if (offerHandler != null) {
            offerHandler.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dialogs and resources from the previous handlers are closed before new ones are built,
        // so only one pair is live at a time.
        if (giftFinderHandler != null) {
            giftFinderHandler.dismissDialogs();
        }
        if (offerHandler != null) {
            offerHandler.release();
        }
        giftFinderHandler = new NewGiftFinderHandler(hostActivity, mRootLayout, scrollView);
        offerHandler = new ShopOfferHandler(hostActivity);

        // The offers row is shown or hidden from the app configuration on every resume.
        if (AppContainer.getInstance(getApplicationContext()).getAppConfig().isOfferHidden()) {
            radioOffer.setVisibility(View.GONE);
        } else {
            radioOffer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the state of the intentConsumed flag
        outState.putBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT, intentConsumed);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Retrieve the saved state of the intentConsumed flag
            intentConsumed = savedInstanceState.getBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT, false);
        }
    }
}
