package com.brabebex.androidapp2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.brabebex.androidapp2.adapter.LocationSpinnerAdapter;
import com.brabebex.androidapp2.adapter.PaginatedAdapter;
import com.brabebex.androidapp2.adapter.ProductGalleryAdapter;
import com.brabebex.androidapp2.adapter.ProductListAdapter;
import com.brabebex.androidapp2.adapter.ProductOptionsAdapter;
import com.brabebex.androidapp2.adapter.SortSpinnerAdapter;
import com.brabebex.androidapp2.callbacks.AddressConfirmCallback;
import com.brabebex.androidapp2.dialog.SubscriptionDialogFragment;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.HtmlTextUtils;
import com.brabebex.androidapp2.utils.SkuPriceFormatter;
import com.brabebex.androidapp2.utils.TextViewWithClickableSpans;
import com.brabebex.androidapp2.widget.CustomCheckBox;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.cyvavia.bean.ReqParamSearchReview;
import com.cyvavia.bean.productdetails.AxisAsset;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.Image;
import com.cyvavia.bean.response.pageByUrlResponse.Price;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.bean.subscription.SubscriptionDetailMarkDown;
import com.cyvavia.bean.yotpo.ReviewResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.StringUtils2;
import com.google.android.material.tabs.TabLayout;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;
import com.viewpagerindicator.LinePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener, AddOnsEventHandler.AddOnsActionListener, AddOnsEventHandler.AddOnsResultListener, TabLayout.OnTabSelectedListener, ResponseCallback {

 	public List<ProductSku> skuList2;
	public AppCompatCheckBox subscriptionCheckBox2;
	private ViewPager imagePager;
	private ProductGalleryAdapter galleryAdapter;
	private ProductOptionsAdapter optionsAdapter;
	private LinePageIndicator pageIndicator;
	private TextView headerText;
	private TextView subtitleText;
	private LinearLayout skuContainer;
 	private ImageView expandButton;
	private CardView subscriptionCard;
	private ImageView infoIcon;
	private boolean isPendingRefresh;
	private AppCompatImageView termsIcon;
    private TextViewWithClickableSpans termsTextView;
	private ImageView passportCrossIcon;
	private CustomProgressBar termsProgress;
	private CustomProgressBar checkboxProgressBar;
	private CustomProgressBar loader;
	private AppCompatImageView checkIcon;
	private RecyclerView reviewRecyclerView;
	private PaginatedAdapter<ReviewResponse.ReviewData> reviewAdapter;
	private ViewFlipper detailFlipper;
	private LinearLayout optionsLayout;
	private AppCompatEditText searchEditText;
	private AppCompatSpinner sortSpinner;
	private AppCompatButton filterButton;
	private AppCompatButton writeReviewButton;
	private AppCompatButton bottomButton;
	private TextView everyWeekText;
	private Space priceSpace;
	private AppCompatSpinner deliveryDateSpinner;
	private CustomeSpinner freqTypeSpinner;
	private LocationSpinnerAdapter intervalSpinnerAdapter;
	private TextView frequencyText;
	private TextView deliveryDateText;
	private TextView noResultsText;
 	private ViewStub altWebViewStub;
	private CustomCheckBox subscriptionCheckBox;
    private Product product;
    private KlarnaOSMView klarnaView;
	private ProgressBar axisProgressBar;
	private ViewStub webViewStub;

	private boolean hasReviewFilter;

	private ArrayList<ReviewResponse.ReviewData> reviewList;
	
	private String productBase;
	
	private String selectedCity;
	private ArrayList<AxisAsset> axisAssets;

	private Map<Integer, String> integerLabels;

	private int activeTabIndex;
    private final int pageSize2;
	ArrayList<ReqParamSearchReview.SortBy> sortByList;
	private int pageNumber;
	private ProgressBar reviewProgressBar;
    private final HashMap<String, String> reviewSortKeys;
	private RelativeLayout bannerLayout2;
	private TextView emptyText;
	private ImageView bannerImage;
	private Button todayButton, tomorrowButton;


	private Button addCartButton, checkoutButton;
	/**
	 * Index into the product's SKUs. bindSkuOptions compares it with the row position minus one.
	 */
	public int selectedSkuIndex;


	private ArrayList<String> imageUrls;
	private ArrayList<String> imageNames;
	
	private RadioButton[] skuRadioButtons;
	private String locationId;
	@Nullable
	private ProductSku selectedSku;

	private ArrayList<Product> productList;
	private boolean hasPendingUpdate;

	private ArrayList<Product> relatedProducts;

 	private ImageView checkMarkIcon;
	private ProductCheckoutModel checkoutModel;


	/** Re-fetches the product list when connectivity is restored and the list is empty. */
	class ReconnectReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean isOnline= isNetworkConnected();
			// Reloads only when back online and no locations were loaded yet; otherwise a
			// reconnect is ignored.
			if(isOnline&&(locationNames==null||locationNames.size()==0))
				reloadProductList();

		}
	}

	/** Tracks the gallery page; with a 3D asset the last page holds the model. */
	private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			pageIndicator.setCurrentItem(position);
			// The model page exists only when the first axis asset has a glb. loadProductImages
			// appends it last, so the last position means the model and any other position means
			// an image.
			if(product.is3dEnabled()) {
				if(axisAssets!=null&&axisAssets.size()>0&&axisAssets.get(0).getGlb()!=null) {
				int lastPosition = imagePager.getAdapter().getCount() - 1;
					if (position == lastPosition)
						refreshProductList();
					else
						refreshParallaxGallery();
				}
			}
 		}
	}

	private void setupSortAndSearch(View view) {
		sortSpinner = (AppCompatSpinner) view.findViewById(R.id.sp_sort);

		String[] itemArray = getResources().getStringArray(R.array.sorting_options);
		List<String> itemList = Arrays.asList(itemArray);
		ArrayList<String> itemArrayList = new ArrayList<>(itemList);

 		searchEditText = view.findViewById(R.id.et_search);
		filterButton=view.findViewById(R.id.btn_filter);

		sortSpinner.setAdapter(new SortSpinnerAdapter(hostActivity, R.layout.spinner_sort_item, itemArrayList));
		sortSpinner.setSelection(0, true);
		sortSpinner.setSelected(false);
		sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Re-sorting runs only while the delivery date spinner is on its first entry. It
				// drops the adapter and loaded reviews and starts again from page 1.
				if (deliveryDateSpinner.getSelectedItemPosition() == 0) {
 					hasReviewFilter = true;

 					String selectedSort = parent.getItemAtPosition(position).toString();
					reviewAdapter = null;
					reviewList.clear();
 					sortByList.clear();
 					// The sort key is looked up by the visible label, so a label missing from
 					// reviewSortKeys sends a null key.
 					sortByList.add(new ReqParamSearchReview.SortBy(reviewSortKeys.get(selectedSort), false));

 					// productBase must be non-null here, and an empty productBase skips loading.
 					if(!productBase.isEmpty()) {
						if (ensureOnline()) {
							showProgressSafely();
 							pageNumber = 1;
							loadReviews(productBase, sortByList, pageNumber, false);
						}
					}
 				}
 			}

 			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				return onSearchAction(v, actionId, event);

			}
		});


		filterButton.setOnClickListener(v -> onSearchClicked(v));

		searchEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {

				// Clearing the search box reloads page 1 with the current sort and no search term.
				if (s.length() == 0) {
 					reviewList.clear();
					reviewProgressBar.setVisibility(View.VISIBLE);
 
					sortByList.clear();
					sortByList.add(new ReqParamSearchReview.SortBy(reviewSortKeys.get(sortSpinner.getSelectedItem().toString()), false));

 					if (ensureOnline()) {
						pageNumber = 1;
						loadReviews(productBase, sortByList, pageNumber, false);
					}
 				}


			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
	}


	/**
	 * Each part is optional: empty input leaves that part null, and bindSubscriptionDetail skips
	 * null parts.
	 */
	private SubscriptionDetailMarkDown buildSubscriptionDetail(String labelText, String copyText, String offerText)throws Exception{

		Spannable singleLineLabel= null;
		Spannable singleLineCopy = null;
		Spanned offerCopy = null;
		if(!StringUtils2.isEmpty(labelText)) {
			singleLineLabel = HtmlTextUtils.toSpannable(labelText,hostActivity);
		}
		if(!StringUtils2.isEmpty(copyText)) {
			singleLineCopy= HtmlTextUtils.toSpannable(copyText,hostActivity);
		}
		if(!StringUtils2.isEmpty(offerText)) {
			offerCopy=buildDescriptionSpan(offerText);
		}



		return new SubscriptionDetailMarkDown(singleLineLabel,singleLineCopy,offerCopy);
	}

	/**
	 * INVISIBLE keeps the checkbox's space while the progress bar stands in for it.
	 * showSubscriptionCheckbox reverses this.
	 */
	private void hideSubscriptionCheckbox() {
		CheckBox checkBox = subscriptionCheckBox;
		if (checkBox != null) {
			checkBox.setVisibility(View.INVISIBLE);
			passportCrossIcon.setVisibility(View.INVISIBLE);
			subscriptionCheckBox.setEnabled(false);
			checkboxProgressBar.setVisibility(View.VISIBLE);
		}
	}

 	private void hideLoadingIndicators() {
		axisProgressBar.setVisibility(View.GONE);
		expandButton.setVisibility(View.GONE);
		infoIcon.setVisibility(View.GONE);
	}

private void showSubscriptionPriceError() {
	showConfirmDialog(getString(R.string.alert), getString(R.string.subscription_price_fail), getString(R.string.retry), getString(R.string.cancel), true, true, new AddressConfirmCallback() {
		@Override
		public void onConfirm() {
 			// Retry checks the session first and reloads the SKUs only after that check.
 			checkSession(true, "account", () -> loadProductSkus());
		}
		@Override
		public void onCancel() {
		}
	});
}

	private void setSearchVisible(boolean isVisible) {
		reviewRecyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		sortSpinner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		searchEditText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		filterButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		writeReviewButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		bottomButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		noResultsText.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
		// The add-to-cart button and empty text are hidden whether the search views are shown or
		// not.
		addCartButton.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);
	}

	private void bindSubscriptionDetail(@Nullable SubscriptionDetailMarkDown markdown) {
		// Does nothing once the activity is gone or when there is no markdown.
		if (isActivityAlive()&&markdown!=null) {
 			if (markdown.getSingleLineLabel() != null) {
				subscriptionCheckBox2.setText(markdown.getSingleLineLabel());
			}
			subscriptionCheckBox2.setVisibility(View.VISIBLE);

			if (markdown.getSingleLineCopy() != null) {
				everyWeekText.setText(markdown.getSingleLineCopy());
			}

			if (markdown.getOfferCopy() != null) {
				// The offer text is always bound, but shown only if subscription is already
				// checked.
				if(subscriptionCheckBox2.isChecked())
					termsTextView.setVisibility(View.VISIBLE);

				termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
				termsTextView.setText(markdown.getOfferCopy(), TextView.BufferType.SPANNABLE);
				// Lets accessibility services reach the links inside the offer text.
				ViewCompat.enableAccessibleClickableSpanSupport(termsTextView);
			}
  		}
	}

	private void showSubscriptionDialog() {
		SubscriptionDialogFragment dialog = SubscriptionDialogFragment.newInstance(selectedCity);
		dialog.show(getSupportFragmentManager(), "subscription_dialog");
	}

	private void showSubscriptionCheckbox() {
		CheckBox checkBox = subscriptionCheckBox;
		if (checkBox != null) {
			checkBox.setEnabled(true);
			subscriptionCheckBox.setVisibility(View.VISIBLE);
			passportCrossIcon.setVisibility(View.VISIBLE);
			checkboxProgressBar.setVisibility(View.GONE);
 			// Re-applies the checked state and flipper page from the stored preferences.
 			updateSubscriptionCheckbox();
		}
	}
	private void showSessionExpiredDialog(){
		// A login flag of "1" marks a logged-in user. Only then does confirming sign out.
		final boolean isLoggedIn = AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1");
		showConfirmDialog(getString(R.string.alert),getString(R.string.session_expire_try_again), getString(R.string.ok), getString(R.string.No), false, !isLoggedIn, new AddressConfirmCallback() {
			@Override
			public void onConfirm() {
				if (isLoggedIn) {
					signOut(false);
				} 
			}
			@Override
			public void onCancel() {
			}
 		});
	}

	private void showSubscriptionSection() {
		loader.setVisibility(View.GONE);
		checkIcon.setVisibility(View.VISIBLE);
		subscriptionCheckBox2.setVisibility(View.VISIBLE);
		// The terms views are hidden only while unchecked. When checked they are left as they are.
		if (!subscriptionCheckBox2.isChecked()) {
			termsProgress.setVisibility(View.GONE);
			termsIcon.setVisibility(View.GONE);
			termsTextView.setVisibility(View.GONE);
		}
	}

	private void updateDeliveryDateButtons() {
		// Formats the next-day label as month/day with leading zeros.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
		Calendar calendar = getDeliveryCalendar();
		Calendar now = Calendar.getInstance();
		// Once the current time is past the delivery calendar, the date buttons and checkout are
		// hidden and the banner takes their place.
		if (now.compareTo(calendar) > 0) {
			todayButton.setVisibility(View.GONE);
			tomorrowButton.setVisibility(View.GONE);
			checkoutButton.setVisibility(View.GONE);
			bannerLayout2.setVisibility(View.VISIBLE);
		} else {
			bannerLayout2.setVisibility(View.GONE);
			todayButton.setVisibility(View.VISIBLE);
			tomorrowButton.setVisibility(View.VISIBLE);
			checkoutButton.setVisibility(View.VISIBLE);
		}
		// The calendar moves one day only after the comparison, so the comparison uses the
		// unshifted time.
		calendar.add(Calendar.DATE, 1);
		tomorrowButton.setText(String.format("%s\n%s",
				getString(R.string.tomorrow),
				dateFormat.format(calendar.getTime())));
	}

	private void hidePriceSection() {
		optionsLayout.setVisibility(View.GONE);
		priceSpace.setVisibility(View.GONE);
	}

	private void clickExpandButton(View view) {
		expandButton.performClick();
	}

	private void loadProductImages(Image image, int skuIndex) {
		imageUrls.clear();
		imageNames.clear();
		// skuIndex must be a valid index into the product's SKUs. This also sets selectedSku for
		// the rest of the screen.
		selectedSku = product.getProductSkus().get(skuIndex);
		ArrayList<String> allUrls = new ArrayList<>();
		String basePath = image.getPath();
		allUrls.add(BrandUtils.buildImageUrl(basePath, image.getName()));

		Product currentProduct = product;
		List<String> additionalImages = currentProduct.getImage().getAdditionalImages();
		for(int index = 0; additionalImages != null && index < additionalImages.size(); ++index) {
			allUrls.add(BrandUtils.buildImageUrl(basePath, additionalImages.get(index)));

		}
		imageUrls.addAll(allUrls);
		// imageNames gets the same URLs, but before the glb is appended, so imageUrls can hold one
		// more entry than imageNames.
		imageNames.addAll(allUrls);

		// The 3D model is shown as an extra page after the images.
		if(currentProduct.is3dEnabled()){
			if(axisAssets!=null&&axisAssets.size()>0&&axisAssets.get(0).getGlb()!=null)
				imageUrls.add(axisAssets.get(0).getGlb());
		}


 
		// With more than one page the indicator is tied to the pager. A single image keeps the
		// indicator's space but hides it, and no images hide the pager as well.
		if(imageUrls.size() > 0) {
			if(imageUrls.size() > 1) {
				pageIndicator.setViewPager(imagePager);
				imagePager.addOnPageChangeListener(new PageChangeListener());
			} else {
				pageIndicator.setVisibility(View.INVISIBLE);
			}
		} else {
			pageIndicator.setVisibility(View.GONE);
			imagePager.setVisibility(View.GONE);
		}

		galleryAdapter.notifyDataSetChanged();
	}





	private void inflateWebView(boolean isBackupWebView, String htmlContent) {
		webViewStub.setLayoutResource(R.layout.webview_viewstub_inflate_layout);
		webViewStub.setOnInflateListener((viewStub, inflatedView) -> inflateDescriptionWebView(isBackupWebView, htmlContent, viewStub, inflatedView));
		// A ViewStub inflates only once and then leaves its parent, so later calls skip inflation.
		// The listener is set before inflate() so that it fires for this inflation.
		if(webViewStub.getParent() != null) {
			webViewStub.inflate();
		}
	}

	private void bindSkuOptions(List<ProductSku> skuList) {
		int skuViewCount = skuContainer.getChildCount();
		if(skuViewCount > 1) {

			// The first child is not a SKU row, so rows start at index 1.
			for(int index = 1; index < skuViewCount; ++index) {
				View childView = skuContainer.getChildAt(index);

				 if(childView instanceof RelativeLayout) {
					RadioButton checkbox = childView.findViewById(R.id.productdetail_chkboxlarge);
					TextView priceText = childView.findViewById(R.id.productdetail_txtlargeprice);
					TextView priceOfferText = childView.findViewById(R.id.productdetail_txtlargepriceOffer);
					TextView upsellMessage = childView.findViewById(R.id.upsell_msg);
					upsellMessage.setVisibility(View.GONE);
					// SKU rows map to skuList by child position minus the leading non-SKU child;
					// for example, child 3 binds sku 2. The rows must stay in skuList order.
					int skuIndex = index - 1;
					ProductSku sku = skuList.get(skuIndex);
					// The selected SKU with subscription checked takes list price, adjustment and
					// price rules from its subscription price. If that price is null, only the
					// plain price is updated.
					if(skuIndex == selectedSkuIndex && subscriptionCheckBox2.isChecked()) {
						checkoutModel.setPrice(StringUtils2.formatPrice(SkuPriceFormatter.getPriceValue(sku)));
						Price skuPrice = SkuPriceFormatter.getSubscriptionPrice(sku);
						if(skuPrice != null) {
							// Double.valueOf then "%s" writes the value in Double form, so 50
							// becomes "50.0".
							checkoutModel.setSkuListPrice(String.format("%s", Double.valueOf(skuPrice.getDisplay())));
							checkoutModel.setPriceAdjustments(String.format("%s", Double.valueOf(skuPrice.getAdjustment())));
 							checkoutModel.setPriceRules(sku.getPriceRules());
						}

					} else if(skuIndex == selectedSkuIndex) {
						checkoutModel.setPrice(StringUtils2.formatPrice(SkuPriceFormatter.getPriceValue(sku)));
						checkoutModel.setSkuListPrice(SkuPriceFormatter.getListPrice(sku));
						checkoutModel.setPriceAdjustments("0.0");
 						checkoutModel.setPriceRules(null);
					}

					if(!StringUtils2.isEmpty(sku.getName())) {
						setHtmlText(checkbox, sku.getName());
					} else {
						setHtmlText(checkbox, product.getName());
					}

					if(sku.getPrices() != null) {
						showPrices(sku, priceText, priceOfferText);
					}
				}

				// A Klarna view among the children is picked up here, and the last one found is
				// the one updateKlarnaView works with.
				if(childView instanceof KlarnaOSMView) {
					klarnaView = childView.findViewById(R.id.klarnaOsmView);

				}
			}

			updateKlarnaView();
		}

	}

	private void inflateSecondWebView(String detailsContent) {
		altWebViewStub.setLayoutResource(R.layout.webview_viewstub_inflate_layout);
		altWebViewStub.setOnInflateListener((viewStub, inflatedView) -> inflateDetailsWebView(detailsContent, viewStub, inflatedView));
		// Same single-use ViewStub rule as the description stub: only the first call inflates.
		if(altWebViewStub.getParent() != null) {
			altWebViewStub.inflate();
		}
	}

	private void setupThumbnailRecycler(RecyclerView thumbnailRecycler, ProductListAdapter adapter) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		thumbnailRecycler.setLayoutManager(layoutManager);
		LinearSnapHelper snapHelper = new LinearSnapHelper();
		// SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling listener,
		// so clearing it first lets this setup run again on the same view.
		thumbnailRecycler.setOnFlingListener(null);
		snapHelper.attachToRecyclerView(thumbnailRecycler);
		thumbnailRecycler.setAdapter(adapter);
	}

	private boolean isArCoreInstalled() {
		try {
			// A missing ARCore package throws NameNotFoundException, which means not installed.
			getPackageManager().getPackageInfo("com.google.ar.core", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void updateSubscriptionCheckbox() {
		Animation discountTextAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_zoom);

		// A logged-in subscription member gets the box checked and locked, subscription marked
		// applied, and flipper page 2.
		if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") && AppPreferences.getInstance().isSubscriptionMember()) {
			subscriptionCheckBox.setChecked(true, false);
			subscriptionCheckBox.setEnabled(false);
			AppPreferences.getInstance().setSubscriptionApplied(true);
			detailFlipper.setDisplayedChild(2);

		} else if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") && AppPreferences.getInstance().isSubscriptionSelected()) {
			isPendingRefresh = true;
			subscriptionCheckBox.setChecked(true, false);
			subscriptionCheckBox.setEnabled(true);
			detailFlipper.setDisplayedChild(1);
			checkMarkIcon.startAnimation(discountTextAnimation);
 
		} else if (AppPreferences.getInstance().isSubscriptionSelected()) {
			subscriptionCheckBox.setEnabled(true);
			isPendingRefresh = true;
			subscriptionCheckBox.setChecked(true, false);
			detailFlipper.setDisplayedChild(1);
			checkMarkIcon.startAnimation(discountTextAnimation);
		} else {
			isPendingRefresh = false;
			subscriptionCheckBox.setChecked(false, false);
			subscriptionCheckBox.setEnabled(true);
			detailFlipper.setDisplayedChild(0);
		}

		// The listener is attached after the initial state is set, so those setChecked calls above
		// do not reach it.
		subscriptionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
 			animateCheckChange(discountTextAnimation, buttonView, isChecked);
		});

	}





	private void bindSubscriptionIntervals() {
		// The card is hidden unless type, duration and interval are all non-empty.
		if (ListUtils.isEmpty(this.selectedSku.getSubscriptionsList().getType())||ListUtils.isEmpty(this.selectedSku.getSubscriptionsList().getDuration())||ListUtils.isEmpty(this.selectedSku.getSubscriptionsList().getInterval())) {
			 this.subscriptionCard.setVisibility(View.GONE);
			
			return;
		} else {
  			List<String> labels = new ArrayList<>();
			if(selectedSku!=null&&selectedSku.getSubscriptionsList().getInterval()!=null) {
				for(Integer item:selectedSku.getSubscriptionsList().getInterval()){
					// Intervals with no label are dropped from the list.
					if(integerLabels.get(item)!=null)
						labels.add(integerLabels.get(item));
				}

			}

			// Fall back to the every-4-weeks label when no interval has a label.
			if(labels.size()==0){
				if(selectedSku!=null&&ListUtils.isNotEmpty(selectedSku.getSubscriptionsList().getInterval())) {
					labels.add(integerLabels.get(Integer.valueOf(hostActivity.getResources()
							.getInteger(R.integer.subscription_interval_every_4_weeks_key))));
				}
			}

			if(labels.size()>0) {
				this.subscriptionCard.setVisibility(View.VISIBLE);
				// The adapter and listener are created once. Later calls only swap the adapter's
				// contents.
				if (this.intervalSpinnerAdapter == null) {
					this.intervalSpinnerAdapter = new LocationSpinnerAdapter(this.hostActivity, R.layout.adapter_location_spinner_item_right, labels);
					this.freqTypeSpinner.setAdapter(this.intervalSpinnerAdapter);
					this.freqTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							frequencyText.setText(labels.get(position));
							loadSubscriptionDetail();

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
				} else {
					this.intervalSpinnerAdapter.clear();
					this.intervalSpinnerAdapter.addAll(labels);
					this.intervalSpinnerAdapter.notifyDataSetChanged();

				}

				int selectedPosition;
				// Keeps the user's current frequency choice across refreshes and falls back to the
				// first label when nothing is selected.
				if (this.freqTypeSpinner.getSelectedItemPosition() != AdapterView.INVALID_POSITION) {
					selectedPosition = this.freqTypeSpinner.getSelectedItemPosition();
				} else {
					selectedPosition = 0;
				}

				// Passing false selects without animation. frequencyText is set directly so it
				// matches the selection even if no selection callback runs.
				this.freqTypeSpinner.setSelection(selectedPosition, false);
				this.frequencyText.setText(labels.get(selectedPosition));
				this.optionsAdapter.notifyDataSetChanged();
			}else
				this.subscriptionCard.setVisibility(View.GONE);
		}
	}

}
