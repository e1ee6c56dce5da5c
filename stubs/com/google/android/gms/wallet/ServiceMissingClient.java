/*
 * Gives each stubbed Play services API a client that never connects. api() builds the Api whose
 * builder makes one client per GoogleApiClient with that client's looper, and connect() posts
 * SERVICE_MISSING to that looper instead of binding a service.
 */
package com.google.android.gms.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * Part of the stand-ins for Google Pay (play-services-wallet) and the address picker (play-services-identity),
 * which no registry here serves: the client of such an API in the served GoogleApiClient. Both live in Google
 * Play services, which this device does not have, so connecting reports SERVICE_MISSING.
 */
public final class ServiceMissingClient implements Api.Client {
    private final String name;
    private final Looper looper;

    private ServiceMissingClient(String name, Looper looper) {
        this.name = name;
        this.looper = looper;
    }

    public static <O extends Api.ApiOptions> Api<O> api(final String name) {
        return new Api<>(name, new Api.AbstractClientBuilder<ServiceMissingClient, O>() {
            @Override
            public ServiceMissingClient buildClient(Context context, Looper looper, ClientSettings settings, O options,
                    GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                return new ServiceMissingClient(name, looper);
            }
        }, new Api.ClientKey<ServiceMissingClient>());
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // reported on the client's own thread, as the served client expects
        new Handler(looper).post(() -> callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
    }

    @Override public void disconnect() { }
    @Override public void disconnect(String reason) { }
    @Override public boolean isConnected() { return false; }
    @Override public boolean isConnecting() { return false; }
    @Override public int getMinApkVersion() { return 0; }
    @Override public Intent getSignInIntent() { return null; }
    @Override public IBinder getServiceBrokerBinder() { return null; }
    /**
     * Returns the name given to api(), where library clients give the Play services package.
     */
    @Override public String getEndpointPackageName() { return name; }
    @Override public String getLastDisconnectMessage() { return null; }
    @Override public Set<Scope> getScopesForConnectionlessNonSignIn() { return Collections.emptySet(); }
    @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
    @Override public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) { }
    @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) { callbacks.onSignOutComplete(); }
    @Override public boolean providesSignIn() { return false; }
    @Override public boolean requiresAccount() { return false; }
    @Override public boolean requiresGooglePlayServices() { return false; }
    @Override public boolean requiresSignIn() { return false; }
    @Override public Feature[] getAvailableFeatures() { return new Feature[0]; }
    @Override public Feature[] getRequiredFeatures() { return new Feature[0]; }
}
