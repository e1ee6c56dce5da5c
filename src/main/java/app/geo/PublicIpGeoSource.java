package app.geo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.ContextSetListener;
import app.config3.AppSettings;
import app.intent.IntentListenerRegistry;
import app.strings.StringLookup;
import app.AppContextHolder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Obtains and caches the public IP from a configured endpoint.
 *
 * requires init()
 */
public class PublicIpGeoSource implements GeoSourceProvider {


    /**
     * URL of the public IP endpoint. The response is read as plain text.
     */
     private static final String PUBLIC_IP_ENDPOINT = AppSettings.getString(StringLookup.lookupStringFlagged("19093"), null);

     /**
      * All three settings must be non-null, or init() does nothing.
      */
     private static final String SHARED_PREF_GROUP_NAME = AppSettings.getString(StringLookup.lookupStringFlagged("19094"), null);
     private static final String SHARED_PREF_KEY_NAME = AppSettings.getString(StringLookup.lookupStringFlagged("19095"), null);



     /**
      * In milliseconds. A fetch waits up to about 2 s to connect and 2 s per blocking read.
      */
     private static final int CONNECTION_TIMEOUT = 2000;
     private static final int READ_TIMEOUT = 2000;

    private static final Object SYNC_LOCK = new Object();
    /**
     * Only updateCachedIp changes this, and only with values that pass isValidIp.
     */
    private static String cachedPublicIP = StringLookup.lookupStringFlagged("19096");


    /**
     * Rejects only null and one specific lookup value; every other string is accepted.
     */
    private static boolean isValidIp(String ip) {

        if (null == ip) {
            return false;
        }

        if (ip.equals(StringLookup.lookupStringFlagged("19099"))) {
            return false;
        }

        return true;
    }



    private static boolean isConfigured() {

        if (null == PUBLIC_IP_ENDPOINT) {
            return false;
        }

        if (null == SHARED_PREF_GROUP_NAME) {
            return false;
        }

        if (null == SHARED_PREF_KEY_NAME) {
            return false;
        }

        return true;
    }





/**
 * Never throws. If the connection is not opened or any step fails, the initial lookup value is
 * returned. The body is read as text, and one trailing character is dropped when it ends with the
 * lookup suffix.
 */
private static String fetchPublicIp() {


    String responseString = StringLookup.lookupStringFlagged("19100");

    HttpsURLConnection urlClient = null;

    try {
        URL serverUrl = new URL(PUBLIC_IP_ENDPOINT);
        urlClient = (HttpsURLConnection)serverUrl.openConnection();

        if (null == urlClient) {
            return responseString;
        }

        urlClient.setConnectTimeout(CONNECTION_TIMEOUT);
        urlClient.setReadTimeout(READ_TIMEOUT);

        urlClient.setRequestMethod(StringLookup.lookupStringFlagged("19101"));


        InputStream responseStream = urlClient.getInputStream();
        InputStreamReader responseReader = new InputStreamReader(responseStream);
        BufferedReader responseBuffer = new BufferedReader(responseReader);

        StringBuilder responseBuilder = new StringBuilder();

        int addedCharacter = responseBuffer.read();
        while (addedCharacter != -1) {

            responseBuilder.append((char)addedCharacter);
            addedCharacter = responseBuffer.read();
        }


        responseString = responseBuilder.toString();
        if (responseString.endsWith(StringLookup.lookupStringFlagged("19102"))) {
            responseString = responseString.substring(0, responseString.length()-1);
        }

        // The streams are closed only on success, while disconnect in finally runs on every path.
        responseBuffer.close();
        responseReader.close();
        responseStream.close();


    } catch (Exception eee) {
        eee.printStackTrace();
    } finally {
        if (urlClient != null) {
            urlClient.disconnect();
        }
    }

    return responseString;
}




    /**
     * Only called with SYNC_LOCK held. Invalid or unchanged values are skipped, so preferences are
     * written only on a real change.
     */
    private static void updateCachedIp(String publicIp, boolean setSharedPref) {

        if (!isValidIp(publicIp)) {
            return;
        }

        // no need to take further action if there is no change
        if (cachedPublicIP.equals(publicIp)) {
            return;
        }

        cachedPublicIP = publicIp;

        if (setSharedPref) {
            storeIp(publicIp);
        }

    }



    /** Checks if there is an existing public IP in the cache, returning that, or from shared
     * preferences, or returning the initial cache value.
     *
     * Will not perform a blocking GET request to find the initial cache value.
     */
    public static String getCachedPublicIp() {



        synchronized (SYNC_LOCK) {

            // Any cache value other than this lookup value is returned without touching
            // preferences.
            if (!cachedPublicIP.equals(StringLookup.lookupStringFlagged("19097"))) {
                return cachedPublicIP;
            }

            String sharedPrefRes = readStoredIp();

            if (null != sharedPrefRes) {
                // False because the value came from preferences, so writing it back is not needed.
                updateCachedIp(sharedPrefRes, false);
            }




            return cachedPublicIP;
        }

    }


    /**
     * The provider is set before the background fetch finishes, so early events get whatever the
     * cache holds at that moment.
     */
    public static void init() {

        if (!isConfigured()) {
            return;
        }

        GeoEventModifier.setProvider(new PublicIpGeoSource());
        refreshInBackground();
        registerIntentListener();
    }





    private static String readStoredIp() {

        Context appContext = AppContextHolder.get();
        // Without a context there is no stored value, and the cache stays as it is.
        if (null == appContext) {
            return null;
        }

        SharedPreferences sharedPref = appContext.getSharedPreferences(SHARED_PREF_GROUP_NAME, Context.MODE_PRIVATE);
        if (null == sharedPref) {
            return null;
        }

        return sharedPref.getString(SHARED_PREF_KEY_NAME, StringLookup.lookupStringFlagged("19098"));

    }

    private static void storeIp(String newIp) {

        Context appContext = AppContextHolder.get();
        if (null == appContext) {
            return;
        }

        SharedPreferences sharedPref = appContext.getSharedPreferences(SHARED_PREF_GROUP_NAME, Context.MODE_PRIVATE);
        if (null == sharedPref) {
            return;
        }

        SharedPreferences.Editor sharedPrefEdit = sharedPref.edit();

        if (null == sharedPrefEdit) {
            return;
        }

        sharedPrefEdit.putString(SHARED_PREF_KEY_NAME, newIp);

        // commit() writes synchronously, and from refreshPublicIp it runs while SYNC_LOCK is held.
        sharedPrefEdit.commit();

    }



    private static void registerIntentListener() {


        AppContextHolder.addContextSetListener(new ContextSetListener() {
            @Override
            public void onContextSet() {
                IntentListenerRegistry.getInstance().subscribeIntentFilter(AppContextHolder.get());
            }
        });

    }




    public static void refreshPublicIp() {

        // The lock is held across the network fetch, so getCachedPublicIp callers wait up to the
        // timeouts.
        synchronized (SYNC_LOCK) {
            // fetch the new IP address -this will block.
            String responseString = fetchPublicIp();

            updateCachedIp(responseString, true);

        }

    }



    private static void refreshInBackground() {



        // Each call starts a new thread. Overlapping refreshes run one at a time on SYNC_LOCK.
        Thread refreshThread = new Thread(new Runnable() {
            @Override
            public void run() {

                refreshPublicIp();

            }
        });


        refreshThread.start();

    }










    @Override
    public boolean isGeoSourceInitializedValue(String value) {
        return isValidIp(value);
    }






    @Override
    public void refresh() {

        Looper mainLooper = Looper.getMainLooper();

        Thread currentThread = Thread.currentThread();

        // Android disallows network I/O on the main thread, so a refresh from there returns at
        // once.
        if (mainLooper.getThread() == currentThread) {
            // if this our ui thread - start a background thread
           refreshInBackground();
        } else {
            // we are not our ui thread - refresh synchronously
           refreshPublicIp();
        }
    }

    @Override
    public String getPublicIp() {
        return getCachedPublicIp();
    }

    @Override
    public String getSourceName() {
        return StringLookup.lookupStringFlagged("19103");
    }
}
