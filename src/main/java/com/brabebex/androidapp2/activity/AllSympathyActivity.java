/*
 * Shows a sympathy landing screen whose content comes from a model loaded through ZipCodeLookup:
 * three top tiles, a banner, a testimonial image and three product grids. setupContent prepares
 * the header, the ImageLoader and the screen width, and bindViews then loads the model and sizes
 * and fills the views, so bindViews relies on setupContent having run first. The banner, the third
 * tile and every grid item end in openCollection, which starts EventListActivity with the chosen
 * collection string. The first two tiles scroll to their sections instead, the header icons lead
 * to search, login, a cart screen or the overflow menu, and read-more toggles text in place.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braze.ui.support.ViewUtils;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.SympathyGridAdapter;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.model.AllSympathyModel;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.RecyclerItemClickListener;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.network.CartService2;

public class AllSympathyActivity extends BaseActivity {
    /**
     * Title passed to every list screen this activity opens, whichever tile, banner or grid item
     * was tapped.
     */
    private static final String TITLE_SYMPATHY = "Sympathy";
    /**
     * Fetched in setupContent and made visible there; it is also the anchor for the overflow menu
     * shown when header_txtrightmost is tapped.
     */
    private TextView headerRightmostView;
    @BindView(R.id.imgHomeAndOffice)
    ImageView mImgHomeAndOffice;
    @BindView(R.id.txtHomeAndOffice)
    TextView mTxtHomeAndOffice;
    @BindView(R.id.imgHomeFuneral)
    ImageView mImgHomeFuneral;
    @BindView(R.id.txtFuneral)
    TextView mTxtFuneral;
    @BindView(R.id.imgSameDay)
    ImageView mImgSameDay;
    @BindView(R.id.txtSameDay)
    TextView mTxtSameDay;
    @BindView(R.id.txtImocHeading)
    TextView mTxtImocHeading;
    @BindView(R.id.txtReadMore)
    TextView mTxtReadMore;
    @BindView(R.id.txtImocContent)
    TextView mTxtImocContent;
    @BindView(R.id.cardImoc)
    CardView mCardImoc;
    @BindView(R.id.txtSendSympathy)
    TextView mTxtSendSympathy;
    @BindView(R.id.txtCall)
    TextView mTxtTapHere;
    @BindView(R.id.lnrSendSympathy)
    LinearLayout mLnrSendSympathy;
    @BindView(R.id.txtFuneralFlowers)
    TextView mTxtFuneralFlowers;
    @BindView(R.id.txtSelectionArrangement)
    TextView mTxtSelectionArrangement;
    @BindView(R.id.recyclerFuneralFlowers)
    RecyclerView mRecyclerFuneralFlowers;
    @BindView(R.id.txtForHomeOrOffice)
    TextView mTxtForHomeOrOffice;
    @BindView(R.id.txtFlowersGifts)
    TextView mTxtFlowersGifts;
    @BindView(R.id.recyclerFlowersGifts)
    RecyclerView mRecyclerFlowersGifts;
    @BindView(R.id.txtShopByColor)
    TextView mTxtShopByColor;
    @BindView(R.id.recyclerShopByColor)
    RecyclerView mRecyclerShopByColor;
    @BindView(R.id.imgTestimonial)
    ImageView mImgTestimonial;
    @BindView(R.id.txtFuneralFlowersAndGifts)
    TextView mTxtFuneralFlowersAndGifts;
    @BindView(R.id.txtFlowersSympathyGifts)
    TextView mTxtFlowersSympathyGifts;
    @BindView(R.id.txtSendFuneralFlowersAndGifts)
    TextView mTxtSendFuneralFlowersAndGifts;
    @BindView(R.id.txtSendFlowersSympathyGifts)
    TextView mTxtSendFlowersSympathyGifts;
    @BindView(R.id.txtSympathyAndRemembrance)
    TextView mTxtSympathyAndRemembrance;
    @BindView(R.id.txtSympathyRemembrance)
    TextView mTxtSympathyRemembrance;
    @BindView(R.id.rlHomeOffice)
    RelativeLayout mRlHomeOffice;
    @BindView(R.id.rlFuneral)
    RelativeLayout mRlFuneral;
    @BindView(R.id.rlSameDay)
    RelativeLayout mRlSameDay;
    @BindView(R.id.nestedScrollSympathy)
    NestedScrollView mNestedScrollSympathy;
    @BindView(R.id.tabParentLayout)
    LinearLayout mTabParentLayout;
    @BindView(R.id.iv_home_office)
    ImageView mIvHomeOffice;
    private ImageLoader imageLoader;
    /**
     * Display width in pixels, set in setupContent and zero until then; the tab strip, banner and
     * testimonial sizes are all derived from it.
     */
    public int screenWidth;
    private SympathyGridAdapter adapter;
    /**
     * Assigned in bindViews; the click handlers and grid listeners all read it, so they depend on
     * bindViews having run.
     */
    private AllSympathyModel model;

    @Override
    protected void setupContent() {
        ButterKnife.bind(this);
        setupHeaderViews();
        lockDrawer();
        initHeaderIcons();
        headerRightmostView = getRightMostTextView();
        headerRightmostView.setVisibility(View.VISIBLE);
        setTitle2(getString(R.string.sympathy));
        DisplayMetrics displayMetrics = hostActivity.getResources().getDisplayMetrics();
        imageLoader = new ImageLoader(hostActivity, R.drawable.ic_noimage_large, R.drawable.ic_loading_large);
        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    protected void refreshContent() {

    }


    @Override
    protected void loadData() {

    }


    @Override
    protected void bindViews() {
        // Later steps expect the model to hold a banner, a testimonial, at least three tabs, at
        // least two sections and a colour entry for every colour grid position; a missing index
        // makes get(...) throw IndexOutOfBoundsException.
        model = new ZipCodeLookup().loadSympathyModel(this);
        imageLoader.loadImage(toHttpsUrl(model.getCancerSocietyBanner().getImageSrc()), mIvHomeOffice);
        setupTabs();
        ViewGroup.LayoutParams layoutParams = mImgTestimonial.getLayoutParams();
        // Testimonial height is 1.09 times the screen width, for example a 1080 px screen gives
        // (int) 1177.2 = 1177 px, applied before the image request is made.
        layoutParams.height = (int) (1.09f * screenWidth);
        mImgTestimonial.setLayoutParams(layoutParams);
        imageLoader.loadImage(toHttpsUrl(model.getCustomerTestimonial().getImageSrc()), mImgTestimonial);
        setupRecyclerViews();

    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_all_sympathy so the bound fields refer to views in that layout.
        setContentView(R.layout.activity_all_sympathy);
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * One handler serves all nine clickable views; it branches on the view id, and an id not
     * listed in this annotation never reaches the switch.
     */
    @OnClick({R.id.txtReadMore, R.id.txtCall, R.id.rlHomeOffice, R.id.rlFuneral, R.id.rlSameDay, R.id.header_txtrightleft, R.id.header_txtrightmost, R.id.header_txtrightmiddle,R.id.iv_home_office})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_office:
                openCollection(model.getCancerSocietyBanner().getCollection());
                break;
            case R.id.txtReadMore:
                // The content view's visibility is the only state kept; the label flips between
                // close and read_more with it, so what the first tap does depends on the
                // visibility set in the layout.
                if (mTxtImocContent.getVisibility() == View.GONE) {
                    mTxtImocContent.setVisibility(View.VISIBLE);
                    mTxtReadMore.setText(getString(R.string.close));
                } else {
                    mTxtImocContent.setVisibility(View.GONE);
                    mTxtReadMore.setText(getString(R.string.read_more));
                }
                break;
            case R.id.txtCall:
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL needs no call permission, because the user still places the call.
                callIntent.setData(Uri.parse("tel:18005550100"));
                startActivity(callIntent); //opens the dialer with the number filled in
                break;
            case R.id.rlHomeOffice:
                // Both scroll targets are read with getTop() at tap time, after layout, so the
                // offset reflects the grids as currently laid out.
                mNestedScrollSympathy.smoothScrollTo(0, mTxtForHomeOrOffice.getTop());
                break;
            case R.id.rlFuneral:
                mNestedScrollSympathy.smoothScrollTo(0, mTxtFuneralFlowers.getTop());
                break;
            case R.id.rlSameDay:
                // Unlike the other two tiles this one opens a list; index 2 is the same tab whose
                // image and title setupTabs put on the same-day tile.
                openCollection(model.getTabs().get(2).getCollection());
                break;
            case R.id.header_txtrightleft:
                Intent intent = new Intent(hostActivity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.header_txtrightmiddle:
                // Login is demanded only when the preferences say it is required and the stored
                // key_is_login value is not "1", compared case-insensitively.
                if (AppPreferences.getInstance().isLoginRequired() && !AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    startActivityOf(getLoginClass());
                } else {
                    // A cart with items goes to MyCartActivity; an empty cart goes to
                    // CartActivity.
                    if (CartService2.Companion.getItemCount() > 0) {
                        Intent myCartActivity = new Intent(hostActivity, MyCartActivity.class);
                        startActivity(myCartActivity);
                    } else {
                        // When CartActivity is declared, the activity that ActivityTracker reports
                        // as current is finished before CartActivity starts.
                        if (isActivityDeclared(CartActivity.class.getName())) {
                            ActivityTracker.getInstance().getCurrentActivity().finish();
                        }
                        Intent myCartActivity = new Intent(hostActivity, CartActivity.class);
                        startActivity(myCartActivity);
                    }
                }
                break;
            case R.id.header_txtrightmost:
                showThreeDotsMenu(headerRightmostView, null);
                break;
        }
    }

    /**
     * Every list launch carries the same launch_from, title and category id extras; only the
     * collection string changes, and the activity is started through hostActivity.
     */
    private void openCollection(String collection) {
        Intent intent = new Intent(hostActivity, EventListActivity.class);
        intent.putExtra("launch_from", "home");
        intent.putExtra(AppConstants.EXTRA_COLLECTION, collection);
        intent.putExtra(AppConstants.EXTRA_TITLE, TITLE_SYMPATHY);
        intent.putExtra(AppConstants.EXTRA_CATEGORY_ID, "1001");
        hostActivity.startActivity(intent);
    }

    private void setupRecyclerViews() {
        // Colours use three columns and adapter argument 2; a tap's position indexes
        // model.getColors(), so position 0 opens the first colour's collection.
        mRecyclerShopByColor.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SympathyGridAdapter(this, model, 2);
        mRecyclerShopByColor.setAdapter(adapter);
        // Taps are caught by a RecyclerItemClickListener added as a touch listener rather than by
        // the adapter, and it reports the adapter position.
        mRecyclerShopByColor.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openCollection(model.getColors().get(position).getCollection());
            }
        }));
        // Adapter argument 0 here pairs with section 0 in the click handler below, and argument 1
        // in the next grid pairs with section 1.
        mRecyclerFuneralFlowers.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SympathyGridAdapter(this, model, 0);
        mRecyclerFuneralFlowers.setAdapter(adapter);
        mRecyclerFuneralFlowers.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes the sub-categories of section 0, so the grid's item order must
                // match that list.
                openCollection(model.getSections().get(0).getSubCategories().get(position).getCollection());
            }
        }));
        mRecyclerFlowersGifts.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SympathyGridAdapter(this, model, 1);
        mRecyclerFlowersGifts.setAdapter(adapter);

        mRecyclerFlowersGifts.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same mapping as the funeral grid, but against the sub-categories of section 1.
                openCollection(model.getSections().get(1).getSubCategories().get(position).getCollection());
            }
        }));

    }


    private void setupTabs() {

        // The screen width minus 50 dp is split into three tiles; at density 3 a 1080 px screen
        // gives (1080 - 150) / 3 = 310, and the strip height becomes (int)(1.1 × 310) + 60 = 341 +
        // 60 = 401 px.
        int tileWidth = (screenWidth - (int) ViewUtils.convertDpToPixels(this, 50)) / 3;
        ViewGroup.LayoutParams layoutParams = mTabParentLayout.getLayoutParams();
        layoutParams.height = (int) (1.1f * tileWidth) + (int) ViewUtils.convertDpToPixels(this, 20);
        mTabParentLayout.setLayoutParams(layoutParams);
        // Tabs 0, 1 and 2 feed the home-office, funeral and same-day tiles in that order, for
        // images here and titles below.
        imageLoader.loadImage(toHttpsUrl(model.getTabs().get(0).getImgPath()), mImgHomeAndOffice);
        imageLoader.loadImage(toHttpsUrl(model.getTabs().get(1).getImgPath()), mImgHomeFuneral);
        imageLoader.loadImage(toHttpsUrl(model.getTabs().get(2).getImgPath()), mImgSameDay);
        mTxtHomeAndOffice.setText(model.getTabs().get(0).getTitle());
        mTxtFuneral.setText(model.getTabs().get(1).getTitle());
        mTxtSameDay.setText(model.getTabs().get(2).getTitle());
        // The banner is full width with a 0.8 height ratio, for example 1080 × 864 px, set through
        // fresh LinearLayout params.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(screenWidth, (int) (0.8f * screenWidth));
        mIvHomeOffice.setLayoutParams(bannerParams);
        imageLoader.loadImage(toHttpsUrl(model.getCancerSocietyBanner().getImageSrc()), mIvHomeOffice);
    }

    // Forces an https scheme on the given image path
    public String toHttpsUrl(String imgPath) {
        if (imgPath.startsWith("https")) {
            return imgPath;
        } else if (imgPath.startsWith("http://")) {
            String img = imgPath.substring(7);
            return "https://" + img;
        } else return "https://" + imgPath;

    }
}
