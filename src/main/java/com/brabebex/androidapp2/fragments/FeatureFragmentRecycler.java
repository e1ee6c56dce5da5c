/*
 * Builds the home screen from homeActivity.pageSettings: a hero banner pager, two rows of tile
 * banners, four featured product collections, upcoming birthdays and anniversaries read from
 * device contacts, and a find-a-gift form with zip code, delivery date and occasion. onCreateView
 * runs loadSwapOrder, bindViews and setupListeners in that order, and setupListeners ends by
 * filling the sections and revealing mainLayout. Featured collections are fetched through
 * ZipCodeLookup.fetchCollection and come back through CollectionResponseHandler, whose runnables
 * write into the package-visible product lists and RecyclerViews. The form exists twice, a plain
 * copy and an Apptimize copy, and onHomeStateChanged switches to the second.
 */
package com.brabebex.androidapp2.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.apptimize.ApptimizeVar;
import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.BirthdayActivity;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.activity.SearchActivity;
import com.brabebex.androidapp2.activity.WheelPickerActivity;
import com.brabebex.androidapp2.adapter.BannerPagerAdapter;
import com.brabebex.androidapp2.adapter.BdayAnniversaryAdapter;
import com.brabebex.androidapp2.adapter.CollectionKind;
import com.brabebex.androidapp2.adapter.FindAGiftSpinnerAdapter;
import com.brabebex.androidapp2.banner.BannerTypes;
import com.brabebex.androidapp2.callbacks.ResponseCallback;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler.HomeStateListener;
import com.brabebex.androidapp2.model.BdayAnniversaryModel;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.IndexedMap;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.widget.CustomNestedScrollView;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.cms.findagift.FindAGiftModel;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeatureFragmentRecycler extends Fragment implements View.OnClickListener, HomeStateListener {
    /**
     * Static, so it is shared by every instance; when set, the next onResume clears it, empties
     * both contact lists and reruns LoadContactsTask.
     */
    public static boolean shouldReload;
    protected TextView bannerTitleTab1, bannerTitleTab2;
    private CustomNestedScrollView scrollView;
    private ViewPager bannerPager;
    /**
     * Package-visible so CollectionResponseHandler and the update runnables can reach
     * pageSettings, runOnUiThread and the error dialogs; taken from getActivity() the first time a
     * view is created.
     */
    HomeActivity homeActivity;
    private LinePageIndicator bannerIndicator;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(R.layout.fragment_feature, container, false);
        if (homeActivity == null) {
            // The cast throws ClassCastException if the fragment is hosted by any activity other
            // than HomeActivity.
            homeActivity = (HomeActivity) getActivity();
        }
        // Order matters: loadSwapOrder must run first because setupListeners ends in
        // initFeatureCollections, which reads swapOrder.get(0) to get(3), and bindViews must come
        // before setupListeners because the listeners are attached to the views it finds.
        loadSwapOrder();
        bindViews(view);
        setupListeners();

        return view;
	}

    private TextView bestSellerSeeAll, anniversarySeeAll, sameDaySeeAll, sympathySeeAll, birthdaySeeAllText, anniversarySeeAllText;
    private EditText zipCodeField;
    private TextView deliveryDateField;
    private Button saveButton;
    private TextView showGiftsButton;

    /**
     * Slot codes handed to CollectionResponseHandler, whose switch maps 133 to 136 onto
     * CollectionOneUpdate through CollectionFourUpdate; setupFeatureCollection branches on the
     * same values.
     */
    private final int collectionCode1 = 133;
    private final int collectionCode2 = 134;
    private final int collectionCode3 = 135;
    private final int collectionCode4 = 136;

    /**
     * The third "see all" link opens whichever configured collection swapOrder places in the third
     * slot; with swapOrder [4,3,1,2], get(2) is 1 and collection 1 opens. A value outside 1 to 4
     * opens nothing.
     */
    private void openSameDaySection() {

        if (swapOrder.get(2) == 1) {
            openFeaturedCollection1();
        } else if (swapOrder.get(2) == 2) {
            openFeaturedCollection2();
        } else if (swapOrder.get(2) == 3) {
            openFeaturedCollection3();
        } else if (swapOrder.get(2) == 4) {
            openFeaturedCollection4();
        }
    }

    /**
     * Launches EventListActivity with fallbacks for blank input: an empty collection id becomes
     * "0", an empty title becomes an empty string and an empty brand id becomes
     * CheckoutConstant.primaryBrand.
     */
    private void openEventList(String collectionId, String title, String brandId, String storeId) {

        Intent intent = new Intent(getActivity(), EventListActivity.class);
        intent.putExtra("launch_from", "home");

        if (!StringUtils2.isEmpty(collectionId)) {
            intent.putExtra(AppConstants.KEY_COLLECTION_ID, collectionId);
        } else {
            intent.putExtra(AppConstants.KEY_COLLECTION_ID, "0");
        }
        if (!StringUtils2.isEmpty(title)) {
            intent.putExtra(AppConstants.KEY_COLLECTION_TITLE, title);
        } else {
            intent.putExtra(AppConstants.KEY_COLLECTION_TITLE, "");
        }
        if (!StringUtils2.isEmpty(brandId)) {
            intent.putExtra(AppConstants.KEY_BRAND_ID, brandId);
        } else {
            intent.putExtra(AppConstants.KEY_BRAND_ID, CheckoutConstant.primaryBrand);
        }
        startActivity(intent);
    }

    /**
     * Reads collection 4's own unswapped settings; the section openers pick which numbered
     * collection to open through swapOrder. The store id is looked up from the brand store before
     * the launch.
     */
    private void openFeaturedCollection4() {
        String collectionId = homeActivity.pageSettings.getHome_page().getFeatured_collection_id_4();
        String title = homeActivity.pageSettings.getHome_page().getFeatured_collection_title_4();
        String brandId = homeActivity.pageSettings.getHome_page().getFeatured_collection_id_4_brand_id();

        openEventList(collectionId, title, brandId, AppContainer.getInstance(getActivity()).getBrandStore().getStoreId(brandId));

    }

    /**
     * Same as openFeaturedCollection4, using collection 3's settings.
     */
    private void openFeaturedCollection3() {
        String collectionId = homeActivity.pageSettings.getHome_page().getFeatured_collection_id_3();
        String title = homeActivity.pageSettings.getHome_page().getFeatured_collection_title_3();
        String brandId = homeActivity.pageSettings.getHome_page().getFeatured_collection_id_3_brand_id();

        openEventList(collectionId, title, brandId, AppContainer.getInstance(getActivity()).getBrandStore().getStoreId(brandId));

    }

    /**
     * Same as openFeaturedCollection4, using collection 2's settings.
     */
    private void openFeaturedCollection2() {
        String collectionId = homeActivity.pageSettings.getHome_page().getFeatured_collection_id_2();
        String title = homeActivity.pageSettings.getHome_page().getFeatured_collection_title_2();
        String brandId = homeActivity.pageSettings.getHome_page().getFeatured_collection_id_2_brand_id();

        openEventList(collectionId, title, brandId, AppContainer.getInstance(getActivity()).getBrandStore().getStoreId(brandId));

    }

    /**
     * Same as openFeaturedCollection4, using collection 1's settings.
     */
    private void openFeaturedCollection1() {
        String collectionId = homeActivity.pageSettings.getHome_page().getFeatured_collection_id_1();
        String title = homeActivity.pageSettings.getHome_page().getFeatured_collection_title_1();
        String brandId = homeActivity.pageSettings.getHome_page().getFeatured_collection_id_1_brand_id();

        openEventList(collectionId, title, brandId, AppContainer.getInstance(getActivity()).getBrandStore().getStoreId(brandId));

    }

    /**
     * Shows or hides one featured slot. The slot is shown only when its status equals "1" ignoring
     * case, its title is non-empty and both its collection id and product count parse to more than
     * zero; otherwise its header layout and list are hidden. Only the first branch uses the
     * parameters; the other three use the matching fields, which are the same views
     * initFeatureCollections passes. A non-numeric id or count throws from the condition, outside
     * the inner try, so it reaches setupHomeContent's catch and the later slots are not set up.
     */
    private void setupFeatureCollection(RelativeLayout collectionLayout, RecyclerView collectionList, TextView collectionTitle, int collectionCode) {
        if (collectionCode == collectionCode1) {
            if (homeActivity.pageSettings.getHome_page().getFeatured_collection_status_1() != null
                    && homeActivity.pageSettings.getHome_page().getFeatured_collection_status_1().equalsIgnoreCase("1")
                    && !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getFeatured_collection_title_1())
                    && Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_id_1()) > 0
                    && Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_1_number_of_products()) > 0) {

                collectionLayout.setVisibility(View.VISIBLE);
                collectionList.setVisibility(View.VISIBLE);

                // The gate above reads collection 1's own status, title, id and product count,
                // while the heading, id and brand come from the collection swapOrder puts first;
                // with swapOrder [3,1,2,4] this slot shows title 3 and fetches collection 3 but is
                // gated and sized by collection 1's settings.
                homeActivity.setHtmlText(collectionTitle, collectionTitles.getByIndex(swapOrder.get(0) - 1));
                try {

                    // An empty cache means nothing has been fetched for this slot yet; the
                    // response arrives later through CollectionOneUpdate.
                    if (collection1Products.size() == 0) {
                        loadFeatureCollection(homeActivity.pageSettings.getHome_page().getFeatured_collection_1_number_of_products(),
                                selectedCollectionIds.getByIndex(0), selectedBrandIds.getByIndex(0), collectionCode);
                    } else if (listUnchanged){
                        // Cached products with an unchanged order are reused, so recreating the
                        // view needs no network call.
                        collectionList.addView(new CollectionKind(getActivity(), collection1Products,
                                Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_1_number_of_products()),
                                "home", selectedCollectionIds.getByIndex(0), selectedBrandIds.getByIndex(0),
                                CollectionKind.CollectionSlot.COLLECTION1, homeActivity.pageSettings.getHome_page().getFeatured_collection_title_1(),
                                false).build());
                    } else {
                        // The order changed since the cache was filled, so the cached products may
                        // belong to another collection and are fetched again.
                        loadFeatureCollection(homeActivity.pageSettings.getHome_page().getFeatured_collection_1_number_of_products(),
                                selectedCollectionIds.getByIndex(0), selectedBrandIds.getByIndex(0), collectionCode);
                    }
                } catch (Exception e) {
                    // Failures from starting the fetch or building the row are logged here and the
                    // slot stays visible.
                    Logger.logException(e);
                }

            } else {
                // Hidden rather than removed, so a later setup with valid settings can show the
                // slot again.
                collectionLayout.setVisibility(View.GONE);
                collectionList.setVisibility(View.GONE);
            }
        } else if (collectionCode == collectionCode2) {

            if (homeActivity.pageSettings.getHome_page().getFeatured_collection_status_2() != null
                    && homeActivity.pageSettings.getHome_page().getFeatured_collection_status_2().equalsIgnoreCase("1")
                    && !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getFeatured_collection_title_2())
                    && Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_id_2()) > 0
                    && Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_2_number_of_products()) > 0) {

                collectionLayout2.setVisibility(View.VISIBLE);
                anniversaryList.setVisibility(View.VISIBLE);
                // Slot 2's heading comes from swapOrder.get(1), matching the ids taken from index
                // 1 of the selected maps.
                homeActivity.setHtmlText(collectionTitle2, collectionTitles.getByIndex(swapOrder.get(1) - 1));
                try {

                    if (collection2Products.size() == 0) {
                        loadFeatureCollection(homeActivity.pageSettings.getHome_page().getFeatured_collection_2_number_of_products(),
                                selectedCollectionIds.getByIndex(1), selectedBrandIds.getByIndex(1), collectionCode);
                    } else if (listUnchanged) {
						// Existing children are removed first so the rebuilt row does not stack on
						// an earlier one.
						anniversaryList.removeAllViews();
						anniversaryList.addView(new CollectionKind(getActivity(), collection2Products,
                                Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_2_number_of_products()),
                                "home", selectedCollectionIds.getByIndex(1), selectedBrandIds.getByIndex(1),
                                CollectionKind.CollectionSlot.COLLECTION2, homeActivity.pageSettings.getHome_page().getFeatured_collection_title_2(),
                                false).build());
                    } else {
                        loadFeatureCollection(homeActivity.pageSettings.getHome_page().getFeatured_collection_2_number_of_products(),
                                selectedCollectionIds.getByIndex(1), selectedBrandIds.getByIndex(1), collectionCode);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }

            } else {
                collectionLayout2.setVisibility(View.GONE);
				anniversaryList.setVisibility(View.GONE);
            }
        } else if (collectionCode == collectionCode3) {
            if (homeActivity.pageSettings.getHome_page().getFeatured_collection_status_3() != null
                    && homeActivity.pageSettings.getHome_page().getFeatured_collection_status_3().equalsIgnoreCase("1")
                    && !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getFeatured_collection_title_3())
                    && Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_id_3()) > 0
                    && Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_3_number_of_products()) > 0) {

                collectionLayout3.setVisibility(View.VISIBLE);
                sameDayList.setVisibility(View.VISIBLE);
                homeActivity.setHtmlText(collectionTitle3, collectionTitles.getByIndex(swapOrder.get(2) - 1));
                try {
                    if (collection3Products.size() == 0) {
                        loadFeatureCollection(homeActivity.pageSettings.getHome_page().getFeatured_collection_3_number_of_products(),
                                selectedCollectionIds.getByIndex(2), selectedBrandIds.getByIndex(2), collectionCode);
                    } else if (listUnchanged) {
						// As in slot 2, the row is cleared before the cached products are built
						// into it again.
						sameDayList.removeAllViews();
						sameDayList.addView(new CollectionKind(getActivity(), collection3Products,
                                Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_3_number_of_products()),
                                "home", selectedCollectionIds.getByIndex(2), selectedBrandIds.getByIndex(2),
                                CollectionKind.CollectionSlot.COLLECTION3, homeActivity.pageSettings.getHome_page().getFeatured_collection_title_3(),
                                false).build());
                    } else {
                        loadFeatureCollection(homeActivity.pageSettings.getHome_page().getFeatured_collection_3_number_of_products(),
                                selectedCollectionIds.getByIndex(2), selectedBrandIds.getByIndex(2), collectionCode);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }

            } else {
                collectionLayout3.setVisibility(View.GONE);
				sameDayList.setVisibility(View.GONE);
            }
        } else if (collectionCode == collectionCode4) {
            if (homeActivity.pageSettings.getHome_page().getFeatured_collection_status_4() != null
                    && homeActivity.pageSettings.getHome_page().getFeatured_collection_status_4().equalsIgnoreCase("1")
                    && !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getFeatured_collection_title_4())
                    && Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_id_4()) > 0
                    && Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products()) > 0) {

                collectionLayout4.setVisibility(View.VISIBLE);
                sympathyList.setVisibility(View.VISIBLE);
                // Slot 4 takes its heading from swapOrder.get(3) and its ids from index 3 of the
                // selected maps.
                homeActivity.setHtmlText(collectionTitle4, collectionTitles.getByIndex(swapOrder.get(3) - 1));

                try {
                    if (collection4Products.size() == 0) {
                        loadFeatureCollection(homeActivity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products(),
                                selectedCollectionIds.getByIndex(3), selectedBrandIds.getByIndex(3), collectionCode);
                    } else if (listUnchanged) {
						sympathyList.removeAllViews();
                        sympathyList.addView(new CollectionKind(getActivity(), collection4Products,
                                Integer.parseInt(homeActivity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products()),
                                "home", selectedCollectionIds.getByIndex(3), selectedBrandIds.getByIndex(3),
                                CollectionKind.CollectionSlot.COLLECTION4,
                                homeActivity.pageSettings.getHome_page().getFeatured_collection_title_4(),
                                false).build());
                    } else {
                        loadFeatureCollection(homeActivity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products(),
                                selectedCollectionIds.getByIndex(3), selectedBrandIds.getByIndex(3), collectionCode);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }

            } else {
                collectionLayout4.setVisibility(View.GONE);
				sympathyList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fourth "see all" link; the same mapping as openSameDaySection, reading swapOrder.get(3).
     */
    private void openSympathySection() {
        if (swapOrder.get(3) == 1) {
            openFeaturedCollection1();
        } else if (swapOrder.get(3) == 2) {
            openFeaturedCollection2();
        } else if (swapOrder.get(3) == 3) {
            openFeaturedCollection3();
        } else if (swapOrder.get(3) == 4) {
            openFeaturedCollection4();
        }
    }

    /**
     * Second "see all" link; swapOrder.get(1) names the collection shown second.
     */
    private void openAnniversarySection() {
        if (swapOrder.get(1) == 1) {
            openFeaturedCollection1();
        } else if (swapOrder.get(1) == 2) {
            openFeaturedCollection2();

        }  else if (swapOrder.get(1) == 3) {
            openFeaturedCollection3();

        }  else if (swapOrder.get(1) == 4) {
            openFeaturedCollection4();
        }
    }

    /**
     * First "see all" link; with the default order [1,2,3,4] this opens collection 1.
     */
    private void openBestSellerSection() {

        if (swapOrder.get(0) == 1) {
            openFeaturedCollection1();
        } else if (swapOrder.get(0) == 2) {
            openFeaturedCollection2();

        }  else if (swapOrder.get(0) == 3) {
            openFeaturedCollection3();

        }  else if (swapOrder.get(0) == 4) {
            openFeaturedCollection4();
        }
    }

    /**
     * Package-visible because the update runnables clear them and add a freshly built
     * CollectionKind view.
     */
    RecyclerView bestSellerList, anniversaryList, sameDayList, sympathyList;

    /**
     * Starts one fetch for a slot. The count string is parsed first, so a non-numeric count throws
     * before any request. The new handler keeps the slot code and ids, and its onResponse routes
     * the result to that slot's update runnable on the UI thread.
     */
    private void loadFeatureCollection(String noOfProducts, String collectionId, String brandId, int collectionCode) {
        new ZipCodeLookup().fetchCollection(getActivity(), Integer.parseInt(noOfProducts),
                collectionId, brandId, new CollectionResponseHandler(FeatureFragmentRecycler.this, collectionCode, collectionId, brandId));
    }

    /**
     * Reads device contacts off the UI thread into birthdayContacts and anniversaryContacts, then
     * onPostExecute renders both sections. Each run issues one contact query plus two event
     * queries per contact.
     */
    public class LoadContactsTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            Cursor cur = null, birthdayCursor = null, anniversaryCursor = null;
            try {
                // The synced flag in preferences is cleared at the start of every run, even when
                // the lists are already filled and nothing is queried.
                AppPreferences.getInstance().setContactsSynced(false);
                // Guarded by both lists, so that repeated taps do not append the same events
                // again. onResume clears both lists together before rerunning.
                if (birthdayContacts.size() == 0 && anniversaryContacts.size() == 0) {
                    ContentResolver cr = homeActivity.getContentResolver();
                    String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
                    // Contacts come back sorted by display name with localized collation. A null
                    // cursor would throw at moveToNext; the catch logs it and the task returns
                    // false.
                    cur = cr.query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");

                    while (cur.moveToNext()) {

                        String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        // Both event projections are identical; each row yields the event date,
                        // type and MIME type.
                        String[] projection2 = {ContactsContract.CommonDataKinds.Event.START_DATE, ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.MIMETYPE};
                        String[] projection3 = {ContactsContract.CommonDataKinds.Event.START_DATE, ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.MIMETYPE};

                        // where1 keeps this contact's Event rows of birthday type, and where2
                        // below does the same for anniversaries; the contact id is the string read
                        // from the contacts cursor.
                        String where1 = ContactsContract.CommonDataKinds.Event.TYPE + "=" + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY + " and "
                                + ContactsContract.CommonDataKinds.Event.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE + "' and "
                                + ContactsContract.Data.CONTACT_ID + " = " + id;

                        String where2 = ContactsContract.CommonDataKinds.Event.TYPE + "=" + ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY + " and "
                                + ContactsContract.CommonDataKinds.Event.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE + "' and "
                                + ContactsContract.Data.CONTACT_ID + " = " + id;


                        // Two Data queries per contact, so n contacts cost 1 + 2n queries in all.
                        birthdayCursor = cr.query(ContactsContract.Data.CONTENT_URI, projection2, where1, null,
                                ContactsContract.Contacts.DISPLAY_NAME);

                        anniversaryCursor = cr.query(ContactsContract.Data.CONTENT_URI, projection3, where2, null,
                                ContactsContract.Contacts.DISPLAY_NAME);
                        if (birthdayCursor.getCount() > 0) {
                            // keep birthdays coming up within 45 days
                            while (birthdayCursor.moveToNext()) {

                                String birthday = birthdayCursor.getString(
                                        birthdayCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));

                                // getDaysUntil returns a string that is parsed here: "30" passes
                                // and "46" is dropped. A non-numeric value throws, ending the
                                // whole task in the catch with the lists only partly filled. The
                                // same string is stored in the model and later drives the sort.
                                if (Integer.parseInt(DateUtils.getDaysUntil(birthday)) <= 45) {
                                    birthdayContacts.add(new BdayAnniversaryModel(id, name, DateUtils.getDisplayDate(birthday),
										DateUtils.getDaysUntil(birthday), getResources().getString(R.string.birthday)));
                                }
                            }
                        }
                        // Closed on every pass because the next contact reassigns the variable;
                        // the finally block only reaches the last one.
                        birthdayCursor.close();

                        if (anniversaryCursor.getCount() > 0) {
                            // keep anniversaries coming up within 45 days
                            while (anniversaryCursor.moveToNext()) {

                                String anniversary = anniversaryCursor.getString(
                                        anniversaryCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));

                                // Same threshold as birthdays: "45" is kept and "46" is not.
                                if (Integer.parseInt(DateUtils.getDaysUntil(anniversary)) <= 45) {
                                    anniversaryContacts.add(new BdayAnniversaryModel(id, name, DateUtils.getDisplayDate(anniversary),
										DateUtils.getDaysUntil(anniversary), getResources().getString(R.string.anniversaries)));


                                }
                            }
                        }
                        anniversaryCursor.close();
                    }
                    cur.close();
                }
                // Also true when the lists were already non-empty and the queries were skipped.
                return true;
            } catch (Exception e) {
                Logger.logException(e);
            } finally {
                if (cur != null) cur.close();
                if (birthdayCursor != null) birthdayCursor.close();
                if (anniversaryCursor != null) anniversaryCursor.close();
            }
            // Reached only after an exception has been logged.
            return false;
        }

        /**
         * Runs on the UI thread after the query. Each section is shown only if its home-page
         * button setting enables it; its syncing label is hidden and the list, sorted by days
         * until the event, is rebuilt into a single adapter view.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

			if (isBirthdayEnabled()) {
                allBirthdayLayout.setVisibility(View.VISIBLE);
                bdayUserScroll.setVisibility(View.VISIBLE);
                syncingBirthdayText.setVisibility(View.GONE);
                if (birthdayContacts.size() > 0) {
                    birthdaySeeAllText.setText(getResources().getString(R.string.see_all));
                    hasBirthdays = true;
                    Collections.sort(birthdayContacts, new BdayAnniversaryComparator());
                    bdayUserList.removeAllViews();
					bdayUserList.addView(new BdayAnniversaryAdapter(getActivity(), birthdayContacts, getResources().getString(R.string.birthday)).build());
                } else {
                    // With no upcoming birthdays the link shows the sync label; onClick compares
                    // this text with see_all, so the label also marks that a rerun of the task is
                    // wanted.
                    birthdaySeeAllText.setText(getResources().getString(R.string.sync_caps));
                }
            } else {
                // A disabled section is hidden and counts as having no entries for the separator
                // below.
                hasBirthdays = false;
                allBirthdayLayout.setVisibility(View.GONE);
                bdayUserScroll.setVisibility(View.GONE);
            }

			if (isAnniversaryEnabled()) {
                allAnniversaryLayout.setVisibility(View.VISIBLE);
                anniversaryUserScroll.setVisibility(View.VISIBLE);
                syncingAnniversaryText.setVisibility(View.GONE);
                if (anniversaryContacts.size() > 0) {
                    anniversarySeeAllText.setText(getResources().getString(R.string.see_all));
                    hasAnniversaries = true;
                    Collections.sort(anniversaryContacts, new BdayAnniversaryComparator());
                    anniversaryUserList.removeAllViews();
					anniversaryUserList.addView(new BdayAnniversaryAdapter(getActivity(), anniversaryContacts, getResources().getString(R.string.anniversaries)).build());
                } else {
                    anniversarySeeAllText.setText(getResources().getString(R.string.sync_caps));
                }
            } else {
                allAnniversaryLayout.setVisibility(View.GONE);
                anniversaryUserScroll.setVisibility(View.GONE);
                hasAnniversaries = false;
            }

			// Net effect of these two checks: the separator is visible whenever hasAnniversaries
			// is true and hidden otherwise; with both flags true it is first set GONE and then
			// VISIBLE.
			if (!hasBirthdays && hasAnniversaries) {
                anniversarySeparator.setVisibility(View.VISIBLE);
            } else {
                anniversarySeparator.setVisibility(View.GONE);
            }
			if (hasBirthdays && hasAnniversaries) { anniversarySeparator.setVisibility(View.VISIBLE); }
        }
    }
    /**
     * Orders events by days until they occur, parsed as integers, so "3" sorts before "12", the
     * reverse of string order. If either value fails to parse, the error is logged and the first
     * item sorts before the second.
     */
    public class BdayAnniversaryComparator implements Comparator<BdayAnniversaryModel> {

        @Override
        public int compare(BdayAnniversaryModel e1, BdayAnniversaryModel e2) {
            try {
                if (Integer.parseInt(e1.getDatedeff()) > Integer.parseInt(e2.getDatedeff())) {
                    return 1;
                } else if (Integer.parseInt(e1.getDatedeff()) == Integer.parseInt(e2.getDatedeff())) {
                    return 0;
                } else {
                    return -1;
                }
            } catch (Exception e) {
                Logger.logException(e);
            }

            return -1;
        }
    }

    /**
     * Request code 332 is the one onActivityResult checks, so the chosen dates come back there.
     */
    private void openWheelPicker() {
        startActivityForResult(new Intent(getContext(), WheelPickerActivity.class), 332);
        homeActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both date fields get the picked display date so the plain and Apptimize forms agree;
        // deliveryDate is the value the gift search sends.
        if (332 == requestCode && Activity.RESULT_OK == resultCode) {
            displayDate = data.getStringExtra(AppConstants.KEY_DISPLAY_DATE);
            deliveryDate = data.getStringExtra(AppConstants.KEY_DELIVERY_DATE);
            deliveryDateField.setText(displayDate);
            deliveryDateApptimize.setText(displayDate);
        }
    }

    /**
     * Shared backing list of both occasion spinners; spinner positions index straight into it in
     * selectGiftItem and in the two search buttons.
     */
    private ArrayList<FindAGiftModel> findAGiftItems = new ArrayList<FindAGiftModel>();

    private void setupGiftSpinners() {
        // Cleared before refilling so that running setup again does not duplicate the occasions.
        findAGiftItems.clear();
        findAGiftItems.addAll(homeActivity.pageSettings.getFind_a_gift_fast());
        locationSpinner.setAdapter(new FindAGiftSpinnerAdapter(getActivity(), R.layout.adapter_home_location_spinner_item, findAGiftItems));
        locationSpinnerApptimize.setAdapter(new FindAGiftSpinnerAdapter(getActivity(), R.layout.adapter_home_location_spinner_item, findAGiftItems));
    }

    private Spinner locationSpinner,locationSpinnerApptimize;

    /**
     * Per-slot product caches, package-visible for the update runnables. They outlive the view,
     * and an empty cache is what makes setupFeatureCollection start a fetch.
     */
    ArrayList<ProductByCategoryModel> collection1Products = new ArrayList<>();
    ArrayList<ProductByCategoryModel> collection2Products = new ArrayList<>();
    ArrayList<ProductByCategoryModel> collection3Products = new ArrayList<>();
    ArrayList<ProductByCategoryModel> collection4Products = new ArrayList<>();
    private HorizontalScrollView special1Scroll,special2Scroll, anniversaryUserScroll,bdayUserScroll;
    private View anniversarySeparator;
    private RecyclerView special1List, special2List, bdayUserList, anniversaryUserList;
    private RelativeLayout allBirthdayLayout, allAnniversaryLayout;
    private RelativeLayout collectionLayout1, collectionLayout2, collectionLayout3, collectionLayout4;
    public RelativeLayout bannerContainer, heroBannerLayout, locationLayout;
    private TextView collectionTitle1, collectionTitle2, collectionTitle3, collectionTitle4;
    private BannerPagerAdapter bannerAdapter;
    /**
     * Upcoming events found by LoadContactsTask. While either list has entries the task skips its
     * queries, which is why onResume clears both before rerunning it.
     */
    private ArrayList<BdayAnniversaryModel> birthdayContacts = new ArrayList<>();
    private ArrayList<BdayAnniversaryModel> anniversaryContacts = new ArrayList<>();
    /**
     * Set in onPostExecute; they only decide the anniversary separator's visibility.
     */
    private boolean hasBirthdays = false, hasAnniversaries = false;
    private TextView syncingAnniversaryText, syncingBirthdayText;

    /* logic for rearranging collections
     collectionIds map has collection ids with map
     brandIds map contains all brand ids with mapped to each collection

     swapOrder arraylist containing order
     i.e swapOrder [1,2,4,3] and ids in collection Ids 1 = '1234', 2 = '5678', 3 = '9999', 4 = '0000'

     selectedCollectionIds will now be a new map using above order;
     'order 0' selectedCollectionIds.getByIndex(0) = collectionIds.getByIndex(swapOrder.get(0) - 1)

     */

    // swap order
    List<Integer> defaultOrder = Arrays.asList(1, 2, 3, 4);
    /**
     * Remote list variable named "SwapList"; its default [1,2,3,4] keeps the collections in
     * configured order. loadSwapOrder reads its value once per view creation.
     */
    public ApptimizeVar<List<Integer>> swapListVar = ApptimizeVar.createListOfIntegers("SwapList", defaultOrder);
    /**
     * True when the order read in loadSwapOrder matches the one used before;
     * setupFeatureCollection then reuses cached products.
     */
    private boolean listUnchanged;
    /**
     * Holds collection numbers 1 to 4 by display slot and needs at least four entries, since setup
     * reads get(0) to get(3). It starts empty, so the first loadSwapOrder sees a size mismatch and
     * leaves listUnchanged false.
     */
    List<Integer> swapOrder = new ArrayList<>();

    // map of collections
    public IndexedMap<Integer, String> collectionIds = new IndexedMap();
    /**
     * Brand ids for collections 1 to 4, filled alongside collectionIds.
     */
    public IndexedMap<Integer, String> brandIds = new IndexedMap();

    /**
     * Ids reordered by swapOrder; getByIndex(0) is the collection for the first slot.
     */
    public IndexedMap<Integer, String> selectedCollectionIds = new IndexedMap();
    public IndexedMap<Integer, String> selectedBrandIds = new IndexedMap();

    /**
     * Configured titles keyed 1 to 4, read through swapOrder.get(n) - 1 for each slot's heading.
     */
    public IndexedMap<Integer, String> collectionTitles = new IndexedMap<>();

    /**
     * Enabled unless the setting is null or "0" ignoring case, so any other value, such as "1",
     * turns the section on.
     */
    private boolean isBirthdayEnabled() {

        return homeActivity.pageSettings.getHome_page().getPhone_birthday_button() != null
                && !homeActivity.pageSettings.getHome_page().getPhone_birthday_button().equalsIgnoreCase("0");
    }

    /**
     * Same rule as isBirthdayEnabled, applied to the anniversary button setting.
     */
    private boolean isAnniversaryEnabled() {

        return homeActivity.pageSettings.getHome_page().getPhone_anniversary_button() != null
                && !homeActivity.pageSettings.getHome_page().getPhone_anniversary_button().equalsIgnoreCase("0");
    }

    /**
     * Loads the four configured ids, brands and titles, reorders the ids and brands by swapOrder,
     * then sets up each slot. With swapOrder [2,4,1,3], slot 1 gets collection 2, slot 2 gets
     * collection 4, slot 3 gets collection 1 and slot 4 gets collection 3.
     */
    private void initFeatureCollections() {

        collectionIds.put(1, homeActivity.pageSettings.getHome_page().getFeatured_collection_id_1());
        collectionIds.put(2, homeActivity.pageSettings.getHome_page().getFeatured_collection_id_2());
        collectionIds.put(3, homeActivity.pageSettings.getHome_page().getFeatured_collection_id_3());
        collectionIds.put(4, homeActivity.pageSettings.getHome_page().getFeatured_collection_id_4());

        brandIds.put(1, homeActivity.pageSettings.getHome_page().getFeatured_collection_id_1_brand_id());
        brandIds.put(2, homeActivity.pageSettings.getHome_page().getFeatured_collection_id_2_brand_id());
        brandIds.put(3, homeActivity.pageSettings.getHome_page().getFeatured_collection_id_3_brand_id());
        brandIds.put(4, homeActivity.pageSettings.getHome_page().getFeatured_collection_id_4_brand_id());

        // Order values are 1-based while getByIndex is 0-based, hence the minus one.
        selectedCollectionIds.put(1, collectionIds.getByIndex(swapOrder.get(0) -1));
        selectedCollectionIds.put(2, collectionIds.getByIndex(swapOrder.get(1) -1));
        selectedCollectionIds.put(3, collectionIds.getByIndex(swapOrder.get(2) -1));
        selectedCollectionIds.put(4, collectionIds.getByIndex(swapOrder.get(3) -1));

        selectedBrandIds.put(1, brandIds.getByIndex(swapOrder.get(0) -1));
        selectedBrandIds.put(2, brandIds.getByIndex(swapOrder.get(1) -1));
        selectedBrandIds.put(3, brandIds.getByIndex(swapOrder.get(2) -1));
        selectedBrandIds.put(4, brandIds.getByIndex(swapOrder.get(3) -1));


        collectionTitles.put(1, homeActivity.pageSettings.getHome_page().getFeatured_collection_title_1());
        collectionTitles.put(2, homeActivity.pageSettings.getHome_page().getFeatured_collection_title_2());
        collectionTitles.put(3, homeActivity.pageSettings.getHome_page().getFeatured_collection_title_3());
        collectionTitles.put(4, homeActivity.pageSettings.getHome_page().getFeatured_collection_title_4());

        // Slots are set up in order, and a parse failure in one skips the rest because it
        // propagates to setupHomeContent's catch.
        setupFeatureCollection(collectionLayout1, bestSellerList, collectionTitle1, collectionCode1);
        setupFeatureCollection(collectionLayout2, anniversaryList, collectionTitle2, collectionCode2);
        setupFeatureCollection(collectionLayout3, sameDayList, collectionTitle3, collectionCode3);
        setupFeatureCollection(collectionLayout4, sympathyList, collectionTitle4, collectionCode4);
    }

    /**
     * Remote string variables applied by bindViews to both forms' search buttons and headings; the
     * second argument is the default text.
     */
    private ApptimizeVar<String> saveButtonTextVar = ApptimizeVar.createString("appLableString", "FIND");
    private ApptimizeVar<String> lookingForGiftTextVar =  ApptimizeVar.createString("appLableString1", "Looking For the Perfect Gift?");
    private Button saveApptimizeButton;
    private TextView lookingForGiftApptimize, lookingForGiftText;

    // gets swap order from Apptimize
    private void loadSwapOrder() {
        // Compares the previous order with the current remote one before adopting it, so
        // listUnchanged tells whether the order moved between view creations of this fragment
        // instance.
        boolean isSame = sameIntegerList(swapOrder, swapListVar.value());
        listUnchanged = isSame;
		if (!isSame) {
            swapOrder = swapListVar.value();
        }
        swapOrder = swapListVar.value();

    }

	/**
	 * Same reference gives true, a null on either side gives false, a size mismatch gives false,
	 * and then entries are compared position by position: [1,2,3,4] against [1,2,4,3] fails at
	 * index 2, and an empty list against four entries fails on size.
	 */
	public static boolean sameIntegerList(List<Integer> a, List<Integer> b) {
        if (a == b) return true;
        if (a == null || b == null) return false;

        int n = a.size();
		if (b.size() != n) return false;

        for (int i = 0; i < n; i++) {
			if (a.get(i) != b.get(i)) return false;
        }
        return true;
    }


    /**
     * Collects up to two tiles for the first tile row; a tile is kept only when its collection id
     * parses above zero and its image name is non-empty, and the three lists stay aligned by
     * index. Each image URL is the tile-image prefix, a slash and the file name, so prefix P and
     * file a.jpg give P/a.jpg. A non-numeric id throws to setupHomeContent's catch.
     */
    private void setupSpecialBanner1() {
        special1List.setVisibility(View.VISIBLE);
        special1Scroll.setVisibility(View.VISIBLE);

        ArrayList<String> bannerImages = new ArrayList<>();
        ArrayList<String> collectionIds = new ArrayList<>();
        ArrayList<String> brandIds = new ArrayList<>();

        if (Integer.parseInt(homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_1()) > 0
                && !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_1()) ) {
            collectionIds.add(homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_1());
            bannerImages.add(homeActivity.pageSettings.getOther_settings().getPrefix_tile_images_url()
                    + "/" + homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_1());
            brandIds.add(homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_1_brand_id());
        }

        if (Integer.parseInt(homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_2()) > 0
                && !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_2())) {
            collectionIds.add(homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_2());
            bannerImages.add(homeActivity.pageSettings.getOther_settings().getPrefix_tile_images_url()
                    + "/" + homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_2());
            brandIds.add(homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_2_brand_id());

        }

        // The banner count passed is the number of kept tiles, from 0 to 2.
        special1List.addView(new BannerTypes(getActivity(),
                 bannerImages, collectionIds, brandIds,
                bannerImages.size(), BannerTypes.BannerType.BANNER1).build());
    }

    /**
     * This method based on the count of the strings in 3
     required lists to build the special banner 2 scrollview
     * */
    private void setupSpecialBanner2() {
        // Same filtering and URL building as setupSpecialBanner1, reading the second tile row's
        // settings and building a BANNER2 view.
        special2List.setVisibility(View.VISIBLE);
        special2Scroll.setVisibility(View.VISIBLE);

        ArrayList<String> bannerImages = new ArrayList<>();
        ArrayList<String> collectionIds = new ArrayList<>();
        ArrayList<String> brandIds = new ArrayList<>();

        if (Integer.parseInt(homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_1()) > 0
                && !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_1())) {
            collectionIds.add(homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_1());
            bannerImages.add(homeActivity.pageSettings.getOther_settings().getPrefix_tile_images_url()
                    + "/" + homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_1());
            brandIds.add(homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_1_brand_id());
        }

        if (Integer.parseInt(homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_2()) > 0
                && !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_2())) {
            collectionIds.add(homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_2());
            bannerImages.add(homeActivity.pageSettings.getOther_settings().getPrefix_tile_images_url()
                    + "/" + homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_2());
            brandIds.add(homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_2_brand_id());
        }

        special2List.addView(new BannerTypes(getActivity(),
                bannerImages, collectionIds, brandIds,
                bannerImages.size(), BannerTypes.BannerType.BANNER2).build());
    }

    /**
     * this method is a helper method for creating the hero banner
     */

    private void setupHeroBanner() {

        // Starts hidden; setupListeners shows the layout after setupHomeContent returns, when the
        // same hero-banner condition holds.
        heroBannerLayout.setVisibility(View.GONE);

        // Four parallel lists with one entry per banner whose file name is non-empty, up to three;
        // index i in each list describes the same banner.
        ArrayList<String> listbannerFiles, listbannerLink, listBrandLink, listStoreLink;
        listbannerFiles = new ArrayList<>();
        listbannerLink = new ArrayList<>();
        listBrandLink = new ArrayList<>();
        listStoreLink = new ArrayList<>();


        if (!StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getHero_banner_file())) {
            listbannerFiles.add(homeActivity.pageSettings.getHome_page().getHero_banner_file());
            listbannerLink.add(homeActivity.pageSettings.getHome_page().getHero_banner_link());
            listBrandLink.add(homeActivity.pageSettings.getHome_page().getHero_banner_link_brand_id());
            listStoreLink.add(homeActivity.pageSettings.getHome_page().getHero_banner_link_store_id());
        }
        if (!StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getHero_banner_file2())) {
            listbannerFiles.add(homeActivity.pageSettings.getHome_page().getHero_banner_file2());
            listbannerLink.add(homeActivity.pageSettings.getHome_page().getHero_banner_link2());
            listBrandLink.add(homeActivity.pageSettings.getHome_page().getHero_banner_link2_brand_id());
            listStoreLink.add(homeActivity.pageSettings.getHome_page().getHero_banner_link2_store_id());
        }
        if (!StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getHero_banner_file3())) {
            listbannerFiles.add(homeActivity.pageSettings.getHome_page().getHero_banner_file3());
            listbannerLink.add(homeActivity.pageSettings.getHome_page().getHero_banner_link3());
            listBrandLink.add(homeActivity.pageSettings.getHome_page().getHero_banner_link3_brand_id());
            listStoreLink.add(homeActivity.pageSettings.getHome_page().getHero_banner_link3_store_id());
        }

        bannerAdapter = new BannerPagerAdapter(getActivity(),
                listbannerFiles, listbannerLink, listBrandLink,
                listStoreLink, homeActivity.pageSettings, 1);


        // Full width, with the height taken from KeyboardUtils.getBannerHeight.
        bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.getBannerHeight(getActivity())));
        bannerPager.setAdapter(bannerAdapter);

        bannerIndicator.setViewPager(bannerPager);

        // One banner needs no page indicator; INVISIBLE keeps its space in the layout. This method
        // is only called when at least one file is set, so the size is never zero here.
        if (listbannerFiles.size() == 1) {
            bannerIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on every return to the fragment, not only the first.
     */
    @Override
	public void onResume() {
        super.onResume();
        // Suppression stops the zip watchers from starting a lookup while the saved zip is written
        // into both fields.
        suppressTextWatch = true;
        homeActivity.setDefaultZipCode("USA", zipCodeField);
        homeActivity.setDefaultZipCode("USA", zipCodeApptimizeField);
        suppressTextWatch = false;

        // Both lists are cleared because LoadContactsTask only queries when both are empty.
        if (FeatureFragmentRecycler.shouldReload) {
            FeatureFragmentRecycler.shouldReload = false;
            birthdayContacts.clear();
            bdayUserList.removeAllViews();

            anniversaryUserList.removeAllViews();
            anniversaryContacts.clear();
            syncingAnniversaryText.setVisibility(View.VISIBLE);
            syncingBirthdayText.setVisibility(View.VISIBLE);
            // The syncing labels stay visible until onPostExecute hides them for enabled sections.
            new LoadContactsTask().execute();
        }
    }
    private RelativeLayout notificationLayout, bottomLayout;
    private RelativeLayout notificationApptimizeLayout, bottomApptimizeLayout;
    private CheckBox notificationCheck,notificationApptimizeCheck;
    private LinearLayout mainLayout;
    private EditText zipCodeApptimizeField;
    private TextView deliveryDateApptimize;

    /**
     * Attaches every listener, then fills the page and reveals it, so it must run after bindViews.
     * Clicks on the links, date fields, location row and buttons all go to onClick.
     */
    protected void setupListeners() {
        showGiftsButton.setOnClickListener(FeatureFragmentRecycler.this);
        anniversarySeeAll.setOnClickListener(FeatureFragmentRecycler.this);
        bestSellerSeeAll.setOnClickListener(FeatureFragmentRecycler.this);
        sameDaySeeAll.setOnClickListener(FeatureFragmentRecycler.this);
        sympathySeeAll.setOnClickListener(FeatureFragmentRecycler.this);
        birthdaySeeAllText.setOnClickListener(FeatureFragmentRecycler.this);
        anniversarySeeAllText.setOnClickListener(FeatureFragmentRecycler.this);
        deliveryDateField.setOnClickListener(FeatureFragmentRecycler.this);
        locationLayout.setOnClickListener(FeatureFragmentRecycler.this);
        saveButton.setOnClickListener(FeatureFragmentRecycler.this);
        deliveryDateApptimize.setOnClickListener(FeatureFragmentRecycler.this);
        saveApptimizeButton.setOnClickListener(FeatureFragmentRecycler.this);
        // Long-presses on both date fields are consumed and do nothing.
        deliveryDateField.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        deliveryDateApptimize.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Cleared before the watcher is added, so this reset starts no lookup.
        zipCodeApptimizeField.setText("");
        zipCodeApptimizeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fewer than five characters clears the shown date and deliveryDate, which is
                // shared with the plain form. At five or more a lookup starts only when not
                // suppressed and the text differs from the saved "USA" zip, so retyping the saved
                // zip starts none.
                if (s.toString().length() < 5) {
                    deliveryDateApptimize.setText("");
                    deliveryDate = "";
                } else {
                    if (suppressTextWatch == false && !AppPreferences.getInstance().getZipCode("USA").equals(zipCodeApptimizeField.getText().toString())) {
                        lookupZipCode(zipCodeApptimizeField.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        notificationApptimizeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hides the keyboard, then shows or hides the Apptimize bottom section to match
                // the box.
                KeyboardUtils.hideKeyboard(getActivity());
                if (isChecked) {
                    bottomApptimizeLayout.setVisibility(View.VISIBLE);

                } else {
                    bottomApptimizeLayout.setVisibility(View.GONE);

                }
            }
        });
        zipCodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the Apptimize watcher, for the plain zip field and its date field.
                if (s.toString().length() < 5) {
                    deliveryDateField.setText("");
                    deliveryDate = "";
                } else {
                    if (suppressTextWatch == false && !AppPreferences.getInstance().getZipCode("USA").equals(zipCodeField.getText().toString())) {
                        lookupZipCode(zipCodeField.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // keep the page indicator in step with the banner pager
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                try {
                    // Indicator errors are logged so they do not propagate out of the page
                    // listener.
                    bannerIndicator.setCurrentItem(position);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notificationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardUtils.hideKeyboard(getActivity());
                if (isChecked) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    // Posted so the scroll runs after the newly visible section has been laid out
                    // and the bottom includes it.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);                    }
                    });
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch is not consumed and the view still scrolls.
                KeyboardUtils.hideKeyboard(getActivity());
                return false;
            }
        });
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both spinners share selectGiftItem, so the latest selection in either sets the
                // collection the search buttons send.
                selectGiftItem(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        locationSpinnerApptimize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectGiftItem(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Exceptions escaping setupHomeContent are logged and the page is still revealed by
        // showHomeContent.
        try {
            setupHomeContent();

            // setupHeroBanner hides the hero layout, so it is shown again here under the same
            // condition.
            if (homeActivity.pageSettings.getHome_page() != null && homeActivity.pageSettings.getHome_page().getHero_banner() != null
                    && homeActivity.pageSettings.getHome_page().getHero_banner().equalsIgnoreCase("1")
                    && (!StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getHero_banner_file())
                    || !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getHero_banner_file2())
                    || !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getHero_banner_file3()))) {
                heroBannerLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }


        showHomeContent();
    }

    /**
     * Reveals the page and hides the host activity's progress layout.
     */
    public void showHomeContent() {
        mainLayout.setVisibility(View.VISIBLE);
        homeActivity.progressLayout.setVisibility(View.GONE);

    }

    /**
     * Home-page data is loaded first, then each section is shown or hidden by its settings. One
     * try covers all of them, so a non-numeric id in an earlier section skips the later ones; a
     * null home page skips the hero, collections and tiles, but the gift spinners may still be set
     * up.
     */
    private void setupHomeContent() {
        homeActivity.loadHomePageData();
        try {
            if (homeActivity.pageSettings.getHome_page() != null && homeActivity.pageSettings.getHome_page().getHero_banner() != null
                    && homeActivity.pageSettings.getHome_page().getHero_banner().equalsIgnoreCase("1")
                    && (!StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getHero_banner_file())
                    || !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getHero_banner_file2())
                    || !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getHero_banner_file3()))) {
                setupHeroBanner();
            } else {
                heroBannerLayout.setVisibility(View.GONE);
            }
            if (homeActivity.pageSettings.getHome_page() != null) {
                initFeatureCollections();
            }
            // Row 1 needs status "1", at least one id above zero and at least one image; these
            // need not belong to the same tile, since setupSpecialBanner1 filters per tile. When
            // the first id is above zero the second is not parsed here.
            if (homeActivity.pageSettings.getHome_page() != null && homeActivity.pageSettings.getHome_page().getTile_row_1_status() != null
                    && homeActivity.pageSettings.getHome_page().getTile_row_1_status().equalsIgnoreCase("1")
                    && (Integer.parseInt(homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_1()) > 0
                    || Integer.parseInt(homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_2()) > 0)
                    && (!StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_1())
                    || !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_2()))) {
                setupSpecialBanner1();
            } else {
                special1List.setVisibility(View.GONE);
                special1Scroll.setVisibility(View.GONE);
            }

            if (homeActivity.pageSettings.getHome_page() != null && homeActivity.pageSettings.getHome_page().getTile_row_2_status() != null
                    && homeActivity.pageSettings.getHome_page().getTile_row_2_status().equalsIgnoreCase("1")
                    && (Integer.parseInt(homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_1()) > 0
                    || Integer.parseInt(homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_2()) > 0)
                    && (!StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_1())
                    || !StringUtils2.isEmpty(homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_2()))) {
                setupSpecialBanner2();
            } else {
                special2List.setVisibility(View.GONE);
                special2Scroll.setVisibility(View.GONE);
            }

            // Spinners are set up only when there is at least one occasion.
            if (homeActivity.pageSettings.getFind_a_gift_fast() != null && homeActivity.pageSettings.getFind_a_gift_fast().size() > 0) {
                setupGiftSpinners();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Dispatches by view id. The four "see all" links need a connection and otherwise show the
     * offline dialog; a failure while opening is logged and shown as a no-data toast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cart_txtSeeAllSameDayDelivary:
                if (NetworkUtils.isConnected(getContext())) {
                    try {
                        KeyboardUtils.hideKeyboard(getActivity());
                        openSameDaySection();
                    } catch (Exception e) {
                        Logger.logException(e);
                        ToastUtils.showToast(getActivity(), getContext().getResources().getString(R.string.alert_no_data_found));
                    }
                } else {
                    homeActivity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), homeActivity.getResources().getString(R.string.app_name));
                }
                break;
            case R.id.cart_txtSeeAllBestSeller:
                if (NetworkUtils.isConnected(getActivity())) {
                    try {
                        KeyboardUtils.hideKeyboard(getActivity());
                        openBestSellerSection();
                    } catch (Exception e) {
                        Logger.logException(e);
                        ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.alert_no_data_found));
                    }
                } else {
                    homeActivity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), homeActivity.getResources().getString(R.string.app_name));
                }
                break;
            case R.id.cart_txtSeeAllSympathy:
                if (NetworkUtils.isConnected(getActivity())) {
                    try {
                        KeyboardUtils.hideKeyboard(getActivity());
                        openSympathySection();
                    } catch (Exception e) {
                        Logger.logException(e);
                        ToastUtils.showToast(getActivity(), getContext().getResources().getString(R.string.alert_no_data_found));
                    }
                } else {
                    Logger.logDebug("======== show dialog");
                    homeActivity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), homeActivity.getResources().getString(R.string.app_name));
                }
                break;
            case R.id.cart_txtSeeAllAnniversaries:
                if (NetworkUtils.isConnected(getContext())) {
                    try {
                        KeyboardUtils.hideKeyboard(getActivity());
                        openAnniversarySection();
                    } catch (Exception e) {
                        Logger.logException(e);
                        ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.alert_no_data_found));
                    }
                } else {
                    homeActivity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), homeActivity.getResources().getString(R.string.app_name));
                }
                break;
            // Date field flow: an empty zip, or one not exactly five characters long, sets an
            // error on the field. Otherwise, when online, an existing deliveryDate opens the
            // picker at once; without one the zip is looked up first, and openPickerAfterZip makes
            // a successful lookup open the picker.
            case R.id.home_edtDeliveryDate:
                KeyboardUtils.hideKeyboard(getActivity());
                if (StringUtils2.isEmpty(zipCodeField.getText().toString())) {
                    zipCodeField.requestFocus();
                    zipCodeField.setError(getResources().getString(R.string.alert_empty_zipcode_blank));
                } else if (zipCodeField.getText().toString().length() != 5) {
                    zipCodeField.requestFocus();
                    zipCodeField.setError(getResources().getString(R.string.alert_empty_zipcode));
                } else {
                    if (homeActivity.ensureOnline()) {
                        if (deliveryDate.length() > 0) {
                            startActivityForResult(new Intent(getContext(), WheelPickerActivity.class), 332);
                            homeActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } else {
                            openPickerAfterZip = true;
                            lookupZipCode(zipCodeField.getText().toString());

                        }
                    }
                }
                break;
            // Same flow for the Apptimize form's zip and date fields.
            case R.id.home_edtDeliveryDateApptimize:
                KeyboardUtils.hideKeyboard(getActivity());
                if (StringUtils2.isEmpty(zipCodeApptimizeField.getText().toString())) {
                    zipCodeApptimizeField.requestFocus();
                    zipCodeApptimizeField.setError(getResources().getString(R.string.alert_empty_zipcode_blank));
                } else if (zipCodeApptimizeField.getText().toString().length() != 5) {
                    zipCodeApptimizeField.requestFocus();
                    zipCodeApptimizeField.setError(getResources().getString(R.string.alert_empty_zipcode));
                } else {
                    if (homeActivity.ensureOnline()) {
                        if (deliveryDate.length() > 0) {
                            startActivityForResult(new Intent(getContext(), WheelPickerActivity.class), 332);
                            homeActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } else {
                            openPickerAfterZip = true;
                            lookupZipCode(zipCodeApptimizeField.getText().toString());

                        }
                    }
                }
                break;
            // Gift search from the plain form after the same zip checks. A selection position
            // below zero, meaning nothing is selected, sends nothing. Title and brand come from
            // the current spinner item, the collection id from the last selectGiftItem call, and
            // the zip from the last successful lookup, which stays null until one succeeds.
            case R.id.AddPayment_btnSave:
                KeyboardUtils.hideKeyboard(getActivity());
                if (StringUtils2.isEmpty(zipCodeField.getText().toString())) {
                    zipCodeField.requestFocus();
                    zipCodeField.setError(getResources().getString(R.string.alert_empty_zipcode_blank));
                } else if (zipCodeField.getText().toString().length() != 5) {
                    zipCodeField.requestFocus();
                    zipCodeField.setError(getResources().getString(R.string.alert_empty_zipcode));
                } else {
                    if (homeActivity.ensureOnline() && locationSpinner.getSelectedItemPosition() >= 0) {

                        String brandId = findAGiftItems.get(locationSpinner.getSelectedItemPosition()).getBrand_id();
                        Intent intent = new Intent(getContext(), EventListActivity.class);
                        intent.putExtra("launch_from", "home");
                        intent.putExtra(AppConstants.KEY_COLLECTION_ID, selectedCollectionId);
                        intent.putExtra(AppConstants.KEY_COLLECTION_TITLE, findAGiftItems.get(locationSpinner.getSelectedItemPosition()).getOccassion_name());
                        intent.putExtra(AppConstants.KEY_BRAND_ID, brandId);

                        intent.putExtra(AppConstants.KEY_DISPLAY_DATE, displayDate);
                        intent.putExtra(AppConstants.KEY_DELIVERY_DATE, deliveryDate);
                        intent.putExtra(AppConstants.KEY_ZIP_CODE, zipCodeForLookup);
                        startActivity(intent);
                    }
                }
                break;


            // Same search from the Apptimize form, using its own spinner for title and brand.
            case R.id.AddPayment_btnSaveApptimize:
                KeyboardUtils.hideKeyboard(getActivity());
                if (StringUtils2.isEmpty(zipCodeApptimizeField.getText().toString())) {
                    zipCodeApptimizeField.requestFocus();
                    zipCodeApptimizeField.setError(getResources().getString(R.string.alert_empty_zipcode_blank));
                } else if (zipCodeApptimizeField.getText().toString().length() != 5) {
                    zipCodeApptimizeField.requestFocus();
                    zipCodeApptimizeField.setError(getResources().getString(R.string.alert_empty_zipcode));
                } else {
                    if (homeActivity.ensureOnline() && locationSpinnerApptimize.getSelectedItemPosition() >= 0) {

                        String brandId = findAGiftItems.get(locationSpinnerApptimize.getSelectedItemPosition()).getBrand_id();
                        Intent intent = new Intent(getContext(), EventListActivity.class);
                        intent.putExtra("launch_from", "home");
                        intent.putExtra(AppConstants.KEY_COLLECTION_ID, selectedCollectionId);
                        intent.putExtra(AppConstants.KEY_COLLECTION_TITLE, findAGiftItems.get(locationSpinnerApptimize.getSelectedItemPosition()).getOccassion_name());
                        intent.putExtra(AppConstants.KEY_BRAND_ID, brandId);

                        intent.putExtra(AppConstants.KEY_DISPLAY_DATE, displayDate);
                        intent.putExtra(AppConstants.KEY_DELIVERY_DATE, deliveryDate);
                        intent.putExtra(AppConstants.KEY_ZIP_CODE, zipCodeForLookup);
                        startActivity(intent);
                    }
                }
                break;


            case R.id.home_txtShowGifts:
                KeyboardUtils.hideKeyboard(getActivity());
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.home_RelativeLocation:
                // Tapping the location row opens the spinner's dropdown.
                locationSpinner.performClick();
                break;

            case R.id.home_RelativeLocationApptimize:
                locationSpinnerApptimize.performClick();
                break;
            case R.id.home_txtViewAllBirthday:
                KeyboardUtils.hideKeyboard(getActivity());
                // The link text decides the action: as see_all it opens the birthday list, or
                // toasts while the list is empty; as the sync label it shows the syncing text and
                // reruns LoadContactsTask after 1000 ms on a Handler bound to the UI thread that
                // runs onClick.
                if (birthdaySeeAllText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.see_all))) {

                    if (birthdayContacts.size() > 0) {
                        homeActivity.logMessage("Upcoming birthdays");
                        homeActivity.logEventWithBoolean("Upcoming_Event", "birthday",true);
                        Intent intent = new Intent(getContext(), BirthdayActivity.class);
                        intent.putExtra(AppConstants.KEY_HEADER_TEXT, getResources().getString(R.string.birthday));
                        intent.putExtra(AppConstants.KEY_CONTACTS, birthdayContacts);
                        intent.putExtra(AppConstants.KEY_TITLE_TEXT, getResources().getString(R.string.birthday));
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(getActivity(), "Please wait...");
                    }
                } else {
                    syncingBirthdayText.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // If either list already has entries the task skips its queries and
                            // onPostExecute only redraws.
                            new LoadContactsTask().execute();
                        }
                    }, 1000);
                }
                break;
            case R.id.home_txtViewAllAnniversary:
                KeyboardUtils.hideKeyboard(getActivity());
                // Same text-driven choice for anniversaries.
                if (anniversarySeeAllText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.see_all))) {
                    if (anniversaryContacts.size() > 0) {
                        homeActivity.logMessage("Upcoming Anniversaries");
                        homeActivity.logEventWithBoolean("Upcoming_Event", "anniversary",true);                        Intent intent = new Intent(getContext(), BirthdayActivity.class);
                        intent.putExtra(AppConstants.KEY_HEADER_TEXT, getResources().getString(R.string.anniversaries));
                        intent.putExtra(AppConstants.KEY_CONTACTS, anniversaryContacts);
                        intent.putExtra(AppConstants.KEY_TITLE_TEXT, getResources().getString(R.string.anniversaries));
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(getActivity(), "Please wait...");
                    }
                } else {
                    syncingAnniversaryText.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new LoadContactsTask().execute();
                        }
                    }, 1000);
                }
                break;

            default:
                break;
        }
	}
    /**
     * Set true while code writes into the zip fields so the watchers start no lookup.
     */
    private boolean suppressTextWatch =  true;
    /**
     * zipCodeForLookup stays null until a lookup succeeds; selectedCollectionId holds the last
     * spinner choice.
     */
    private String zipCodeForLookup,  selectedCollectionId = "";
    private String selectedBrandId = "";
    /**
     * An empty deliveryDate means no zip has been accepted since the last short entry; a lookup
     * sets it to the next day and the picker replaces it. displayDate is only set from the picker.
     */
    private String deliveryDate = "", displayDate = "";
    /**
     * Set by the date-field clicks so a successful lookup opens the picker once.
     */
    private boolean openPickerAfterZip = false;

    /**
     * Positions come straight from the spinners, which share findAGiftItems as their list.
     */
    private void selectGiftItem(int position) {
        selectedCollectionId = findAGiftItems.get(position).getCollection_id();
        selectedBrandId = findAGiftItems.get(position).getBrand_id();

    }

    protected LoadingDialog loadingDialog;
    /**
     * Shows a loading dialog and queries the zip code; the dialog is dismissed on either outcome.
     * Any result makes the zip accepted: it is remembered for the search, saved under "USA", and
     * the pending zip is set to an empty string. An empty result toasts and clears both zip
     * fields.
     */
    public void lookupZipCode(final String zipCode) {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        new ZipCodeLookup().lookup(homeActivity, zipCode, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject json, JSONArray results) {
                loadingDialog.dismiss();
                if (results.length() > 0) {
                    zipCodeForLookup = zipCode;
                    Calendar c = Calendar.getInstance();
                    // Pattern "dd-MMMM-yy" gives a two-digit day, the full month name in the
                    // default locale and a two-digit year, joined by hyphens.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yy");

                    // One day ahead; Calendar.add rolls over month and year ends, so the last day
                    // of a year gives the first day of the next.
                    c.add(Calendar.DAY_OF_YEAR, 1);

                    deliveryDate = dateFormat.format(c.getTime());

                    AppPreferences.getInstance().saveZipCode("USA", zipCode);
                    AppPreferences.getInstance().setPendingZipCode("");
                    if (openPickerAfterZip) {
                        openWheelPicker();
                        // Reset so later lookups started by typing do not open the picker.
                        openPickerAfterZip = false;
                    }
                } else {
                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.alert_zipcode_not_available));
                    // Clearing both fields fires their watchers with empty text, which also clears
                    // both date fields and deliveryDate.
                    zipCodeField.setText("");
                    zipCodeApptimizeField.setText("");
                }
            }

            @Override
            public void onFailure(final ServiceError error, Object cookie) {
                loadingDialog.dismiss();
                // Failures go to the host's error handling; the zip fields and dates stay as they
                // were.
                homeActivity.handleError(error, getActivity());
            }
        });
    }

    /**
     * Switches to the Apptimize form: hides the plain bottom and notification sections, shows the
     * Apptimize ones, and refills the Apptimize zip without starting a lookup.
     */
    @Override
    public void onHomeStateChanged() {
        bottomLayout.setVisibility(View.GONE);
        notificationLayout.setVisibility(View.GONE);
        notificationApptimizeLayout.setVisibility(View.VISIBLE);

        bottomApptimizeLayout.setVisibility(View.VISIBLE);

        suppressTextWatch = true;
        homeActivity.setDefaultZipCode("USA", zipCodeApptimizeField);
        suppressTextWatch = false;


    }

    /**
     * Refills only the plain zip field; section visibility is left unchanged.
     */
    @Override
    public void onHomeStateReset() {
        suppressTextWatch = true;
        homeActivity.setDefaultZipCode("USA", zipCodeField);
        suppressTextWatch = false;
    }
    /**
     * Finds every view, so it must run before setupListeners. The birthday and anniversary
     * sections start hidden, remote labels are applied, and the fragment registers as the
     * home-state listener and, when the stored home layout type is 1, asks for a notification
     * right away.
     */
    protected void bindViews(View view) {
        bannerTitleTab1 = (TextView) view.findViewById(R.id.base_txtBannerTextTab1);
        bannerTitleTab2 = (TextView) view.findViewById(R.id.base_txtBannerTextTab2);
        scrollView = (CustomNestedScrollView) view.findViewById(R.id.home_scrollviewParent);
        showGiftsButton = (TextView) view.findViewById(R.id.home_txtShowGifts);
        heroBannerLayout = (RelativeLayout) view.findViewById(R.id.home_relativeBannerLayout);
        locationLayout = (RelativeLayout) view.findViewById(R.id.home_RelativeLocation);
        bannerPager = (ViewPager) view.findViewById(R.id.home_viewpagerimagepager);
        bannerIndicator = (LinePageIndicator) view.findViewById(R.id.home_viewpagerindicator);
        bannerContainer = (RelativeLayout) view.findViewById(R.id.bannerLayout);
        mainLayout = (LinearLayout) view.findViewById(R.id.mainView);
        bestSellerSeeAll = (TextView) view.findViewById(R.id.cart_txtSeeAllBestSeller);
        anniversarySeeAll = (TextView) view.findViewById(R.id.cart_txtSeeAllAnniversaries);
        sameDaySeeAll = (TextView) view.findViewById(R.id.cart_txtSeeAllSameDayDelivary);
        sympathySeeAll = (TextView) view.findViewById(R.id.cart_txtSeeAllSympathy);
        birthdaySeeAllText = (TextView) view.findViewById(R.id.home_txtViewAllBirthday);
        anniversarySeeAllText = (TextView) view.findViewById(R.id.home_txtViewAllAnniversary);
        deliveryDateField = (TextView) view.findViewById(R.id.home_edtDeliveryDate);
        saveButton = (Button) view.findViewById(R.id.AddPayment_btnSave);

        syncingAnniversaryText = (TextView) view.findViewById(R.id.syncing_anniversary);
        syncingBirthdayText = (TextView) view.findViewById(R.id.syncing_bday);
         locationSpinner = (Spinner) view.findViewById(R.id.home_SpinnerLocationList);

        special1Scroll = (HorizontalScrollView) view.findViewById(R.id.home_HorizontalScrollView_Special1);
        special2Scroll = (HorizontalScrollView) view.findViewById(R.id.home_HorizontalScrollView_Special2);
        anniversaryUserScroll = (HorizontalScrollView) view.findViewById(R.id.home_HorizontalScrollView_AnniversaryUser);
        bdayUserScroll = (HorizontalScrollView) view.findViewById(R.id.home_HorizontalScrollView_BdayUser);
        anniversarySeparator = view.findViewById(R.id.home_View_Anniversary);
        zipCodeField = (EditText) view.findViewById(R.id.home_edtRecipientZipCode);
        // Starts the page scrolled to the top.
        scrollView.smoothScrollTo(0, 0);




        bottomLayout = (RelativeLayout) view.findViewById(R.id.home_relativeBottom);

        collectionLayout1 = (RelativeLayout) view.findViewById(R.id.home_RelativeFeatureCollection1);
        collectionLayout2 = (RelativeLayout) view.findViewById(R.id.home_RelativeFeatureCollection2);
        collectionLayout3 = (RelativeLayout) view.findViewById(R.id.home_RelativeFeatureCollection3);
        collectionLayout4 = (RelativeLayout) view.findViewById(R.id.home_RelativeFeatureCollection4);

        collectionTitle1 = (TextView) view.findViewById(R.id.home_txtFeatureCollection1Title);
        collectionTitle2 = (TextView) view.findViewById(R.id.home_txtFeatureCollection2Title);
        collectionTitle3 = (TextView) view.findViewById(R.id.home_txtFeatureCollection3Title);
        collectionTitle4 = (TextView) view.findViewById(R.id.home_txtFeatureCollection4Title);


        // bottom section
        notificationCheck = (CheckBox) view.findViewById(R.id.home_chkNotification);

        // map recycler lists
        bestSellerList = (RecyclerView) view.findViewById(R.id.home_layout_BestSeller);
        anniversaryList = (RecyclerView) view.findViewById(R.id.home_layout_Anniversaries);
        sameDayList = (RecyclerView) view.findViewById(R.id.home_layout_SameDayDelivary);
        sympathyList = (RecyclerView) view.findViewById(R.id.home_layout_Sympathy);

        special1List = (RecyclerView) view.findViewById(R.id.home_layout_Special1);
        special2List = (RecyclerView) view.findViewById(R.id.home_layout_Special2);
        bdayUserList = (RecyclerView) view.findViewById(R.id.home_layout_BdayUser);
        anniversaryUserList = (RecyclerView) view.findViewById(R.id.home_layout_AnniversaryUser);

        allBirthdayLayout = (RelativeLayout) view.findViewById(R.id.home_relativeAllBirthday);
        allAnniversaryLayout = (RelativeLayout) view.findViewById(R.id.home_relativeAllAnniversary);

        // Hidden until LoadContactsTask reports whether each section is enabled.
        allBirthdayLayout.setVisibility(View.GONE);
        bdayUserScroll.setVisibility(View.GONE);
        allAnniversaryLayout.setVisibility(View.GONE);
        anniversaryUserScroll.setVisibility(View.GONE);



        notificationApptimizeLayout = (RelativeLayout)view.findViewById(R.id.home_layoutnotificationaaptimize);
        bottomApptimizeLayout = (RelativeLayout)view.findViewById(R.id.home_relativeBottomapptimize);
        notificationLayout = (RelativeLayout)view.findViewById(R.id.home_layoutnotification);
        notificationApptimizeCheck = (CheckBox)view.findViewById(R.id.home_chkNotificationApptimize);
        zipCodeApptimizeField = (EditText)view.findViewById(R.id.home_edtRecipientZipCodeApptimize);
        locationSpinnerApptimize = (Spinner)view.findViewById(R.id.home_SpinnerLocationListApptimize);
        deliveryDateApptimize = (TextView)view.findViewById(R.id.home_edtDeliveryDateApptimize);
        saveApptimizeButton = (Button)view.findViewById(R.id.AddPayment_btnSaveApptimize);
        lookingForGiftApptimize = (TextView)view.findViewById(R.id.text_looking_for_gift_apptimize);

        lookingForGiftText = (TextView)view.findViewById(R.id.text_looking_for_gift);


        // A failure while applying remote labels is printed and leaves the layout's own text.
        try {
            saveApptimizeButton.setText(saveButtonTextVar.value());
            lookingForGiftApptimize.setText(lookingForGiftTextVar.value());
            lookingForGiftText.setText(lookingForGiftTextVar.value());
            saveButton.setText(saveButtonTextVar.value());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppContainer.getInstance(getContext()).getAddOnsEventHandler().setHomeStateListener(FeatureFragmentRecycler.this);
		if (AppPreferences.getInstance().getHomeLayoutType() == 1) {


            AppContainer.getInstance(getContext()).getAddOnsEventHandler().notifyHomeState();

        }

        // Fills the plain zip with the watchers suppressed.
        suppressTextWatch = true;
        homeActivity.setDefaultZipCode("USA", zipCodeField);

        suppressTextWatch =  false;
    }

}
