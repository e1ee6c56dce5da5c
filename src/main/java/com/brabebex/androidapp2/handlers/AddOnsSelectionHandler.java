package com.brabebex.androidapp2.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.RootBaseActivity;
import com.brabebex.androidapp2.activity.AddOnsNewActivity;
import com.brabebex.androidapp2.activity.AddToGiftActivity;
import com.brabebex.androidapp2.activity.DeliveryCalendarNewActivity;
import com.brabebex.androidapp2.activity.MyCartActivity;
import com.brabebex.androidapp2.activity.NewSecureCheckoutActivity;
import com.brabebex.androidapp2.activity.PassportSignupActivity;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.product.AddOnsSKUModel;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.responses.FindAltCalendarResponse;
import com.cyvavia.network.AuthServices;
import com.cyvavia.service.ApiClient;
import com.cyvavia.session.store.AddOnsPreferences;
import com.cyvavia.session.AppPreferences;

import java.util.ArrayList;

/**
 * The way from a product and its add-ons to checkout (AppContainer's add-ons selection handler and navigator): an
 * add-on's details, the chosen add-on handed back, checkout with the chosen add-ons, the passport sign-up, and the
 * screens that a push message or a link names.
 */
public class AddOnsSelectionHandler {

    /** The request code under which an add-on's details answer AddOnsNewActivity. */
    public static final int REQUEST_ADD_ON_DETAILS = 1000;

    /** Opens the screen with the extras. */
    public void open(Activity activity, Class<? extends Activity> screen, Bundle extras) {
        Intent intent = new Intent(activity, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /** An add-on's details (AddToGiftActivity), whose choice comes back to the caller. */
    public void openAddOnDetails(Activity activity, AddOnsModel addOn, int position, String productType) {
        Intent intent = new Intent(activity, AddToGiftActivity.class);
        intent.putExtra("data", addOn);
        intent.putExtra("mProductType", productType);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, REQUEST_ADD_ON_DETAILS);
    }

    /** Hands the chosen SKU and gift message of the add-on at the position back to the list, with the delivery date. */
    public void onAddOnSelected(Activity activity, int position, AddOnsSKUModel sku, String giftMessage) {
        Intent result = new Intent();
        result.putExtra("position", position);
        result.putExtra("sku", sku);
        result.putExtra("giftMessage", giftMessage);
        result.putExtra("deliveryDate", AppPreferences.getInstance().getProductCheckoutModel().getDeliveryDate());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /** Checkout, with the add-ons chosen for the product. */
    public void openCheckout(Activity activity, ArrayList<AddOnsModel> addOns) {
        ProductCheckoutModel product = AppPreferences.getInstance().getProductCheckoutModel();
        if (addOns != null && !addOns.isEmpty()) {
            product.setAddOnsModels(addOns);
            AppPreferences.getInstance().saveProductCheckoutModel(product);
        }
        Intent intent = new Intent(activity, NewSecureCheckoutActivity.class);
        intent.putExtra("list", addOns);
        activity.startActivity(intent);
    }

    /** Checkout with the product as it is. */
    public void startCheckout(Activity activity, ProductCheckoutModel product) {
        AppPreferences.getInstance().saveProductCheckoutModel(product);
        activity.startActivity(new Intent(activity, NewSecureCheckoutActivity.class));
    }

    /**
     * Checkout with the chosen add-ons (AddOnsGiftActivity), started for a result under the request code; the wrap-up
     * mode and the step go with it.
     */
    public void startCheckout(int wrapUpMode, String step, Activity activity, ProductCheckoutModel product,
                              String productId, int requestCode, int resultCode, ArrayList<AddOnsModel> addOns) {
        product.setAddOnsModels(addOns);
        AppPreferences.getInstance().saveProductCheckoutModel(product);
        Intent intent = new Intent(activity, NewSecureCheckoutActivity.class);
        intent.putExtra("list", addOns);
        intent.putExtra("wrapUpMode", wrapUpMode);
        intent.putExtra("step", step);
        intent.putExtra(AppConstants.EXTRA_PRODUCT_ID, productId);
        activity.startActivityForResult(intent, requestCode);
    }

    // ---- the cart (AppContainer's cart handler and product service under their callers' names) ----

    /** Adds the product, with the add-ons chosen for it, to the cart; the callback hears the cart's answer. */
    public void addProductToCart(Activity activity, ProductCheckoutModel product, AppContainer container,
                                 AddOnsPreferences preferences, ArrayList<ProductCheckoutModel> cartProducts,
                                 ResponseCallback callback) {
        AppPreferences.getInstance().saveProductCheckoutModel(product);
        if (!AppPreferences.getInstance().getAuthToken().isEmpty()) {
            ApiClient.INSTANCE.addToCart(product, callback);
            return;
        }
        // a guest's cart belongs to a session token: one is fetched and kept first, as the cart screen does
        AuthServices.Companion.fetchAccessToken(new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object token) {
                AppPreferences.getInstance().putString("key_auth0_access_token_account", (String) token);
                ApiClient.INSTANCE.addToCart(product, callback);
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                callback.handleOnFailure(error, response);
            }
        });
    }

    public void addToCart(Activity activity, ProductCheckoutModel product, AppContainer container,
                          AddOnsPreferences preferences, ArrayList<ProductCheckoutModel> cartProducts,
                          ResponseCallback callback) {
        addProductToCart(activity, product, container, preferences, cartProducts, callback);
    }

    /** Adds the product for the zip code and location to the cart, then opens the cart (or tells of the error). */
    public void addToCart(Activity activity, ProductCheckoutModel product, String deliveryDate,
                          ArrayList<AddOnsModel> addOns, String zipCode, String locationId, String collectionId,
                          String deliveryCode) {
        if (deliveryDate != null && !deliveryDate.isEmpty()) {
            product.setDeliveryDate(deliveryDate);
        }
        if (addOns != null) {
            product.setAddOnsModels(addOns);
        }
        product.setZipCode(zipCode);
        product.setLocationId(locationId);
        addProductToCart(activity, product, null, null, null, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                openCart(activity);
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                if (activity instanceof RootBaseActivity) {
                    ((RootBaseActivity) activity).showErrorDialog(error, "");
                }
            }
        });
    }

    /** The product is in the cart: the cart opens. */
    public void onProductAdded(Activity activity, ProductCheckoutModel product, String deliveryDate, boolean isExpress,
                               String zipCode, String locationId, boolean openCart, String deliveryCode) {
        if (openCart) {
            openCart(activity);
        }
    }

    public void openCart(Activity activity) {
        activity.startActivity(new Intent(activity, MyCartActivity.class));
    }

    /** The add-ons offered with the product for its delivery date (AddOnsNewActivity reads the product kept here). */
    public void showAddOns(Activity activity, ProductCheckoutModel product, String deliveryDate, ArrayList addOns,
                           String zipCode, String locationId, String collectionId, String deliveryCode) {
        product.setDeliveryDate(deliveryDate);
        product.setZipCode(zipCode);
        product.setLocationId(locationId);
        AppPreferences.getInstance().saveProductCheckoutModel(product);
        Intent intent = new Intent(activity, AddOnsNewActivity.class);
        intent.putExtra("list", addOns);
        intent.putExtra(AppConstants.EXTRA_COLLECTION, collectionId);
        activity.startActivity(intent);
    }

    public void openAddOns(Activity activity, ProductCheckoutModel product, Object unused, ArrayList addOns,
                           String zipCode, String locationId, String categoryId, String customerName) {
        showAddOns(activity, product, product.getDeliveryDate(), addOns, zipCode, locationId, categoryId, null);
    }

    /** Checkout with the product (from the delivery calendar, which names the recipient). */
    public void openCheckout(Activity activity, ProductCheckoutModel product, Object addOns, boolean isExpress,
                             Object zipCode, Object locationId, boolean fromCart, String customerName) {
        startCheckout(activity, product);
    }

    /** The delivery calendar of the product for the zip code and location, with the dates already known. */
    public void openDeliveryCalendar(Activity activity, ProductCheckoutModel product, String collectionId,
                                     String brandCode, String zipCode, String locationId, String deliveryCode,
                                     ArrayList<DeliveryCalendarModel> deliveryCalendar,
                                     FindAltCalendarResponse.AltCalendar altCalendar) {
        product.setZipCode(zipCode);
        product.setLocationId(locationId);
        AppPreferences.getInstance().saveProductCheckoutModel(product);
        Intent intent = new Intent(activity, DeliveryCalendarNewActivity.class);
        intent.putExtra(AppConstants.EXTRA_COLLECTION, collectionId);
        intent.putExtra(AppConstants.EXTRA_DELIVERY_CALENDAR, deliveryCalendar);
        if (altCalendar != null) {
            intent.putExtra(AppConstants.EXTRA_ALT_CALENDAR, altCalendar);
        }
        activity.startActivity(intent);
    }

    /** The cart line's new delivery date goes back to the cart that asked for it. */
    public void updateDeliveryDate(Activity activity, String position, String deliveryDate) {
        Intent result = new Intent();
        result.putExtra("position", position);
        result.putExtra("deliveryDate", deliveryDate);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /** The passport sign-up, when the text tapped offers it ("Enroll Now", "Not a member"). */
    public void openEnroll(String text, boolean fromAccount, Activity activity) {
        if (text == null || !(text.equalsIgnoreCase("enroll now") || text.equalsIgnoreCase("not a member"))) {
            return;
        }
        AppConstants.OPENED_FROM_ACCOUNT = fromAccount;
        Intent intent = new Intent(activity, PassportSignupActivity.class);
        intent.putExtra("isFromEnroll", true);
        intent.putExtra(AppConstants.PASSPORT_SOURCE, fromAccount ? "account" : "home");
        activity.startActivity(intent);
    }
}
