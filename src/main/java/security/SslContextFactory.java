/*
 * Builds TLS socket factories whose trust roots come from a custom keystore, not the platform
 * default. That keystore holds certificates read as one string from the native layer, plus an
 * optional extra certificate read as bytes from app settings. Keystores are cached in a shared map
 * under the class lock. The trust manager the factory produces is wrapped so every check is
 * forwarded to it. Callers only use createSocketFactory, which runs trust-manager creation,
 * keystore loading and certificate parsing in that order.
 */
package security;

import android.os.Build;

import app.config3.AppSettings;
import app.init.NativeBridge;
import app.strings.StringLookup;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

public class SslContextFactory {

    private static final String DEFAULT_CA_NAME_ADCONFIG_KEY    = StringLookup.lookupStringFlagged("19236");
    private static final String DEFAULT_ROOT_CAS_KEY_STORE_KEY  = StringLookup.lookupStringFlagged("19237");
    private static final String SERVER_CA_ENTRY_KEY_PREFIX      = StringLookup.lookupStringFlagged("19238");
    private static final String SSSL_TERM_CA_ENTRY_KEY          = StringLookup.lookupStringFlagged("19239");

    /**
     * Shared by both loaders and only touched inside synchronized blocks on the class. Entries are
     * never removed, so a keystore built once is reused for the life of the process.
     */
    private static HashMap<String, KeyStore> keystoreMap        = new HashMap<>();

    /**
     * Tries the first looked-up protocol name and falls back to the second if it is unsupported.
     * Any exception, including failures while loading certificates or building trust managers,
     * makes this return null, so callers must handle null.
     */
    public static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext;

            try {
                sslContext = SSLContext.getInstance(StringLookup.lookupStringFlagged("19252"));
            } catch (NoSuchAlgorithmException e) {
                sslContext = SSLContext.getInstance(StringLookup.lookupStringFlagged("19253"));
            }

            // Null key managers means no client certificate is offered; a null SecureRandom lets
            // the provider pick its default.
            sslContext.init(null, createTrustManagers(), null);

            return sslContext.getSocketFactory();
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Creates an empty keystore, adds every parsed system certificate and the optional extra one,
     * then stores it in the cache. Holding the class lock for the whole build keeps concurrent
     * callers from building it twice.
     */
    private static KeyStore loadDefaultKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        synchronized (SslContextFactory.class) {
            if (!keystoreMap.containsKey(StringLookup.lookupStringFlagged("19240"))) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);

                for (Certificate CaCert: loadSystemCertificates())
                    keyStore.setCertificateEntry(StringLookup.lookupStringFlagged("19242") + String.valueOf(CaCert.hashCode()), CaCert);

                // loadCertificate returns null when settings hold no bytes for the key, so the
                // extra entry is optional.
                Certificate additionalCaCert = loadCertificate(StringLookup.lookupStringFlagged("19243"));
                if (additionalCaCert != null)
                    keyStore.setCertificateEntry(StringLookup.lookupStringFlagged("19244"), additionalCaCert);


                keystoreMap.put(StringLookup.lookupStringFlagged("19245"), keyStore);
                return keyStore;
            } else {
                return keystoreMap.get(StringLookup.lookupStringFlagged("19241"));
            }
        }
    }

    /**
     * Builds or reuses a keystore keyed by the given settings key. It holds the certificate stored
     * there plus the same optional extra certificate used by the default keystore.
     */
    private static KeyStore loadKeyStore(String caFilePath) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        synchronized (SslContextFactory.class) {
            if (!keystoreMap.containsKey(caFilePath)) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);

                // Load the CA cert stored under the given key
                Certificate CaCert = loadCertificate(caFilePath);
                keyStore.setCertificateEntry(StringLookup.lookupStringFlagged("19246"), CaCert);

                // Load also the additional CA cert, if present
                Certificate additionalCaCert = loadCertificate(StringLookup.lookupStringFlagged("19247"));
                if (additionalCaCert != null)
                    keyStore.setCertificateEntry(StringLookup.lookupStringFlagged("19248"), additionalCaCert);

                keystoreMap.put(caFilePath, keyStore);
                return keyStore;
            } else {
                return keystoreMap.get(caFilePath);
            }
        }
    }

    private static Certificate loadCertificate(String caResPath) throws CertificateException, IOException {
        // A null default makes a missing key yield null instead of an exception.
        byte[] certificatesBits = AppSettings.getBytesOrDefault(caResPath, null);

        if (null == certificatesBits)
            return null;

        InputStream inputStream = new ByteArrayInputStream(certificatesBits);

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // generateCertificate reads a single certificate from the stream, in DER or PEM form.
            return cf.generateCertificate(inputStream);
        } finally {
            inputStream.close();
        }
    }

    private static Certificate parseCertificateString(String certString) throws IOException {
        // getBytes uses the platform default charset. A string that fails to parse yields null
        // rather than an exception.
        InputStream inputStream = new ByteArrayInputStream(certString.getBytes());

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            return cf.generateCertificate(inputStream);
        } catch (CertificateException ignored) {
        } finally {
            inputStream.close();
        }

        return null;
    }


    private static List<Certificate> loadSystemCertificates() throws IOException {
        // Read all the certificates at once
        String allCertificatesString = NativeBridge.readCertificates();
        // Normalizes the native text with a looked-up regex replacement before parsing.
        allCertificatesString = allCertificatesString.replaceAll(StringLookup.lookupStringFlagged("19249"), StringLookup.lookupStringFlagged("19250"));

        // Prepare the list to return
        List<Certificate> certificates = new ArrayList<>();

        try {
            InputStream inputStream = new ByteArrayInputStream(allCertificatesString.getBytes());

            try {
                CertificateFactory cf = CertificateFactory.getInstance(StringLookup.lookupStringFlagged("19251"));

                // Each call consumes one certificate from the shared stream. The loop ends on a
                // null result or on a CertificateException, which the outer catch absorbs; either
                // way the certificates parsed so far are returned.
                while (true) {
                    Certificate certificate = cf.generateCertificate(inputStream);

                    if (null == certificate)
                        break;

                    certificates.add(certificate);
                }
            } finally {
                inputStream.close();
            }
        } catch (CertificateException ignored) {
        }

        return certificates;
    }

    private static TrustManager[] createTrustManagers() throws Exception {
        // The factory is initialised with the custom keystore, so only its certificates act as
        // trust anchors.
        KeyStore keyStore = loadDefaultKeyStore();

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);

        // Only the first usable manager is returned. On API 24 (N) and above an extended manager
        // is preferred, so socket- and engine-aware checks reach the delegate. Otherwise a plain
        // X509 manager is wrapped. If neither type is present, an exception is thrown.
        for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && (tm instanceof X509ExtendedTrustManager)) {
                return new TrustManager[]{new ExtendedTrustManagerWrapper((X509ExtendedTrustManager) tm)};
            } else if (tm instanceof X509TrustManager) {
                return new TrustManager[]{new TrustManagerWrapper((X509TrustManager) tm)};
            }
        }

        throw new GeneralSecurityException(StringLookup.lookupStringFlagged("19254"));
    }

    /**
     * Forwards every client and server check to the wrapped extended manager. Each catch rethrows
     * unchanged, so the outcome is exactly the delegate's.
     */
    static class ExtendedTrustManagerWrapper extends X509ExtendedTrustManager {
        private X509ExtendedTrustManager orig;

        ExtendedTrustManagerWrapper(X509ExtendedTrustManager orig) {
            this.orig = orig;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            orig.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
            orig.checkClientTrusted(chain, authType, socket);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine sslEngine) throws CertificateException {
            orig.checkClientTrusted(chain, authType, sslEngine);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            String subjectDN = "";

            // An empty, non-null chain makes chain[0] throw ArrayIndexOutOfBoundsException here,
            // before the delegate is consulted.
            if ((chain != null) && (null != chain[0]))
                subjectDN = chain[0].getSubjectDN().toString();

            try {
                orig.checkServerTrusted(chain, authType);
            } catch (CertificateException cce) {
                throw cce;
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
            String getPeerHost = "";
            String subjectDN = "";

            if ((socket != null) && (socket.getInetAddress() != null))
                getPeerHost = socket.getInetAddress().getHostName();

            if ((chain != null) && (null != chain[0]))
                subjectDN = chain[0].getSubjectDN().toString();

            try {
                orig.checkServerTrusted(chain, authType, socket);
            } catch (CertificateException cce) {
                throw cce;
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine sslEngine) throws CertificateException {
            String getPeerHost = "";
            String subjectDN = "";

            // getPeerHost can return null when the engine was created without peer information.
            if (sslEngine != null)
                getPeerHost = sslEngine.getPeerHost();

            if ((chain != null) && (null != chain[0]))
                subjectDN = chain[0].getSubjectDN().toString();

            try {
                orig.checkServerTrusted(chain, authType, sslEngine);
            } catch (CertificateException cce) {
                throw cce;
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns no issuers instead of forwarding, so anything querying accepted issuers gets
            // an empty array whatever the keystore holds.
            return new X509Certificate[0];
        }
    }

    /**
     * Same forwarding for a plain X509TrustManager. It is used below API 24, or when the factory
     * offers no extended manager.
     */
    static class TrustManagerWrapper implements X509TrustManager {
        private X509TrustManager orig;

        TrustManagerWrapper(X509TrustManager orig) {
            this.orig = orig;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            orig.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            String subjectDN = "";

            if ((chain != null) && (null != chain[0]))
                subjectDN = chain[0].getSubjectDN().toString();

            try {
                orig.checkServerTrusted(chain, authType);
            } catch (CertificateException cce) {
                throw cce;
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
