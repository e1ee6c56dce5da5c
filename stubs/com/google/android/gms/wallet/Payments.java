package com.google.android.gms.wallet;

import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Pay's Payments (com.google.android.gms:play-services-wallet). Google Pay isn't on this
 * device, so the answer to "ready to pay?" is no.
 */
public final class Payments {
    Payments() {
    }

    public PendingResult<BooleanResult> isReadyToPay(GoogleApiClient client) {
        return PendingResults.immediatePendingResult(new BooleanResult(Status.RESULT_SUCCESS, false));
    }
}
