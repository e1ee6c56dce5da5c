package com.cyvavia.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.CreditCard;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.bean.cms.findagift.FindAGiftModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/**
 * The older program's settings and session on the device, in the platform's shared preferences: the keys that its
 * screens read and write by name (key_is_login, key_user_email, count…), and the named values below, each stored
 * once under one key, so that what one screen sets under one name another reads under its own.
 */
public class AppPreferences {

    private static final String FILE = "older_app_preferences";
    private static final String KEY_IS_LOGIN = "key_is_login";
    private static final String KEY_ACCESS_TOKEN = "key_auth0_access_token_account";
    private static final String KEY_REFRESH_TOKEN = "key_auth0_refresh_token";
    private static final String KEY_CUSTOMER_ID = "key_user_id";
    private static final String KEY_TEMP_VALUE = "temp_value";

    private static AppPreferences instance;

    private final Context application;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private AppPreferences(Context application) {
        this.application = application;
        preferences = application.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The preferences of the running application (FlowersApp hands it to AnalyticsManager first thing). */
    public static synchronized AppPreferences getInstance() {
        Context application = AnalyticsManager.getInstance().getApp();
        if (instance == null || instance.application != application) {
            instance = new AppPreferences(application);
        }
        return instance;
    }

    public static AppPreferences getPrefs() {
        return getInstance();
    }

    // ---- values by key ----

    /** The text under the key, "" when none is kept. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getValue(String key) {
        return getString(key);
    }

    public String getStringValue(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    public void saveTimestamp(String key, String value) {
        putString(key, value);
    }

    /** The one value that a screen keeps for the next without naming it. */
    public void saveTempValue(String value) {
        putString(KEY_TEMP_VALUE, value);
    }

    /** Writes what was put so far at once (the puts are written in the background). */
    public void persist() {
        preferences.edit().commit();
    }

    public void setString(String value) {
        saveTempValue(value);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    private boolean flag(String key, boolean fallback) {
        return preferences.getBoolean(key, fallback);
    }

    private void setFlag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void putObject(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    // ---- the signed-in customer ----

    public boolean isLoggedIn() {
        return "1".equals(getString(KEY_IS_LOGIN));
    }

    public void setLoggedInFlag(boolean loggedIn) {
        putString(KEY_IS_LOGIN, loggedIn ? "1" : "0");
    }

    public void setSignedIn(boolean signedIn) {
        setLoggedInFlag(signedIn);
    }

    public boolean isGuestUser() {
        return !isLoggedIn();
    }

    public boolean isGuestSession() {
        return isGuestUser();
    }

    public boolean isGuestCheckout() {
        return isGuestUser();
    }

    public String getAuthToken() {
        return getString(KEY_ACCESS_TOKEN);
    }

    public void setAccessToken(String token) {
        putString(KEY_ACCESS_TOKEN, token);
    }

    public void setRefreshToken(String token) {
        putString(KEY_REFRESH_TOKEN, token);
    }

    public String getCustomerId() {
        return getString(KEY_CUSTOMER_ID);
    }

    public void setCustomerKey(String key) {
        putString(KEY_CUSTOMER_ID, key);
    }

    public void setUserKey(String key) {
        setCustomerKey(key);
    }

    public boolean isSocialLogin() {
        return flag("social_login", false);
    }

    public void setSocialLogin(boolean social) {
        setFlag("social_login", social);
    }

    public boolean isSessionValid() {
        return flag("session_active", false);
    }

    public void setSessionActive(boolean active) {
        setFlag("session_active", active);
    }

    /** 1 once a product page has marked the session, 0 before. */
    public int getSessionMode() {
        return flag("session_flag", false) ? 1 : 0;
    }

    public void setSessionFlag(boolean flag) {
        setFlag("session_flag", flag);
    }

    public void setLoginStateCleared(boolean cleared) {
        setFlag("login_state_cleared", cleared);
    }

    /** Forgets the signed-in customer: the sign-in keys, tokens and membership. */
    public void resetUserSession() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith("key_user_") || key.startsWith("key_auth0_") || key.startsWith("passport_")) {
                editor.remove(key);
            }
        }
        editor.putString(KEY_IS_LOGIN, "0").remove("session_active").remove("session_flag")
                .remove("user_details").remove("customer_detail_needed").apply();
    }

    public void clearSession() {
        resetUserSession();
    }

    /** Whether the customer's details are still to be read from the server. */
    public boolean shouldFetchCustomerDetail() {
        return flag("customer_detail_needed", true);
    }

    public void setCustomerFlag(boolean needed) {
        setFlag("customer_detail_needed", needed);
    }

    public void setCustomerDetailLoaded(boolean loaded) {
        setCustomerFlag(!loaded);
    }

    /** The signed-in customer's profile as the account service last gave it; null before. */
    public UserDetails getUserDetails() {
        return getObject("user_details", UserDetails.class);
    }

    public void saveUserDetails(UserDetails details) {
        putObject("user_details", details);
    }

    /** The recipient's address that the customer last chose; null when none is. */
    public ShippingAddressModel getShippingAddress() {
        return getObject("shipping_address", ShippingAddressModel.class);
    }

    public void setShippingAddress(ShippingAddressModel address) {
        putObject("shipping_address", address);
    }

    public boolean hasBirthday() {
        return !getDate().isEmpty();
    }

    /** The customer's birthday as the account keeps it, "MM/dd". */
    public String getDate() {
        return getString("key_user_birthday");
    }

    public String getEnrollDate() {
        return getString("key_user_enroll_date");
    }

    public boolean isFreshRewardsMember() {
        return flag("key_user_rewards_member", false);
    }

    public boolean isRewardsEnabled() {
        return flag("rewards_enabled", false);
    }

    // ---- zip codes and delivery ----

    /** The delivery zip that the customer last gave for the country (three-letter code), "" when none. */
    public String getZipCode(String countryCode) {
        return getString("zip_" + countryCode);
    }

    public void setZipCode(String countryCode, String zipCode) {
        putString("zip_" + countryCode, zipCode);
    }

    public void saveZipCode(String countryCode, String zipCode) {
        setZipCode(countryCode, zipCode);
    }

    public void saveDeliveryZip(String countryCode, String zipCode) {
        setZipCode(countryCode, zipCode);
    }

    public String getPostalCode(String countryCode) {
        return getZipCode(countryCode);
    }

    public void setPostalCode(String countryCode, String zipCode) {
        setZipCode(countryCode, zipCode);
    }

    /** A zip typed on the home page, kept until the product page confirms it. */
    public void setPendingZipCode(String zipCode) {
        putString("pending_zip", zipCode);
    }

    public void setZipCodeCity(String city) {
        putString("zip_city", city);
    }

    /** The delivery location type (home, business…) that the customer chose. */
    public String getLocationTypeName() {
        return getString("location_name");
    }

    public void setLocationName(String name) {
        putString("location_name", name);
    }

    public void saveDeliveryLocation(String name) {
        setLocationName(name);
    }

    public void setSelectedLocation(String name) {
        setLocationName(name);
    }

    public void setDeliveryDate(String date) {
        putString("delivery_date", date);
    }

    public void setDeliveryDateText(String text) {
        putString("delivery_date_text", text);
    }

    public long getDeliveryDateTimestamp() {
        return getLong("delivery_date_time");
    }

    public void setDeliveryDateTimestamp(long time) {
        preferences.edit().putLong("delivery_date_time", time).apply();
    }

    public void clearDeliveryDate() {
        preferences.edit().remove("delivery_date").remove("delivery_date_text").remove("delivery_date_time").apply();
    }

    public void setDeliveryMessage(String message) {
        putString("delivery_message", message);
    }

    // ---- the flexible delivery date (FlexibleDateActivity to the delivery calendar) ----

    public String getFlexDate() {
        return getString("flex_date");
    }

    public void setFlexDate(String date) {
        putString("flex_date", date);
    }

    public void setFlexDeliveryDate(String date) {
        setFlexDate(date);
    }

    public String getFlexMessage() {
        return getString("flex_message");
    }

    public void setFlexMessage(String message) {
        putString("flex_message", message);
    }

    public void setFlexDescription(String description) {
        setFlexSpecialInstruction(description);
    }

    public String getFlexOptionCode() {
        return getString("flex_option_code");
    }

    public void setFlexOptionCode(String code) {
        putString("flex_option_code", code);
    }

    public void setFlexMerlinTime(String time) {
        setFlexOptionCode(time);
    }

    public String getFlexOptionKey() {
        return getString("flex_option_key");
    }

    public void setFlexTime(String time) {
        putString("flex_option_key", time);
    }

    public String getFlexVariantId() {
        return getString("flex_variant_id");
    }

    public String getFlexSpecialInstruction() {
        return getString("flex_special_instruction");
    }

    public void setFlexSpecialInstruction(String instruction) {
        putString("flex_special_instruction", instruction);
    }

    public void setFlexPrice(String price) {
        putString("flex_price", price);
    }

    /** "true" while a flexible date that the customer was made to pick is kept. */
    public String getForceFlex() {
        return String.valueOf(!getForcedDelDate().isEmpty());
    }

    public String getForcedDelDate() {
        return getString("forced_del_date");
    }

    public void setForcedDelDate(String date) {
        putString("forced_del_date", date);
    }

    public void setPreviousDeliveryDate(String date) {
        putString("previous_delivery_date", date);
    }

    public void setPreviousDeliveryTime(String time) {
        putString("previous_delivery_time", time);
    }

    // ---- the product on its way to checkout ----

    public ProductCheckoutModel getProductCheckoutModel() {
        ProductCheckoutModel model = getObject("checkout_model", ProductCheckoutModel.class);
        return model == null ? new ProductCheckoutModel() : model;
    }

    /** Whether a product waits for checkout that the cart does not hold yet. */
    public boolean hasPendingItem() {
        return getObject("checkout_model", ProductCheckoutModel.class) != null;
    }

    public void saveProductCheckoutModel(ProductCheckoutModel model) {
        putObject("checkout_model", model);
    }

    public void setProductCheckoutModel(ProductCheckoutModel model) {
        saveProductCheckoutModel(model);
    }

    public void setCheckoutModel(ProductCheckoutModel model) {
        saveProductCheckoutModel(model);
    }

    public void saveCheckoutModel(ProductCheckoutModel model) {
        saveProductCheckoutModel(model);
    }

    /** The cart item whose delivery date the cart is changing. */
    public ProductCheckoutModel getSelectedProduct() {
        return getObject("selected_product", ProductCheckoutModel.class);
    }

    public void setSelectedProduct(ProductCheckoutModel model) {
        putObject("selected_product", model);
    }

    /** Forgets the product, flexible date and order of an earlier checkout. */
    public void clearCheckoutData() {
        SharedPreferences.Editor editor = preferences.edit().remove("checkout_model").remove("selected_product")
                .remove("order_completed").remove("forced_del_date");
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith("flex_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public void setOrderCompleted(boolean completed) {
        setFlag("order_completed", completed);
    }

    /** Whether the product goes to checkout without a card message. */
    public void setCardMessageEmpty(boolean empty) {
        setFlag("card_message_empty", empty);
    }

    /** Forgets the unread news feed count (the "count" that the feed's updates keep). */
    public void reset() {
        putInt("count", 0);
    }

    public void setPaymentInProgress(boolean inProgress) {
        setFlag("payment_in_progress", inProgress);
    }

    public String getCartId() {
        return getString("cart_id");
    }

    public void setCartId(String cartId) {
        putString("cart_id", cartId);
    }

    public boolean hasGuestCart() {
        return isGuestUser() && !getCartId().isEmpty();
    }

    public String getPromoCode() {
        return getString("applied_promo");
    }

    public void setAppliedPromo(String promo) {
        putString("applied_promo", promo);
    }

    public void setAppliedGift(String giftCard) {
        putString("applied_gift", giftCard);
    }

    /** The gift card applied to the cart, null when none is. */
    public String getAppliedGiftCard() {
        String giftCard = getString("applied_gift");
        return giftCard.isEmpty() ? null : giftCard;
    }

    /** A new id for an address that the customer enters. */
    public String generateAddressEntryId() {
        return UUID.randomUUID().toString();
    }

    // ---- the passport membership ----

    public boolean isPassportMember() {
        return flag("passport_member", false);
    }

    public boolean isPassportUser() {
        return isPassportMember();
    }

    public boolean isFreeShippingMember() {
        return isPassportMember();
    }

    public boolean isFreeServiceMember() {
        return isPassportMember();
    }

    public boolean isSubscriptionMember() {
        return flag("subscription_member", false);
    }

    /** The passport's expiry date, "Enroll Now" for a customer who has none. */
    public String getPassportExpiry() {
        String date = getString("passport_expiry");
        return date.isEmpty() ? "Enroll Now" : date;
    }

    public String getPassportExpireDate() {
        return getString("passport_expiry");
    }

    /** The customer's passport membership as the passport service tells it: whether it is active, and its expiry. */
    public void setPassportStatus(boolean member, String expiry) {
        setFlag("passport_member", member);
        putString("passport_expiry", expiry == null ? "" : expiry);
    }

    public String getPassportText() {
        return getPassportExpiry();
    }

    public boolean isPassportEnabled() {
        return flag("passport_enabled", false);
    }

    public boolean isPassportInCart() {
        return flag("passport_in_cart", false);
    }

    public void setPassportInCart(boolean inCart) {
        setFlag("passport_in_cart", inCart);
    }

    public void setPassportAdded(boolean added) {
        setPassportInCart(added);
    }

    public void setPassportCartItemId(String id) {
        putString("cart_item_id", id);
    }

    public String getCartItemId() {
        return getString("cart_item_id");
    }

    /** Whether the customer chose a passport plan to add with the order. */
    public boolean getPassportRequestFlag() {
        return flag("passport_selected", false);
    }

    public void setPassportSelected(boolean selected) {
        setFlag("passport_selected", selected);
    }

    public String getSelectedPlanId() {
        return getString("selected_plan_sku");
    }

    public void setPassportSku(String sku) {
        putString("selected_plan_sku", sku);
    }

    public void setSelectedOption(String option) {
        setPassportDescription(option);
    }

    public String getSelectedPlanName() {
        return getString("selected_plan_name");
    }

    public void setPassportDescription(String description) {
        putString("selected_plan_name", description);
    }

    public void setPassportPrice(String price) {
        putString("selected_plan_price", price);
    }

    public void setPassportPriceValue(float price) {
        preferences.edit().putFloat("selected_plan_price_value", price).apply();
    }

    public void setPassportDuration(String duration) {
        putString("selected_plan_duration", duration);
    }

    public boolean isSubscriptionSelected() {
        return flag("subscription_applied", false);
    }

    public void setSubscriptionApplied(boolean applied) {
        setFlag("subscription_applied", applied);
    }

    // ---- payment settings ----

    public boolean isKlarnaEligible() {
        return !isKlarnaRestricted();
    }

    public boolean isKlarnaRestricted() {
        return flag("klarna_restricted", false);
    }

    /** "1" when PayPal is offered. */
    public String getPayPalEnabled() {
        return getString("paypal_enabled");
    }

    public void setWalletReady(boolean ready) {
        setFlag("wallet_ready", ready);
    }

    /** Whether the Wallet client said that Google Pay is ready (HomeActivity asks it). */
    public boolean isWalletReady() {
        return flag("wallet_ready", false);
    }

    // ---- screens and start ----

    public boolean isLoginRequired() {
        return flag("login_required", false);
    }

    public int getTimesLaunched() {
        return getInt("times_launched");
    }

    public void setPromptShown(boolean shown) {
        setFlag("prompt_shown", shown);
    }

    public String getRateAppStatus() {
        return getString("rate_app_status");
    }

    public void setRateAppStatus(String status) {
        putString("rate_app_status", status);
    }

    public void setRefreshRequired(boolean required) {
        setFlag("refresh_required", required);
    }

    public void setLoggedInBanner(boolean shown) {
        setFlag("logged_in_banner", shown);
    }

    public void setOpenedFromNotification(boolean opened) {
        setFlag("opened_from_notification", opened);
    }

    public void setFromSearchBack(boolean fromSearch) {
        setFlag("from_search_back", fromSearch);
    }

    public boolean isProgressNeeded() {
        return flag("progress_needed", true);
    }

    public void setProgressNeeded(boolean needed) {
        setFlag("progress_needed", needed);
    }

    public boolean isEnrollmentEnabled() {
        return flag("enrollment_enabled", false);
    }

    public void setCurrentUrl(String url) {
        putString("current_url", url);
    }

    public void setPageVersion(int version) {
        putInt("page_version", version);
    }

    public int getVariantCount() {
        return getInt("page_version");
    }

    public String getVariantKey() {
        return getCustomerId();
    }

    /** The layouts and states that the home page, add-ons and account read; 0 until one is kept. */
    public int getLayoutType() {
        return getInt("layout_type");
    }

    public int getHomeLayoutType() {
        return getLayoutType();
    }

    public int getHomeStateFlag() {
        return getInt("home_state");
    }

    public int getAddOnsConfigState() {
        return getInt("add_ons_config_state");
    }

    public int getConfigLoadState() {
        return getInt("config_load_state");
    }

    public int getWrapUpStatus() {
        return getInt("wrap_up_status");
    }

    public int getAccountFeatureMode() {
        return getInt("account_feature_mode");
    }

    /** The event list that a notification asked for before the home page was ready. */
    public String getPendingKeyName() {
        return preferences.getString("pending_key", null);
    }

    public void setPendingKey(String key) {
        putString("pending_key", key);
    }

    public FindAGiftModel getPendingCollection() {
        return getObject("pending_collection", FindAGiftModel.class);
    }

    public void setPendingCollection(FindAGiftModel collection) {
        putObject("pending_collection", collection);
    }

    public void setCollectionPending(boolean pending) {
        setFlag("collection_pending", pending);
    }

    public void setGuidedNavData(String data) {
        putString("guided_nav", data);
    }

    public void setContactsSyncRequired(boolean required) {
        setFlag("contacts_sync_required", required);
    }

    public void setContactsSynced(boolean synced) {
        setFlag("contacts_synced", synced);
    }

    /** The Yotpo token for questions and reviews, as the review service last gave it. */
    public String getYotpoUToken() {
        return getString("key_yotpo_utoken");
    }

    // ---- the addresses and the card that a guest enters on the device ----

    /** The addresses kept on the device, in the order they were added. */
    public ArrayList<ShippingAddressModel> getSavedAddresses() {
        String json = preferences.getString("saved_addresses", null);
        ArrayList<ShippingAddressModel> addresses = json == null ? null
                : gson.fromJson(json, new TypeToken<ArrayList<ShippingAddressModel>>() { }.getType());
        return addresses == null ? new ArrayList<>() : addresses;
    }

    /** Keeps the address with an entry id of its own. */
    public void saveShippingAddress(ShippingAddressModel address) {
        if (address.getAddressEntryId() == null || address.getAddressEntryId().isEmpty()) {
            address.setAddressEntryId(generateAddressEntryId());
        }
        ArrayList<ShippingAddressModel> addresses = getSavedAddresses();
        addresses.add(address);
        putObject("saved_addresses", addresses);
    }

    public void addLocalAddress(ShippingAddressModel address) {
        saveShippingAddress(address);
    }

    /** Puts the address in the place of the one kept under the entry id, which it keeps. */
    public void replaceShippingAddress(ShippingAddressModel address, String addressEntryId) {
        ArrayList<ShippingAddressModel> addresses = getSavedAddresses();
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getAddressEntryId() != null && addresses.get(i).getAddressEntryId().equals(addressEntryId)) {
                address.setAddressEntryId(addressEntryId);
                addresses.set(i, address);
            }
        }
        putObject("saved_addresses", addresses);
    }

    /** Puts the address in the place of the one of the customer's id (the account's demographics id). */
    public void updateLocalAddress(ShippingAddressModel address, String customerId) {
        for (ShippingAddressModel saved : getSavedAddresses()) {
            if (saved.getCustomerId() != null && saved.getCustomerId().equals(customerId)) {
                replaceShippingAddress(address, saved.getAddressEntryId());
                return;
            }
        }
        saveShippingAddress(address);
    }

    /** The card last entered (its token as the number); an empty card when none is. */
    public CreditCard getSavedCreditCard() {
        CreditCard card = getObject("saved_credit_card", CreditCard.class);
        return card == null ? new CreditCard() : card;
    }

    public void saveCreditCard(CreditCard card) {
        putObject("saved_credit_card", card);
    }

    /** Keeps the message of the crash that ends the process, for the next start. */
    public void logCrash(String message) {
        preferences.edit().putString("last_crash", message).commit();
    }

    /** Every value that the preferences keep, by key (SignupActivity logs them as it signs in). */
    public java.util.Map<String, ?> getSessionData() {
        return preferences.getAll();
    }

    /** The customer's stored profile; an empty one when none is stored. */
    public UserDetails getUserProfile() {
        UserDetails details = getUserDetails();
        return details == null ? new UserDetails() : details;
    }
}
