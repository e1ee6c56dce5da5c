/*
 * Launches the card-scan activity for a result and turns its outcome into tracked events. onCreate
 * builds a tracker from the session_id extra, forwards the incoming extras plus apiKey to
 * KlarnaCardScanActivity, and starts it with request code 51234 on first creation only.
 * onActivityResult maps RESULT_OK, RESULT_CANCELED and 51000 to events, hands the parsed card
 * result (or null) to c_2.b.a().c, then finishes. Companion.init makes the same b0.h call as
 * onCreate.
 */
package com.selviren.mobile.sdk.core.natives.cardscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.getbouncer.cardscan.base.b0;
import com.selviren.mobile.sdk.b.d.e_2;
import com.selviren.mobile.sdk.b.d.f.b_2;
import com.selviren.mobile.sdk.b.d.g.a.a_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class KlarnaCardScanStartActivity extends Activity {

    private e_2 eventTracker;
    private static String apiKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize Bouncer Card Scanning SDK
        b0.h(this);

        String sessionId = this.getIntent().getStringExtra("session_id");
        eventTracker = new e_2(null,
                com.selviren.mobile.sdk.b.d.a.a_2.b(com.selviren.mobile.sdk.b.d.a.d, null, sessionId, null, 4, null));

        Intent scanActivity = new Intent(this, KlarnaCardScanActivity.class);
        if (getIntent() != null) {
            // Copying the incoming extras passes session_id on to KlarnaCardScanActivity, which
            // builds its own tracker from it.
            scanActivity.putExtras(getIntent());
        }
        scanActivity.putExtra("apiKey", apiKey);

        // A null savedInstanceState means first creation. A recreated activity doesn't start a
        // second scan; it waits for the pending result.
        if (savedInstanceState == null) {
            startActivityForResult(scanActivity, 51234);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, and the activity stays open.
        if (!isCardScanRequest(requestCode)) {
            return;
        }

        if (resultCode == RESULT_OK) {
            f_2 cardResult = parseCardResult(data);

            if (cardResult != null) {
                if (cardResult.a() != null && !StringsKt.isBlank(cardResult.a())) {
                    trackEvent(b_2.a(null, com.selviren.mobile.sdk.b.d.c_2.CARD_SCANNING_SUCCESS));
                }

                // The expiration event fires only when both d() and c() are non-blank.
                if ((cardResult.d() != null && !StringsKt.isBlank(cardResult.d()))
                        && (cardResult.c() != null && !StringsKt.isBlank(cardResult.c()))) {
                    trackEvent(b_2.a(null, com.selviren.mobile.sdk.b.d.c_2.CARD_SCANNING_EXPIRATION_DETECTED));
                }
            }

            // cardResult is null when the returned card number is empty, and it is still passed
            // on.
            c_2.b.a().c(cardResult);
        } else {
            if (resultCode == Activity.RESULT_CANCELED) {
                trackEvent(b_2.a(null, com.selviren.mobile.sdk.b.d.c_2.CARD_SCANNING_CLOSED_BY_USER));
            } else if (resultCode == 51000) {
                trackEvent(b_2.a(null, com.selviren.mobile.sdk.b.d.c_2.CARD_SCANNING_PERMISSION_REJECTED));
            }

            c_2.b.a().c(null);
        }

        finish();
    }

    private boolean isCardScanRequest(int requestCode) {
        return requestCode == 51234;
    }

    /**
     * A null intent leaves all three values null. Only a non-empty card number yields an f_2, and
     * its month and year may still be null.
     */
    private f_2 parseCardResult(Intent data) {
        String primaryCard = null, month = null, year = null;
        if (data != null) {
            primaryCard = data.getStringExtra("cardNumber");
            month = data.getStringExtra("expiryMonth");
            year = data.getStringExtra("expiryYear");
        }
        if (!TextUtils.isEmpty(primaryCard)) {
            return new f_2(primaryCard, month, year, null);
        } else {
            return null;
        }
    }

    private void trackEvent(a_2 event) {
        // Allows a missing tracker, unlike the scan activity's trackError.
        if (eventTracker == null) return;
        eventTracker.a(event);
    }

    public static final class Companion {
        private Companion() {}

        public final void init(Context context) {
            b0.h(context);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final Companion Companion = new Companion(null);
}
