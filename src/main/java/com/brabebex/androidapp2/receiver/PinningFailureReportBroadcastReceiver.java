/*
 * Logs TrustKit's broadcast about a server that failed certificate pinning: onReceive takes the
 * report from the intent's report extra and writes the server's host name and validation result to
 * the error log.
 */
package com.brabebex.androidapp2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.datatheorem.android.trustkit.reporting.BackgroundReporter;
import com.datatheorem.android.trustkit.reporting.PinningFailureReport;
import com.cyvavia.util.Logger;

/** Logs TrustKit's report of a server whose certificate failed the pinning check (RootBaseActivity registers it). */
public class PinningFailureReportBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PinningFailureReport report = (PinningFailureReport) intent.getSerializableExtra(BackgroundReporter.EXTRA_REPORT);
        // A broadcast that carries no report extra gives null here, and nothing is logged.
        if (report != null) {
            Logger.logError("TrustKit", "Pinning failed for " + report.getServerHostname() + ": "
                    + report.getValidationResult());
        }
    }
}
