/*
 * Mirrors the device's default proxy into the native layer. init pushes the current value first,
 * then registers a receiver that reruns updateProxy on each matching broadcast. The last pushed
 * value is cached so the native proxy is cleared only once after the system proxy goes away.
 */
package proxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;

import app.AppContextHolder;
import app.init.NativeBridge;
import app.strings.StringLookup;

public class ProxyMonitor {
    /**
     * Null means nothing has been pushed yet, or the native proxy was already cleared.
     */
    private static String mLastProxy = null;

    private static void registerNetworkReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateProxy();
            }
        };
        Context context = AppContextHolder.get();
        IntentFilter filter = new IntentFilter(StringLookup.lookupStringFlagged("19450"));
        context.registerReceiver(receiver, filter);
    }

    private static String getSystemProxy() {
        Context context = AppContextHolder.get();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringLookup.lookupStringFlagged("19448"));

        if (connectivityManager == null)
            return null;

        ProxyInfo proxyInfo = connectivityManager.getDefaultProxy();

        if (proxyInfo == null)
            return null;

        return proxyInfo.getHost() + StringLookup.lookupStringFlagged("19449") + proxyInfo.getPort();
    }

    public static void init() {
        updateProxy();
        // Registering after the first update means an initial value is set even if no broadcast
        // ever arrives.
        registerNetworkReceiver();
    }

    public static void updateProxy() {
        String sysProxy = getSystemProxy();

        if (sysProxy != null) {
            mLastProxy = sysProxy;
            NativeBridge.setProxy(sysProxy);
        } else if (mLastProxy != null) {
            mLastProxy = null;
            NativeBridge.clearProxy();
        }
    }
}
