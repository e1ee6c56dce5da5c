/*
 * IntentService that, for each intent it handles, starts four loads: the home page, the passport
 * products, the page settings and the shop menu. Only the home page result is reported, through a
 * "home" broadcast carrying a "status" extra ("success" or empty) and an "exception" extra; the
 * passport load and the LOGGED loads just log their failures. While a request is being handled,
 * pingReceiver answers a local PING with a PONG, and sendStatus unregisters it once the home
 * result has been broadcast. Passport products are parsed and written to AddOnsPreferences on a
 * background executor, replacing whatever was stored before.
 */
package com.brabebex.androidapp2;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyvavia.bean.cms.home.FindHomePage;
import com.cyvavia.bean.cms.passport.PassportProductModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.executors.AppExecutors;
import com.cyvavia.loader.Loader;
import com.cyvavia.network.MenuService;
import com.cyvavia.network.responses.passport.PassportResponse;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.store.AddOnsPreferences;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.Logger;

import java.util.List;

public class SplashIntentService extends IntentService {

    /**
     * Both actions are derived from the class name, giving
     * "com.brabebex.androidapp2.SplashIntentService.PING" and the same with ".PONG".
     */
    public static final String ACTION_PING = SplashIntentService.class.getName() + ".PING";
    public static final String ACTION_PONG = SplashIntentService.class.getName() + ".PONG";

    /** The loads that keep what they fetch in the local database themselves: a failure is logged. */
    private static final ResponseCallback LOGGED = new ResponseCallback() {
        @Override
        public void handleOnSuccess(Object tag) {
        }

        @Override
        public void handleOnFailure(ServiceError errorDetails, Object tag) {
            Logger.logError(errorDetails);
        }
    };

    public SplashIntentService() {
        super("SplashIntentService");
    }

    /**
     * Uses sendBroadcastSync, so the PONG receivers run before this onReceive returns.
     */
    private final BroadcastReceiver pingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(ACTION_PING)) {
                LocalBroadcastManager.getInstance(SplashIntentService.this).sendBroadcastSync(new Intent(ACTION_PONG));
            }
        }
    };

    @Override
    protected void onHandleIntent(final Intent intent) {
        // Registered again on each handled intent and kept until sendStatus removes it, so PINGs
        // are answered only while a home result is still outstanding.
        LocalBroadcastManager.getInstance(this).registerReceiver(pingReceiver, new IntentFilter(ACTION_PING));

        try {
            Loader.Config loader = Loader.instance;
            loader.init(this);
            // On failure the status is empty and the service error goes into the "exception"
            // extra; on success the page is saved only if it has at least one entry.
            loader.fetchHomePage(new ResponseCallback() {
                @Override
                public void handleOnFailure(final ServiceError errorDetails, final Object tag) {
                    try {
                        sendStatus("", errorDetails);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }

                @Override
                public void handleOnSuccess(final Object tag) {
                    try {
                        FindHomePage homePageData = (FindHomePage) tag;
                        // If the entries are null or empty, the status is empty and the error
                        // extra is null. A null getContent() throws here instead and is handled by
                        // the catch below, which sends the same empty status.
                        if (homePageData.getContent().getEntries() != null && homePageData.getContent().getEntries().size() > 0) {
                            AppContainer.get(SplashIntentService.this).saveHomePage(homePageData);
                            sendStatus("success", null);
                        } else {
                            sendStatus("", null);
                        }
                    } catch (Exception e) {
                        sendStatus("", null);
                        Logger.logError(e);
                    }
                }
            });
            // Started right after the home page request, without waiting for its result; its
            // outcome never changes the "home" broadcast.
            loadPassportProducts();
            // The page settings and the shop menu, which the screens and the left menu read from the local database.
            loader.fetchPageSettings(LOGGED);
            MenuService.fetchMenu(LOGGED);
        } catch (Exception e) {
            sendStatus("", null);
            Logger.logError(e);
        }
    }

    /**
     * Requests the passport products; on failure the error is logged, and on success the work is
     * handed to the shared executor so that parsing and database writes stay off the callback's
     * thread.
     */
    private void loadPassportProducts() {
        Loader.instance.fetchPassportProducts(new ResponseCallback() {
            @Override
            public void handleOnFailure(final ServiceError errorDetails, final Object tag) {
                try {
                    // A passport failure is logged. The "home" broadcast tells of the home page
                    // alone.
                    Logger.logError(errorDetails);
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }

            @Override
            public void handleOnSuccess(final Object tag) {
                AppExecutors.getInstance().getExecutor().execute(() -> {
                    try {
                    final PassportResponse response = (PassportResponse) tag;
                    PassportProductModel productModel;
                    AddOnsPreferences addOnsPreferences = new AddOnsPreferences(DatabaseProvider.get());
                    // The stored products are replaced on every success. The entries are read
                    // before the stored products are cleared, and any error is logged.
                    final List<PassportResponse.Entry> entries = response.getData().getFindContent().getContent().getEntries();
                    // If entries is empty, the loop adds nothing and the store is left empty. A
                    // null entries list throws at the call that reads it, before clear, so the
                    // stored products are kept.
                    addOnsPreferences.clear();
                    for (int i = 0; i < entries.size(); i++) {
                        PassportResponse.Entry entry = entries.get(i);
                        productModel = new PassportProductModel();
                        productModel.setProductId(entry.getBrandId());
                        productModel.setProductSKU(entry.getItemId());
                        productModel.setProductPrice(String.valueOf(entry.getPrice()));
                        productModel.setDuration(entry.getDurationTextForNativeTeam());
                        // The description and the entrance message stay unset unless the entry
                        // supplies non-empty text; the entrance message also requires the entry's
                        // messaging to be present and its non-member flag to be on.
                        if (!StringUtils2.isEmpty(entry.getDurationLongText())) {
                            productModel.setProductDescription(entry.getDurationLongText());
                        }
                        if (entry.getMessagingAtEntrance() != null && entry.getMessagingAtEntrance().getEnableNonMemberMessage() && !StringUtils2.isEmpty(entry.getMessagingAtEntrance().getNonMemberMessage())) {
                            productModel.setMessageAtEntrance(entry.getMessagingAtEntrance().getNonMemberMessage());
                        }
                        // At-checkout pricing is copied only when the entry has conditional
                        // pricing logic.
                        if (entry.getPassportPricingConditionalLogic() != null) {
                            productModel.setAtCheckout(entry.getPassportPricingConditionalLogic().getAtCheckout());
                        }
                        addOnsPreferences.add(productModel);
                    }
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                });
            }
        });
    }

    /**
     * A second unregisterReceiver is a no-op in LocalBroadcastManager. The intent goes to both
     * global and local receivers.
     */
    private void sendStatus(final String status, ServiceError error) {
        final Intent pong = new Intent("home");
        pong.putExtra("status", status);
        pong.putExtra("exception", error);
        sendBroadcast(pong);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.unregisterReceiver(pingReceiver);
        localBroadcastManager.sendBroadcast(pong);
    }
}
