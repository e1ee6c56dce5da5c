/*
 * Turns Appboy push intents into screen launches. onReceive matches the intent action against two
 * names built from the package name. For a received push it only logs. For an opened notification
 * it builds an extras bundle with buildExtras, then either sends a logged-out user to HomeActivity
 * or asks buildTargetIntent which screen the payload names. buildTargetIntent checks payload keys
 * in a fixed order and reuses the resultIntent field; for the CheckOut key it fetches the cart
 * asynchronously and starts the screen from the callback, so callers treat an intent with no
 * component as already handled. When the notification carries a uri, the target and a view intent
 * for that uri are started together on a task stack above HomeActivity's parents.
 */
package com.brabebex.androidapp2;

import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.StringUtils;
import com.brabebex.androidapp2.activity.CartActivity;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.activity.HelpActivity;
import com.brabebex.androidapp2.activity.InternationalActivity;
import com.brabebex.androidapp2.activity.LoginActivity;
import com.brabebex.androidapp2.activity.MyAccountActivity;
import com.brabebex.androidapp2.activity.NewSecureCheckoutActivity;
import com.brabebex.androidapp2.activity.PassportSignupActivity;
import com.brabebex.androidapp2.activity.RecentlyViewedListActivity;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.network.CartService2;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.Logger;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.network.responses.cart.CartResponse;

/**
 * Receives Appboy push intents and opens the screen named by the push payload.
 */
public class AppboyBroadcastReceiver extends BroadcastReceiver {


    /**
     * Log tag used by the debug messages in onReceive.
     */
    String logTag = "123my " + AppboyBroadcastReceiver.class.getSimpleName();
    /**
     * Holds the intent being built; buildTargetIntent replaces it on every call, and the CheckOut
     * callback replaces it again when the cart response arrives, after buildTargetIntent has
     * already returned its earlier value.
     */
    private Intent resultIntent;
    /**
     * Cart size from the latest cart response, plus one when the cart helper reports a pending
     * item; it is only read inside the CheckOut callback.
     */
    private int cartItemCount = 0;

    /**
     * Extracts extras bundle from received intent.
     */
    private Bundle buildExtras(Intent intent) {
        // The nested "extra" bundle is used as the base when present; otherwise an empty bundle is
        // created, so the result is never null.
        Bundle extras = intent.getBundleExtra("extra");
        if (extras == null) {
            extras = new Bundle();
        }

        // cid is copied even when the intent has none, which leaves a null value under that key;
        // source is always set to Appboy.
        extras.putString("cid", intent.getStringExtra("cid"));
        extras.putString("source", "Appboy");

        return extras;
    }

    /**
     * Builds the intent for the screen named by the push payload.
     * For "CheckOut" the screen is started once the cart response arrives, and the returned intent has no target.
     *
     * @param context the receiving context
     * @param bundle  the push notification payload
     */
    private Intent buildTargetIntent(final Context context, final Bundle bundle) {
        // Starts as an intent with no component, and only the CheckOut case returns it unchanged,
        // which is how callers tell that the cart callback will start the screen instead.
        resultIntent = new Intent();

        // Every payload goes to the push handler before routing, including payloads that fall
        // through to the home screen.
        AppContainer.getInstance(context).getPushHandler().handlePush(bundle);

        // Keys are tested in this order and the first match wins: a payload with both Account and
        // productBase opens MyAccountActivity. Only this branch and the three home-key branches
        // set launch flags here; onReceive adds them for the other targets when no uri is present.
        if (bundle.containsKey("LOCATION")) {
            resultIntent = new Intent(context, InternationalActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultIntent.putExtras(bundle);
            resultIntent.setAction(Intent.ACTION_VIEW);
        } else if (bundle.containsKey("key_url")) {
            resultIntent = new Intent(context, EventListActivity.class);
            resultIntent.putExtras(bundle);
            // launch_from marks the event list as opened from a notification, on top of the
            // payload extras.
            resultIntent.putExtra("launch_from", "Notification");
            resultIntent.setAction(Intent.ACTION_VIEW);
        } else if (bundle.containsKey("Account")) {
            resultIntent = new Intent(context, MyAccountActivity.class);
            resultIntent.putExtras(bundle);
            resultIntent.setAction(Intent.ACTION_VIEW);
        } else if (bundle.containsKey("productBase")) {
            resultIntent = new Intent(context, ProductDetailActivity.class);
            resultIntent.putExtras(bundle);
            resultIntent.setAction(Intent.ACTION_VIEW);
        } else if (bundle.containsKey("RateUs")) {
            resultIntent = new Intent(context, HelpActivity.class);
            resultIntent.putExtras(bundle);
            resultIntent.setAction(Intent.ACTION_VIEW);
        } else if (bundle.containsKey("Passport")) {
            resultIntent = new Intent(context, PassportSignupActivity.class);
            resultIntent.putExtras(bundle);
            resultIntent.setAction(Intent.ACTION_VIEW);
        } else if (bundle.containsKey("Login")) {
            // The login screen class comes from the public getLoginClass, so a subclass can change
            // it by overriding that method.
            resultIntent = new Intent(context, getLoginClass());
            resultIntent.putExtras(bundle);
            resultIntent.setAction(Intent.ACTION_VIEW);
        } else if (bundle.containsKey("CheckOut")) {
            // The cart is fetched asynchronously; this method returns the blank resultIntent at
            // once, and the target screen is chosen and started only if the request succeeds with
            // a non-null response.
            fetchCartItems(new ResponseCallback() {
                @Override
                public void handleOnSuccess(Object responseObject) {
                    // get count of items in cart list
                    if (responseObject != null) {
                        cartItemCount = ((CartResponse) responseObject).getItemCount();

                        // A pending item counts as one more item: an empty cart with a pending
                        // item gives a count of 1 and opens checkout rather than the cart.
                        if (AppContainer.getInstance(context).getCartHelper().hasPendingItem()) {
                            cartItemCount = cartItemCount + 1;
                        }
                        // if cart has items, go to checkout, else to the cart.
                        if (cartItemCount > 0) {
                            resultIntent = new Intent(context, NewSecureCheckoutActivity.class);
                            if (bundle != null) {
                                resultIntent.putExtras(bundle);
                                resultIntent.setAction(Intent.ACTION_VIEW);
                            }
                        } else {
                            resultIntent = new Intent(context, CartActivity.class);
                            if (bundle != null) {
                                resultIntent.putExtras(bundle);
                                resultIntent.setAction(Intent.ACTION_VIEW);
                            }
                        }
                        // NEW_TASK is needed because the activity is started from the receiver's
                        // context rather than from an activity; this start bypasses the task stack
                        // that onReceive builds for uri payloads.
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(resultIntent);
                    }
                }

                @Override
                public void handleOnFailure(ServiceError serviceError, Object errorData) {
                    // On failure only the error is logged and no screen opens.
                    Logger.error(errorData);
                }
            });
        } else if (bundle.containsKey(AppConstants.RECENTLY_VIEWED_KEY)) {
            resultIntent = new Intent(context, RecentlyViewedListActivity.class);
            resultIntent.putExtras(bundle);
            resultIntent.setAction(Intent.ACTION_VIEW);
        } else if (bundle.containsKey(AppConstants.HOME_KEY)) {
            // The three home keys all lead to HomeActivity with the same flags and extras.
            resultIntent = new Intent(context, HomeActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultIntent.putExtras(bundle);
        } else if (bundle.containsKey(AppConstants.HOME_SECONDARY_KEY)) {
            resultIntent = new Intent(context, HomeActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultIntent.putExtras(bundle);
        } else if (bundle.containsKey(AppConstants.HOME_TERTIARY_KEY)) {
            resultIntent = new Intent(context, HomeActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultIntent.putExtras(bundle);
        } else {
            // Payloads with none of the known keys open HomeActivity without flags here.
            resultIntent = new Intent(context, HomeActivity.class);
            resultIntent.putExtras(bundle);
        }

        return resultIntent;
    }


    /**
     * Fetches the cart and hands the response to the given callback.
     *
     * @param responseCallback receives the cart response or the failure
     */
    public void fetchCartItems(ResponseCallback responseCallback) {
        // The request goes straight to CartService2, and the callback decides what happens with
        // the response.
        CartService2.Companion.fetchCart(responseCallback);
    }

    /**
     * Target class for the Login payload key.
     */
    public Class getLoginClass() {
        return LoginActivity.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error("12345678 In  AppboyBroadcastReceiver onReceive()");
        String packageName = context.getPackageName();
        // Both accepted actions are derived from the package name, so a package named pkg yields
        // pkg.intent.APPBOY_PUSH_RECEIVED and pkg.intent.APPBOY_NOTIFICATION_OPENED; any other
        // action is only logged.
        String pushReceivedAction = packageName + ".intent.APPBOY_PUSH_RECEIVED";
        String notificationOpenedAction = packageName + ".intent.APPBOY_NOTIFICATION_OPENED";
        String action = intent.getAction();
        Logger.debug(logTag, String.format("Received intent with action %s", action));

        if (pushReceivedAction.equals(action)) {
            Logger.debug(logTag, "Received push notification.");
            Bundle extras = intent.getExtras();
            // A received push opens nothing; it only logs, with one extra message for uninstall
            // tracking pushes.
            if (BrazeNotificationUtils.isUninstallTrackingPush(extras)) {
                Logger.debug(logTag, "Got uninstall tracking push");
            }

        } else if (notificationOpenedAction.equals(action)) {
            // The opened-from-notification flag is set before the login check and cleared again in
            // the logged-out branch.
            AppPreferences.getInstance().setOpenedFromNotification(true);
            Bundle bundle = buildExtras(intent);
            String uri = intent.getStringExtra("uri");

            // Only a stored key_is_login of 1, compared ignoring case, counts as logged in;
            // anything else sends the user to the home screen and ignores the payload's target.
            if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                if (!StringUtils2.isEmpty(uri)) {
                    Intent uriIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                            .putExtras(bundle);
                    // The stack is built bottom to top: HomeActivity's parent chain, then the
                    // payload's target if it has a component, then the uri view intent, which ends
                    // up on top.
                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                    taskStackBuilder.addParentStack(HomeActivity.class);
                    Intent targetIntent = buildTargetIntent(context, bundle);
                    // For CheckOut the target has no component and is left out; the cart callback
                    // may still start checkout or the cart separately.
                    if (targetIntent.getComponent() != null) {
                        taskStackBuilder.addNextIntent(targetIntent);
                    }
                    taskStackBuilder.addNextIntent(uriIntent);
                    try {
                        // The bundle is passed as the options argument; any failure to start the
                        // stack is logged rather than thrown.
                        taskStackBuilder.startActivities(bundle);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                } else {
                    try {
                        Intent targetIntent = buildTargetIntent(context, bundle);
                        // A target without a component means the CheckOut callback will start the
                        // screen, so nothing is started here.
                        if (targetIntent.getComponent() == null) {
                            return;
                        }
                        // Flags are added here for targets that buildTargetIntent left without
                        // them.
                        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(targetIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                AppPreferences.getInstance().setOpenedFromNotification(false);
                // Logged-out users always land on HomeActivity with the payload extras.
                Intent targetIntent = new Intent(context, HomeActivity.class);
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (bundle != null) {
                    targetIntent.putExtras(bundle);
                }
                context.startActivity(targetIntent);
            }
        } else {
            Logger.debug(logTag, String.format("Ignoring intent with unsupported action %s", action));
        }
    }
}
