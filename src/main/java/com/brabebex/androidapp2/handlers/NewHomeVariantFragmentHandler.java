/*
 * Builds and refreshes a shopping app's home screen. It binds views to a root view with
 * ButterKnife, then fills hero banners, category tiles, two carousels and a trending-products row
 * from fixed positions in the CMS home blocks that AppContainer caches. It also shows a Braze
 * news-feed strip, a horizontal list of recent orders to track, a signed-in welcome panel, and the
 * klarnaOSMView messaging view when the cart has items. initialize must run before any method that
 * touches a bound view. If the home page is not cached yet, initialize registers a local "home"
 * broadcast receiver, and that receiver rebuilds the sections once the page arrives. Network
 * callbacks treat a null unbinder as "views gone" and drop late results, and push payload extras
 * are routed to activities through the container's navigator.
 */
package com.brabebex.androidapp2.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braze.Braze;
import com.braze.enums.CardCategory;
import com.braze.events.FeedUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.Card;
import com.braze.support.BrazeLogger;
import com.facebook.FacebookSdk;
import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.AppFeedbackActivity;
import com.brabebex.androidapp2.activity.CartActivity;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.activity.FAQActivity;
import com.brabebex.androidapp2.activity.HelpActivity;
import com.brabebex.androidapp2.activity.InternationalActivity;
import com.brabebex.androidapp2.activity.LoginActivity;
import com.brabebex.androidapp2.activity.MyAccountActivity;
import com.brabebex.androidapp2.activity.NewGiftVariantSearchActivity;
import com.brabebex.androidapp2.activity.NewSecureCheckoutActivity;
import com.brabebex.androidapp2.activity.NewsfeedActivity;
import com.brabebex.androidapp2.activity.OrderDetailActivity;
import com.brabebex.androidapp2.activity.RecentlyViewedListActivity;
import com.brabebex.androidapp2.activity.SearchResultListActivity;
import com.brabebex.androidapp2.adapter.CarouselAdapter;
import com.brabebex.androidapp2.adapter.CategoryTileAdapter;
import com.brabebex.androidapp2.adapter.FeedAdapter;
import com.brabebex.androidapp2.adapters.BaseListAdapter;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.model.NewHomeFeaturedCollectionData;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.CollectionUtils;
import com.brabebex.androidapp2.utils.CountryUtils;
import com.brabebex.androidapp2.utils.KlarnaHelper;
import com.brabebex.androidapp2.viewholder.NewHomeTrendingProductViewHolder;
import com.brabebex.androidapp2.viewholder.TrackOrderViewHolder;
import com.cyvavia.network.CartService2;
import com.cyvavia.network.OrdersApi;
import com.cyvavia.bean.cms.home.CarouselGroup;
import com.cyvavia.bean.cms.home.CategoryGroup;
import com.cyvavia.bean.cms.home.Entry;
import com.cyvavia.bean.cms.home.FindHomePage;
import com.cyvavia.bean.cms.home.Hero;
import com.cyvavia.bean.cms.home.HomeBlock;
import com.cyvavia.bean.cms.home.TrendingProducts;
import com.cyvavia.bean.cms.home.Zone10Banner;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.Category;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.callback.orders.OrderGroup;
import com.cyvavia.callback.orders.OrderItem;
import com.cyvavia.callback.orders.PaymentStatus;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.network.responses.orders.OrdersResponse;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;

import java.util.stream.Collectors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the feed adapter's listener and as a section and lifecycle listener of the home
 * settings, and the constructor registers it with those settings. Methods that touch views depend
 * on initialize having bound them first.
 */
public class NewHomeVariantFragmentHandler implements FeedAdapter.FeedAdapterListener, HomeCallbacks.HomeSectionListener, HomeCallbacks.HomeLifecycleListener {
    /**
     * Tag for the BrazeLogger calls made while the feed is set up and updated.
     */
    private static final String LOG_TAG = BrazeLogger.getBrazeLogTag(com.brabebex.androidapp2.HomeActivity.class);

    private HomeActivity activity;
    private View rootView;
    private Unbinder unbinder;
    private CarouselAdapter occasionAdapter;
    private CarouselAdapter productAdapter;
    /**
     * Backing lists for the occasion carousel, product carousel and category tiles. Each list is
     * cleared before its section is rebuilt, so a second refresh replaces the entries instead of
     * appending to them.
     */
    private List<NewHomeFeaturedCollectionData> occasionItems = new ArrayList<>();
    private List<NewHomeFeaturedCollectionData> productItems = new ArrayList<>();
    private CategoryTileAdapter categoryTilesAdapter;
    private List<NewHomeFeaturedCollectionData> categoryTileItems = new ArrayList<>();

    /**
     * updateFeedView reads this flag. When it is true and some cards are already read, the feed
     * cards pass through sortCards before they are shown.
     */
    private boolean showUnreadOnly = false;
    /**
     * Home page taken from AppContainer. It stays null until the container has one, and reload
     * clears it so the next ensureHomePage fetches it again.
     */
    private FindHomePage homePage;
    private AppContainer appContainer;
    private ImageLoader bannerImageLoader;
    private ImageLoader imageLoader;
    /**
     * Pixel width of each trending product image, computed once in initialize and applied in the
     * trending adapter's bindViewHolder.
     */
    private int imageWidth;
    /**
     * Checkout models converted from the last cart response. updateKlarnaVisibility reads this
     * list to decide whether the klarnaOSMView messaging view is shown.
     */
    private ArrayList<ProductCheckoutModel> cartItems;

    /**
     * Preference key, not a display value: openProductDetail stores the opened product's name, or
     * "trending", under this key.
     */
    private String categoryName = "CatName";
    private Typeface titleTypeface;

    /**
     * Created in initialize only when the container's gift finder count is above zero, so every
     * use checks it for null first.
     */
    public NewGiftFinderHandler giftFinder;

    private ArrayList<OrderGroup> allOrders = new ArrayList<>();
    /**
     * Subset of allOrders that fetchTrackOrders keeps for the track-order row. The
     * include_track_order click opens its first element.
     */
    private ArrayList<OrderGroup> activeOrders = new ArrayList<>();
    /**
     * Pending orders request, kept so onPause, onStop and a new load can cancel it.
     */
    private retrofit2.Call<OrdersResponse> trackOrderCall;

    /**
     * Feed subscription held so setupFeed and onDestroyView can remove it from appboy before
     * subscribing again or leaving.
     */
    private IEventSubscriber<FeedUpdatedEvent> feedSubscriber;
    private EnumSet<CardCategory> cardCategories;
    private FeedAdapter feedAdapter;
    private Braze appboy;
    /**
     * Both lists come from loadHomeBlocks. homeBlocks is indexed by fixed positions: 0 hero banner
     * 1, 2 occasion carousel, 3 hero banner 2, 4 product carousel, 5 trending products, 6 hero
     * banner 3, 8 category tiles and 9 the zone 10 banner.
     */
    private List<Entry> entries = new ArrayList<>();
    private List<HomeBlock> homeBlocks = new ArrayList<>();
    /**
     * Set by the section listener callbacks. initialize and bindHeroBanners read
     * heroBannerVisible, and initialize reads searchBarVisible.
     */
    private boolean heroBannerVisible = true;
    private boolean searchBarVisible = false;
    /**
     * Stops initialize from registering homeReceiver twice. It is set only after registration
     * actually happened.
     */
    private boolean homeReceiverRegistered = false;

    /** The home page's view and its controller, as the fragments and HomeActivity name them: this handler. */
    public final NewHomeVariantFragmentHandler homeView = this;
    /**
     * Both fields point at this same instance, so callers reach one object through either name.
     */
    public final NewHomeVariantFragmentHandler controller = this;

    /**
     * ButterKnife fills these fields in initialize. They are null before that, and unbinding
     * clears them again.
     */
    @BindView(R.id.clNewMessage)
    ConstraintLayout clNewMessage;
    @BindView(R.id.fab_call)
    FloatingActionButton fabCall;
    @BindView(R.id.ivPassport)
    AppCompatImageView ivPassport;
    @BindView(R.id.klarnaOsmView)
    KlarnaOSMView klarnaOSMView;
    @BindView(R.id.llWelcome)
    LinearLayout llWelcome;
    @BindView(R.id.card_view_hero_banner)
    CardView mCardViewHeroBanner;
    @BindView(R.id.card_view_order_track)
    CardView mCardViewOrderTrack;
    @BindView(R.id.dates)
    TextView mDates;
    @BindView(R.id.find_button)
    Button mFindButton;
    @BindView(R.id.img_call)
    ImageView mImgCall;
    @BindView(R.id.img_faq)
    ImageView mImgFaq;
    @BindView(R.id.include_track_order)
    View mIncludeTrackOrder;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.iv_order)
    ImageView mIvOrder;
    @BindView(R.id.linear_blooms)
    LinearLayout mLinearBlooms;
    @BindView(R.id.linear_home)
    NestedScrollView mLinearHome;
    @BindView(R.id.linear_occasion)
    LinearLayout mLinearOccasion;
    @BindView(R.id.linear_product)
    LinearLayout mLinearProduct;
    @BindView(R.id.linear_trending)
    LinearLayout mLinearTrending;
    @BindView(R.id.linear_trending_product_progress)
    LinearLayout mLinearTrendingProgress;
    @BindView(R.id.ll_hero_banner)
    LinearLayout mLlHeroBanner;
    @BindView(R.id.progressbar_track)
    ProgressBar mProgressbarTrack;
    @BindView(R.id.recycler_blooms)
    RecyclerView mRecyclerBlooms;
    @BindView(R.id.recycler_category_tiles)
    RecyclerView mRecyclerCategoryTiles;
    @BindView(R.id.recycler_occasion)
    RecyclerView mRecyclerOccasion;
    @BindView(R.id.recycler_products)
    RecyclerView mRecyclerProducts;
    @BindView(R.id.recycler_trackorder)
    RecyclerView mRecyclerTrackOrder;
    @BindView(R.id.recycler_trending_products)
    RecyclerView mRecyclerTrendingProducts;
    @BindView(R.id.rel_order_detail)
    RelativeLayout mRelOrderDetail;
    @BindView(R.id.txt_bloom_title)
    TextView mTxtBloomTitle;
    @BindView(R.id.txt_delivery_date_value)
    TextView mTxtDeliveryDateValue;
    @BindView(R.id.txt_occasion_title)
    TextView mTxtOccasionTitle;
    @BindView(R.id.txt_order_confirmed)
    TextView mTxtOrderConfirmed;
    @BindView(R.id.txt_order_delivered)
    TextView mTxtOrderDelivered;
    @BindView(R.id.txt_order_status)
    TextView mTxtOrderStatus;
    @BindView(R.id.txt_order_transit)
    TextView mTxtOrderTransit;
    @BindView(R.id.txt_order_user_name)
    TextView mTxtOrderUserName;
    @BindView(R.id.txt_product_title)
    TextView mTxtProductTitle;
    @BindView(R.id.txt_trending_product_title)
    TextView mTxtTrendingProductTitle;
    @BindView(R.id.include_hero_banner_1)
    View mViewHeroBanner1;
    @BindView(R.id.include_hero_banner_2)
    View mViewHeroBanner2;
    @BindView(R.id.include_hero_banner_3)
    View mViewHeroBanner3;
    @BindView(R.id.include_hero_banner_4)
    View mViewHeroBanner4;
    @BindView(R.id.lin_search_bar)
    LinearLayout searchBarLayout;
    @BindView(R.id.tvCelebrationPassport)
    TextView tvCelebrationPassport;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvNewMessage)
    TextView tvNewMessage;
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;

    /**
     * Adapter for the trending row. It binds each Product to a card with a fixed-size image, name,
     * price text and a buy-now label, and every one of these opens the product page.
     */
    private BaseListAdapter<Product, NewHomeTrendingProductViewHolder> trendingAdapter = new BaseListAdapter<Product, NewHomeTrendingProductViewHolder>(NewHomeTrendingProductViewHolder.class,
            R.layout.item_trending_gifts) {

        @Override
        protected void bindViewHolder(NewHomeTrendingProductViewHolder viewHolder, Product item) {
            setLightFont(viewHolder.mTxtTrendingGifts);
            setLightFont(viewHolder.mTxtTrendingGiftsPrice);
            setBoldFont(viewHolder.mTxtBuyNow);
            // The image size follows imageWidth with a 1.1 aspect. For example, an imageWidth of
            // 347 gives a 347 by 381 pixel image, since 347 × 1.1 = 381.7 and the cast truncates
            // it.
            ViewGroup.LayoutParams params = viewHolder.mImgTrendingGifts.getLayoutParams();
            viewHolder.mImgTrendingGifts.requestLayout();
            params.width = imageWidth;
            float height = imageWidth * 1.1f;
            params.height = (int) height;
            viewHolder.mImgTrendingGifts.setLayoutParams(params);
            viewHolder.mImgTrendingGifts.setContentDescription(StringUtils2.nullToEmpty(item.getName()));
            AccessibilityUtils.setRoleDescription(viewHolder.mImgTrendingGifts, "Link");
            // Products without an image hide the image view, so a recycled holder does not show an
            // earlier product's picture.
            if (item.getImage() != null) {
                viewHolder.mImgTrendingGifts.setVisibility(View.VISIBLE);
                String imageUrl = BrandUtils.buildImageUrl(item.getImage().getPath(), item.getImage().getName());
                imageLoader.load(imageUrl, viewHolder.mImgTrendingGifts);
            } else {
                viewHolder.mImgTrendingGifts.setVisibility(View.GONE);
            }
            setHtmlText(viewHolder.mTxtTrendingGifts, StringUtils2.nullToEmpty(item.getName()));
            // With a sale price of 20 and a retail price of 20, or with a second sale range entry
            // of 0, only the retail price shows in the default color. With a sale price of 15 and
            // a retail price of 20, the retail price is struck through in red and 15 shows in
            // green.
            boolean isDiscountedPriceGreaterThanRetailPrice = item.getMinSalePrice() >= item.getMinRetailerPrice();
            // Needs at least two sale entries before it reads index 1, so a range with a single
            // entry never counts as a zero price.
            boolean isMinimumPriceNoPrice = item.getSkuPriceRange() != null && ListUtils.isNotEmpty(item.getSkuPriceRange().getSale())
                    && item.getSkuPriceRange().getSale().size() >= 2 && item.getSkuPriceRange().getSale().get(1).getValue() == 0;
            // Each branch sets the visibility and color of both price views, which keeps a
            // recycled holder from carrying the previous product's styling.
            if (isDiscountedPriceGreaterThanRetailPrice || isMinimumPriceNoPrice) {
                viewHolder.txtTrendingGiftsPriceLeft.setVisibility(View.GONE);
                setHtmlText(viewHolder.mTxtTrendingGiftsPrice, "$" + StringUtils2.formatPrice(item.getMinRetailerPrice()));
                viewHolder.mTxtTrendingGiftsPrice.setTextColor(activity.getColor(R.color.color_1e2124));
            } else if (item.getMinRetailerPrice() > item.getMinSalePrice()) {
                viewHolder.txtTrendingGiftsPriceLeft.setVisibility(View.VISIBLE);
                viewHolder.mTxtTrendingGiftsPrice.setTextColor(activity.getColor(R.color.green));
                viewHolder.txtTrendingGiftsPriceLeft.setTextColor(activity.getColor(R.color.red));
                setStrikethroughPrice(viewHolder.txtTrendingGiftsPriceLeft, "$" + StringUtils2.formatPrice(item.getMinRetailerPrice()));
                setHtmlText(viewHolder.mTxtTrendingGiftsPrice, "$" + StringUtils2.formatPrice(item.getMinSalePrice()));
            } else {
                viewHolder.txtTrendingGiftsPriceLeft.setVisibility(View.GONE);
                setHtmlText(viewHolder.mTxtTrendingGiftsPrice, "");
                viewHolder.mTxtTrendingGiftsPrice.setTextColor(activity.getColor(R.color.color_1e2124));
            }

            viewHolder.mTxtTrendingGifts.setOnClickListener(view -> onProductTitleClick(item, view));
            viewHolder.mTxtTrendingGiftsPrice.setOnClickListener(view -> onProductPriceClick(item, view));
            viewHolder.mImgTrendingGifts.setOnClickListener(view -> onProductImageClick(item, view));
            viewHolder.mTxtBuyNow.setOnClickListener(view -> onBuyNowClick(item, view));
            // Role descriptions are set on every bind because the holder's views may be reused for
            // another product.
            setTrendingButtonAccessibility(viewHolder);
        }

        // Stores the product's delivery message, or an empty one, in preferences before opening
        // ProductDetailActivity with the product serialized and its ids as extras. Any exception,
        // such as a product without availability, is logged and nothing opens.
        private void openProductDetail(Product product) {
            try {
                if (!StringUtils2.isEmpty(product.getAvailability().getDeliveryMessage())) {
                    AppPreferences.getInstance().setDeliveryMessage(product.getAvailability().getDeliveryMessage());
                } else {
                    AppPreferences.getInstance().setDeliveryMessage("");
                }
                Intent intent = new Intent(activity, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstants.EXTRA_PRODUCT, product);
                intent.putExtras(bundle);
                intent.putExtra(AppConstants.EXTRA_CATEGORY_NAME, "home");
                intent.putExtra(AppConstants.EXTRA_TRACKING_SOURCE, "");
                intent.putExtra(AppConstants.EXTRA_TRACKING_DETAIL, "");
                intent.putExtra(AppConstants.EXTRA_IS_ZIPCODE, product.iszipcode());
                intent.putExtra(AppConstants.EXTRA_BRAND_ID, product.getBrandId());
                intent.putExtra(AppConstants.EXTRA_BASE_CODE, product.getBaseCode());
                intent.putExtra(AppConstants.EXTRA_PRODUCT_ID, product.getId());
                intent.putExtra("collectionid", product.getId()); // the key the product page fetches the product by
                if (product.getName() != null && !StringUtils2.isEmpty(product.getName())) {
                    AppPreferences.getInstance().putString(categoryName, product.getName());
                } else {
                    AppPreferences.getInstance().putString(categoryName, "trending");
                }
                activity.startActivity(intent);
            } catch (Exception ex) {
                Logger.log(ex);
            }
        }

        // The title, price, image and buy-now handlers all lead to the same product page.
        private void onProductTitleClick(Product product, View view) {
            openProductDetail(product);
        }

        private void onProductPriceClick(Product product, View view) {
            openProductDetail(product);
        }

        private void onProductImageClick(Product product, View view) {
            openProductDetail(product);
        }

        private void onBuyNowClick(Product product, View view) {
            openProductDetail(product);
        }
    };
    /**
     * Adapter for the track-order row. Each OrderGroup is shown through its first item, and
     * binding requires getItems to hold at least one entry.
     */
    private BaseListAdapter<OrderGroup, TrackOrderViewHolder> trackOrderAdapter = new BaseListAdapter<OrderGroup, TrackOrderViewHolder>(TrackOrderViewHolder.class, R.layout.item_trackorder) {
        @Override
        protected void bindViewHolder(final TrackOrderViewHolder holder, final OrderGroup item) {
            OrderItem orderitem = item.getItems().get(0);
            // Recipient name and delivery date are only set when present, and cleared otherwise
            // so a recycled holder does not keep text from an earlier order.
            if (!TextUtils.isEmpty(orderitem.getRecpFirstName()))
                holder.mTxtOrderUserName.setText(Html.fromHtml(activity.getString(R.string.order_user_name, (orderitem.getRecpFirstName() + " " + orderitem.getRecpLastName()))));
            else
                holder.mTxtOrderUserName.setText("");
            if (!TextUtils.isEmpty(orderitem.getEstimatedDeliveryDate()))
                holder.mTxtDeliveryDateValue.setText(Html.fromHtml(activity.getString(R.string.delivery_on, StringUtils2.formatDeliveryDate(orderitem.getEstimatedDeliveryDate()))));
            else
                holder.mTxtDeliveryDateValue.setText("");
            // The order image loads only when the item has a SKU, and a failed URL lookup or load
            // is logged instead of breaking the bind.
            if (!TextUtils.isEmpty(orderitem.getProductSku())) {
                try {
                    imageLoader.load(OrderImageHelper.Companion.getImageUrl(orderitem.getPrdImgCtg()), holder.mIvOrder);
                } catch (Exception ex) {
                    Logger.log(ex);
                }

            }

            // Reset All TextViews to Gray
            holder.mTxtOrderDelivered.setTextColor(activity.getColor(R.color.gray_medium));
            holder.mTxtOrderTransit.setTextColor(activity.getColor(R.color.gray_medium));
            holder.mTxtOrderConfirmed.setTextColor(activity.getColor(R.color.gray_medium));
            holder.mTxtOrderDelivered.setTypeface(null);
            holder.mTxtOrderTransit.setTypeface(null);
            holder.mTxtOrderConfirmed.setTypeface(null);

            // Highlight based on status
            PaymentStatus status = PaymentStatus.Companion.fromString(orderitem.getPaymentStatus());
            // The status selects both the label and the highlighted step. DELIVERED fills the bar
            // to 100, IN_TRANSIT to 50, and any other status, including an unrecognized one, shows
            // as confirmed at 15.
            switch (status) {
                case DELIVERED:
                    holder.mTxtOrderStatus.setText(activity.getString(R.string.order_Status_delivered));
                    setOrderProgress(100, holder.mTxtOrderDelivered, holder.mProgressBarOrder);
                    break;
                case IN_TRANSIT:
                    holder.mTxtOrderStatus.setText(activity.getString(R.string.order_status_in_transit));
                    setOrderProgress(50, holder.mTxtOrderTransit, holder.mProgressBarOrder);
                    break;
                default:
                    holder.mTxtOrderStatus.setText(activity.getString(R.string.order_status_confirmed));
                    setOrderProgress(15, holder.mTxtOrderConfirmed, holder.mProgressBarOrder);
                    break;
            }

            // Opens the order under the same extras as the include_track_order click: "KeyId"
            // holds the integer order number and EXTRA_REFERENCE the order number.
            holder.itemView.setOnClickListener(view -> openOrderDetail(item, view));
        }

        private void openOrderDetail(OrderGroup item, View view) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("KeyId", item.getIntOrderNumber());
            intent.putExtra(AppConstants.EXTRA_REFERENCE, item.getOrderNumber());
            activity.startActivity(intent);
        }
    };
    /**
     * Rebuilds the sections when a "home" action arrives, which covers the case where initialize
     * ran before AppContainer had a home page. Broadcasts arriving while the page is still absent
     * do nothing.
     */
    protected BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action != null && action.equals("home")) {
                ensureHomePage();
                if (homePage != null) {
                    refreshHome();
                }
            }
        }
    };

    /**
     * Sorts the given list in place with compareByReadState and returns the same list object.
     */
    public List<Card> sortCards(List<Card> cardList) {
        Collections.sort(cardList, NewHomeVariantFragmentHandler::compareByReadState);
        return cardList;
    }

    // Unread cards are ordered before read ones
    static int compareByReadState(Card card, Card otherCard) {
        // A card whose indicator is highlighted compares greater, so it sorts after a
        // non-highlighted one. Equal cards compare as 0 and keep their relative order, because
        // Collections.sort is stable.
        return card.isIndicatorHighlighted() == otherCard.isIndicatorHighlighted() ? 0 : card.isIndicatorHighlighted() ? 1 : -1;
    }

    /**
     * Static entry point that refreshKlarna's session callback uses to reach fetchCart on this
     * handler.
     */
    public static void requestCartRefresh(NewHomeVariantFragmentHandler handler) {
        handler.fetchCart();
    }

    /**
     * Only stores the view and activity and registers this handler with the home settings. Views
     * stay unbound until initialize, so listener callbacks that arrive earlier only update flags.
     */
    public NewHomeVariantFragmentHandler(View rootView, HomeActivity activity) {
        this.rootView = rootView;
        this.activity = activity;
        AppContainer.from(activity).getHomeSettings().addSectionListener(this);
        AppContainer.from(activity).getHomeSettings().addLifecycleListener(this);
    }

    /**
     * Handles clicks on the FAQ and call icons, the four banners and the track-order card. Banners
     * 1 to 3 read the hero link of blocks 0, 3 and 6, and banner 4 opens the link of block 9's
     * zone 10 banner through BrandUtils.
     */
    @OnClick
    void onCustomClick(View view) {
        switch (view.getId()) {
            case R.id.img_faq:
                Intent faqIntent = new Intent(activity, FAQActivity.class);
                activity.startActivity(faqIntent);
                break;
            case R.id.img_call:
                if (StringUtils2.canMakeCalls(activity)) {
                    // The helpline string resource is formatted with the telephone resource to
                    // build the URI that ACTION_DIAL opens in the dialer.
                    String helpLineWithCountryCode = activity.getString(R.string.helpline_number, activity.getString(R.string.telephone));
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(helpLineWithCountryCode));
                    activity.startActivity(intent);
                } else {
                    ToastUtils.show(activity, activity.getResources().getString(R.string.alert_no_sim));
                }
                break;
            case R.id.include_hero_banner_1:
                openHeroLink(homeBlocks.get(0).getHero().getHeroLink().getHref(), homeBlocks.get(0).getHero().getHeroLink().getTitle());
                break;
            case R.id.include_hero_banner_2:
                openHeroLink(homeBlocks.get(3).getHero().getHeroLink().getHref(), homeBlocks.get(3).getHero().getHeroLink().getTitle());
                break;
            case R.id.include_hero_banner_3:
                openHeroLink(homeBlocks.get(6).getHero().getHeroLink().getHref(), homeBlocks.get(6).getHero().getHeroLink().getTitle());
                break;
            case R.id.include_hero_banner_4:
                activity.startActivity(BrandUtils.getLinkIntent(activity, homeBlocks.get(9).getZone10Banner().getLink().getHref()));
                break;
            case R.id.include_track_order:
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                // Opens the first entry of activeOrders, which fetchTrackOrders has sorted with
                // OrderComparator.
                intent.putExtra("KeyId", activeOrders.get(0).getIntOrderNumber());
                intent.putExtra(AppConstants.EXTRA_REFERENCE, activeOrders.get(0).getOrderNumber());
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Marks all four banners as links for accessibility services, since they behave as links but
     * are plain views.
     */
    private void setHeroBannerAccessibility() {
        AccessibilityUtils.setRoleDescription(mViewHeroBanner1, "Link");
        AccessibilityUtils.setRoleDescription(mViewHeroBanner2, "Link");
        AccessibilityUtils.setRoleDescription(mViewHeroBanner3, "Link");
        AccessibilityUtils.setRoleDescription(mViewHeroBanner4, "Link");

    }

    private void setTrendingButtonAccessibility(NewHomeTrendingProductViewHolder viewHolder) {
        AccessibilityUtils.setRoleDescription(viewHolder.mTxtTrendingGifts, "Button");
        AccessibilityUtils.setRoleDescription(viewHolder.mTxtTrendingGiftsPrice, "Button");
        AccessibilityUtils.setRoleDescription(viewHolder.mTxtBuyNow, "Button");
    }

    /**
     * For example, "/gifts" opens EventListActivity with "/gifts" as the category id and the title
     * as the category name, while "12345" opens ProductDetailActivity with that id. An empty link
     * does nothing.
     */
    private void openHeroLink(String link, String linkTitle) {
        if (!StringUtils2.isEmpty(link)) {
            // A link beginning with the slash string opens an event list and passes the link as
            // the category id. A link beginning with a digit is treated as a product id. Any other
            // link does nothing.
            if (link.startsWith(activity.getString(R.string.symbol_slash))) {
                Intent intent = new Intent(activity, EventListActivity.class);
                intent.putExtra("launch_from", "home");
                intent.putExtra(AppConstants.EXTRA_CATEGORY_NAME, linkTitle);
                intent.putExtra(AppConstants.KEY_CATEGORY_ID, link);
                intent.putExtra("ga_launch_from_tag", "hero_banner");
                activity.startActivity(intent);
            } else if (Character.isDigit(link.charAt(0))) {
                Intent intent = new Intent(activity, ProductDetailActivity.class);
                intent.putExtra("launch_from", "home");
                intent.putExtra(AppConstants.EXTRA_PRODUCT_ID, link);
                intent.putExtra("collectionid", link);
                intent.putExtra("ga_launch_from_tag", "hero_banner");
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Step order matters here. Views must be bound first, the image loaders and appContainer must
     * exist before refreshHome binds banners, and appboy must be set before setCardCategories and
     * setupFeed use it.
     */
    public void initialize() {
        unbinder = ButterKnife.bind(this, rootView);
        bannerImageLoader = new ImageLoader(activity, R.drawable.ic_noimage_largebanner,
                R.drawable.ic_loading_largebanner);
        imageLoader = new ImageLoader(activity, R.drawable.ic_noimage, R.drawable.ic_loading_small);
        // With 30dp of padding at density 3.0, padding is 90px. On a 1080px wide screen,
        // imageWidth is (1080 − 90) / 2.85 = 347.
        int padding = dpToPx(activity, 30);
        imageWidth = (int) ((KeyboardUtils.getScreenWidth(activity) - padding) / 2.85);
        appContainer = AppContainer.from(activity);

        // When the page is not cached yet, the sections are built later by homeReceiver instead of
        // here.
        ensureHomePage();
        if (homePage != null) {
            refreshHome();
        } else if (!homeReceiverRegistered) {
            registerHomeReceiver();
        }
        appboy = Braze.getInstance(activity);
        // On the first call cardCategories is still null, so this stores all categories and asks
        // appboy for a cached feed refresh.
        setCardCategories(CardCategory.getAllCategories());

        setupFeed();
        // The gift finder is built only when the container reports at least one gift finder, and
        // it scrolls within mLinearHome.
        if (appContainer.getGiftFinderCount() > 0) {
            giftFinder = new NewGiftFinderHandler(activity, rootView, mLinearHome);
        }
        titleTypeface = Typeface.createFromAsset(activity.getAssets(), AppConstants.TITLE_FONT_PATH);
        // When hero banners are enabled, category tiles are hidden. When they are disabled, banner
        // 1 is hidden and the tiles show instead.
        if (heroBannerVisible) {
            // bindHeroBanners has already set banner 1 when the home page was available.
            if (homePage == null) {
                mViewHeroBanner1.setVisibility(View.GONE);
            }
            mRecyclerCategoryTiles.setVisibility(View.GONE);
        } else {
            mViewHeroBanner1.setVisibility(View.GONE);
            mRecyclerCategoryTiles.setVisibility(View.VISIBLE);
        }

        setMediumFonts();
        //Set Custom Click Listener
        activity.setNavListeners(mImgFaq, mImgCall);
        setupWelcomeSection();
        setupClickListeners();
        // Without the call button setting the FAB stays hidden. With it, the scroll listener
        // toggles the FAB against the visibility of the call icon.
        if (appContainer.getHomeSettings().isCallButtonEnabled()) {
            setupScrollListener();
        } else {
            fabCall.hide();
        }
        setSearchBarVisible(searchBarVisible);
        setHeroBannerAccessibility();

    }

    public void onPause() {
        cancelTrackOrderCall();
    }

    /**
     * Cancels only a request that has started and is not already cancelled. A null call, or one
     * that was never executed, is left alone.
     */
    private void cancelTrackOrderCall() {
        if (trackOrderCall != null && trackOrderCall.isExecuted() && !trackOrderCall.isCanceled()) {
            trackOrderCall.cancel();
        }
    }

    /**
     * Removes the feed subscriber and unbinds the views. Setting unbinder to null is the signal
     * that the order and cart callbacks check before touching views, and it lets onResume run
     * initialize again.
     */
    public void onDestroyView() {
        if (giftFinder != null) {
            giftFinder.dismissDialogs();
        }
        if (appboy != null) {
            appboy.removeSingleSubscription(feedSubscriber, FeedUpdatedEvent.class);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
            rootView = null;
        }
    }

    /**
     * Does nothing unless registration happened. Failures while unregistering are printed rather
     * than thrown.
     */
    public void unregisterHomeReceiver() {
        if (homeReceiverRegistered && activity != null) {
            try {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(homeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers on the local broadcast manager of FacebookSdk's application context for the "home"
     * action only. Nothing is registered, and the flag stays false, while that context is null.
     */
    private void registerHomeReceiver() {
        if (FacebookSdk.getApplicationContext() != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext());
            IntentFilter filter = new IntentFilter();
            filter.addAction("home");
            broadcastManager.registerReceiver(homeReceiver, filter);
            homeReceiverRegistered = true;
        }
    }

    /**
     * The four callbacks below only record the setting. The views change on the next initialize,
     * and for banner 1 also on the next bindHeroBanners.
     */
    @Override
    public void onSearchBarShown() {
        searchBarVisible = true;
    }

    @Override
    public void onSearchBarHidden() {
        searchBarVisible = false;
    }

    @Override
    public void onHeroBannerShown() {
        heroBannerVisible = true;
    }

    @Override
    public void onHeroBannerHidden() {
        heroBannerVisible = false;
    }

    /**
     * A null set means all categories, while an empty set is rejected and the previous categories
     * are kept. A set equal to the current one returns early, so no feed refresh is requested.
     */
    public void setCardCategories(EnumSet<CardCategory> cardCategories) {
        if (cardCategories == null) {
            BrazeLogger.i(LOG_TAG, "The categories passed into setCategories are null, AppboyFeedFragment is going to display all the cards in cache.");
            this.cardCategories = CardCategory.getAllCategories();
        } else if (cardCategories.isEmpty()) {
            BrazeLogger.w(LOG_TAG, "The categories set had no elements and have been ignored. Please pass a valid EnumSet of CardCategory.");
            return;
        } else if (cardCategories.equals(this.cardCategories)) {
            // If the cards categories are the same, do nothing.
            return;
        } else {
            this.cardCategories = cardCategories;
        }

        // Only refresh once appboy has been set.
        if (appboy != null) {
            appboy.requestFeedRefreshFromCache();
        }
    }

    /**
     * The track-order card starts hidden, and it appears again only once a successful fetch finds
     * active orders. Signed-out users only get any pending request cancelled.
     */
    private void loadTrackOrder() {
        mIncludeTrackOrder.setVisibility(View.GONE);
        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            mProgressbarTrack.setVisibility(View.VISIBLE);
            // The session check must succeed before orders are requested. On an error only the
            // spinner is hidden and the card stays hidden.
            activity.checkSession(true, "account", new AccountCallback() {
                @Override
                public void onError(Exception cause) {
                    mProgressbarTrack.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    // Cancel any previous track order call before starting a new one
                    cancelTrackOrderCall();
                    fetchTrackOrders();
                }
            });
        } else {
            cancelTrackOrderCall();
        }
    }

    private void fetchTrackOrders() {
        // Requests the signed-in user's orders by the stored email address and keeps the Call so
        // it can be cancelled.
        trackOrderCall = OrdersApi.Companion.getOrders(AppPreferences.getInstance().getString("key_user_email"), new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                // Skip if the views have already been unbound
                if (unbinder == null) {
                    return;
                }
                mProgressbarTrack.setVisibility(View.GONE);
                // Errors with code 10002 only hide the spinner. Any other failure is passed to the
                // activity's error handler.
                if (error.getErrorCode() != 10002L) {
                    activity.handleError(error, activity);
                }
            }

            @Override
            public void handleOnSuccess(Object response) {
                // Skip if the views have already been unbound
                if (unbinder == null) {
                    return;
                }
                mProgressbarTrack.setVisibility(View.GONE);
                OrdersResponse orders = (OrdersResponse) response;
                // Both lists are rebuilt from scratch on each response, so orders from an earlier
                // load never remain.
                allOrders.clear();
                activeOrders.clear();
                if (ListUtils.isNotEmpty(orders.getOrders())) {
                    allOrders.addAll(orders.getOrders());
                }

                if (ListUtils.isNotEmpty(allOrders)) {
                    // Keep orders that are not cancelled and whose estimated delivery is no older than 2 days
                    activeOrders.addAll(allOrders.stream()
                            .filter(this::filterRecentOrder)
                            .collect(Collectors.toList())
                    );
                    if (ListUtils.isNotEmpty(activeOrders)) {
                        // The sort runs before the adapter receives the list, so the first card,
                        // and the include_track_order click, use the first order in
                        // OrderComparator's order.
                        Collections.sort(activeOrders, new StringUtils2.OrderComparator(activeOrders));
                        mIncludeTrackOrder.setVisibility(View.VISIBLE);
                        // The null check on the fling listener means a second response reuses the
                        // helper attached by the first one, because attachToRecyclerView throws
                        // when a different fling listener is already set.
                        activity.runOnUiThread(() -> attachSnapHelper());
                        mRecyclerTrackOrder.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                        mRecyclerTrackOrder.setAdapter(trackOrderAdapter);
                        // Login is checked again because the session may have ended while the
                        // request was running. If it has, the card is hidden even though orders
                        // arrived.
                        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                            trackOrderAdapter.setItems(activeOrders);
                            mIncludeTrackOrder.setVisibility(View.VISIBLE);
                        } else {
                            mIncludeTrackOrder.setVisibility(View.GONE);
                        }

                    }
                } else {
                    mIncludeTrackOrder.setVisibility(View.GONE);
                }
            }

            public boolean filterRecentOrder(OrderGroup item) {
                return isRecentUpcomingOrder(item);
            }

            private boolean isRecentUpcomingOrder(OrderGroup item) {
                // Reads the payment status and delivery date from the first item, so each
                // OrderGroup here needs at least one item.
                if (PaymentStatus.CANCELLED == PaymentStatus.Companion.fromString(item.getItems().get(0).getPaymentStatus())) {
                    return false;
                }
                return isRecentDelivery(item.getItems().get(0).getEstimatedDeliveryDate(), "yyyy-MM-dd HH:mm:ss");
            }

            private void attachSnapHelper() {
                if (mRecyclerTrackOrder.getOnFlingListener() == null) {
                    SnapHelper snapHelper = new LinearSnapHelper();
                    snapHelper.attachToRecyclerView(mRecyclerTrackOrder);
                    mRecyclerTrackOrder.setOnFlingListener(snapHelper);
                }
            }
        });
    }

    /**
     * Fills the bar to the given percent and shows the matching step label in bold black.
     * bindViewHolder resets all three labels to gray first, so only one label stays highlighted.
     */
    private void setOrderProgress(int progress, TextView textView, ProgressBar progressBar) {
        progressBar.setProgress(progress);
        textView.setTextColor(activity.getColor(R.color.black));
        setBoldFont(textView);
    }

    public void refreshTrackOrder() {
        loadTrackOrder();
    }

    /**
     * Block 8 holds the tiles, so at least nine blocks are needed. A null block or null tiles
     * hides the row.
     */
    private void setupCategoryTiles() {
        if (ListUtils.isNotEmpty(homeBlocks)
                && homeBlocks.size() >= 9) {
            if (homeBlocks.get(8) != null
                    && homeBlocks.get(8).getCategoryTiles() != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext(), RecyclerView.HORIZONTAL, false);
                mRecyclerCategoryTiles.setLayoutManager(layoutManager);
                mRecyclerCategoryTiles.setItemAnimator(new DefaultItemAnimator());
                categoryTilesAdapter = new CategoryTileAdapter(activity, imageLoader);
                mRecyclerCategoryTiles.setAdapter(categoryTilesAdapter);
                mRecyclerCategoryTiles.setNestedScrollingEnabled(false);
                // The adapter is recreated and the item list cleared before loading, so repeated
                // refreshes never duplicate tiles.
                categoryTileItems.clear();
                loadCategoryTiles();
            } else {
                mRecyclerCategoryTiles.setVisibility(View.GONE);
            }
        } else {
            mRecyclerCategoryTiles.setVisibility(View.GONE);
        }
    }

    public void refreshKlarnaView() {
        refreshKlarna();
    }

    /**
     * Copies each top-level key into a Bundle as a string through getString. For example,
     * {"type":1,"key_url":"x"} becomes "type" → "1" and "key_url" → "x".
     */
    public static Bundle toBundle(JSONObject object) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator iterator = object.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = object.getString(key);
            bundle.putString(key, value);
        }
        return bundle;
    }

    private void updateFeedView(final FeedUpdatedEvent feedUpdatedEvent) {
        // An empty feed for the current categories hides the whole strip. Otherwise the adapter
        // receives the cards, sorted first when showUnreadOnly applies.
        if (feedUpdatedEvent.getCardCount(cardCategories) == 0) {
            mLinearBlooms.setVisibility(View.GONE);
        } else {
            if (showUnreadOnly && feedUpdatedEvent.getCardCount(cardCategories) != feedUpdatedEvent.getUnreadCardCount(cardCategories)) {
                feedAdapter.setItems(sortCards(feedUpdatedEvent.getFeedCards(cardCategories)));
            } else {
                feedAdapter.setItems(feedUpdatedEvent.getFeedCards(cardCategories));
            }

            if (mLinearBlooms != null) {
                mLinearBlooms.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onFeedUpdated(FeedUpdatedEvent feedUpdatedEvent) {

        // Events can arrive after the activity reference is gone, and they are ignored in that
        // case.
        if (activity == null) {
            return;
        }

        BrazeLogger.v(LOG_TAG, "Updating feed views in response to FeedUpdatedEvent: " + feedUpdatedEvent);

        // If the received feed is too old, request a refresh from the server so that the user can see
        // fresh content quickly.
        if (feedUpdatedEvent.isFromOfflineStorage()
                && (feedUpdatedEvent.lastUpdatedInSecondsFromEpoch() + 60L) * 1000L < System.currentTimeMillis()) {
            BrazeLogger.i(LOG_TAG, "Feed received was older than the max time to live of 60 seconds, displaying it for now, but requesting an updated view from the server.");
            appboy.requestFeedRefresh();
            // A stale feed that is also empty is not shown. The fresh event from the server
            // refresh then drives updateFeedView.
            if (feedUpdatedEvent.getCardCount(cardCategories) == 0) {
                BrazeLogger.d(LOG_TAG, "Old feed was empty, putting up a network spinner and registering the network error message on a delay of 5000ms.");
                return;
            }
        }
        if (activity != null) {
            if (mLinearBlooms != null) {
                // Braze may deliver this event off the main thread, so the views are updated
                // through runOnUiThread.
                activity.runOnUiThread(() -> updateFeedView(feedUpdatedEvent));
            }
        }
    }

    private void setupWelcomeSection() {
        // The panel is filled from preferences only when "key_is_login" is "1". The unread count
        // of 0 hides the new-message row, and any higher count shows it with that number.
        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {

            llWelcome.setVisibility(View.VISIBLE);
            int unReadCount = AppPreferences.getInstance().getInt("count");
            tvWelcome.setText(activity.getString(R.string.welcome_user, AppPreferences.getInstance().getString("key_user_first_name")));
            ivPassport.setVisibility(AppPreferences.getInstance().isPassportMember() ? View.VISIBLE : View.GONE);
            tvCelebrationPassport.setVisibility(AppPreferences.getInstance().isPassportMember() ? View.VISIBLE : View.GONE);
            tvCelebrationPassport.setText(activity.getString(R.string.celebrations_passport, AppPreferences.getInstance().getPassportText()));
            tvNewMessage.setText(activity.getString(R.string.you_have_new_messages, unReadCount));
            clNewMessage.setVisibility(unReadCount > 0 ? View.VISIBLE : View.GONE);
            tvCount.setText(String.valueOf(unReadCount));
            clNewMessage.setOnClickListener(this::onNotificationsClick);
        } else {
            ivPassport.setVisibility(View.GONE);
            tvCelebrationPassport.setVisibility(View.GONE);
            llWelcome.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the news feed and then resets the container's notification counter.
     */
    private void onNotificationsClick(View view) {
        Intent intent = new Intent(activity, NewsfeedActivity.class);
        activity.startActivity(intent);
        appContainer.getNotificationCounter().reset();
    }

    /**
     * Reads the container's page only while none is held, so repeated calls keep the same page
     * until reload clears it.
     */
    private void ensureHomePage() {
        if (homePage == null) {
            homePage = appContainer.getHomePage();
        }
    }

    private void refreshHome() {
        loadHomeBlocks();
        bindHomeSections();
    }

    /**
     * Uses the first entry's blocks. If the page, its content, its entries or the first entry's
     * blocks are missing, the previous homeBlocks stay in place.
     */
    private void loadHomeBlocks() {
        ensureHomePage();
        if (homePage != null && homePage.getContent() != null) {
            entries = homePage.getContent().getEntries();
            if (homePage.getContent().getEntries() != null) {
                if (entries != null && entries.size() > 0) {
                    if (entries.get(0).getHomeBlocks() != null) {
                        homeBlocks = entries.get(0).getHomeBlocks();
                    }
                }
            }
        }
    }

    /**
     * The four sections bind independently, and each one checks for its own block position.
     */
    private void bindHomeSections() {
        bindHeroBanners();
        setupCategoryTiles();
        bindCarousels();
        setupTrendingProducts();

    }

    /**
     * Only banner 1 follows heroBannerVisible. Banners 2 to 4 show whenever their block has both a
     * link and an image. Each banner needs its block position to exist, for example ten blocks for
     * banner 4 at index 9.
     */
    private void bindHeroBanners() {
        if (activity != null) {
            if (ListUtils.isNotEmpty(homeBlocks)) {
                if (homeBlocks.get(0) != null && homeBlocks.get(0).getHero() != null) {
                    Hero hero = homeBlocks.get(0).getHero();
                    if (hero.getHeroLink() != null) {
                        if (hero.getHeroImage() != null) {
                            if (heroBannerVisible) {
                                mViewHeroBanner1.setVisibility(View.VISIBLE);
                            } else {
                                mViewHeroBanner1.setVisibility(View.GONE);
                            }
                            bannerImageLoader.loadBanner(hero.getHeroImage().getUrl(), mViewHeroBanner1.findViewById(R.id.iv_banner));
                            mViewHeroBanner1.setContentDescription(String.format(activity.getString(R.string.accessibility_content_description_banner), StringUtils2.nullToEmpty(hero.getHeroLink().getTitle())));

                        } else {
                            mViewHeroBanner1.setVisibility(View.GONE);
                        }
                    } else {
                        mViewHeroBanner1.setVisibility(View.GONE);
                    }
                } else {
                    mViewHeroBanner1.setVisibility(View.GONE);
                }
                if (homeBlocks.size() >= 4) {
                    if (homeBlocks.get(3) != null && homeBlocks.get(3).getHero() != null) {
                        Hero hero = homeBlocks.get(3).getHero();
                        if (hero.getHeroLink() != null) {
                            if (hero.getHeroImage() != null) {
                                mViewHeroBanner2.setVisibility(View.VISIBLE);
                                bannerImageLoader.loadBanner(hero.getHeroImage().getUrl(), mViewHeroBanner2.findViewById(R.id.iv_banner));
                                mViewHeroBanner2.setContentDescription(String.format(activity.getString(R.string.accessibility_content_description_banner), StringUtils2.nullToEmpty(hero.getHeroLink().getTitle())));
                            } else {
                                mViewHeroBanner2.setVisibility(View.GONE);
                            }
                        } else {
                            mViewHeroBanner2.setVisibility(View.GONE);
                        }
                    } else {
                        mViewHeroBanner2.setVisibility(View.GONE);
                    }
                } else {
                    mViewHeroBanner2.setVisibility(View.GONE);
                }
                if (homeBlocks.size() >= 7) {
                    if (homeBlocks.get(6) != null && homeBlocks.get(6).getHero() != null) {
                        Hero hero = homeBlocks.get(6).getHero();
                        if (hero.getHeroLink() != null) {
                            if (hero.getHeroImage() != null) {
                                mViewHeroBanner3.setVisibility(View.VISIBLE);
                                bannerImageLoader.loadBanner(hero.getHeroImage().getUrl(), mViewHeroBanner3.findViewById(R.id.iv_banner));
                                mViewHeroBanner3.setContentDescription(String.format(activity.getString(R.string.accessibility_content_description_banner), StringUtils2.nullToEmpty(hero.getHeroLink().getTitle())));
                            } else {
                                mViewHeroBanner3.setVisibility(View.GONE);
                            }
                        } else {
                            mViewHeroBanner3.setVisibility(View.GONE);
                        }
                    } else {
                        mViewHeroBanner3.setVisibility(View.GONE);
                    }
                } else {
                    mViewHeroBanner3.setVisibility(View.GONE);
                }
                if (homeBlocks.size() >= 10) {
                    if (homeBlocks.get(9) != null && homeBlocks.get(9).getZone10Banner() != null) {
                        Zone10Banner zone10Banner = homeBlocks.get(9).getZone10Banner();
                        if (zone10Banner.getLink() != null) {
                            if (zone10Banner.getMobileImage() != null) {
                                mViewHeroBanner4.setVisibility(View.VISIBLE);
                                bannerImageLoader.loadBanner(zone10Banner.getMobileImage().getUrl(), mViewHeroBanner4.findViewById(R.id.iv_banner));
                                // Banner 4's accessibility description uses the mobile image
                                // title, while banners 1 to 3 use their hero link title.
                                mViewHeroBanner4.setContentDescription(String.format(activity.getString(R.string.accessibility_content_description_banner), StringUtils2.nullToEmpty(zone10Banner.getMobileImage().getTitle())));
                            } else {
                                mViewHeroBanner4.setVisibility(View.GONE);
                            }
                        } else {
                            mViewHeroBanner4.setVisibility(View.GONE);
                        }
                    } else {
                        mViewHeroBanner4.setVisibility(View.GONE);
                    }
                } else {
                    mViewHeroBanner4.setVisibility(View.GONE);
                }
            } else {
                mViewHeroBanner1.setVisibility(View.GONE);
                mViewHeroBanner2.setVisibility(View.GONE);
                mViewHeroBanner3.setVisibility(View.GONE);
                mViewHeroBanner4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each category group becomes one item with its link title, link href and image URL, using
     * empty strings for a missing link or image, and addFeaturedCollection then filters the items.
     */
    private void loadCategoryTiles() {
        if (ListUtils.isNotEmpty(homeBlocks.get(8).getCategoryTiles().getCategoryGroup())) {
            String title = "";
            String link = "";
            String img = "";
            for (CategoryGroup mData : homeBlocks.get(8).getCategoryTiles().getCategoryGroup()) {
                title = mData.getLink() != null ? mData.getLink().getTitle() : "";
                link = mData.getLink() != null ? mData.getLink().getHref() : "";
                img = mData.getImage() != null ? mData.getImage().getUrl() : "";

                NewHomeFeaturedCollectionData item = (new NewHomeFeaturedCollectionData(title, link, img));

                addFeaturedCollection(item, categoryTileItems);
            }
            categoryTilesAdapter.setItems(categoryTileItems);
        }
    }

    /**
     * Built the same way as the category tiles, from block 2's carousel groups, into
     * occasionItems.
     */
    private void loadOccasionItems() {
        if (ListUtils.isNotEmpty(homeBlocks.get(2).getCategoryCarousels().getCarouselGroup())) {
            String title = "";
            String link = "";
            String img = "";
            for (CarouselGroup mData : homeBlocks.get(2).getCategoryCarousels().getCarouselGroup()) {
                title = mData.getLink() != null ? mData.getLink().getTitle() : "";
                link = mData.getLink() != null ? mData.getLink().getHref() : "";
                img = mData.getImage() != null ? mData.getImage().getUrl() : "";

                NewHomeFeaturedCollectionData item = (new NewHomeFeaturedCollectionData(title, link, img));

                addFeaturedCollection(item, occasionItems);
            }
            occasionAdapter.setItems(occasionItems);
        }
    }

    /**
     * Built the same way from block 4's carousel groups into productItems.
     */
    private void loadProductItems() {
        if (ListUtils.isNotEmpty(homeBlocks.get(4).getCategoryCarousels().getCarouselGroup())) {
            String title = "";
            String link = "";
            String img = "";
            for (CarouselGroup mData : homeBlocks.get(4).getCategoryCarousels().getCarouselGroup()) {
                title = mData.getLink() != null ? mData.getLink().getTitle() : "";
                link = mData.getLink() != null ? mData.getLink().getHref() : "";
                img = mData.getImage() != null ? mData.getImage().getUrl() : "";

                NewHomeFeaturedCollectionData item = (new NewHomeFeaturedCollectionData(title, link, img));

                addFeaturedCollection(item, productItems);
            }
            productAdapter.setItems(productItems);
        }
    }

    /**
     * Keeps only items that have both text and a link. A group with a title but no href, for
     * example, is dropped and leaves no blank card.
     */
    private void addFeaturedCollection(NewHomeFeaturedCollectionData item, List<NewHomeFeaturedCollectionData> list) {
        if (!StringUtils2.isEmpty(item.getmCollectionText()) && !StringUtils2.isEmpty(item.getmCollectionLink())) {
            list.add(item);
        }
    }

    /**
     * The title falls back to the shop_by_occasion string when the carousel has no name. A new
     * adapter is made on every rebuild, so the list is reloaded into a fresh adapter.
     */
    private void setupOccasionCarousel() {
        if (!StringUtils2.isEmpty(homeBlocks.get(2).getCategoryCarousels().getName())) {
            mTxtOccasionTitle.setText(homeBlocks.get(2).getCategoryCarousels().getName());
        } else {
            mTxtOccasionTitle.setText(activity.getString(R.string.shop_by_occasion));
        }
        occasionAdapter = new CarouselAdapter(activity, imageLoader);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerOccasion.setLayoutManager(layoutManager);
        mRecyclerOccasion.setItemAnimator(new DefaultItemAnimator());
        mRecyclerOccasion.setAdapter(occasionAdapter);
        mRecyclerOccasion.setNestedScrollingEnabled(false);
        loadOccasionItems();
    }

    private void setupProductCarousel() {
        // Unlike the occasion title, this one checks the carousel for null before reading its name
        // and falls back to shop_by_product.
        if (homeBlocks.get(4).getCategoryCarousels() != null && !StringUtils2.isEmpty(homeBlocks.get(4).getCategoryCarousels().getName())) {
            mTxtProductTitle.setText(homeBlocks.get(4).getCategoryCarousels().getName());
        } else {
            mTxtProductTitle.setText(activity.getString(R.string.shop_by_product));
        }
        productAdapter = new CarouselAdapter(activity, imageLoader);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerProducts.setLayoutManager(layoutManager);
        mRecyclerProducts.setItemAnimator(new DefaultItemAnimator());
        mRecyclerProducts.setAdapter(productAdapter);
        mRecyclerProducts.setNestedScrollingEnabled(false);
        loadProductItems();
    }

    /**
     * Collects up to getNumberOfProductsToShow products from each home page category whose id
     * matches block 5's identifier. With 12 products and a limit of 8 it takes the first 8, and
     * with 5 products it takes all 5.
     */
    private void setupTrendingProducts() {
        List<Product> trendingProductList = new ArrayList<>();
        if (ListUtils.isNotEmpty(homeBlocks)
                && homeBlocks.size() >= 6) {
            if (homeBlocks.get(5) != null && homeBlocks.get(5).getTrendingProducts() != null) {
                // The progress row shows while the list is being built, and both branches at the
                // end hide it again.
                mLinearTrendingProgress.setVisibility(View.VISIBLE);
                mRecyclerTrendingProducts.setVisibility(View.GONE);
                TrendingProducts trendingProducts = homeBlocks.get(5).getTrendingProducts();
                if (!StringUtils2.isEmpty(trendingProducts.getCategoryIdOrIdentifier())) {
                    // The trending block is stored in the container as soon as it has an
                    // identifier, even if no matching products are found later.
                    appContainer.setTrendingProducts(trendingProducts);
                    if (trendingProducts.getNumberOfProductsToShow() > 0) {
                        if (ListUtils.isNotEmpty(homePage.getCategories())) {
                            for (Category categoryObject : homePage.getCategories()) {
                                if (categoryObject.getId().equalsIgnoreCase(trendingProducts.getCategoryIdOrIdentifier())) {
                                    if (ListUtils.isNotEmpty(categoryObject.getProducts())) {
                                        if (categoryObject.getProducts().size() > trendingProducts.getNumberOfProductsToShow()) {
                                            for (int i = 0; i < trendingProducts.getNumberOfProductsToShow(); i++) {
                                                trendingProductList.add(categoryObject.getProducts().get(i));
                                            }
                                        } else {
                                            trendingProductList.addAll(categoryObject.getProducts());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The row shows only when products were found and the home settings enable trending.
        // Otherwise both the row and its progress view are hidden.
        if (ListUtils.isNotEmpty(trendingProductList)
                && appContainer.getHomeSettings().isTrendingEnabled()) {
            mLinearTrendingProgress.setVisibility(View.GONE);
            mRecyclerTrendingProducts.setVisibility(View.VISIBLE);
            mLinearTrending.setVisibility(View.VISIBLE);
            mTxtTrendingProductTitle.setTypeface(titleTypeface);
            mTxtTrendingProductTitle.setText(activity.getString(R.string.trending_gift));
            LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext(), RecyclerView.HORIZONTAL, false);
            mRecyclerTrendingProducts.setLayoutManager(layoutManager);
            mRecyclerTrendingProducts.setItemAnimator(new DefaultItemAnimator());
            mRecyclerTrendingProducts.setAdapter(trendingAdapter);
            mRecyclerTrendingProducts.setNestedScrollingEnabled(false);
            trendingAdapter.setItems(trendingProductList);
        } else {
            mLinearTrending.setVisibility(View.GONE);
            mLinearTrendingProgress.setVisibility(View.GONE);
        }

    }

    /**
     * Any earlier subscriber is removed before a new one is added, so calling initialize again
     * after onDestroyView does not deliver each event twice.
     */
    private void setupFeed() {
        mRecyclerBlooms.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        feedAdapter = new FeedAdapter(activity, imageLoader, this);
        mRecyclerBlooms.setAdapter(feedAdapter);
        appboy.removeSingleSubscription(feedSubscriber, FeedUpdatedEvent.class);
        feedSubscriber = NewHomeVariantFragmentHandler.this::onFeedUpdated;
        appboy.subscribeToFeedUpdates(feedSubscriber);
        // Asks for the cached feed so the strip fills without waiting for the network, and
        // onFeedUpdated decides whether a server refresh is also needed.
        appboy.requestFeedRefreshFromCache();
    }

    private int dpToPx(Context mContext, int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 30dp at density
        // 2.625 is 78.75, plus 0.5 gives 79.25, which truncates to 79.
        return (int) ((float) dp * density + 0.5f);
    }

    /**
     * Like the img_call click, but a failure to start the dialer is caught and shown as a
     * no_dialer_found toast.
     */
    private void callHelpline() {
        if (StringUtils2.canMakeCalls(activity)) {
            try {
                String helpLineWithCountryCode = activity.getString(R.string.helpline_number, activity.getString(R.string.telephone));
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(helpLineWithCountryCode));
                activity.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(activity, activity.getString(R.string.no_dialer_found));
            }
        } else {

            ToastUtils.show(activity, activity.getResources().getString(R.string.alert_no_sim));
        }
    }

    private void setupClickListeners() {
        fabCall.setOnClickListener(this::onCallClick);
        searchBarLayout.setOnClickListener(this::onSearchClick);
    }

    private void onCallClick(View view) {
        callHelpline();
    }

    private void onSearchClick(View view) {
        openGiftSearch();
    }

    private void setupScrollListener() {
        mLinearHome.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
    }

    private void onScrollChanged(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The FAB hides while mImgCall is visible inside the scroll view and shows once mImgCall
        // scrolls out of sight.
        if (CountryUtils.isViewVisible(mLinearHome, mImgCall)) {
            fabCall.hide();
        } else {
            fabCall.show();
        }
    }

    private void openGiftSearch() {
        Intent searchIntent = new Intent(activity, NewGiftVariantSearchActivity.class);
        activity.startActivity(searchIntent);
    }

    private void setSearchBarVisible(boolean visible) {
        searchBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setStrikethroughPrice(TextView textView, String priceString) {
        // OR-ing the flag keeps any paint flags already on the view and adds the strikethrough.
        textView.setPaintFlags(textView.getPaintFlags() |
                Paint.STRIKE_THRU_TEXT_FLAG);
        setHtmlText(textView, priceString);
    }

    private void setHtmlText(TextView tv, String text) {
        // Non-empty text is parsed as HTML, so tags in product names or prices are rendered. Null
        // or empty text clears the view.
        if (!StringUtils2.isEmpty(text)) {
            tv.setText(Html.fromHtml(text));
        } else {
            tv.setText("");
        }
    }

    public Class getLoginActivityClass() {
        return LoginActivity.class;
    }

    private void bindCarousels() {
        // The occasion carousel needs at least three blocks and the product carousel at least
        // five. A missing block or carousel hides that section alone.
        if (ListUtils.isNotEmpty(homeBlocks)) {
            if (homeBlocks.size() >= 3 && homeBlocks.get(2) != null && homeBlocks.get(2).getCategoryCarousels() != null) {
                mLinearOccasion.setVisibility(View.VISIBLE);
                occasionItems.clear();
                setupOccasionCarousel();
            } else {
                mLinearOccasion.setVisibility(View.GONE);
            }
            if (homeBlocks.size() >= 5 && homeBlocks.get(4) != null && homeBlocks.get(4).getCategoryCarousels() != null) {
                mLinearProduct.setVisibility(View.VISIBLE);
                productItems.clear();
                setupProductCarousel();
            } else {
                mLinearProduct.setVisibility(View.GONE);
            }

        } else {
            mLinearOccasion.setVisibility(View.GONE);
            mLinearProduct.setVisibility(View.GONE);
        }
    }

    private void refreshKlarna(){
        // Offline, or with the setting off, the view is hidden. Otherwise the cart is fetched only
        // after a successful session check, and a session error leaves the view as it was.
        if(NetworkUtils.isConnected(activity) && appContainer.getHomeSettings().isKlarnaEnabled()){
            activity.checkSession(true, "account", new AccountCallback() {
                @Override
                public void onError(Exception cause) {
                }

                @Override
                public void onSuccess() {
                    requestCartRefresh(NewHomeVariantFragmentHandler.this);
                }
            });
        }else{
            klarnaOSMView.setVisibility(View.GONE);
        }

    }

    // fetch cart
    private void fetchCart(){
        // Requests the cart for the activity's flower category. Both callbacks return early once
        // the views are unbound, because they end by changing klarnaOSMView.
        CartService2.Companion.getCart(activity.getFlowerCategoryId(), new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError er, Object response) {
                if (unbinder == null) {
                    return;
                }
                // On failure the old items are cleared, so the view is hidden when the cart can no
                // longer be read.
                if(ListUtils.isNotEmpty(cartItems))
                    cartItems.clear();
                updateKlarnaVisibility();
            }

            @Override
            public void handleOnSuccess(Object response) {
                if (unbinder == null) {
                    return;
                }
                // To convert Cyvavia model to app's model
                cartItems = ListUtils.toCheckoutModels((GetMyCartResponse) response);
                updateKlarnaVisibility();
            }
        });
    }

    private void updateKlarnaVisibility(){
        // The view is hidden for an empty cart, or for a user who is not a passport member while
        // the restriction flag is set. In all other cases it shows.
        if(CollectionUtils.isEmpty(cartItems)
                || (!AppPreferences.getInstance().isPassportMember() && AppPreferences.getInstance().isKlarnaRestricted())){
            klarnaOSMView.setVisibility(View.GONE);
        }else{
            showKlarnaView();
        }
    }

    private void showKlarnaView(){
        klarnaOSMView.setVisibility(View.VISIBLE);
        // Passes the configured client id and the activity to the helper, which fills the
        // messaging view.
        KlarnaHelper.Companion.getInstance().showMessaging(activity, klarnaOSMView, AppConfig.KLARNA_CLIENT_ID, null);

    }

    /**
     * Returns true only when the parsed date falls after the moment exactly two days ago. If it is
     * now 10:00 on day D, a delivery at 09:00 on D−2 returns false and one on D−1 returns true.
     * Empty or unparsable input returns false.
     */
    public boolean isRecentDelivery(String dateStr, String Pattern) {
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                Date previousDate = new SimpleDateFormat(Pattern).parse(dateStr);
                Calendar loCalendar = Calendar.getInstance();
                loCalendar.add(Calendar.DATE, -2);
                return loCalendar.getTime().before(previousDate);
            }

        } catch (Exception ex) {
            Logger.log(ex);
        }
        return false;
    }

    /**
     * Reads the "extras" object and picks the first matching branch by key presence or type code,
     * so a payload with both "key_url" and type "4" opens the event list. A payload without
     * "extras" ends in the JSONException handler.
     */
    @Override
    public void onPushPayload(String payload) {
        try {
            JSONObject data = new JSONObject(payload);
            data = data.getJSONObject("extras");
            Bundle bundle = new Bundle();
            if (data.has("type")) {
                // Every branch passes all extras as string values through toBundle, so the target
                // activity reads them as strings.
                if (data.has("key_url") || data.getString("type").equalsIgnoreCase("1")) {
                    appContainer.getNavigator().open(activity, EventListActivity.class, toBundle(data));
                } else if (data.has("from") || data.getString("type").equalsIgnoreCase("4")) {
                    appContainer.getNavigator().open(activity, ProductDetailActivity.class, toBundle(data));
                } else if (data.has("CheckOut") || data.getString("type").equalsIgnoreCase("0")) {
                    // For a checkout push, a non-empty cart goes straight to secure checkout and
                    // an empty cart opens the cart screen.
                    if (CartService2.Companion.getItemCount() > 0) {
                        appContainer.getNavigator().open(activity, NewSecureCheckoutActivity.class, toBundle(data));
                    } else {
                        appContainer.getNavigator().open(activity, CartActivity.class, toBundle(data));
                    }
                } else if (data.has("LOCATION") || data.getString("type").equalsIgnoreCase("2")) {
                    appContainer.getNavigator().open(activity, InternationalActivity.class, toBundle(data));
                } else if (data.has("RateUs") || data.getString("type").equalsIgnoreCase("5")) {
                    appContainer.getNavigator().open(activity, HelpActivity.class, toBundle(data));
                } else if (data.has("Account") || data.getString("type").equalsIgnoreCase("3")) {
                    appContainer.getNavigator().open(activity, MyAccountActivity.class, toBundle(data));
                } else if (data.has("App Feedback") || data.getString("type").equalsIgnoreCase("8")) {
                    appContainer.getNavigator().open(activity, AppFeedbackActivity.class, toBundle(data));
                } else if (data.has("Login") || data.getString("type").equalsIgnoreCase("10")) {
                    appContainer.getNavigator().open(activity, getLoginActivityClass(), toBundle(data));
                } else if (data.has("Recently Viewed") || data.getString("type").equalsIgnoreCase("6")) {
                    appContainer.getNavigator().open(activity, RecentlyViewedListActivity.class, toBundle(data));
                } else if (data.has("Home")) {
                    appContainer.getNavigator().open(activity, com.brabebex.androidapp2.HomeActivity.class, toBundle(data));
                } else if (data.has(AppConstants.KEY_PUSH_HOME)) {
                    appContainer.getNavigator().open(activity, com.brabebex.androidapp2.HomeActivity.class, toBundle(data));
                } else if (data.has(AppConstants.KEY_PUSH_HOME_TAB) || data.getString("type").equalsIgnoreCase("7")) {
                    appContainer.getNavigator().open(activity, com.brabebex.androidapp2.HomeActivity.class, toBundle(data));
                } else if (data.has(AppConstants.KEY_PUSH_HOME_SECTION) || data.getString("type").equalsIgnoreCase("7")) {
                    appContainer.getNavigator().open(activity, com.brabebex.androidapp2.HomeActivity.class, toBundle(data));
                }
            } else if (!data.has("type")) {
                // Payloads whose extras carry no "type" only log the sweepstakesnewsfeed custom
                // event.
                Braze.getInstance(activity).logCustomEvent("sweepstakesnewsfeed");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each helper below loads its typeface from assets on every call, and bindViewHolder calls
     * them for every trending item it binds.
     */
    private void setMediumFonts() {
        setMediumFont(mTxtTrendingProductTitle);
        setMediumFont(mTxtOccasionTitle);
        setMediumFont(mTxtProductTitle);
        setMediumFont(mTxtOrderStatus);
        setMediumFont(mTxtOrderUserName);
        setMediumFont(mTxtDeliveryDateValue);
    }

    private void setBoldFont(TextView tv) {
        tv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/robotobold.ttf"));
    }

    private void setLightFont(TextView tv) {
        tv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/robotolight.ttf"));
    }

    private void setMediumFont(TextView tv) {
        tv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/robotomedium.ttf"));
    }

    public NewHomeVariantFragmentHandler getController() {
        return controller;
    }

    /** The sections again, from the home page fetched last. */
    public void reload() {
        // Clearing the page makes ensureHomePage read the container's current one. If the
        // container has none, the sections keep their old content.
        homePage = null;
        ensureHomePage();
        if (homePage != null) {
            refreshHome();
        }
    }

    public void refresh() {
        reload();
    }

    /** Back from signing in: the welcome, the orders to track and the pay-later message. */
    public void onLoginSuccess() {
        // The welcome panel is rebuilt from preferences first, then the track-order and cart
        // requests start.
        updateLoginState();
        updateContent();
    }

    /** A contact picked for the gift finder is its recipient. */
    public void setContactName(String name) {
        // Ignored when no gift finder was created.
        if (giftFinder != null) {
            giftFinder.setRelationship(name);
        }
    }

    /** A search typed or spoken elsewhere shows its results. */
    public void handleSearchResult(String searchText, String textToSpeech) {
        // Only the typed text is passed to SearchResultListActivity, under "searchedText".
        Intent intent = new Intent(activity, SearchResultListActivity.class);
        intent.putExtra("searchedText", searchText);
        activity.startActivity(intent);
    }

    public void updateLoginState() {
        setupWelcomeSection();
    }

    public void updateContent() {
        // Both start network work: the orders after a session check, and the cart after a session
        // check when connected with the setting on.
        refreshTrackOrder();
        refreshKlarnaView();
    }

    /** Builds the page on the first resume when the fragment did not (NewHomeVariantFragment). */
    public void onResume() {
        // Runs initialize only when no binding exists and a root view is still held. After
        // onDestroyView has cleared rootView, this does nothing.
        if (unbinder == null && rootView != null) {
            initialize();
        }
    }

    public void onStop() {
        // Same as onPause. A running orders request is dropped so its callback does not arrive
        // while the screen is stopped.
        cancelTrackOrderCall();
    }

    /** The view is gone: the bindings, the gift finder's dialogs and the "home" receiver. */
    public void destroy() {
        // Unbinds first, which stops the pending callbacks from touching views, and then removes
        // the receiver.
        onDestroyView();
        unregisterHomeReceiver();
    }
}
