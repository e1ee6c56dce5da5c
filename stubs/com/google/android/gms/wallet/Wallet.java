package com.google.android.gms.wallet;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for Google Pay's Wallet (com.google.android.gms:play-services-wallet), which no registry here serves.
 * Its client connects to nothing (ServiceMissingClient), and Payments answers that the device can't pay.
 */
public final class Wallet {
    public static final Api<WalletOptions> API = ServiceMissingClient.api("Wallet.API");
    public static final Payments Payments = new Payments();

    private Wallet() {
    }

    public static final class WalletOptions implements Api.ApiOptions.HasOptions {
        private WalletOptions() {
        }

        public static final class Builder {
            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
