/*
 * Shows the order confirmation screen after checkout and fills it from a cart fetched by its id.
 * setupContent binds the views, reads the billing details, payment type and cart id from the
 * launching intent, and starts the cart request. It also starts an in-app review prompt. When the
 * request succeeds, applyCartResponse turns every recipient's cart items into ProductCheckoutModel
 * rows, stores the totals and records the order. It then fills the price summary, the order header
 * and the product list, in that order, because all three read the fields it has just set. The back
 * key, the close icon and the track link lead away to the home screen or to the order details.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.OrderConfirmAdapter;
import com.brabebex.androidapp2.dialog.PrivacyPolicyDialog;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.CollectionUtils;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.network.CartService2;
import com.cyvavia.bean.CardIOData;
import com.cyvavia.bean.CheckCardAvailable;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.StringUtils2;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;

/**
 * Confirmation screen for a placed order; it also handles clicks on the close icon and the
 * track-order link.
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView cancelImage;
    /**
     * Shared container; applyCartResponse uses its order tracker and session data once the cart
     * arrives.
     */
    private AppContainer cartManager;

    private ImageView orderConfirmImage;

    private TextView orderNumberText, trackOrderText, orderPlacedText, billingName, billingStreet, billingZipCity, billingEmail, totalPrice,
            merchPrice, discountPrice, shipPrice, servicePrice, taxPrice, thankYouText, paymentMethodText, billingPhone, subscriptionDisclaimerText;

    /**
     * Amounts are kept as strings and parsed only when shown; totalDiscount starts at "0.00"
     * because applyCartResponse overwrites it only when a discount is non-zero, and
     * bindPriceSummary parses it either way.
     */
    private String userEmail, zipCity, countryCode, street, city, phone, paymentType, totalProduct, totalDiscount = "0.00",
            totalShipping, totalServiceCharge, totalTax, cartTotal, orderPlacedTime, firstName, lastName, orderId, cartId;

    private LinearLayout discountLayout,shippingChargeLayout, serviceChargeLayout;
    private RecyclerView productDetailsRecycler;
    private ArrayList<ProductCheckoutModel> checkoutProducts;
    private ConstraintLayout subscriptionLayout;

    /**
     * Set in applyCartResponse when any product has type FPT or GPT; they decide whether the
     * service-charge and shipping rows stay visible. Nothing here resets them to false.
     */
    private boolean hasFptProduct  = false, hasGptProduct = false;

    /**
     * Only sets the layout and gets the container here; view binding and data loading wait for
     * setupContent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.confirm_order);
        cartManager = AppContainer.getInstance(hostActivity);
    }

    /**
     * Left empty; views are bound in bindViews2, which setupContent calls before anything touches
     * them.
     */
    @Override
    protected void bindViews() {

    }

    private void bindViews2() {

        orderNumberText = findViewById(R.id.orderNumberTextView);
        orderPlacedText = findViewById(R.id.orderPlacedText);
        billingName = findViewById(R.id.billing_name);
        billingPhone = findViewById(R.id.billing_phn);
        billingStreet = findViewById(R.id.billing_street);
        billingZipCity = findViewById(R.id.billing_zip_city);
        billingEmail = findViewById(R.id.billing_email);
        merchPrice = findViewById(R.id.merch_price);
        discountPrice = findViewById(R.id.discount_price);
        shipPrice = findViewById(R.id.ship_price);
        servicePrice = findViewById(R.id.service_price);
        taxPrice = findViewById(R.id.tax_price);
        totalPrice = findViewById(R.id.total_price);
        discountLayout =findViewById(R.id.discount_ll);
        serviceChargeLayout = findViewById(R.id.service_charge_ll);
        shippingChargeLayout = findViewById(R.id.shipping_charge_ll);
        productDetailsRecycler =findViewById(R.id.productDetailsRecycler);
        subscriptionLayout = findViewById(R.id.cl_subscription);
        subscriptionDisclaimerText = findViewById(R.id.tv_subscription_disclaimer_value);

        orderConfirmImage = findViewById(R.id.order_confirm_img);
        thankYouText = findViewById(R.id.thankyou_txt);
        cancelImage = findViewById(R.id.cancel_img);
        trackOrderText = findViewById(R.id.track_my_order);
        paymentMethodText = findViewById(R.id.payment_method_txt);
        ImageView faq, call;
        faq = findViewById(R.id.img_faq);
        call = findViewById(R.id.img_call);
        // The FAQ and call icons belong to this layout, but hostActivity attaches their listeners.
        hostActivity.setNavListeners(faq, call);

        cancelImage.setOnClickListener(this);
        trackOrderText.setOnClickListener(this);
    }




    /**
     * The order matters: bindViews2 must run first because readBundleExtras writes into
     * paymentMethodText and billingPhone and starts the cart load whose callback fills the other
     * views.
     */
    @Override
    protected void setupContent() {

        bindViews2();
        readBundleExtras(getIntent().getExtras());
        hideBottomBar();

        // For guest checkouts, the tracked user is switched to the email entered at checkout, and
        // the first and last name from the intent are attached to it.
        if (getIntent().getBooleanExtra("isGuestUser", false)) {
            changeAppboyUser(getIntent().getStringExtra("userEmail"));
            setAppboyUserName(getIntent().getStringExtra("userEmail"), getIntent().getStringExtra("firstName"), getIntent().getStringExtra("lastName"));
        }
        lockDrawer();

        requestInAppReview();
    }

    /**
     * Asks the Play review API for a review flow and continues in onReviewInfoReady when that
     * request completes.
     */
    private void requestInAppReview(){
        final ReviewManager inAppReviewManager = ReviewManagerFactory.create(this);
        inAppReviewManager.requestReviewFlow().addOnCompleteListener(inAppTask -> onReviewInfoReady(inAppReviewManager, inAppTask));
    }

    /**
     * If the request failed, nothing is shown; if it succeeded, the review flow is launched on the
     * host activity and its completion is ignored.
     */
    private void onReviewInfoReady(ReviewManager reviewManager, Task task) {
        if (task.isSuccessful()) {
            final ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            reviewManager
                    .launchReviewFlow(hostActivity, reviewInfo)
                    .addOnCompleteListener(taskObject -> { });
        }
    }

    //SetUI Based on Price Summary Data
    private void bindPriceSummary(){
        // Joins first and last name with a space before formatting; a missing name appears as the
        // text "null" because of plain string concatenation.
        billingName.setText(StringUtils2.formatText(firstName + " " + lastName));
        billingStreet.setText(StringUtils2.formatText(street));
        billingZipCity.setText(StringUtils2.formatText(zipCity));
        // Outside the USA and Canada the zip/city line is replaced with city plus country code,
        // e.g. city "Paris" and code "FR" give "Paris FR".
        if (!CheckoutConstant.checkWhetherCountryIsUSAOrCanada(countryCode)) {
            String cityCountry = city + " " + countryCode;
            billingZipCity.setText(StringUtils2.formatText(cityCountry));
        }
        billingEmail.setText(StringUtils2.formatText(userEmail));
        merchPrice.setText(String.format("$ %s", StringUtils2.formatPrice(totalProduct)));
        // Float.parseFloat throws on null or non-numeric text. With the default "0.00" the
        // discount row is hidden; "5.0" shows "- $ " followed by the formatted 5.0.
        if(Float.parseFloat(totalDiscount)>0) {
            discountPrice.setText(String.format("- $ %s", StringUtils2.formatPrice(totalDiscount)));
        }
        else {
            discountLayout.setVisibility(View.GONE);
        }
        // The shipping row exists only when a GPT product is in the order; a zero or negative
        // amount is shown as a formatted 0.0 instead of the raw value.
        if(hasGptProduct) {
            if (Float.parseFloat(totalShipping) > 0)
                shipPrice.setText(String.format("$ %s", StringUtils2.formatPrice(totalShipping)));
            else
                shipPrice.setText(String.format("$ %s", StringUtils2.formatDecimal(0.0)));
        }
        else {
            shippingChargeLayout.setVisibility(View.GONE);
        }
        // The service-charge row follows the same rule, driven by FPT products and
        // totalServiceCharge.
        if(hasFptProduct) {
            if (Float.parseFloat(totalServiceCharge) > 0)
                servicePrice.setText(String.format("$ %s", StringUtils2.formatPrice(totalServiceCharge)));
            else
                servicePrice.setText(String.format("$ %s", StringUtils2.formatDecimal(0.0)));
        }
        else {
            serviceChargeLayout.setVisibility(View.GONE);
        }

        taxPrice.setText(String.format("$ %s", StringUtils2.formatPrice(totalTax)));
        totalPrice.setText(String.format("$ %s", StringUtils2.formatPrice(cartTotal)));

    }

    //Bind Order Details & sub-components
    private void bindOrderDetails(){
        // Fills the order number and placed time. orderId comes from the cart response;
        // orderPlacedTime comes from the intent.
        orderNumberText.setText(getString(R.string.order, orderId));
        orderPlacedText.setText(String.format(getString(R.string.order_placed_on), orderPlacedTime));

        // The subscription disclaimer is shown only when the product list holds a subscription
        // item. Otherwise its block is hidden.
        if (CollectionUtils.hasSubscriptionProduct(checkoutProducts)){
            subscriptionLayout.setVisibility(View.VISIBLE);
            String textValueStr = getResources().getString(R.string.subscription_disclaimer_value);
            // LinkMovementMethod is needed for the ClickableSpan below to receive taps; the
            // SPANNABLE buffer type lets getText be cast to Spannable.
            subscriptionDisclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
            subscriptionDisclaimerText.setText(textValueStr, TextView.BufferType.SPANNABLE);
            Spannable mySpannable = (Spannable) subscriptionDisclaimerText.getText();
            ClickableSpan myClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens the bundled subscription terms page from app assets in a dialog.
                    new PrivacyPolicyDialog(hostActivity, "file:///android_asset/html/subscription_terms_and_conditions.html").show();
                }
            };
            // The link covers the text from the last occurrence of the terms_conditions string to
            // the end. The disclaimer text must contain that string, because lastIndexOf returns
            // -1 otherwise and setSpan does not accept a negative start.
            mySpannable.setSpan(myClickableSpan, textValueStr.lastIndexOf(getString(R.string.terms_conditions)), textValueStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            subscriptionLayout.setVisibility(View.GONE);
        }
    }

    //Set products list
    private void setupProductList(){
        // Binds checkoutProducts to a vertical list and turns off the list's own nested scrolling.
        // Run it after buildCheckoutModels has filled checkoutProducts.
        OrderConfirmAdapter orderConfirmAdapter = new OrderConfirmAdapter(this, checkoutProducts);
        productDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        productDetailsRecycler.setAdapter(orderConfirmAdapter);
        productDetailsRecycler.setNestedScrollingEnabled(false);
    }


    /**
     * Maps each add-on of a cart item into an AddOnsModel. Price and quantity are copied only when
     * item info is present. No add-ons gives an empty list, not null.
     */
    private ArrayList<AddOnsModel> buildAddOns(GetMyCartResponse.Recipient.CartItem cartItem) {
        ArrayList<AddOnsModel> addOnsList = new ArrayList<>();
        if (ListUtils.isNotEmpty(cartItem.getAddons())) {
            for (int j = 0; j < cartItem.getAddons().size(); j++) {
                GetMyCartResponse.Recipient.CartItem.Addon addon = cartItem.getAddons().get(j);
                AddOnsModel addonTemp = new AddOnsModel();
                addonTemp.setCartItemId(addon.getCartItemId());
                addonTemp.setProductName(addon.getProduct().getProductName());
                addonTemp.setProductImagePath(addon.getProduct().getImagePath());
                addonTemp.setProductImageName(addon.getProduct().getImageName());
                addonTemp.setPartNumber(addon.getProduct().getProductCode());
                if (addon.getItemInfo() != null) {
                    addonTemp.setPrice(addon.getItemInfo().getPrice());
                    addonTemp.setQuantity(addon.getItemInfo().getQuantity());
                }
                addOnsList.add(addonTemp);
            }
        }
        return addOnsList;
    }

    /**
     * The request is sent only when ensureOnline passes. On failure the progress dialog is only
     * dismissed, so the price and product views stay unfilled.
     */
    private void loadCart() {
        if (ensureOnline()) {
            CartService2.Companion.getCartById(cartId, new ResponseCallback() {
                @Override
                public void handleOnFailure(ServiceError error, Object responseObj) {
                    dismissProgressDialog();
                }

                @Override
                public void handleOnSuccess(Object response) {
                    dismissProgressDialog();
                    applyCartResponse((GetMyCartResponse) response);
                }
            });
        }
    }

    /**
     * Builds one model per cart item across all recipients, e.g. two recipients with 3 and 1 items
     * give 4 models. Each model repeats its recipient's address.
     */
    private ArrayList<ProductCheckoutModel> buildCheckoutModels(GetMyCartResponse cartResponse) {
        ArrayList<ProductCheckoutModel> list = new ArrayList<>();
        for (int i = 0; i < cartResponse.getRecipients().size(); i++) {
            GetMyCartResponse.Recipient recipient = cartResponse.getRecipients().get(i);
            for (int j = 0; j < recipient.getCartItems().size(); j++) {
                ProductCheckoutModel product = new ProductCheckoutModel();
                if (recipient.getRecipientAddress() != null) {
                    product.setFirstName(recipient.getRecipientAddress().getFirstName());
                    product.setLastName(recipient.getRecipientAddress().getLastName());
                    product.setAddressOne(recipient.getRecipientAddress().getAddress1());
                    product.setAddressTwo(recipient.getRecipientAddress().getAddress2());
                    product.setAddressVerified(recipient.getRecipientAddress().isAddressVerified());
                    product.setAddressStatus(recipient.getRecipientAddress().getAddressStatus());
                    product.setBusinessName(recipient.getRecipientAddress().getOrganizationName());
                    product.setCountryName(recipient.getRecipientAddress().getCountry());
                    product.setCity(recipient.getRecipientAddress().getCity());
                    // The zip code lands in countryCode here, but the country-code check further
                    // down always replaces that value.
                    product.setCountryCode(recipient.getRecipientAddress().getZipCode());
                    product.setPhoneNumber(recipient.getRecipientAddress().getPhoneNumber());
                    product.setState(recipient.getRecipientAddress().getState());
                }
                GetMyCartResponse.Recipient.CartItem cartItem = recipient.getCartItems().get(j);
                product.setProductName(cartItem.getProduct().getParentProductName());
                product.setBrandCode(cartItem.getProduct().getBrandCode());
                product.setCatentryId(cartItem.getProduct().getParentProductCode());
                product.setProductBase(BrandUtils.getProductBase(cartItem.getProduct().getParentProductCode()));
                product.setProductSKU(cartItem.getItemInfo().getProductCode());
                product.setProdType(cartItem.getProduct().getProductType());
                product.setLineItemType(cartItem.getItemInfo().getLineItemType());

                // Subscription details are copied only when the item has a subscription object and
                // its line item type is "SUBSCRIPTION", ignoring case.
                if(cartItem.getSubscription() != null && "SUBSCRIPTION".equalsIgnoreCase(cartItem.getItemInfo().getLineItemType())){
                    GetMyCartResponse.Recipient.CartItem.Subscription subscription = cartItem.getSubscription();
                    product.setHasSubscription(true);
                    product.setSubscriptionDuration(subscription.getDuration());
                    product.setSubscriptionInterval(subscription.getInterval());
                    product.setSubscriptionType(StringUtils2.formatType(subscription.getType()));
                }
                product.setShipNow("0");
                product.setZipCode(cartItem.getDeliveryInfo().getZipCode());
                product.setDeliverZipCode(cartItem.getDeliveryInfo().getZipCode());
                product.setLocationId(cartItem.getDeliveryInfo().getLocationType());
                product.setLocationType(cartItem.getDeliveryInfo().getLocationType());
                product.setDeliveryDateType(cartItem.getDeliveryInfo().getDeliveryDateType());
                product.setDeliveryRangeStartDate(cartItem.getDeliveryInfo().getDeliveryRangeStartDate());
                // The image path and file name are joined directly, so the path is expected to end
                // with its own separator.
                product.setProductImagePath(cartItem.getProduct().getImagePath() + cartItem.getProduct().getImageName());
                product.setPrice((float) cartItem.getProduct().getSalePrice());
                product.setSkuListPrice(String.valueOf(cartItem.getProduct().getListPrice()));
                product.setDeliveryDate(cartItem.getDeliveryInfo().getDeliveryDate());

                // Every product gets the cart-wide total tax, not a per-item share.
                product.setTaxAmount(cartResponse.getTotalTax());

                product.setCartId(cartResponse.getCartId());
                product.setCartItemId(cartItem.getCartItemId());

                product.setDeliverySLA(cartItem.getDeliveryInfo().getDeliverySLA());
                // When delivery info has no country code, both country fields default to "USA".
                if (!StringUtils2.isNullOrEmpty(cartItem.getDeliveryInfo().getCountryCode())) {
                    product.setCountryCode3(cartItem.getDeliveryInfo().getCountryCode());
                    product.setCountryCode(cartItem.getDeliveryInfo().getCountryCode());
                } else {
                    product.setCountryCode("USA");
                    product.setCountryCode3("USA");
                }
                product.setShipAlone("Y");
                // The quantity arrives as text, and Integer.parseInt throws if it is not a whole
                // number.
                product.setQuantity(Integer.parseInt(cartItem.getItemInfo().getQuantity()));
                product.setAddOnsModels(buildAddOns(cartItem));
                product.setPassport(cartItem.getProduct().isPassport());
                if (cartItem.getDeliveryInfo().getDeliveryTimeWindow() != null) {
                    product.setDtwId(cartItem.getDeliveryInfo().getDeliveryTimeWindow().getDtwId());
                    product.setDtwName(cartItem.getDeliveryInfo().getDeliveryTimeWindow().getName());
                    product.setDtwAmount(cartItem.getDeliveryInfo().getDeliveryTimeWindow().getAmount());
                }

                // Only the first greeting card of an item is used. The card is marked as synced
                // with the server, and a card availability record is built from the card's own
                // product.
                if (ListUtils.isNotEmpty(cartItem.getGreetingCards())) {
                    GetMyCartResponse.Recipient.CartItem.GreetingCard card = cartItem.getGreetingCards().get(0);
                    CardIOData cardIOData = new CardIOData();
                    cardIOData.setStatus(card.getCartItemStatus());
                    cardIOData.setCardImage(card.getGreetingCardImage());
                    cardIOData.setCardThumbnail(card.getGreetingThumbNail());
                    cardIOData.setCardName(card.getGreetingCardName());
                    cardIOData.setCardId(card.getCartItemId());
                    cardIOData.setCardText(card.getGreetingMessage().getGreetingMessage());
                    cardIOData.setPickupCode(card.getGreetingCardKey());
                    cardIOData.setSyncedWithServer(true);
                    product.setSelectedCardIsleOption(true);
                    product.setCheckCardAvailable(new CheckCardAvailable(card.getProduct().getBrandCode(), true, (float) card.getProduct().getSalePrice(), card.getItemInfo().getProductCode()));

                    product.setCardIOData(cardIOData);
                } else {
                    product.setCardIOData(null);
                }

                if (cartItem.getGreetingMessage() != null) {
                    GetMyCartResponse.Recipient.CartItem.GreetingMessage greetingMessage = cartItem.getGreetingMessage();
                    product.setCardMessage(greetingMessage.getGreetingMessage());
                    product.setCardMessageSender(greetingMessage.getSignature());
                } else {
                    product.setCardMessage("");
                    product.setCardMessageSender("");
                }
                // A flex delivery date is copied only when present and non-empty; its message is
                // read from the map entry keyed "2".
                if (cartItem.getSelectedFlexOption() != null && !StringUtils2.isNullOrEmpty(cartItem.getSelectedFlexOption().getCalendarDate())) {
                    product.setCartFlexCalendarDate(cartItem.getSelectedFlexOption().getCalendarDate());
                    if (cartItem.getSelectedFlexOption().getFlexMsg() != null) {
                        product.setCartFlexMessage(cartItem.getSelectedFlexOption().getFlexMsg().get("2"));
                    }
                }

                list.add(product);
            }
        }
        return list;
    }
    /**
     * Stores the response data in fields and then binds the three view groups. The tracker and
     * session updates happen before any view binding.
     */
    private void applyCartResponse(GetMyCartResponse response) {
        orderId = response.getOrderIdWithSourceId();
        checkoutProducts = buildCheckoutModels(response);
        cartTotal = response.getCartTotal();
        totalProduct = response.getTotalProduct();
        totalTax = response.getTotalTax();

        // Prefers the total discount and falls back to the net shipping discount, storing the
        // absolute value, e.g. "-4.5" becomes "4.5". If both are zero, totalDiscount keeps its
        // previous value.
        if (Double.parseDouble(response.getTotalDiscount()) != 0) {
            totalDiscount = String.valueOf(Math.abs(Double.parseDouble(response.getTotalDiscount())));
        } else if (Double.parseDouble(response.getTotalNetShippingDiscount()) != 0){
            totalDiscount = String.valueOf(Math.abs(Double.parseDouble(response.getTotalNetShippingDiscount())));
        }

        totalShipping = response.getTotalShipping();
        totalServiceCharge = response.getTotalServiceCharge();
        cartManager.getOrderTracker().trackOrder(cartTotal,orderId);
        // Also stores the cart total, parsed to a number, in session data for later screens.
        cartManager.getSessionData().setOrderTotal(StringUtils2.parseAmount(cartTotal));

        // Scans every product so one FPT or GPT item is enough to turn on its flag. Product types
        // are compared ignoring case.
        for (int i = 0; i < checkoutProducts.size(); i++) {
            if (checkoutProducts.get(i).getProdType().equalsIgnoreCase("FPT")) {
                hasFptProduct = true;
            }
            if (checkoutProducts.get(i).getProdType().equalsIgnoreCase("GPT")) {
                hasGptProduct = true;
            }
        }
        // These calls must follow the assignments above, since each one reads the fields just set.
        bindPriceSummary();
        bindOrderDetails();
        setupProductList();
    }


    /**
     * Only hides the header; the actual data comes from the cart request started in setupContent.
     */
    @Override
    protected void loadData() {
        initHeaderHidden();

    }

    @Override
    protected void refreshContent() {

    }

    /**
     * Back marks the order as completed in preferences before going home, instead of returning to
     * checkout.
     */
    @Override
    public void onBackPressed() {
        AppPreferences.getInstance().setOrderCompleted(true);
        openHomeActivity();
    }

    /**
     * The close icon goes home; the track link opens order details with orderId, which stays null
     * until the cart response has arrived.
     */
    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.cancel_img:
               goHome();
                break;

            case R.id.track_my_order:
                Intent orderDetail = new Intent(hostActivity, OrderDetailActivity.class);
                orderDetail.putExtra(AppConstants.ORDER_ID, orderId);
                startActivity(orderDetail);
                break;
        }

    }

    /**
     * Expects non-null extras, since bundle.getString is called directly. The cart id must be read
     * before loadCart.
     */
    private void readBundleExtras(Bundle bundle) {
        paymentType = bundle.getString("paymentType");
        userEmail = bundle.getString("userEmail");
        city = bundle.getString("city");
        cartId = bundle.getString("cart_id");
        // loadCart is called before the remaining extras are read; bindPriceSummary, reached from
        // its success callback, uses zipCity, countryCode, street, firstName, lastName and
        // orderPlacedTime set below.
        loadCart();
        zipCity = bundle.getString("zip_city");
        countryCode = bundle.getString("country_code");
        street = bundle.getString("street");
        phone = bundle.getString("phone");
        firstName = bundle.getString("firstName");
        lastName = bundle.getString("lastName");
        orderPlacedTime = bundle.getString("orderPlacedTime");
        paymentMethodText.setText(paymentType);
        billingPhone.setText(phone);

        // Loads the raw confirmation graphic into the header image, with a no-image drawable and a
        // small loading drawable.
        new ImageLoader(hostActivity, R.drawable.ic_noimage, R.drawable.ic_loading_small).load(R.raw.orderconfirmation_box, orderConfirmImage);
    }

    /**
     * Only defers to the superclass; the screen does not refresh on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


}
