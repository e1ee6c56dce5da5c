package com.brabebex.androidapp2.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brabebex.androidapp2.activity.AddToGiftActivity;
import com.brabebex.androidapp2.activity.NewSecureCheckoutActivity;
import com.brabebex.androidapp2.activity.PassportSignupActivity;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.product.AddOnsSKUModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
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
