/*
 * Shows the shopper's cart and decides where to send them next. Each time the activity resumes, it
 * fetches the cart from the cart service and flattens every recipient's cart items into a list of
 * ProductCheckoutModel objects. It then shows that list in a RecyclerView through an anonymous
 * BaseListAdapter. Removing an item or an add-on goes through a confirm dialog and then a delete
 * request; the local list is updated on success and also on a "not found" error. After a load, a
 * chain of checks decides whether to stay, open login for a result, or go to
 * NewSecureCheckoutActivity. Those checks use the intent extras, the stored login flag, the
 * passport preferences and the shared AppConstants.isFlowInProgress flag, and consumedIntent, kept
 * across instance-state saves, stops them repeating on later resumes.
 */
package com.brabebex.androidapp2.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseListAdapter;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.callbacks.DeliveryOptionsCallback;
import com.brabebex.androidapp2.handlers.DeliveryDateHelper;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.CollectionUtils;
import com.brabebex.androidapp2.utils.DialogUtils;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.viewholder.MyCartViewHolder;
import com.cyvavia.bean.CardIOData;
import com.cyvavia.bean.CheckCardAvailable;
import com.cyvavia.bean.checkout.DtwOption;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.AuthServices;
import com.cyvavia.network.CartService;
import com.cyvavia.network.CartService2;
import com.cyvavia.network.requests.DeleteCartItemRequest;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Cart screen. Its list is rebuilt from the server on every onResume, so local edits only last
 * until the next resume.
 */
public class MyCartActivity extends BaseActivity {
    /**
     * Null until the first successful fetchCart assigns it. It is the same list handed to the
     * adapter, and removals edit it in place. Every later pass through fetchCart replaces it with
     * a fresh build.
     */
    private ArrayList<ProductCheckoutModel> cartModels;
    /**
     * Set in bindViews. Only used to reset the cart manager when a PASSPORT line item is removed.
     */
    private AppContainer cartCache;
    private ImageLoader imageLoader;
    private DeliveryDateHelper deliveryDateHelper;
    /**
     * Last cart response received. removeGiftCard and removePromotion read the first applied gift
     * card or promotion from it, so they do nothing before a load has succeeded.
     */
    private GetMyCartResponse cartResponse;
    @BindView(R.id.rv_my_cart_items)
    RecyclerView mRvMyCartItems;
    @BindView(R.id.txt_my_cart_items)
    TextView mTxtMyCartItems;
    @BindView(R.id.mycart_continue)
    Button mMyCartContinue;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.img_call)
    ImageView mImgCall;
    @BindView(R.id.img_faq)
    ImageView mImgFaq;
    /**
     * Only assigned from cartModels.size() in the non-checkout path of fetchCart, where it drives
     * the cart badge.
     */
    private int cartItemCount = 0;

    /**
     * Becomes true once fetchCart has reached a redirect decision. The login and checkout
     * redirects below check it first, so a later resume only refreshes the list. It is written in
     * onSaveInstanceState and read back in onCreate, so a recreated activity keeps the value.
     */
    private boolean consumedIntent = false;

    /**
     * Common exit when the cart is empty, a load fails, or the last item is removed. It starts
     * CartActivity and finishes this activity so this screen is not left on the back stack.
     */
    private void returnToCart() {
        startActivity(new Intent(this,
                CartActivity.class) );
        finish();
    }

    public interface Callback {
        public void perform();
    }

    /**
     * Binds one ProductCheckoutModel to an item_my_cart row. The bind code reads activity fields
     * (imageLoader, deliveryDateHelper, cartModels), so setupContent must have created the helpers
     * before the first row binds.
     */
    private final BaseListAdapter<ProductCheckoutModel, MyCartViewHolder> cartAdapter = new BaseListAdapter<ProductCheckoutModel, MyCartViewHolder>(MyCartViewHolder.class, R.layout.item_my_cart) {
        @Override
        protected void bindViewHolder(MyCartViewHolder holder, ProductCheckoutModel myCartItem) {
            holder.mProductTitle.setText(myCartItem.getProductName());
            // Holders are recycled, so both views are first made visible again. A previous item
            // may have hidden them.
            holder.mTextDeliverTo.setVisibility(View.VISIBLE);
            holder.mTextZipcode.setVisibility(View.VISIBLE);
            // A PASSPORT line item gets a fixed drawable and only a price. All other types show
            // the image, zip, quantity, delivery date and price comparison.
            if (!myCartItem.getLineItemType().equalsIgnoreCase("PASSPORT")) {
                if (null != myCartItem.getProductImagePath()) {
                    imageLoader.loadImage("https:" + myCartItem.getProductImagePath(), holder.mProductImage, holder.mProgressBarImageLoader);
                }

                // An empty zip or "00000" hides the zip row. The label uses INVISIBLE, so it keeps
                // its space, while the zip value uses GONE.
                if (!StringUtils2.isEmpty(myCartItem.getZipCode())) {
                    if (!myCartItem.getZipCode().equalsIgnoreCase("00000")) {
                        holder.mTextZipcode.setText(myCartItem.getZipCode());
                    } else {
                        holder.mTextDeliverTo.setVisibility(View.INVISIBLE);
                        holder.mTextZipcode.setVisibility(View.GONE);
                    }
                } else {
                    holder.mTextDeliverTo.setVisibility(View.INVISIBLE);
                    holder.mTextZipcode.setVisibility(View.GONE);
                }
                holder.mProductQty.setVisibility(View.VISIBLE);
                holder.mProductQtyValue.setVisibility(View.VISIBLE);
                final String quantity = String.valueOf(myCartItem.getQuantity());
                if (!StringUtils2.isEmpty(quantity)) {
                    holder.mProductQtyValue.setText(quantity);
                }
                // With no delivery date, both the title and the value are hidden. The row then
                // also has no date to tap for the calendar.
                if ((!StringUtils2.isEmpty(myCartItem.getDeliveryDate())) ) {
                    holder.mProductDeliveryDateValue.setVisibility(View.VISIBLE);
                    holder.mProductDeliveryDateTitle.setVisibility(View.VISIBLE);
                    // Fixed-delivery brands get their text from DeliveryDateHelper. Every other
                    // brand shows the raw date string formatted by DateUtils.
                    if (BrandUtils.isFixedDeliveryBrand(myCartItem.getBrandCode())) {
                        holder.mProductDeliveryDateValue.setText(deliveryDateHelper.getDeliveryDateText(hostActivity, myCartItem));
                    } else {
                        holder.mProductDeliveryDateValue.setText(DateUtils.formatDeliveryDate(myCartItem.getDeliveryDate()));
                    }
                } else {
                    holder.mProductDeliveryDateValue.setVisibility(View.GONE);
                    holder.mProductDeliveryDateTitle.setVisibility(View.GONE);
                }
                // The list price is a string, built from a double in buildCartModels, and is
                // parsed here for the comparison. A non-numeric string would throw
                // NumberFormatException. Example: price 39.99 with list "49.99" shows 49.99 struck
                // through in the red view and 39.99 in green; with price 49.99, only the list
                // price is shown.
                if (!StringUtils2.isEmpty(String.valueOf(myCartItem.getPrice()))
                        && myCartItem.getPrice() < Float.parseFloat(myCartItem.getSkuListPrice())) {
                    holder.mProductPriceRed.setVisibility(View.VISIBLE);
                    StringUtils2.setStrikeThroughText(holder.mProductPriceRed, getString(R.string.price_in_dollar, myCartItem.getSkuListPrice()));

                    holder.mProductPrice.setText(getString(R.string.price_in_dollar, myCartItem.getPrice()));
                    holder.mProductPrice.setTextColor(ContextCompat.getColor(MyCartActivity.this, R.color.green));

                } else {
                    holder.mProductPriceRed.setVisibility(View.GONE);
                    holder.mProductPrice.setText(getString(R.string.price_in_dollar, myCartItem.getSkuListPrice()));
                }
            } else {
                // Rendering a PASSPORT row also records in preferences that a passport is in the
                // cart. This is a side effect of binding, not only of buildCartModels.
                AppPreferences.getInstance().setPassportInCart(true);
                holder.mProgressBarImageLoader.setVisibility(View.GONE);
                holder.mProductDeliveryDateTitle.setVisibility(View.GONE);
                holder.mProductQtyValue.setVisibility(View.GONE);
                holder.mProductDeliveryDateValue.setVisibility(View.GONE);
                holder.mProductPriceRed.setVisibility(View.GONE);
                holder.mProductQty.setVisibility(View.GONE);
                holder.mProductPrice.setText(getString(R.string.price_in_dollar, myCartItem.getPrice()));
                holder.mProductImage.setImageResource(R.drawable.passportproductimage);
                holder.mTextDeliverTo.setVisibility(View.INVISIBLE);
                holder.mTextZipcode.setVisibility(View.GONE);

            }
            //show this only for subscription line items
            holder.tvProductSubscription.setVisibility(myCartItem.getLineItemType().equalsIgnoreCase("SUBSCRIPTION") ? View.VISIBLE : View.GONE);
            // Listeners are set again on every bind, so each lambda captures the item currently
            // bound to this recycled holder.
            holder.mProductRemoveCross.setOnClickListener(view -> confirmRemoveItem(myCartItem, holder, view));
            holder.mProductDeliveryDateValue.setOnClickListener(view -> openDeliveryCalendar(myCartItem, view));
            // buildAddOns always returns a list, possibly empty. An empty or null list takes the
            // else branch, which clears and hides the container.
            ArrayList<AddOnsModel> addOnsModels = myCartItem.getAddOnsModels();
            if ((null != addOnsModels) && (addOnsModels.size() > 0)) {
                holder.mAddonsLayout.setVisibility(View.VISIBLE);
                // Rows left from a previous item on this recycled holder are cleared before new
                // add-on rows are inflated. Without this, add-ons would pile up on each rebind.
                holder.mAddonsLayout.removeAllViews();
                for (int i = 0; i < addOnsModels.size(); i++) {
                    AddOnsModel addOnModel = addOnsModels.get(i);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("ViewHolder") View child = inflater.inflate(R.layout.item_my_cart_addons, null);
                    holder.mAddonsLayout.addView(child);

                    TextView mGiftableHeading = child.findViewById(R.id.addon_title);
                    TextView mGiftName = child.findViewById(R.id.addon_size);
                    TextView mQuantity = child.findViewById(R.id.addon_qty_value);
                    TextView mGiftPrice = child.findViewById(R.id.addon_price);
                    ImageView mAddonImage = child.findViewById(R.id.addon_image);
                    ImageView mAddonDelete = child.findViewById(R.id.addon_remove_cross);
                    ProgressBar pgImageAddon = child.findViewById(R.id.pg_image_loader_addon);


                    mGiftableHeading.setText(getResources().getString(R.string.add_on_gift_text));
                    mGiftName.setText(addOnModel.getProductName());
                    // Add-on URLs join path and name here, unlike the main item, whose path is
                    // joined earlier in buildCartModels.
                    imageLoader.loadImage("https:" + addOnModel.getProductImagePath() + addOnModel.getProductImageName(), mAddonImage, pgImageAddon);
                    mGiftPrice.setText(getString(R.string.price_in_dollar, addOnModel.getPrice()));
                    mAddonDelete.setTag(i);
                    // The lambda needs an effectively final copy of the loop index. The index is
                    // only valid until the list changes, which is why removeAddOnFromList rebinds
                    // the whole row.
                    int finalI = i;
                    mAddonDelete.setOnClickListener(view -> confirmRemoveAddOn(addOnsModels, finalI, myCartItem, view));
                }
            } else {
                holder.mAddonsLayout.removeAllViews();
                holder.mAddonsLayout.setVisibility(View.GONE);
            }


            // Runs for every row, PASSPORT or not, because both listener views are set on every
            // bind.
            markButtons(holder);

        }

        // The dialog text depends on whether the line is a PASSPORT item. The confirm action
        // passes the holder along so its position is read only after confirmation.
        private void confirmRemoveItem(ProductCheckoutModel myCartItem, MyCartViewHolder holder, View view) {
            boolean isPassport = myCartItem.getLineItemType().equalsIgnoreCase("PASSPORT");
            String itemType = getResources().getString(isPassport ? R.string.remove_passport : R.string.remove_product);
            DialogUtils.createConfirmDialog(MyCartActivity.this, getResources().getString(R.string.alert), itemType, () -> retryRemoveItem(myCartItem, isPassport, holder)).show();
        }

        // The position is read from the holder when the user confirms, not when the row was bound,
        // so earlier removals are taken into account. Any exception raised while starting the
        // removal is logged and the dialog simply closes.
        private void retryRemoveItem(ProductCheckoutModel myCartItem, boolean isPassport, MyCartViewHolder holder) {
            try {
                if (ensureOnline())
                    removeCartItem(myCartItem.getCartId(), myCartItem, isPassport, holder.getBindingAdapterPosition());
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        // Fixed-delivery brands cannot change their date, so the tap is ignored. Otherwise the
        // item is stored as the selected product, because onActivityResult reads it back after a
        // RESULT_OK from the calendar. The flow flag is also set so fetchCart skips its login and
        // checkout redirects while the calendar flow runs.
        private void openDeliveryCalendar(ProductCheckoutModel myCartItem, View view) {
            if (BrandUtils.isFixedDeliveryBrand(myCartItem.getBrandCode()))
                return;

            if (ensureOnline()) {
                AppPreferences.getInstance().setSelectedProduct(myCartItem);
                AppConstants.isFlowInProgress = true;
                Intent deliveryIntent = new Intent(MyCartActivity.this, DeliveryCalendarNewActivity.class);
                deliveryIntent.putExtra("fromMyCart", true);
                startActivityForResult(deliveryIntent, AppConstants.REQUEST_DELIVERY_CALENDAR);
            }
        }

        // The add-on's own cart item id is deleted under the parent item's cart id. The list
        // arrives as a raw ArrayList, hence the cast.
        private void deleteAddOn(ArrayList addOnsModels, int position, ProductCheckoutModel
                myCartItem) {
            if (ensureOnline()) {
                showProgressSafely();
                DeleteCartItemRequest deleteCartItemRequest = new DeleteCartItemRequest(false, ((AddOnsModel) addOnsModels.get(position)).getCartItemId());
                CartService2.Companion.deleteCartItem(myCartItem.getCartId(), deleteCartItemRequest, new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object object) {
                        removeAddOnFromList(addOnsModels, position, myCartItem);
                        dismissProgressDialog();
                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object object) {
                        dismissProgressDialog();

                        // Because && binds tighter than ||, the error dialog shows when the error
                        // or its response is null, or when the key matches neither not-found key.
                        // Trace: key "ERROR_CART_NOT_FOUND" makes the last term false, so the
                        // add-on is dropped locally as if the delete had succeeded.
                        if (error == null || error.getErrorResponse() == null || !("ERROR_CARTITEM_NOT_FOUND".equalsIgnoreCase(error.getErrorResponse().getErrorKey()))
                                && !("ERROR_CART_NOT_FOUND".equalsIgnoreCase(error.getErrorResponse().getErrorKey())))

                            showErrorDialog(error, getResources().getString(R.string.app_name));
                        else {
                            removeAddOnFromList(addOnsModels, position, myCartItem);
                        }
                    }
                });
            }
        }

        private void confirmRemoveAddOn(ArrayList addOnsModels, int position, ProductCheckoutModel
                myCartItem, View view) {
            // Deletion only starts from the dialog's confirm action. The index captured at bind
            // time is passed through unchanged.
            DialogUtils.createConfirmDialog(MyCartActivity.this, getResources().getString(R.string.alert), getResources().getString(R.string.remove_addon), () -> deleteAddOn(addOnsModels, position, myCartItem)).show();
        }

        // The list is edited in place, so the model's add-on list and the bound row share the
        // change. The model is then found in cartModels and its row rebound. If indexOf returns
        // -1, nothing is redrawn.
        private void removeAddOnFromList(ArrayList<AddOnsModel> addOnsModels, int position, ProductCheckoutModel myCartItem) {
            addOnsModels.remove(position);
            myCartItem.setAddOnsModels(addOnsModels);
            int index = cartModels.indexOf(myCartItem);
            if (index != -1) {
                cartModels.set(index, myCartItem);
                notifyItemChanged(index);
            }
        }

    };


    /**
     * Only the first applied gift card is removed, and only with a loaded response and network
     * available. Both outcomes just close the progress dialog.
     */
    private void removeGiftCard() {
        if ((cartResponse != null) && (ListUtils.isNotEmpty(cartResponse.getAppliedGiftCards())) && (NetworkUtils.isNetworkAvailable(this))) {
            showProgressSafely();
            CartService.Companion.removeGiftCard(AppPreferences.getInstance().getCartId(), cartResponse.getAppliedGiftCards().get(0).getGiftCardId(), new ResponseCallback() {
                @Override
                public void handleOnSuccess(Object object) {
                    dismissProgressDialog();
                }

                @Override
                public void handleOnFailure(ServiceError error, Object object) {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Same pattern as removeGiftCard for the first applied promotion. It is called when the last
     * item leaves the cart.
     */
    private void removePromotion() {
        if ((cartResponse != null) && (ListUtils.isNotEmpty(cartResponse.getAppliedPromotions())) && (NetworkUtils.isNetworkAvailable(this))) {
            showProgressSafely();
            CartService.Companion.removePromotion(AppPreferences.getInstance().getCartId(), cartResponse.getAppliedPromotions().get(0).getPromotionId(), new ResponseCallback() {
                @Override
                public void handleOnSuccess(Object object) {
                    dismissProgressDialog();
                }

                @Override
                public void handleOnFailure(ServiceError error, Object object) {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * A "not found" error for the cart or the item counts as already deleted, so the row is
     * removed locally as on success. Any other error, including a null one, shows the dialog and
     * leaves the list unchanged.
     */
    private void removeCartItem(String cartId, ProductCheckoutModel myCartItem, boolean
            isPassport, int position) {
        showProgressSafely();
        DeleteCartItemRequest deleteCartItemRequest = new DeleteCartItemRequest(false, myCartItem.getCartItemId());

        CartService2.Companion.deleteCartItem(cartId, deleteCartItemRequest, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                removeItemFromCart(myCartItem, isPassport, position);
                dismissProgressDialog();
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                dismissProgressDialog();

                // Unlike the add-on check, this condition requires a non-null error response and
                // one of the two keys before removing.
                if (error != null && error.getErrorResponse() != null && (("ERROR_CARTITEM_NOT_FOUND".equalsIgnoreCase(error.getErrorResponse().getErrorKey()))
                        || ("ERROR_CART_NOT_FOUND".equalsIgnoreCase(error.getErrorResponse().getErrorKey())))) {
                    removeItemFromCart(myCartItem, isPassport, position);
                } else showErrorDialog(error, getResources().getString(R.string.app_name));

            }
        });
    }

    /**
     * Continue button. Guests are sent to login when passport is enabled and they are not a
     * member, or when the cart has a subscription. Other guests with a non-empty cart go straight
     * to checkout. Logged-in users reload the cart with progress, and fetchCart then opens
     * checkout.
     */
    @OnClick(R.id.mycart_continue)
    public void onViewClicked() {
        if (ensureOnline()) {
            if (((AppPreferences.getInstance().isPassportEnabled()) && (!AppPreferences.getInstance().isPassportMember())) || (CollectionUtils.hasSubscription(cartModels))) {
                // The login flag is stored as a string, and only "1" counts as logged in.
                if (!AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    AppConstants.isFlowInProgress = true;
                    startActivityOf(getLoginClass());
                    return;
                }
            }
            if (ListUtils.isNotEmpty(cartModels)) {
                if (!AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    openCheckout(StringUtils2.shouldRedirectToPayment(cartModels));
                    return;
                }
            }
            loadCart(true);
        }
    }

    /**
     * Before fetching, this makes sure an account token exists. With none stored, it fetches and
     * stores one; otherwise it checks the session. Either path then calls fetchCart with the same
     * progress flag. A token failure shows an error dialog, while a session error only hides the
     * progress indicators.
     */
    private void loadCart(boolean isShowProgress) {
        if (ensureOnline()) {
            if (isShowProgress) {
                showProgressSafely();
            }
            if (StringUtils2.isEmpty(AppPreferences.getInstance().getString("key_auth0_access_token_account")))
                AuthServices.Companion.fetchAccessToken(new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object response) {
                        AppPreferences.getInstance().putString("key_auth0_access_token_account", (String) response);
                        fetchCart(isShowProgress);
                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        hideProgressBar();
                        if (isShowProgress) {
                            dismissProgressDialog();
                        }
                        showErrorDialog(error, getResources().getString(R.string.app_name));
                    }
                });
            else
                checkSession(true, "account", new AccountCallback() {
                    @Override
                    public void onSuccess() {
                        fetchCart(isShowProgress);
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressBar();
                        if (isShowProgress) {
                            dismissProgressDialog();
                        }
                    }
                });
        }
    }

    /**
     * Maps the response add-ons to AddOnsModel. Price and quantity are copied only when item info
     * exists, otherwise they keep the model's defaults. Absent or empty add-ons give an empty
     * list, never null.
     */
    private ArrayList<AddOnsModel> buildAddOns(GetMyCartResponse.Recipient.CartItem
                                                       cartItem) {
        ArrayList<AddOnsModel> addOnsModels = new ArrayList<>();
        if (ListUtils.isNotEmpty(cartItem.getAddons())) {
            for (int i = 0; i < cartItem.getAddons().size(); i++) {
                GetMyCartResponse.Recipient.CartItem.Addon addon = cartItem.getAddons().get(i);
                AddOnsModel addOnsModel = new AddOnsModel();
                addOnsModel.setProductName(addon.getProduct().getProductName());
                addOnsModel.setProductImagePath(addon.getProduct().getImagePath());
                addOnsModel.setProductImageName(addon.getProduct().getImageName());
                addOnsModel.setCartItemId(addon.getCartItemId());
                if (null != addon.getItemInfo()) {
                    addOnsModel.setPrice(addon.getItemInfo().getPrice());
                    addOnsModel.setQuantity(addon.getItemInfo().getQuantity());
                }
                addOnsModels.add(addOnsModel);
            }
        }

        return addOnsModels;
    }

    /**
     * isShowProgress is true only on the Continue path. That path ends in checkout, while the
     * resume path renders the list and runs the redirect checks.
     */
    private void fetchCart(boolean isShowProgress) {
        CartService2.Companion.getCart(getFlowerCategoryId(), new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                // The response is stored before the alive check, so the gift card and promotion
                // removals can use it even if the UI update is skipped.
                cartResponse = (GetMyCartResponse) response;

                if (!isActivityAlive()) {
                    return;
                }
                rlMain.setVisibility(View.VISIBLE);
                hideProgressBar();
                if (isShowProgress) {
                    dismissProgressDialog();
                }

                // A cart with no recipients goes back to CartActivity instead of showing an empty
                // list.
                if (ListUtils.isEmpty(cartResponse.getRecipients())) {
                    returnToCart();
                    return;
                }

                rlMain.setVisibility(View.VISIBLE);
                // This replaces the list reference; the adapter only gets the new list in the
                // resume branch below.
                cartModels = buildCartModels(cartResponse);
                if (isShowProgress) {
                    // Continue path: go straight to checkout, opening the payment tab when
                    // shouldRedirectToPayment says so.
                    openCheckout(StringUtils2.shouldRedirectToPayment(cartModels));
                } else {
                    // The display order is the reverse of the response order; items A, B, C from
                    // the server show as C, B, A.
                    Collections.reverse(cartModels);
                    cartAdapter.setItems(cartModels);

                    // On a first pass, a cart already ready for payment jumps to the checkout
                    // payment tab. consumedIntent is not set here, but finish ends this activity.
                    if ((!consumedIntent) && StringUtils2.isReadyForPayment(cartModels)) {
                        openCheckout(true);
                        return;
                    } else {
                        cartItemCount = cartModels.size();
                        if (cartItemCount > 0) {
                            showCartCount(cartItemCount);
                        } else {
                            hideCartCount();
                        }
                    }
                    Bundle bundle = getIntent().getExtras();
                    boolean isShoping = false;
                    boolean isFromLogin = false;
                    // isShoping means the activity was started with a product extra. isFromLogin
                    // holds that product's subscription flag, not whether login happened.
                    if (bundle != null && bundle.containsKey(AppConstants.EXTRA_PRODUCT)) {
                        isShoping = true;
                        ProductCheckoutModel intentObject = bundle.getParcelable(AppConstants.EXTRA_PRODUCT);
                        if (intentObject != null) {
                            isFromLogin = intentObject.getHasSubscription();
                        }
                    }
                    // Guests are sent to login first when the cart requires an account
                    if ((!consumedIntent)
                            && (((isShoping) && (CollectionUtils.hasSubscription(cartModels)) && isFromLogin) || ((AppPreferences.getInstance().isPassportEnabled()) && (!AppPreferences.getInstance().isPassportMember())))
                            && (!AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1"))
                            && (!AppConstants.isFlowInProgress)) {
                        // Setting both flags before launching login makes the single-item and
                        // multi-item checks below fail in this same pass, so only one screen is
                        // started.
                        consumedIntent = true;
                        AppConstants.isFlowInProgress = true;
                        Intent i = new Intent(MyCartActivity.this, LoginActivity.class);
                        i.putExtra("isFrom", MyCartActivity.class.getSimpleName());
                        startActivityForResult(i, AppConstants.REQUEST_LOGIN);
                    }
                    // Single-item shopping entry. A subscription product goes to checkout only for
                    // a logged-in user, and any other product goes straight there. A subscription
                    // product with a guest starts nothing, but the flag is still consumed.
                    if ((!consumedIntent) && (isShoping) && (cartModels.size() <= 1)
                            && (!AppConstants.isFlowInProgress)) {
                        consumedIntent = true;
                        if ((isFromLogin)
                                && (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1"))) {
                            Intent intent = new Intent(MyCartActivity.this, NewSecureCheckoutActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (!isFromLogin) {
                            Intent intent = new Intent(MyCartActivity.this, NewSecureCheckoutActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    // Coming back from PassportSignupActivity clears the shared flow flag, so the
                    // multi-item check below can run.
                    if ((bundle != null) && (bundle.containsKey("reDirectScreenName")) && (bundle.getString("reDirectScreenName").equalsIgnoreCase("PassportSignupActivity"))) {
                        AppConstants.isFlowInProgress = false;
                    }

                    // Two or more items with passport enabled for a non-member, outside the
                    // shopping entry. Guests are sent to login for a result, and logged-in users
                    // go straight to checkout.
                    if ((!consumedIntent) && (cartModels.size() >= 2)
                            && ((AppPreferences.getInstance().isPassportEnabled()) && (!AppPreferences.getInstance().isPassportMember())) && (!AppConstants.isFlowInProgress) && (!isShoping)) {
                        consumedIntent = true;
                        if (!AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                            AppConstants.isFlowInProgress = true;
                            Intent i = new Intent(MyCartActivity.this, LoginActivity.class);
                            i.putExtra("isFrom", MyCartActivity.class.getSimpleName());
                            startActivityForResult(i, AppConstants.REQUEST_LOGIN);
                        } else {
                            Intent intent = new Intent(MyCartActivity.this, NewSecureCheckoutActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // This branch runs whenever the multi-item check fails, including right
                        // after the login or single-item redirects above. Each completed pass
                        // therefore leaves consumedIntent true and the shared flow flag cleared.
                        consumedIntent = true;
                        AppConstants.isFlowInProgress = false;
                    }
                    updateItemCountText();
                }
            }


            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                // Any load failure sends the user back to CartActivity without showing an error.
                hideProgressBar();
                if (isShowProgress) {
                    dismissProgressDialog();
                }
                returnToCart();

            }
        });
    }

    /**
     * Called after the delivery calendar returns OK. It recomputes the delivery-window fields on
     * the passed model only; the visible list is rebuilt by loadCart in onResume. The three fields
     * are cleared first, so they stay empty when no options come back.
     */
    private void refreshDeliveryOptions(ProductCheckoutModel productsModel) {
        if (!isActivityAlive()) {
            return;
        }
        showProgressBar();
        new ZipCodeLookup().fetchDeliveryOptions(
                productsModel.getProductSKU(),
                productsModel.getZipCode(),
                productsModel.getBrandCode(),
                productsModel.getLocationId(),
                productsModel.getCountryCode3(),
                productsModel.getDeliveryDate(),
                productsModel.getSubscriptionType(),
                new DeliveryOptionsCallback() {
                    @Override
                    public void onFailure(ServiceError error, Object response) {
                        if (!isActivityAlive()) {
                            return;
                        }
                        hideProgressBar();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (!isActivityAlive()) {
                            return;
                        }
                        hideProgressBar();
                        final ArrayList<DtwOption> options = (ArrayList<DtwOption>) response;
                        productsModel.setDtwAmount("");
                        productsModel.setDtwName("");
                        productsModel.setDtwId("");
                        if ((options != null)
                                && (options.size() > 0)) {
                            final ArrayList<DtwOption> openValues = new ArrayList<DtwOption>();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy");
                            String currentDate = sdf.format(Calendar.getInstance().getTime());
                            // The stored date must match today formatted as "dd-MMM-yy". Only then
                            // is each option's start time checked against the current hour.
                            if (currentDate.equalsIgnoreCase(productsModel.getDeliveryDate())) {
                                for (int i = 0; i < options.size(); i++) {
                                    int time = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
                                    // A start time like "1500" divided by 100 gives hour 15. At
                                    // 13:xx, options "1200" and "1500" leave only the second open,
                                    // so standard delivery is set. If none stay open, the name
                                    // remains empty.
                                    if (time < Integer.parseInt((options.get(i)).getStartTime()) / 100) {
                                        openValues.add(options.get(i));
                                    }
                                }
                                if (openValues.size() > 0) {
                                    productsModel.setDtwAmount("");
                                    productsModel.setDtwName(getString(R.string.standard_delivery));
                                    productsModel.setDtwId("");
                                }
                            } else {
                                // Any date other than today gets standard delivery as soon as at
                                // least one option exists.
                                productsModel.setDtwAmount("");
                                productsModel.setDtwName(getString(R.string.standard_delivery));
                                productsModel.setDtwId("");
                            }
                        }
                    }
                });
    }

    /**
     * Produces one model per cart item, flattened across all recipients. Each model carries a copy
     * of its recipient's address, plus the cart-level tax and cart id.
     */
    private ArrayList<ProductCheckoutModel> buildCartModels(GetMyCartResponse cartResponse) {
        ArrayList<ProductCheckoutModel> modelFinalShoppingCartItems = new ArrayList<>();
        for (int i = 0; i < cartResponse.getRecipients().size(); i++) {
            GetMyCartResponse.Recipient recipient = (cartResponse.getRecipients().get(i));
            for (int j = 0; j < recipient.getCartItems().size(); j++) {
                ProductCheckoutModel prodModels = new ProductCheckoutModel();
                // Without a recipient address, the name and address fields are left unset on every
                // item of that recipient.
                if (recipient.getRecipientAddress() != null) {
                    prodModels.setFirstName(recipient.getRecipientAddress().getFirstName());
                    prodModels.setLastName(recipient.getRecipientAddress().getLastName());

                    prodModels.setAddressOne(recipient.getRecipientAddress().getAddress1());
                    prodModels.setAddressTwo(recipient.getRecipientAddress().getAddress2());
                    prodModels.setAddressVerified(recipient.getRecipientAddress().isAddressVerified());
                    prodModels.setAddressStatus(recipient.getRecipientAddress().getAddressStatus());
                    prodModels.setBusinessName(recipient.getRecipientAddress().getOrganizationName());
                    prodModels.setCountryName(recipient.getRecipientAddress().getCountry());
                    prodModels.setCity(recipient.getRecipientAddress().getCity());
                    prodModels.setPhoneNumber(recipient.getRecipientAddress().getPhoneNumber());
                    prodModels.setState(recipient.getRecipientAddress().getState());
                }

                GetMyCartResponse.Recipient.CartItem cartItems = recipient.getCartItems().get(j);

                prodModels.setProductName(cartItems.getProduct().getParentProductName());
                prodModels.setBrandCode(cartItems.getProduct().getBrandCode());
                prodModels.setCatentryId(cartItems.getProduct().getParentProductCode());
                prodModels.setProductBase(BrandUtils.getProductBase(cartItems.getProduct().getParentProductCode()));
                prodModels.setProductSKU(cartItems.getItemInfo().getProductCode());
                prodModels.setProdType(cartItems.getProduct().getProductType());

                //Set the SubscriptionData only in case of the Subscription Type
                if (!StringUtils2.isEmpty(cartItems.getItemInfo().getLineItemType())) {
                    // Subscription fields are filled only for a SUBSCRIPTION line item that also
                    // has a subscription object. hasSubscription otherwise keeps its default.
                    if(cartItems.getItemInfo().getLineItemType().equalsIgnoreCase("SUBSCRIPTION")) {
                        if(cartItems.getSubscription() != null) {
                            GetMyCartResponse.Recipient.CartItem.Subscription cartItemsSubscription = cartItems.getSubscription();
                            prodModels.setHasSubscription(true);
                            prodModels.setSubscriptionDuration(cartItemsSubscription.getDuration());
                            prodModels.setSubscriptionInterval(cartItemsSubscription.getInterval());
                            prodModels.setSubscriptionType(StringUtils2.toSubscriptionType(cartItemsSubscription.getType()));
                        }
                    }
                }

                if (!StringUtils2.isEmpty(cartItems.getItemInfo().getLineItemType())) {
                    // Records that a passport is in the cart and keeps its cart item id in
                    // preferences.
                    if (cartItems.getItemInfo().getLineItemType().equalsIgnoreCase("PASSPORT")) {
                        AppPreferences.getInstance().setPassportInCart(true);
                        AppPreferences.getInstance().setPassportCartItemId(cartItems.getCartItemId());
                    }
                }

                prodModels.setLineItemType(cartItems.getItemInfo().getLineItemType());
                prodModels.setShipNow("0");
                prodModels.setZipCode(cartItems.getDeliveryInfo().getZipCode());
                prodModels.setDeliverZipCode(cartItems.getDeliveryInfo().getZipCode());
                prodModels.setLocationType(cartItems.getDeliveryInfo().getLocationType());
                // The image path and name are joined here, so bindViewHolder only adds the scheme.
                prodModels.setProductImagePath(cartItems.getProduct().getImagePath()+cartItems.getProduct().getImageName());
                prodModels.setPrice((float) cartItems.getProduct().getSalePrice());
                prodModels.setSkuListPrice(String.valueOf(cartItems.getProduct().getListPrice()));
                prodModels.setDeliveryDate(cartItems.getDeliveryInfo().getDeliveryDate());
                prodModels.setTaxAmount(cartResponse.getTotalTax());
                prodModels.setCartId(cartResponse.getCartId());
                prodModels.setCartItemId(cartItems.getCartItemId());
                prodModels.setDeliverySLA(cartItems.getDeliveryInfo().getDeliverySLA());
                prodModels.setCountryCode3(cartItems.getDeliveryInfo().getCountryCode());
                prodModels.setCountryCode(cartItems.getDeliveryInfo().getCountryCode());

                prodModels.setShipAlone("Y");
                // Quantity comes as a string and is parsed. A non-numeric value throws
                // NumberFormatException and aborts building the whole list.
                prodModels.setQuantity(Integer.parseInt(cartItems.getItemInfo().getQuantity()));
                prodModels.setAddOnsModels(buildAddOns(cartItems));
                prodModels.setPassport(cartItems.getProduct().isPassport());
                prodModels.setDeliveryDateType(cartItems.getDeliveryInfo().getDeliveryDateType());
                prodModels.setDeliveryRangeStartDate(cartItems.getDeliveryInfo().getDeliveryRangeStartDate());

                // Only the first greeting card is used. It is marked as already synced and also
                // fills the card-availability data from the card's own product.
                if (ListUtils.isNotEmpty(cartItems.getGreetingCards())) {
                    GetMyCartResponse.Recipient.CartItem.GreetingCard cardIOData = cartItems.getGreetingCards().get(0);
                    CardIOData cardData = new CardIOData();
                    cardData.setStatus(cardIOData.getCartItemStatus());
                    cardData.setCardImage(cardIOData.getGreetingCardImage());
                    cardData.setCardThumbnail(cardIOData.getGreetingThumbNail());
                    cardData.setCardName(cardIOData.getGreetingCardName());
                    cardData.setCardId(cardIOData.getCartItemId());
                    cardData.setCardText(cardIOData.getGreetingMessage().getGreetingMessage());
                    cardData.setPickupCode(cardIOData.getGreetingCardKey());
                    cardData.setSyncedWithServer(true);

                    prodModels.setSelectedCardIsleOption(true);
                    prodModels.setCheckCardAvailable(new CheckCardAvailable(cardIOData.getProduct().getBrandCode(), true, (float) cardIOData.getProduct().getSalePrice(), cardIOData.getItemInfo().getProductCode()));
                    prodModels.setCardIOData(cardData);


                } else {
                    prodModels.setCardIOData(null);

                }
                // A missing greeting message becomes empty strings rather than nulls.
                if (cartItems.getGreetingMessage() != null) {
                    GetMyCartResponse.Recipient.CartItem.GreetingMessage cardNote = cartItems.getGreetingMessage();
                    prodModels.setCardMessage(cardNote.getGreetingMessage());
                    prodModels.setCardMessageSender(cardNote.getSignature());
                } else {
                    prodModels.setCardMessage("");
                    prodModels.setCardMessageSender("");
                }


                modelFinalShoppingCartItems.add(prodModels);

            }
        }
        return modelFinalShoppingCartItems;
    }


    /**
     * The flag is passed to checkout as is_redirect_to_payment_tab. Finishing here means Back from
     * checkout does not return to this screen.
     */
    private void openCheckout(boolean isToTabPos) {
        Intent i = new Intent(MyCartActivity.this, NewSecureCheckoutActivity.class);
        i.putExtra("is_redirect_to_payment_tab", isToTabPos);
        startActivity(i);
        finish();
    }

    private void removeItemFromCart(ProductCheckoutModel myCartItem, boolean
            isPassport, int position) {
        // Removal matches on cart item id, ignoring case, so every entry with that id leaves the
        // list. The adapter is then told about one removal at the holder's position.
        cartModels.removeIf(child -> child.getCartItemId().equalsIgnoreCase(myCartItem.getCartItemId()));
        cartAdapter.notifyItemRemoved(position);
        // Removing the passport clears its preference flag and resets the shared cart manager.
        if (isPassport) {
            AppPreferences.getInstance().setPassportInCart(false);
            cartCache.getCartManager().reset();
        }
        // An empty cart triggers removal of the first promotion and gift card, then returns to
        // CartActivity. Otherwise the badge follows the item count held by CartService2, not
        // cartModels.
        if (cartModels.size() == 0) {
            removePromotion();
            removeGiftCard();
            returnToCart();
        } else {
            if (CartService2.Companion.getItemCount() > 0) {
                showCartCount(CartService2.Companion.getItemCount());
            } else {
                hideCartCount();
            }
        }

        updateItemCountText();


    }


    /**
     * Sets up the header and toolbar with the three right-side texts and search hidden. It also
     * creates the image loader and delivery-date helper the adapter uses when binding rows.
     */
    @Override
    protected void setupContent() {
        setupHeaderViews();
        lockDrawer();
        TextView rightLeftTextView = getRightLeftTextView();
        TextView rightMiddleTextView = getRightMiddleTextView();
        TextView rightMostTextView = getRightMostTextView();
        setupToolbar();
        setTitle2(getString(R.string.my_cart));
        rightLeftTextView.setVisibility(View.GONE);
        rightMiddleTextView.setVisibility(View.GONE);
        rightMostTextView.setVisibility(View.GONE);
        hideSearchIcon();


        // The two drawables are passed to ImageLoader for the no-image and loading states.
        imageLoader = new ImageLoader(this, R.drawable.ic_noimage, R.drawable.ic_loading_small);
        deliveryDateHelper = new DeliveryDateHelper();
    }


    @Override
    protected void bindViews() {
        // Arriving with a product extra clears stored checkout data, so checkout starts fresh for
        // the new product.
        cartCache = AppContainer.getInstance(this);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(AppConstants.EXTRA_PRODUCT))
            AppPreferences.getInstance().clearCheckoutData();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected void loadData() {

    }

    private static final String SAVED_INSTANCE_STATE_CONSUMED_INTENT = "SAVED_INSTANCE_STATE_CONSUMED_INTENT";

    /**
     * Reads back consumedIntent so a recreated activity does not replay the redirects already
     * done.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            consumedIntent = savedInstanceState.getBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful calendar result refreshes delivery options, using the product stored
        // before the calendar opened.
        if ((requestCode == AppConstants.REQUEST_DELIVERY_CALENDAR) && (resultCode == RESULT_OK)) {
            refreshDeliveryOptions(AppPreferences.getInstance().getSelectedProduct());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cart);
        ButterKnife.bind(this);

        // consumedIntent is restored before the first onResume, which runs fetchCart and checks
        // it.
        restoreState(savedInstanceState);

        mRvMyCartItems.setAdapter(cartAdapter);
        hostActivity.setNavListeners(mImgFaq, mImgCall);
    }

    /**
     * Uses "Items" for more than one entry and "Item" for zero or one; for example, 3 gives
     * "Items" and 0 gives "Item". It relies on cartModels having been built first.
     */
    @SuppressLint("SetTextI18n")
    private void updateItemCountText() {
        if (cartModels.size() > 1) {
            String myCartItems = getString(R.string.my_cart_items, cartModels.size(), "Items");
            mTxtMyCartItems.setText(myCartItems);
        } else {
            String myCartItems = getString(R.string.my_cart_items, cartModels.size(), "Item");
            mTxtMyCartItems.setText(myCartItems);
        }
    }

    /**
     * Gives both clickable row views a button role for accessibility services.
     */
    private void markButtons(MyCartViewHolder viewHolder) {
        AccessibilityUtils.setAccessibilityRole(viewHolder.mProductRemoveCross, "Button");
        AccessibilityUtils.setAccessibilityRole(viewHolder.mProductDeliveryDateValue, "Button");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The main layout is hidden until fetchCart succeeds and shows it again. Every resume
        // fetches the cart anew without the progress dialog.
        showProgressBar();
        rlMain.setVisibility(View.GONE);
        loadCart(false);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves consumedIntent so restoreState can bring it back after the activity is recreated.
        outState.putBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT, consumedIntent);
    }
}
