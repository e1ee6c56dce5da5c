/*
 * Builds SSL sockets through a wrapped SSLSocketFactory and narrows each one to TLS 1.2. One
 * constructor trusts only the X.509 certificates read from a stream, and the other uses the
 * platform defaults. Every createSocket overload passes the delegate's socket through
 * restrictToTls12 before returning it, while cipher-suite queries go straight to the delegate.
 */
package app.net.core;

import app.strings.StringLookup;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * An SSLSocketFactory that restricts the SSL sockets it creates to TLS 1.2.
 */
public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Set exactly once by whichever constructor runs; every socket and cipher-suite call goes
     * through it.
     */
    public final SSLSocketFactory delegate;

    /**
     * Creates a TlsSocketFactory that trusts the X.509 certificates read from the given stream.
     * The stream is closed afterwards.
     * @param caCertStream InputStream of the CA certificates.
     * @throws SSLException if SSL initialization fails.
     */
    public TlsSocketFactory(InputStream caCertStream) throws SSLException {
        try {
            KeyStore cacerts = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore; setCertificateEntry would throw on one
            // never loaded.
            cacerts.load(null, null);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            java.util.Collection<? extends Certificate> caCerts = cf.generateCertificates(caCertStream);
            for (Certificate cert : caCerts) {
                // Non-X.509 entries from the stream are skipped rather than rejected.
                if (cert instanceof X509Certificate) {
                    X509Certificate x509CaCert = (X509Certificate) cert;
                    // The subject name is the alias, so a later certificate with the same subject
                    // overwrites an earlier one.
                    cacerts.setCertificateEntry(x509CaCert.getSubjectDN().getName(), x509CaCert);
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(cacerts);
            // The protocol name for the context comes from the string lookup rather than a
            // literal.
            SSLContext ctx = SSLContext.getInstance(StringLookup.lookupStringFlagged("2655"));
            // Null key managers mean no client certificate is offered; null randomness selects the
            // default source.
            ctx.init(null, tmf.getTrustManagers(), null);
            delegate = ctx.getSocketFactory();
        } catch (Exception e) {
            // Any failure, from parsing to context setup, surfaces as SSLException carrying only
            // the original message.
            throw new SSLException(e.getMessage());
        } finally {
            // Runs on success and failure alike; a null stream's NullPointerException is swallowed
            // here.
            try { caCertStream.close(); } catch (IOException | NullPointerException e) { /* ignore */ }
        }
    }

    /**
     * Creates a TlsSocketFactory with the default system TrustManager.
     * @throws SSLException if SSL initialization fails.
     */
    public TlsSocketFactory() throws SSLException {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            // All nulls select the default key managers, the platform trust store and the default
            // randomness.
            ctx.init(null, null, null);
            delegate = ctx.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new SSLException(e.getMessage());
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing this
        // closes the underlying one.
        return restrictToTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return restrictToTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return restrictToTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return restrictToTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return restrictToTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Creates a default TlsSocketFactory.
     * @return TlsSocketFactory instance.
     * @throws SSLException if SSL initialization fails.
     */
    public static TlsSocketFactory createDefault() throws SSLException {
        return new TlsSocketFactory();
    }

    /**
     * Restricts an SSLSocket to TLS 1.2 among its supported protocols.
     * @param socket The socket to restrict.
     * @return The same socket.
     */
    public final Socket restrictToTls12(Socket socket) {
        // Plain sockets are returned untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Copied into an ArrayList because the list from Arrays.asList does not support
            // retainAll.
            List<String> enabledProtocols = new ArrayList<>(Arrays.asList(sslSocket.getSupportedProtocols()));
            // Keeps only TLSv1.2, so supported [TLSv1.1, TLSv1.2, TLSv1.3] becomes [TLSv1.2];
            // without TLSv1.2 support the list ends empty.
            enabledProtocols.retainAll(Collections.singletonList("TLSv1.2"));
            sslSocket.setEnabledProtocols(enabledProtocols.toArray(new String[0]));
        }
        return socket;
    }
}
