/*
 * Builds an offer page: a banner image whose URL comes from the intent, a header with search, cart
 * and menu controls, a featured product, and a two-column grid of products. setupContent creates
 * the shared imageLoader and sizes the banner, while onCreate waits one second before fetching
 * products for each category id in the intent. The callbacks fill categoryProducts in id order;
 * once every request has answered, the first product of the first category becomes the featured
 * item and the second category's products fill the grid.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.RadioOfferAdapter;
import com.brabebex.androidapp2.adapter.decoration.GridSpacingItemDecoration;
import com.brabebex.androidapp2.adapters.BaseListAdapter;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.viewholder.RadioProductViewHolder;
import com.cyvavia.bean.radio.CategoryWiseProduct;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CartService2;
import com.cyvavia.service.CategoryService;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.StringUtils2;

import java.util.ArrayList;

public class RadioOfferEventListing extends BaseActivity
{

	private RelativeLayout backButton;
	private TextView searchButton;
    private TextView cartButton;
    private TextView shareButton;
    private ImageView bannerImage;
	private ImageLoader imageLoader;

	/**
	 * One entry per category id, created in loadOfferData before its request returns, so index 0
	 * feeds the featured item and index 1 the grid.
	 */
	private ArrayList<CategoryWiseProduct> categoryProducts;

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		setContentView(R.layout.activity_radio_list);

		Handler delayHandler = new Handler();

		// Product loading starts 1000 ms later through a Handler created on the thread running
		// onCreate.
		delayHandler.postDelayed(this::startDelayedLoad, 1000);

	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	private void loadBanner()
	{
		String url = getIntent().getStringExtra("radioImocUrl");

		// Without the radioImocUrl extra the banner is set to GONE, so it takes no space in the
		// layout.
		if (url != null)
		{
			imageLoader.displayImage(url, bannerImage);
		}
		else
		{
			bannerImage.setVisibility(View.GONE);
		}
	}

	private void setupListenerGroup()
	{
		TextView txtListenerGroup = findViewById(R.id.txtListenerGroup);
		txtListenerGroup.setText(getResources().getString(R.string.label_listener_fav));
		RecyclerView recyclerview = findViewById(R.id.recyclerview);
		// Two columns with a spacing of 20, the same span count the GridLayoutManager below uses.
		GridSpacingItemDecoration horizontalItemDecoration = new GridSpacingItemDecoration(2, 20, false);
		recyclerview.addItemDecoration(horizontalItemDecoration);
		recyclerview.setHasFixedSize(true);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(RadioOfferEventListing.this, 2);

		recyclerview.setLayoutManager(gridLayoutManager);

		BaseListAdapter<Product, RadioProductViewHolder> adapter;

		adapter = new RadioOfferAdapter(RadioProductViewHolder
				.class, R.layout.adapter_radio_offer, RadioOfferEventListing.this, imageLoader);

		// The grid shows the second category's products, so this index needs at least two ids in
		// the intent.
		adapter.setItems(categoryProducts.get(1).getProductList());

		recyclerview.setAdapter(adapter);

		// With nested scrolling off, the grid does not take part in a parent's nested scroll.
		ViewCompat.setNestedScrollingEnabled(recyclerview, false);
	}

	private void startDelayedLoad()
	{
		loadOfferData();
	}

	/**
	 * RadioTvActivity hands the offer's categories by id ("id"): each one's products fill one CategoryWiseProduct, in
	 * that order, and the screen shows them once all have come.
	 */
	private void loadOfferData()
	{
		ArrayList<String> categoryIds = getIntent().getStringArrayListExtra("id");
		categoryProducts = new ArrayList<>();
		// A one-element array holds the count of outstanding requests so the anonymous callbacks,
		// which can only capture effectively final locals, can decrement it.
		int[] pending = {categoryIds.size()};
		for (String categoryId : categoryIds)
		{
			// Each holder is added before its request is sent, so list order follows id order
			// whatever order responses come in; for ids [A, B] with B answering first, pending
			// drops to 1, and A's answer brings it to 0 and renders.
			CategoryWiseProduct category = new CategoryWiseProduct();
			categoryProducts.add(category);
			CategoryService.getInstance().getCategoryProducts(categoryId, "1", "20", true, new ResponseCallback()
			{
				@Override
				public void handleOnSuccess(Object data)
				{
					category.getProductList().addAll(((CategoryProductDetail) data).getProductList());
					// isFinishing skips the UI work when the screen is already closing as the last
					// response arrives.
					if (--pending[0] == 0 && !isFinishing())
					{
						showFeatureProduct();
						setupListenerGroup();
					}
				}

				@Override
				public void handleOnFailure(ServiceError error, Object data)
				{
					showErrorDialog(error, getResources().getString(R.string.app_name));
				}
			});
		}
	}

	private void showFeatureProduct()
	{
		TextView txtFeatureGroup = findViewById(R.id.txtFeatureGroup);
		// An empty first category hides both the featured heading and the product block.
		if (categoryProducts.get(0).getProductList().size() != 0)
		{
			txtFeatureGroup.setText(getResources().getString(R.string.label_feature_offers));

			Product product = categoryProducts.get(0).getProductList().get(0);

			ImageView imgProduct = findViewById(R.id.imgProductImage);
			imageLoader.displayImage(product.getImage().getFullImagePath(), imgProduct);

			TextView txtProductName = findViewById(R.id.txtProductName);
			txtProductName.setText(product.getName());

			TextView txtSalePrice = findViewById(R.id.txtSalePrice);
			TextView txtRetailerPrice = findViewById(R.id.txtRetailerPrice);

			// A sale price not below the retail price shows only the retail price; otherwise the
			// sale price is shown and the retail price is struck through, so sale 40 with retail
			// 50 shows both with 50 crossed out.
			if (product.getMinSalePrice() >= product.getMinRetailerPrice())
			{
				txtSalePrice.setVisibility(View.GONE);
				txtRetailerPrice.setTextColor(Color.parseColor("#333333"));
				txtRetailerPrice.setText("$" + product.getMinRetailerPriceString());
			}
			else
			{
				txtRetailerPrice.setTextColor(Color.parseColor("#FD393E"));
				txtSalePrice.setVisibility(View.VISIBLE);
				txtSalePrice.setText("$" + product.getMinSalePriceString());
				StringUtils2.setStrikeThroughText("$" + product.getMinRetailerPriceString(), txtRetailerPrice);
			}

			TextView txtDeliveryMessage = findViewById(R.id.txtDeliveryMessage);
			txtDeliveryMessage.setText(product.getAvailability().getDeliveryMessage());

			findViewById(R.id.llProduct).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(RadioOfferEventListing.this, ProductDetailActivity.class);

					Bundle bundle = new Bundle();

					bundle.putSerializable(AppConstants.KEY_PRODUCT, product);
					intent.putExtras(bundle);
					// The detail screen receives the serialized product, a source page of home,
					// empty country fields, and the product's legacy id and part number.
					intent.putExtra(AppConstants.KEY_SOURCE_PAGE, "home");
					intent.putExtra("countryCode", "");
					intent.putExtra("countryName", "");

					intent.putExtra(AppConstants.KEY_LEGACY_ID, product.getLegacyIdIn());
					intent.putExtra(AppConstants.KEY_PART_NUMBER, product.getPartNumber());
					intent.putExtra("collectionid", product.getId()); // the key the product page fetches the product by
					startActivity(intent);
				}
			});
		}
		else
		{
			txtFeatureGroup.setVisibility(View.GONE);
			findViewById(R.id.llProduct).setVisibility(View.GONE);
		}
	}

	@Override
	protected void setupContent()
	{
		setupHeaderViews();


		lockDrawer();
		hideSearchIcon();
		setupLeftMenuAndHeader();
		backButton = getBackLayout();
		searchButton = getRightLeftTextView();
		cartButton = getRightMiddleTextView();
		shareButton = getRightMostTextView();
		cartButton.setVisibility(View.VISIBLE);
		shareButton.setVisibility(View.VISIBLE);

		bannerImage = findViewById(R.id.img_banner);

		// Has to exist before loadBanner at the end of this method and before the featured item
		// and grid adapter are built.
		imageLoader =
				new ImageLoader(hostActivity, R.drawable.ic_noimage,
						R.drawable
								.ic_loading_small);

		setTitle2(getResources().getString(R.string.tv_radio_offers_new));

		refreshHeaderIcons();

		LinearLayout.LayoutParams bannerLayoutParams =
				new LinearLayout.LayoutParams
						(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// The banner keeps full width, and its height is a third of the padded screen width.
		bannerLayoutParams.height = calculateBannerHeight(this, true);
		bannerImage.setLayoutParams(bannerLayoutParams);

        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showThreeDotsMenu(shareButton, null);
            }
        });

		loadBanner();
	}

	@Override
	protected void refreshContent()
	{
		backButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				navigateBack();
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent searchIntent = new Intent(hostActivity, SearchActivity.class);
				startActivity(searchIntent);
			}
		});

		cartButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				KeyboardUtils.hideKeyboard(hostActivity);
				// A cart with items opens MyCartActivity; an empty cart opens CartActivity, first
				// finishing the activity ActivityTracker reports as current when
				// isActivityDeclared reports CartActivity.
				if (CartService2.Companion.getItemCount() > 0)
				{
					Intent intent = new Intent(hostActivity, MyCartActivity.class);
					startActivity(intent);
				}
				else
				{
					if (isActivityDeclared(CartActivity.class.getName()))
					{
						ActivityTracker.getInstance().getCurrentActivity().finish();
					}
					Intent intent = new Intent(hostActivity, CartActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void loadData()
	{

	}

	@Override
	protected void bindViews()
	{

	}

	/**
	 * Returns a third of the screen width less optional horizontal padding of twice margin_5,
	 * truncated to int: a 1080 px screen with margin_5 at 15 px gives spacing 30 and a height of
	 * 350.
	 */
	public int calculateBannerHeight(Activity activity, boolean isPadding)
	{
		final float spacing;
		if (isPadding)
			spacing = activity.getResources().getDimension(R.dimen.margin_5) * 2.0F;
		else
			spacing = 0;
		int screenWidth = KeyboardUtils.getScreenWidth(activity);
		float availableWidth = screenWidth - spacing;
		return (int) (availableWidth / 3f);
	}
}
